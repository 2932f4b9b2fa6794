/*
 * Fills a card layout binding from one Attendance. Each text view is set from the attendance, with
 * an empty string for a null value, and the spent-time view is computed by calculateTime.
 */
package cz.melterel.epp2.main.fragments.current

import android.annotation.SuppressLint

import cz.melterel.epp2.databinding.CardLastRecordBinding
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.utils.extensions.calculateTime

/**
 * Class for controlling a card with [attendance] object data
 */

class CardAttendanceUIController(private val cardAttendance: CardLastRecordBinding) {

    /**
     * Sets data to UI
     *
     * @param attendance todays attendance object
     */
    fun setData(attendance: Attendance) {
        fillCardAttendance(attendance)
    }

    @SuppressLint("SetTextI18n")
    private fun fillCardAttendance(attendance: Attendance) {
        cardAttendance.tvArrivTime.text = attendance.arrival ?: ""
        cardAttendance.tvLeaveTime.text = attendance.departure ?: ""
        cardAttendance.tvCommentArrival.text = attendance.arrivalcomment ?: ""
        cardAttendance.tvCommentDeparture.text = attendance.departurecomment ?: ""
        cardAttendance.tvWorkPlaceLocation.text = attendance.loc?.name?: ""
        cardAttendance.tvActivityType.text = attendance.act_type?.name ?: ""
        // Arrival falls back to an empty string, but departure is passed as it is and may be null,
        // so calculateTime handles a day with no departure yet.
        cardAttendance.tvSpendTime.text =
            calculateTime(attendance.arrival ?: "", attendance.departure)
    }

}
