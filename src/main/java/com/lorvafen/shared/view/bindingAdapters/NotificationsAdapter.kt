/*
 * Lists feed notifications in a RecyclerView, with one row layout per item. setNotifications swaps
 * the list and rebinds every row. Each bind fills the date and a formatted body, then shows one of
 * three optional views depending on the notification type. Taps on the row and on its action
 * button go to a NotificationActionListener.
 */
package com.lorvafen.shared.view.bindingAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.NotificationViewBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.FeedNotification
import unnamed.NotificationActionListener
import unnamed.MessageTextFormatter
import unnamed.SpanFormatter
import unnamed.bindClick

class NotificationsAdapter(
    private var notifications: List<FeedNotification>,
    private val listener: NotificationActionListener
) : RecyclerView.Adapter<BaseViewHolder<in FeedNotification>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FeedNotification> {
        val binding = DataBindingUtil.inflate<NotificationViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.notification_view,
            parent,
            false
        )

        return NotificationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in FeedNotification>, position: Int) {
        holder.bind(notifications[position], position)
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all visible rows are rebound
     * and no per-item change is computed.
     */
    fun setNotifications(notificationsPassed: List<FeedNotification>) {
        notifications = notificationsPassed
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notifications.size
    }


    class NotificationViewHolder(
        private val binding: NotificationViewBinding,
        private val listener: NotificationActionListener
    ) : BaseViewHolder<FeedNotification>(binding) {


        override fun bind(data: FeedNotification, position: Int) {

            binding.notification = data
            // data.date is turned into a Long and read as milliseconds since the epoch, the unit
            // Date(Long) takes.
            val date = Date(data.date.toLong())
            // The output is the full weekday name in the device locale, followed by day/month/year
            // and 24-hour hours:minutes. A new formatter is built on each bind.
            val format = SimpleDateFormat("EEEE dd/MM/yyyy HH:mm", Locale.getDefault())
            val formattedDate = format.format(date)
            binding.notificationDateTextView.text = formattedDate

            var finalNotificationString = data.body

            // Only chat deep links pass the body through MessageTextFormatter with the chat id,
            // which is null when data.chat is null. Other types show the raw body.
            if (data.deepLinkType == "chat") {
                finalNotificationString =
                    MessageTextFormatter.format(data.body, data.chat?.chatId)
                        .toString()
                if (finalNotificationString == null) finalNotificationString = ""
            }

            binding.notificationBodyTextView.text = SpanFormatter.instance.format(
                finalNotificationString,
                itemView.context.resources.getColor(android.R.color.black)
            )
            // All three optional views are hidden first because holders are reused. INVISIBLE
            // keeps their space, so the row height does not change with the type.
            binding.notificationActionButton.visibility = View.INVISIBLE
            binding.postImageView.visibility = View.INVISIBLE
            binding.coinsEarnedTextView.visibility = View.INVISIBLE
            // "friends", and any type without a branch here, leave all three views hidden.
            when (data.notificationType) {
                "friends" -> if (data.notificationType == "friends") {
                }

                "follow" -> {
                    binding.notificationActionButton.visibility = View.VISIBLE
                    binding.notificationActionButton.text =
                        itemView.context?.getString(R.string.follow_back)
                }

                "like" -> {
                    binding.coinsEarnedTextView.visibility = View.VISIBLE
                    // Prefixes the coin value with a plus sign, so a value of 5 shows as "+5".
                    binding.coinsEarnedTextView.text = "+${data.coinValue}"
                }

                "comment" -> {
                    binding.postImageView.visibility = View.VISIBLE
                    Glide.with(itemView.context).load(data.postPhoto)
                        .into(binding.postImageView)
                }
            }
            // A tap anywhere on the row reports onDetailsClicked. The action button has its own
            // listener, which reports onActionButtonClicked.
            binding.rootConstraintLayout.bindClick {
                listener.onDetailsClicked(data)
            }

            binding.notificationActionButton.bindClick {
                listener.onActionButtonClicked(data)
            }
        }
    }


}
