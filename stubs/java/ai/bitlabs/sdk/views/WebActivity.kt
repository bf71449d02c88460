// Stand-in for the BitLabs SDK's survey screen (not served): a web view of the URL passed in "bundle-key-params".
package ai.bitlabs.sdk.views

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

/** The page under a bar coloured from the two colours in "bundle-key-color"; no URL, no screen. */
class WebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("bundle-key-params")
        val colors = intent.getIntArrayExtra("bundle-key-color")

        val bar = LinearLayout(this)
        if (colors != null && colors.size >= 2) {
            bar.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        }
        val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar, LinearLayout.LayoutParams(MATCH_PARENT, barHeight))
        root.addView(webView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        setContentView(root)

        if (url.isNullOrBlank()) finish() else webView.loadUrl(url)
    }
}
