/*
 * Collects the root and seven views into slots in one tree walk, hands the views to the parent
 * constructor and keeps the root privately. The only variable it takes is the user, which
 * setVariable routes to setUser. A dirty word, accessed under the instance lock, records pending
 * work: the constructor marks it and executeBindings clears it.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditProfileFragmentBindingImpl extends EditProfileFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps seven view ids to slots 1 to 7, with slot 0 left for the root. For example, id
    // 2131363414 goes to slot 7, which becomes saveButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362040, 1);
    sViewsWithIds.put(2131363753, 2);
    sViewsWithIds.put(2131362143, 3);
    sViewsWithIds.put(2131362144, 4);
    sViewsWithIds.put(2131363172, 5);
    sViewsWithIds.put(2131363486, 6);
    sViewsWithIds.put(2131363414, 7);
  }
  /**
   * Holds the root, which has no public field in the parent.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public EditProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private EditProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters, so slot 7 becomes saveButton and slot 6 becomes
    // settingsButton.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
        , (com.lorvafen.base.view.customviews.TextViewAndEditText) bindings[5]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[7]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[6]
        , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[2]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This implementation resets the word to 0x2, unlike the 0x1 used by the other bindings
        // shown.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is accepted. A non-null value that is not a User throws
    // ClassCastException at the cast. Any other id returns false.
    if (17 == variableId) {
      setUser((unnamed.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable unnamed.User User) {
    // Stores the value in the field that the parent's getUser returns.
    this.mUser = User;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated; the word is simply reset to 0, so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
