package unnamed

/** [RepositoryProvider] as the picture screens name it. */
object Injection {
    fun providePicRepository(): PicRepository = RepositoryProvider.picRepository.value
}
