// Stand-in for androidx.browser (not served), which Amplify's Cognito auth plugin needs to configure: no browser offers custom tabs here.
package androidx.browser.customtabs;

import android.content.Context;
import java.util.List;

/** A custom-tabs service client; no service is ever found, so none binds. */
public class CustomTabsClient {
    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        return false;
    }

    public static String getPackageName(Context context, List<String> packages) {
        return null;
    }

    public boolean warmup(long flags) {
        return false;
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return null;
    }
}
