/*
 * Builds the concrete binding for the option layout. A static table maps view ids to slot numbers,
 * and the library's mapBindings fills a nine-slot array from the root view. The private
 * constructor then casts each slot into the fields that the base class declares. Nothing else
 * flows through it: setVariable stores nothing and onFieldChange ignores every change. The rebind
 * cycle therefore only moves a dirty flag, which construction sets, executeBindings clears and
 * hasPendingBindings reports.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.lorvafen.base.view.customviews.GivvyTextView;

public class LocalOfferSocialOptionViewBindingImpl extends LocalOfferSocialOptionViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed here because it holds the root view, which the constructor casts
        // from bindings[0]. The listed ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their binding slots
        sViewsWithIds.put(2131362042, 1);
        sViewsWithIds.put(2131363226, 2);
        // This id is read from the imported R class rather than written as a number. It must still
        // resolve to the title view, or the cast of slot 3 fails.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131362293, 4);
        sViewsWithIds.put(2131362251, 5);
        sViewsWithIds.put(2131362608, 6);
        sViewsWithIds.put(2131362213, 7);
        sViewsWithIds.put(2131362814, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LocalOfferSocialOptionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus the eight mapped ids. It must stay one
        // larger than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LocalOfferSocialOptionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given to that view's id in the static table. For example,
        // bindings[1] must hold the view mapped to slot 1, which is cast to ConstraintLayout; a
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (GivvyTextView) bindings[7]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[5]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[4]
            , (GivvyTextView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[3]
            );
        // The root sits in slot 0 and is kept privately, because the base class exposes
        // backgroundConstraintLayout from slot 1, not the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule a rebind. This overwrites the
        // all-ones initial flag with 1.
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
            // Any nonzero value counts as pending, and 1 is the only bit ever written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every id without keeping the object.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so no change can make a rebind
        // necessary.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
