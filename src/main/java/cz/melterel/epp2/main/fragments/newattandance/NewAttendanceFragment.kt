/*
 * Drives the screen for entering an attendance record: arrival and departure date and time, a
 * comment for each, a work place, a work type, a template spinner and a button leading to the
 * template screen. All input is mirrored into the activity-scoped view model's inputDataHolder, so
 * onResume and the inputChange observer can rebuild the views from it after pickers, navigation or
 * template changes. The date and time pickers report back through onDateSet and onTimeSet, which
 * update the holder and the views and then run checkTime to enable or disable sending. On send,
 * the request body is built from what the views currently show and handed to the view model, whose
 * observed LiveData drive dialogs, toasts, the progress bar and navigating back on success.
 */
package cz.melterel.epp2.main.fragments.newattandance

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cz.melterel.epp2.R
import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.databinding.FragmentNewAttendanceBinding
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.network.request.AttendanceRequestBody
import cz.melterel.epp2.utils.createInfoDialog
import cz.melterel.epp2.utils.extensions.createSpinnerAdapter
import cz.melterel.epp2.utils.extensions.dateInDDMMYYYYFormat
import cz.melterel.epp2.utils.extensions.timeFormat
import cz.melterel.epp2.utils.extensions.toDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements TimeSetCallback and DateSetCallback so the picker dialogs it opens can ask it for
 * their starting value through getTime and getDate and report the chosen one through onTimeSet and
 * onDateSet.
 */
class NewAttendanceFragment: Fragment(), TimeSetCallback, DateSetCallback {
    private var _binding: FragmentNewAttendanceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!
    /**
     * Obtained through the activity's ViewModelProvider, so the same instance, with its holders
     * and controllers, is shared with other fragments of that activity, such as the template
     * screen.
     */
    private lateinit var sharedViewModel: MainActivityViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewAttendanceBinding.inflate(inflater, container, false)
        // Must be set before the init calls below, since every one of them reads it.
        sharedViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed and
        // are registered again each time the view is recreated.
        initObservers()
        initButtons()
        initEditTexts()
        initSpinnerListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refills every field from inputDataHolder each time the fragment becomes visible, for
        // example after returning from the template screen, so values survive view recreation.
        fillFields()
    }

    private fun initButtons() {
        binding.btnDisplayTemplateFragment.setOnClickListener {
            this.findNavController().navigate(R.id.action_newAttendanceFragment_to_templateFragment)
        }

        binding.btnSendAttendance.setOnClickListener {
            // internetConnection is read at click time; without a connection nothing is sent and
            // only an info dialog is shown.
            when(sharedViewModel.internetConnection){
                true -> {
                    // The body is taken from the views' current contents, not from
                    // inputDataHolder.
                    val body: AttendanceRequestBody = createAttendanceRequestFromInputs()
                    sharedViewModel.handleAttendanceRequest(body)
                }
                false -> createInfoDialog(requireContext(),"Chyba","Bez připojení k internetu").show()
            }
        }
    }

    private fun initEditTexts() {
        binding.etArrivalComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke copies the full text into the holder so fillFields can restore
                // it; setText in fillFields also fires this watcher, writing the same value back.
                sharedViewModel.inputDataHolder.commentArrival = s.toString()
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.etDepartureComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                sharedViewModel.inputDataHolder.commentDeparture = s.toString()
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun initSpinnerListener() {
        binding.spinnerFillTemplate.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen template index is passed on to the view model; what it applies is
                // decided there.
                sharedViewModel.selectTemplatePosition(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerChooseWorkPlace.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes straight into the current locationTypes list, the list the
                // adapter was built from in initObservers; if that LiveData holds no value, an
                // empty string is stored instead.
                val locationId: String = sharedViewModel.dialsController.locationTypes.value?.get(position)?.id ?: ""

                sharedViewModel.inputDataHolder.idLocation = locationId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spinnerChooseWorktype.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same mapping as for the work place, using the workTypes list the work-type
                // adapter was built from.
                val workTypeId: String = sharedViewModel.dialsController.workTypes.value?.get(position)?.id ?: ""

                sharedViewModel.inputDataHolder.idWorkType = workTypeId
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Copies the holder's date, time and comment strings into the views and maps the stored
     * location and work-type ids back to spinner positions through dialsController. It then
     * installs the four picker buttons' click listeners, replacing any set on an earlier call.
     */
    private fun fillFields() {

        sharedViewModel.inputDataHolder.apply {
            binding.tvArrivalTime.text = arrivalTimeString
            binding.tvArrivalDate.text = arrivalDateString
            binding.tvDepartureTime.text = departureTimeString
            binding.tvDepartureDate.text = departureDateString
            binding.etArrivalComment.setText(commentArrival)
            binding.etDepartureComment.setText(commentDeparture)
            val positionLocation: Int = sharedViewModel.dialsController.findPositionOfLocationById(idLocation)
            val positionWorkType: Int =sharedViewModel.dialsController.findPositionOfWorkTypeById(idWorkType)
            binding.spinnerChooseWorkPlace.setSelection(positionLocation)
            binding.spinnerChooseWorktype.setSelection(positionWorkType)
        }
        binding.btnChooseArrivTime.setOnClickListener {
            // Passes this fragment as the callback and true for arrival; the departure buttons
            // pass false, and onTimeSet and onDateSet use that flag to decide which field to
            // update.
            TimePickerArrivalFragment(this@NewAttendanceFragment, true).show(requireActivity().supportFragmentManager,"TimePicker")
        }
        binding.btnChooseDepartureTime.setOnClickListener {
            TimePickerArrivalFragment(this@NewAttendanceFragment,false).show(requireActivity().supportFragmentManager,"TimePicker")
        }
        binding.btnChooseArrivDate.setOnClickListener {
            DatePickerArrivalFragment(this@NewAttendanceFragment, true).show(requireActivity().supportFragmentManager, "DatePicker")
        }
        binding.btnChooseDepartureDate.setOnClickListener {
            DatePickerArrivalFragment(this@NewAttendanceFragment, false).show(requireActivity().supportFragmentManager, "DatePicker")
        }
    }

    private fun initObservers() {
        sharedViewModel.inputDataHolder.inputChange.observe(viewLifecycleOwner) {
                change ->
            change?.let {
                // Only a true value triggers a refill; false and null are ignored.
                if (it == true){
                    fillFields()
                }
            }
        }
        // Rebuilds the adapter from the location texts whenever the list changes, then reselects
        // the stored id so a new list keeps the user's choice.
        sharedViewModel.dialsController.locationTypes.observe(viewLifecycleOwner) { locations ->
            binding.spinnerChooseWorkPlace.adapter = createSpinnerAdapter(
                locations.map { it.text }
            )
            var locationId: String? = sharedViewModel.inputDataHolder.idLocation

            // No location with the stored id selects position 0, "not selected".
            val position = locations.indexOfFirst{it.id == locationId}.coerceAtLeast(0)
            binding.spinnerChooseWorkPlace.setSelection(position)
        }
        sharedViewModel.dialsController.workTypes.observe(viewLifecycleOwner) { workTypes ->
            binding.spinnerChooseWorktype.adapter = createSpinnerAdapter(
                workTypes.map { it.text }
            )
            // Any negative index from getIndexOfSelectedWorkType, e.g. -1, is raised to 0, the
            // first entry.
            val workTypePosition: Int = sharedViewModel.getIndexOfSelectedWorkType().coerceAtLeast(0)
            binding.spinnerChooseWorktype.setSelection(workTypePosition)
        }
        sharedViewModel.sendUpdateSuccess.observe(viewLifecycleOwner){ sendSuccess ->
            sendSuccess?.let {
                // True means the view model finished sending; the fragment then pops back to the
                // previous destination.
                if (it){
                    Log.i(tag, "Success returning: ")
                    findNavController().navigateUp()
                }
            }
        }

        sharedViewModel.isDownloading.observe(viewLifecycleOwner) {
            isLoading->
            isLoading?.let {
                // Sending is blocked while a download is running, and stays blocked while checkTime
                // shows its error.
                binding.btnSendAttendance.isEnabled = !it && binding.tvError.text.isNullOrEmpty()
                binding.pbLoadingNewAttendance.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        sharedViewModel.toastMsg.observe(viewLifecycleOwner) { toast ->
            if (toast.isNullOrEmpty()) return@observe
            Toast.makeText(requireContext(),toast,Toast.LENGTH_SHORT).show()
        }

        // Any non-empty template name opens a confirmation dialog that names it.
        sharedViewModel.templateController.templateSaved.observe(viewLifecycleOwner) { templateName ->
            if(!templateName.isNullOrEmpty()){

                AlertDialog.Builder(requireContext())
                    .setTitle("Uložení šablony")
                    .setMessage("Šablona $templateName uložena")
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    .show()

            }
        }

        sharedViewModel.templateController.templateSavedError.observe(viewLifecycleOwner) { isError ->
            isError?.let {
                // Only a true flag opens the failure dialog; false and null are ignored.
                if (it) {

                    AlertDialog.Builder(requireContext())
                        .setTitle("Chyba")
                        .setMessage("Uložení šablony se nezdařilo")
                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                        .show()

                }
            }
        }

        sharedViewModel.errMessage.observe(viewLifecycleOwner) { msg ->
            if (msg.isNullOrEmpty()) return@observe
            createInfoDialog(requireContext(),"Chyba",msg).show()
        }

        sharedViewModel.templateController.templates.observe(viewLifecycleOwner){ templatesArray ->
            templatesArray?.let {
                // Null lists are skipped; each new list replaces the template spinner's adapter.
                fillTemplateSpinner(templatesArray)
            }
        }
    }

    private fun fillTemplateSpinner(templates: ArrayList<TemplateEntity>) {
        // Names appear in list order, so a spinner position passed to selectTemplatePosition
        // equals the index in the list last observed.
        binding.spinnerFillTemplate.adapter = createSpinnerAdapter(templates.map { it.templateName })
    }

    /**
     * Arrival and departure are sent as the date text and the time text joined by one space,
     * exactly as the TextViews show them, so their format is whatever dateInDDMMYYYYFormat and
     * timeFormat produced. Both ids come from the spinners' selected positions and are nullable.
     */
    private fun createAttendanceRequestFromInputs(): AttendanceRequestBody {
        val commentDeparture: String = binding.etDepartureComment.text.toString()
        val commentArrival: String = binding.etArrivalComment.text.toString()
        val departureDate: String = binding.tvDepartureDate.text.toString() + " " + binding.tvDepartureTime.text.toString()
        val arrivalDate: String = binding.tvArrivalDate.text.toString() + " " + binding.tvArrivalTime.text.toString()
        val workPlaceId: String? = sharedViewModel.dialsController.getLocIdByPosition(binding.spinnerChooseWorkPlace.selectedItemPosition)
        val workTypeId: String? = sharedViewModel.dialsController.getWorkTypeIdByPosition(binding.spinnerChooseWorktype.selectedItemPosition)

        return AttendanceRequestBody(
            arrival = arrivalDate,
            arrivalcomment = commentArrival,
            departure = departureDate,
            departurecomment = commentDeparture,
            act_type = workTypeId,
            loc = workPlaceId,
        )
    }

    /**
     * Formats the picked day with dateInDDMMYYYYFormat, stores it in the holder so fillFields can
     * restore it, shows it, then checks the order of arrival and departure again.
     */
    override fun onDateSet(calendar: Calendar, isArrival: Boolean) {

        val stringDate: String = calendar.time.dateInDDMMYYYYFormat
        if (isArrival) {
            sharedViewModel.inputDataHolder.arrivalDateString = stringDate
            binding.tvArrivalDate.text = stringDate
        }
        else {
            sharedViewModel.inputDataHolder.departureDateString = stringDate
            binding.tvDepartureDate.text = stringDate
        }
        checkTime()
    }

    /**
     * Show an error and disable the send button when arrival is after departure.*/
    private fun checkTime(){
        // Builds each timestamp the same way createAttendanceRequestFromInputs does, so the check
        // runs on exactly what would be sent.
        val arrivalDateTime = binding.tvArrivalDate.text.toString() + " " + binding.tvArrivalTime.text.toString()
        val arrivalLong = arrivalDateTime.toDate()?.time

        val departureDateTime = binding.tvDepartureDate.text.toString() + " " + binding.tvDepartureTime.text.toString()
        val departLong = departureDateTime.toDate()?.time

        // If either string fails toDate, nothing changes: the earlier error text and button state
        // stay as they were.
        if (arrivalLong != null && departLong != null) {
            // Equal times pass: arrival and departure on the same day at the same minute give
            // arrivalLong == departLong, which clears the error and enables sending.
            if (arrivalLong <= departLong) {
                binding.tvError.text = ""
                binding.btnSendAttendance.isEnabled = true
            }
            else {
                binding.tvError.text = getString(R.string.error_time_arrival_before_departure)
                binding.btnSendAttendance.isEnabled = false
            }
        }
    }

    /**
     * Same flow as onDateSet for the time part, formatted with timeFormat.
     */
    override fun onTimeSet(calendar: Calendar, isArrival: Boolean) {
        if (isArrival) {
            sharedViewModel.inputDataHolder.arrivalTimeString = calendar.time.timeFormat
            binding.tvArrivalTime.text = calendar.time.timeFormat
        }
        else {
            sharedViewModel.inputDataHolder.departureTimeString = calendar.time.timeFormat
            binding.tvDepartureTime.text = calendar.time.timeFormat
        }
        checkTime()
    }

    /**
     * For init time picker, get time from the attendance being modified or create actual time.*/
    override fun getTime(isArrival: Boolean): Calendar {
        // With an attendance being modified, its arrival string is parsed with the pattern
        // dd.MM.yyyy HH:mm:ss; a null parse result falls back to the current time, and with no
        // such attendance or no arrival value a Calendar for now is returned.
        if (isArrival) {
            val dateString: String? = sharedViewModel.attendanceToModifyHolder?.arrival
            dateString?.let { dateString ->
                val df = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
                val date: Date? = df.parse(dateString)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date ?: Date()
                return cal
            } ?: return Calendar.getInstance()
        }
        else {
            // Departure follows the same steps using the departure string of the attendance being
            // modified.
            val departString: String? = sharedViewModel.attendanceToModifyHolder?.departure
            departString?.let { dateString ->
                val df = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
                val date: Date? = df.parse(dateString)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date ?: Date()
                return cal
            } ?: return Calendar.getInstance()
        }
    }

    /**
     * For init date picker, get date from the attendance being modified or create actual date.*/
    override fun getDate(isArrival: Boolean): Calendar {
        // Builds the same Calendar getTime returns for the same flag: the full parsed timestamp of
        // the attendance being modified, or the current time.
        if (isArrival) {
            val dateString: String? = sharedViewModel.attendanceToModifyHolder?.arrival
            dateString?.let { dateString ->
                val df = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
                val date: Date? = df.parse(dateString)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date ?: Date()
                return cal
            } ?: return Calendar.getInstance()

        }
        else {
            val departString: String? = sharedViewModel.attendanceToModifyHolder?.departure
            departString?.let { dateString ->
                val df = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN)
                val date: Date? = df.parse(dateString)
                val cal: Calendar = Calendar.getInstance()
                cal.time = date ?: Date()
                return cal
            } ?: return Calendar.getInstance()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; binding must not be read again
        // until onCreateView inflates a new one.
        _binding = null
    }
}
