/*
 * Concrete binding for the chat screen: it locates the layout's views, watches the bound
 * ChatObject for property changes, and writes the chat date and name-derived texts into three text
 * views. setChatObject, or a property change on the object, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * bits are set. Bit 0x1 means the object or all its properties changed, 0x2 means its property id
 * 2 changed, and 0x4 means invalidateAll; every flag access is synchronized on this.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatFragmentBindingImpl extends ChatFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id, and this table puts them in slots 4 to
     * 33. Slots 0 to 3 hold the root, usernameTextView, dateTextView and
     * unknownPersonDescTextView, which carry expressions and are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362536, 4);
        sViewsWithIds.put(2131363685, 5);
        sViewsWithIds.put(2131363683, 6);
        sViewsWithIds.put(2131362040, 7);
        sViewsWithIds.put(2131362189, 8);
        sViewsWithIds.put(2131362192, 9);
        sViewsWithIds.put(2131363762, 10);
        sViewsWithIds.put(2131363223, 11);
        sViewsWithIds.put(2131362173, 12);
        sViewsWithIds.put(2131361911, 13);
        sViewsWithIds.put(2131363256, 14);
        sViewsWithIds.put(2131363373, 15);
        sViewsWithIds.put(2131362748, 16);
        sViewsWithIds.put(2131361844, 17);
        sViewsWithIds.put(2131362286, 18);
        sViewsWithIds.put(2131363418, 19);
        sViewsWithIds.put(2131361929, 20);
        sViewsWithIds.put(2131362601, 21);
        sViewsWithIds.put(2131362469, 22);
        sViewsWithIds.put(2131363169, 23);
        sViewsWithIds.put(2131363058, 24);
        sViewsWithIds.put(2131363481, 25);
        sViewsWithIds.put(2131363779, 26);
        sViewsWithIds.put(2131362515, 27);
        sViewsWithIds.put(2131362703, 28);
        sViewsWithIds.put(2131363056, 29);
        sViewsWithIds.put(2131363480, 30);
        sViewsWithIds.put(2131362229, 31);
        sViewsWithIds.put(2131362447, 32);
        sViewsWithIds.put(2131362726, 33);
    }

    public ChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 34 slots, indices 0 to 33, covering every view handed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the one setChatObject uses to watch
        // the bound object.
        super(bindingComponent, root, 1
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[17]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[13]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[31]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[33]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[16]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[11]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[19]
            , (android.widget.ImageButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[3]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            );
        // These four views were tagged in the layout so the mapping could find them. Clearing the
        // tags after lookup leaves the views with no leftover binding markers.
        this.dateTextView.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.unknownPersonDescTextView.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, so the first executeBindings fills all three texts even if
        // setChatObject is never called. In that case the texts are built from a null object.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this binding accepts, and any other id returns false so
        // the caller can tell it was not taken. A value of another type fails with a
        // ClassCastException at the cast.
        if (3 == variableId) {
            setChatObject((com.lorvafen.chat.model.entities.ChatObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatObject(@Nullable com.lorvafen.chat.model.entities.ChatObject ChatObject) {
        // Moves the slot-0 listener from the previous object to this one, or to none when null.
        // Property changes of the new object then arrive in onFieldChange.
        updateRegistration(0, ChatObject);
        this.mChatObject = ChatObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed, before the rebind is scheduled.
        notifyPropertyChanged(3);
        // Calls the base requestRebind, which schedules executeBindings for a later frame rather
        // than running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 exists, so any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChatObject((com.lorvafen.chat.model.entities.ChatObject) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatObject(com.lorvafen.chat.model.entities.ChatObject ChatObject, int fieldId) {
        // Property id 0 is the data binding id for all properties, so it sets the same bit as
        // replacing the object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Property id 2 gets its own bit, which refreshes only dateTextView. For 0x2, 0x2 &
            // 0x7 is nonzero but 0x2 & 0x5 is zero.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids affect no bound text, so returning false skips the rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while this method
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass is computed from the same object even if
        // setChatObject runs meanwhile.
        com.lorvafen.chat.model.entities.ChatObject chatObject = mChatObject;
        java.lang.String chatObjectChatName = null;
        java.lang.String chatObjectChatDateString = null;
        android.text.Spanned chatObjectChatNameUnknownPersonDescTextViewAndroidStringGivvychatStartbannerRequestioncontentJavaLangStringFromHtmlAndroidStringGivvychatStartbannerRequesttextUnknownPersonDescTextViewResourcesGetStringId = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Only the object bit or invalidateAll (0x1 | 0x4) can change the name. A lone
            // property-2 change skips this work.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null object, the name stays null and the name-based texts below are built
                // from null.
                if (chatObject != null) {
                    // read chatObject.chatName
                    chatObjectChatName = chatObject.getChatName();
                }
                // Formats the string resource with the chat name as its argument, then parses the
                // result as HTML into styled text. The resource is read through the target view's
                // own resources.
                chatObjectChatNameUnknownPersonDescTextViewAndroidStringGivvychatStartbannerRequestioncontentJavaLangStringFromHtmlAndroidStringGivvychatStartbannerRequesttextUnknownPersonDescTextViewResourcesGetStringId = android.text.Html.fromHtml(unknownPersonDescTextView.getResources().getString(2132018391, chatObjectChatName));
            }
            if (chatObject != null) {
                // read chatObject.chatDateString
                chatObjectChatDateString = chatObject.getChatDateString();
            }
        }
        // Mask 0x7 matches every bit, so the date text is rewritten on each pass that has any
        // dirty flag. With a null object it is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, chatObjectChatDateString);
        }
        // Runs for the object bit and invalidateAll. Both name-derived views are updated together
        // from the values computed above.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unknownPersonDescTextView, chatObjectChatNameUnknownPersonDescTextViewAndroidStringGivvychatStartbannerRequestioncontentJavaLangStringFromHtmlAndroidStringGivvychatStartbannerRequesttextUnknownPersonDescTextViewResourcesGetStringId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, chatObjectChatName);
        }
    }
    /**
     * The all-ones starting value is replaced by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
