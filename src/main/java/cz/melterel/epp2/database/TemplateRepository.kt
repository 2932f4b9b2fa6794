/*
 * Wraps the DAO so no call throws: each operation catches any Exception and logs its message under
 * the AttendDatabase tag instead.
 */
package cz.melterel.epp2.database

import android.util.Log

class TemplateRepository(private val dataSource: TemplateEntityDao) {

    // add one template to the database
    suspend fun insert(templateEntity: TemplateEntity){
        logInfo("Inserting attendance entity: $templateEntity")
        // A failed insert, such as a duplicate id, is only logged, so callers see it as success.
        try {
            dataSource.insert(templateEntity)
        } catch (e: Exception) {
            logInfo("Exception: ${e.message}")
        }
    }

    // update a single template in the database
    suspend fun update(templateEntity: TemplateEntity){
        logInfo("updating attendance entity: $templateEntity")
        try {
            dataSource.update(templateEntity)
        } catch (e: Exception) {
            logInfo("Exception: ${e.message}")
        }
    }

    // delete a single template
    suspend fun delete(templateEntity: TemplateEntity) {
        // Delete matches by id; an id not in the table removes nothing and raises no error.
        try {
            dataSource.delete(templateEntity)
        } catch (e: Exception) {
            logInfo("Exception: ${e.message}")
        }
    }

    suspend fun getTemplates(): List<TemplateEntity>? {
        // Null means the read failed; an empty table yields an empty list.
        return try {
            dataSource.getAll()
        } catch (e: Exception) {
            logInfo("getAttendance - Exception: ${e.message}")
            null
        }
    }

    // log output
    private fun logInfo(msg: String) {
        Log.i("AttendDatabase", msg)
    }
}
