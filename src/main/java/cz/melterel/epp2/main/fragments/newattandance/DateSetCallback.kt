/*
 * Gives a date picker its start date and receives the picked date.
 */
package cz.melterel.epp2.main.fragments.newattandance

import java.util.Calendar

interface DateSetCallback {
    fun getDate(isArrival: Boolean): Calendar?
    fun onDateSet(calendar: Calendar, arrival: Boolean)
}
