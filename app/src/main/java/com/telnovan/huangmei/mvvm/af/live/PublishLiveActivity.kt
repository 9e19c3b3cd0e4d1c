/*
 * Lets a signed-in user pick a photo and a place, then publishes them as an AfPhoto record. A
 * picked image goes through a Glide bitmap target that records its pixel size and tints the
 * toolbar, status bar and submit button from the image's palette. The address screen returns a
 * serialized AfLocation that fills the address field and locationPoint. submit checks the image,
 * then the address, then the user; startUploading then uploads the file and, only once the upload
 * succeeds, saves the record, broadcasts "action_refresh" and closes.
 */
package com.telnovan.huangmei.mvvm.af.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.palette.graphics.Palette

import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.MediaPickHelper
import com.telnovan.huangmei.utils.FileUploadListener
import com.telnovan.huangmei.utils.FileUtils
import com.telnovan.huangmei.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_publish_live.*

import java.io.File

@Suppress("UNCHECKED_CAST")
class PublishLiveActivity : BaseActivity(), MediaPickHelper.ImagePickPage {

    private var imageUri: Uri? = null
    var url: String? = null
    /**
     * The 500 defaults are what get saved if bitmapTarget has not yet reported the real bitmap
     * size when the upload finishes.
     */
    var width: Int = 500
    var height:Int= 500
    /**
     * Byte length of the local image file, measured in startUploading.
     */
    var size: Int =0
    private var addressText:String = ""
    /**
     * Holds "latitude:longitude", for example 31.2 and 117.1 give "31.2:117.1". It stays empty
     * when the address is only typed, since only an address-picker result sets it.
     */
    var locationPoint:String = ""
    var user: User? = null


    companion object{
        fun start3(ctx:Context){
            val intent = Intent(ctx,PublishLiveActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Alpha 00 makes the status bar fully transparent; the property exists only from API
            // 21.
            window.statusBarColor = Color.parseColor("#00ffffff")
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_live)
        setSupportActionBar(toolbar)
        title = "发布现场照片"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, the home-up arrow included, closes the screen.
        when(item.itemId){
            else ->finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume, so a login started from submit is seen when the user comes
        // back.
        user = BmobUser.getCurrentUser(User::class.java)
    }

    //选取地址
    fun chooseAddress(view: View){
        ChooseAddressActivity.start(mContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                //选择图片的回调
                568 -> {
                    // Results for request code 568 carry the picked image in data.data; if it is
                    // missing, the earlier choice stays.
                    if (data != null && data.data != null) {
                        val mImageUri = data.data
                        onImageSelected(mImageUri!!)
                    }
                }
                //地址的回调
                else -> {
                    // Any other OK result is read as an address pick; a null selected_poi extra
                    // leaves the field and locationPoint unchanged.
                    if (data != null) {
                        val poi: Any? = data.getSerializableExtra("selected_poi")
                        if (poi != null) {
                            val location = poi as AfLocation
                            et_address.setText(location.address)
                            locationPoint = "${location.latitude}:${location.longitude}"
                        }
                    }
                }
            }
        }
    }

    //选取照片
    fun chooseImage(view: View){
        MediaPickHelper(bottom_sheet,this).show()
    }

    /**
     * The check mark shows at once; the preview and the width and height fields update later, when
     * Glide hands the bitmap to bitmapTarget.
     */
    override fun onImageSelected(uri: Uri) {
        this.imageUri = uri
        iv_choose_image_checked.visibility =View.VISIBLE
        Glide.with(this)
                .asBitmap()
                .load(imageUri)
                .apply(RequestOptions().centerCrop())
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(bitmapTarget)
    }

    override fun onImagePickFailed(msg: String) {
        ToastUtil.show(mContext,msg)
        // After a failed pick, the check mark stays only if an earlier image is still selected.
        iv_choose_image_checked.visibility = if (imageUri != null) View.VISIBLE else View.GONE
    }

    //提交
    fun submit(view: View){
        // Clearing the old error first means only the check that fails this time shows an error.
        et_address.error = null
        when {
            imageUri == null -> ToastUtil.show(mContext,"请选择一张图片")
            et_address.text.toString().trim().isEmpty() -> {
                et_address.error = "请输入所在地点"
                et_address.requestFocus()
            }
            else -> {
                // With no user, login opens instead of uploading; onResume reloads the user
                // afterwards.
                if (user == null){
                    openLogin(true)
                }else{
                    showLoading()
                    startUploading()
                }
            }
        }
    }

    //进行上传
    private fun startUploading(){
        // Content URIs are resolved to a path through FileUtils.getPath, and other URIs use their
        // own path. This File only serves to measure size, because uploadFile is given the URI
        // itself.
        val mUploadImage = if (imageUri.toString().contains("content")) {
            val mImagePath = FileUtils.getPath(mContext,imageUri)
            File(mImagePath)
        } else {
            File(imageUri!!.path)
        }

        size = mUploadImage.length().toInt()
        FileUtils.uploadFile(getCtx(),imageUri,"huangmeixi-image",object : FileUploadListener {
            override fun upFailed() {
                hideLoading()
                ToastUtil.show(mContext,"上传失败，请稍后重试")
            }
            // Every form value is read when the upload completes, not when submit was pressed, so
            // edits made during the upload are saved.
            override fun upSucceed(s: String) {
                url = s
               val photo = AfPhoto()
                photo.address =et_address.text.toString().trim()
                photo.url = url!!
                photo.user = user
                photo.width = width
                photo.height = height
                photo.locationPoint= locationPoint
                photo.size=size
                photo.desc = et_live_desc.text.toString().trim()
                photo.isAnonymous = cb_anonymous.isChecked
                photo.save(object : SaveListener<String>(){
                    override fun done(result: String?, e: BmobException?) {
                        // Loading hides in both outcomes; on success the local broadcast lets
                        // listeners reload before this screen closes.
                        hideLoading()
                        if(e == null){
                            ToastUtil.show(mContext,"发布成功")
                            val intent =Intent()
                            intent.action = "action_refresh"
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
                            finish()
                        }else{
                            ToastUtil.show(mContext,"发布失败，请稍后重试")
                        }
                    }
                })
            }

        })
    }


    //加载图片
    private val bitmapTarget : SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            iv_live.setImageBitmap(bitmap)
            // These decoded dimensions replace the 500 defaults and are the size the saved photo
            // reports.
            height = bitmap.height
            width = bitmap.width
            // Palette generation starts from a new Thread; generate with a listener delivers its
            // result asynchronously, and when the image has no dark muted swatch the colours stay
            // unchanged.
            bitmap.run {
                (Runnable{
                    //生成颜色
                    Palette.from(this).generate { palette ->
                        //异步替换主要色
                        palette?.darkMutedSwatch?.let { swatch ->
                            toolbar.setBackgroundColor(swatch.rgb)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.statusBarColor = swatch.rgb
                            btn_submit.setBackgroundColor(swatch.rgb)

                        }
                    }
                }).run(::Thread).start()
            }
        }
    }
}
