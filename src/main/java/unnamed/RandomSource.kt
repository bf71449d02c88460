package unnamed

import androidx.fragment.app.FragmentActivity
import com.lorvafen.R
import com.lorvafen.base.application.BaseApplication
import com.lorvafen.offers.view.OffersXpFragment

/**
 * The offers prompt that the trending tab asks for every config.showOffersDialogIndex likes: the
 * offers screen (OffersXpFragment) over the current one; offerCount is how many rows it lists, its
 * header and three offers.
 */
object RandomSource {

    fun show(offerCount: Int) {
        val activity = BaseApplication.activity as? FragmentActivity ?: return
        val tag = OffersXpFragment::class.java.simpleName
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerOverlay, OffersXpFragment(), tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}
