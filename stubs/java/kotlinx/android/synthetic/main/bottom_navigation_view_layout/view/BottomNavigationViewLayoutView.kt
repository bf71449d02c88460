// Stands in for Kotlin Android Extensions' synthetic view properties of bottom_navigation_view_layout.
package kotlinx.android.synthetic.main.bottom_navigation_view_layout.view

import android.view.View
import android.widget.ImageView
import com.lorvafen.R

/**
 * Finds views by id; a missing one throws, unlike Kotlin Android Extensions, which gives null.
 */
val View.firstTabImageView: ImageView get() = findViewById<ImageView>(R.id.firstTabImageView)!!
val View.secondTabImageView: ImageView get() = findViewById<ImageView>(R.id.secondTabImageView)!!
val View.thirdTabImageView: ImageView get() = findViewById<ImageView>(R.id.thirdTabImageView)!!
val View.fourthTabImageView: ImageView get() = findViewById<ImageView>(R.id.fourthTabImageView)!!
val View.fifthTabImageView: ImageView get() = findViewById<ImageView>(R.id.fifthTabImageView)!!
val View.bottomShadowView: View get() = findViewById<View>(R.id.bottomShadowView)!!
val View.profileHighlighterView: View get() = findViewById<View>(R.id.profileHighlighterView)!!
