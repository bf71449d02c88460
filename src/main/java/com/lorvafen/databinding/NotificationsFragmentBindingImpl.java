/*
 * Concrete binding for the notifications screen, with no data variables. The constructor locates
 * the root and nine child views and requests a first rebind. Rebinding only clears the single
 * dirty flag. hasPendingBindings reads that flag under the same lock, so it turns false once
 * executeBindings has run.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.base.view.customviews.GivvyTextView;

public class NotificationsFragmentBindingImpl extends NotificationsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids in this table fill slots 1 to 9; slot 0, the root, is found without an entry.
        sViewsWithIds.put(2131363785, 1);
        sViewsWithIds.put(2131362040, 2);
        sViewsWithIds.put(2131363200, 3);
        sViewsWithIds.put(2131363178, 4);
        sViewsWithIds.put(2131363177, 5);
        sViewsWithIds.put(2131363195, 6);
        sViewsWithIds.put(2131363201, 7);
        sViewsWithIds.put(2131363193, 8);
        sViewsWithIds.put(2131362229, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NotificationsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (GivvyTextView) bindings[9]
            , (GivvyTextView) bindings[5]
            , (ImageView) bindings[4]
            , (GivvyTextView) bindings[8]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            , (View) bindings[1]
            );
        // The root is also kept in a private field, because the parent class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding.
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
            // This layout has no variables, so every id is ignored and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
