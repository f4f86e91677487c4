package com.jaldeza.kvsynology

import android.os.Looper
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.DsmStandIn

/** A DSM client signed in to [standIn] as its first account. */
fun signedInClient(standIn: DsmStandIn): DSMClient = DSMClient().also { client ->
    val (account, password) = standIn.accounts.entries.first()
    runBlocking { client.login(standIn.host, standIn.port, false, account, password) }
}

/** Runs the main looper until [condition] holds (view models work on Main, their calls on IO). */
fun awaitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
