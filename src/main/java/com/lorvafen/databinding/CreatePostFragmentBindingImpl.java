/*
 * Turns an inflated tree into this binding by collecting 18 views into slots in one walk and
 * passing all but the root to the parent constructor. The root is kept in a private field. Nothing
 * is bound to variables, so a 64-bit dirty word is the only state. The constructor sets it through
 * invalidateAll and executeBindings clears it, with all access under the instance lock.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreatePostFragmentBindingImpl extends CreatePostFragmentBinding  {

  /**
   * Null: the layout includes no other layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to a slot index from 1 to 17. The root takes slot 0 without an
    // entry; for example, id 2131363309 goes to slot 1, which becomes postCardView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363309, 1);
    sViewsWithIds.put(2131362506, 2);
    sViewsWithIds.put(2131362168, 3);
    sViewsWithIds.put(2131362252, 4);
    sViewsWithIds.put(2131363161, 5);
    sViewsWithIds.put(2131363310, 6);
    sViewsWithIds.put(2131362296, 7);
    sViewsWithIds.put(2131362297, 8);
    sViewsWithIds.put(2131362583, 9);
    sViewsWithIds.put(2131363616, 10);
    sViewsWithIds.put(2131363614, 11);
    sViewsWithIds.put(2131363364, 12);
    sViewsWithIds.put(2131361922, 13);
    sViewsWithIds.put(2131363745, 14);
    sViewsWithIds.put(2131363334, 15);
    sViewsWithIds.put(2131363414, 16);
    sViewsWithIds.put(2131362123, 17);
  }
  /**
   * The root is not one of the parent's public fields, so it is held here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CreatePostFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root plus the 17 ids in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private CreatePostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matches the parent constructor, not the slot numbers: slot 13 becomes addButton
    // and slot 17 becomes cancelButton.
    super(bindingComponent, root, 0
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[13]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[17]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[4]
        , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[7]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
        , (com.theartofdev.edmodo.cropper.CropImageView) bindings[2]
        , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[16]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[11]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
        , (android.widget.ProgressBar) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping has used it; setRootTag then stores this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has filled every bit, so it narrows the word to 0x1
    // and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // mDirtyFlags is read and written only inside this lock.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it asks the base class to schedule executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing observed to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions, so execution only resets the word to 0.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
