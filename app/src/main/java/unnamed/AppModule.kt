package unnamed

import com.telnovan.huangmei.data.repository.ScoreBmobRepository
import com.telnovan.huangmei.data.repository.ShowBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences

/** [RepositoryProvider] as the show, score and "my publications" code names it. */
object AppModule {
    @JvmField val showRepository: Lazy<ShowBmobRepository> = RepositoryProvider.showRepository
    @JvmField val scoreRepository: Lazy<ScoreBmobRepository> = RepositoryProvider.scoreRepositoryLazy

    val settings: AppPreferences get() = RepositoryProvider.settings.value

    /** The picture repository. */
    @JvmStatic
    fun imageSource(): PicRepository = RepositoryProvider.picRepository.value
}
