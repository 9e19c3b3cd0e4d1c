package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Board
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

/**
 * 板块列表数据仓库。负责板块列表的拉取。
 *
 * - [fetchBoards] 从 Bmob 拉取板块列表
 * - [fetchLatestBoard] 从 Bmob 拉取最新板块
 */
class BoardBmobRepository {

    /**
     * 拉取板块列表。
     * @param page 分页页码
     */
    suspend fun fetchBoards(page: Int): Result<List<Board>> = runCatching {
        // No constraints are set, so the list is whatever the SDK's default query returns. Errors
        // come back as a failed Result.
        val query = BmobQuery<Board>()
        // 在 SDK 回调中恢复协程结果。
        query.awaitFindObjects()
    }

    /** 读取最新板块 */
    suspend fun fetchLatestBoard(): Result<List<Board>> = runCatching {
        val query = BmobQuery<Board>()
        // 恢复协程。
        query.awaitFindObjects()
    }
}
