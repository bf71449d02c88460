/*
 * Typed access to the all_chat_requests_fragment layout, exposing its two named views as final
 * fields filled once by the constructor. bind wraps an inflated view of that layout, and inflate
 * creates one. Overloads without a component forward with DataBindingUtil.getDefaultComponent(),
 * and every path reaches ViewDataBinding.bind or inflateInternal with
 * R.layout.all_chat_requests_fragment.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.R;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

/**
 * Binding for the chat requests screen: a toolbar above the list of requests. No variables.
 */
public abstract class AllChatRequestsFragmentBinding extends ViewDataBinding {
  /**
   * Available as soon as the binding exists, so a screen can attach its adapter and layout manager
   * right after inflating, with no findViewById.
   */
  @NonNull
  public final RecyclerView chatsRecyclerView;

  /**
   * Nothing here configures the toolbar; setting its content is left to the screen that holds this
   * binding.
   */
  @NonNull
  public final GivvyToolbar givvyToolbar;

  /**
   * The subclass passes in the views it located in the inflated tree; this class only stores them,
   * and the ViewDataBinding constructor keeps the root and the component.
   */
  public AllChatRequestsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatsRecyclerView, GivvyToolbar givvyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatsRecyclerView = chatsRecyclerView;
    this.givvyToolbar = givvyToolbar;
  }

  public static AllChatRequestsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllChatRequestsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AllChatRequestsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.all_chat_requests_fragment);
  }

  @NonNull
  public static AllChatRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllChatRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllChatRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllChatRequestsFragmentBinding>inflateInternal(inflater, R.layout.all_chat_requests_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AllChatRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // When viewGroup is given with attachToRoot false, it only supplies layout params, and the
    // caller adds the root later, as a fragment's onCreateView does by returning it.
    return ViewDataBinding.<AllChatRequestsFragmentBinding>inflateInternal(inflater, R.layout.all_chat_requests_fragment, viewGroup, attachToRoot, component);
  }
}
