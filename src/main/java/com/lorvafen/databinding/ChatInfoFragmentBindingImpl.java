/*
 * Concrete binding for the eighteen-view layout: mapBindings fills a nineteen-slot array, with the
 * root in slot 0, the two description views in slots 1 and 2, and the sixteen ids of sViewsWithIds
 * in slots 3 to 18. executeBindings reads the username from UserSessionManager, formats two string
 * resources with it, parses them as HTML and sets them on those two views. The single dirty bit
 * 0x1 is set by invalidateAll, once from the constructor, and is taken and cleared by
 * executeBindings.
 */
package com.lorvafen.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvafen.base.view.customviews.GivvyTextView;

import unnamed.UserSessionManager;

public class ChatInfoFragmentBindingImpl extends ChatInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363664, 3);
        sViewsWithIds.put(2131363661, 4);
        sViewsWithIds.put(2131362161, 5);
        sViewsWithIds.put(2131363662, 6);
        sViewsWithIds.put(2131363730, 7);
        sViewsWithIds.put(2131363731, 8);
        sViewsWithIds.put(2131362333, 9);
        sViewsWithIds.put(2131363732, 10);
        sViewsWithIds.put(2131363733, 11);
        sViewsWithIds.put(2131362334, 12);
        sViewsWithIds.put(2131363734, 13);
        sViewsWithIds.put(2131363735, 14);
        sViewsWithIds.put(2131363663, 15);
        sViewsWithIds.put(2131362830, 16);
        sViewsWithIds.put(2131362828, 17);
        sViewsWithIds.put(2131362829, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the two description views and sixteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChatInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false for
        // every input.
        super(bindingComponent, root, 0
            , (GivvyTextView) bindings[2]
            , (GivvyTextView) bindings[1]
            , (GivvyTextView) bindings[5]
            , (GivvyTextView) bindings[9]
            , (GivvyTextView) bindings[12]
            , (ImageView) bindings[17]
            , (Group) bindings[18]
            , (GivvyTextView) bindings[16]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (Group) bindings[15]
            , (GivvyTextView) bindings[3]
            , (GivvyTextView) bindings[7]
            , (GivvyTextView) bindings[8]
            , (GivvyTextView) bindings[10]
            , (GivvyTextView) bindings[11]
            , (GivvyTextView) bindings[13]
            , (GivvyTextView) bindings[14]
            );
        this.chatMaintenanceDescTextView.setTag(null);
        this.chatTimerDescTextView.setTag(null);
        // mboundView0 is the same root ConstraintLayout held in slot 0, kept privately because the
        // parent declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so this marks everything for the next executeBindings.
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
        // No variables are declared; the method returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, and the string work runs outside it. A
        // rebind requested meanwhile sets the bit again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned maintenanceDescText = null;
        Spanned timerDescText = null;

        // Example: after the constructor the copy is 0x1, so both texts are built and set. A later
        // call with a mask of 0 skips both blocks and leaves the views' text unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
                    // both descriptions are formatted with the same user value
                    String username = UserSessionManager.getInstance().getUsername();
                    String maintenanceDesc = chatMaintenanceDescTextView.getResources().getString(2132017853, username);
                    String timerDesc = chatTimerDescTextView.getResources().getString(2132018225, username);
                    // Html.fromHtml turns markup in the formatted strings into a Spanned that
                    // carries the styling spans.
                    maintenanceDescText = Html.fromHtml(maintenanceDesc);
                    timerDescText = Html.fromHtml(timerDesc);
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The values are set only inside the same 0x1 check, so the null initial values
                // are never written when the bit is clear.
                TextViewBindingAdapter.setText(this.chatMaintenanceDescTextView, maintenanceDescText);
                TextViewBindingAdapter.setText(this.chatTimerDescTextView, timerDescText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
