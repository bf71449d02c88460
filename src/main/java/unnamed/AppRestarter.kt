package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** Starts the app over from its launch screen, now or after a delay. */
object AppRestarter {

    /**
     * Clears the app's task and opens the launch activity in a new one. The process stays, so
     * session objects keep what they hold.
     */
    fun restart(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
    }

    /**
     * Has the system open the launch activity again after [delayMillis] (default 60 s), whether
     * or not the app is in front then.
     */
    fun scheduleRestart(context: Context, delayMillis: Long = 60000L) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, pendingIntent)
    }
}
