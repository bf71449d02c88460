/*
 * Gives typed access to eighteen views of one layout: thirteen GivvyTextViews, two ImageViews, two
 * ConstraintLayout Groups and one ConstraintLayout. Unlike the image bindings, it declares no data
 * variable. The subclass fills the final view fields once and writes text to the two description
 * views in executeBindings. All inflate and bind factories pass the same layout id to
 * ViewDataBinding, and the non-deprecated ones add the default component.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class ChatInfoFragmentBinding extends ViewDataBinding {

    /**
     * One of the two views the subclass writes in executeBindings; the other is
     * chatTimerDescTextView.
     */
    @NonNull
    public final GivvyTextView chatMaintenanceDescTextView;

    @NonNull
    public final GivvyTextView chatTimerDescTextView;

    @NonNull
    public final GivvyTextView chatTimerTextView;

    @NonNull
    public final GivvyTextView dots1;

    @NonNull
    public final GivvyTextView dots2;

    @NonNull
    public final ImageView maintenanceChatIntroImage;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references in the
     * layout.
     */
    @NonNull
    public final Group maintenanceGroup;

    @NonNull
    public final GivvyTextView maintenanceHeaderTextView;

    @NonNull
    public final ImageView timerChatIntroImage;

    @NonNull
    public final ConstraintLayout timerDigitsHolder;

    /**
     * Also a Group; its visibility likewise applies to the views it references.
     */
    @NonNull
    public final Group timerGroup;

    @NonNull
    public final GivvyTextView timerHeaderTextView;

    /**
     * txtCode1 to txtCode6 come from slots 7, 8, 10, 11, 13 and 14 of the subclass's array, with
     * dots1 and dots2 in slots 9 and 12 between them.
     */
    @NonNull
    public final GivvyTextView txtCode1;

    @NonNull
    public final GivvyTextView txtCode2;

    @NonNull
    public final GivvyTextView txtCode3;

    @NonNull
    public final GivvyTextView txtCode4;

    @NonNull
    public final GivvyTextView txtCode5;

    @NonNull
    public final GivvyTextView txtCode6;

    /**
     * Parameters come in field-name order; the subclass passes 0 for _localFieldCount because
     * nothing in this layout is observed.
     */
    public ChatInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GivvyTextView chatMaintenanceDescTextView, GivvyTextView chatTimerDescTextView,
        GivvyTextView chatTimerTextView, GivvyTextView dots1, GivvyTextView dots2,
        ImageView maintenanceChatIntroImage, Group maintenanceGroup,
        GivvyTextView maintenanceHeaderTextView, ImageView timerChatIntroImage,
        ConstraintLayout timerDigitsHolder, Group timerGroup, GivvyTextView timerHeaderTextView,
        GivvyTextView txtCode1, GivvyTextView txtCode2, GivvyTextView txtCode3,
        GivvyTextView txtCode4, GivvyTextView txtCode5, GivvyTextView txtCode6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMaintenanceDescTextView = chatMaintenanceDescTextView;
        this.chatTimerDescTextView = chatTimerDescTextView;
        this.chatTimerTextView = chatTimerTextView;
        this.dots1 = dots1;
        this.dots2 = dots2;
        this.maintenanceChatIntroImage = maintenanceChatIntroImage;
        this.maintenanceGroup = maintenanceGroup;
        this.maintenanceHeaderTextView = maintenanceHeaderTextView;
        this.timerChatIntroImage = timerChatIntroImage;
        this.timerDigitsHolder = timerDigitsHolder;
        this.timerGroup = timerGroup;
        this.timerHeaderTextView = timerHeaderTextView;
        this.txtCode1 = txtCode1;
        this.txtCode2 = txtCode2;
        this.txtCode3 = txtCode3;
        this.txtCode4 = txtCode4;
        this.txtCode5 = txtCode5;
        this.txtCode6 = txtCode6;
    }

    @NonNull
    public static ChatInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and hands off to the deprecated overload, which performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatInfoFragmentBinding>inflateInternal(inflater, 2131558469, root, attachToRoot, component);
    }

    @NonNull
    public static ChatInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With root null and attachToRoot false, the tree is returned without a parent.
        return ViewDataBinding.<ChatInfoFragmentBinding>inflateInternal(inflater, 2131558469, null, false, component);
    }

    public static ChatInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatInfoFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (ChatInfoFragmentBinding) ViewDataBinding.bind(component, view, 2131558469);
    }
}
