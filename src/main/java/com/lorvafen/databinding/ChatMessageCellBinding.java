/*
 * Declares the typed view handles and the chat message variable for the chat message cell layout,
 * plus static entry points that inflate or bind that layout. The static methods delegate to the
 * library with R.layout.chat_message_cell, and the library builds the concrete subclass. That
 * subclass fills every view field through the constructor, implements setChat, and writes mChat
 * into the views on each binding pass. Callers hold a reference from inflate or bind, then set a
 * chat message and let the library schedule the rebind.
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
import com.giphy.sdk.ui.views.GPHMediaView;
import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.chat.model.entities.ChatMessage;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

/**
 * Abstract because setChat and the binding pass live in the subclass, which owns the dirty-flag
 * state.
 */
public abstract class ChatMessageCellBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView currentUserGiphyString;

  @NonNull
  public final GPHMediaView gifViewCurrentUser;

  @NonNull
  public final GPHMediaView gifViewOtherUser;

  @NonNull
  public final GivvyTextView giftActionTextView;

  @NonNull
  public final View giftContainerView;

  @NonNull
  public final GivvyTextView giftTextView;

  @NonNull
  public final RoundedCornerImageView imageViewCurrentUser;

  @NonNull
  public final RoundedCornerImageView imageViewOtherUser;

  @NonNull
  public final GivvyTextView myMessageTextView;

  @NonNull
  public final RoundedCornerImageView myPhoto;

  @NonNull
  public final GivvyTextView otherUserGiphyString;

  @NonNull
  public final GivvyTextView otherUserMessageTextView;

  @NonNull
  public final RoundedCornerImageView otherUserPhoto;

  @NonNull
  public final GivvyTextView otherUserWritingTextView;

  @NonNull
  public final LottieAnimationView otherUserWritingTextViewAnim;

  @NonNull
  public final ImageView presentStateImageView;

  @NonNull
  public final GivvyTextView receiverGiftActionTextView;

  @NonNull
  public final View receiverGiftContainerView;

  @NonNull
  public final GivvyTextView receiverGiftTextView;

  @NonNull
  public final ConstraintLayout receiverPresentContainer;

  @NonNull
  public final ImageView receiverPresentStateImageView;

  @NonNull
  public final GivvyTextView rewardTextView;

  /**
   * The subclass passes slot 0 here, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ConstraintLayout senderPresentContainer;

  /**
   * This is written only by the subclass's setChat and read back by getChat. It stays null until a
   * message is set.
   */
  @Bindable
  protected ChatMessage mChat;

  /**
   * The subclass supplies 1 as _localFieldCount, reserving one observed slot for the chat message.
   */
  public ChatMessageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView currentUserGiphyString, GPHMediaView gifViewCurrentUser,
      GPHMediaView gifViewOtherUser, GivvyTextView giftActionTextView, View giftContainerView,
      GivvyTextView giftTextView, RoundedCornerImageView imageViewCurrentUser,
      RoundedCornerImageView imageViewOtherUser, GivvyTextView myMessageTextView,
      RoundedCornerImageView myPhoto, GivvyTextView otherUserGiphyString,
      GivvyTextView otherUserMessageTextView, RoundedCornerImageView otherUserPhoto,
      GivvyTextView otherUserWritingTextView, LottieAnimationView otherUserWritingTextViewAnim,
      ImageView presentStateImageView, GivvyTextView receiverGiftActionTextView,
      View receiverGiftContainerView, GivvyTextView receiverGiftTextView,
      ConstraintLayout receiverPresentContainer, ImageView receiverPresentStateImageView,
      GivvyTextView rewardTextView, ConstraintLayout rootConstraintLayout,
      ConstraintLayout senderPresentContainer) {
    // The parent must receive the component, root and field count before the view fields are
    // assigned. The fields are final, so each one is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUserGiphyString = currentUserGiphyString;
    this.gifViewCurrentUser = gifViewCurrentUser;
    this.gifViewOtherUser = gifViewOtherUser;
    this.giftActionTextView = giftActionTextView;
    this.giftContainerView = giftContainerView;
    this.giftTextView = giftTextView;
    this.imageViewCurrentUser = imageViewCurrentUser;
    this.imageViewOtherUser = imageViewOtherUser;
    this.myMessageTextView = myMessageTextView;
    this.myPhoto = myPhoto;
    this.otherUserGiphyString = otherUserGiphyString;
    this.otherUserMessageTextView = otherUserMessageTextView;
    this.otherUserPhoto = otherUserPhoto;
    this.otherUserWritingTextView = otherUserWritingTextView;
    this.otherUserWritingTextViewAnim = otherUserWritingTextViewAnim;
    this.presentStateImageView = presentStateImageView;
    this.receiverGiftActionTextView = receiverGiftActionTextView;
    this.receiverGiftContainerView = receiverGiftContainerView;
    this.receiverGiftTextView = receiverGiftTextView;
    this.receiverPresentContainer = receiverPresentContainer;
    this.receiverPresentStateImageView = receiverPresentStateImageView;
    this.rewardTextView = rewardTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.senderPresentContainer = senderPresentContainer;
  }

  public abstract void setChat(@Nullable ChatMessage chat);

  /**
   * This returns the last value given to setChat, or null before any call.
   */
  @Nullable
  public ChatMessage getChat() {
    return mChat;
  }

  @NonNull
  public static ChatMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the process-wide default component, so custom binding adapters come from
    // DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is unattached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads funnel into inflateInternal, which inflates the layout and builds
    // the binding for it.
    return ViewDataBinding.<ChatMessageCellBinding>inflateInternal(inflater, R.layout.chat_message_cell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the one-argument inflate.
    return ViewDataBinding.<ChatMessageCellBinding>inflateInternal(inflater, R.layout.chat_message_cell, null, false, component);
  }

  public static ChatMessageCellBinding bind(@NonNull View view) {
    // This binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ChatMessageCellBinding)bind(component, view, R.layout.chat_message_cell);
  }
}
