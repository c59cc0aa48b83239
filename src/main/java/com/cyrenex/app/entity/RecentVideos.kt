/*
 * One row of the recentVideo table, keyed by videoId, with its metadata stored as strings.
 * creationdate defaults to the time the object is constructed.
 */
package com.cyrenex.app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.sql.Date

// Entity of recent videos =======================

@Entity(tableName = "recentVideo")
data class RecentVideos(
    @PrimaryKey(autoGenerate = false)
    val videoId: String,
    val path: String,
    var title: String,
    val duration: String,
    var resolution: String,
    val height: String,
    val width: String,
    val date: String,
    val datetimenum: String,
    val resumetime: String,
    var creationdate: Date = Date(System.currentTimeMillis())
):Serializable {
    /**
     * Copied from videoId at construction and stored as its own column, which the DAO's id queries
     * match.
     */
    var id: String = videoId
}
