package cz.melterel.epp2.main.fragments.historyattendance

import java.util.Calendar
import java.util.Date

class HistoryAttendanceWeekControlPanel(val callback: Callback) {
    private var weekOffset: Int = 0
    /**
     * weekOffset is declared above, so it is already 0 here.
     */
    private var currentRange: Pair<Date,Date> = getCurrentDateRange()

    fun nextWeek() {
        weekOffset ++;
        update()
        callback.updateWeekRange(currentRange)
    }
    fun previousWeek() {
        weekOffset --;
        update()
        callback.updateWeekRange(currentRange)
    }

    // Monday to Sunday of the week shifted by weekOffset weeks from today
    private fun getCurrentDateRange(): Pair<Date,Date> {
        val today = Calendar.getInstance()
        today.add(Calendar.WEEK_OF_YEAR, weekOffset)
        // DAY_OF_WEEK is 1 for Sunday, so this is 1 (Monday) to 7 (Sunday). On a Wednesday (3),
        // Monday is 2 days back and the end 4 days ahead. Both ends keep the current time of day.
        val currDayOfWeek = (today[Calendar.DAY_OF_WEEK] + 5) % 7 + 1
        val sunday = today.clone() as Calendar
        val monday = today.clone() as Calendar
        sunday.add(Calendar.DATE, 7 - currDayOfWeek)
        monday.add(Calendar.DATE, 1 - currDayOfWeek)
        return Pair(monday.time, sunday.time)
    }

    private fun update() {
        currentRange = getCurrentDateRange()
    }

    /**
     * Notifies the callback while the owner may still be in its constructor.
     */
    init {
        update()
        callback.updateWeekRange(currentRange)
    }

    interface Callback {
        fun updateWeekRange(currentRange: Pair<Date,Date>)
    }
}
