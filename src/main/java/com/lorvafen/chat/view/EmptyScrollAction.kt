/*
 * A shared Int callback whose body does nothing at all.
 */
package com.lorvafen.chat.view

object EmptyScrollAction : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
