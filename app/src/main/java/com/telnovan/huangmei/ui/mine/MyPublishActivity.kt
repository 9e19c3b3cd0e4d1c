/*
 * Hosts the screen that lists the signed-in user's published pictures. onCreate sends a signed-out
 * visitor to login and finishes. Otherwise it sets Compose content from PublishScreenContent and
 * passes this activity, whose public fields and methods that content can use.
 */
package com.telnovan.huangmei.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.image.ImagePublishActivity

class MyPublishActivity : BaseActivity() {
    /**
     * Created on the first read of value, and its init starts loading, so nothing is fetched until
     * this is read.
     */
    @JvmField val viewModel: Lazy<MyPublishViewModel> = viewModels()
    /** The picture whose description is being edited. */
    @JvmField val pendingPicture   = mutableStateOf<HmPic?>(null)
    /** The picture whose deletion waits for confirmation. */
    @JvmField val pendingResult    = mutableStateOf<Any?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (User.getCurrentUser(User::class.java) == null) {
            openLogin(true)
            // Returning here keeps setContent from running without a user.
            finish()
            return
        }
        setContent {
            PublishScreenContent(this).invoke(currentComposer, 0)
        }
    }

    /** Shows one-off messages sent by the view model. */
    suspend fun showEvents() {
        viewModel.value.eventFlow.collect { message ->
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun openImagePublish() {
        mContext.startActivity(Intent(mContext, ImagePublishActivity::class.java))
    }
}
