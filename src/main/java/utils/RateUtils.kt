package utils

import com.base.coreapp.ui.BaseActivity

object RateUtils {
    /** Shows the app's rate dialog on the screen, without counting it as an exit. */
    fun rateApp(activity: BaseActivity) {
        activity.showDialogRateApp(false)
    }
}
