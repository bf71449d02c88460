/*
 * Concrete binding for our_ad_cell_holder_view with one variable, ourFeedOffer, that no expression
 * reads. The static map gives the action button slot 1, so mapBindings builds a two-slot array
 * whose slot 0 is the root ConstraintLayout. Both slots go to the superclass, and the root doubles
 * as rootConstraintLayout. setVariable routes the BR.ourFeedOffer id to setOurFeedOffer. Dirty bit
 * 1 (0x2) marks a full invalidation and bit 0 is tied to ourFeedOffer. executeBindings sets no
 * view and only clears the flags.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.BR;
import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;

import unnamed.OurFeedOffer;

public class OurAdCellHolderViewBindingImpl extends OurAdCellHolderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is mapped by id; the root needs no entry because it always takes slot 0.
        sViewsWithIds.put(R.id.actionButton, 1);
    }

    public OurAdCellHolderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 = root + action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OurAdCellHolderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed as rootConstraintLayout, so no separate root field is
        // kept here.
        super(bindingComponent, root, 0
            , (GivvyButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's tag through the inherited field, since that same view is the captured
        // root.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 (0x2), the invalidate-all bit in this layout's mapping; bit 0 belongs
                // to ourFeedOffer and is left clear.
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
        // Only BR.ourFeedOffer is accepted; the cast throws ClassCastException if the value is not
        // an OurFeedOffer or subtype.
        if (BR.ourFeedOffer == variableId) {
            setOurFeedOffer((OurFeedOffer) variable);
        }
        else {
            // Any other id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOurFeedOffer(@Nullable OurFeedOffer OurFeedOffer) {
        // No expression reads this variable, so setting it schedules no rebind.
        this.mOurFeedOffer = OurFeedOffer;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits; no view depends on ourFeedOffer, so nothing else runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ourFeedOffer
        flag 1 (0x2L): null
    flag mapping end*/
}
