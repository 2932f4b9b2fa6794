/*
 * Formats Date values with fixed German-locale patterns and classifies them against the device's
 * current time: whether they fall in the current month, today or an earlier day, their weekday
 * name and whether they are a holiday. Each day comparison reads YEAR together with MONTH or
 * DAY_OF_YEAR from a Calendar in the default time zone, so the time of day never matters.
 */
package cz.melterel.epp2.utils.extensions

import cz.melterel.epp2.utils.Constants

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

val Date.dateInFormat: String
    get() {
        // Gives day and month separated by a dot and a space, with a trailing dot and no year; a
        // new formatter is built on every call, so no formatter instance is shared between
        // threads.
        val simpleDateFormat = SimpleDateFormat("dd. MM.", Locale.GERMAN)
        return simpleDateFormat.format(this)
    }

val Date.isCurrentMonth: Boolean
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val today = Calendar.getInstance()
        // Both month and year must match, so the same month of last year gives false.
        return today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
            today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
    }

val Date.dayName: String
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 of dayNames is used for
        // Sunday.
        return Constants.dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

/**
 * dateInFormat in dd.MM.yyyy
 */
val Date.dateInDDMMYYYYFormat: String
    get() {
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        return simpleDateFormat.format(this)
    }

/**
 * dateInFormat in dd.MM.yyyy HH:mm:ss
 */
val Date.fullFormat: String
    get() {
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
        return simpleDateFormat.format(this)
    }

fun Date.isSameDay(other: Date): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    cal1.time = this
    cal2.time = other
    // Equal DAY_OF_YEAR and YEAR mean the same calendar day, so 23:59 and 00:01 of the next day
    // are different days.
    val sameDay = cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    val sameYear = cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
    return sameYear && sameDay
}

val Date.isInHistory: Boolean
    get() {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance()
        day.time = this
        val earlierDay = day[Calendar.DAY_OF_YEAR] < today[Calendar.DAY_OF_YEAR]
        val sameYear = day[Calendar.YEAR] == today[Calendar.YEAR]
        // Any earlier year counts as past whatever its day number, so day 300 of last year is past
        // even against day 5 of this year; today itself gives false.
        return day[Calendar.YEAR] < today[Calendar.YEAR] || (sameYear && earlierDay)
    }

val Date.isToday: Boolean
    get() {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance()
        day.time = this
        val sameDay = day[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
        val sameYear = day[Calendar.YEAR] == today[Calendar.YEAR]
        return sameDay && sameYear
    }

val Date.isHoliday: Boolean
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        // Only the holidays of this date's own year are requested, and each one is compared by
        // calendar day, not by exact time.
        val holidays = Constants.getHolidays(calendar[Calendar.YEAR])
        for (d in holidays) {
            if (d.isSameDay(this))
                return true
        }
        return false
    }

val Date.timeFormat: String
    get() {
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.GERMAN)
        return simpleDateFormat.format(this)
    }
