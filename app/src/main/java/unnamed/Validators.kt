package unnamed

import com.telnovan.huangmei.data.model.HmShow

/** Checks of fetched rows before a screen uses them. */
object Validators {
    /**
     * Gives each show without a start time in epoch milliseconds the one its time text reads,
     * so the forecast can order it (0 when the text can't be read).
     */
    @JvmStatic
    fun validate(shows: List<HmShow>) {
        for (show in shows) {
            if (show.timeStamp <= 0L) show.timeStamp = DateUtil.toTimeStamp(show.time)
        }
    }
}
