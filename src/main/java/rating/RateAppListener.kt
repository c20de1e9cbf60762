package rating

import com.stepstone.apprating.listener.RatingDialogListener

/** What a screen that shows the rate-app dialog answers: submitted, cancelled or dismissed. */
interface RateAppListener : RatingDialogListener
