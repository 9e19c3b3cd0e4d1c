package unnamed

import com.telnovan.huangmei.data.model.Opera

/** The per-row step of the opera lists (see [ArtistHelper]): the shown texts in the reading script. */
object OperaHelper {

    @JvmStatic
    fun prepare(opera: Opera) {
        opera.title = QueryValueHelper.convertText(opera.title)
        opera.artist = QueryValueHelper.convertText(opera.artist)
        opera.playName = QueryValueHelper.convertText(opera.playName)
        opera.excerpt = QueryValueHelper.convertText(opera.excerpt)
        opera.epigraph = QueryValueHelper.convertText(opera.epigraph)
    }
}
