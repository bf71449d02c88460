/*
 * Connects an inflated view tree to IntroductionFragmentBinding. mapBindings gathers twelve views
 * by slot, eleven are cast and passed to the superclass, and slot 0 is held as the root
 * ConstraintLayout. The class keeps no variables. A single long flag, protected by the instance
 * lock, is set by invalidateAll, zeroed by executeBindings and tested by hasPendingBindings.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class IntroductionFragmentBindingImpl extends IntroductionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 11 with no gaps, one per superclass view. The key of each entry is
        // what mapBindings matches against a view's id.
        sViewsWithIds.put(2131362706, 1);
        sViewsWithIds.put(2131363485, 2);
        sViewsWithIds.put(2131363484, 3);
        sViewsWithIds.put(2131362436, 4);
        sViewsWithIds.put(2131362438, 5);
        sViewsWithIds.put(2131362546, 6);
        sViewsWithIds.put(2131361987, 7);
        sViewsWithIds.put(2131362136, 8);
        sViewsWithIds.put(2131362163, 9);
        sViewsWithIds.put(2131363626, 10);
        sViewsWithIds.put(2131363509, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntroductionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve equals the highest slot, 11, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IntroductionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in slot order: alternativeLogin comes from bindings[7] while
        // imageView3 comes from bindings[1]. A slot change in sViewsWithIds must be mirrored here.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (com.facebook.login.widget.LoginButton) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Only zero means idle. After the constructor the flag is 0x1 until executeBindings
            // runs.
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
        // Returns false because no observable fields are registered; the local field count given
        // to the superclass is 0.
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
