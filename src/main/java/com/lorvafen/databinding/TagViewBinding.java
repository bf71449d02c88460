/*
 * Abstract binding for a tag row. It exposes two GivvyTextViews and an ImageView as final fields,
 * plus one bindable Tag held in mTagres. Callers supply data through setTagres, which the
 * implementation overrides to store the value and schedule a rebind, and read it back with
 * getTagres. The static inflate and bind overloads all resolve to the same layout resource id and
 * fill in the default binding component when none is given.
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

import unnamed.Tag;

public abstract class TagViewBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView postsCountTextView;

  @NonNull
  public final ImageView tagImageView;

  @NonNull
  public final GivvyTextView tagTextView;

  /**
   * Protected so the implementation's setTagres can assign it. It is null until set, and getTagres
   * returns it unchanged.
   */
  @Bindable
  protected Tag mTagres;

  public TagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView postsCountTextView, ImageView tagImageView, GivvyTextView tagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postsCountTextView = postsCountTextView;
    this.tagImageView = tagImageView;
    this.tagTextView = tagTextView;
  }

  /**
   * An implementation must assign mTagres, because getTagres reads only that field. A null tag is
   * allowed by the annotation.
   */
  public abstract void setTagres(@Nullable Tag tagres);

  @Nullable
  public Tag getTagres() {
    return mTagres;
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When root is null, no
    // parent is available to supply layout params.
    return ViewDataBinding.<TagViewBinding>inflateInternal(inflater, 2131558893, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TagViewBinding>inflateInternal(inflater, 2131558893, null, false, component);
  }

  public static TagViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated. The cast relies on the layout id
    // resolving to a TagViewBinding subclass.
    return (TagViewBinding)bind(component, view, 2131558893);
  }
}
