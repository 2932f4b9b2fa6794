/*
 * Holds Czech calendar data: month and weekday names, plus the Czech public holidays. The holidays
 * are built from fixed day-month prefixes and a per-year table of Easter dates. getHolidays
 * combines both sources into Date objects for a given year, dropping any entry that doesn't parse.
 */
package cz.melterel.epp2.utils

import cz.melterel.epp2.utils.extensions.toDateFromDDMMYYYY
import java.util.Date

class Constants {

    companion object {
        /**
         * January is at index 0 and December at index 11.
         */
        val monthNames = arrayOf(
            "Leden",
            "Únor",
            "Březen ",
            "Duben",
            "Květen",
            "Červen ",
            "Červenec ",
            "Srpen ",
            "Září ",
            "Říjen ",
            "Listopad ",
            "Prosinec",

            )

        /**
         * Sunday is at index 0 and Saturday at index 6.
         */
        val dayNames = arrayOf(
            "Neděle",
            "Pondělí",
            "Úterý",
            "Středa ",
            "Čtvrtek",
            "Pátek",
            "Sobota"
        )

        /**
         * The prefixes carry no year. getHolidays appends one, so "28.10." with 2024 becomes
         * "28.10.2024", which is then parsed as DD.MM.YYYY.
         */
        val holidayDates = listOf(
            "01.01.", // Nový rok
            "01.05.", // svátek práce
            "08.05.", // den vítězství
            "05.07.", // Den slovanských věrozvěstů Cyrila a Metoděje
            "06.07.", // Den upálení mistra Jana Husa
            "28.09.", // den české státnosti
            "28.10.", // Den vzniku samostatného československého státu
            "17.11.", // den boje za svobodu a demokracii
            "24.12.", // Štědrý den
            "25.12.", // 1. svátek vánoční
            "26.12."  // 2. svátek vánoční
        )

        /**
         * Fixed dates are added first and Easter dates after, so the list is not in calendar
         * order. For years outside 2022–2025 it holds at most the eleven fixed dates.
         */
        fun getHolidays(year: Int): ArrayList<Date> {
            val holidays: ArrayList<Date> = arrayListOf()
            for (day in holidayDates) {
                (day + year.toString()).toDateFromDDMMYYYY()?.let { holidays.add(it) }
            }
            for (day in getEastersHoliday(year)) {
                day?.let { holidays.add(it) }
            }
            return holidays
        }

        /**
         * Returns Good Friday and Easter Monday from a hard-coded table, so only 2022 to 2025
         * yield dates and any other year gives an empty list. The entries are nullable because the
         * parse result may be null.
         */
        fun getEastersHoliday(year: Int): List<Date?> {
            return when (year) { //    Velký pátek a Velikonoční pondělí
                2022 -> listOf(
                    "15.04.2022".toDateFromDDMMYYYY(),
                    "18.04.2022".toDateFromDDMMYYYY()
                )
                2023 -> listOf(
                    "07.04.2023".toDateFromDDMMYYYY(),
                    "10.04.2023".toDateFromDDMMYYYY()
                )
                2024 -> listOf(
                    "29.03.2024".toDateFromDDMMYYYY(),
                    "01.04.2024".toDateFromDDMMYYYY(),
                )
                2025 -> listOf(
                    "18.04.2025".toDateFromDDMMYYYY(),
                    "21.04.2025".toDateFromDDMMYYYY(),
                )
                else -> emptyList()
            }
        }
    }
}
