/*
 * Concrete binding for the chat message cell. It maps 24 views into slots and observes the chat
 * message, then on each pass copies its sentImageRes into myPhoto. setChat and change
 * notifications from the message set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, and applies the image when any of them were set. Apart from
 * myPhoto, the views are handed to the parent untouched, for other code to fill.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.chat.model.entities.ChatMessage;

public class ChatMessageCellBindingImpl extends ChatMessageCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are missing here; the root and myPhoto are found by their tags, which the
        // constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363247, 2);
        sViewsWithIds.put(2131363246, 3);
        sViewsWithIds.put(2131363248, 4);
        sViewsWithIds.put(2131363249, 5);
        sViewsWithIds.put(2131363111, 6);
        sViewsWithIds.put(2131363387, 7);
        sViewsWithIds.put(2131362269, 8);
        sViewsWithIds.put(2131363245, 9);
        sViewsWithIds.put(2131362526, 10);
        sViewsWithIds.put(2131362527, 11);
        sViewsWithIds.put(2131362711, 12);
        sViewsWithIds.put(2131362710, 13);
        sViewsWithIds.put(2131363482, 14);
        sViewsWithIds.put(2131362533, 15);
        sViewsWithIds.put(2131362530, 16);
        sViewsWithIds.put(2131363318, 17);
        sViewsWithIds.put(2131362529, 18);
        sViewsWithIds.put(2131363353, 19);
        sViewsWithIds.put(2131363352, 20);
        sViewsWithIds.put(2131363351, 21);
        sViewsWithIds.put(2131363354, 22);
        sViewsWithIds.put(2131363350, 23);
    }

    public ChatMessageCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots cover the root, myPhoto and the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChatMessageCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
            , (com.giphy.sdk.ui.views.GPHMediaView) bindings[10]
            , (com.giphy.sdk.ui.views.GPHMediaView) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[18]
            , (android.view.View) bindings[16]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[13]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[12]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[23]
            , (android.view.View) bindings[21]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clearing the tags that mapBindings used keeps them from being read as binding markers
        // again.
        this.myPhoto.setTag(null);
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 2, so the first pass writes myPhoto even before a chat is set;
        // with a null chat, the resource written is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is also the id passed to notifyPropertyChanged in setChat; any other id returns
        // false and changes nothing.
        if (1 == variableId) {
            setChat((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable ChatMessage Chat) {
        // This registers the message in local slot 0, so its change callbacks reach onFieldChange
        // with localFieldId 0 and are observed again after each new set.
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            // OR keeps bits from earlier changes that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Rebind requests are queued; several setChat calls before the next pass collapse into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChat((ChatMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(ChatMessage Chat, int fieldId) {
        // Field 0 sets flag 0, which the flag map labels chat.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes arriving mid-pass set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int chatSentImageRes = 0;
        ChatMessage chat = mChat;

        // Mask 0x7 covers all three flags. For example, a lone sentImageRes change (0x2) still
        // re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (chat != null) {
                    // read chat.sentImageRes
                    chatSentImageRes = chat.getSentImageRes();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same mask applies here, so the image is set whenever the value was re-read.
            this.myPhoto.setImageResource(chatSentImageRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): chat.sentImageRes
        flag 2 (0x4L): null
    flag mapping end*/
}
