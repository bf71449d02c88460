/*
 * Builds the concrete binding for the maintenance layout. A static table assigns three view ids to
 * slots 1 to 3, and mapBindings fills a four-slot array from the root. The constructor then casts
 * each slot into the base class fields and keeps the root privately. There are no variables or
 * observables, so a single dirty flag makes up the whole rebind state. invalidateAll sets the
 * flag, executeBindings clears it and hasPendingBindings checks it.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

public class MaintenanceFragmentBindingImpl extends MaintenanceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, cast from bindings[0] below, and the three ids take slots 1
        // to 3.
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their binding slots
        sViewsWithIds.put(2131362831, 1);
        sViewsWithIds.put(2131362832, 2);
        sViewsWithIds.put(2131362600, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MaintenanceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root plus the three mapped views, and it must exceed the largest slot
        // number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MaintenanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not the slot numbers. The guideline
        // comes from slot 3, the image from slot 1 and the text view from slot 2, matching the
        // static table.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (RoundedCornerImageView) bindings[1]
            , (GivvyTextView) bindings[2]
            );
        // The root is held privately because none of the base class fields refers to it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, replacing the all-ones value the field starts
        // with.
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
            // Nonzero means pending, and only invalidateAll makes it nonzero after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id, reports true and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told to track 0 observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Executing bindings amounts to clearing the flag, because no view values depend on
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
