package cz.melterel.epp2.main.fragments.newattandance

import java.util.Calendar

interface TimeSetCallback {
    fun onTimeSet(calendar: Calendar, arrival: Boolean) // arrival tells whether the time is arrival or leave
    /**
     * Null makes the picker open at the current time.
     */
    fun getTime(isArrival: Boolean): Calendar?
}
