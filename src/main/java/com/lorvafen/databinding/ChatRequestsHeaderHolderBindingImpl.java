/*
 * Fills the chat-requests header from a FirstChatRequest: the first chat's date, text and name go
 * into three text views, and the request count is formatted into an HTML header line. Setting the
 * variable, or a change reported on its chat object, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The chat is watched in observable slot 0, which executeBindings re-registers each time
 * it reads the chat, and every access to mDirtyFlags happens under the instance lock.
 */
package com.lorvafen.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.chat.model.entities.ChatObject;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.FirstChatRequest;

public class ChatRequestsHeaderHolderBindingImpl extends ChatRequestsHeaderHolderBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view id constants to binding-array slots 5 to 8; the private constructor reads
        // those slots as unreadBackground, unreadLine, ownerPhoto and seeAllTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363742, 5);
        sViewsWithIds.put(2131363743, 6);
        sViewsWithIds.put(2131363256, 7);
        sViewsWithIds.put(2131363467, 8);
    }
    /**
     * Root of the tree, held here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): firstChatRequest.chat
        flag 1 (0x2L): firstChatRequest
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 9-element array (slots 0 to 8) that the private constructor unpacks.
     */
    public ChatRequestsHeaderHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatRequestsHeaderHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses for the
        // chat object.
        super(bindingComponent, root, 1
                , (GivvyTextView) bindings[1]
                , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[4]
                , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[3]
                , (RoundedCornerImageView) bindings[7]
                , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[2]
                );
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // held in fields.
        this.chatRequestsTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.lastMessageTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameTextView.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings has all views to write
        // into.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough to refresh everything, because both masks in
                // executeBindings (0x7 and 0x6) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // bit 2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id is ignored and reported as false, so the
        // caller can try another binding.
        if (5 == variableId) {
            setFirstChatRequest((FirstChatRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 1, which both masks 0x7 and 0x6 include, so a new request rewrites the count line
     * and all three chat fields. It does not register the chat for changes; that happens in
     * executeBindings.
     */
    public void setFirstChatRequest(@Nullable FirstChatRequest FirstChatRequest) {
        this.mFirstChatRequest = FirstChatRequest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstChatRequestChat((ChatObject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstChatRequestChat(ChatObject FirstChatRequestChat, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0, which matches 0x7 but not 0x6: for
        // example flags 0x1 rewrite date, text and name, while the count line stays as it was.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // update sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FirstChatRequestChatDate = null;
        java.lang.CharSequence FirstChatRequestChatTextString = null;
        java.lang.String FirstChatRequestChatName = null;
        ChatObject FirstChatRequestChat = null;
        int chatRequestCount = 0;
        unnamed.FirstChatRequest FirstChatRequest = mFirstChatRequest;
        Spanned chatRequestsText = null;


        if ((dirtyFlags & 0x7L) != 0) {


                if (FirstChatRequest != null) {
                    // read FirstChatRequest.chat
                    FirstChatRequestChat = FirstChatRequest.getChat();
                }
                // Runs on every 0x7 pass, even with a null chat, so the chat of a replaced request
                // stops being observed and the new one, if any, starts.
                updateRegistration(0, FirstChatRequestChat);


                // With a null request or null chat, all three strings stay null and the text views
                // are set to null.
                if (FirstChatRequestChat != null) {
                    // read FirstChatRequest.chat.chatDate
                    FirstChatRequestChatDate = FirstChatRequestChat.getChatDate();
                    // read FirstChatRequest.chat.chatTextString
                    FirstChatRequestChatTextString = FirstChatRequestChat.getChatTextString();
                    // read FirstChatRequest.chat.chatName
                    FirstChatRequestChatName = FirstChatRequestChat.getChatName();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {



                    // A null request leaves the count at 0, so the header still shows the
                    // formatted line, with 0 as its argument.
                    if (FirstChatRequest != null) {
                        // read FirstChatRequest.chatRequestCount
                        chatRequestCount = FirstChatRequest.getChatRequestCount();
                    }


                // The count is boxed as a format argument and the formatted string is parsed as
                // HTML before it is shown.
                chatRequestsText = Html.fromHtml(chatRequestsTextView.getResources().getString(2132017320, Integer.valueOf(chatRequestCount)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.chatRequestsTextView, chatRequestsText);
        }
        // Reached on bit 0 (chat changed), bit 1 (new request) or bit 2 (invalidateAll).
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, FirstChatRequestChatDate);
            TextViewBindingAdapter.setText(this.lastMessageTextView, FirstChatRequestChatTextString);
            TextViewBindingAdapter.setText(this.usernameTextView, FirstChatRequestChatName);
        }
    }
}
