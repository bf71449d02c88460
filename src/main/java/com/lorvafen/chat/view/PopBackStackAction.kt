/*
 * Pops the confirmation fragment's parent back stack; used by its decline button.
 */
package com.lorvafen.chat.view

class PopBackStackAction(private val fragment: ChatImageConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
