// Stands in for Kotlin Android Extensions' synthetic view properties of toolbar_layout.
package kotlinx.android.synthetic.main.toolbar_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.lorvafen.R

/**
 * Finds each toolbar view by id on every access; a missing id throws NullPointerException here,
 * whereas Kotlin Android Extensions' synthetic properties return null.
 */
val View.backArrowImageView: ImageView get() = findViewById<ImageView>(R.id.backArrowImageView)!!
val View.coinImageView: ImageView get() = findViewById<ImageView>(R.id.coinImageView)!!
val View.coinsCountTextView: TextView get() = findViewById<TextView>(R.id.coinsCountTextView)!!
val View.likesImageView: ImageView get() = findViewById<ImageView>(R.id.likesImageView)!!
val View.likesCountTextView: TextView get() = findViewById<TextView>(R.id.likesCountTextView)!!
val View.balanceTextView: TextView get() = findViewById<TextView>(R.id.balanceTextView)!!
val View.progressIndicator: ProgressBar get() = findViewById<ProgressBar>(R.id.progressIndicator)!!
val View.progressImageView: ImageView get() = findViewById<ImageView>(R.id.progressImageView)!!
val View.inviteFriendIcon: ImageView get() = findViewById<ImageView>(R.id.inviteFriendIcon)!!
val View.offersImageView: ImageView get() = findViewById<ImageView>(R.id.offersImageView)!!
val View.videoImageView: ImageView get() = findViewById<ImageView>(R.id.videoImageView)!!
val View.topNotElevatedShadowView: View get() = findViewById<View>(R.id.topNotElevatedShadowView)!!
val View.highlighterView: View get() = findViewById<View>(R.id.highlighterView)!!
val View.topShadowView: View get() = findViewById<View>(R.id.topShadowView)!!
