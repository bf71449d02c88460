/*
 * Maps language_cell's button to slot 1 and its root to slot 0, then passes both to the parent.
 * The parent stores the root as rootConstraintLayout, so this class keeps no private root field.
 * Because of that, the constructor clears the root's tag through the parent's field. One dirty
 * flag is set by invalidateAll and cleared by executeBindings, under this object's lock.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;

/**
 * Declares no variables and binds no expressions: the views are located once, and executeBindings
 * only clears the dirty flag.
 */
public class LanguageCellBindingImpl extends LanguageCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageButton, 1);
    }

    public LanguageCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 for the root and 1 for languageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LanguageCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes second because the parent takes languageButton before
        // rootConstraintLayout.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The super call above has already assigned rootConstraintLayout, so the field is set by
        // the time its tag is cleared.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set, so a binding created here reports pending work until executeBindings
        // runs.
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
            // There is no variable to store, and every id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This clears the flag set by invalidateAll and sets no view properties.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
