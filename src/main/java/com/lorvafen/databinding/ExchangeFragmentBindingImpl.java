/*
 * Concrete ExchangeFragmentBinding that turns the inflated tree into a 24-slot array with
 * mapBindings. It hands slots 1 through 23 to the base constructor and keeps slot 0, the root
 * ConstraintLayout, in a private field. Slot positions come from the static id table, so that
 * table, the array size and the casts in the private constructor have to agree. Pending-binding
 * state is one dirty-flag word: invalidateAll sets it and executeBindings clears it, both under
 * the object's lock.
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

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

public class ExchangeFragmentBindingImpl extends ExchangeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots. For example, the id put with 1 becomes
        // givvyToolbar because the constructor casts bindings[1] to GivvyToolbar, and the id put
        // with 23 becomes withdrawButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362543, 1);
        sViewsWithIds.put(2131363795, 2);
        sViewsWithIds.put(2131362780, 3);
        sViewsWithIds.put(2131363820, 4);
        sViewsWithIds.put(2131362236, 5);
        sViewsWithIds.put(2131362235, 6);
        sViewsWithIds.put(2131362186, 7);
        sViewsWithIds.put(2131362382, 8);
        sViewsWithIds.put(2131362263, 9);
        sViewsWithIds.put(2131362265, 10);
        sViewsWithIds.put(2131362237, 11);
        sViewsWithIds.put(2131362504, 12);
        sViewsWithIds.put(2131362537, 13);
        sViewsWithIds.put(2131363363, 14);
        sViewsWithIds.put(2131362722, 15);
        sViewsWithIds.put(2131361923, 16);
        sViewsWithIds.put(2131362858, 17);
        sViewsWithIds.put(2131362234, 18);
        sViewsWithIds.put(2131363676, 19);
        sViewsWithIds.put(2131362264, 20);
        sViewsWithIds.put(2131362266, 21);
        sViewsWithIds.put(2131362233, 22);
        sViewsWithIds.put(2131363813, 23);
    }
    /**
     * Holds slot 0, the root; it is kept only here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ExchangeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slot 0 for the root plus the largest table value, which is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ExchangeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; a mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (GivvyTextView) bindings[7]
            , (GivvyButton) bindings[22]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (GivvyTextView) bindings[11]
            , (GivvyTextView) bindings[9]
            , (GivvyTextView) bindings[20]
            , (GivvyTextView) bindings[10]
            , (GivvyTextView) bindings[21]
            , (ImageView) bindings[8]
            , (GivvyTextView) bindings[12]
            , (ImageView) bindings[13]
            , (GivvyToolbar) bindings[1]
            , (GivvyTextView) bindings[15]
            , (GivvyTextView) bindings[3]
            , (GivvyTextView) bindings[17]
            , (ImageView) bindings[14]
            , (GivvyTextView) bindings[19]
            , (ImageView) bindings[2]
            , (GivvyButton) bindings[23]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which sets the flag word back to 0 and updates
        // no views.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then replaces it with 0x1, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
