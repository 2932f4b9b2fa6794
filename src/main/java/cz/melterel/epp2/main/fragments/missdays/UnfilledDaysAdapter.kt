/*
 * Shows a list of nullable dates as rows of "date - day name" and reports a tapped non-null date
 * through Callback. The owner assigns dataSet, whose setter redraws every row. onBindViewHolder
 * formats each row and attaches its click handler.
 */
package cz.melterel.epp2.main.fragments.missdays

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.R
import cz.melterel.epp2.utils.extensions.dateInFormat
import cz.melterel.epp2.utils.extensions.dayName
import java.util.Date

class UnfilledDaysAdapter(
    val callback: Callback
) : RecyclerView.Adapter<UnfilledDaysAdapter.ViewHolder>() {

    /**
     * Only assigning a new list redraws rows, through notifyDataSetChanged; changing the held list
     * in place triggers no refresh.
     */
    var dataSet: List<Date?> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface Callback {
        fun dateSelect(date: Date)
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvUnfilledDay: TextView = view.findViewById(R.id.tv_unfilled_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unfilled_day, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val date = dataSet[position]
        // A null date renders as " - " with empty text on both sides, and its row ignores taps.
        val day = date?.dayName ?: ""
        val sb = StringBuilder()
        sb.append(date?.dateInFormat ?: "")
            .append(" - ")
            .append(day)

        holder.tvUnfilledDay.text = sb.toString()
        // The listener is replaced on every bind, so a recycled row reports the date of its
        // current position.
        holder.itemView.setOnClickListener {
            if (date != null) {
                callback.dateSelect(date)
            }
        }
    }
}
