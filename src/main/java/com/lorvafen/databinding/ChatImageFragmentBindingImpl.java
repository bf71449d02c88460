/*
 * Concrete binding for the back-arrow and image layout: mapBindings fills a three-slot array from
 * the root plus the two ids in sViewsWithIds, and the constructor passes those slots to the
 * parent. mDirtyFlags records pending work under a lock on this. invalidateAll and
 * onChangeChatObject set bits and executeBindings clears them, which decides what
 * hasPendingBindings reports. setChatObject stores the object without touching the mask.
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
import com.lorvafen.chat.model.entities.ChatObject;

public class ChatImageFragmentBindingImpl extends ChatImageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map; slot 0 is reserved for the root, so the ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362040, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public ChatImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to backArrowImageView, slot 2 to imageView and slot 0 to
        // rootConstraintLayout; 1 is the local field count for the observed ChatObject.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so right after construction the mask is
                // exactly 0x2.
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
        // Variable id 3 is the only one this binding takes; any other id returns false.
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
        // Example: a mask of 0x2 with field id 0 gives 0x3. Any other field id is ignored and
        // returns false.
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
