/*
 * Base type for the tutorial post screen's binding. It holds thirty view references plus two
 * bindable models, a Post and a User. Each model has a getter here and an abstract setter that the
 * subclass implements. The static inflate and bind overloads follow the same pattern as the other
 * bindings, with layout resource 2131558901. The overloads without a component delegate to the
 * deprecated ones, using DataBindingUtil.getDefaultComponent().
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.Post;
import unnamed.User;

public abstract class TutorialPostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentButtonImageView;

  @NonNull
  public final GivvyTextView commentsTextView;

  @NonNull
  public final GivvyTextView dateTextView;

  @NonNull
  public final GivvyTextView descriptionTextView;

  @NonNull
  public final LottieAnimationView doubleLikeAnimView;

  @NonNull
  public final ImageView fingerSelectorImageView;

  @NonNull
  public final GivvyTextView givvyTextView3;

  @NonNull
  public final GivvyTextView givvyTextView4;

  @NonNull
  public final View horizontalSeparatorView;

  @NonNull
  public final ImageView likeButtonImageView;

  @NonNull
  public final View likeHighlighterView;

  @NonNull
  public final GivvyTextView likesTextView;

  @NonNull
  public final GivvyButton nextButton;

  @NonNull
  public final GivvyTextView ownerFullname;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final GivvyTextView plusOneExplanationTextView;

  @NonNull
  public final View plusOneImageView;

  @NonNull
  public final GivvyButton postButton;

  @NonNull
  public final RoundedCornerImageView postPhoto;

  @NonNull
  public final ConstraintLayout postView;

  @NonNull
  public final View postViewShade;

  @NonNull
  public final RoundedCornerImageView shadeImageView;

  @NonNull
  public final RoundedCornerImageView shadeOwnerImageView;

  @NonNull
  public final ImageView sideMenu;

  @NonNull
  public final GivvyTextView tagsTextView;

  @NonNull
  public final ImageView trendingArrowPositionView;

  @NonNull
  public final GivvyTextView trendingPositionChangeTextView;

  @NonNull
  public final GivvyTextView trendingPositionTextView;

  @NonNull
  public final ImageView trendingStarImageView;

  @NonNull
  public final View view;

  /**
   * Set only by the subclass's setPost and returned as-is by getPost; may be null.
   */
  @Bindable
  protected Post mPost;

  /**
   * Set by the subclass's setUser and returned by getUser; may be null.
   */
  @Bindable
  protected User mUser;

  /**
   * The parameter order must match the order in which TutorialPostFragmentBindingImpl casts and
   * passes its bindings slots. A view in the wrong position shows up there as a ClassCastException
   * when the binding is built.
   */
  public TutorialPostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentButtonImageView, GivvyTextView commentsTextView, GivvyTextView dateTextView,
      GivvyTextView descriptionTextView, LottieAnimationView doubleLikeAnimView,
      ImageView fingerSelectorImageView, GivvyTextView givvyTextView3, GivvyTextView givvyTextView4,
      View horizontalSeparatorView, ImageView likeButtonImageView, View likeHighlighterView,
      GivvyTextView likesTextView, GivvyButton nextButton, GivvyTextView ownerFullname,
      RoundedCornerImageView ownerPhoto, GivvyTextView plusOneExplanationTextView,
      View plusOneImageView, GivvyButton postButton, RoundedCornerImageView postPhoto,
      ConstraintLayout postView, View postViewShade, RoundedCornerImageView shadeImageView,
      RoundedCornerImageView shadeOwnerImageView, ImageView sideMenu, GivvyTextView tagsTextView,
      ImageView trendingArrowPositionView, GivvyTextView trendingPositionChangeTextView,
      GivvyTextView trendingPositionTextView, ImageView trendingStarImageView, View view) {
    // A local field count is passed through unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentButtonImageView = commentButtonImageView;
    this.commentsTextView = commentsTextView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.doubleLikeAnimView = doubleLikeAnimView;
    this.fingerSelectorImageView = fingerSelectorImageView;
    this.givvyTextView3 = givvyTextView3;
    this.givvyTextView4 = givvyTextView4;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.likeButtonImageView = likeButtonImageView;
    this.likeHighlighterView = likeHighlighterView;
    this.likesTextView = likesTextView;
    this.nextButton = nextButton;
    this.ownerFullname = ownerFullname;
    this.ownerPhoto = ownerPhoto;
    this.plusOneExplanationTextView = plusOneExplanationTextView;
    this.plusOneImageView = plusOneImageView;
    this.postButton = postButton;
    this.postPhoto = postPhoto;
    this.postView = postView;
    this.postViewShade = postViewShade;
    this.shadeImageView = shadeImageView;
    this.shadeOwnerImageView = shadeOwnerImageView;
    this.sideMenu = sideMenu;
    this.tagsTextView = tagsTextView;
    this.trendingArrowPositionView = trendingArrowPositionView;
    this.trendingPositionChangeTextView = trendingPositionChangeTextView;
    this.trendingPositionTextView = trendingPositionTextView;
    this.trendingStarImageView = trendingStarImageView;
    this.view = view;
  }

  /**
   * The implementation decides how a new post reaches the views.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  /**
   * The implementation decides what a new user does to the binding state.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static TutorialPostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller owns adding the root to a
    // hierarchy.
    return ViewDataBinding.<TutorialPostFragmentBinding>inflateInternal(inflater, 2131558901, null, false, component);
  }

  @NonNull
  public static TutorialPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience form that supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent, the root gets its layout params, and with attachToParent true it is also
    // added to that parent.
    return ViewDataBinding.<TutorialPostFragmentBinding>inflateInternal(inflater, 2131558901, parent, attachToParent, component);
  }

  public static TutorialPostFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialPostFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as inflate; the cast assumes the returned binding is this
    // type.
    return (TutorialPostFragmentBinding)bind(component, view, 2131558901);
  }
}
