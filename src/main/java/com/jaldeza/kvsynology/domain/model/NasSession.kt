package com.jaldeza.kvsynology.domain.model

/** The signed-in session as the screens show it. */
data class NasSession(val host: String, val account: String, val isDemo: Boolean = false)
