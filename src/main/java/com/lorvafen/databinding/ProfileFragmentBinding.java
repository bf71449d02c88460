/*
 * Holds typed references to the views of one profile layout plus a nullable UserProfile variable,
 * and offers static factories that inflate or bind that layout. Each factory without a component
 * argument fetches DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one. That overload passes the same layout resource ID to ViewDataBinding's
 * inflateInternal or bind. The constructor receives every view the subclass has already located,
 * stores each in a final field, and hands the binding component, root and observed-field count to
 * ViewDataBinding. Filling views from the user is left to the subclass through the abstract
 * setUser.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.UserProfile;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addFirstPhotoHolder;

  @NonNull
  public final GivvyTextView addPhotoDescriptionTextView;

  @NonNull
  public final GivvyTextView addPhotoTextView;

  @NonNull
  public final ImageView arrowForFollows;

  @NonNull
  public final ImageView arrowForLikes;

  @NonNull
  public final GivvyTextView balanceAmountTextView;

  @NonNull
  public final ImageView balanceImageView;

  /**
   * Typed as GivvyTextView, not GivvyButton, so only the text-view API is available through this
   * field.
   */
  @NonNull
  public final GivvyTextView continueButton;

  @NonNull
  public final GivvyTextView creditsAmountTextView;

  @NonNull
  public final ImageView creditsImageView;

  @NonNull
  public final GivvyTextView dataExplanationTextView;

  @NonNull
  public final GivvyTextView dataPhotoExplanationTextView;

  @NonNull
  public final GivvyButton editProfileButton;

  @NonNull
  public final ImageView fingerSelectorActivityImageView;

  @NonNull
  public final ImageView fingerSelectorNotificationsImageView;

  @NonNull
  public final ImageView fingerSelectorPhotoImageView;

  @NonNull
  public final ImageView firstPhotoImageView;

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
  public final GivvyTextView followsAmountTextView;

  @NonNull
  public final GivvyTextView followsEarnedTextView;

  @NonNull
  public final ImageView followsImageView;

  /**
   * Declared as a plain View, so any subclass-specific methods need a cast.
   */
  @NonNull
  public final View highlighterView;

  @NonNull
  public final GivvyTextView likesAmountTextView;

  @NonNull
  public final GivvyTextView likesEarnedTextView;

  @NonNull
  public final ImageView likesImageView;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references in the
   * layout.
   */
  @NonNull
  public final Group myUserDetailsGroup;

  @NonNull
  public final GivvyTextView nameTextView;

  @NonNull
  public final GivvyButton notNowButton;

  @NonNull
  public final GivvyTextView notificationExplanationTextView;

  @NonNull
  public final ImageView notificationsHighlighterView;

  @NonNull
  public final ImageView notificationsImageView;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final ConstraintLayout profileBackgroundHolder;

  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final View profileViewShade;

  @NonNull
  public final ImageView rechargeTimerImageView;

  @NonNull
  public final GivvyTextView rechargeTimerTextView;

  @NonNull
  public final GivvyTextView somethingWentWrongTextView;

  @NonNull
  public final ConstraintLayout spacingAfterShareButton;

  @NonNull
  public final GivvyButton tryAgainButton;

  @NonNull
  public final RoundedCornerImageView userPhoto;

  @NonNull
  public final GivvyTextView usernameTextView;

  @NonNull
  public final GivvyButton withdrawButton;

  @Bindable
  protected UserProfile mUser;

  /**
   * Parameters follow the field order. Many share a type, so two swapped arguments would still
   * compile but point a field at the wrong view. _localFieldCount is the number of observed local
   * fields, and the profile subclass passes 0.
   */
  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addFirstPhotoHolder, GivvyTextView addPhotoDescriptionTextView,
      GivvyTextView addPhotoTextView, ImageView arrowForFollows, ImageView arrowForLikes,
      GivvyTextView balanceAmountTextView, ImageView balanceImageView, GivvyTextView continueButton,
      GivvyTextView creditsAmountTextView, ImageView creditsImageView,
      GivvyTextView dataExplanationTextView, GivvyTextView dataPhotoExplanationTextView,
      GivvyButton editProfileButton, ImageView fingerSelectorActivityImageView,
      ImageView fingerSelectorNotificationsImageView, ImageView fingerSelectorPhotoImageView,
      ImageView firstPhotoImageView, GivvyTextView followersAmountTextView,
      GivvyTextView followersTextView, GivvyTextView followingAmountTextView,
      GivvyButton followingButton, GivvyTextView followingTextView,
      GivvyTextView followsAmountTextView, GivvyTextView followsEarnedTextView,
      ImageView followsImageView, View highlighterView, GivvyTextView likesAmountTextView,
      GivvyTextView likesEarnedTextView, ImageView likesImageView, Group myUserDetailsGroup,
      GivvyTextView nameTextView, GivvyButton notNowButton,
      GivvyTextView notificationExplanationTextView, ImageView notificationsHighlighterView,
      ImageView notificationsImageView, RecyclerView photosRecyclerView,
      ConstraintLayout profileBackgroundHolder, NestedScrollView profileScrollView,
      View profileViewShade, ImageView rechargeTimerImageView, GivvyTextView rechargeTimerTextView,
      GivvyTextView somethingWentWrongTextView, ConstraintLayout spacingAfterShareButton,
      GivvyButton tryAgainButton, RoundedCornerImageView userPhoto, GivvyTextView usernameTextView,
      GivvyButton withdrawButton) {
    // Java requires the superclass constructor to run first. ViewDataBinding keeps the component
    // and root, and the fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFirstPhotoHolder = addFirstPhotoHolder;
    this.addPhotoDescriptionTextView = addPhotoDescriptionTextView;
    this.addPhotoTextView = addPhotoTextView;
    this.arrowForFollows = arrowForFollows;
    this.arrowForLikes = arrowForLikes;
    this.balanceAmountTextView = balanceAmountTextView;
    this.balanceImageView = balanceImageView;
    this.continueButton = continueButton;
    this.creditsAmountTextView = creditsAmountTextView;
    this.creditsImageView = creditsImageView;
    this.dataExplanationTextView = dataExplanationTextView;
    this.dataPhotoExplanationTextView = dataPhotoExplanationTextView;
    this.editProfileButton = editProfileButton;
    this.fingerSelectorActivityImageView = fingerSelectorActivityImageView;
    this.fingerSelectorNotificationsImageView = fingerSelectorNotificationsImageView;
    this.fingerSelectorPhotoImageView = fingerSelectorPhotoImageView;
    this.firstPhotoImageView = firstPhotoImageView;
    this.followersAmountTextView = followersAmountTextView;
    this.followersTextView = followersTextView;
    this.followingAmountTextView = followingAmountTextView;
    this.followingButton = followingButton;
    this.followingTextView = followingTextView;
    this.followsAmountTextView = followsAmountTextView;
    this.followsEarnedTextView = followsEarnedTextView;
    this.followsImageView = followsImageView;
    this.highlighterView = highlighterView;
    this.likesAmountTextView = likesAmountTextView;
    this.likesEarnedTextView = likesEarnedTextView;
    this.likesImageView = likesImageView;
    this.myUserDetailsGroup = myUserDetailsGroup;
    this.nameTextView = nameTextView;
    this.notNowButton = notNowButton;
    this.notificationExplanationTextView = notificationExplanationTextView;
    this.notificationsHighlighterView = notificationsHighlighterView;
    this.notificationsImageView = notificationsImageView;
    this.photosRecyclerView = photosRecyclerView;
    this.profileBackgroundHolder = profileBackgroundHolder;
    this.profileScrollView = profileScrollView;
    this.profileViewShade = profileViewShade;
    this.rechargeTimerImageView = rechargeTimerImageView;
    this.rechargeTimerTextView = rechargeTimerTextView;
    this.somethingWentWrongTextView = somethingWentWrongTextView;
    this.spacingAfterShareButton = spacingAfterShareButton;
    this.tryAgainButton = tryAgainButton;
    this.userPhoto = userPhoto;
    this.usernameTextView = usernameTextView;
    this.withdrawButton = withdrawButton;
  }

  /**
   * Implementations store the user and schedule the bound text views to refresh; null is accepted.
   */
  public abstract void setUser(@Nullable UserProfile user);

  /**
   * Returns the stored reference as is and triggers no rebind. It is null before any setUser call
   * or after setUser(null).
   */
  @Nullable
  public UserProfile getUser() {
    return mUser;
  }

  /**
   * Goes through the component overload, which inflates with a null parent and attachToRoot false.
   * The caller must therefore add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means no parent's layout params are applied to the inflated root.
   */
  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate and bind overload here uses this same layout resource ID; changing it in one
    // overload alone would make the factories build bindings for different layouts.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, 2131558862, null, false, component);
  }

  /**
   * The cast holds only if ViewDataBinding.bind produces this class for the layout ID, which
   * requires the view to come from that layout.
   */
  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileFragmentBinding)bind(component, view, 2131558862);
  }

  /**
   * root supplies the layout params; when attachToRoot is true the inflated view is also added to
   * root.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, 2131558862, root, attachToRoot, component);
  }
}
