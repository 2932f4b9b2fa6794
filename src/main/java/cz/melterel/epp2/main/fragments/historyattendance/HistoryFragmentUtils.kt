/*
 * Builds a placeholder Attendance for one day whose two time fields hold that day at 08:00:00 and
 * 16:00:00, each turned into text with fullFormat. Each helper copies the given date into a fresh
 * Calendar and overwrites only the hour, minute and second. The year, month, day and milliseconds
 * stay as they were.
 */
package cz.melterel.epp2.main.fragments.historyattendance

import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.utils.extensions.fullFormat
import java.util.Calendar
import java.util.Date

class HistoryFragmentUtils {
    companion object {
        private fun getToday8AM(today: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = today
            // Milliseconds are not reset, so they carry over from the given date.
            calendar[Calendar.HOUR_OF_DAY] = 8
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            return calendar
        }

        private fun getToday4PM(today: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = today
            calendar[Calendar.HOUR_OF_DAY] = 16
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            return calendar
        }

        fun getTodayAttendance(date: Date): Attendance {
            val a8am = getToday8AM(date).time.fullFormat
            val a4pm = getToday4PM(date).time.fullFormat
            // Only the third and fifth constructor arguments get values; all the others are null.
            return Attendance(null, null, a8am, null, a4pm, null, null)
        }
    }

}
