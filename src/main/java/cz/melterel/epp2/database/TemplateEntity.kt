/*
 * Room row for the templates table: one saved template with location, activity, optional
 * coordinates and comments, and arrival and departure times kept as strings.
 */
package cz.melterel.epp2.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is nullable so a new row can pass null and let Room assign the key on insert.
 */
@Entity(tableName = "templates")
data class TemplateEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int?,

    var templateName: String,

    var locationText: String,
    var activityText: String,
    var idLoc: String,
    var idAct: String,

    var latitude: Double?,
    var longitude: Double?,
    var locationAllowed: Boolean,
    var commentArrival: String?,
    var commentDeparture: String?,

    var arrivalTime: String,
    var departureTime: String?,
)
