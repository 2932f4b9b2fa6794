/*
 * Provides one process-wide Room database holding the templates table; getInstance builds it on
 * the first call and returns the cached object on every later call.
 */
package cz.melterel.epp2.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TemplateEntity::class], version = 1, exportSchema = false)
abstract class DatabaseInstance : RoomDatabase() {

    // INJECT DAOS HERE
    abstract val templateDataSource: TemplateEntityDao

    companion object {
        /**
         * Volatile so that the instance written inside the lock is visible to other threads.
         */
        @Volatile
        private var INSTANCE: DatabaseInstance? = null

        // create db instance
        fun getInstance(context: Context): DatabaseInstance {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    synchronized(Database::class) {
                        // Built from the application context; if the version changes with no
                        // migration, Room drops and recreates the tables, losing saved templates.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            DatabaseInstance::class.java,
                            "database.db"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                        INSTANCE = instance
                    }
                }
                return instance!!
            }
        }
    }
}
