/*
 * Runs the block and discards the Runnable it returns.
 */
package com.lorvafen.chat.view

class RunnableDelegate(private val block: () -> Runnable) : () -> Unit {
    override fun invoke() {
        block()
    }
}
