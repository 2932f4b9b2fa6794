/*
 * Lists the current month's unfilled days, taken from the activity-scoped MainActivityViewModel. A
 * tap stores an attendance for that date in the same view model and navigates to the
 * new-attendance screen. onCreateView gets the shared view model and sets the header. It then
 * builds the adapter before observing, because the observer writes to the adapter. onResume
 * reloads the month's attendances once whenever the shared update flag is set.
 */
package cz.melterel.epp2.main.fragments.missdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.epp2.R
import cz.melterel.epp2.databinding.FragmentUnfilledDaysBinding
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.main.fragments.historyattendance.HistoryFragmentUtils
import cz.melterel.epp2.utils.Constants
import java.util.Calendar
import java.util.Date

class UnfilledDaysFragment : Fragment(), UnfilledDaysAdapter.Callback {
    private var _binding: FragmentUnfilledDaysBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: UnfilledDaysAdapter
    private lateinit var sharedViewModel: MainActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUnfilledDaysBinding.inflate(inflater, container, false)

        // Scoped to the activity, so every fragment of that activity sees the same unfilledDays,
        // update flag and attendanceToModifyHolder.
        sharedViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        binding.tvHeaderUnfilledDays.text = requireContext().getString(R.string.list_of_day, getCurrentMonthString())

        // Must run before initObservers, because the observer assigns to the lateinit adapter.
        initUIComponents()
        initObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (sharedViewModel.update) {
            // The flag is cleared before the reload, so later resumes skip reloading until
            // something sets it again.
            sharedViewModel.update = false
            sharedViewModel.updateMonthAttendances()
        }
    }

    private fun getCurrentMonthString(): String {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January reads index 0 of Constants.monthNames.
        val monthNumber = calendar.get(Calendar.MONTH)
        return Constants.monthNames[monthNumber]
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner so observation ends with the view and is not doubled when the
        // view is recreated; null values are skipped.
        sharedViewModel.unfilledDays.observe(viewLifecycleOwner) { unfilledDays ->
            if (unfilledDays == null) return@observe
            // The adapter receives a copy rather than the list the view model emitted.
            adapter.dataSet = unfilledDays.toMutableList()
        }
    }

    private fun initUIComponents() {
        val layoutManager = LinearLayoutManager(requireContext())
        adapter = UnfilledDaysAdapter(this)

        binding.rvUnfilledItems.layoutManager = layoutManager
        binding.rvUnfilledItems.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)

        binding.rvUnfilledItems.addItemDecoration(dividerItemDecoration)
    }

    override fun dateSelect(date: Date) {
        // The attendance is stored in the shared view model before navigating, so the destination
        // can read it from there.
        sharedViewModel.attendanceToModifyHolder = HistoryFragmentUtils.getTodayAttendance(date)
        findNavController().navigate(R.id.action_unfilledDaysFragment_to_newAttendanceFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
