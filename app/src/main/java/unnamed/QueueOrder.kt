package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * Orders a play queue around [selected]: the selected opera (same objectId) comes first, the
 * others keep their order (sortedWith is stable).
 */
class QueueOrder(private val selected: Opera, private val kind: Int) : Comparator<Opera> {
    override fun compare(a: Opera, b: Opera): Int = rank(a) - rank(b)

    private fun rank(opera: Opera): Int =
        if (selected.objectId != null && opera.objectId == selected.objectId) 0 else 1
}
