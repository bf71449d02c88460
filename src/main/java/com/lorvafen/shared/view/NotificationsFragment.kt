/*
 * Shows the user's notifications with a horizontal row of filter tabs, and sends taps on a
 * notification to a post, profile or chat screen. When the view is created, it builds five tabs,
 * sets adapters on both RecyclerViews and fetches notifications from SharedViewModel unless it
 * already holds a non-empty list. It keeps the fetched response so that choosing a tab can filter
 * it again without a new request. onTypeSelected clears the other tabs, picks the matching subset
 * from the stored response and switches the empty-state views. The host captured in onAttach
 * decides whether the tutorial overlay appears.
 */
package com.lorvafen.shared.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvafen.R
import com.lorvafen.base.util.managers.NpaLinearLayoutManager
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.NotificationsFragmentBinding
import com.lorvafen.shared.view.bindingAdapters.NotificationTypesAdapter
import com.lorvafen.shared.view.bindingAdapters.NotificationsAdapter
import com.lorvafen.shared.viewModel.SharedViewModel
import unnamed.FeedNotification
import unnamed.NotificationActionListener
import unnamed.NotificationTypeListener
import unnamed.NotificationTypeObject
import unnamed.OnEventsListener
import unnamed.NotificationsBus
import unnamed.NotificationsResponse
import unnamed.TutorialDialog
import unnamed.bindClick

class NotificationsFragment :
    BaseViewModelFragment<SharedViewModel, NotificationsFragmentBinding>(),
    NotificationActionListener, NotificationTypeListener {

    /**
     * The list currently shown. A null or empty value makes onViewCreated fetch again, and every
     * tab change replaces it, so it does not always hold the All list.
     */
    private var notificationList: ArrayList<FeedNotification>? = null
    /**
     * The last response delivered by the view model. Every tab filter reads from it, so before the
     * first delivery each tab gives null and shows the empty state.
     */
    private var notificationsResponse: NotificationsResponse? = null

    private var onEventsListener: OnEventsListener? = null
    var listOfNotificationTypes: ArrayList<NotificationTypeObject> = ArrayList()

    /**
     * The host is kept only if it implements OnEventsListener. Otherwise onEventsListener stays
     * null and the tutorial check in onViewCreated is false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnEventsListener) {
            onEventsListener = context
        }
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): NotificationsFragmentBinding {
        return NotificationsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: positions 0 to 4 are matched by index in onTypeSelected.
        listOfNotificationTypes = arrayListOf(
            NotificationTypeObject(getString(R.string.All), true),
            NotificationTypeObject(getString(R.string.Like), false),
            NotificationTypeObject(getString(R.string.Follow), false),
            NotificationTypeObject(getString(R.string.Comment), false),
            NotificationTypeObject(getString(R.string.Friends), false)
        )

        binding.notificationsRecyclerView.layoutManager =
            NpaLinearLayoutManager(context)
        binding.notificationTypesRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The tab adapter gets the same list instance that onTypeSelected changes, so clearing
        // isSelected there and then calling notifyDataSetChanged redraws these tabs.
        binding.notificationTypesRecyclerView.adapter =
            NotificationTypesAdapter(listOfNotificationTypes, this)

        NotificationsBus.post(false)

        // A null or empty list triggers a fetch; otherwise the full list from the earlier response
        // is shown again, matching the All tab.
        if (notificationList == null || notificationList!!.isEmpty()) {
            // Each delivery stores the response, sets a new adapter showing the All list and
            // records that list as the one shown.
            viewModel.getUserNotifications().observe(viewLifecycleOwner,
                newObserver({
                    notificationsResponse = it
                    binding.notificationsRecyclerView.adapter =
                        NotificationsAdapter(it.all(), this@NotificationsFragment)
                    notificationList = it.all()
                })
            )
        } else {
            // If no response is stored, the list already held is kept and shown again.
            notificationList = notificationsResponse?.all() ?: notificationList
            binding.notificationsRecyclerView.adapter =
                NotificationsAdapter(notificationList!!, this)
        }

        binding.backArrowImageView.bindClick {
            activity?.onBackPressed()
        }

        // The comparison with true treats a missing listener or a null result as no tutorial.
        if (onEventsListener?.isTutorialStarted() == true)
            startTutorial()
    }

    override fun getViewModelClass() = SharedViewModel::class.java

    companion object {
        fun newInstance() = NotificationsFragment()
    }

    override fun onDetailsClicked(notification: FeedNotification) {
        // The third argument is true only when the notification type is "comment".
        // Deep link types other than the three listed are ignored.
        when (notification.deepLinkType) {
            "post" -> fragmentNavigator?.showPost(
                R.id.fullScreenFrame,
                notification.deepLinkId,
                notification.notificationType == "comment",
                false,
                true
            )
            "profile" -> fragmentNavigator?.showUserProfile(
                R.id.fullScreenFrame,
                notification.deepLinkId,
                openMyProfile = true
            )
            "chat" -> {
                // A chat link with no chat object does nothing. Otherwise the chat is set on a
                // ChatViewModel scoped to this fragment before the chat screen opens.
                notification.chat?.let {
                    ViewModelProviders.of(this).get(ChatViewModel::class.java)
                        .businessModule.setCurrentChat(it)

                    fragmentNavigator?.showChat(2131362498, true)
                }
            }
        }
    }

    /**
     * Tabs are matched by their display strings. For example, choosing Like clears All, Follow,
     * Comment and Friends and shows likes(). The chosen tab's own isSelected is not changed here.
     * If two tab strings were equal, the first matching branch would win.
     */
    override fun onTypeSelected(notificationTypeObject: NotificationTypeObject) {
        listOfNotificationTypes.forEach {
            if (it.name != notificationTypeObject.name)
                it.isSelected = false
        }

        if (binding.notificationTypesRecyclerView.adapter != null)
            binding.notificationTypesRecyclerView.adapter!!.notifyDataSetChanged()

        notificationList = when (notificationTypeObject.name) {
            listOfNotificationTypes[0].name -> {
                notificationsResponse?.all()
            }
            listOfNotificationTypes[1].name -> {
                notificationsResponse?.likes()
            }
            listOfNotificationTypes[2].name -> {
                notificationsResponse?.follows()
            }
            listOfNotificationTypes[3].name -> {
                notificationsResponse?.comments()
            }
            listOfNotificationTypes[4].name -> {
                notificationsResponse?.friends()
            }
            else -> {
                notificationsResponse?.all()
            }
        }

        // Empty state: both placeholder views are shown and the list is set to INVISIBLE, so it
        // keeps its space in the layout.
        if (notificationList == null || notificationList!!.isEmpty()) {
            binding.noNotificationsImageView.visibility = View.VISIBLE
            binding.noNotificationTextView.visibility = View.VISIBLE
            binding.notificationsRecyclerView.visibility = View.INVISIBLE
        } else {
            binding.noNotificationsImageView.visibility = View.INVISIBLE
            binding.noNotificationTextView.visibility = View.INVISIBLE
            binding.notificationsRecyclerView.visibility = View.VISIBLE

            // The existing adapter is updated in place rather than replaced. The safe cast skips
            // the update when no NotificationsAdapter has been set yet, for example before the
            // first fetch completes.
            notificationList?.let {
                (binding.notificationsRecyclerView.adapter as? NotificationsAdapter)?.setNotifications(
                    it
                )
            }
        }
    }

    /**
     * Only profile links react to the action button, and they open the same profile screen as
     * onDetailsClicked does.
     */
    override fun onActionButtonClicked(notification: FeedNotification) {
        if (notification.deepLinkType == "profile")
            fragmentNavigator?.showUserProfile(
                R.id.fullScreenFrame,
                notification.deepLinkId,
                openMyProfile = true
            )
    }

    /**
     * Makes the overlay views visible and fades them to full opacity. Pressing continue shows a
     * TutorialDialog whose callback first ends the tutorial on the host and then pops this
     * fragment off the back stack.
     */
    private fun startTutorial() {
        binding.continueButton.visibility = View.VISIBLE
        binding.viewShade.visibility = View.VISIBLE
        binding.notificationExplanationTextView.visibility = View.VISIBLE

        binding.notificationExplanationTextView.animate().alpha(1f)
        binding.viewShade.animate().alpha(1f)
        binding.continueButton.animate().alpha(1f)

        binding.continueButton.setOnClickListener {
            TutorialDialog(context) {
                onEventsListener?.stopTutorial()
                fragmentManager?.popBackStack()
            }.create().show()
        }
    }
}
