/*
 * Binds one ChatMessage to a chat row whose layout holds views for both the current user's side
 * and the other user's side, plus reward, GIF, image, present and writing-indicator views. bind
 * formats the text, clears the avatar click, then picks one branch from the message flags and sets
 * the visibility of the views that branch touches, so views shown by an earlier bind are hidden
 * again. Most branches compare the session user's id with senderId to choose a side. myPersonGroup
 * and otherPersonGroup toggle a side's photo and text bubble together, and later single-view
 * assignments in bind override them, so call order matters. Taps are forwarded to
 * ChatMessageListener for image preview, gift claims and profile opens.
 */
package com.lorvafen.chat.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.databinding.ChatMessageCellBinding
import unnamed.ChatMessageListener
import unnamed.MessageTextFormatter
import unnamed.UserSessionManager
import unnamed.bindClick
import unnamed.scaleOnPress
import unnamed.toPx

/**
 * Holds the generated binding for the cell layout and the listener that receives every user action
 * raised from the row; neither is replaced after construction.
 */
class ChatMessageViewHolder(
    private val binding: ChatMessageCellBinding,
    private val onChatMessageListener: ChatMessageListener
) : BaseViewHolder<ChatMessage>(binding) {

    /**
     * Branches are tested in a fixed order: reward, GIF, image, present, tutorial, then plain
     * text. A message with several flags set is drawn only by the first branch that matches. Each
     * branch hides the views it does not use because the same binding is rebound for different
     * message kinds.
     */
    override fun bind(message: ChatMessage, position: Int) {
        // formattedContent is computed once up front, but only the reward branch and the plain
        // text branch display it.
        var formattedContent: CharSequence? = MessageTextFormatter.format(message.message, message.chatId)
        // Fall back to the raw message when formatting yields nothing
        if (formattedContent.isNullOrEmpty()) {
            formattedContent = "${message.message}"
        }
        binding.chat = message
        // The avatar listener is reset before any branch runs. Only the incoming plain text branch
        // binds it again, so incoming GIF, image and present rows leave the avatar not clickable.
        binding.otherUserPhoto.setOnClickListener(null)
        binding.otherUserPhoto.isClickable = false
        // Reward rows hide both sides' photo and bubble and show only rewardTextView with the
        // formatted text.
        if (message.isRewardMessage) {
            otherPersonGroup(true)
            myPersonGroup(true)
            binding.otherUserWritingTextView.visibility = View.GONE
            binding.otherUserWritingTextViewAnim.visibility = View.GONE
            binding.rewardTextView.visibility = View.VISIBLE
            binding.rewardTextView.text = formattedContent
            binding.gifViewOtherUser.visibility = View.GONE
            binding.gifViewCurrentUser.visibility = View.GONE
            binding.currentUserGiphyString.visibility = View.GONE
            binding.otherUserGiphyString.visibility = View.GONE
            binding.imageViewOtherUser.visibility = View.GONE
            binding.imageViewCurrentUser.visibility = View.GONE

            binding.senderPresentContainer.visibility = View.GONE
            binding.receiverPresentContainer.visibility = View.GONE
        } else if (message.isGif) {
            binding.otherUserWritingTextView.visibility = View.GONE
            binding.otherUserWritingTextViewAnim.visibility = View.GONE
            binding.imageViewOtherUser.visibility = View.GONE
            binding.imageViewCurrentUser.visibility = View.GONE
            binding.rewardTextView.visibility = View.GONE
            binding.myMessageTextView.visibility = View.GONE
            binding.senderPresentContainer.visibility = View.GONE
            binding.receiverPresentContainer.visibility = View.GONE

            // A message counts as the current user's own when the session user's id equals
            // senderId. If getUser returns null, the left side is null, so the message is treated
            // as own only when senderId is null too.
            if (UserSessionManager.getUser()?.id == message.senderId) {
                binding.gifViewCurrentUser.visibility = View.VISIBLE
                binding.gifViewCurrentUser.setCornerRadius(4.toPx)
                binding.currentUserGiphyString.visibility = View.VISIBLE
                // otherPersonGroup(true) hides the other side, then myPhoto is shown alone.
                // myPersonGroup(false) is not used here because it would also show the text
                // bubble.
                otherPersonGroup(true)
                binding.myMessageTextView.visibility = View.GONE
                binding.myPhoto.visibility = View.VISIBLE
                binding.gifViewOtherUser.visibility = View.GONE
                binding.otherUserGiphyString.visibility = View.GONE
                // The GIF is requested only when gifId is non-null, and the callback passed
                // ignores both of its arguments.
                message.gifId?.let { gifId ->
                    binding.gifViewCurrentUser.setMediaWithId(gifId, onCallback = { _, _ -> })
                }
            } else {
                // otherPersonGroup(false) shows the avatar and the text bubble together, so the
                // bubble is hidden on the next line. Swapping these two lines would leave an empty
                // bubble visible.
                otherPersonGroup(false)
                binding.otherUserMessageTextView.visibility = View.GONE
                binding.gifViewOtherUser.visibility = View.VISIBLE
                binding.currentUserGiphyString.visibility = View.GONE
                binding.gifViewCurrentUser.visibility = View.GONE
                binding.otherUserGiphyString.visibility = View.VISIBLE
                binding.gifViewOtherUser.setCornerRadius(4.toPx)
                message.gifId?.let { gifId ->
                    binding.gifViewOtherUser.setMediaWithId(gifId, onCallback = { _, _ -> })
                }
                binding.otherUserPhoto.visibility = View.VISIBLE
                myPersonGroup(true)
                // The sender's avatar loads from senderImage, with R.drawable.me shown as the
                // placeholder while it loads.
                itemView.context?.let {
                    Glide.with(it)
                        .load(message.senderImage)
                        .placeholder(R.drawable.me)
                        .into(binding.otherUserPhoto)
                }
            }
        } else if (message.isImage) {
            binding.otherUserWritingTextView.visibility = View.GONE
            binding.otherUserWritingTextViewAnim.visibility = View.GONE
            binding.rewardTextView.visibility = View.GONE
            binding.myMessageTextView.visibility = View.GONE
            binding.senderPresentContainer.visibility = View.GONE
            binding.receiverPresentContainer.visibility = View.GONE

            // Both text views are emptied so no earlier message's text stays in the reused views.
            binding.myMessageTextView.text = ""
            binding.otherUserMessageTextView.text = ""

            // Both image views get a click that forwards photoUrl to onImageSelected, skipped when
            // photoUrl is null. Only one of the two is made visible below.
            binding.imageViewCurrentUser.bindClick {
                message.photoUrl?.let { photoUrl ->
                    onChatMessageListener.onImageSelected(photoUrl)
                }
            }
            binding.imageViewOtherUser.bindClick {
                message.photoUrl?.let { photoUrl ->
                    onChatMessageListener.onImageSelected(photoUrl)
                }
            }

            binding.gifViewOtherUser.visibility = View.GONE
            binding.gifViewCurrentUser.visibility = View.GONE
            binding.currentUserGiphyString.visibility = View.GONE
            binding.otherUserGiphyString.visibility = View.GONE
            // The photo loads with Glide into whichever side's image view is shown, using
            // R.drawable.image_placeholder until it arrives.
            if (UserSessionManager.getUser()?.id == message.senderId) {
                binding.imageViewCurrentUser.visibility = View.VISIBLE
                binding.currentUserGiphyString.visibility = View.GONE
                otherPersonGroup(true)
                binding.myMessageTextView.visibility = View.GONE
                binding.myPhoto.visibility = View.VISIBLE
                binding.imageViewOtherUser.visibility = View.GONE
                binding.otherUserGiphyString.visibility = View.GONE
                Glide.with(binding.imageViewCurrentUser)
                    .load(message.photoUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .into(binding.imageViewCurrentUser)
            } else {
                otherPersonGroup(false)
                binding.imageViewOtherUser.visibility = View.VISIBLE
                binding.currentUserGiphyString.visibility = View.GONE
                binding.imageViewCurrentUser.visibility = View.GONE
                binding.otherUserGiphyString.visibility = View.GONE
                Glide.with(binding.imageViewOtherUser)
                    .load(message.photoUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .into(binding.imageViewOtherUser)
                binding.otherUserPhoto.visibility = View.VISIBLE
                myPersonGroup(true)
                itemView.context?.let {
                    Glide.with(it)
                        .load(message.senderImage)
                        .placeholder(R.drawable.me)
                        .into(binding.otherUserPhoto)
                }
            }
        } else if (message.isMessagePresent) {
            binding.otherUserWritingTextView.visibility = View.GONE
            binding.otherUserWritingTextViewAnim.visibility = View.GONE
            binding.rewardTextView.visibility = View.GONE
            binding.myMessageTextView.visibility = View.GONE

            binding.myMessageTextView.text = ""
            binding.otherUserMessageTextView.text = ""

            binding.imageViewCurrentUser.visibility = View.GONE
            binding.imageViewOtherUser.visibility = View.GONE
            binding.gifViewOtherUser.visibility = View.GONE
            binding.gifViewCurrentUser.visibility = View.GONE
            binding.currentUserGiphyString.visibility = View.GONE
            binding.otherUserGiphyString.visibility = View.GONE
            // Own presents use the sender container and other users' presents use the receiver
            // container. Each container has its own claimed and unclaimed states.
            if (UserSessionManager.getUser()?.id == message.senderId) {
                otherPersonGroup(true)
                binding.myPhoto.visibility = View.VISIBLE
                binding.senderPresentContainer.visibility = View.VISIBLE
                binding.receiverPresentContainer.visibility = View.GONE
                binding.giftTextView.text = binding.giftTextView.context.getString(R.string.present)
                // A claimed present shows the count from presentNumber, converted with toInt and
                // joined by a space to the R.string.swct text. It also shows the opened icon and a
                // coin drawable at the start of the label. For example, a presentNumber of 5 gives
                // 5, a space, then the swct text.
                if (message.isPresentClaimed) {
                    binding.giftActionTextView.text = "${message.presentNumber?.toInt()} ${
                        binding.giftActionTextView.context.getString(R.string.swct)
                    }"
                    binding.presentStateImageView.setImageResource(R.drawable.ic_present_opened)
                    binding.giftActionTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_swct_coin_select,
                        0,
                        0,
                        0
                    )
                    // The animation and click are removed and scaleOnPress gets 1f, so nothing
                    // left from an earlier unclaimed bind of this view still reacts to taps.
                    binding.presentStateImageView.animation = null
                    binding.presentStateImageView.clearAnimation()
                    binding.giftContainerView.setOnClickListener(null)
                    binding.presentStateImageView.scaleOnPress(1f)
                } else {
                    binding.giftActionTextView.text =
                        binding.giftActionTextView.context.getString(R.string.claim)
                    binding.presentStateImageView.setImageResource(R.drawable.ic_present_closed)
                    // Passing 0 for all four drawables clears the coin icon that a claimed bind
                    // may have set on this label.
                    binding.giftActionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    // Tapping the container sends messageId to onClaimGift, but only when
                    // messageId is non-null. The holder does not change the state itself, so the
                    // row shows as claimed only after it is bound again with isPresentClaimed
                    // true.
                    binding.giftContainerView.bindClick {
                        message.messageId?.let { id ->
                            onChatMessageListener.onClaimGift(id)
                        }
                    }
                    // scaleOnPress receives 1.12f for unclaimed presents and 1f for claimed ones.
                    binding.presentStateImageView.scaleOnPress(1.12f)
                }
            } else {
                otherPersonGroup(false)
                itemView.context?.let {
                    Glide.with(it)
                        .load(message.senderImage)
                        .placeholder(R.drawable.me)
                        .into(binding.otherUserPhoto)
                }
                binding.senderPresentContainer.visibility = View.GONE
                binding.receiverPresentContainer.visibility = View.VISIBLE
                binding.otherUserPhoto.visibility = View.VISIBLE
                binding.receiverGiftTextView.text =
                    binding.receiverGiftTextView.context.getString(R.string.receiver_present)
                // Applies the same claimed and unclaimed handling as the sender container, this
                // time to the receiver views.
                if (message.isPresentClaimed) {
                    binding.receiverGiftActionTextView.text = "${message.presentNumber?.toInt()} ${
                        binding.giftActionTextView.context.getString(R.string.swct)
                    }"
                    binding.receiverPresentStateImageView.setImageResource(R.drawable.ic_present_opened)
                    binding.receiverGiftActionTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_swct_coin_select,
                        0,
                        0,
                        0
                    )
                    binding.receiverPresentStateImageView.animation = null
                    binding.receiverPresentStateImageView.clearAnimation()
                    binding.receiverGiftContainerView.setOnClickListener(null)
                    binding.receiverPresentStateImageView.scaleOnPress(1f)
                } else {
                    binding.receiverGiftActionTextView.text =
                        binding.receiverGiftActionTextView.context.getString(R.string.claim)
                    binding.receiverPresentStateImageView.setImageResource(R.drawable.ic_present_closed)
                    binding.receiverGiftActionTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    binding.receiverGiftContainerView.bindClick {
                        message.messageId?.let { id ->
                            onChatMessageListener.onClaimGift(id)
                        }
                    }
                    binding.receiverPresentStateImageView.scaleOnPress(1.12f)
                }
                myPersonGroup(true)
            }
        } else if (message.isTutorial) {
            binding.otherUserGiphyString.visibility = View.GONE
            // Tutorial rows hide both sides, the present containers and the media views, and show
            // the animated writing indicator.
            otherPersonGroup(true)
            myPersonGroup(true)
            binding.senderPresentContainer.visibility = View.GONE
            binding.receiverPresentContainer.visibility = View.GONE
            binding.otherUserWritingTextViewAnim.visibility = View.VISIBLE
            binding.rewardTextView.visibility = View.GONE
            binding.gifViewCurrentUser.visibility = View.GONE
            binding.gifViewOtherUser.visibility = View.GONE
            binding.imageViewOtherUser.visibility = View.GONE
            binding.imageViewCurrentUser.visibility = View.GONE
            binding.currentUserGiphyString.visibility = View.GONE
        } else {
            // For plain text, own messages show the current user's photo and bubble through
            // myPersonGroup(false), and incoming ones show the other side through
            // otherPersonGroup(false). The formatted text goes into that side's bubble.
            if (UserSessionManager.getUser()?.id == message.senderId) {
                binding.otherUserGiphyString.visibility = View.GONE
                binding.otherUserWritingTextView.visibility = View.GONE
                binding.otherUserWritingTextViewAnim.visibility = View.GONE
                binding.senderPresentContainer.visibility = View.GONE
                binding.receiverPresentContainer.visibility = View.GONE
                otherPersonGroup(true)
                myPersonGroup(false)
                binding.rewardTextView.visibility = View.GONE
                binding.gifViewCurrentUser.visibility = View.GONE
                binding.gifViewOtherUser.visibility = View.GONE
                binding.imageViewOtherUser.visibility = View.GONE
                binding.imageViewCurrentUser.visibility = View.GONE
                binding.currentUserGiphyString.visibility = View.GONE
                binding.myMessageTextView.text = formattedContent
            } else {
                binding.otherUserGiphyString.visibility = View.GONE
                binding.otherUserWritingTextView.visibility = View.GONE
                binding.otherUserWritingTextViewAnim.visibility = View.GONE
                binding.senderPresentContainer.visibility = View.GONE
                binding.receiverPresentContainer.visibility = View.GONE
                otherPersonGroup(false)
                myPersonGroup(true)
                binding.rewardTextView.visibility = View.GONE
                binding.gifViewCurrentUser.visibility = View.GONE
                binding.imageViewOtherUser.visibility = View.GONE
                binding.imageViewCurrentUser.visibility = View.GONE
                binding.currentUserGiphyString.visibility = View.GONE
                binding.gifViewOtherUser.visibility = View.GONE
                // Only incoming text rows make the avatar open the sender's profile. The reset at
                // the start of bind clears this listener on the next bind.
                binding.otherUserPhoto.bindClick {
                    onChatMessageListener.onProfileSelected(message.senderId)
                }
                itemView.context?.let {
                    Glide.with(it)
                        .load(message.senderImage)
                        .placeholder(R.drawable.me)
                        .into(binding.otherUserPhoto)
                }
                binding.otherUserMessageTextView.text = formattedContent
            }
        }
    }

    /**
     * Shows or hides the current user's photo and text bubble together: true hides both and false
     * shows both. Branches that need the photo without the bubble set the two views separately
     * instead.
     */
    fun myPersonGroup(shouldHide: Boolean) {
        if (shouldHide) {
            binding.myPhoto.visibility = View.GONE
            binding.myMessageTextView.visibility = View.GONE
        } else {
            binding.myPhoto.visibility = View.VISIBLE
            binding.myMessageTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Works like myPersonGroup for the other user's avatar and text bubble. Passing false also
     * makes otherUserMessageTextView visible, so the incoming GIF branch hides the bubble right
     * after calling it.
     */
    fun otherPersonGroup(shouldHide: Boolean) {
        if (shouldHide) {
            binding.otherUserPhoto.visibility = View.GONE
            binding.otherUserMessageTextView.visibility = View.GONE
        } else {
            binding.otherUserPhoto.visibility = View.VISIBLE
            binding.otherUserMessageTextView.visibility = View.VISIBLE
        }
    }
}
