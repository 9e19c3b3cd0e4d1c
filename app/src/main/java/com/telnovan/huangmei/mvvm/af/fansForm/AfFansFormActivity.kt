/*
 * Shows a performance sign-up form that a user fills in, attaches a sample video to, and sends to
 * a Bmob backend, either as a new record or as an edit of one passed in through the launching
 * intent. Picking a video, from the bottom sheet or the system picker through onActivityResult,
 * goes to uploadVideo, which sets videoUrl only when the upload succeeds. submitForm checks the
 * fields in order and copies them into form. If no Bmob user is logged in, it opens a
 * register/login dialog whose button runs attemptRegister, which calls submitForm again once a
 * user exists. submitMode, form, videoUrl and user are the state these steps share.
 */
package com.telnovan.huangmei.mvvm.af.fansForm

import android.app.Activity
import android.content.Intent
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import cn.bmob.v3.listener.UpdateListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flipboard.bottomsheet.commons.ImagePickerSheetView
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.FileUploadListener
import com.telnovan.huangmei.utils.FileUtils
import com.telnovan.huangmei.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_af_fans_form.*

import java.io.File

class AfFansFormActivity : BaseActivity() {

    /**
     * Refreshed from the Bmob session in onResume and replaced by the register/login callbacks;
     * submitForm attaches it to the form as its owner.
     */
    var user: User? = null

    // 0 新增  1. 修改
    private var submitMode: Int = 0

    /**
     * In edit mode this is the object from the intent extra, so update() targets that record; in
     * new mode submitForm replaces it with a fresh instance on every call, before any field is
     * read.
     */
    lateinit var form: AfFansForm
    /**
     * These three are assigned only when submitForm builds the login dialog; attemptRegister is
     * reachable only from that dialog's button, so they are set before it reads them.
     */
    lateinit var loginView: View
    private lateinit var mEtPhoneNumber: EditText
    private lateinit var mEtAuthorizeCode: EditText

    /**
     * An empty string means no usable uploaded video. It is cleared at the start of each upload,
     * so a failed or unfinished upload never leaves an older URL in place.
     */
    private var videoUrl: String = ""

    /**
     * Request code that onActivityResult matches to recognise a result from the system video
     * picker.
     */
    private val PICK_VIDEO_REQUEST = 2

    /**
     * Kept so that submitForm can close the dialog when attemptRegister calls it again after a
     * successful register or login.
     */
    private var loginDialog: AlertDialog? = null



    /**
     * The URI comes either from the system picker or from a tile in the bottom sheet; both paths
     * end here.
     */
    private fun uploadVideo(fileUri: Uri?) {
        var videoFile: File
        // A content URI has no direct file path, so FileUtils resolves it to one; this lets the
        // size and the thumbnail be read from disk. Any other URI is used by its path as is.
        if (fileUri.toString().startsWith("content")) {
            val filePath = FileUtils.getFilePathFromUri(mContext, fileUri)
            videoFile = File(filePath)
        } else {
            videoFile = File(fileUri?.path!!)
        }

        // The limit is 1000*1000*1000 = 1,000,000,000 bytes. A 1.2 GB file is rejected here,
        // before the UI or videoUrl changes.
        if (videoFile.length() > 1000 * 1000 * 1000) {
            ToastUtil.showError(mContext, "视频文件过大，请压缩后再上传")
            return
        }

        // Cleared before the new upload starts, so submitForm cannot accept the previous video
        // while this one is pending or if it fails.
        videoUrl = ""
        val thumb = ThumbnailUtils.createVideoThumbnail(
            videoFile.absolutePath,
            MediaStore.Images.Thumbnails.FULL_SCREEN_KIND
        )
        // A null thumbnail is taken to mean the file could not be decoded as a video, and the
        // upload is abandoned.
        if (thumb == null) {
            ToastUtil.showError(mContext, "选取失败,请选择其他的视频文件(非图片)")
            return
        } else {
            print(">>>>>>" + thumb.byteCount)
            iv_video.setImageBitmap(thumb)
            pb_video_upload.visibility = View.VISIBLE
            tv_video_upload_status.text = "上传中..."
        }

        // The original URI, not the resolved file, is passed to the uploader.
        FileUtils.uploadFile(getCtx(), fileUri, "huangmeixi-video", object : FileUploadListener {
            override fun onSuccess(fileUrl: String) {
                // This is the only place a picked video becomes the submitted value; it then tries
                // to replace the local frame with one fetched from the server.
                videoUrl = fileUrl
                loadVideoThumbnail()

                tv_video_upload_status.visibility = View.VISIBLE
                tv_video_upload_status.text = "上传完成"
                pb_video_upload.visibility = View.GONE
            }

            // videoUrl stays empty after a failure, so the submit check will ask for a video
            // again.
            override fun onFailure() {
                pb_video_upload.visibility = View.GONE
                tv_video_upload_status.text = "上传失败"
                ToastUtil.showError(mContext, "上传失败，请稍后重试")
            }
        })
    }


    /**
     * Checks the phone and password, then tries to sign up. If the name is already taken, it logs
     * in with the same credentials instead. When either step succeeds it re-runs submitForm, which
     * now finds a current user and goes on to save.
     */
    private fun attemptRegister() {
        // Store values at the time of the login attempt.
        val phone = mEtPhoneNumber .text .toString().trim()
        val password = mEtAuthorizeCode .text .toString().trim()

        if (phone.isEmpty()) {
            mEtPhoneNumber .error ="不可为空"
            mEtPhoneNumber .requestFocus()
            return
        }

        // Two characters such as "12" are rejected here, while "123" passes.
        if (phone.length<3) {
            mEtPhoneNumber .error ="须大于3位"
            mEtPhoneNumber .requestFocus()
            return
        }

        if (password.isEmpty()) {
            mEtAuthorizeCode .error ="不可为空"
            mEtAuthorizeCode .requestFocus()
            return
        }

        if (password.length<6) {
            mEtAuthorizeCode .error ="密码至少6位"
            mEtAuthorizeCode .requestFocus()
            return
        }

        showLoading()
        val user = User()
        // Stored before sign-up so that the "already taken" branch can log in with this same User
        // object and its credentials.
        this.user = user
        user.password = password
        user.username = phone
        user.signUp(object : SaveListener<User>() {
            override fun done(user2: User?, e: BmobException?) {
                hideLoading()
                if (e == null) {
                    ToastUtil.showSuccess(mContext, "注册成功")
                    this@AfFansFormActivity.user = user2
                    submitForm()
                } else {
                    // A duplicate username is detected only by this text in the error message; any
                    // other error ends in the generic failure toast.
                    if (e.message!!.contains("already taken"))
                    {
                        showLoading()
                        this@AfFansFormActivity.user!!.login(object : SaveListener<Any>() {
                            override fun done(ss: Any?, e: BmobException?) {
                                hideLoading()
                                if (e == null) {
                                    ToastUtil.showSuccess(mContext, "登录成功")
                                    // After login, the user is read from the Bmob session rather
                                    // than from the callback value.
                                    this@AfFansFormActivity.user = BmobUser.getCurrentUser(User::class.java)
                                    submitForm()
                                } else {
                                    // The user is cleared on failure. A message containing
                                    // "incorrect" is shown as a wrong-password error.
                                    this@AfFansFormActivity.user = null
                                    val error = if (e.message!!.contains("incorrect")) {
                                        "密码错误"
                                    } else {
                                        ss
                                    }
                                    ToastUtil.showError(mContext, "登录失败: $error")
                                }
                            }
                        })
                    }
                    else
                    {
                        this@AfFansFormActivity.user = null
                        ToastUtil.showError(mContext, "注册失败请稍后重试")
                    }
                }
            }
        })
    }



    /**
     * Create an intent to pick up a video file on the device.
     * @return an intent to pick up a video file on the device or null on failure.
     */
    private fun buildPickVideoIntent(): Intent? {
        // Returns null when no installed app can handle a pick from external video content; the
        // sheet uses this to decide whether to show its picker tile.
        val i = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        return if (i.resolveActivity(packageManager) == null) {
            null
        } else i
    }

    /**
     * Only URLs containing one of these two host fragments get a server frame: the URL plus the
     * query suffix shown is loaded as an image. Any other URL leaves the current bitmap unchanged.
     */
    private fun loadVideoThumbnail() {
        if (videoUrl.contains("huangmeimi.com") || videoUrl.contains("clouddn")) {
            loadImage(iv_video, "$videoUrl?vframe/jpg/offset/5")
        }
    }


    /**
     * Maps performerType back to checkboxes, the reverse of submitForm: 1 is outdoor, 2 is party
     * and 3 is both. Any other value leaves both unchecked.
     */
    private fun populateForm() {
        if (form.performerType == 1) {
            cb_type_outdoor.isChecked = true
        } else if (form.performerType == 2) {
            cb_type_party.isChecked = true
        } else if (form.performerType == 3) {
            cb_type_outdoor.isChecked = true
            cb_type_party.isChecked = true
        }


        et_show_name.setText(form.showName)
        et_show_duration.setText(form.duration)
        et_performer_name.setText(form.performerName)
        et_performer_team.setText(form.performerTeam)
        et_address.setText(form.address)
        et_show_contact.setText(form.contact)
        et_show_phone.setText(form.phone)
        et_other.setText(form.other)

        // Copying the stored URL lets an edit be submitted without uploading a new video.
        videoUrl =form.videoUrl
        if (form.videoUrl.isNotEmpty()) {
            loadVideoThumbnail()
        }

    }


    /**
     * A URI is taken only from an OK result carrying PICK_VIDEO_REQUEST; every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (resultCode == Activity.RESULT_OK) {
            val uri =
                if (requestCode == PICK_VIDEO_REQUEST) {
                    resultData?.data
                } else {
                    null
                }

            if (uri != null) {
                print(">>>>>$uri");
                uploadVideo(uri)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // window.statusBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.logo_blue)
        }
        setContentView(R.layout.activity_af_fans_form)
        setSupportActionBar(toolbar)
        setTitle("报名表")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This sheet lists no items because of setMaxItems(0), and it shows the picker tile only
        // when the pick intent resolves. The picker tile goes through startActivityForResult and
        // onActivityResult; an image tile is uploaded directly.
        tv_video_upload_status.setOnClickListener(View.OnClickListener {
                    val tileView = ImagePickerSheetView.Builder(this)
                        .setMaxItems(0)
                        .setShowPickerOption(buildPickVideoIntent() != null)
                        .setShowCameraOption(false)
                        .setImageProvider { imageView, imageUri, size ->
                            Glide.with(mContext)
                                .load(imageUri)
                                .apply(RequestOptions().c())
                                .into(imageView)
                        }
                        .setOnTileSelectedListener { selectedTile ->
                            bottom_sheet.dismissSheet()
                            if (selectedTile.isPickerTile) {
                                val pickVideoIntent = buildPickVideoIntent()
                                if (pickVideoIntent != null) {
                                    startActivityForResult(pickVideoIntent, PICK_VIDEO_REQUEST)
                                }
                            } else if (selectedTile.isImageTile) {
                                uploadVideo(selectedTile.imageUri)
                            }
                        }
                        .setTitle("选择视频...")
                        .create()
                    bottom_sheet.showWithSheetView(tileView)

        })

        // Tapping the preview opens the same sheet as the status text above; the two builders must
        // be kept alike.
        iv_video.setOnClickListener(View.OnClickListener {
            val tileView = ImagePickerSheetView.Builder(this)
                .setMaxItems(0)
                .setShowPickerOption(buildPickVideoIntent() != null)
                .setShowCameraOption(false)
                .setImageProvider { imageView, imageUri, size ->
                    Glide.with(mContext)
                        .load(imageUri)
                        .apply(RequestOptions().c())
                        .into(imageView)
                }
                .setOnTileSelectedListener { selectedTile ->
                    bottom_sheet.dismissSheet()
                    if (selectedTile.isPickerTile) {
                        val pickVideoIntent = buildPickVideoIntent()
                        if (pickVideoIntent != null) {
                            startActivityForResult(pickVideoIntent, PICK_VIDEO_REQUEST)
                        }
                    } else if (selectedTile.isImageTile) {
                        uploadVideo(selectedTile.imageUri)
                    }
                }
                .setTitle("选择视频...")
                .create()
            bottom_sheet.showWithSheetView(tileView)
        })

        // The presence of this extra switches the screen to edit mode. Without it, submitMode
        // stays 0 and form is first assigned in submitForm.
        intent.getSerializableExtra("fans_form")?.also {
            form = it as AfFansForm
            submitMode = 1
            btn_submit_fans_form.setText("提 交 修 改")
            populateForm()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_fans_form, menu)
        return true
    }

    /**
     * Every item other than feedback, including the home/up arrow, finishes the activity; the
     * result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_feedback -> {
                BizUtil.openFeedback(mContext, "fansform")
                MobclickAgent.onEvent(mContext,"feedback")
            }
            else -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Picks up a login made elsewhere while this screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        user = BmobUser.getCurrentUser(User::class.java)
    }


    /**
     * The optional View parameter lets this serve as a click handler, while the register/login
     * callbacks call it with no argument.
     */
    fun submitForm(view: View? = null) {
        // When this is re-entered from attemptRegister, the still-showing login dialog is closed
        // first.
        loginDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }


        if (submitMode == 0) {
            form = AfFansForm()
        }

        // At least one type must be checked. On failure the form scrolls back to the top, where
        // the checkboxes are.
        if (!cb_type_outdoor.isChecked && !cb_type_party.isChecked) {
            ToastUtil.showError(mContext, "至少选择一个项目")
            scroll.smoothScrollTo(0, 0)
            return
        }

        run {
            // Both boxes checked gives 3, outdoor only gives 1, and party only gives 2.
            if (cb_type_outdoor.isChecked && cb_type_party.isChecked) {
                form.performerType = 3
            } else if (cb_type_outdoor.isChecked) {
                form.performerType = 1
            } else if (cb_type_party.isChecked) {
                form.performerType = 2
            }
        }

        // Each block checks one field and returns from submitForm at the first empty required one.
        // Fields copied before that point stay set on form.
        run {
            val content = et_show_name.text.toString().trim()
            if (content.isEmpty()) {
                et_show_name.error = "请填写节目名称"
                et_show_name.requestFocus()
                return
            }
            form.showName = content
        }

        run {
            val content = et_show_duration.text.toString().trim()
            if (content.isEmpty()) {
                et_show_duration.error = "请填写节目时长"
                et_show_duration.requestFocus()
                return
            }
            form.duration = content
        }

        run {
            val content = et_performer_name.text.toString().trim()
            if (content.isEmpty()) {
                et_performer_name.error = "请填写表演者姓名性别"
                et_performer_name.requestFocus()
                return
            }
            form.performerName = content
        }

        // The team field, and later the "other" field, are optional and may be stored as empty
        // strings.
        run {
            val content = et_performer_team.text.toString().trim()
            form.performerTeam = content
        }

        run {
            val content = et_address.text.toString().trim()
            if (content.isEmpty()) {
                et_address.error = "请填写所属地区"
                et_address.requestFocus()
                return
            }
            form.address = content
        }

        run {
            val content = et_show_contact.text.toString().trim()
            if (content.isEmpty()) {
                et_show_contact.error = "请填写联系人"
                et_show_contact.requestFocus()
                return
            }
            form.contact = content
        }

        run {
            val content = et_show_phone.text.toString().trim()
            if (content.isEmpty()) {
                et_show_phone.error = "请填写联系电话"
                et_show_phone.requestFocus()
                return
            }
            form.phone = content
        }

        run {
            // A video is required unless cb_special is checked; in that case an empty videoUrl is
            // stored.
            if (videoUrl.isEmpty() && !cb_special.isChecked) {
                ToastUtil.showError(mContext, "请上传视频小样")
                iv_video.requestFocus()
                return
            } else {
                form.videoUrl = videoUrl
            }
        }

        run {
            val content = et_other.text.toString().trim()
            form.other = content
        }


        // The login gate checks the Bmob session rather than the user field. Nothing is sent until
        // a session exists.
        if (BmobUser.getCurrentUser(User::class.java) == null) {
            loginView = mContext.layoutInflater.inflate(R.layout.panel_register_login, null)

            // Set up the login form.
            mEtPhoneNumber = loginView .findViewById(R.id.et_phone_number)

            mEtAuthorizeCode = loginView .findViewById(R.id.et_authorize_code)
            // The phone number already entered in the form is prefilled as the account name.
            mEtPhoneNumber.setText(form.phone)
            loginView.findViewById<Button>(R.id.btn_register_or_login).setOnClickListener { attemptRegister() }

            // Because the dialog is not cancelable, back presses and outside taps do not close it;
            // only a later submitForm call dismisses it.
            loginDialog = AlertDialog.Builder(mContext)
                .setView(loginView)
                .setCancelable(false)
                .setTitle("注册/登录后提交")
                .create()
            loginDialog?.show()
            // Submission stops here and resumes only when attemptRegister calls submitForm after a
            // successful register or login.
            return
        } else {
            // The owner comes from the user field, which onResume and the auth callbacks keep
            // filled.
            form.user = user
            form.deviceType = "android"

            showLoading()
            // Mode 0 creates a new record with save(); mode 1 changes the existing one with
            // update().
            if (submitMode == 0) {
                form.save(object : SaveListener<String>() {
                    override fun done(objectId: String?, e: BmobException?) {
                        hideLoading()
                        if (e == null) {
                            val builder = AlertDialog.Builder(mContext)
                                .setMessage("提交成功，请耐心等待组委会反馈")
                                .setCancelable(false)
                            // Confirming the success dialog closes the form screen.
                            builder.setPositiveButton("好的") { dialogInterface, i -> mContext.finish() }
                                .setTitle("温馨提示")
                                .show()
                        } else {
                            ToastUtil.showError(mContext, "提交失败，请稍后重试")
                        }
                    }
                })
            } else if (submitMode == 1) {
                form.update(object : UpdateListener() {
                    override fun done(e: BmobException?) {
                        hideLoading()
                        if (e == null) {
                            val builder = AlertDialog.Builder(mContext)
                                .setMessage("修改成功")
                                .setCancelable(false)
                            builder.setPositiveButton("好的") { dialogInterface, i -> mContext.finish() }
                                .setTitle("温馨提示")
                                .show()
                        } else {
                            ToastUtil.showError(mContext, "修改失败，请稍后重试")
                        }
                    }
                })
            }
        }
    }


    companion object {
        /**
         * Passing a form opens the screen in edit mode; passing none opens an empty form for a new
         * entry.
         */
        fun start(ctx: Activity, afFansForm: AfFansForm? = null) {
            val i = Intent(ctx, AfFansFormActivity::class.java)
            if (afFansForm != null) {
                i.putExtra("fans_form", afFansForm)
            }
            ctx.startActivity(i)
        }
    }
}
