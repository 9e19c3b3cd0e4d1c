package com.telnovan.huangmei.ui.user

/**
 * What LoginViewModel reports after each request: the last message to show, and running counts
 * of finished attempts, SMS codes sent and successful logins. The screen reacts to a count that
 * changed, so the same message twice still shows twice.
 */
data class UiState(
    val message: String? = null,
    val attempts: Int = 0,
    val smsSent: Int = 0,
    val successes: Int = 0,
)
