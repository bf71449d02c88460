/*
 * Runs two device checks and reports each through a callback. One fetches the advertising ID info,
 * and the other scans installed packages for one fixed package name. getAdvertisementId switches
 * to the IO dispatcher because the lookup blocks.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.lorvafen.base.application.BaseApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InstallAppCheckManager {

    private val logTag: String = createLogTag()

    suspend fun getAdvertisementId(
        context: Context,
        callback: ResultHandler<AdvertisingIdClient.Info?, Unit>
    ) {
        withContext(Dispatchers.IO) {
            try {
                // The callback runs on an IO dispatcher thread rather than the caller's thread, so
                // UI work inside it must switch threads.
                callback.invoke(AdvertisingIdClient.getAdvertisingIdInfo(context))
            } catch (e: Exception) {
                "Failed to connect to Advertising ID provider.-> " + e.localizedMessage
                // Any exception during the lookup is reported as a null callback rather than
                // rethrown.
                callback.invoke(null)
            }
        }
    }

    // Calls back with true only when the auto clicker app is installed.
    fun checkAppInstalled(callback: ResultHandler<Boolean, Unit>) {
        val packManager = BaseApplication.instance.packageManager
        val applications =
            packManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Stops at the first match, so the false callback fires only after the whole list has been
        // checked.
        for (packageInfo in applications) {
            "Installed package :" + packageInfo.packageName
            if (packageInfo.packageName == "com.appearnings.givvyautoclicker") {
                callback.invoke(true)
                return
            }
        }
        callback.invoke(false)
    }

}
