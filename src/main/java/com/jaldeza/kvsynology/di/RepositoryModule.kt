package com.jaldeza.kvsynology.di

import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.DockerRepositoryImpl
import com.jaldeza.kvsynology.data.repository.PackageRepositoryImpl
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.repository.DockerRepository
import com.jaldeza.kvsynology.domain.repository.PackageRepository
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
    abstract fun bindDockerRepository(impl: DockerRepositoryImpl): DockerRepository

    @Binds
    abstract fun bindPackageRepository(impl: PackageRepositoryImpl): PackageRepository
}
