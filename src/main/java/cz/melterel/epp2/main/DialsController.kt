package cz.melterel.epp2.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.melterel.epp2.network.EPPRepository
import cz.melterel.epp2.network.response.DataDialResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DialsController(private val eppRepository: EPPRepository) {

    // Coroutines
    private var viewModelJob = Job()
    /**
     * Runs on the main thread, which LiveData.value assignments in downloadDials require.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    // Lists of work types and locations
    private val _workTypes = MutableLiveData<List<DataDialResponse>>()
    val workTypes : LiveData<List<DataDialResponse>>
        get() =_workTypes

    private val _locationTypes = MutableLiveData<List<DataDialResponse>>()
    val locationTypes : LiveData<List<DataDialResponse>>
        get() =_locationTypes

    init {
        // Loading starts on construction, so both lists stay null until it completes.
        downloadDials()
    }

    /**
     * Loads locations and work types, each list starting with a "not selected" entry.
     */
    private fun downloadDials(){
        uiScope.launch {
            // Either call failing leaves both lists unset, because the exception is only printed.
            try {
                val allLocationTypes = eppRepository.getLocations()
                val allWorkTypes = eppRepository.getWorkTypes()

                var listOfLocations = ArrayList<DataDialResponse>()
                var listOfWorkTypes = ArrayList<DataDialResponse>()

                // The six priority ids first when all are present, else the list as it came.
                val allWorkTypesSorted = modifyOrderInList(allWorkTypes)

                // Position 0 is the "not selected" entry; the position lookups below rely on it.
                listOfLocations.add(DataDialResponse("0", "Nevybráno"))
                listOfWorkTypes.add(DataDialResponse("0", "Nevybráno"))

                listOfLocations.addAll(allLocationTypes?.toMutableList() ?: listOf())
                listOfWorkTypes.addAll(allWorkTypesSorted.toMutableList())

                _locationTypes.value = listOfLocations
                _workTypes.value = listOfWorkTypes

            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Moves the PITW, HO, HAD, BT, CTC and DV entries to the front of the list.
     * Returns the list in its own order if any of them is missing.
     */
    private fun modifyOrderInList(types : List<DataDialResponse>?) : List<DataDialResponse> {

        // A null input gives an empty list.
        val mutableTypes = types?.toMutableList() ?: return ArrayList()

        val first = mutableTypes.firstOrNull { it.id == "PITW" } ?: return mutableTypes
        val second = mutableTypes.firstOrNull { it.id == "HO" } ?: return mutableTypes
        val third = mutableTypes.firstOrNull { it.id == "HAD" } ?: return mutableTypes
        val fourth = mutableTypes.firstOrNull { it.id == "BT" } ?: return mutableTypes
        val fifth = mutableTypes.firstOrNull { it.id == "CTC" } ?: return mutableTypes
        val sixth = mutableTypes.firstOrNull { it.id == "DV" } ?: return mutableTypes

        // Drops every element equal to one of the six, duplicates included.
        mutableTypes.removeAll(listOf(first, second, third, fourth, fifth, sixth).toSet())

        // For example, [A, HO, PITW, B, BT, HAD, CTC, DV] becomes [PITW, HO, HAD, BT, CTC, DV, A,
        // B].
        val listToReturn = mutableListOf(first, second, third, fourth, fifth, sixth)
        listToReturn.addAll(mutableTypes)

        return listToReturn
    }

    /**
     * Returns the position of the work type with the given id, or 0 if not found.
     */
    fun findPositionOfWorkTypeById(id:String?) : Int{
        // Before loading, this returns position 0, the "not selected" entry.
        val list = workTypes.value ?: return 0
        val position = list.indexOfFirst { response -> response.id == id }
        // A null or unknown id also maps to "not selected".
        return if (position != -1) position else 0
    }

    /**
     * Returns the position of the location with the given id, or 0 if not found.
     */
    fun findPositionOfLocationById(id:String?) : Int{
        val list = locationTypes.value ?: return 0
        val position = list.indexOfFirst { response -> response.id == id }
        return if (position != -1) position else 0
    }

    /**
     * Returns the location id at the position; null for the "not selected" entry.
     */
    fun getLocIdByPosition(selectedItemPosition: Int) : String? {
        if (selectedItemPosition == 0){
            return null
        }
        // Before loading, this returns an empty string rather than null, and a position past the
        // end throws.
        val list = locationTypes.value ?: return ""
        return list[selectedItemPosition].id
    }

    /**
     * Returns the work type id at the position; null for the "not selected" entry.
     */
    fun getWorkTypeIdByPosition(selectedItemPosition: Int) : String? {
        if (selectedItemPosition == 0){
            return null
        }
        val list = workTypes.value ?: return ""
        return list[selectedItemPosition].id
    }


}
