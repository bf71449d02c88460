/*
 * Typed holder for a layout with a back-arrow image, a main image and the root ConstraintLayout,
 * plus a nullable ChatObject. All inflate and bind factories end in ViewDataBinding calls carrying
 * the same layout id; the overloads without a component add DataBindingUtil's default one. The
 * subclass fills the final view fields once and supplies setChatObject, which is the only writer
 * of mChatObject.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.chat.model.entities.ChatObject;

public abstract class ChatImageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrowImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    /**
     * Read through getChatObject; null until a value has been set.
     */
    @Bindable
    protected ChatObject mChatObject;

    /**
     * The subclass passes views in this parameter order, which differs from the order of its
     * binding slots.
     */
    public ChatImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backArrowImageView, ImageView imageView, ConstraintLayout rootConstraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowImageView = backArrowImageView;
        this.imageView = imageView;
        this.rootConstraintLayout = rootConstraintLayout;
    }

    public abstract void setChatObject(@Nullable ChatObject chatObject);

    @Nullable
    public ChatObject getChatObject() {
        return mChatObject;
    }

    @NonNull
    public static ChatImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overload is the one that inflates; the non-deprecated one above only
        // fills in the component.
        return ViewDataBinding.<ChatImageFragmentBinding>inflateInternal(inflater, 2131558468, root, attachToRoot, component);
    }

    @NonNull
    public static ChatImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Root null and attachToRoot false, so the result is not attached to a parent.
        return ViewDataBinding.<ChatImageFragmentBinding>inflateInternal(inflater, 2131558468, null, false, component);
    }

    public static ChatImageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatImageFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout id.
        return (ChatImageFragmentBinding) ViewDataBinding.bind(component, view, 2131558468);
    }
}
