package com.jaldeza.kvsynology.domain.model

/** The installed app version and its changelog. */
data class AppUpdateInfo(
    val versionName: String,
    val versionCode: Int,
    val changelog: List<VersionChangelog>,
)
