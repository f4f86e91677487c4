package com.jaldeza.kvsynology.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A NAS signed in to: its address (or QuickConnect ID) and account; the password is not kept. */
@Entity(tableName = "nas_profiles")
data class NasProfileEntity(
    @PrimaryKey val id: String,
    val name: String,
    val host: String,
    val port: Int,
    val useHttps: Boolean,
    val username: String,
    val quickConnectId: String = "",
    val lastUsed: Long = System.currentTimeMillis(),
)
