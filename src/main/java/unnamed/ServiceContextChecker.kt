/*
 * Tells whether a context is a Service.
 */
package unnamed

import android.app.Service
import android.content.Context
import android.view.ContextThemeWrapper

object ServiceContextChecker {
    fun isService(context: Context): Boolean {
        var ctx: Context? = context
        // Only one ContextThemeWrapper layer is looked through; a deeper wrapper is tested as it
        // is.
        if (ctx is ContextThemeWrapper) {
            ctx = ctx.baseContext
        }
        return Service::class.java.isInstance(ctx)
    }
}
