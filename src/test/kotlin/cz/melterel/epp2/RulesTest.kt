/*
 * Checks the rules behind the screens directly, without driving activities. These are error codes
 * turned into exceptions, and the order and position lookups of the work-type and location dials.
 * They also include unfilled-day detection, month and holiday checks, the time-spent text, how
 * InputDataHolder merges a record with a template, the Monday-to-Sunday week panel, and
 * TemplateRepository's failure handling. Most tests build the class directly and check its output;
 * the dials test logs in through LoginRepository to get a token for EPPRepository.
 */
package cz.melterel.epp2

import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.database.TemplateEntityDao
import cz.melterel.epp2.database.TemplateRepository
import cz.melterel.epp2.login.LoginRepository
import cz.melterel.epp2.main.DialsController
import cz.melterel.epp2.main.MainActivityViewModel
import cz.melterel.epp2.main.fragments.historyattendance.HistoryAttendanceWeekControlPanel
import cz.melterel.epp2.main.fragments.newattandance.InputDataHolder
import cz.melterel.epp2.network.AuthenticationFailedException
import cz.melterel.epp2.network.BadRequestException
import cz.melterel.epp2.network.EPPRepository
import cz.melterel.epp2.network.ErrorException
import cz.melterel.epp2.network.UnSupportMethodException
import cz.melterel.epp2.network.UnauthorizedException
import cz.melterel.epp2.network.request.UserLoginRequestBody
import cz.melterel.epp2.network.response.ActType
import cz.melterel.epp2.network.response.Attendance
import cz.melterel.epp2.network.response.Loc
import cz.melterel.epp2.network.utils.ErrorCodeChecker
import cz.melterel.epp2.utils.extensions.calculateTime
import cz.melterel.epp2.utils.extensions.fullFormat
import cz.melterel.epp2.utils.extensions.isCurrentMonth
import cz.melterel.epp2.utils.extensions.isHoliday
import cz.melterel.epp2.utils.extensions.isSameDay
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RulesTest : AppTestBase() {

    @Test
    fun errorCodesMapToExceptions() {
        // Each code must throw exactly its class; fail throws an AssertionError, which catch (e:
        // Exception) does not take, so a code that throws nothing fails the test.
        mapOf(1 to UnauthorizedException::class, 2 to AuthenticationFailedException::class,
            3 to BadRequestException::class, 4 to UnSupportMethodException::class, 99 to ErrorException::class
        ).forEach { (code, type) ->
            try {
                ErrorCodeChecker.checkErrorCode(code, "nic")
                fail("code $code")
            } catch (e: Exception) {
                assertEquals(type, e::class)
            }
        }
        // Code 99 gives a message made of a fixed prefix followed by the text passed in.
        try { ErrorCodeChecker.checkErrorCode(99, "nic") } catch (e: Exception) { assertEquals("Chyba: nic", e.message) }
        // Codes 0 and 5 must return without throwing.
        ErrorCodeChecker.checkErrorCode(0, "")
        ErrorCodeChecker.checkErrorCode(5, "")
    }

    @Test
    fun workTypesStartWithNotSelectedThenThePriorityOnesAndPositionsFallBack() {
        val login = runBlocking { LoginRepository(app).login(UserLoginRequestBody("novak", "heslo", "Android")) }
        val dials = DialsController(EPPRepository("token " + login!!.response!!.token))
        // Before the dials have loaded, a lookup gives position 0.
        assertEquals(0, dials.findPositionOfWorkTypeById("HO"))
        idleUntil { dials.workTypes.value != null && dials.locationTypes.value != null }
        // The first seven ids are the placeholder 0 followed by the listed types in a fixed order.
        assertEquals(listOf("0", "PITW", "HO", "HAD", "BT", "CTC", "DV"), dials.workTypes.value!!.take(7).map { it.id })
        assertEquals(4, dials.findPositionOfWorkTypeById("BT"))
        // A null or unknown id falls back to position 0, the placeholder.
        assertEquals(0, dials.findPositionOfWorkTypeById(null))
        assertEquals(0, dials.findPositionOfLocationById("XYZ"))
        // Position 0 is the placeholder and maps to no location id.
        assertNull(dials.getLocIdByPosition(0))
        assertEquals(dials.locationTypes.value!![2].id, dials.getLocIdByPosition(2))
        assertEquals("HAD", dials.getWorkTypeIdByPosition(3))
    }

    @Test
    fun unfilledDaysAreEarlierWeekdaysWithoutRecordOrHoliday() {
        val viewModel = MainActivityViewModel(app)
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        // today itself counts only on the first of the month
        val days = (1..today).filter { it < today || it == 1 }.map { Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, it) } }
            .filter { it[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY && it[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY && !it.time.isHoliday }
            .map { it.time }
        // Only the first eligible day gets a record, so every later eligible day must be reported
        // as unfilled, in order.
        val records = days.take(1).map { Attendance(1, null, it.fullFormat, null, null, null, null) }
        viewModel.filterMonthAttendancesData(records)
        val expected = days.drop(1)
        val unfilled = viewModel.unfilledDays.value!!
        assertEquals(expected.size, unfilled.size)
        // isSameDay compares dates by day, so the times of day taken from Calendar.getInstance do
        // not matter.
        expected.zip(unfilled).forEach { (e, u) -> assertTrue(e.isSameDay(u)) }
    }

    @Test
    fun monthAndHolidayChecksTakeTheDatesOwnYear() {
        // One year back is never the current month, whatever today's month is.
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
        assertTrue(Date().isCurrentMonth)
        assertFalse(lastYear.time.isCurrentMonth)
        lastYear.set(Calendar.MONTH, Calendar.DECEMBER)
        lastYear.set(Calendar.DAY_OF_MONTH, 25)
        // 25 December of last year must still count as a holiday, so the check uses the date's own
        // year.
        assertTrue(lastYear.time.isHoliday)
    }

    @Test
    fun timeSpentCountsDaysHoursMinutesSeconds() {
        // From 16.12 08:00:00 to 17.12 10:30:15 is 1 day, 2 h, 30 min and 15 s.
        assertEquals("1 dní 2 hodin 30 minut 15 sekund", calculateTime("16.12.2026 08:00:00", "17.12.2026 10:30:15"))
        val hourAgo = Date(System.currentTimeMillis() - 3_600_000).fullFormat
        // A null departure measures up to now; seconds are left out of the check.
        assertTrue(calculateTime(hourAgo, null).startsWith("0 dní 1 hodin 0 minut"))
    }

    @Test
    fun templateFillsOnlyWhatItHasAndAttendanceOverwritesIds() {
        val holder = InputDataHolder()
        holder.setAttendance(Attendance(5, ActType("HO", "Home office"), "01.12.2026 07:30:00", "p", "02.12.2026 15:00:00", "o", Loc("PRG", "Praha")))
        holder.setTemplate(TemplateEntity(null, "t", "", "", "", "BT", null, null, false, "", "jinak", "09:00:00", null))
        // The expected values show which template fields win: arrival time, departure comment and
        // work type come from the template, and all else stays from the attendance.
        assertEquals(listOf("01.12.2026", "09:00:00", "02.12.2026", "15:00:00", "p", "jinak", "BT", "PRG"),
            with(holder) { listOf(arrivalDateString, arrivalTimeString, departureDateString, departureTimeString, commentArrival, commentDeparture, idWorkType, idLocation) })
        // An all-null attendance clears the work type and the arrival comment, but the arrival
        // date stays at 01.12.2026, so not every field is overwritten.
        holder.setAttendance(Attendance(null, null, null, null, null, null, null))
        assertEquals(listOf("01.12.2026", null, null), listOf(holder.arrivalDateString, holder.idWorkType, holder.commentArrival))
    }

    @Test
    fun weekRunsMondayToSundayAroundTodayAndMovesByWeeks() {
        val ranges = mutableListOf<Pair<Date, Date>>()
        // The constructor reports the first range through the callback, so ranges has an entry
        // before any move.
        val panel = HistoryAttendanceWeekControlPanel(object : HistoryAttendanceWeekControlPanel.Callback {
            override fun updateWeekRange(currentRange: Pair<Date, Date>) { ranges.add(currentRange) }
        })
        val (monday, sunday) = ranges.last()
        val cal = Calendar.getInstance().apply { time = monday }
        assertEquals(Calendar.MONDAY, cal[Calendar.DAY_OF_WEEK])
        // The first range contains the current moment.
        assertTrue(!monday.after(Date()) && !sunday.before(Date()))
        cal.add(Calendar.DAY_OF_MONTH, 6)
        assertTrue(cal.time.isSameDay(sunday))
        // Each move reports a new range: one step forward and then two back end one week before
        // the start.
        panel.nextWeek()
        cal.add(Calendar.DAY_OF_MONTH, 7)
        assertTrue(cal.time.isSameDay(ranges.last().second))
        panel.previousWeek(); panel.previousWeek()
        cal.add(Calendar.DAY_OF_MONTH, -14)
        assertTrue(cal.time.isSameDay(ranges.last().second))
    }

    @Test
    fun templateRepositoryGivesNullWhenTheQueryFails() = runBlocking {
        // Every DAO method throws, so getTemplates has to return null and insert has to swallow
        // the failure for the test to pass.
        val broken = object : TemplateEntityDao {
            override suspend fun insert(template: TemplateEntity) = throw IllegalStateException()
            override suspend fun delete(template: TemplateEntity) = throw IllegalStateException()
            override suspend fun deleteById(id: Int) = throw IllegalStateException()
            override suspend fun update(attendanceEntity: TemplateEntity) = throw IllegalStateException()
            override suspend fun getAll(): List<TemplateEntity>? = throw IllegalStateException()
            override suspend fun nukeTable() = throw IllegalStateException()
        }
        val repository = TemplateRepository(broken)
        repository.insert(TemplateEntity(null, "t", "", "", "", "", null, null, false, null, null, "", null))
        assertNull(repository.getTemplates())
    }
}
