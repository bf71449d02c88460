/*
 * Declares the view fields and bindable data of a post layout, plus the static entry points that
 * create a binding for it. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call into
 * ViewDataBinding with one fixed layout id. A subclass supplies the views through the constructor
 * and implements the two setters, while the getters here just return the protected fields.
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

public abstract class PostViewBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView addCommentTextView;

  @NonNull
  public final ImageView commentButtonImageView;

  @NonNull
  public final GivvyTextView commentsTextView;

  @NonNull
  public final RoundedCornerImageView currentUserPhoto;

  @NonNull
  public final GivvyTextView dateTextView;

  @NonNull
  public final GivvyTextView descriptionTextView;

  @NonNull
  public final LottieAnimationView doubleLikeAnimView;

  @NonNull
  public final View horizontalSeparatorView;

  @NonNull
  public final GivvyTextView infoTextView;

  @NonNull
  public final ImageView likeButtonImageView;

  @NonNull
  public final GivvyTextView likesTextView;

  /**
   * This type comes from a different package than the other GivvyTextView fields, so a subclass
   * must pass a view of that class in this position.
   */
  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView ownerFullname;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final GivvyButton postButton;

  @NonNull
  public final ImageView postPhoto;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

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

  /**
   * Written by the subclass's setPost. getPost returns it unchanged, and it is null until a post
   * is set.
   */
  @Bindable
  protected Post mPost;

  /**
   * In PostViewBindingImpl, setUser stores this field and no binding pass reads it.
   */
  @Bindable
  protected User mUser;

  /**
   * The parameter order must match the casts in the subclass constructor exactly, because each
   * argument is assigned to the field of the same name without checks.
   */
  public PostViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView addCommentTextView, ImageView commentButtonImageView,
      GivvyTextView commentsTextView, RoundedCornerImageView currentUserPhoto,
      GivvyTextView dateTextView, GivvyTextView descriptionTextView,
      LottieAnimationView doubleLikeAnimView, View horizontalSeparatorView,
      GivvyTextView infoTextView, ImageView likeButtonImageView, GivvyTextView likesTextView,
      com.monetizationlib.data.base.view.customviews.GivvyTextView ownerFullname,
      RoundedCornerImageView ownerPhoto, GivvyButton postButton,
      ImageView postPhoto, ConstraintLayout rootConstraintLayout, ImageView sideMenu,
      GivvyTextView tagsTextView, ImageView trendingArrowPositionView,
      GivvyTextView trendingPositionChangeTextView, GivvyTextView trendingPositionTextView,
      ImageView trendingStarImageView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // PostViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentTextView = addCommentTextView;
    this.commentButtonImageView = commentButtonImageView;
    this.commentsTextView = commentsTextView;
    this.currentUserPhoto = currentUserPhoto;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.doubleLikeAnimView = doubleLikeAnimView;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.infoTextView = infoTextView;
    this.likeButtonImageView = likeButtonImageView;
    this.likesTextView = likesTextView;
    this.ownerFullname = ownerFullname;
    this.ownerPhoto = ownerPhoto;
    this.postButton = postButton;
    this.postPhoto = postPhoto;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sideMenu = sideMenu;
    this.tagsTextView = tagsTextView;
    this.trendingArrowPositionView = trendingArrowPositionView;
    this.trendingPositionChangeTextView = trendingPositionChangeTextView;
    this.trendingPositionTextView = trendingPositionTextView;
    this.trendingStarImageView = trendingStarImageView;
  }

  /**
   * In PostViewBindingImpl this marks a dirty bit and schedules a rebind.
   */
  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, and attaches the new view to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostViewBinding>inflateInternal(inflater, 2131558845, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the call above, and both pass the same layout id.
    return ViewDataBinding.<PostViewBinding>inflateInternal(inflater, 2131558845, root, attachToRoot, component);
  }

  public static PostViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id, so the returned binding is a
    // PostViewBinding.
    return (PostViewBinding)bind(component, view, 2131558845);
  }
}
