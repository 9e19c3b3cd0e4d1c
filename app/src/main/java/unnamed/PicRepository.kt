/*
 * Declares the picture-data calls the screens make, each a suspend function whose outcome comes
 * back wrapped in Result, so callers read success or failure from the returned value.
 */
package unnamed

import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.User

/**
 * The picture data (table HmPic) as the screens see it; PicBmobRepository implements it and
 * [Injection.providePicRepository] hands it out. Pages count from 1.
 */
interface PicRepository {
    suspend fun fetchPhotoWall(page: Int, pageSize: Int, sortType: Int): Result<List<HmPic>>
    suspend fun fetchRandomPics(count: Int): Result<List<HmPic>>
    suspend fun fetchPhotoWallByArtist(artist: String, page: Int, pageSize: Int): Result<List<HmPic>>
    suspend fun fetchPicsByCharacter(character: String): Result<List<HmPic>>
    suspend fun fetchPicsByShow(show: HmShow, status: Int, limit: Int): Result<List<HmPic>>
    /**
     * A successful Result may still hold null, which differs from a failed lookup.
     */
    suspend fun fetchFirstArtistPic(artist: String): Result<HmPic?>
    suspend fun fetchUserImages(userId: String): Result<List<HmPic>>
    suspend fun fetchAdminPics(mode: Int, page: Int, pageSize: Int, deleteUser: String?): Result<List<HmPic>>
    suspend fun countPicsByDeleteUser(deleteUser: String): Result<Int>
    suspend fun countActivePics(): Result<Int>
    suspend fun updatePic(pic: HmPic): Result<Unit>
    suspend fun deletePic(pic: HmPic): Result<Unit>
    /**
     * Takes the BmobObject base type, so one batch may hold objects other than HmPic, and its
     * results come back untyped as Any.
     */
    suspend fun batchUpdatePics(list: List<BmobObject>): Result<List<Any>>
    suspend fun fetchLikedPics(user: User): Result<List<HmPic>>
    suspend fun findDuplicatePics(url: String): Result<List<HmPic>>
    /**
     * Unlike the other listings, the field to match and whether matching is approximate are chosen
     * by the caller.
     */
    suspend fun searchPics(
        keyword: String, field: String, isApproximate: Boolean,
        page: Int, pageSize: Int, sort: Boolean
    ): Result<List<HmPic>>
}
