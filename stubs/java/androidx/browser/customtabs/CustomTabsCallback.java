// Stand-in for androidx.browser (not served): callbacks of a custom-tabs session.
package androidx.browser.customtabs;

public class CustomTabsCallback {
}
