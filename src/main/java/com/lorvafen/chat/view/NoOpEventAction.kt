/*
 * A shared callback that accepts user settings and does nothing.
 */
package com.lorvafen.chat.view

import unnamed.UserSettings

object NoOpEventAction : (UserSettings) -> Unit {
    override fun invoke(p1: UserSettings) {
    }
}
