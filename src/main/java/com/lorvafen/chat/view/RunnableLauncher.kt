/*
 * Invokes the block for its side effects, dropping the returned Runnable.
 */
package com.lorvafen.chat.view

class RunnableLauncher(private val block: () -> Runnable) : () -> Unit {
    override fun invoke() {
        block()
    }
}
