/*
 * Shows one AfPhoto passed in through the intent: a screen-wide image scaled to the photo's aspect
 * ratio, its address (a tap opens the map at the parsed location), the description, the uploader
 * name, and a like button with a count. onCreate binds these details once. onResume reads the
 * current Bmob user again each time and, if someone is signed in, queries the photo's likes
 * relation to set the button state. Toggling the button writes the change to both the user's
 * likeAfPhoto relation and the photo's likes relation. The count is updated before the server
 * replies and rolled back if the photo update fails.
 */
package com.telnovan.huangmei.mvvm.af.live

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobRelation
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.UpdateListener
import com.like.LikeButton
import com.like.OnLikeListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.mvvm.af.AfLocationPoint
import com.telnovan.huangmei.mvvm.map.MapActivity
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.ScreenUtils

class LivePhotoDetailActivity : BaseActivity() {

    companion object {
        /**
         * Passes the photo as a Serializable extra under "af_photo", the same key that onCreate
         * reads back.
         */
        fun start(ctx: Context, afPhoto: AfPhoto) {
            val intent = Intent(ctx, LivePhotoDetailActivity::class.java)
            intent.putExtra("af_photo", afPhoto)
            ctx.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate only when the extra is an AfPhoto, so every other method depends on
     * that having happened.
     */
    lateinit var afPhoto: AfPhoto
    /**
     * Re-read from BmobUser on every onResume; null means no one is signed in, which the like
     * listener checks before any write.
     */
    var user: User? = null
        private set

    private fun loadLikeState() {
        val query = BmobQuery<User>()
        // A bare AfPhoto that carries only the objectId is enough to serve as the pointer target
        // of the relation query.
        val video = AfPhoto()
        video.objectId = afPhoto.objectId
        // Selects the Users stored in this photo's likes relation.
        query.addWhereRelatedTo("likes", BmobPointer(video))
        query.findObjects(object : FindListener<User>() {
            override fun done(objects: MutableList<User>?, e: BmobException?) {
                if (e == null && objects != null) {
                    findViewById<LikeButton>(R.id.lb).visibility = View.VISIBLE
                    findViewById<LikeButton>(R.id.lb).isLiked =
                        objects.contains(user!!)// 如果likes关联表中包含当前用户，就说明已点赞了，否则就是没点赞
                } else {
                    // On a failed query the count is forced to "0", overwriting the value that
                    // bindPhotoDetails set from likeCount.
                    findViewById<TextView>(R.id.tv_like_count).text ="0"
                    findViewById<LikeButton>(R.id.lb).isLiked = false
                    if (e != null) {
                        LogUtil.logWithTag("life", "查询失败：" + e.message)
                    }
                }
            }
        })
    }

    private fun bindPhotoDetails() {
        findViewById<ImageView>(R.id.iv_big).layoutParams.width = ScreenUtils.getScreenWidth(mContext).toInt()
        // Keeps the photo's aspect ratio using integer arithmetic; for example, a 1080 px screen
        // and a 4000x3000 photo give 1080*3000/4000 = 810.
        findViewById<ImageView>(R.id.iv_big).layoutParams.height =
            findViewById<ImageView>(R.id.iv_big).layoutParams.width * afPhoto.height / afPhoto.width
        findViewById<ImageView>(R.id.iv_big).loadImage(afPhoto.url)
        findViewById<TextView>(R.id.tv_address).text = afPhoto.address
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            try {
                // Expects two numbers separated by a colon, passed to AfLocationPoint in that
                // order; a malformed value is caught, and the tap then does nothing.
                val split = afPhoto.locationPoint.split(":")
                MapActivity.intoActivity(
                    mContext,
                    null,
                    AfLocationPoint(
                        afPhoto.address,
                        split[0].toDouble(), split[1].toDouble()
                    )
                )
            } catch (e: Exception) {
            }
        }

        if (afPhoto.desc.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_desc).text = afPhoto.desc
        } else {
            findViewById<TextView>(R.id.tv_desc).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_like_count).text = "" + afPhoto.likeCount
        findViewById<LikeButton>(R.id.lb).setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                // 判断用户是否登录，如果没有登录，需要提示登录
                if (user == null) {
                    openLogin()
                    // The library has already toggled the button to liked, so it is reset here and
                    // a signed-out tap leaves it unliked.
                    findViewById<LikeButton>(R.id.lb).isLiked = false
                    return
                }
                updateLikeStatus(true)
            }

            override fun unLiked(likeButton: LikeButton?) {
                // 判断用户是否登录，如果没有登录，需要提示登录
                if (user == null) {
                    openLogin()
                    return
                }
                updateLikeStatus(false)
            }
        })

        // Shows the uploader's displayName unless the photo is anonymous or the name is null; both
        // fallbacks show the same anonymous label.
        val user = if (!afPhoto.isAnonymous) {
            if (afPhoto.user?.displayName != null) {
                afPhoto.user!!.displayName
            } else {
                "匿名用户"
            }
        } else {
            "匿名用户"
        }
        findViewById<TextView>(R.id.tv_user).text = user
    }

    /**
     * Makes two separate writes: first the user's likeAfPhoto relation, then the photo's likes
     * relation. Only the second rolls back the shown count on failure.
     */
    fun updateLikeStatus(isLike: Boolean) {
        var relation = BmobRelation()
        if (isLike) {
            relation.add(afPhoto)
        } else {
            relation.remove(afPhoto)
        }
        user!!.likeAfPhoto = relation
        // 更新用户的likeAfPhoto关联
        user!!.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null) {
                    LogUtil.logMessage("update user like afPhoto relation failed:" + e.message)
                }
            }
        })

        // 往AfPhoto的likes字段添加或移除一条关联记录。注意并不会对原表有任何数据的增改，只是修改likes字段的关联记录
        relation = BmobRelation()
        if (isLike) {
            relation.add(user)
            // The count changes before the server confirms; for example, 5 becomes 6 on a like and
            // goes back to 5 if the photo update fails.
            afPhoto.likeCount += 1
        } else {
            relation.remove(user)
            afPhoto.likeCount -= 1
        }
        findViewById<TextView>(R.id.tv_like_count).text = "" + afPhoto.likeCount
        afPhoto.likes = relation
        // 更新AfPhoto记录，失败时回退点赞数
        afPhoto.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null) {
                    LogUtil.logMessage("update video like relation failed:" + e.message)
                    if (isLike) {
                        // Undoes the early change made before the update.
                        afPhoto.likeCount -= 1
                    } else {
                        afPhoto.likeCount += 1
                    }
                    findViewById<TextView>(R.id.tv_like_count).text = "" + afPhoto.likeCount
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarColor is only available from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        }

        transparentStatusBarFullScreen()
        setContentView(R.layout.activity_live_photo_detail)
        val serializableExtra = intent.getSerializableExtra("af_photo")
        // Details are bound only for a valid extra; without one, the views keep their layout
        // defaults.
        if (serializableExtra != null && serializableExtra is AfPhoto) {
            afPhoto = serializableExtra
            bindPhotoDetails()
        }
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume, so returning from the login screen picks up the newly signed-in
        // user.
        user = BmobUser.getCurrentUser(User::class.java)
        if (user != null) {
            loadLikeState()
        } else {
            // Signed-out users see the button without a query; tapping it sends them to login
            // through the listener.
            findViewById<LikeButton>(R.id.lb).visibility = View.VISIBLE
        }
    }
}
