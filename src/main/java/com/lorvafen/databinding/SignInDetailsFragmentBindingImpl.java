/*
 * Fills the sign-in details binding from a view tree. mapBindings returns sixteen slots, the root
 * at index 0 and fifteen views found by the ids in sViewsWithIds, and the private constructor
 * casts those fifteen into the superclass fields. The root slot is kept in a private
 * NestedScrollView field here, since no public field covers it. The one-bit dirty flag is set by
 * invalidateAll, which also requests a rebind, cleared by executeBindings and read by
 * hasPendingBindings, each under the object's lock.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignInDetailsFragmentBindingImpl extends SignInDetailsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their binding indices
  static {
    sViewsWithIds.put(2131363324, 1);
    sViewsWithIds.put(2131363753, 2);
    sViewsWithIds.put(2131362143, 3);
    sViewsWithIds.put(2131362144, 4);
    sViewsWithIds.put(2131363172, 5);
    sViewsWithIds.put(2131363752, 6);
    sViewsWithIds.put(2131363759, 7);
    sViewsWithIds.put(2131363581, 8);
    sViewsWithIds.put(2131362246, 9);
    sViewsWithIds.put(2131362247, 10);
    sViewsWithIds.put(2131362245, 11);
    sViewsWithIds.put(2131362265, 12);
    sViewsWithIds.put(2131363580, 13);
    sViewsWithIds.put(2131363506, 14);
    sViewsWithIds.put(2131363768, 15);
  }
  /**
   * This holds the root of the tree, taken from bindings[0], and is kept so its tag can be cleared
   * in the constructor.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public SignInDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root slot plus fifteen mapped indices, so the count must exceed the largest index,
    // 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SignInDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The mapping from index to field is not sequential: bindings[11] is countriesPicker,
    // bindings[1] is profileBackgroundHolder and bindings[15] is the guideline. Any change to an
    // index in sViewsWithIds must be mirrored in these casts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
        , (android.widget.Spinner) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
        , (com.lorvafen.base.view.customviews.TextViewAndEditText) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.lorvafen.base.view.customviews.GivvyButton) bindings[14]
        , (com.lorvafen.base.view.customviews.SeparatedTripleTextSegment) bindings[13]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
        , (com.lorvafen.base.view.customviews.TextViewAndEditText) bindings[6]
        , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[2]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        );
    // It is assigned after super returns because Java lets a subclass set its own fields only once
    // the superclass constructor has run.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is set, so the requested rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
