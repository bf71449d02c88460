/*
 * Declares the typed view fields and the one bindable value of the chat screen layout, and
 * provides the static entry points that inflate or bind that layout. Each inflate and bind
 * overload without a component argument forwards to its deprecated counterpart with the
 * process-wide default component. All of these reach ViewDataBinding with the same layout resource
 * id. A concrete subclass does the view lookup, passes the views positionally into the
 * constructor, and implements setChatObject to store the value and schedule a rebind.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.chat.model.entities.ChatObject;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

public abstract class ChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyButton acceptButton;

  @NonNull
  public final GivvyTextView adIndicatorTextView;

  @NonNull
  public final View additionalDataViewHolder;

  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final View clickBlockerView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final GivvyTextView coinsCountTextViewToolbar;

  @NonNull
  public final GivvyButton continueButton;

  /**
   * This field and introChatDescription, unknownPersonDescTextView and usernameTextView use the
   * monetizationlib GivvyTextView, which is a different class from the lorvafen one used
   * elsewhere. Swapping the imports breaks the casts made when the views are mapped.
   */
  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView dateTextView;

  @NonNull
  public final GivvyButton declineButton;

  @NonNull
  public final LottieAnimationView feedLoaderView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * toggling this one field shows or hides a whole set of views.
   */
  @NonNull
  public final Group firstTimeMessageRequestGroup;

  @NonNull
  public final ImageView gifButton;

  @NonNull
  public final ConstraintLayout givvyChatToolbar;

  /**
   * A Guideline is a layout-only anchor that is never drawn. Constraining views to it is its only
   * effect.
   */
  @NonNull
  public final Guideline horizontal20PercentGuideline;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final FrameLayout innerFragmentContainer;

  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView introChatDescription;

  @NonNull
  public final GivvyEditText messageEditText;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  /**
   * Like firstTimeMessageRequestGroup, this Group changes all of its referenced views together.
   */
  @NonNull
  public final Group newMessageMessageRequestGroup;

  @NonNull
  public final GivvyTextView onlineStatusTextView;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  @NonNull
  public final View requestDataHolder;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final GivvyButton sayHiButton;

  @NonNull
  public final ImageButton sendMessageButton;

  @NonNull
  public final ConstraintLayout sendMessageHolder;

  @NonNull
  public final View topNotElevatedShadowView;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView unknownPersonDescTextView;

  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView usernameTextView;

  @NonNull
  public final GivvyTextView usernameToolbarTextView;

  @NonNull
  public final ImageView videoRewardButton;

  @Bindable
  protected ChatObject mChatObject;

  /**
   * Arguments are positional, and the subclass passes views in exactly this order. Several share a
   * type, such as the four GivvyButton parameters, so reordering them still compiles but wires the
   * wrong view to a field. _localFieldCount is the number of observable slots the subclass
   * registers listeners in.
   */
  public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton acceptButton, GivvyTextView adIndicatorTextView, View additionalDataViewHolder,
      ImageView backArrowImageView, View clickBlockerView, ImageView coinImageView,
      GivvyTextView coinsCountTextViewToolbar, GivvyButton continueButton,
      com.monetizationlib.data.base.view.customviews.GivvyTextView dateTextView,
      GivvyButton declineButton, LottieAnimationView feedLoaderView,
      Group firstTimeMessageRequestGroup, ImageView gifButton, ConstraintLayout givvyChatToolbar,
      Guideline horizontal20PercentGuideline, ImageView imageButton,
      FrameLayout innerFragmentContainer,
      com.monetizationlib.data.base.view.customviews.GivvyTextView introChatDescription,
      GivvyEditText messageEditText, RecyclerView messagesRecyclerView,
      Group newMessageMessageRequestGroup, GivvyTextView onlineStatusTextView,
      RoundedCornerImageView ownerPhoto, View requestDataHolder,
      ConstraintLayout rootConstraintLayout, GivvyButton sayHiButton,
      ImageButton sendMessageButton, ConstraintLayout sendMessageHolder,
      View topNotElevatedShadowView, View topShadowView,
      com.monetizationlib.data.base.view.customviews.GivvyTextView unknownPersonDescTextView,
      com.monetizationlib.data.base.view.customviews.GivvyTextView usernameTextView,
      GivvyTextView usernameToolbarTextView, ImageView videoRewardButton) {
    // Must come first. The base constructor stores the component and root and allocates one
    // listener slot per local field from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.adIndicatorTextView = adIndicatorTextView;
    this.additionalDataViewHolder = additionalDataViewHolder;
    this.backArrowImageView = backArrowImageView;
    this.clickBlockerView = clickBlockerView;
    this.coinImageView = coinImageView;
    this.coinsCountTextViewToolbar = coinsCountTextViewToolbar;
    this.continueButton = continueButton;
    this.dateTextView = dateTextView;
    this.declineButton = declineButton;
    this.feedLoaderView = feedLoaderView;
    this.firstTimeMessageRequestGroup = firstTimeMessageRequestGroup;
    this.gifButton = gifButton;
    this.givvyChatToolbar = givvyChatToolbar;
    this.horizontal20PercentGuideline = horizontal20PercentGuideline;
    this.imageButton = imageButton;
    this.innerFragmentContainer = innerFragmentContainer;
    this.introChatDescription = introChatDescription;
    this.messageEditText = messageEditText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.newMessageMessageRequestGroup = newMessageMessageRequestGroup;
    this.onlineStatusTextView = onlineStatusTextView;
    this.ownerPhoto = ownerPhoto;
    this.requestDataHolder = requestDataHolder;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sayHiButton = sayHiButton;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageHolder = sendMessageHolder;
    this.topNotElevatedShadowView = topNotElevatedShadowView;
    this.topShadowView = topShadowView;
    this.unknownPersonDescTextView = unknownPersonDescTextView;
    this.usernameTextView = usernameTextView;
    this.usernameToolbarTextView = usernameToolbarTextView;
    this.videoRewardButton = videoRewardButton;
  }

  /**
   * Implemented by the subclass, which registers for property changes on the value, stores it in
   * mChatObject and requests a rebind. Here it is only declared.
   */
  public abstract void setChatObject(@Nullable ChatObject chatObject);

  @Nullable
  public ChatObject getChatObject() {
    return mChatObject;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout resource id here must match the ones in the other inflate overload and in bind.
    // inflateInternal inflates that layout and builds the concrete binding through the generated
    // mapper.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, 2131558465, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The binding still refers to
    // the layout's own root view.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, 2131558465, root, attachToRoot, component);
  }

  public static ChatFragmentBinding bind(@NonNull View view) {
    // view should be the root view of this layout. The default component is supplied for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class registered for this layout id. The cast relies on
    // that class extending ChatFragmentBinding.
    return (ChatFragmentBinding)bind(component, view, 2131558465);
  }
}
