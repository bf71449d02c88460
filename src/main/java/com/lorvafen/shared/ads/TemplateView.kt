/*
 * A FrameLayout that inflates a layout chosen by a styleable attribute into itself, then finds the
 * native ad container, headline, body, media and call-to-action views inside it. The
 * attribute-taking constructors read the attributes and inflate. onFinishInflate, which runs after
 * XML inflation, binds the lateinit view fields, so reading them before it runs throws
 * UninitializedPropertyAccessException.
 */
package com.lorvafen.shared.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.lorvafen.R

class TemplateView : FrameLayout {
    private lateinit var nativeAdLayout: NativeAdLayout
    private var layoutId = 0
    private lateinit var headlineView: TextView
    private lateinit var bodyView: TextView
    private lateinit var mediaView: MediaView
    private lateinit var callToActionButton: Button
    var useBackground: Boolean = false

    /**
     * Reads the attributes by index and recycles the TypedArray in finally, so it is released even
     * if a read throws. It then inflates the chosen layout and attaches it to this view.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        try {
            // Index 0: layout to inflate, index 1: background flag
            layoutId = attributes.getResourceId(0, 2131558587)
            useBackground = attributes.getBoolean(1, false)
        } finally {
            attributes.recycle()
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(layoutId, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        nativeAdLayout = findViewById(R.id.native_ad_container)
        headlineView = findViewById(R.id.primary)
        bodyView = findViewById(R.id.body)
        callToActionButton = findViewById(R.id.cta)
        mediaView = findViewById(R.id.media_view)
    }

    /**
     * This constructor skips applyAttributes, so it inflates no layout.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }
}
