package unnamed

import com.telnovan.huangmei.data.model.Acc

/** File names of downloaded accompaniments. */
object AccFiles {
    /**
     * "title_伴奏-<last 6 characters of the url>.mp3", the same shape as an opera's download name,
     * so two accompaniments with the same title keep apart.
     */
    @JvmStatic
    fun fileName(acc: Acc): String = acc.title + "_伴奏-" + acc.url.takeLast(6) + ".mp3"
}
