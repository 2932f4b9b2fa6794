/*
 * Shows today's attendance and links to the other attendance screens. onCreateView inflates the
 * binding, hands the card part to CardAttendanceUIController, gets a fragment-scoped
 * CurrentAttendanceViewModel and the activity-scoped MainActivityViewModel, wires buttons and
 * observers, then starts loading today's data. Observers drive the UI: loaded attendance fills the
 * card, sendDepartureStatus shows the departure button and decides whether navigation warns first,
 * and download and connection state enable or disable the navigation buttons. The shared view
 * model passes state to other screens, such as the attendance to edit and the selected employee,
 * which is cleared on every resume.
 */
package cz.melterel.epp2.main.fragments.current

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import cz.melterel.epp2.R
import cz.melterel.epp2.databinding.FragmentCurrentAttendanceBinding
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.main.fragments.historyattendance.HistoryFragmentUtils
import cz.melterel.epp2.utils.buildLogoutIntent
import cz.melterel.epp2.utils.createInfoDialog
import cz.melterel.epp2.utils.isNetworkConnected

import java.util.Date

/**
 * Fragment for showing overview of today's attendance
 *
 */
class CurrentAttendanceFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentCurrentAttendanceBinding? = null
    private val binding get() = _binding!!

    private lateinit var sharedViewModel: MainActivityViewModel
    private lateinit var viewModel: CurrentAttendanceViewModel

    private lateinit var cardAttendanceUIController: CardAttendanceUIController


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCurrentAttendanceBinding.inflate(inflater, container, false)

        cardAttendanceUIController = CardAttendanceUIController(binding.cardAttendanceParameters)

        // Scoped to this fragment, so it survives configuration changes but is cleared when the
        // fragment is destroyed.
        viewModel = ViewModelProvider(this).get(CurrentAttendanceViewModel::class.java)

        // Scoped to the activity, so other fragments reached from here get this same instance.
        sharedViewModel = ViewModelProvider(
            requireActivity()
        ).get(MainActivityViewModel::class.java)

        initButtons()
        initObservers()

        // Runs on every view creation, so returning to this screen reloads today's attendance.
        viewModel.loadCurrentAttendance()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        Log.i("PERSON_ID", "onResume: deleting personID")
        // Coming back here clears any employee chosen on another screen, so screens opened from
        // here start with no selected employee.
        sharedViewModel.selectedEmployee = null

        // A snapshot taken at each resume, separate from the isConnection LiveData observed below.
        sharedViewModel.internetConnection = isNetworkConnected(requireContext())
    }

    /**
     * Initiates all buttons and defines onClickListeners
     */
    private fun initButtons() {

        binding.btnOverview.setOnClickListener {
            //Warn if the departure has not been entered yet
            if (viewModel.sendDepartureStatus.value == false) {
                findNavController().navigate(R.id.action_currentAttendanceFragment_to_historyAttendanceFragment)
            } else {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())

                alertDialog.setTitle("Upozornění")
                alertDialog.setMessage("Nebyl zadán odchod. Nepůjde přidat záznam po času příchodu")
                // The dialog only warns: OK still navigates, and Zpět just closes it.
                alertDialog.setPositiveButton("OK") { dialog, _ ->
                    findNavController().navigate(R.id.action_currentAttendanceFragment_to_historyAttendanceFragment)
                    dialog.dismiss()
                }
                alertDialog.setNegativeButton("Zpět") { dialog, _ ->
                    dialog.dismiss()
                }
                val alert: AlertDialog = alertDialog.create()
                alert.show()
            }

        }

        binding.btnShowEmpList.setOnClickListener {
            findNavController().navigate(R.id.action_currentAttendanceFragment_to_empListFragment)
        }

        binding.btnMissedDays.setOnClickListener {
            findNavController().navigate(R.id.action_currentAttendanceFragment_to_unfilledDaysFragment)
        }

        binding.btnTodayAttendance.setOnClickListener {

            //Warn if the departure has not been entered yet
            if (viewModel.sendDepartureStatus.value == false) {
                // The attendance for the current date is stored in the shared view model before
                // navigating, so the new-attendance screen can read it from there.
                sharedViewModel.attendanceToModifyHolder =
                    HistoryFragmentUtils.getTodayAttendance(Date())

                findNavController().navigate(R.id.action_currentAttendanceFragment_to_newAttendanceFragment)
            } else {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())

                alertDialog.setTitle("Upozornění")
                alertDialog.setMessage("Nebyl zadán odchod. Nepůjde přidat záznam po času příchodu")
                alertDialog.setPositiveButton("OK") { dialog, _ ->
                    sharedViewModel.attendanceToModifyHolder =
                        HistoryFragmentUtils.getTodayAttendance(Date())
                    findNavController().navigate(R.id.action_currentAttendanceFragment_to_newAttendanceFragment)
                    dialog.dismiss()
                }
                alertDialog.setNegativeButton("Zpět") { dialog, _ ->
                    dialog.dismiss()
                }
                val alert: AlertDialog = alertDialog.create()
                alert.show()
            }
        }

        binding.btnSendDeparture.setOnClickListener {
            //inflating the custom dialog
            val constraintDialogView: View?
            val dialogBuilder: AlertDialog.Builder =
                AlertDialog.Builder(requireContext())
            val inflater: LayoutInflater = requireActivity().layoutInflater
            // Inflated with no parent because the dialog provides its own container; the comment
            // EditText is looked up in this dialog view, not in the fragment layout.
            constraintDialogView = inflater.inflate(R.layout.dialog_departure, null)
            val departureComment: EditText =
                constraintDialogView.findViewById(R.id.et_departure_comment_dialog)
            dialogBuilder.setView(constraintDialogView)
                .setPositiveButton("ODESLAT") { dialog, _ ->
                    viewModel.sendDeparture(departureComment.text.toString())
                    dialog.dismiss()
                }
                .setNegativeButton("ZPĚT") { dialog, _ ->
                    dialog.dismiss()
                }
            val dialog: AlertDialog = dialogBuilder.create()
            dialog.show()
        }
    }

    private fun initObservers() {
        viewModel.currentAttendanceData.observe(viewLifecycleOwner, Observer {
            cardAttendanceUIController.setData(it)
        })
        viewModel.sendDepartureStatus.observe(viewLifecycleOwner, Observer {
            binding.btnSendDeparture.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.errorDepMessage.observe(viewLifecycleOwner, Observer {
            // LiveData delivers its last value again when the view is recreated, so only a
            // non-empty message opens the error dialog; null or empty shows nothing.
            if (it.isNullOrEmpty()) {
                return@Observer
            } else {
                createInfoDialog(requireContext(), "Odeslání odchodu", "Chyba $it").show()
            }
        })
        // A non-empty message means the session must end and leads to the non-cancelable logout
        // dialog.
        viewModel.logOut.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            } else {
                displayLogoutDialog(it)
            }
        })
        sharedViewModel.employees.observe(viewLifecycleOwner, Observer {
            // The employee list button is shown only when the shared employee list has at least
            // one entry.
            binding.btnShowEmpList.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        })

        viewModel.isDownloading.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            } else {
                binding.pbLoading.visibility = if (it) View.VISIBLE else View.GONE

                // Download state re-enables buttons only while connected; offline, a finished
                // download leaves them disabled, as the isConnection observer set them.
                if (sharedViewModel.isConnection.value == true) {
                    binding.btnOverview.isEnabled = !it
                    binding.btnShowEmpList.isEnabled = !it
                    binding.btnTodayAttendance.isEnabled = !it
                    binding.btnMissedDays.isEnabled = !it
                }

            }
        })

        // Null is ignored; otherwise all four navigation buttons follow the connection, so a
        // returning connection enables them even while a download is still running.
        sharedViewModel.isConnection.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            } else {
                binding.btnOverview.isEnabled = it
                binding.btnShowEmpList.isEnabled = it
                binding.btnTodayAttendance.isEnabled = it
                binding.btnMissedDays.isEnabled = it

                if(!it){
                    binding.tvErrorCurrentFragment.text = getString(R.string.internet_connection_lost)
                }else{
                    binding.tvErrorCurrentFragment.text = ""
                }
            }
        })
    }

    private fun displayLogoutDialog(msg: String) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(msg)
        alertDialog.setMessage("Opakujte přihlášení")
        alertDialog.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            logout()
        }
        // Not cancelable, so back or tapping outside cannot dismiss it; OK is the only exit and
        // always leads to logout.
        alertDialog.setCancelable(false)

        val alert: AlertDialog = alertDialog.create()
        alert.show()
    }

    /**
     * Clears the token and navigates user back to login screen
     */
    private fun logout() {
        val intentLogin = buildLogoutIntent(requireContext())
        // clearToken runs before startActivity, so the token is already cleared when the login
        // screen is launched.
        viewModel.clearToken()
        startActivity(intentLogin)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; any later read
        // through binding would throw.
        _binding = null
    }

}
