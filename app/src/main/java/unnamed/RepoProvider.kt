/*
 * Re-exports RepositoryProvider's lazily made repositories. The fields hand out the same Lazy
 * objects, so callers read .value themselves, while the functions read .value for them and create
 * the repository on the first call.
 */
package unnamed

import com.telnovan.huangmei.data.repository.AccBmobRepository
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepository
import com.telnovan.huangmei.data.repository.NewsBmobRepository
import com.telnovan.huangmei.data.repository.OperaBmobRepository
import com.telnovan.huangmei.data.repository.RoomHistoryRepository
import com.telnovan.huangmei.data.repository.ShowBmobRepository
import com.telnovan.huangmei.data.repository.VideoBmobRepository

/** [RepositoryProvider] as the search results name it. */
object RepoProvider {
    /**
     * These are the very Lazy instances held by RepositoryProvider, so reading .value here or
     * there gives one shared repository.
     */
    @JvmField val accRepository: Lazy<AccBmobRepository> = RepositoryProvider.accRepository
    @JvmField val knowledgeRepository: Lazy<KnowledgeBmobRepository> = RepositoryProvider.knowledgeRepository
    @JvmField val showRepository: Lazy<ShowBmobRepository> = RepositoryProvider.showRepository
    @JvmField val newsRepository: Lazy<NewsBmobRepository> = RepositoryProvider.newsRepository
    @JvmField val historyRepository: Lazy<RoomHistoryRepository> = RepositoryProvider.historyRepository

    /**
     * The first call anywhere, here or in RepositoryProvider, builds the repository; later calls
     * return that same instance.
     */
    @JvmStatic
    fun operaRepository(): OperaBmobRepository = RepositoryProvider.operaRepositoryLazy.value

    @JvmStatic
    fun focusNewsRepository(): FocusNewsBmobRepository = RepositoryProvider.focusNewsRepository.value

    @JvmStatic
    fun artistRepository(): ArtistBmobRepository = RepositoryProvider.artistRepositoryLazy.value

    /** The picture repository. */
    @JvmStatic
    fun dataRepository(): PicRepository = RepositoryProvider.picRepository.value

    @JvmStatic
    fun videoRepository(): VideoBmobRepository = RepositoryProvider.videoRepositoryLazy.value
}
