/*
 * Shows and edits the signed-in user's profile. onCreate builds the round avatar view and two
 * buttons in code, then hands them and the activity to the Compose UserInfo screen. It also
 * mirrors the view model's uiState into Compose state holders. A new user is applied only when
 * userVersion changes, and an update result only when fieldVersion changes, so restarting
 * collection does not replay it. showAvatar previews and compresses a chosen image into avatarUri,
 * which the edit button uploads, and the logout button asks for confirmation before logging out of
 * Bmob and closing.
 */
package com.telnovan.huangmei.ui.user

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.bmob.v3.BmobUser
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.couplower.qin.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import java.io.File
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import unnamed.FileUploadUtil
import unnamed.ImagePicker
import unnamed.StatusBarUtil
import unnamed.ToastUtil
import unnamed.UserInfoView
import unnamed.glide

class UserInfoActivity : BaseActivity(), UserInfoView {
    private val imagePicker = ImagePicker(this, this)
    var editValue = ""

    /**
     * Holds the chosen image: set by showAvatar to the picked Uri, then replaced by the compressed
     * file if compression succeeds. It stays null until then, and uploadAvatar passes it on as it
     * is.
     */
    private var avatarUri: Uri? = null
    /**
     * Both counters start at 0, so a state whose counter is still 0 counts as already handled. A
     * stale update emitted with fieldVersion 0 shows nothing, while one with fieldVersion 1 is
     * applied once.
     */
    private var userVersion = 0
    private var fieldVersion = 0

    /**
     * Null until the first state with a new userVersion arrives; bindPhoneIfNeeded treats null as
     * unverified.
     */
    var mUser: User? = null
    val viewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this)[UserInfoViewModel::class.java]
    }

    /**
     * Compose state read by UserInfo; each write here triggers recomposition of the screen.
     */
    val loginTypeLabel = mutableStateOf("")
    val nickName = mutableStateOf("")
    val nickNameInput = mutableStateOf("")
    val phoneNumber = mutableStateOf("")
    val isVip = mutableStateOf(false)
    val showDialog = mutableStateOf(false)
    /** True while the nickname editor is open. */
    @JvmField val isLoading = mutableStateOf(false)
    /** The address of the last uploaded avatar. */
    @JvmField var pendingValue: String? = null

    lateinit var ivAvatar: ShapeableImageView
    lateinit var btnE: AppCompatButton
    lateinit var btnLogout: AppCompatButton

    // 未验证手机号时跳转到绑定页面
    fun bindPhoneIfNeeded() {
        // Comparing with true means a null user or a null flag also opens the bind page.
        if (mUser?.mobilePhoneNumberVerified != true) {
            mContext.startActivity(Intent(mContext, BindPhoneActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()

        StatusBarUtil.setColor(this, mContext.getColor(R.color.transparent))

        // Converts dp to pixels: at density 3 the 2dp stroke below becomes 6px.
        val density = resources.displayMetrics.density

        ivAvatar = ShapeableImageView(mContext)
        // Each corner radius is half the view's height, and with rounded corners on all four a
        // square avatar renders as a circle.
        val cornerSize = RelativeCornerSize(0.5f)
        val shapeAppearanceModel =
            ShapeAppearanceModel().toBuilder()
                .setTopLeftCorner(RoundedCornerTreatment())
                .setTopRightCorner(RoundedCornerTreatment())
                .setBottomLeftCorner(RoundedCornerTreatment())
                .setBottomRightCorner(RoundedCornerTreatment())
                .setTopLeftCornerSize(cornerSize)
                .setTopRightCornerSize(cornerSize)
                .setBottomLeftCornerSize(cornerSize)
                .setBottomRightCornerSize(cornerSize)
                .setTopEdge(EdgeTreatment())
                .setRightEdge(EdgeTreatment())
                .setBottomEdge(EdgeTreatment())
                .setLeftEdge(EdgeTreatment())
                .build()
        ivAvatar.shapeAppearanceModel = shapeAppearanceModel
        ivAvatar.strokeColor = ColorStateList.valueOf(mContext.getColor(R.color.white))
        ivAvatar.strokeWidth = 2f * density
        ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
        // Placeholder shown until a user's avatar is loaded by the collector.
        ivAvatar.setImageResource(com.telnovan.huangmei.R.drawable.logo)
        ivAvatar.setOnClickListener {
            imagePicker.pick()
        }
        // Uploads whatever avatarUri currently holds, so it only has something to send after an
        // image was picked.
        btnE =
            AppCompatButton(mContext).apply {
                setBackgroundResource(com.telnovan.huangmei.R.drawable.selector_btn_primary)
                setTextColor(mContext.getColor(R.color.white))
                textSize = 12f
                minWidth = 0
                minHeight = 0
                text = "编辑图片"
                setOnClickListener { uploadAvatar() }
            }
        btnLogout = AppCompatButton(mContext).apply {
            setBackgroundResource(com.telnovan.huangmei.R.drawable.selector_btn_red)
            setTextColor(mContext.getColor(R.color.white))
            text = getString(R.string.logout)
            setOnClickListener {
                showLogoutDialog()
            }
        }

        // The views are created first so their lateinit fields are set before the composable reads
        // them through the activity.
        setContent {
            UserInfo(this@UserInfoActivity)
        }

        // Collection stops when the activity stops and starts again on start, and a restart may
        // deliver a state already handled; the version checks below skip it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.userVersion != userVersion) {
                        userVersion = uiState.userVersion
                        mUser = uiState.user
                        mUser?.let { user ->
                            loginTypeLabel.value =
                                when {
                                    // Any other or null loginBy gives an empty label.
                                    user.loginBy == "wechat" -> "微信授权登录"
                                    user.loginBy == "qq" -> "qq授权登录"
                                    user.loginBy == "weibo" -> "微博授权登录"
                                    else -> ""
                                }

                            // An empty or null nickname puts the placeholder in both the shown
                            // name and the editor's input.
                            if (!user.nickName.isNullOrEmpty()) {
                                nickName.value = user.nickName
                                nickNameInput.value = user.nickName
                            } else {
                                nickName.value = "未设置"
                                nickNameInput.value = "未设置"
                            }

                            if (!user.getMobilePhoneNumber().isNullOrEmpty()) {
                                phoneNumber.value = user.getMobilePhoneNumber()
                            } else {
                                phoneNumber.value = "未绑定"
                            }

                            ivAvatar.glide(user.avatarUrl)

                            // A level of 100 sets isVip; a level of 99 or below leaves it as it
                            // was.
                            if (user.level > 99) {
                                isVip.value = true
                            }
                        }
                    }
                    //   更新反馈渲染（依赖独立计数器，新进入页面时不会误触发）
                    uiState.update?.let { fb ->
                        val value = fb.info ?: ""
                        // A null info becomes "", so a successful avatar update without an address
                        // loads an empty one.
                        val success = fb.success
                        val field = fb.field
                        // An update is still present in later states, so only a changed
                        // fieldVersion makes it run again.
                        if (uiState.fieldVersion != fieldVersion) {
                            fieldVersion = uiState.fieldVersion
                            // Loading is hidden whether or not the update worked; on failure the
                            // shown name is kept. The when below still shows a success or failure
                            // toast for this field.
                            if (field == UserInfoViewModel.Field.NICK_NAME) {
                                hideLoading()
                                if (success) {
                                    nickNameInput.value = value
                                    nickName.value = value
                                }
                            }
                            if (field == UserInfoViewModel.Field.AVATAR) {
                                hideLoading()
                                if (success) {
                                    ivAvatar.glide(value)
                                }
                            }
                            when (field) {
                                // Closing the account shows a toast only on success; a failure
                                // shows nothing.
                                UserInfoViewModel.Field.CLOSE_ACCOUNT -> {
                                    if (success) {
                                        val message = getString(R.string.delete_submitted)
                                        // Skipped without a toast when ctx is null.
                                        ctx?.let { ToastUtil.show(it, message, ContextCompat.getMainExecutor(it)) }
                                    }
                                }

                                else -> {
                                    if (success) {
                                        ctx?.let { ToastUtil.show(it, "更新成功", ContextCompat.getMainExecutor(it)) }
                                    } else {
                                        ctx?.let { ToastUtil.show(it, "更新失败", ContextCompat.getMainExecutor(it)) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the foreground, for example after
        // BindPhoneActivity. The result reaches the collector above and is applied only if its
        // userVersion differs.
        viewModel.refreshUser()
    }

    override fun showToast() {
        // Shows a toast with an empty message.
        mContext?.let { ToastUtil.show(it, "", ContextCompat.getMainExecutor(it)) }
    }

    override fun showAvatar(avatar: Uri?) {
        avatarUri = avatar
        // Shows the picked image at once as a circle, before compression finishes.
        Glide.with(this).load(avatarUri).apply(
            RequestOptions()
                .centerInside()
                .circleCrop()
        ).into(ivAvatar)
        // Compression runs asynchronously, so an upload started before it ends sends the original
        // image. Files under the threshold are skipped and keep the original Uri.
        Luban.with(mContext)
            .load(avatarUri)
            .ignoreBy(300) // 忽略小于300k的图片
            .setRenameListener { filePath -> "${File(filePath).name}.jpg" }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    avatarUri = Uri.fromFile(file)
                }

                // On failure avatarUri keeps the original picked image.
                override fun onError(e: Throwable) {
                }
            })
            .launch()
    }

    private fun showLogoutDialog() {
        val alertDialogBuilder = AlertDialog.Builder(mContext)
        alertDialogBuilder.setMessage("确定登出帐号？ ")
        alertDialogBuilder.setCancelable(true)
        // Cancel only closes the dialog; confirming logs out the current Bmob user and finishes
        // this activity.
        alertDialogBuilder.setNegativeButton("取消", null).setPositiveButton(
            "\uD83D\uDC4B" + "确定"
        ) { _, _ ->
            BmobUser.logOut()
            finish()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun uploadAvatar() {
        val callback =
            AvatarUploadCallback(this)
        // Sends the current avatarUri under the user-profile folder with a .jpg suffix. The
        // outcome is handled by AvatarUploadCallback, which is given this activity.
        FileUploadUtil.upload(mContext, avatarUri, "user-profile", callback, ".jpg")
    }
}
