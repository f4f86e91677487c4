/*
 * Tells Hilt which implementation to hand out for each domain repository interface across the
 * singleton component. A @Binds method only maps one type to another, so every implementation
 * needs an @Inject constructor, as SystemRepositoryImpl and TrafficRepositoryImpl have. Hilt then
 * builds each implementation with that constructor's dependencies. To add a repository, write its
 * interface and implementation, then add one mapping here. Mapping the same interface twice fails
 * the build.
 */
package com.jaldeza.kvsynology.di

import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.DockerRepositoryImpl
import com.jaldeza.kvsynology.data.repository.DownloadRepositoryImpl
import com.jaldeza.kvsynology.data.repository.FileStationRepositoryImpl
import com.jaldeza.kvsynology.data.repository.NotificationsRepositoryImpl
import com.jaldeza.kvsynology.data.repository.PackageRepositoryImpl
import com.jaldeza.kvsynology.data.repository.PermissionsRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SecurityRepositoryImpl
import com.jaldeza.kvsynology.data.repository.ServicesRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SnmpRepositoryImpl
import com.jaldeza.kvsynology.data.repository.StorageRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SystemRepositoryImpl
import com.jaldeza.kvsynology.data.repository.TrafficRepositoryImpl
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.repository.DockerRepository
import com.jaldeza.kvsynology.domain.repository.DownloadRepository
import com.jaldeza.kvsynology.domain.repository.FileStationRepository
import com.jaldeza.kvsynology.domain.repository.NotificationsRepository
import com.jaldeza.kvsynology.domain.repository.PackageRepository
import com.jaldeza.kvsynology.domain.repository.PermissionsRepository
import com.jaldeza.kvsynology.domain.repository.SecurityRepository
import com.jaldeza.kvsynology.domain.repository.ServicesRepository
import com.jaldeza.kvsynology.domain.repository.SnmpRepository
import com.jaldeza.kvsynology.domain.repository.StorageRepository
import com.jaldeza.kvsynology.domain.repository.SystemRepository
import com.jaldeza.kvsynology.domain.repository.TrafficRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Every repository that injects AuthRepository receives the AuthRepositoryImpl mapped here.
     * SystemRepositoryImpl and TrafficRepositoryImpl both do.
     */
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindDockerRepository(impl: DockerRepositoryImpl): DockerRepository

    @Binds
    abstract fun bindDownloadRepository(impl: DownloadRepositoryImpl): DownloadRepository

    @Binds
    abstract fun bindFileStationRepository(impl: FileStationRepositoryImpl): FileStationRepository

    @Binds
    abstract fun bindNotificationsRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    @Binds
    abstract fun bindPackageRepository(impl: PackageRepositoryImpl): PackageRepository

    @Binds
    abstract fun bindPermissionsRepository(impl: PermissionsRepositoryImpl): PermissionsRepository

    @Binds
    abstract fun bindSecurityRepository(impl: SecurityRepositoryImpl): SecurityRepository

    @Binds
    abstract fun bindServicesRepository(impl: ServicesRepositoryImpl): ServicesRepository

    @Binds
    abstract fun bindSnmpRepository(impl: SnmpRepositoryImpl): SnmpRepository

    @Binds
    abstract fun bindStorageRepository(impl: StorageRepositoryImpl): StorageRepository

    @Binds
    abstract fun bindSystemRepository(impl: SystemRepositoryImpl): SystemRepository

    @Binds
    abstract fun bindTrafficRepository(impl: TrafficRepositoryImpl): TrafficRepository
}
