/*
 * Converts dates and durations to epoch milliseconds in the default time zone. Day bounds come
 * from a Calendar set to the date. The duration helpers chain down to seconds, and the today,
 * tomorrow and yesterday properties are recomputed on each read.
 */
package app.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

public fun Date.startOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time.time
}

public fun Date.endOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    // The last millisecond of the local day, so the range from startOfDay to this value covers the
    // whole date.
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time.time
}

public fun Long.formatDateTime(): String {
    // A zero timestamp gives an empty string rather than the epoch date.
    if (this == 0L) return ""
    // hh is the 12-hour clock, followed by the AM/PM marker.
    val formatter = SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.getDefault())
    return formatter.format(this)
}

public fun Int.daysToMillis(): Long {
    return hoursToMillis() * 24
}

public fun Int.hoursToMillis(): Long {
    return minutesToMillis() * 60
}

public fun Int.minutesToMillis(): Long {
    return secondsToMillis() * 60
}

public fun Int.secondsToMillis(): Long {
    // The Long literal widens before multiplying; 1.daysToMillis() is 1000 × 60 × 60 × 24 =
    // 86,400,000.
    return this * 1000L
}

public fun Long.isDifferentYear(): Boolean {
    val c = Calendar.getInstance()
    c.timeInMillis = this
    return c[Calendar.YEAR] != Calendar.getInstance().get(Calendar.YEAR)
}

public val startOfToday
    get() = Calendar.getInstance().time.startOfDay()

public val startOfTomorrow
    get() = startOfToday + 1.daysToMillis()

public val startOfYesterday
    get() = startOfToday - 1.daysToMillis()
