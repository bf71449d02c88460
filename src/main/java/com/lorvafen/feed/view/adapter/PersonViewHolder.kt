/*
 * Binds one person row. It sets the person on the data binding and loads their photo. Unless the
 * person is the session's user, it also sets up a follow button whose look follows the person's
 * isFollowing flag. A row tap reports the user id to the listener. A follow-button tap asks the
 * listener to follow or unfollow; the callback then restyles the button and flips isFollowing on
 * the Person itself, so the next bind and the next tap see the new state.
 */
package com.lorvafen.feed.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.PersonViewHolderBinding
import unnamed.ImageUrlTracker
import unnamed.UserActionListener
import unnamed.Person
import unnamed.UserSessionManager

class PersonViewHolder(private val binding: PersonViewHolderBinding,
                       private val onReceivedLikeListener: UserActionListener,
                       private val isUserOwner: Boolean,
                       private val isForUsersLikes: Boolean) : BaseViewHolder<Person>(binding) {

    override fun bind(`object`: Person, position: Int) {
        binding.setPerson(`object`)
        itemView.context?.let { context ->
            Glide.with(context).load(`object`.photo).placeholder(2131231933).into(binding.ownerPhoto)
            `object`.photo?.let { ImageUrlTracker.track(it) }
        }

        // For the person whose id matches UserSessionManager.user's id, the button is hidden and
        // both listeners are cleared, so a recycled row does not keep another person's handlers.
        if (`object`.userId == UserSessionManager.user?.id) {
            binding.followButton.visibility = View.GONE
            binding.root.setOnClickListener(null)
            binding.followButton.setOnClickListener(null)
        } else {
            binding.followButton.visibility = View.VISIBLE
            if (`object`.isFollowing) {
                binding.followButton.text =
                    itemView.context.resources.getString(2132017162)
                binding.followButton.isClickable = false
                binding.followButton.setTextColor(binding.followButton.context.resources.getColor(2131100598))
                binding.followButton.setBackgroundResource(2131232011)
            } else {
                // The not-following text depends on isForUsersLikes; the unfollow callback below
                // repeats the same choice.
                if (!isForUsersLikes) {
                    binding.followButton.text =
                        itemView.context.resources.getString(2132017161)
                } else {
                    binding.followButton.text =
                        itemView.context.resources.getString(2132017655)
                }

                binding.followButton.isClickable = true
                binding.followButton.setTextColor(binding.followButton.context.resources.getColor(android.R.color.white))
                binding.followButton.setBackgroundResource(2131231796)
            }

            binding.root.setOnClickListener { onReceivedLikeListener.onUserSelected(`object`.userId) }
            // This overrides the VISIBLE set above: the button shows only when isUserOwner is
            // true, though its style and listener are still set.
            if (isUserOwner) {
                binding.followButton.visibility = View.VISIBLE

            } else {
                binding.followButton.visibility = View.GONE
            }
            binding.followButton.setOnClickListener {
                // isFollowing is read at tap time, not at bind time. After a follow callback sets
                // it to true, the next tap on the same row takes the unfollow branch.
                if (!`object`.isFollowing) {
                    onReceivedLikeListener.onFollow(`object`.userId) {
                        binding.followButton.text =
                            itemView.context.resources.getString(2132017162)
                        binding.followButton.setTextColor(binding.followButton.context.resources.getColor(2131100598))
                        binding.followButton.setBackgroundResource(2131232011)
                        `object`.isFollowing = true
                    }
                } else {
                    // onUnfollow takes the photo URL, so when photo is null the tap sends no
                    // request.
                    `object`.photo?.let { imageUrl ->
                        onReceivedLikeListener.onUnfollow(
                            `object`.userId,
                            `object`.username,
                            imageUrl
                        ) {
                            if (!isForUsersLikes) {
                                binding.followButton.text =
                                    itemView.context.resources.getString(2132017161)

                            } else {
                                binding.followButton.text =
                                    itemView.context.resources.getString(2132017655)
                            }
                            binding.followButton.setTextColor(binding.followButton.context.resources.getColor(android.R.color.white))
                            binding.followButton.setBackgroundResource(2131231796)
                            `object`.isFollowing = false
                        }
                    }
                }
            }
        }
    }
}
