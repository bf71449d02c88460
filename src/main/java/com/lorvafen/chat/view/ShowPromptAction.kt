/*
 * Records in local storage that the given prompt was shown; the result argument is unused.
 */
package com.lorvafen.chat.view

import unnamed.ActionResult
import unnamed.LocalStore

class ShowPromptAction(private val prompt: String) : (ActionResult) -> Unit {
    override fun invoke(p1: ActionResult) {
        LocalStore.markPromptShown(prompt)
    }
}
