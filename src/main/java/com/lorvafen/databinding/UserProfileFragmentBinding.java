/*
 * Exposes the views of the user profile layout as final fields and holds one bindable UserProfile
 * that a concrete subclass turns into text on those views. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_profile_fragment. The object returned
 * is a subclass that the data binding library creates for that layout, such as
 * UserProfileFragmentBindingImpl. Callers set the profile through setUser, which is abstract here,
 * and read it back with getUser. The views are fixed once the constructor has run.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.UserProfile;

public abstract class UserProfileFragmentBinding extends ViewDataBinding {
  /**
   * All sixteen view fields are final and set once in the constructor from views the subclass
   * located, so a reference taken from them stays valid for the life of the binding.
   */
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final GivvyTextView chatButton;

  @NonNull
  public final GivvyTextView followersAmountTextView;

  @NonNull
  public final GivvyTextView followersTextView;

  @NonNull
  public final GivvyTextView followingAmountTextView;

  @NonNull
  public final GivvyButton followingButton;

  @NonNull
  public final GivvyTextView followingTextView;

  @NonNull
  public final GivvyTextView nameTextView;

  @NonNull
  public final ImageView notificationsImageView;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final ConstraintLayout profileBackgroundHolder;

  /**
   * The top-level view of the layout; the subclass passes in bindings[0], which is the root given
   * to its constructor.
   */
  @NonNull
  public final NestedScrollView rootScrolLView;

  @NonNull
  public final ImageView sideMenu;

  @NonNull
  public final ConstraintLayout spacingAfterShareButton;

  @NonNull
  public final RoundedCornerImageView userPhoto;

  @NonNull
  public final GivvyTextView usernameTextView;

  /**
   * Last profile passed to setUser, or null before any call; getUser returns it as it is.
   */
  @Bindable
  protected UserProfile mUser;

  /**
   * Takes the views in the order the subclass casts them from its bindings array, so a reordered
   * parameter list must be matched there or views land in the wrong fields.
   */
  public UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, GivvyTextView chatButton, GivvyTextView followersAmountTextView,
      GivvyTextView followersTextView, GivvyTextView followingAmountTextView,
      GivvyButton followingButton, GivvyTextView followingTextView, GivvyTextView nameTextView,
      ImageView notificationsImageView, RecyclerView photosRecyclerView,
      ConstraintLayout profileBackgroundHolder, NestedScrollView rootScrolLView, ImageView sideMenu,
      ConstraintLayout spacingAfterShareButton, RoundedCornerImageView userPhoto,
      GivvyTextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.chatButton = chatButton;
    this.followersAmountTextView = followersAmountTextView;
    this.followersTextView = followersTextView;
    this.followingAmountTextView = followingAmountTextView;
    this.followingButton = followingButton;
    this.followingTextView = followingTextView;
    this.nameTextView = nameTextView;
    this.notificationsImageView = notificationsImageView;
    this.photosRecyclerView = photosRecyclerView;
    this.profileBackgroundHolder = profileBackgroundHolder;
    this.rootScrolLView = rootScrolLView;
    this.sideMenu = sideMenu;
    this.spacingAfterShareButton = spacingAfterShareButton;
    this.userPhoto = userPhoto;
    this.usernameTextView = usernameTextView;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is allowed and
   * clears the four bound text views on the next pass.
   */
  public abstract void setUser(@Nullable UserProfile user);

  @Nullable
  public UserProfile getUser() {
    return mUser;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated rather than inflating a new one.
   */
  public static UserProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, null, false, component);
  }

  @Deprecated
  public static UserProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.user_profile_fragment, the layout id
    // passed here.
    return (UserProfileFragmentBinding)bind(component, view, R.layout.user_profile_fragment);
  }
}
