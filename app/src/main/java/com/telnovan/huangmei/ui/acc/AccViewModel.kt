package com.telnovan.huangmei.ui.acc

import unnamed.RepositoryProvider
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.repository.AccBmobRepository

/**
 * 单个伴奏页 ViewModel。
 */
class AccViewModel {
    private val repository: AccBmobRepository = RepositoryProvider.accRepository.value

    /**
     * Being lateinit, acc must be assigned before currentAcc or fetchAcc is called, or they throw.
     */
    lateinit var acc: Acc

    /**
     * 通过 accId 刷新伴奏详情。
     */
    suspend fun fetchAcc(): Boolean {
        // A failed or null fetch returns false and keeps the current acc.
        val refreshed = repository.fetchAccById(currentAcc().objectId ?: "", includeOpera = true).getOrNull() ?: return false
        acc = refreshed
        return true
    }

    /**
     * 获取当前伴奏。
     */
    fun currentAcc(): Acc {
        return acc
    }
}
