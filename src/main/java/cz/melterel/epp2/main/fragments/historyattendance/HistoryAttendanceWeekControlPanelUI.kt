/*
 * Wires the week navigation row to the view model. The next and previous buttons step the view
 * model's week panel, which then pushes the new range and a download back through the view model.
 * setRange writes a given range into the label, but nothing in this class calls it.
 */
package cz.melterel.epp2.main.fragments.historyattendance

import cz.melterel.epp2.databinding.HistoryAttendanceControlDatePanelBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAttendanceWeekControlPanelUI(val binding:HistoryAttendanceControlDatePanelBinding,
                                          private val viewModel: HistoryAttendanceViewModel) {

    init {
        initButtons()
    }

    private fun showRange(range: Pair<Date, Date>) {
        // Day and month only: day 3 of month 6 formats as "03. 06.", so a range reads "03. 06. -
        // 09. 06.".
        val dateFormat = SimpleDateFormat("dd. MM.", Locale.GERMAN)
        binding.tvCurrentWeek.text  = StringBuilder(dateFormat.format(range.first))
            .append(" - ")
            .append(dateFormat.format(range.second))
    }

    private fun initButtons() {
        binding.btnNextWeek.setOnClickListener {
            viewModel.weekControlPanel.nextWeek()
        }
        binding.btnPrevWeek.setOnClickListener {
            viewModel.weekControlPanel.previousWeek()
        }
    }

    fun setRange(range: Pair<Date, Date>) {
        showRange(range)
    }
}
