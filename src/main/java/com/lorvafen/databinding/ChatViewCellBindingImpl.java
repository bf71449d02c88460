/*
 * Shows a ChatObject in a chat cell: date, last message and name go into text views, and the
 * online state goes into a text view and a privately held image view. The object is observed in
 * slot 0, so besides setChatObject its own change notifications set dirty bits through
 * onChangeChatObject, one bit per watched property. executeBindings takes and clears the bits
 * under the lock and reapplies only the groups whose mask matches, so a change to one property
 * does not rewrite unrelated views.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvafen.chat.model.entities.ChatObject;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;
import com.monetizationlib.data.base.view.customviews.GivvyTextView;

public class ChatViewCellBindingImpl extends ChatViewCellBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view id constants to slots 6, 7 and 8, which the private constructor reads as
        // unreadBackground, unreadLine and ownerPhoto.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363742, 6);
        sViewsWithIds.put(2131363743, 7);
        sViewsWithIds.put(2131363256, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Image view in slot 1 that the base class does not expose; only executeBindings writes to it.
     */
    @NonNull
    private final ImageView mboundView1;

    /* flag mapping
        flag 0 (0x1L): ChatObject
        flag 1 (0x2L): ChatObject.onlineImageRes
        flag 2 (0x4L): ChatObject.onlineText
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ChatViewCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array, slots 0 to 8, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatViewCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, where setChatObject registers the ChatObject
        // itself.
        super(bindingComponent, root, 1
                , (GivvyTextView) bindings[5]
                , (GivvyTextView) bindings[4]
                , (GivvyTextView) bindings[3]
                , (RoundedCornerImageView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (GivvyTextView) bindings[2]
                );
        // mapBindings located these views by their tags; the tags are cleared once the views are
        // held in fields.
        this.dateTextView.setTag(null);
        this.lastMessageTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.onlineStatusTextView.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass of executeBindings finds every view
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 is part of all three masks (0x9, 0xb, 0xd), so this one bit makes the next
            // pass update every view.
            mDirtyFlags = 0x8L;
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
        // Only variable id 3 is handled; other ids return false and leave the binding unchanged.
        if (3 == variableId) {
            setChatObject((ChatObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatObject(@Nullable ChatObject ChatObject) {
        // Registers the new object before storing it, so that object's change notifications reach
        // onFieldChange and the previous object stops being observed. Bit 0 then makes every group
        // of views rebind.
        updateRegistration(0, ChatObject);
        this.mChatObject = ChatObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatObject((ChatObject) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported field to its own bit: 0 is the whole object (bit 0), 9 is onlineImageRes
     * (bit 1), 10 is onlineText (bit 2). Any other fieldId is ignored and returns false.
     */
    private boolean onChangeChatObject(ChatObject ChatObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so bits set during this pass lead to
        // another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ChatObjectOnlineImageRes = 0;
        java.lang.String ChatObjectChatDate = null;
        java.lang.CharSequence ChatObjectChatTextString = null;
        java.lang.String ChatObjectChatName = null;
        com.lorvafen.chat.model.entities.ChatObject ChatObject = mChatObject;
        java.lang.String ChatObjectOnlineText = null;

        // 0xf covers all four bits, so this block reads values only when something is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is bits 0, 1 and 3. For example, a notification with fieldId 9 sets only 0x2, so
            // only the image resource is read and reapplied.
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null object, 0 is passed to setImageResource and the text views are set
                // to null.
                if (ChatObject != null) {
                    // read ChatObject.onlineImageRes
                    ChatObjectOnlineImageRes = ChatObject.getOnlineImageRes();
                }
            }
            // 0x9 is bits 0 and 3: date, text and name change only with a new object, a
            // whole-object change or invalidateAll.
            if ((dirtyFlags & 0x9L) != 0) {

                        if (ChatObject != null) {
                            // read ChatObject.chatDate
                            ChatObjectChatDate = ChatObject.getChatDate();
                            // read ChatObject.chatTextString
                            ChatObjectChatTextString = ChatObject.getChatTextString();
                            // read ChatObject.chatName
                            ChatObjectChatName = ChatObject.getChatName();
                        }
            }
            // 0xd is bits 0, 2 and 3, so a fieldId 10 notification (bit 2) refreshes only the
            // online text.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (ChatObject != null) {
                            // read ChatObject.onlineText
                            ChatObjectOnlineText = ChatObject.getOnlineText();
                        }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, ChatObjectChatDate);
            TextViewBindingAdapter.setText(this.lastMessageTextView, ChatObjectChatTextString);
            TextViewBindingAdapter.setText(this.usernameTextView, ChatObjectChatName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView1.setImageResource(ChatObjectOnlineImageRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.onlineStatusTextView, ChatObjectOnlineText);
        }
    }
}
