/*
 * Builds a three-option segmented selector from an inflated layout, filling the left, center and
 * right labels from XML attributes. Taps on the labels drive all selection. Each click listener
 * compares the tapped label with `mode` and passes the new label and the previous one (or null if
 * nothing was chosen) to CoinAnimator.switchSelectedTab. It then calls selectOption, which stores
 * the new mode and notifies the listener. The public selectLeft, selectCenter and selectRight
 * methods go through performClick, so code-driven selection takes the same path as a tap, and the
 * text getters read back whichever label `mode` names.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.R
import unnamed.CoinAnimator
import unnamed.OnOptionSelectedListener
import unnamed.SelectedOption

class SeparatedTripleTextSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Starts as NONE. Because it is a public var, assigning it directly changes what the text
     * getters return without calling the animator or the listener.
     */
    var mode = SelectedOption.NONE
    /**
     * Stays null until setSelectedListener is called; selections made before then update `mode`
     * with no callback.
     */
    private var onSelectedListener: OnOptionSelectedListener? = null

    init {
        View.inflate(context, R.layout.layout_separated_triple_text_segment, this)
        // Styleable indices: 0 = center text, 1 = left text, 2 = right text
        with(context.obtainStyledAttributes(attrs, R.styleable.SeparatedTripleTextSegment)) {
            try {
                findViewById<GivvyTextView>(R.id.leftOptionTextView).text = getString(1)
                findViewById<GivvyTextView>(R.id.rightOptionTextView).text = getString(2)
                findViewById<GivvyTextView>(R.id.centerOptionTextView).text = getString(0)
            } finally {
                // Inside finally, so the TypedArray is released even if a view lookup or label
                // assignment throws.
                recycle()
            }
        }
        // Runs after inflation because the click listeners are attached to views from the inflated
        // layout.
        init()
    }

    private fun init() {
        // Each listener returns early when its label is already selected, so a repeated tap
        // neither animates nor fires a callback. For example, with mode CENTER a tap here calls
        // switchSelectedTab(left, center), sets mode to LEFT and calls onLeftSelected.
        findViewById<GivvyTextView>(R.id.leftOptionTextView).setOnClickListener {
            when (mode) {
                SelectedOption.LEFT -> return@setOnClickListener
                SelectedOption.CENTER -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.leftOptionTextView),
                        findViewById(R.id.centerOptionTextView)
                    )
                    selectOption(SelectedOption.LEFT)
                }
                SelectedOption.RIGHT -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.leftOptionTextView),
                        findViewById(R.id.rightOptionTextView)
                    )
                    selectOption(SelectedOption.LEFT)
                }
                // With no prior selection there is no previous label, so null is passed as the
                // second view.
                SelectedOption.NONE -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.leftOptionTextView),
                        null
                    )
                    selectOption(SelectedOption.LEFT)
                }
            }
        }
        // Mirrors the left listener with the center label as the new selection.
        findViewById<GivvyTextView>(R.id.centerOptionTextView).setOnClickListener {
            when (mode) {
                SelectedOption.CENTER -> return@setOnClickListener
                SelectedOption.RIGHT -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.centerOptionTextView),
                        findViewById(R.id.rightOptionTextView)
                    )
                    selectOption(SelectedOption.CENTER)
                }
                SelectedOption.LEFT -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.centerOptionTextView),
                        findViewById(R.id.leftOptionTextView)
                    )
                    selectOption(SelectedOption.CENTER)
                }
                SelectedOption.NONE -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.centerOptionTextView),
                        null
                    )
                    selectOption(SelectedOption.CENTER)
                }
            }
        }
        // Mirrors the left listener with the right label as the new selection.
        findViewById<GivvyTextView>(R.id.rightOptionTextView).setOnClickListener {
            when (mode) {
                SelectedOption.RIGHT -> return@setOnClickListener
                SelectedOption.LEFT -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.rightOptionTextView),
                        findViewById(R.id.leftOptionTextView)
                    )
                    selectOption(SelectedOption.RIGHT)
                }
                SelectedOption.CENTER -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.rightOptionTextView),
                        findViewById(R.id.centerOptionTextView)
                    )
                    selectOption(SelectedOption.RIGHT)
                }
                SelectedOption.NONE -> {
                    CoinAnimator.switchSelectedTab(
                        findViewById(R.id.rightOptionTextView),
                        null
                    )
                    selectOption(SelectedOption.RIGHT)
                }
            }
        }
    }

    /**
     * The mode is stored before the listener is called, so a callback that reads `mode` or
     * getSelectedOptionTextAsString already sees the new choice. Passing NONE falls to the else
     * branch and notifies no one.
     */
    private fun selectOption(mode: SelectedOption) {
        this.mode = mode
        when (this.mode) {
            SelectedOption.LEFT -> onSelectedListener?.onLeftSelected()
            SelectedOption.CENTER -> onSelectedListener?.onCenterSelected()
            SelectedOption.RIGHT -> onSelectedListener?.onRightSelected()
            else -> {}
        }
    }

    /**
     * Goes through performClick so it shares the tap path; calling it while LEFT is already
     * selected does nothing.
     */
    fun selectLeft() {
        findViewById<GivvyTextView>(R.id.leftOptionTextView).performClick()
    }

    fun selectCenter() {
        findViewById<GivvyTextView>(R.id.centerOptionTextView).performClick()
    }

    fun selectRight() {
        findViewById<GivvyTextView>(R.id.rightOptionTextView).performClick()
    }

    /**
     * Unlike selectLeft, this skips the mode check: it always animates with a null previous view
     * and fires onLeftSelected, even when LEFT is already selected.
     */
    fun animateSelectionOnInitialOption() {
        CoinAnimator.switchSelectedTab(
            findViewById(R.id.leftOptionTextView),
            null
        )
        selectOption(SelectedOption.LEFT)
    }

    fun setSelectedListener(onSelectedListener: OnOptionSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    /**
     * Reads the label's current text each time, so later changes to a label show up here. NONE
     * yields an empty string.
     */
    fun getSelectedOptionTextAsString(): String {
        return when (mode) {
            SelectedOption.LEFT -> findViewById<GivvyTextView>(R.id.leftOptionTextView).text.toString()
            SelectedOption.CENTER -> findViewById<GivvyTextView>(R.id.centerOptionTextView).text.toString()
            SelectedOption.RIGHT -> findViewById<GivvyTextView>(R.id.rightOptionTextView).text.toString()
            SelectedOption.NONE -> ""
        }
    }

    /**
     * Builds a new Editable from a copy of the selected text on every call, so editing the result
     * does not change the label.
     */
    fun getSelectedOptionTextAsEditable(): Editable {
        return Editable.Factory.getInstance().newEditable(getSelectedOptionTextAsString())
    }
}
