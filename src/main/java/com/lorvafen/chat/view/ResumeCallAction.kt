/*
 * Resumes the shared ad manager instance and ignores any result.
 */
package com.lorvafen.chat.view

import unnamed.AdManager

object ResumeCallAction : () -> Unit {
    override fun invoke() {
        AdManager.instance.resume()
    }
}
