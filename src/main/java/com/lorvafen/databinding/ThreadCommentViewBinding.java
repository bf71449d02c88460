/*
 * Abstract binding for a comment row. It exposes an owner photo and two text views as fields, plus
 * one bindable Comment in mComment. The implementation's setComment stores the value and schedules
 * a rebind, and getComment returns whatever was last stored. The text views use the GivvyTextView
 * from the com.monetizationlib package rather than the com.lorvafen.base one, so casts in a
 * subclass must use that same type.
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

import com.lorvafen.shared.view.customViews.RoundedCornerImageView;
import com.monetizationlib.data.base.view.customviews.GivvyTextView;

import unnamed.Comment;

public abstract class ThreadCommentViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final GivvyTextView replyTextView;

  @NonNull
  public final GivvyTextView usernameTextView;

  /**
   * Protected so the implementation's setter can assign it. It starts null, and a null comment is
   * a valid state.
   */
  @Bindable
  protected Comment mComment;

  /**
   * Views are passed by position: photo, then replyTextView, then usernameTextView. The two text
   * views share a type, so swapping them compiles and silently mislabels the fields.
   */
  public ThreadCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView ownerPhoto, GivvyTextView replyTextView,
      GivvyTextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerPhoto = ownerPhoto;
    this.replyTextView = replyTextView;
    this.usernameTextView = usernameTextView;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static ThreadCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false, so the returned
    // root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadCommentViewBinding>inflateInternal(inflater, 2131558897, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ThreadCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadCommentViewBinding>inflateInternal(inflater, 2131558897, null, false, component);
  }

  public static ThreadCommentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadCommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here; the layout id must match the view's layout for the cast to
    // hold.
    return (ThreadCommentViewBinding)bind(component, view, 2131558897);
  }
}
