/*
 * Marks the chat under the given key as dismissed in local storage, then triggers the activity's
 * back press; the result argument is unused.
 */
package com.lorvafen.chat.view

import unnamed.ActionResult
import unnamed.LocalStore

class DismissAndGoBackAction(
    private val key: String,
    private val fragment: ChatFragment
) : (ActionResult) -> Unit {
    override fun invoke(p1: ActionResult) {
        LocalStore.markChatDismissed(key)
        fragment.activity?.onBackPressed()
    }
}
