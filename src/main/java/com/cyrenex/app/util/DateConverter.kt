package com.cyrenex.app.util

import androidx.room.TypeConverter
import java.sql.Date

// dates are converted to long values to store them in sqllite
class DateConverter {


    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // Null stays null both ways, so a nullable column round-trips.
        return if (value != null) java.sql.Date(value) else null
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return if (date != null) date.time else null
    }

}
