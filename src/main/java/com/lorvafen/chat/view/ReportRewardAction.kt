/*
 * On an API error, copies the session config's chat reward interval into local storage as a Long;
 * a missing config or interval skips this.
 */
package com.lorvafen.chat.view

import unnamed.ApiError
import unnamed.LocalStore
import unnamed.UserSessionManager

object ReportRewardAction : (ApiError) -> Unit {
    override fun invoke(p1: ApiError) {
        UserSessionManager.instance.getConfig()?.chatRewardTimeInterval?.let {
            LocalStore.setChatRewardTimeInterval(
                it.toLong()
            )
        }
    }
}
