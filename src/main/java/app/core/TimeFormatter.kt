package app.core

import java.util.Locale

/** Hour and minute as a 24-hour clock label, e.g. 8 and 5 give "08:05". */
object TimeFormatter {
    fun formatTime(hour: Int, minute: Int): String = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
}
