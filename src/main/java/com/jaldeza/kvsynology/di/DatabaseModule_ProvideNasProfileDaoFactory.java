/*
 * Supplies a NasProfileDao to the dependency graph by taking an AppDatabase from its provider and
 * passing it to DatabaseModule.INSTANCE.provideNasProfileDao, with the result null-checked before
 * it is handed out.
 */
package com.jaldeza.kvsynology.di;

import com.jaldeza.kvsynology.data.local.db.AppDatabase;
import com.jaldeza.kvsynology.data.local.db.dao.NasProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNasProfileDaoFactory implements Factory<NasProfileDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideNasProfileDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NasProfileDao get() {
    // The database is requested from the provider on each call rather than at construction.
    return provideNasProfileDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideNasProfileDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNasProfileDaoFactory(databaseProvider);
  }

  public static NasProfileDao provideNasProfileDao(AppDatabase database) {
    // Throws NullPointerException if the module's method returns null, so a null DAO never reaches
    // a consumer.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNasProfileDao(database));
  }
}
