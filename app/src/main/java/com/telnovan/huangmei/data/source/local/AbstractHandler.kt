package com.telnovan.huangmei.data.source.local

/** Receives the errors that reading or writing the preferences store ran into. */
abstract class AbstractHandler {
    abstract fun d(e: Throwable)
}
