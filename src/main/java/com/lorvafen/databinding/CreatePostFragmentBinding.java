/*
 * Exposes the views of a second layout as final typed fields, among them a CropImageView from the
 * cropper library, a NestedScrollView, a CardView and a ProgressBar. Instances come from static
 * factories. The bind factories wrap a view tree that already exists, while the inflate factories
 * create one through LayoutInflater. All of them pass the same layout resource id to the base
 * class and fall back to DataBindingUtil's default component when none is given.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The subclass supplies the views, so this type fixes only the field set and the factory entry
 * points.
 */
public abstract class CreatePostFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor; the views themselves remain mutable, so
   * callers can change text, visibility or listeners through these references.
   */
  @NonNull
  public final GivvyButton addButton;

  @NonNull
  public final GivvyButton cancelButton;

  @NonNull
  public final GivvyTextView chooseThePartTextView;

  @NonNull
  public final GivvyButton cropButton;

  @NonNull
  public final GivvyEditText descriptionEditText;

  @NonNull
  public final GivvyTextView descriptionMaxSymbolsTextView;

  /**
   * Typed as the library's CropImageView, so crop-specific methods are available without a cast.
   */
  @NonNull
  public final CropImageView fullPostImageView;

  @NonNull
  public final GivvyEditText hashTagsEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CardView postCardView;

  @NonNull
  public final ImageView postImageView;

  @NonNull
  public final GivvyTextView progressBarTextTextView;

  @NonNull
  public final GivvyTextView removeHashtagsTextView;

  @NonNull
  public final GivvyButton saveButton;

  @NonNull
  public final GivvyTextView tagsMaxSymbolsTextView;

  @NonNull
  public final GivvyTextView tagsTextView;

  @NonNull
  public final ProgressBar uploadPhotoProgressbar;

  /**
   * The parameters must keep this exact order, because the subclass passes its casted slots
   * positionally and several of them share a type. For example, four GivvyButton parameters could
   * be swapped without any compile error.
   */
  public CreatePostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton addButton, GivvyButton cancelButton, GivvyTextView chooseThePartTextView,
      GivvyButton cropButton, GivvyEditText descriptionEditText,
      GivvyTextView descriptionMaxSymbolsTextView, CropImageView fullPostImageView,
      GivvyEditText hashTagsEditText, NestedScrollView nestedScrollView, CardView postCardView,
      ImageView postImageView, GivvyTextView progressBarTextTextView,
      GivvyTextView removeHashtagsTextView, GivvyButton saveButton,
      GivvyTextView tagsMaxSymbolsTextView, GivvyTextView tagsTextView,
      ProgressBar uploadPhotoProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.chooseThePartTextView = chooseThePartTextView;
    this.cropButton = cropButton;
    this.descriptionEditText = descriptionEditText;
    this.descriptionMaxSymbolsTextView = descriptionMaxSymbolsTextView;
    this.fullPostImageView = fullPostImageView;
    this.hashTagsEditText = hashTagsEditText;
    this.nestedScrollView = nestedScrollView;
    this.postCardView = postCardView;
    this.postImageView = postImageView;
    this.progressBarTextTextView = progressBarTextTextView;
    this.removeHashtagsTextView = removeHashtagsTextView;
    this.saveButton = saveButton;
    this.tagsMaxSymbolsTextView = tagsMaxSymbolsTextView;
    this.tagsTextView = tagsTextView;
    this.uploadPhotoProgressbar = uploadPhotoProgressbar;
  }

  /**
   * Binds a tree that has already been inflated, using the default component.
   */
  public static CreatePostFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatePostFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base class returning the binding registered for this layout id.
    return (CreatePostFragmentBinding)bind(component, view, 2131558496);
  }

  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the no-parent overload at the bottom.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; the id must match the one in bind so that both paths give
    // this type.
    return (CreatePostFragmentBinding)inflateInternal(inflater, 2131558496, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container and sets its layout params.
    return (CreatePostFragmentBinding)inflateInternal(inflater, 2131558496, null, false, component);
  }
}
