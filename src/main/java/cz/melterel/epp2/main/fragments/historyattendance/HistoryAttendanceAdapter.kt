/*
 * Binds attendance entries to rows showing arrival and departure times, location and activity
 * names, and Modify and Delete buttons. Each stored time is split on a space: the second part is
 * shown as the time, and the first part of the departure serves as its date when the entry spans
 * days. Taps on the row, Modify and Delete call detail, modify and delete on the fragment passed
 * in. The two buttons appear only when allowModify is set and the arrival falls in the current
 * month and year.
 */
package cz.melterel.epp2.main.fragments.historyattendance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.R
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.utils.extensions.isOverDay
import cz.melterel.epp2.utils.extensions.toDate
import java.util.Calendar
import java.util.Date

class HistoryAttendanceAdapter(
    val callback: HistoryAttendanceFragment,
    val allowModify: Boolean
): RecyclerView.Adapter<HistoryAttendanceAdapter.ViewHolder>() {


    var dataSet: ArrayList<Attendance> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface Callback{
        fun modify(attendance: Attendance)
        fun detail(attendance: Attendance)
        fun delete(attendance: Attendance)
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val tvArrivalTime: TextView = view.findViewById(R.id.tv_arrival_time_item)
        val tvDepartureTime: TextView = view.findViewById(R.id.tv_departure_time_item)
        val tvWorkType: TextView = view.findViewById(R.id.tv_work_type)
        val tvWorkPlace: TextView = view.findViewById(R.id.tv_work_place)
        val btnModify: Button = view.findViewById(R.id.btnModify)
        val btnDelete: ImageButton = view.findViewById(R.id.btnDelete)
        val tvComment: TextView = view.findViewById(R.id.tv_comment_line)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val historyAttendanceItem = inflater.inflate(R.layout.history_attendance_item, viewGroup, false)
        return ViewHolder(historyAttendanceItem)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataSet[position]
        var arrivalList = emptyList<String>()
        var departureList = emptyList<String>()

        // A null arrival keeps the empty list, which gives a blank time below.
        item.arrival?.split(" ")?.let {
            arrivalList = it
        }

        item.departure?.split(" ")?.let {
            departureList = it
        }

        // Anything else clears the time, so a recycled row shows none of the previous entry's.
        viewHolder.tvArrivalTime.text = if(arrivalList.size == 2) arrivalList[1] else ""


        viewHolder.tvDepartureTime.text = if(departureList.size == 2) departureList[1] else ""

        // Each label falls back to fixed Czech text when the nested object or its name is null.
        viewHolder.tvWorkType.text = item.loc?.name ?: "Pracoviště - Neuvedeno"
        viewHolder.tvWorkPlace.text = item.act_type?.name ?: "Typ činnosti -  Neuvedeno"

        viewHolder.btnModify.setOnClickListener {
            callback.modify(item)
        }

        viewHolder.btnDelete.setOnClickListener {
            callback.delete(item)
        }

        viewHolder.itemView.setOnClickListener{
            callback.detail(item)
        }

        // fill default value for not filled end day
        if(item.departure.isNullOrEmpty()){
            viewHolder.tvDepartureTime.text = "(Ochod nevyplněn)"
        }

        viewHolder.tvComment.visibility = if(item.isOverDay) View.VISIBLE else View.GONE
        // The date line is written only when the departure splits into exactly two parts.
        if(item.isOverDay && departureList.size == 2)
            viewHolder.tvComment.text = "Datum odchodu: ${departureList[0]}"

        // Both buttons use the same condition, so they are shown or hidden together.
        viewHolder.btnDelete.visibility = if(isCurrentMonth(item) && allowModify) View.VISIBLE else View.GONE
        viewHolder.btnModify.visibility = if(isCurrentMonth(item) && allowModify) View.VISIBLE else View.GONE
    }


    private fun isCurrentMonth(attendance: Attendance): Boolean {
        // A null arrival, or a null result from toDate, falls back to now and so counts as the
        // current month.
        val attendanceArrivalDate = attendance.arrival?.toDate()
        val attendanceCal = Calendar.getInstance().apply {
            time = attendanceArrivalDate ?: Date()
        }

        val presentCal = Calendar.getInstance()

        // The year is compared too, so the same month a year earlier fails.
        return presentCal[Calendar.MONTH] == attendanceCal[Calendar.MONTH] &&
            presentCal[Calendar.YEAR] == attendanceCal[Calendar.YEAR]
    }



    override fun getItemCount() = dataSet.size


}
