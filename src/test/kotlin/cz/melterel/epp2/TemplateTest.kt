/*
 * Robolectric tests of form templates, each checking both what MainPanelActivity shows and what
 * the template DAO from DatabaseInstance holds afterwards. seed writes straight to the DAO and
 * must run before openTodayForm, so the form reads those rows as left by an earlier run.
 * openTemplates switches to the template list, whose rows are read through rows and names. The
 * assertions expect the default template "Nevyplňovat" to be stored first but left out of that
 * list.
 */
package cz.melterel.epp2

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.epp2.database.DatabaseInstance
import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.main.MainPanelActivity
import cz.melterel.epp2.main.fragments.template.TemplateFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TemplateTest : FormTestBase() {
    /**
     * A getter rather than a stored value, so DatabaseInstance.getInstance(app) is asked again on
     * each use.
     */
    private val dao get() = DatabaseInstance.getInstance(app).templateDataSource
    /**
     * Blocks the test thread until getAll returns; the !! fails the test if the DAO gives null.
     */
    private fun stored() = runBlocking { dao.getAll()!! }

    /** A database left by an earlier run: the default template and the given ones. */
    private fun seed(vararg names: String) = runBlocking {
        // Inserted before any named template, so the assertions can expect it as stored()[0] and
        // seeded names from index 1.
        dao.insert(TemplateEntity(null, "Nevyplňovat", "", "", "", "", null, null, false, "", "", "08:00:00", "16:00:00"))
        // Every seeded name gets the same fields; the second test expects 13:00:00 to 21:30:00,
        // the comments "Start" and "Konec", and the codes DV and OVA shown as "Dovolená" and
        // "Ostrava".
        for (name in names) dao.insert(TemplateEntity(null, name, "", "", "OVA", "DV", null, null, false,
            "Start", "Konec", "13:00:00", "21:30:00"))
    }

    private fun MainPanelActivity.openTemplates(): RecyclerView {
        findViewById<View>(R.id.btnDisplayTemplateFragment).performClick()
        // Waits for the fragment switch so that rvTemplate is looked up only once TemplateFragment
        // is current.
        idleUntil { current() is TemplateFragment }
        return findViewById(R.id.rvTemplate)
    }

    private fun RecyclerView.names() = rows().map { it.text(R.id.tv_template_name) }

    @Test
    fun firstRunMakesDefaultTemplateAndSavesFormUnderAName() {
        val main = openTodayForm()
        assertEquals(listOf("Nevyplňovat"), main.spinner(R.id.spinnerFillTemplate).items())
        assertEquals(listOf("Nevyplňovat"), stored().map { it.templateName })
        main.pickTime(R.id.btn_choose_arriv_time, 7, 15)
        main.findViewById<EditText>(R.id.et_arrival_comment).setText("Ranní směna")
        main.spinner(R.id.spinner_choose_worktype).setSelection(2)
        main.spinner(R.id.spinner_choose_workPlace).setSelection(2)

        val rv = main.openTemplates()
        assertEquals(0, rv.adapter!!.itemCount)
        main.findViewById<View>(R.id.btnConfirmNewTemplate).performClick()
        // An empty name only opens this dialog; the later lists show that nothing was saved by the
        // first click.
        assertEquals("Jméno nevyplněno", dialogMessage())
        latestDialog().dismiss()
        main.findViewById<EditText>(R.id.etNewTemplateName).setText("Ranní")
        main.findViewById<View>(R.id.btnConfirmNewTemplate).performClick()

        main.awaitForm()
        // The spinner is refilled after the save has finished, so the test waits until it holds
        // the new name.
        idleUntil { main.spinner(R.id.spinnerFillTemplate).adapter.count == 2 }
        assertEquals(listOf("Nevyplňovat", "Ranní"), main.spinner(R.id.spinnerFillTemplate).items())
        val saved = stored()
        assertEquals(listOf("Nevyplňovat", "Ranní"), saved.map { it.templateName })
        // Only hours and minutes are fixed, since the seconds of a picked time are not asserted.
        assertTrue(saved[1].arrivalTime, saved[1].arrivalTime.matches(Regex("07:15:\\d\\d")))
        assertEquals(listOf("16:00:00", "HO", "BRN", "Ranní směna"),
            listOf(saved[1].departureTime, saved[1].idAct, saved[1].idLoc, saved[1].commentArrival))
    }

    @Test
    fun pickingTemplateFillsFormAndOverwriteStoresTheForm() {
        seed("Odpolední")
        val main = openTodayForm()
        main.spinner(R.id.spinnerFillTemplate).setSelection(1)
        idleFor(50)
        assertEquals(listOf(today, "13:00:00", today, "21:30:00", "Start", "Konec"),
            listOf(R.id.tv_arrival_date, R.id.tv_arrival_time, R.id.tv_departure_date, R.id.tv_departure_time,
                R.id.et_arrival_comment, R.id.et_departure_comment).map { main.text(it) })
        assertEquals("Dovolená", main.spinner(R.id.spinner_choose_worktype).selectedItem)
        assertEquals("Ostrava", main.spinner(R.id.spinner_choose_workPlace).selectedItem)

        main.findViewById<EditText>(R.id.et_arrival_comment).setText("Upraveno")
        main.pickTime(R.id.btn_choose_departure_time, 22, 15)
        val rv = main.openTemplates()
        val overwrite = main.findViewById<TextView>(R.id.btnOverwrite)
        // Overwrite stays disabled until a row is picked; row 0 is "Odpolední" because the default
        // template is not listed.
        assertFalse(overwrite.isEnabled)
        rv.rows()[0].performClick()
        assertEquals("Přepsat šablonu Odpolední", overwrite.text.toString())
        overwrite.performClick()
        // The write finishes later, so the test polls storage; the fields not edited keep the
        // template's values, as the next assertions check.
        idleUntil { stored()[1].commentArrival == "Upraveno" }
        val t = stored()[1]
        assertTrue(t.departureTime!!, t.departureTime!!.matches(Regex("22:15:\\d\\d")))
        assertEquals(listOf("Odpolední", "13:00:00", "DV", "OVA"), listOf(t.templateName, t.arrivalTime, t.idAct, t.idLoc))
    }

    @Test
    fun renamesAndDeletesTemplates() {
        seed("Ranní", "Odpolední")
        val rv = openTodayForm().openTemplates()
        assertEquals(listOf("Ranní", "Odpolední"), rv.names())

        rv.rows()[0].findViewById<View>(R.id.btnRenameTemplate).performClick()
        val rename = latestDialog() as AlertDialog
        val name = rename.findViewById<EditText>(R.id.etUpdateTeplateName)!!
        assertEquals("Ranní", name.text.toString())
        name.setText("Denní")
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The rename keeps the row in place in storage, between the default template and
        // "Odpolední".
        idleUntil { stored().map { it.templateName } == listOf("Nevyplňovat", "Denní", "Odpolední") }
        assertEquals(listOf("Denní", "Odpolední"), rv.names())

        rv.rows()[1].findViewById<View>(R.id.btnDeleteTemplate).performClick()
        assertEquals("Přejete si odstranit šablonu: Odpolední", dialogMessage())
        val ask = latestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs main-looper tasks one at a time, stopping as soon as the dialog closes, so the
        // count below is read before any later queued work runs.
        while (ask.isShowing) shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(1, rv.adapter!!.itemCount) // at once, before the list is read again
        idleUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("Denní"), rv.names())
        assertEquals(listOf("Nevyplňovat", "Denní"), stored().map { it.templateName })
    }
}
