/*
 * Exposes the views of a search screen layout as public final fields: a text input, a three-option
 * segment, recycler views for feed, people and tags, two Lottie loaders, and a result image and
 * text. Callers get an instance through the static factories. Those without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component variants, which pass the
 * layout id to ViewDataBinding.bind or inflateInternal and cast the result. Because the fields are
 * set once in the constructor, they stay tied to the views of one inflated tree for the binding's
 * lifetime.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.base.view.customviews.SeparatedTripleTextSegment;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView feedLoaderView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView searchAnimationLoaderView;

  @NonNull
  public final GivvyEditText searchEditText;

  @NonNull
  public final SeparatedTripleTextSegment searchOptionsSegment;

  @NonNull
  public final ImageView searchResultsImageView;

  @NonNull
  public final GivvyTextView searchResultsTextView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * Each argument must already be the matching view of this layout, and the constructor does no
   * lookup or null check. Parameters follow alphabetical field order, which is the order a
   * subclass must pass views in, not the order they sit in the layout.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView feedLoaderView, RecyclerView feedRecyclerView,
      RecyclerView personRecyclerView, ConstraintLayout rootLayout,
      LottieAnimationView searchAnimationLoaderView, GivvyEditText searchEditText,
      SeparatedTripleTextSegment searchOptionsSegment, ImageView searchResultsImageView,
      GivvyTextView searchResultsTextView, RecyclerView tagsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedLoaderView = feedLoaderView;
    this.feedRecyclerView = feedRecyclerView;
    this.personRecyclerView = personRecyclerView;
    this.rootLayout = rootLayout;
    this.searchAnimationLoaderView = searchAnimationLoaderView;
    this.searchEditText = searchEditText;
    this.searchOptionsSegment = searchOptionsSegment;
    this.searchResultsImageView = searchResultsImageView;
    this.searchResultsTextView = searchResultsTextView;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  /**
   * Use this for a view tree that already exists; it creates no new views.
   */
  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library builds the binding for the layout id passed here.
    return (SearchFragmentBinding)bind(component, view, 2131558873);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchFragmentBinding)inflateInternal(inflater, 2131558873, root,
        attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the XML are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchFragmentBinding)inflateInternal(inflater, 2131558873, null, false, component);
  }
}
