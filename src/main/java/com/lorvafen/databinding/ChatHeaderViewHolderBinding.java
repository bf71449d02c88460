/*
 * Declares the typed views of the chat header row layout, a ConstraintLayout root holding one
 * title text, and static helpers that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default one, and all of them use the same layout resource id.
 * The concrete subclass finds the views and passes them to the constructor in the declared order.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class ChatHeaderViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final GivvyTextView titleTextView;

  /**
   * Views are positional: rootConstraintLayout is the layout root and titleTextView is the child
   * the subclass finds by id.
   */
  public ChatHeaderViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootConstraintLayout, GivvyTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraintLayout = rootConstraintLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ChatHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id must match the one in the other inflate overload and in bind.
    return ViewDataBinding.<ChatHeaderViewHolderBinding>inflateInternal(inflater, 2131558466, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ChatHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatHeaderViewHolderBinding>inflateInternal(inflater, 2131558466, root, attachToRoot, component);
  }

  public static ChatHeaderViewHolderBinding bind(@NonNull View view) {
    // view should be the root view of this header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatHeaderViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the class registered for this layout id extending
    // ChatHeaderViewHolderBinding.
    return (ChatHeaderViewHolderBinding)bind(component, view, 2131558466);
  }
}
