/*
 * Builds the concrete binding by walking the inflated tree once. The walk places the root and each
 * view with a listed id into numbered slots, and the slots are then handed to the parent
 * constructor in field order. No variables or expressions are bound, so the only state is a
 * dirty-flag word: the constructor marks it dirty and requests a rebind, and executeBindings
 * clears it.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreateAccountFragmentBindingImpl extends CreateAccountFragmentBinding  {

  /**
   * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps a view resource id to its slot in the bindings array. Slot 0 is not listed because it
    // holds the root. Example: the view with id 2131362041 lands in slot 1 and becomes
    // backImageView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362041, 1);
    sViewsWithIds.put(2131362815, 2);
    sViewsWithIds.put(2131363485, 3);
    sViewsWithIds.put(2131362542, 4);
    sViewsWithIds.put(2131363118, 5);
    sViewsWithIds.put(2131363120, 6);
    sViewsWithIds.put(2131363119, 7);
    sViewsWithIds.put(2131363756, 8);
    sViewsWithIds.put(2131363758, 9);
    sViewsWithIds.put(2131363757, 10);
    sViewsWithIds.put(2131363266, 11);
    sViewsWithIds.put(2131363269, 12);
    sViewsWithIds.put(2131363268, 13);
    sViewsWithIds.put(2131363267, 14);
    sViewsWithIds.put(2131362375, 15);
    sViewsWithIds.put(2131363171, 16);
  }

  public CreateAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots cover the root plus the 16 ids above, indices 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private CreateAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order: slot 15 becomes
    // errorLabelTextView and slot 0, the root, becomes rootConstraintLayout. The 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[7]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[14]
        , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[13]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[10]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[9]
        );
    // Clears the root's tag once mapping is done with it; setRootTag then stores this binding on
    // the root so it can be found from that view.
    this.rootConstraintLayout.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has set all 64 bits, so the word ends up as just 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every access to mDirtyFlags happens under this lock.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it asks the base class to schedule executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, so this stays true from invalidateAll until executeBindings
      // resets the word.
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
    // There are no observed fields, so no change can need a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing just marks the state clean.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
