/*
 * mapBindings collects ten views from the root: the root itself at index 0 and nine id-mapped
 * views at indices 1 to 9. The private constructor casts each slot to the type its field declares.
 * The dirty flag carries no expression state. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether that clear is still pending.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their binding indices
  static {
    sViewsWithIds.put(2131363430, 1);
    sViewsWithIds.put(2131363428, 2);
    sViewsWithIds.put(2131363434, 3);
    sViewsWithIds.put(2131363435, 4);
    sViewsWithIds.put(2131363436, 5);
    sViewsWithIds.put(2131363280, 6);
    sViewsWithIds.put(2131363615, 7);
    sViewsWithIds.put(2131362448, 8);
    sViewsWithIds.put(2131362447, 9);
  }

  public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are ten slots, index 0 plus the nine indices in sViewsWithIds, so adding an id entry
    // means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: for example, bindings[9] becomes feedLoaderView and
    // bindings[1] becomes searchEditText. Each cast must match the view mapped to that index, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[1]
        , (com.lorvafen.base.view.customviews.SeparatedTripleTextSegment) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    // The root tag is cleared before setRootTag stores this binding on root. invalidateAll runs
    // last, so the first rebind is requested only once all ten fields are assigned.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      // Clearing the flag is the whole rebind, because no view here takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
