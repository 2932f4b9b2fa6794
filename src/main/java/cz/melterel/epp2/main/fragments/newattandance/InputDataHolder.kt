/*
 * Holds an attendance form's date and time strings, comments and ids. They are filled either from
 * a server Attendance or from a saved template. Both fill methods set inputChange to true and then
 * to false. Active observers thus get a one-shot signal to reread the fields, and the stored value
 * ends as false.
 */
package cz.melterel.epp2.main.fragments.newattandance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.utils.extensions.dateInDDMMYYYYFormat
import cz.melterel.epp2.utils.extensions.timeFormat
import java.text.SimpleDateFormat
import java.util.Locale

class InputDataHolder {

    private val _inputChange = MutableLiveData<Boolean>()
    val inputChange: LiveData<Boolean> = _inputChange

    var arrivalDateString: String? = null
    var arrivalTimeString: String? = null
    var departureDateString: String? = null
    var departureTimeString: String? = null
    var commentArrival: String? = null
    var commentDeparture: String? = null
    var idWorkType: String? = null
    var idLocation: String? = null

    fun setAttendance(attendance: Attendance?) {

        // A null arrival keeps the previous arrival strings, while the comments and ids below are
        // overwritten even with null.
        attendance?.arrival?.let {
            // Expects text such as "dd.MM.yyyy HH:mm:ss"; text that does not parse makes
            // SimpleDateFormat.parse throw ParseException.
            val arrivalDate = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).parse(it)
            arrivalDateString = arrivalDate?.dateInDDMMYYYYFormat ?: ""
            arrivalTimeString = arrivalDate?.timeFormat ?: ""
        }

        attendance?.departure?.let {
            val departureDate = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMAN).parse(it)
            departureDateString = departureDate?.dateInDDMMYYYYFormat ?: ""
            departureTimeString = departureDate?.timeFormat ?: ""
        }

        commentArrival = attendance?.arrivalcomment
        commentDeparture = attendance?.departurecomment

        idWorkType = attendance?.act_type?.id
        idLocation = attendance?.loc?.id

        // Both values are set through setValue, so this must run on the main thread.
        _inputChange.value = true
        _inputChange.value = false
    }

    fun setTemplate(template: TemplateEntity) {

        // Only non-empty template values overwrite fields, so blank entries keep the current ones;
        // the date strings are never changed here.
        if (!template.departureTime.isNullOrEmpty()) {
            departureTimeString = template.departureTime
        }

        // arrivalTime, idAct and idLoc are checked with isNotEmpty, which needs a non-null
        // receiver, unlike departureTime and the comments.
        if (template.arrivalTime.isNotEmpty()) {
            arrivalTimeString = template.arrivalTime
        }

        if (template.idAct.isNotEmpty()) {
            idWorkType = template.idAct
        }

        if (template.idLoc.isNotEmpty()) {
            idLocation = template.idLoc
        }
        if (!template.commentArrival.isNullOrEmpty()) {
            commentArrival = template.commentArrival ?: ""
        }

        if (!template.commentDeparture.isNullOrEmpty()) {
            commentDeparture = template.commentDeparture ?: ""
        }

        _inputChange.value = true
        _inputChange.value = false

    }
}
