/*
 * Builds AlertDialogs for attendance records: a delete confirmation that hands the record id to
 * the shared view model, a plain titled message, and a detail card filled from an Attendance.
 * Every function returns the created dialog without showing it, so the caller must call show().
 */
package cz.melterel.epp2.utils

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cz.melterel.epp2.R
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.main.fragments.historyattendance.HistoryAttendanceFragment
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.utils.extensions.calculateTime
import cz.melterel.epp2.utils.extensions.dateInFormat
import cz.melterel.epp2.utils.extensions.toDate

/**
 * If arrival is missing or doesn't parse, the null from the safe-call chain is rendered by the
 * string template as the text "null".
 */
fun createDeleteAttendanceDialog(
    context: Context,
    attendance: Attendance,
    sharedViewModel: MainActivityViewModel
): AlertDialog {
    return AlertDialog.Builder(context)
        .setTitle("Odstranit záznam")
        .setMessage("Odstranit docházku ze dne: ${attendance.arrival?.toDate()?.dateInFormat}")
        .setPositiveButton("Ano") { _, _ ->
            if (attendance._id != null) {
                // Deletion is left to the view model; the dialog does no network work and closes
                // on the button click.
                sharedViewModel.deleteAttendance(attendance._id)
            } else {
                // A record without an id can't be addressed for deletion, so an error dialog is
                // shown instead.
                createInfoDialog(context, "Chyba", "Nepodařilo se odstranit docházku").show()
            }
        }
        .setNegativeButton("Zpět") { dialog, _ -> dialog.dismiss() }
        .create()
}

/**
 * No buttons are set, so the dialog can be closed only through the builder's default cancelable
 * behaviour.
 */
fun createInfoDialog(context: Context, title: String, message: String): AlertDialog {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    return builder.create()
}

/**
 * Takes the fragment rather than a Context because it needs both requireContext(), which throws if
 * the fragment isn't attached, and the fragment's layoutInflater.
 */
fun createDetailDialog(context: HistoryAttendanceFragment, attendance: Attendance): AlertDialog {
    val builder = AlertDialog.Builder(context.requireContext())
    // Inflating with a null parent means layout params on the layout's root are not applied.
    val view = context.layoutInflater.inflate(R.layout.card_last_record, null)
    builder.setView(view)

    val tvArrival: TextView = view.findViewById(R.id.tv_arriv_time)
    val tvDate: TextView = view.findViewById(R.id.textView16)
    val tvDeparture: TextView = view.findViewById(R.id.tv_leave_time)
    val tvArrivalComment: TextView = view.findViewById(R.id.tv_comment_arrival)
    val tvDepartureComment: TextView = view.findViewById(R.id.tv_comment_departure)
    val tvWorkPlaceLocation: TextView = view.findViewById(R.id.tv_work_place_location)
    val tvActType: TextView = view.findViewById(R.id.tv_activity_type)
    val tvSpendTime: TextView = view.findViewById(R.id.tv_spend_time)

    // The view bound as tvDate shows the detail title string, not a date.
    tvDate.text = context.getString(R.string.attendance_detail)
    tvArrival.text = attendance.arrival ?: ""
    tvDeparture.text = attendance.departure ?: ""
    tvArrivalComment.text = attendance.arrivalcomment ?: ""
    tvDepartureComment.text = attendance.departurecomment ?: ""
    tvWorkPlaceLocation.text = attendance.loc?.name ?: ""
    tvActType.text = attendance.act_type?.name ?: ""
    // A missing arrival is passed as an empty string, while departure stays nullable, so
    // calculateTime receives open records that have no departure.
    tvSpendTime.text = calculateTime(attendance.arrival ?: "", attendance.departure)

    builder.setPositiveButton("OK") { dialog, _ ->
        dialog.dismiss()
    }

    return builder.create()
}
