/*
 * Declares the typed binding for a layout that displays a Person. It holds final references to a
 * follow button, a separator view, an owner photo and a username text view, plus the bindable
 * Person. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, and all of them use one layout resource
 * id. The Person is written only through the abstract setPerson, so the subclass controls when the
 * views update.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.Person;

public abstract class PersonViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final GivvyButton followButton;

  @NonNull
  public final View horizontalSeparatorView;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final GivvyTextView usernameTextView;

  /**
   * Only setPerson writes this field; getPerson and the subclass's executeBindings read it.
   */
  @Bindable
  protected Person mPerson;

  public PersonViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton followButton, View horizontalSeparatorView,
      RoundedCornerImageView ownerPhoto, GivvyTextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.ownerPhoto = ownerPhoto;
    this.usernameTextView = usernameTextView;
  }

  /**
   * The implementation also fills a text view that has no public field in this class, using the
   * Person's real name.
   */
  public abstract void setPerson(@Nullable Person person);

  @Nullable
  public Person getPerson() {
    return mPerson;
  }

  @NonNull
  public static PersonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PersonViewHolderBinding>inflateInternal(inflater, 2131558839, root, attachToRoot, component);
  }

  @NonNull
  public static PersonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<PersonViewHolderBinding>inflateInternal(inflater, 2131558839, null, false, component);
  }

  public static PersonViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated; the cast relies on the resource id mapping to this
    // binding class.
    return (PersonViewHolderBinding)bind(component, view, 2131558839);
  }
}
