/*
 * Hands out the repositories that RepositoryProvider holds, under the names other code calls them
 * by. The fields give the Lazy holders themselves. The functions read .value, so a repository is
 * computed on the first such call. Two fields share the one settings Lazy, and two functions
 * return the same picture repository.
 */
package unnamed

import com.telnovan.huangmei.data.repository.AdBmobRepository
import com.telnovan.huangmei.data.repository.BoardBmobRepository
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository
import com.telnovan.huangmei.data.repository.OperaBmobRepository
import com.telnovan.huangmei.data.repository.VideoBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences

/** [RepositoryProvider] as the board, focus, video and ad code names it. */
object ServiceLocator {
    /**
     * These fields copy the Lazy references when ServiceLocator is first loaded; reading a field
     * does not create its repository.
     */
    @JvmField val boardRepositoryLazy: Lazy<BoardBmobRepository> = RepositoryProvider.boardRepository
    @JvmField val lazyAdRepository: Lazy<AdBmobRepository> = RepositoryProvider.adRepository
    @JvmField val settingsManager: Lazy<AppPreferences> = RepositoryProvider.settings
    @JvmField val settingsRepository: Lazy<AppPreferences> = RepositoryProvider.settings

    /**
     * JvmStatic lets Java code call these as static methods of ServiceLocator.
     */
    @JvmStatic
    fun getOperaRepository(): OperaBmobRepository = RepositoryProvider.operaRepositoryLazy.value

    @JvmStatic
    fun focusRepository(): FocusNewsBmobRepository = RepositoryProvider.focusNewsRepository.value

    @JvmStatic
    fun videoRepository(): VideoBmobRepository = RepositoryProvider.videoRepositoryLazy.value

    /** The picture repository. */
    @JvmStatic
    fun sourceStore(): PicRepository = RepositoryProvider.picRepository.value

    /** The picture repository. */
    @JvmStatic
    fun dataRepository(): PicRepository = RepositoryProvider.picRepository.value
}
