/*
 * Holds one Kotlin lazy per repository; each one is created the first time its value is read and
 * then reused. The default lazy is synchronized, so two threads reading at once for the first time
 * still get a single instance. The fields are @JvmField, so Java callers see the Lazy object
 * itself and call getValue(). The getters and functions below are shortcuts that read value for
 * the caller. Several repositories have more than one accessor, and all of them read the same
 * Lazy, so any of them can be used.
 */
package unnamed

import com.telnovan.huangmei.data.repository.AccBmobRepository
import com.telnovan.huangmei.data.repository.AdBmobRepository
import com.telnovan.huangmei.data.repository.AppRepository
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.data.repository.BoardBmobRepository
import com.telnovan.huangmei.data.repository.DramaBmobRepository
import com.telnovan.huangmei.data.repository.FaceMergeBmobRepository
import com.telnovan.huangmei.data.repository.FacePatternBmobRepository
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import com.telnovan.huangmei.data.repository.GenreBmobRepository
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepository
import com.telnovan.huangmei.data.repository.NewsBmobRepository
import com.telnovan.huangmei.data.repository.OperaBmobRepository
import com.telnovan.huangmei.data.repository.OrganizationBmobRepository
import com.telnovan.huangmei.data.repository.PicBmobRepository
import com.telnovan.huangmei.data.repository.RatingBmobRepository
import com.telnovan.huangmei.data.repository.RoomHistoryRepository
import com.telnovan.huangmei.data.repository.RoomSearchHistoryRepository
import com.telnovan.huangmei.data.repository.ScoreBmobRepository
import com.telnovan.huangmei.data.repository.SearchKeywordBmobRepository
import com.telnovan.huangmei.data.repository.ShowBmobRepository
import com.telnovan.huangmei.data.repository.VideoBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences

/**
 * The app's repositories: one instance each, made on first use. The screens reach them here and
 * under the other names the code gives this holder ([RepoProvider], [ServiceLocator], [AppModule],
 * [Repositories], com.telnovan.huangmei.data.repository.Repositories, [Injection]); those hand out
 * these same instances.
 */
object RepositoryProvider {
    @JvmField val accRepository = lazy { AccBmobRepository() }
    @JvmField val adRepository = lazy { AdBmobRepository() }
    @JvmField val artistRepositoryLazy = lazy { ArtistBmobRepository() }
    @JvmField val boardRepository = lazy { BoardBmobRepository() }
    @JvmField val dramaRepository = lazy { DramaBmobRepository() }
    @JvmField val faceMergeRepository = lazy { FaceMergeBmobRepository() }
    @JvmField val facePatternRepository = lazy { FacePatternBmobRepository() }
    @JvmField val focusNewsRepository = lazy { FocusNewsBmobRepository() }
    @JvmField val genreRepositoryLazy = lazy { GenreBmobRepository() }
    /**
     * Also read by the top-level historyRepository property at the end of this file, so both
     * routes share one instance.
     */
    @JvmField val historyRepository = lazy { RoomHistoryRepository() }
    @JvmField val knowledgeRepository = lazy { KnowledgeBmobRepository() }
    @JvmField val newsRepository = lazy { NewsBmobRepository() }
    @JvmField val operaRepositoryLazy = lazy { OperaBmobRepository() }
    @JvmField val organizationRepository = lazy { OrganizationBmobRepository() }
    /**
     * The explicit type argument makes the Lazy hold a PicRepository, so callers see only that
     * type and not PicBmobRepository.
     */
    @JvmField val picRepository = lazy<PicRepository> { PicBmobRepository() }
    @JvmField val ratingRepository = lazy { RatingBmobRepository() }
    @JvmField val scoreRepositoryLazy = lazy { ScoreBmobRepository() }
    @JvmField val searchHistoryRepository = lazy { RoomSearchHistoryRepository() }
    @JvmField val searchKeywordRepository = lazy { SearchKeywordBmobRepository() }
    @JvmField val showRepository = lazy { ShowBmobRepository() }
    @JvmField val videoRepositoryLazy = lazy { VideoBmobRepository() }

    /** The app's settings store, which some view models keep beside their repository. */
    @JvmField val settings = lazy { AppPreferences }

    /**
     * Property getters for Kotlin callers; each read goes through the same Lazy as the function
     * forms, so no second instance is made.
     */
    val artistRepository: ArtistBmobRepository get() = artistRepositoryLazy.value
    val genreRepository: GenreBmobRepository get() = genreRepositoryLazy.value
    val scoreRepository: ScoreBmobRepository get() = scoreRepositoryLazy.value

    fun artistRepository(): ArtistBmobRepository = artistRepositoryLazy.value

    fun videoRepository(): VideoBmobRepository = videoRepositoryLazy.value

    /**
     * Reads the same Lazy as the ratingRepository field, so whichever caller comes first creates
     * the instance.
     */
    fun getRatingRepository(): RatingBmobRepository = ratingRepository.value

    /** The artist repository as [AppRepository]. */
    @JvmStatic
    fun getRepository(): AppRepository = artistRepositoryLazy.value

    /**
     * Uses the same Lazy as Repositories.operaRepository() and RepoProvider.operaRepository(), so
     * all three return one instance.
     */
    @JvmStatic
    fun getOperaRepository(): OperaBmobRepository = operaRepositoryLazy.value
}

/** The play history store (Room). */
val historyRepository: RoomHistoryRepository get() = RepositoryProvider.historyRepository.value
