/*
 * Concrete binding for that layout: mapBindings collects the root and the views named in
 * sViewsWithIds into a five-slot array, and the private constructor hands each slot to a parent
 * field. Pending work is tracked in the bit mask mDirtyFlags, which each method reads or writes
 * under a lock on this. invalidateAll sets it, onChangeChatObject ORs into it, executeBindings
 * clears it and hasPendingBindings tests it. executeBindings writes nothing to the views.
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

import com.fyber.fairbid.sdk.R;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.chat.model.entities.ChatObject;

public class ChatImageConfirmationFragmentBindingImpl extends ChatImageConfirmationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot; slot 0 holds the root, so the four ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(2131363485, 2);
        sViewsWithIds.put(2131362287, 3);
        sViewsWithIds.put(2131361845, 4);
    }

    public ChatImageConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatImageConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching local field 0 in onFieldChange; slot 4 becomes
        // acceptImageView and slot 3 becomes declineImageView.
        super(bindingComponent, root, 1
            , (GivvyTextView) bindings[4]
            , (GivvyTextView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits, including the all-ones start value,
                // with 0x2.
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
        // Only id 3 is accepted; any other id stores nothing and returns false.
        if (3 == variableId) {
            setChatObject((ChatObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatObject(@Nullable ChatObject ChatObject) {
        this.mChatObject = ChatObject;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatObject((ChatObject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatObject(ChatObject ChatObject, int fieldId) {
        // Only field id 0 counts: a mask of 0 becomes 0x1, and a mask of 0x2 becomes 0x3. Other
        // ids return false and leave the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatObject
        flag 1 (0x2L): null
    flag mapping end*/
}
