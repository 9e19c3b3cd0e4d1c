/*
 * Gives short accessor functions for repositories kept in RepositoryProvider. Each function reads
 * its holder's value on every call and stores nothing in this object.
 */
package com.telnovan.huangmei.data.repository

import unnamed.RepositoryProvider

/** [RepositoryProvider] as the home feed names it. */
object Repositories {
    fun searchKeyword(): SearchKeywordBmobRepository = RepositoryProvider.searchKeywordRepository.value
    fun focusNews(): FocusNewsBmobRepository = RepositoryProvider.focusNewsRepository.value
    /**
     * Some provider properties carry a Lazy suffix and others don't, but every accessor here reads
     * value the same way.
     */
    fun opera(): OperaBmobRepository = RepositoryProvider.operaRepositoryLazy.value
    fun show(): ShowBmobRepository = RepositoryProvider.showRepository.value
    fun artist(): ArtistBmobRepository = RepositoryProvider.artistRepositoryLazy.value
    fun board(): BoardBmobRepository = RepositoryProvider.boardRepository.value
    fun ad(): AdBmobRepository = RepositoryProvider.adRepository.value
    fun news(): NewsBmobRepository = RepositoryProvider.newsRepository.value
    fun faceMerge(): FaceMergeBmobRepository = RepositoryProvider.faceMergeRepository.value
    fun video(): VideoBmobRepository = RepositoryProvider.videoRepositoryLazy.value
}
