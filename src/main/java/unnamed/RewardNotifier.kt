package unnamed

import android.widget.Toast
import com.lorvafen.R
import com.lorvafen.base.application.BaseApplication

/** Told when a like earned no extra reward: a short notice says so. */
object RewardNotifier {

    fun notifyNoReward() {
        Toast.makeText(BaseApplication.appContext, R.string.no_extra_reward, Toast.LENGTH_SHORT).show()
    }
}
