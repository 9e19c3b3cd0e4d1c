/*
 * Rewrites the display texts of fetched rows in place: each listed field goes through
 * QueryValueHelper.convertText and the result is stored back in the same field. There is one
 * method per row type. Several share the name prepare and are told apart by parameter type, while
 * cache and handlePic just forward to prepare and resolve. The methods return nothing and keep no
 * state, so calling one twice runs convertText a second time on text that was already converted.
 */
package unnamed

import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.Genre
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.model.OperaScore
import com.telnovan.huangmei.data.model.Organization

/**
 * The step every repository runs on each row it fetched before handing it out: the texts the
 * screens show go through [QueryValueHelper.convertText], so they read in traditional characters
 * while the app is in traditional mode (the old screens did the same with TextUtils.toLocal).
 * Values the app queries with again are turned back by [QueryValueHelper.normalize] there.
 */
object ArtistHelper {

    /**
     * Fields not assigned here, such as avatar and objectId, stay as fetched.
     */
    @JvmStatic
    fun postProcess(artist: Artist) {
        // The converted value replaces the fetched one, and the row keeps no copy of the original
        // text.
        artist.name = QueryValueHelper.convertText(artist.name)
        artist.genre = QueryValueHelper.convertText(artist.genre)
        artist.role = QueryValueHelper.convertText(artist.role)
        artist.desc = QueryValueHelper.convertText(artist.desc)
        artist.orgName = QueryValueHelper.convertText(artist.orgName)
    }

    /**
     * For a board, the artist text is converted along with title and desc.
     */
    @JvmStatic
    fun prepare(board: Board) {
        board.title = QueryValueHelper.convertText(board.title)
        board.desc = QueryValueHelper.convertText(board.desc)
        board.artist = QueryValueHelper.convertText(board.artist)
    }

    @JvmStatic
    fun prepare(drama: Drama) {
        drama.name = QueryValueHelper.convertText(drama.name)
        drama.title = QueryValueHelper.convertText(drama.title)
        drama.desc = QueryValueHelper.convertText(drama.desc)
    }

    /**
     * Of a face-merge model, only info and artist are converted.
     */
    @JvmStatic
    fun prepare(model: FaceMergeModel) {
        model.info = QueryValueHelper.convertText(model.info)
        model.artist = QueryValueHelper.convertText(model.artist)
    }

    @JvmStatic
    fun prepare(genre: Genre) {
        genre.name = QueryValueHelper.convertText(genre.name)
        genre.desc = QueryValueHelper.convertText(genre.desc)
    }

    /**
     * cache below runs this same method, so both paths give identical text.
     */
    @JvmStatic
    fun prepare(knowledge: Knowledge) {
        knowledge.title = QueryValueHelper.convertText(knowledge.title)
        knowledge.content = QueryValueHelper.convertText(knowledge.content)
    }

    /** The same step for a knowledge card opened by id. */
    @JvmStatic
    fun cache(knowledge: Knowledge) = prepare(knowledge)

    @JvmStatic
    fun prepare(score: OperaScore) {
        score.title = QueryValueHelper.convertText(score.title)
        score.desc = QueryValueHelper.convertText(score.desc)
    }

    /**
     * A video has only its title converted.
     */
    @JvmStatic
    fun prepare(video: HmVideo) {
        video.title = QueryValueHelper.convertText(video.title)
    }

    @JvmStatic
    fun prepare(news: HmNews) {
        news.title = QueryValueHelper.convertText(news.title)
        news.desc = QueryValueHelper.convertText(news.desc)
    }

    @JvmStatic
    fun prepare(organization: Organization) {
        organization.name = QueryValueHelper.convertText(organization.name)
        organization.desc = QueryValueHelper.convertText(organization.desc)
    }

    /**
     * bind, like prepare and resolve, differs only in name; Kotlin picks the overload by parameter
     * type.
     */
    @JvmStatic
    fun bind(pattern: FacePattern) {
        pattern.character = QueryValueHelper.convertText(pattern.character)
        pattern.playName = QueryValueHelper.convertText(pattern.playName)
        pattern.desc = QueryValueHelper.convertText(pattern.desc)
    }

    @JvmStatic
    fun bind(news: FocusNews) {
        news.title = QueryValueHelper.convertText(news.title)
        news.abs = QueryValueHelper.convertText(news.abs)
        news.albumName = QueryValueHelper.convertText(news.albumName)
    }

    /**
     * Converts five show texts, artists among them; no artist rows are looked up here.
     */
    @JvmStatic
    fun resolveArtists(show: HmShow) {
        show.title = QueryValueHelper.convertText(show.title)
        show.artists = QueryValueHelper.convertText(show.artists)
        show.plays = QueryValueHelper.convertText(show.plays)
        show.theater = QueryValueHelper.convertText(show.theater)
        show.orgName = QueryValueHelper.convertText(show.orgName)
    }

    /**
     * handlePic below runs this same method. All four texts are converted, both artist fields
     * included.
     */
    @JvmStatic
    fun resolve(pic: HmPic) {
        pic.description = QueryValueHelper.convertText(pic.description)
        pic.artist = QueryValueHelper.convertText(pic.artist)
        pic.artist2 = QueryValueHelper.convertText(pic.artist2)
        pic.character = QueryValueHelper.convertText(pic.character)
    }

    /** The same step for a picture a screen fetched through the picture repository itself. */
    @JvmStatic
    fun handlePic(pic: HmPic) = resolve(pic)
}
