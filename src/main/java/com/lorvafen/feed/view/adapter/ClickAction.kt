/*
 * Adapts a lambda returning Unit? into a () -> Unit that runs it and drops the result.
 */
package com.lorvafen.feed.view.adapter

class ClickAction(private val action: () -> Unit?) : () -> Unit{
    override fun invoke() {
        action.invoke()
    }
}
