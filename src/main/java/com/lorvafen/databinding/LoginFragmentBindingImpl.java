/*
 * Builds the concrete binding for the sign-in layout. The library's mapBindings walks the root
 * view and uses a static id-to-slot table to fill a twelve-slot array, then the constructor casts
 * each slot into the twelve fields declared by the base class. Unlike layouts that keep a private
 * root, the root here is itself the public rootConstraintLayout. No variables or observables are
 * handled, so the rebind state is just a dirty flag. invalidateAll sets that flag, executeBindings
 * clears it and hasPendingBindings tests it.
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

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 11, and slot 0 stays free for the root view. A new view id needs a
        // slot number that fits inside the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their binding slots
        sViewsWithIds.put(2131362039, 1);
        sViewsWithIds.put(2131362815, 2);
        sViewsWithIds.put(2131363485, 3);
        sViewsWithIds.put(2131363756, 4);
        sViewsWithIds.put(2131363758, 5);
        sViewsWithIds.put(2131363757, 6);
        sViewsWithIds.put(2131363266, 7);
        sViewsWithIds.put(2131363269, 8);
        sViewsWithIds.put(2131363268, 9);
        sViewsWithIds.put(2131362375, 10);
        sViewsWithIds.put(2131363171, 11);
    }

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root plus the eleven ids mapped in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the static table. For example, the id mapped to slot 11
        // must be the GivvyButton stored as nextButton, and bindings[0], the root, becomes
        // rootConstraintLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (GivvyTextView) bindings[10]
            , (ImageView) bindings[2]
            , (GivvyButton) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (GivvyEditText) bindings[9]
            , (GivvyTextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (GivvyEditText) bindings[6]
            , (GivvyTextView) bindings[5]
            );
        // The root is reached through the base field here because slot 0 was stored as
        // rootConstraintLayout rather than in a private field.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, replacing the all-ones initial value.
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
            // Only a nonzero flag counts as pending, so this turns false once executeBindings has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, because the constructor passed 0, so changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step because there are no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
