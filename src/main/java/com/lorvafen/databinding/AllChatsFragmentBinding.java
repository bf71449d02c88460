/*
 * Declares the public view fields of all_chats_fragment and the static factories that produce a
 * binding for it. Each field is final and set once in the constructor, which a concrete subclass
 * calls with views it has already found; this class never searches the tree itself. The inflate
 * and bind overloads narrow to the four-argument and two-argument forms that pass
 * R.layout.all_chats_fragment to ViewDataBinding. Where the caller gives no component,
 * DataBindingUtil's default is used.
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
import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Binding for the chat list screen: header, search field, chat and search-result lists, empty
 * states and the tutorial overlays. No variables; AllChatsFragment drives every view itself.
 */
public abstract class AllChatsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelSearchButton;

  @NonNull
  public final View chatBlockerView;

  @NonNull
  public final GivvyTextView chatExplanationView;

  @NonNull
  public final RecyclerView chatPersonRecyclerView;

  @NonNull
  public final View chatSelectorTutorialView;

  @NonNull
  public final RecyclerView chatsRecyclerView;

  @NonNull
  public final GivvyTextView headerTextView;

  @NonNull
  public final ImageView noChatsImageView;

  @NonNull
  public final GivvyTextView noChatsTextView;

  @NonNull
  public final LottieAnimationView searchAnimationLoaderView;

  @NonNull
  public final GivvyEditText searchEditText;

  @NonNull
  public final GivvyTextView searchExplanationTextView;

  @NonNull
  public final ImageView searchResultsImageView;

  @NonNull
  public final GivvyTextView searchResultsTextView;

  @NonNull
  public final View searchTutorialSelector;

  /**
   * The parameters are sorted by field name, not by layout order, and each one is stored in the
   * field of the same name. Many share a type (three ImageView, five GivvyTextView, three View,
   * two RecyclerView), so a subclass that swaps two of them still compiles but fills the wrong
   * fields.
   */
  public AllChatsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelSearchButton, View chatBlockerView, GivvyTextView chatExplanationView,
      RecyclerView chatPersonRecyclerView, View chatSelectorTutorialView,
      RecyclerView chatsRecyclerView, GivvyTextView headerTextView, ImageView noChatsImageView,
      GivvyTextView noChatsTextView, LottieAnimationView searchAnimationLoaderView,
      GivvyEditText searchEditText, GivvyTextView searchExplanationTextView,
      ImageView searchResultsImageView, GivvyTextView searchResultsTextView,
      View searchTutorialSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearchButton = cancelSearchButton;
    this.chatBlockerView = chatBlockerView;
    this.chatExplanationView = chatExplanationView;
    this.chatPersonRecyclerView = chatPersonRecyclerView;
    this.chatSelectorTutorialView = chatSelectorTutorialView;
    this.chatsRecyclerView = chatsRecyclerView;
    this.headerTextView = headerTextView;
    this.noChatsImageView = noChatsImageView;
    this.noChatsTextView = noChatsTextView;
    this.searchAnimationLoaderView = searchAnimationLoaderView;
    this.searchEditText = searchEditText;
    this.searchExplanationTextView = searchExplanationTextView;
    this.searchResultsImageView = searchResultsImageView;
    this.searchResultsTextView = searchResultsTextView;
    this.searchTutorialSelector = searchTutorialSelector;
  }

  /**
   * Binds a view that is already inflated. The result is cast to this type, so the view must come
   * from all_chats_fragment.
   */
  public static AllChatsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllChatsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AllChatsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.all_chats_fragment);
  }

  @NonNull
  public static AllChatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to viewGroup. The parent is also handed
    // to inflateInternal when attachToRoot is false.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<AllChatsFragmentBinding>inflateInternal(inflater, R.layout.all_chats_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AllChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the line above, with this layout id fixed.
    return ViewDataBinding.<AllChatsFragmentBinding>inflateInternal(inflater, R.layout.all_chats_fragment, viewGroup, attachToRoot, component);
  }
}
