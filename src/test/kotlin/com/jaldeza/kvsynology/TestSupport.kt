/*
 * Provides shared helpers for the Robolectric tests: a DSMClient logged in to a DsmStandIn, an
 * auth repository with no demo session kept in an in-memory Room database, and a polling wait that
 * pumps the main looper.
 */
package com.jaldeza.kvsynology

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.DsmStandIn

/** A DSM client signed in to [standIn] as its first account. */
fun signedInClient(standIn: DsmStandIn): DSMClient = DSMClient().also { client ->
    val (account, password) = standIn.accounts.entries.first()
    // Blocks because login suspends, so callers get a client whose session is already open.
    runBlocking { client.login(standIn.host, standIn.port, false, account, password) }
}

/** A sign-in with no demo session, for repositories built by hand over a signed-in client. */
fun nasAuth(): AuthRepository = AuthRepositoryImpl(
    DSMClient(),
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build().nasProfileDao(),
)

/** Runs the main looper until [condition] holds (view models work on Main, their calls on IO). */
fun awaitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The deadline is checked only after a failed condition. idle() runs the Main tasks that view
    // models posted, and the 10 ms sleep gives IO work time. With the default 10 000 ms that is
    // about a thousand rounds at most, after which check throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
