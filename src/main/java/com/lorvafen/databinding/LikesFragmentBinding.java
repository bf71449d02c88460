/*
 * Exposes a single field, the likes RecyclerView, for likes_fragment, along with static factories
 * that inflate or bind that layout. Each overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.likes_fragment. When none is passed, DataBindingUtil's default component is
 * used.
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

/**
 * Binding for the list of people who liked a post. No variables.
 */
public abstract class LikesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView likesRecyclerView;

  /**
   * A subclass supplies the recycler view it found, and it is stored once in the final field.
   */
  public LikesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView likesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likesRecyclerView = likesRecyclerView;
  }

  public static LikesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from likes_fragment.
    return (LikesFragmentBinding)ViewDataBinding.bind(component, view, R.layout.likes_fragment);
  }

  @NonNull
  public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Fills in the default component and forwards the parent and attach choice unchanged.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached.
    return ViewDataBinding.<LikesFragmentBinding>inflateInternal(inflater, R.layout.likes_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LikesFragmentBinding>inflateInternal(inflater, R.layout.likes_fragment, viewGroup, attachToRoot, component);
  }
}
