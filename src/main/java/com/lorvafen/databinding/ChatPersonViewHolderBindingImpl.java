/*
 * Concrete binding for the chat person row. It maps five view slots and copies the participant's
 * username and last message time into two text views on each pass. setPerson stores the
 * participant, sets a dirty bit and requests a rebind. It does not register the participant for
 * change callbacks, so later edits inside the same object appear only after another setPerson or
 * invalidateAll.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;

import unnamed.ChatParticipant;

public class ChatPersonViewHolderBindingImpl extends ChatPersonViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are looked up by id. The root, usernameTextView and mboundView2
        // (slots 0 to 2) are found by tags, which the constructor clears.
        sViewsWithIds.put(R.id.owner_photo, 3);
        sViewsWithIds.put(2131362281, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.lorvafen.base.view.customviews.GivvyTextView mboundView2;

    public ChatPersonViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatPersonViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches setPerson skipping updateRegistration, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[4]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) forces a full pass even when no person has been set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 matches the notifyPropertyChanged id in setPerson. Other ids return false.
        if (12 == variableId) {
            setPerson((ChatParticipant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerson(@Nullable ChatParticipant Person) {
        this.mPerson = Person;
        synchronized(this) {
            // OR keeps any invalidateAll bit still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setPerson during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String personUsername = null;
        java.lang.String personDate = null;
        ChatParticipant person = mPerson;

        // Mask 0x3 covers both flags. After invalidateAll alone (0x2), the pass still reads the
        // person, and with a null person both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (person != null) {
                    // read person.username
                    personUsername = person.getUsername();
                    // read person.lastMessageTime
                    personDate = person.getLastMessageTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text and leaves the view
            // alone when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, personUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}
