/*
 * Declares the typed binding for a layout of thirteen views: an edit text, a Facebook LoginButton,
 * two GivvyButtons, two GivvyTextViews, a toolbar, an ImageView, three ConstraintLayouts, a
 * rounded image and a RecyclerView. It also holds a bindable User. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and delegate to the overloads that
 * take one, and all of them use one layout resource id. The User is written through the abstract
 * setUser, and getUser returns what was stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.User;

public abstract class PostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyEditText commentEditText;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final GivvyButton fbLoginButton;

  @NonNull
  public final GivvyTextView givvyTextView5;

  @NonNull
  public final GivvyToolbar givvyToolbar;

  @NonNull
  public final GivvyButton gmailLoginButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout notLoggedInContainer;

  @NonNull
  public final ConstraintLayout notLoggedInToolbar;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final RecyclerView postRecyclerView;

  /**
   * This is the layout's root view, which the subclass takes from slot 0, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GivvyTextView sendCommentButton;

  /**
   * getUser returns this field, but no view is filled from it in the implementation.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass passes mapped views by position. Swapping two parameters of the same type would
   * silently mismatch them; swapping parameters of different types would throw at the cast.
   */
  public PostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyEditText commentEditText, LoginButton facebookLoginButton, GivvyButton fbLoginButton,
      GivvyTextView givvyTextView5, GivvyToolbar givvyToolbar, GivvyButton gmailLoginButton,
      ImageView imageView4, ConstraintLayout notLoggedInContainer,
      ConstraintLayout notLoggedInToolbar, RoundedCornerImageView ownerPhoto,
      RecyclerView postRecyclerView, ConstraintLayout rootLayout, GivvyTextView sendCommentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEditText = commentEditText;
    this.facebookLoginButton = facebookLoginButton;
    this.fbLoginButton = fbLoginButton;
    this.givvyTextView5 = givvyTextView5;
    this.givvyToolbar = givvyToolbar;
    this.gmailLoginButton = gmailLoginButton;
    this.imageView4 = imageView4;
    this.notLoggedInContainer = notLoggedInContainer;
    this.notLoggedInToolbar = notLoggedInToolbar;
    this.ownerPhoto = ownerPhoto;
    this.postRecyclerView = postRecyclerView;
    this.rootLayout = rootLayout;
    this.sendCommentButton = sendCommentButton;
  }

  /**
   * The implementation only stores the value: it sets no dirty bit, sends no property notification
   * and requests no rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PostFragmentBinding>inflateInternal(inflater, 2131558842, root, attachToRoot, component);
  }

  @NonNull
  public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned root view has no parent.
    return ViewDataBinding.<PostFragmentBinding>inflateInternal(inflater, 2131558842, null, false, component);
  }

  public static PostFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the resource id maps to this
    // binding class.
    return (PostFragmentBinding)bind(component, view, 2131558842);
  }
}
