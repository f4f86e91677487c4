package com.jaldeza.kvsynology.di

import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SnmpRepositoryImpl
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.repository.SnmpRepository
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
    abstract fun bindSnmpRepository(impl: SnmpRepositoryImpl): SnmpRepository
}
