/*
 * Binds a sign-in details form: image and text views for changing the picture, a country Spinner
 * and its container, currency and nickname suggestions, two text-with-input fields, a sign-in
 * button, an error text and a guideline. Callers obtain instances through the static bind and
 * inflate methods. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the ones that pass this layout's id to ViewDataBinding.bind or inflateInternal,
 * then cast the result. All fifteen fields are final and assigned once, so code holding the
 * binding can read them after creation without null checks, as the @NonNull marks state.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.base.view.customviews.SeparatedTripleTextSegment;
import com.lorvafen.base.view.customviews.TextViewAndEditText;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

public abstract class SignInDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changePictureImageView;

  @NonNull
  public final GivvyTextView changePictureTextView;

  /**
   * Whatever sets this Spinner's adapter and selection lives outside this class; the binding only
   * holds the reference.
   */
  @NonNull
  public final Spinner countriesPicker;

  @NonNull
  public final ConstraintLayout countryCountainer;

  @NonNull
  public final GivvyTextView countryField;

  @NonNull
  public final GivvyTextView currencyTextView;

  @NonNull
  public final TextViewAndEditText nickNameField;

  @NonNull
  public final ConstraintLayout profileBackgroundHolder;

  @NonNull
  public final GivvyButton signInButton;

  @NonNull
  public final SeparatedTripleTextSegment suggestedCurrenciesView;

  @NonNull
  public final GivvyTextView suggestedNicknamesView;

  @NonNull
  public final TextViewAndEditText userNameField;

  @NonNull
  public final RoundedCornerImageView userPhoto;

  @NonNull
  public final GivvyTextView usernameTakenErrorTextView;

  /**
   * A Guideline is an invisible ConstraintLayout helper, so changing it, for example with
   * setGuidelinePercent, moves every view constrained to it.
   */
  @NonNull
  public final Guideline vertical25PercentGuideline;

  /**
   * Fifteen views arrive in alphabetical field order, not layout order, and the subclass decides
   * which bindings slot feeds each one. A wrong order would compile only where adjacent types
   * match, and would silently swap views of the same type.
   */
  public SignInDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changePictureImageView, GivvyTextView changePictureTextView,
      Spinner countriesPicker, ConstraintLayout countryCountainer, GivvyTextView countryField,
      GivvyTextView currencyTextView, TextViewAndEditText nickNameField,
      ConstraintLayout profileBackgroundHolder, GivvyButton signInButton,
      SeparatedTripleTextSegment suggestedCurrenciesView, GivvyTextView suggestedNicknamesView,
      TextViewAndEditText userNameField, RoundedCornerImageView userPhoto,
      GivvyTextView usernameTakenErrorTextView, Guideline vertical25PercentGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePictureImageView = changePictureImageView;
    this.changePictureTextView = changePictureTextView;
    this.countriesPicker = countriesPicker;
    this.countryCountainer = countryCountainer;
    this.countryField = countryField;
    this.currencyTextView = currencyTextView;
    this.nickNameField = nickNameField;
    this.profileBackgroundHolder = profileBackgroundHolder;
    this.signInButton = signInButton;
    this.suggestedCurrenciesView = suggestedCurrenciesView;
    this.suggestedNicknamesView = suggestedNicknamesView;
    this.userNameField = userNameField;
    this.userPhoto = userPhoto;
    this.usernameTakenErrorTextView = usernameTakenErrorTextView;
    this.vertical25PercentGuideline = vertical25PercentGuideline;
  }

  /**
   * Wraps an already inflated view, so it needs no inflater or parent.
   */
  public static SignInDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which relies on the library building the binding from the
    // layout id given here.
    return (SignInDetailsFragmentBinding)bind(component, view, 2131558878);
  }

  @Deprecated
  @NonNull
  public static SignInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SignInDetailsFragmentBinding)inflateInternal(inflater, 2131558878, root,
        attachToRoot, component);
  }

  @NonNull
  public static SignInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add getRoot() to a container itself.
    return (SignInDetailsFragmentBinding)inflateInternal(inflater, 2131558878, null, false, component);
  }
}
