/*
 * Room generates the SQL for these suspend calls on the templates table; update and delete by
 * entity find the row by its primary key id.
 */
package cz.melterel.epp2.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TemplateEntityDao {

    /**
     * With no conflict strategy given, inserting a row whose id already exists throws.
     */
    @Insert
    suspend fun insert(template: TemplateEntity)

    @Delete
    suspend fun delete(template: TemplateEntity)

    @Query("DELETE FROM templates WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Update
    suspend fun update(template: TemplateEntity)

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM templates")
    suspend fun getAll(): List<TemplateEntity>?

    @Query("DELETE FROM templates")
    suspend fun nukeTable()
}
