/*
 * Gives the singleton component one Room database stored as kvsynology.db, and hands out its
 * NasProfileDao from it.
 */
package com.jaldeza.kvsynology.di

import android.content.Context
import androidx.room.Room
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.local.db.dao.NasProfileDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "kvsynology.db").build()

    /**
     * This provider has no scope, so each injection asks the database for the DAO again.
     */
    @Provides
    fun provideNasProfileDao(database: AppDatabase): NasProfileDao = database.nasProfileDao()
}
