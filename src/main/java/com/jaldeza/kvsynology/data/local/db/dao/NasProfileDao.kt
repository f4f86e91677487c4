/*
 * Stores sign-in profiles. getAll streams the table, newest lastUsed first, and emits again when
 * rows change; the other calls act on a single row by its id.
 */
package com.jaldeza.kvsynology.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jaldeza.kvsynology.data.local.db.NasProfileEntity
import kotlinx.coroutines.flow.Flow

/** Blocking calls: run them off the main thread. */
@Dao
interface NasProfileDao {
    @Query("SELECT * FROM nas_profiles ORDER BY lastUsed DESC")
    fun getAll(): Flow<List<NasProfileEntity>>

    @Query("SELECT * FROM nas_profiles WHERE id = :id")
    fun getById(id: String): NasProfileEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(profile: NasProfileEntity)

    /**
     * Matches the row by its id.
     */
    @Delete
    fun delete(profile: NasProfileEntity)
}
