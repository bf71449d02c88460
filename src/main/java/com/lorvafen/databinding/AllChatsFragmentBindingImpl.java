/*
 * Finds the fifteen named views of all_chats_fragment in one pass and gives them to the parent's
 * fields. The static table assigns each view id a slot from 1 to 15. mapBindings fills a 16-entry
 * array with the root in slot 0, and the private constructor casts each slot into the parent's
 * parameter order. After construction, the only changing state is a single dirty flag guarded by
 * this object's lock.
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
public class AllChatsFragmentBindingImpl extends AllChatsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the layout's view order. The array size of 16 passed below must stay
        // one more than the highest slot, because slot 0 holds the root.
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.searchEditText, 2);
        sViewsWithIds.put(R.id.cancelSearchButton, 3);
        sViewsWithIds.put(R.id.searchAnimationLoaderView, 4);
        sViewsWithIds.put(R.id.chatsRecyclerView, 5);
        sViewsWithIds.put(R.id.chatPersonRecyclerView, 6);
        sViewsWithIds.put(R.id.noChatsImageView, 7);
        sViewsWithIds.put(R.id.noChatsTextView, 8);
        sViewsWithIds.put(R.id.searchResultsImageView, 9);
        sViewsWithIds.put(R.id.searchResultsTextView, 10);
        sViewsWithIds.put(R.id.chatBlockerView, 11);
        sViewsWithIds.put(R.id.chatSelectorTutorialView, 12);
        sViewsWithIds.put(R.id.chatExplanationView, 13);
        sViewsWithIds.put(R.id.searchTutorialSelector, 14);
        sViewsWithIds.put(R.id.searchExplanationTextView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AllChatsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AllChatsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here because the parent takes its views sorted by name: slot 3
        // (cancelSearchButton) goes first, then slot 11 (chatBlockerView), then slot 13, and so
        // on. A cast that names the wrong slot stores a view in the wrong field, or throws
        // ClassCastException if the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and requests a rebind, so the first executeBindings has something to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with flag 0 alone; only this one flag
                // is defined.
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
        // No variable ids are declared, so nothing is stored and every id is reported as set.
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
            // The lock matches invalidateAll, so a concurrent invalidation is not overwritten
            // halfway.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
