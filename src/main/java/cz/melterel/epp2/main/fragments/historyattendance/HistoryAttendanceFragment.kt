/*
 * Shows one week of attendance records as seven day cards, Monday to Sunday, each holding its own
 * list of that day's records. When the view model's current week changes, each card's root view
 * gets its date as a tag and its header shows that date; when the attendance list arrives, it is
 * split across the cards by those tags and each header is colored. setAttendances casts every tag
 * to Date, so it needs fillDaysDates to have run first. The activity-scoped MainActivityViewModel
 * carries the selected employee, the record to edit, and the update and refresh flags between this
 * screen and the edit screen.
 */
package cz.melterel.epp2.main.fragments.historyattendance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.epp2.R
import cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding
import cz.melterel.epp2.databinding.HistoryAttendanceFragmentBinding
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.utils.createDeleteAttendanceDialog
import cz.melterel.epp2.utils.createDetailDialog
import cz.melterel.epp2.utils.createInfoDialog
import cz.melterel.epp2.utils.extensions.dateInFormat
import cz.melterel.epp2.utils.extensions.isInHistory
import cz.melterel.epp2.utils.extensions.isSameDay
import cz.melterel.epp2.utils.extensions.isToday
import cz.melterel.epp2.utils.extensions.setModifyButtonVisibility
import cz.melterel.epp2.utils.extensions.setVisibilityByCurrentMonth
import cz.melterel.epp2.utils.extensions.toDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements the adapter callback so that every day card's adapter sends modify, delete and detail
 * taps back to this fragment.
 */
class HistoryAttendanceFragment : Fragment(),
    HistoryAttendanceAdapter.Callback {

    private lateinit var viewModel: HistoryAttendanceViewModel
    private lateinit var sharedViewModel: MainActivityViewModel
    private lateinit var weekControlPanel: HistoryAttendanceWeekControlPanelUI
    private var _binding: HistoryAttendanceFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, since _binding is null outside that span
     * and the !! would throw.
     */
    private val binding get() = _binding!!
    /**
     * The seven day bindings in Monday to Sunday order. initDays fills the list, and onDestroyView
     * empties it so a rebuilt view does not add a second set.
     */
    private val daysListItems = arrayListOf<HistoryAttendanceDayItemBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        _binding = HistoryAttendanceFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so week and download state live as long as the fragment and are
        // not shared.
        viewModel = ViewModelProvider(this).get(HistoryAttendanceViewModel::class.java)
        // Scoped to the activity, so this instance is the same one other fragments of that
        // activity read and write.
        sharedViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // A null selectedEmployee means the user's own history. A non-null value means another
        // employee's history, and modify buttons are then hidden.
        viewModel.employeeHolder = sharedViewModel.selectedEmployee
        // The panel and this fragment share one view model, so week changes made in the panel
        // reach the currentWeek observer below.
        weekControlPanel = HistoryAttendanceWeekControlPanelUI(binding.historyControlPanel, viewModel)
        // Must run before initButtons, which loops over daysListItems; if the order were swapped
        // the list would be empty and no day button would get a listener.
        initDays(binding)
        initObserver()
        initButtons()
        Log.i("HistoryAttendanceFrag", "onCreateView: called")
        // Cleared each time the view is built; the day buttons and modify set it again just before
        // they navigate.
        sharedViewModel.attendanceToModifyHolder = null
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before update is called, so one request from another screen causes one
        // reload.
        if (sharedViewModel.update) {
            sharedViewModel.update = false
            viewModel.update()
        }
    }

    /**
     * Gives each day card's button a listener that opens the edit screen for that day.
     */
    private fun initButtons() {
        for (b in daysListItems) {
            b.imageButton.setOnClickListener {
                // The tag is read at click time, not when the listener is set, so the button
                // follows whichever week is shown.
                val date = b.root.tag as Date

                // set the day's attendance to helper in shared view model, so it could be edited
                // in NewAttendanceFragment
                sharedViewModel.attendanceToModifyHolder =
                    HistoryFragmentUtils.getTodayAttendance(date)

                findNavController().navigate(R.id.action_historyAttendanceFragment_to_newAttendanceFragment)
            }
        }
    }

    private fun initObserver() {
        // value.first is used as the Monday of the week, and the whole value goes to the panel as
        // its range. Null values are ignored.
        viewModel.currentWeek.observe(viewLifecycleOwner, { value ->
            value ?: return@observe

            weekControlPanel.setRange(value)
            fillDaysDates(binding, value.first)
        })

        // Fills the seven cards. A null list is skipped, which leaves the cards as they were.
        viewModel.getAttendances.observe(viewLifecycleOwner, {
            it ?: return@observe

            setAttendances(it)
        })

        viewModel.isDownloading.observe(viewLifecycleOwner, {
            it ?: return@observe

            if (it) binding.pbHistoryLoading.visibility = View.VISIBLE
            else binding.pbHistoryLoading.visibility = View.GONE
        })

        viewModel.employee.observe(viewLifecycleOwner, {
            // Both null and an empty name hide the label, so no blank line is left at the top.
            if (it == null || it.isEmpty()) binding.tvEmployeeNameHistoryFrag.visibility = View.GONE
            else {
                binding.tvEmployeeNameHistoryFrag.visibility = View.VISIBLE
                binding.tvEmployeeNameHistoryFrag.text = it
            }
        })

        // Only a true value reloads; false and null do nothing.
        sharedViewModel.refreshHistoryList.observe(viewLifecycleOwner, {
            it ?: return@observe
            if (it) viewModel.update()
        })

        sharedViewModel.errMessage.observe(viewLifecycleOwner, {
            // Null and empty messages are skipped, so no empty dialog appears.
            if(it.isNullOrEmpty()) return@observe

            createInfoDialog(requireContext(), "Chyba", it).show()
        })
    }

    /**
     * Scans the whole list once per day and gives each day's adapter only the records whose
     * arrival falls on that card's tag date. For example, if two records arrive on Tuesday and one
     * on Friday, Tuesday gets two, Friday one and the other five get empty lists. Each cast
     * assumes the adapter set in initDays.
     */
    private fun setAttendances(attendanceList: List<Attendance>) {
        val mondayDate = binding.itemDayMonday.root.tag as Date
        val tuesdayDate = binding.itemDayTuesday.root.tag as Date
        val wednesdayDate = binding.itemDayWednesday.root.tag as Date
        val thursdayDate = binding.itemDayThursday.root.tag as Date
        val fridayDate = binding.itemDayFriday.root.tag as Date
        val saturdayDate = binding.itemDaySaturday.root.tag as Date
        val sundayDate = binding.itemDaySunday.root.tag as Date

        binding.itemDayMonday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    mondayDate,
                    attendanceList
                )
            )
        }
        binding.itemDayTuesday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    tuesdayDate,
                    attendanceList
                )
            )
        }
        binding.itemDayWednesday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    wednesdayDate,
                    attendanceList
                )
            )
        }
        binding.itemDayThursday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    thursdayDate,
                    attendanceList
                )
            )
        }
        binding.itemDayFriday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    fridayDate,
                    attendanceList
                )
            )
        }
        binding.itemDaySaturday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    saturdayDate,
                    attendanceList
                )
            )
        }
        binding.itemDaySunday.recyclerView.adapter.let {
            (it as HistoryAttendanceAdapter).dataSet = (
                getListWithDate(
                    sundayDate,
                    attendanceList
                )
            )
        }


        (binding.itemDayMonday.recyclerView.adapter as HistoryAttendanceAdapter).let {
            // This pass reads back the lists just assigned, so it has to run after all seven
            // assignments above.
            colorItemDay(
                binding.itemDayMonday.root,
                it.dataSet
            )
        }
        (binding.itemDayTuesday.recyclerView.adapter  as HistoryAttendanceAdapter).let {
            colorItemDay(
                binding.itemDayTuesday.root,
                it.dataSet
            )
        }
        (binding.itemDayWednesday.recyclerView.adapter  as HistoryAttendanceAdapter).let {
            colorItemDay(
                binding.itemDayWednesday.root,
                it.dataSet
            )
        }
        (binding.itemDayThursday.recyclerView.adapter  as HistoryAttendanceAdapter).let {
            colorItemDay(
                binding.itemDayThursday.root,
                it.dataSet
            )
        }
        (binding.itemDayFriday.recyclerView.adapter  as HistoryAttendanceAdapter).let {
            colorItemDay(
                binding.itemDayFriday.root,
                it.dataSet
            )
        }
        (binding.itemDaySaturday.recyclerView.adapter  as HistoryAttendanceAdapter).let {
            colorItemDay(
                binding.itemDaySaturday.root,
                it.dataSet
            )
        }
        (binding.itemDaySunday.recyclerView.adapter  as HistoryAttendanceAdapter).let {
            colorItemDay(
                binding.itemDaySunday.root,
                it.dataSet
            )
        }
    }

    /**
     * Decision order is: a past day with no records gets the unfilled color, and a past day with
     * records gets ok. Today gets the today color when empty and ok otherwise. Any other date is
     * made transparent. isInHistory is checked before isToday, so a date that matched both would
     * take a history color. The transparent branch is needed because the cards are reused across
     * weeks and would otherwise keep the color from the previous week.
     */
    private fun colorItemDay(root: View, dataSet: ArrayList<Attendance>) {
        val date = root.tag as Date

        // notify if no work record for any day. Notify by color day item header
        if (dataSet.isEmpty() && date.isInHistory) // if no records for that day than color it
            root.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorHistoryUnfilled
                )
            )
        else if (dataSet.isNotEmpty() && date.isInHistory) // if there is a record than it is okay
            root.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.colorHistoryOk
                )
            )
        else if (date.isToday) { // If today than color it by today's color
            if (dataSet.isEmpty())
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.colorToday
                    )
                )
            else
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.colorHistoryOk
                    )
                )
        } else root.setBackgroundColor(
            ContextCompat.getColor(
                root.context,
                android.R.color.transparent
            )
        )
    }

    /**
     * Keeps the input order and keeps duplicates. Records with a null arrival, or one that toDate
     * turns into null, never match any day.
     */
    private fun getListWithDate(date: Date, listOfAttendance: List<Attendance>): ArrayList<Attendance> {
        val out = arrayListOf<Attendance>()
        listOfAttendance.forEach {
            // keep only attendances whose arrival falls on the given day
            val arrivalDate = it.arrival?.toDate()
            if (arrivalDate != null && date.isSameDay(arrivalDate)) out.add(it)
        }
        return out
    }

    /**
     * Sets the day names, then collects the seven bindings in week order for the loops elsewhere
     * in this class.
     */
    private fun initDays(binding: HistoryAttendanceFragmentBinding) {
        binding.itemDayMonday.tvDayNameItemHeader.text = getString(R.string.day_in_week_1)
        binding.itemDayTuesday.tvDayNameItemHeader.text = getString(R.string.day_in_week_2)
        binding.itemDayWednesday.tvDayNameItemHeader.text = getString(R.string.day_in_week_3)
        binding.itemDayThursday.tvDayNameItemHeader.text = getString(R.string.day_in_week_4)
        binding.itemDayFriday.tvDayNameItemHeader.text = getString(R.string.day_in_week_5)
        binding.itemDaySaturday.tvDayNameItemHeader.text = getString(R.string.day_in_week_6)
        binding.itemDaySunday.tvDayNameItemHeader.text = getString(R.string.day_in_week_7)

        daysListItems.add(binding.itemDayMonday)
        daysListItems.add(binding.itemDayTuesday)
        daysListItems.add(binding.itemDayWednesday)
        daysListItems.add(binding.itemDayThursday)
        daysListItems.add(binding.itemDayFriday)
        daysListItems.add(binding.itemDaySaturday)
        daysListItems.add(binding.itemDaySunday)

        for (b in daysListItems) {
            // Each card gets its own layout manager because a RecyclerView layout manager can only
            // be attached to one RecyclerView.
            b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The second argument is true only for the user's own history, which is when
            // selectedEmployee is null.
            b.recyclerView.adapter = HistoryAttendanceAdapter(
                this, sharedViewModel.selectedEmployee == null
            )
        }
    }

    /**
     * Steps a Calendar forward one day at a time from mondayDate, keeping the time of day. getTime
     * returns a new Date on each call, so each tag is its own object. DAY_OF_YEAR addition carries
     * over month and year ends; for example, a Monday on the 30th of a 30-day month gives a
     * Tuesday on the 1st of the next month.
     */
    private fun fillDaysDates(binding: HistoryAttendanceFragmentBinding, mondayDate: Date) {
        val c = Calendar.getInstance()
        c.time = mondayDate
        val mon = c.time
        c.add(Calendar.DAY_OF_YEAR, 1)
        val tue = c.time
        c.add(Calendar.DAY_OF_YEAR, 1)
        val wed = c.time
        c.add(Calendar.DAY_OF_YEAR, 1)
        val thu = c.time
        c.add(Calendar.DAY_OF_YEAR, 1)
        val fri = c.time
        c.add(Calendar.DAY_OF_YEAR, 1)
        val sat = c.time
        c.add(Calendar.DAY_OF_YEAR, 1)
        val sun = c.time

        // These tags are the only record of each card's date. setAttendances, colorItemDay and the
        // day buttons all read them.
        binding.itemDayMonday.root.tag = mon
        binding.itemDayTuesday.root.tag = tue
        binding.itemDayWednesday.root.tag = wed
        binding.itemDayThursday.root.tag = thu
        binding.itemDayFriday.root.tag = fri
        binding.itemDaySaturday.root.tag = sat
        binding.itemDaySunday.root.tag = sun

        binding.itemDayMonday.tvItemHeaderDate.text = mon.dateInFormat
        binding.itemDayTuesday.tvItemHeaderDate.text = tue.dateInFormat
        binding.itemDayWednesday.tvItemHeaderDate.text = wed.dateInFormat
        binding.itemDayThursday.tvItemHeaderDate.text = thu.dateInFormat
        binding.itemDayFriday.tvItemHeaderDate.text = fri.dateInFormat
        binding.itemDaySaturday.tvItemHeaderDate.text = sat.dateInFormat
        binding.itemDaySunday.tvItemHeaderDate.text = sun.dateInFormat

        // If helper is employee's history than set visibility of buttons to gone
        // If helper is my history than set visibility of buttons per day
        if (sharedViewModel.selectedEmployee == null) {
            // The blanket true comes first and setVisibilityByCurrentMonth runs after it, so the
            // per-day result is what stays.
            for (i in daysListItems) {
                i.setModifyButtonVisibility(true)
            }
            for (i in daysListItems) {
                i.setVisibilityByCurrentMonth()
            }
        } else {
            // When viewing another employee, every day's modify button is turned off and the month
            // check is skipped.
            for (i in daysListItems) i.setModifyButtonVisibility(false)
        }
    }

    ///////////////////////////////////////
    /////////////// CALLBACK //////////////
    ///////////////////////////////////////

    override fun modify(attendance: Attendance) {
        // The edit screen gets the record through the shared view model, so it must be stored
        // before navigating.
        sharedViewModel.attendanceToModifyHolder = attendance
        findNavController().navigate(R.id.action_historyAttendanceFragment_to_newAttendanceFragment)
    }

    override fun delete(attendance: Attendance) {
        // show the delete dialog for that attendance
        createDeleteAttendanceDialog(requireContext(), attendance, sharedViewModel).show()
    }

    override fun detail(attendance: Attendance) {
        // show details
        createDetailDialog(this, attendance).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment, which can outlive its view, holds no destroyed views; the next
        // view fills daysListItems again in initDays.
        _binding = null
        daysListItems.clear()
    }
}
