/*
 * Keeps a LiveData list of attendance templates in step with the repository, running each
 * repository call in a coroutine on the main dispatcher. Construction seeds a default template
 * when the store is empty and then loads the list. Insert and delete reload the list once they
 * succeed, while update does not. Save results are one-shot pulses: each value is set and then
 * reset at once, so only observers active at that moment see it.
 */
package cz.melterel.epp2.main.fragments.newattandance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.melterel.epp2.database.TemplateEntity
import cz.melterel.epp2.database.TemplateEntityDao
import cz.melterel.epp2.database.TemplateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TemplateController(templateDataSource: TemplateEntityDao) {
    private var viewModelJob = Job()
    /**
     * All coroutines started here share viewModelJob as their parent.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val repo = TemplateRepository(templateDataSource)

    private val _templates : MutableLiveData<ArrayList<TemplateEntity>> = MutableLiveData()
    val templates : LiveData<ArrayList<TemplateEntity>> = _templates

    private val _templateSaved = MutableLiveData<String>()
    val templateSaved : LiveData<String> = _templateSaved
    private val _templateSavedError = MutableLiveData<Boolean>()
    val templateSavedError : LiveData<Boolean> = _templateSavedError

    init {
        createDefaultTemplate()
    }

    fun refreshTemplates(){
        loadTemplates()
    }

    private fun loadTemplates(){
        uiScope.launch {
            try {
                // A null result leaves the current list unchanged instead of clearing it.
                val result = repo.getTemplates() ?: return@launch
                _templates.value = ArrayList(result)
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    fun insertTemplate(templateEntity: TemplateEntity) {
        uiScope.launch {
            try {
                repo.insert(templateEntity)
                // loadTemplates starts its own coroutine and is not awaited, so templateSaved can
                // fire before the refreshed list arrives.
                loadTemplates() // for update list of saved templates
                _templateSaved.value = templateEntity.templateName
                // Resetting to an empty string means an observer that attaches later gets ""
                // rather than replaying the saved name, so it should ignore "".
                _templateSaved.value = ""
            } catch (e : Exception) {
                e.printStackTrace()
                _templateSavedError.value = true
                // Reset to false for the same reason, so an error is reported once.
                _templateSavedError.value = false
            }
        }
    }

    fun update(templateEntity: TemplateEntity){
        uiScope.launch {
            try {
                // The list is not reloaded here, so templates keeps showing the old entity until
                // the next refresh.
                repo.update(templateEntity)
            } catch (e : Exception) {
                e.printStackTrace()

            }
        }
    }

    fun deleteTemplate(template: TemplateEntity) {
        uiScope.launch {
            try {
                repo.delete(template)
                loadTemplates() // for update list of saved templates
            } catch (e : Exception) {
                e.printStackTrace()

            }
        }
    }

    private fun createDefaultTemplate() {
        uiScope.launch {
            // A null result counts as empty, so the default template is inserted in that case too.
            val templates = repo.getTemplates() ?: listOf()
            if(templates.isEmpty()){
                val defaultTemplate = TemplateEntity(
                    null, "Nevyplňovat", "", "", "", "", null, null,
                    false, "", "", "08:00:00", "16:00:00"
                )
                repo.insert(defaultTemplate)
            }
            // Runs whether or not a default was inserted, so the first list always arrives through
            // this path.
            loadTemplates()
        }
    }
}
