/*
 * Turns an epoch-millisecond timestamp into a label: the localized word for today when it falls on
 * the current day, otherwise a month/day/year date.
 */
package app.core

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

fun formatDateLabel(ts: Long, context: Context): String {
    return when {
        DateUtils.isToday(ts) -> context.getString(R.string.str_today)

        else -> {
            // java.time exists only from API 26, so older devices fall back to SimpleDateFormat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val instant = Instant.ofEpochMilli(ts)
                // The system default zone decides the calendar day, so one timestamp can show
                // different dates in different zones.
                val date = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
                date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
            } else {
                val sdf = SimpleDateFormat("MM/dd/yyy")
                sdf.format(Date(ts))
            }

        }

    }
}
