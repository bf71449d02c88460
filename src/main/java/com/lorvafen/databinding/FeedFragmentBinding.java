/*
 * Abstract binding that exposes twelve views of one layout as final, non-null fields. These are
 * four ConstraintLayout fields (one of them the root), a RecyclerView, an ImageView, four
 * GivvyTextView widgets and two plain View instances. Static factories bind or inflate the layout:
 * the overloads without a component forward with DataBindingUtil.getDefaultComponent(), and the
 * others call ViewDataBinding with the one layout id they all share.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class FeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final ConstraintLayout earnMoreCoinsBackground;

  @NonNull
  public final GivvyTextView earnMoreCoinsTextView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final ConstraintLayout givvyToolbarFeed;

  /**
   * FeedFragmentBindingImpl fills this from bindings[0], which mapBindings reserves for the root
   * view it was given, so this is the tree's root rather than a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GivvyTextView tagCountTextView;

  @NonNull
  public final ConstraintLayout tagInfoContainer;

  @NonNull
  public final GivvyTextView tagNameTextView;

  /**
   * Typed as a plain View. FeedFragmentBindingImpl passes bindings[3] here and bindings[2] to
   * topShadowView, and because both slots have the same type, a swapped order would not be caught
   * by a cast.
   */
  @NonNull
  public final View topNotElevatedShadowView;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final GivvyTextView usernameToolbarFeedTextView;

  /**
   * Parameter order must follow the call in FeedFragmentBindingImpl; for example, the sixth view
   * argument, taken from bindings[0], becomes rootLayout.
   */
  public FeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, ConstraintLayout earnMoreCoinsBackground,
      GivvyTextView earnMoreCoinsTextView, RecyclerView feedRecyclerView,
      ConstraintLayout givvyToolbarFeed, ConstraintLayout rootLayout, GivvyTextView tagCountTextView,
      ConstraintLayout tagInfoContainer, GivvyTextView tagNameTextView,
      View topNotElevatedShadowView, View topShadowView, GivvyTextView usernameToolbarFeedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.earnMoreCoinsBackground = earnMoreCoinsBackground;
    this.earnMoreCoinsTextView = earnMoreCoinsTextView;
    this.feedRecyclerView = feedRecyclerView;
    this.givvyToolbarFeed = givvyToolbarFeed;
    this.rootLayout = rootLayout;
    this.tagCountTextView = tagCountTextView;
    this.tagInfoContainer = tagInfoContainer;
    this.tagNameTextView = tagNameTextView;
    this.topNotElevatedShadowView = topNotElevatedShadowView;
    this.topShadowView = topShadowView;
    this.usernameToolbarFeedTextView = usernameToolbarFeedTextView;
  }

  public static FeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding.bind finds for this layout id on the view
    // is of this type.
    return (FeedFragmentBinding)ViewDataBinding.bind(component, view, 2131558575);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree whose root's XML layout
    // parameters are not applied.
    return ViewDataBinding.<FeedFragmentBinding>inflateInternal(inflater, 2131558575, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Passing viewGroup lets layout parameters resolve against it; with attachToRoot true the root
    // is already added and must not be added again.
    return ViewDataBinding.<FeedFragmentBinding>inflateInternal(inflater, 2131558575, viewGroup, attachToRoot, component);
  }
}
