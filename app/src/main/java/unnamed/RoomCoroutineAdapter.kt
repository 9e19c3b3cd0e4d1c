/*
 * Passes prepared-statement calls and raw connection requests straight through to the wrapped
 * coroutine connection.
 */
package unnamed

class RoomCoroutineAdapter(@JvmField val connection: androidx.room.coroutines.c) : PreparedConnection,
    RawConnectionHolder {
    override suspend fun usePrepared(sql: String, block: Func1): Any? {
        return connection.a(sql, block)
    }

    override fun rawConnection(): RawConnection {
        return connection.b_3
    }
}
