// Stand-in for androidx.browser (not served): a custom-tabs session.
package androidx.browser.customtabs;

public class CustomTabsSession {
}
