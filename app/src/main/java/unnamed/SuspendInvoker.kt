package unnamed

/**
 * Suspending callback that runs with an [InvokerScope].
 */
interface SuspendInvoker {
    /**
     * Runs with InvokerScope as the receiver and may suspend.
     */
    suspend fun InvokerScope.runSuspend(): Any?
}
