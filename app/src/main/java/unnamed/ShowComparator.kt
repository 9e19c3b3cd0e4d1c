package unnamed

import com.telnovan.huangmei.data.model.HmShow

/** Orders of the show forecast. */
object ShowComparator {
    /** Shows on sale: soonest first. */
    @JvmField val onSale: Comparator<HmShow> = compareBy { it.timeStamp }

    /** Shows not yet on sale: soonest first. */
    @JvmField val preSale: Comparator<HmShow> = compareBy { it.timeStamp }

    /** Upcoming shows in state 2: soonest first. */
    @JvmField val draft: Comparator<HmShow> = compareBy { it.timeStamp }

    /** Past shows: the most recent first. */
    @JvmField val finished: Comparator<HmShow> = compareByDescending { it.timeStamp }

    /** Places by their number of shows, most first; equal counts keep their order. */
    @JvmField val statsRank: Comparator<FilterItem> = compareByDescending { it.code.toIntOrNull() ?: 0 }
}
