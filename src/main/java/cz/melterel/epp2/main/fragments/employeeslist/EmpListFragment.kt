/*
 * Shows the employees from the activity-scoped view model as a vertical list with dividers. Typing
 * in the search field narrows the list, and tapping a row stores that employee in the view model
 * and opens the attendance history screen. The binding exists only between onCreateView and
 * onDestroyView. Both init steps run inside onCreateView, after inflation and after the view model
 * is fetched, because they read both.
 */
package cz.melterel.epp2.main.fragments.employeeslist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.epp2.R
import cz.melterel.epp2.databinding.FragmentEmpListBinding
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.network.response.Employee
import java.util.Locale

class EmpListFragment : Fragment(), EmployeesAdapter.Callback {

    private var _binding: FragmentEmpListBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: EmployeesAdapter
    private lateinit var sharedViewModel: MainActivityViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEmpListBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the destination fragment sees the same employees and the
        // employee selected here.
        sharedViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        initUIComponents()
        initObservers()

        return binding.root
    }

    private fun initUIComponents() {
        val layoutManager = LinearLayoutManager(requireContext())
        adapter = EmployeesAdapter(this)
        with(binding.rvEmpList) {
            setLayoutManager(layoutManager)
            setAdapter(this@EmpListFragment.adapter)
            addItemDecoration(DividerItemDecoration(requireContext(), layoutManager.orientation))
        }
    }

    private fun initObservers() {
        // Each new list from the view model replaces the adapter data, filtered by any search text
        // the field holds.
        sharedViewModel.employees.observe(viewLifecycleOwner) {
            // A null list is ignored, so the rows already shown stay in place.
            it ?: return@observe
            val query = binding.etSearchEmployee.text
            // Filtering returns null only when the view model holds no value, and then the
            // unfiltered list is used.
            this.adapter.dataSet = (if (query.isNullOrEmpty()) it else filterEmployee(query) ?: it).toCollection(ArrayList())
        }

        binding.etSearchEmployee.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null means no list has arrived yet, so the rows stay as they are. An empty field
                // matches every employee whose text is non-null.
                val empList = filterEmployee(s)
                empList?.let {
                    adapter.dataSet = empList.toCollection(ArrayList())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun filterEmployee(s: CharSequence?): List<Employee>? {
        // This is a case-insensitive substring match on each employee's text, so query "AB"
        // matches text "xabc". Employees with null text never match.
        return sharedViewModel.employees.value?.filter {
            it.text?.lowercase(Locale.ROOT)?.contains(s.toString().lowercase(Locale.ROOT)) == true
        }
    }

    override fun employeeSelect(employee: Employee) {
        // This is set before navigating so the history screen can read it from the shared view
        // model.
        sharedViewModel.selectedEmployee = employee
        findNavController().navigate(R.id.action_empListFragment_to_historyAttendanceFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the destroyed view hierarchy while the fragment itself may
        // live on.
        _binding = null
    }
}
