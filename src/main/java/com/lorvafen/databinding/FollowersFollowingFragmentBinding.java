/*
 * Abstract binding that exposes nine views of one layout as final fields: a GivvyToolbar, a
 * RecyclerView, a GivvyEditText, a Lottie LottieAnimationView, image and text views, and a
 * GivvyButton. Static factories bind an existing tree or inflate a new one. Overloads without a
 * component argument forward with DataBindingUtil.getDefaultComponent(), and the component-taking
 * ones call ViewDataBinding with the single layout id they share.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

public abstract class FollowersFollowingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyButton findPeopleButton;

  @NonNull
  public final GivvyToolbar givvyToolbar;

  @NonNull
  public final ImageView noFollowersImageView;

  @NonNull
  public final GivvyTextView noFollowersTextView;

  @NonNull
  public final RecyclerView personRecyclerView;

  /**
   * A Lottie animation view; this class only holds the reference and starts or stops no animation.
   */
  @NonNull
  public final LottieAnimationView searchAnimationLoaderView;

  @NonNull
  public final GivvyEditText searchEditText;

  @NonNull
  public final ImageView searchResultsImageView;

  @NonNull
  public final GivvyTextView searchResultsTextView;

  /**
   * Subclasses must pass the views in this order. The two ImageView parameters share a type, as do
   * the two GivvyTextView ones, so a swapped pair would still compile but would store the wrong
   * view in each field.
   */
  public FollowersFollowingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GivvyButton findPeopleButton, GivvyToolbar givvyToolbar,
      ImageView noFollowersImageView, GivvyTextView noFollowersTextView,
      RecyclerView personRecyclerView, LottieAnimationView searchAnimationLoaderView,
      GivvyEditText searchEditText, ImageView searchResultsImageView,
      GivvyTextView searchResultsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findPeopleButton = findPeopleButton;
    this.givvyToolbar = givvyToolbar;
    this.noFollowersImageView = noFollowersImageView;
    this.noFollowersTextView = noFollowersTextView;
    this.personRecyclerView = personRecyclerView;
    this.searchAnimationLoaderView = searchAnimationLoaderView;
    this.searchEditText = searchEditText;
    this.searchResultsImageView = searchResultsImageView;
    this.searchResultsTextView = searchResultsTextView;
  }

  public static FollowersFollowingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowersFollowingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding.bind returns for this layout id is of this
    // type.
    return (FollowersFollowingFragmentBinding)ViewDataBinding.bind(component, view, 2131558577);
  }

  @NonNull
  public static FollowersFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowersFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowersFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree: the root's XML layout
    // parameters are not applied, and the caller must attach the root itself.
    return ViewDataBinding.<FollowersFollowingFragmentBinding>inflateInternal(inflater, 2131558577, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FollowersFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Passing viewGroup lets layout parameters resolve against it; with attachToRoot true the root
    // is already added, so it must not be added again.
    return ViewDataBinding.<FollowersFollowingFragmentBinding>inflateInternal(inflater, 2131558577, viewGroup, attachToRoot, component);
  }
}
