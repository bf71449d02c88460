/*
 * Declares the typed binding for a layout that displays a PostPhoto. It holds final references to
 * three ImageViews, a rounded image and a timer text view, plus the bindable PostPhoto. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * delegate to the overloads that take one, and all of them use one layout resource id. The
 * PostPhoto is written only through the abstract setPostPhoto, which a subclass implements;
 * getPostPhoto returns whatever was last stored.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.PostPhoto;

public abstract class PostPhotoCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPhotoImage;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final ImageView timerImage;

  @NonNull
  public final GivvyTextView timerTextView;

  @NonNull
  public final ImageView videoImage;

  @Bindable
  protected PostPhoto mPostPhoto;

  /**
   * A subclass passes the mapped views by position, so parameters of the same type must keep this
   * order.
   */
  public PostPhotoCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhotoImage, RoundedCornerImageView ownerPhoto, ImageView timerImage,
      GivvyTextView timerTextView, ImageView videoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoImage = addPhotoImage;
    this.ownerPhoto = ownerPhoto;
    this.timerImage = timerImage;
    this.timerTextView = timerTextView;
    this.videoImage = videoImage;
  }

  /**
   * Any refresh of the views when the PostPhoto changes is left to the subclass's implementation.
   */
  public abstract void setPostPhoto(@Nullable PostPhoto postPhoto);

  @Nullable
  public PostPhoto getPostPhoto() {
    return mPostPhoto;
  }

  @NonNull
  public static PostPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PostPhotoCellBinding>inflateInternal(inflater, 2131558844, root, attachToRoot, component);
  }

  @NonNull
  public static PostPhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostPhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the caller must place the returned root view in a parent.
    return ViewDataBinding.<PostPhotoCellBinding>inflateInternal(inflater, 2131558844, null, false, component);
  }

  public static PostPhotoCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostPhotoCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes the resource id maps to this
    // binding class.
    return (PostPhotoCellBinding)bind(component, view, 2131558844);
  }
}
