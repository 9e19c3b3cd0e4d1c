package unnamed

object TextJoin {
    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
