package app.core

import java.util.Locale

/** Hour and minute as a 24-hour label: 9, 5 -> "09:05". */
object TimeFormatter {
    fun formatTime(hour: Int, minute: Int): String = String.format(Locale.US, "%02d:%02d", hour, minute)
}
