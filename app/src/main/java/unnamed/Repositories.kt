package unnamed

import com.telnovan.huangmei.data.repository.GenreBmobRepository
import com.telnovan.huangmei.data.repository.OperaBmobRepository

/** [RepositoryProvider] as the genre and opera screens name it. */
object Repositories {
    val genreRepository: GenreBmobRepository get() = RepositoryProvider.genreRepositoryLazy.value

    @JvmStatic
    fun operaRepository(): OperaBmobRepository = RepositoryProvider.operaRepositoryLazy.value
}
