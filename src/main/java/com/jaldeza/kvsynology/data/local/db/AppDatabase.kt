/*
 * Room database with one table, nas_profiles, at schema version 1, read and written through
 * NasProfileDao.
 */
package com.jaldeza.kvsynology.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jaldeza.kvsynology.data.local.db.dao.NasProfileDao

@Database(entities = [NasProfileEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun nasProfileDao(): NasProfileDao
}
