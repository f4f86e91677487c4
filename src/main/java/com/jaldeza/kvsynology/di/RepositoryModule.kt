package com.jaldeza.kvsynology.di

import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SystemRepositoryImpl
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.repository.SystemRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindSystemRepository(impl: SystemRepositoryImpl): SystemRepository
}
