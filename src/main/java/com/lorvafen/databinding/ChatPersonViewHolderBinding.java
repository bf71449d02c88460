/*
 * Declares the view handles and the person variable for the chat person row layout, plus static
 * helpers that inflate or bind it. The helpers delegate to the library with
 * R.layout.chat_person_view_holder, and the library builds the concrete subclass, which fills the
 * three view fields and implements setPerson. mPerson is the value the subclass reads on each
 * binding pass.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;
import com.monetizationlib.data.base.view.customviews.GivvyTextView;

import unnamed.ChatParticipant;

/**
 * This is abstract because setPerson and the binding pass are in the subclass.
 */
public abstract class ChatPersonViewHolderBinding extends ViewDataBinding {
  /**
   * This GivvyTextView comes from com.monetizationlib, while usernameTextView uses the
   * com.lorvafen class. They are different types.
   */
  @NonNull
  public final GivvyTextView dateTextView;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final com.lorvafen.base.view.customviews.GivvyTextView usernameTextView;

  /**
   * Written only by the subclass's setPerson; this is null until then.
   */
  @Bindable
  protected ChatParticipant mPerson;

  public ChatPersonViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView dateTextView, RoundedCornerImageView ownerPhoto,
      com.lorvafen.base.view.customviews.GivvyTextView usernameTextView) {
    // The fields are final and are assigned once, after the parent takes the component, root and
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.ownerPhoto = ownerPhoto;
    this.usernameTextView = usernameTextView;
  }

  public abstract void setPerson(@Nullable ChatParticipant person);

  @Nullable
  public ChatParticipant getPerson() {
    // Returns the last value passed to setPerson, or null.
    return mPerson;
  }

  @NonNull
  public static ChatPersonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, null-safe root, and the caller's choice of attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPersonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatPersonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with this layout id.
    return ViewDataBinding.<ChatPersonViewHolderBinding>inflateInternal(inflater, R.layout.chat_person_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatPersonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatPersonViewHolderBinding>inflateInternal(inflater, R.layout.chat_person_view_holder, null, false, component);
  }

  public static ChatPersonViewHolderBinding bind(@NonNull View view) {
    // This binds an existing view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatPersonViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to this binding type.
    return (ChatPersonViewHolderBinding)bind(component, view, R.layout.chat_person_view_holder);
  }
}
