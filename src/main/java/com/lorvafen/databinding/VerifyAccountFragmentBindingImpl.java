/*
 * Binds the verification layout, which has no variables and no expressions, so the constructor
 * does all the work. mapBindings fills a fourteen-slot array: slot 0 is the root and slots 1 to 13
 * are the views listed by id. Those views are handed to the parent's fields. The dirty flag still
 * goes through the usual set-and-clear cycle, but executeBindings only clears it and never updates
 * a view.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvafen.R;

public class VerifyAccountFragmentBindingImpl extends VerifyAccountFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view except the root is found by id, and the indices 1 to 13 here match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.loginImageView, 1);
        sViewsWithIds.put(R.id.verifyNumberTextView, 2);
        sViewsWithIds.put(R.id.codeInputHolder, 3);
        sViewsWithIds.put(R.id.txtCode1, 4);
        sViewsWithIds.put(R.id.txtCode2, 5);
        sViewsWithIds.put(R.id.txtCode3, 6);
        sViewsWithIds.put(R.id.txtCode4, 7);
        sViewsWithIds.put(R.id.txtCode5, 8);
        sViewsWithIds.put(R.id.txtCode6, 9);
        sViewsWithIds.put(R.id.didNotReceivedTextView, 10);
        sViewsWithIds.put(R.id.tryAgainButton, 11);
        sViewsWithIds.put(R.id.confirmButton, 12);
        sViewsWithIds.put(R.id.horizontal40PercentGuideline, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifyAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VerifyAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[12]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[6]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[7]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[8]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag, so hasPendingBindings reports true until the next
            // executeBindings clears it.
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
        // Returns true for every id and stores nothing, since this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written, and hasPendingBindings
            // returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
