/*
 * Shows the art festival home screen, drawn edge to edge behind transparent system bars, with a
 * festival video, a countdown, an optional partner row and click handlers that each open one
 * festival sub-screen. onCreate sets up the window and the video first, then parses the saved
 * festival settings into ArtFestivalInfo and fills the countdown and partner views from them. The
 * companion start opens the screen, with a shared-element transition when a source view is given.
 */
package com.telnovan.huangmei.mvvm.af

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.music.PlayerService
import com.telnovan.huangmei.mvvm.af.guide.AfGuideActivity
import com.telnovan.huangmei.mvvm.af.history.AfHistoryActivity
import com.telnovan.huangmei.mvvm.af.live.AfLiveActivity
import com.telnovan.huangmei.mvvm.city.CityActivity
import com.telnovan.huangmei.ui.organization.OrgsActivity as OrganizationListActivity
import com.telnovan.huangmei.mvvm.weather.WeatherActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.ToastUtil
import kotlinx.android.synthetic.main.fragment_af_home.*

@Route(path = "/af/home")
class ArtFestivalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        makeNavigetionBarTransparent()
        setContentView(R.layout.fragment_af_home)

        // On Lollipop and later the layout extends under the status and navigation bars, which get
        // a transparent colour so the video and header show through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = ""
        // The music service is paused first so it does not play over the festival video started
        // below.
        PlayerService.pause(mContext, true)
        player.setUp("http://video.cdn.example/afcg.mp4", "")
        player.posterImageView.loadImage("http://image.cdn.example/s.jpg")
        player.startVideo()
        val gson = Gson()
        // Gson parses the string returned for art_festival_info; when that is null, fromJson
        // yields null and onCreate returns here, so the countdown, the partner row and the
        // show_art_festival event are all skipped while the video keeps playing.
        val afInfoStr = SharedPreferencesUtil.h("art_festival_info", null)
        val afInfo = gson.fromJson(afInfoStr, ArtFestivalInfo::class.java) ?: return

        if (afInfo.stringForDemo.isNotEmpty()) {
            ll_countdown.visibility = View.VISIBLE
            tv_countdown.text = afInfo.stringForDemo
        }
        // A non-empty stringForDemo is shown as it is; otherwise the text comes from
        // BizUtil.getCountDownText with the parsed info, and the countdown row is visible in both
        // cases.
        if (afInfo.stringForDemo.isNotEmpty()) {
            tv_countdown.text = afInfo.stringForDemo
        } else {
            val countDownTime = BizUtil.getCountDownText(afInfo)
            ll_countdown.visibility = View.VISIBLE
            tv_countdown.text = countDownTime
        }

        if (afInfo.showPartnerInfo) {
            ll_af_partner.visibility = View.VISIBLE
            // Adds the underline flag to the existing paint flags.
            tv_af_partner.paint.flags = tv_af_partner.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            // With an empty partnerLinkUrl the partner row is still shown and underlined but gets
            // no click listener.
            if (afInfo.partnerLinkUrl.isNotEmpty()) {
                ll_af_partner.setOnClickListener {
                    openWeb(afInfo.partnerLinkUrl)
                }
            }
        }
        val newInfo = BizUtil.getArtFestivalInfo()
        if (newInfo != null && newInfo.entranceImgUrl.isNotEmpty()) {
        }

        MobclickAgent.onEvent(mContext, "show_art_festival")
    }

    // Any menu item, including the Up arrow enabled in onCreate, closes the screen.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return false
    }

    // These handlers take a single View, the signature that layout onClick attributes need; each
    // one only launches another screen or shows a toast.
    fun gotoSchedule(view: View) {
        AFScheduleActivity.start(mContext, 1)
    }

    // gotoAnnouncement and gotoMediaReport open the same AFAnnouncementActivity and differ only in
    // the number passed: 9 here, 8 there.
    fun gotoAnnouncement(view: View) {
        AFAnnouncementActivity.start(mContext, 9)
    }

    fun gotoOrg(view: View) {
        OrganizationListActivity.start2(mContext)
    }

    fun gotoFeedBack(view: View) {
        BizUtil.openFeedback(mContext)
        MobclickAgent.onEvent(mContext, "feedback")
    }

    fun showAnqing(view: View) {
        CityActivity.start(mContext)
    }

    fun showDeveloping(view: View) {
        ToastUtil.show(mContext, "开发中，敬请期待...")
    }

    fun gotoMediaReport(view: View) {
        AFAnnouncementActivity.start(mContext, 8)
    }

    fun gotoMap(view: View) {
        AfGuideActivity.start(mContext)
    }

    fun gotoWeather(view: View) {
        WeatherActivity.launch(mContext)
    }

    fun gotoAfHistory(view: View) {
        AfHistoryActivity.start(mContext)
    }

    fun showFansForm(view: View) {
        SharedPreferencesUtil.i("new_af_live", false)
        AfLiveActivity.start(mContext)
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context, view: View? = null) {
            val i = Intent(ctx, ArtFestivalActivity::class.java)
            if (view != null) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    ctx as Activity,
                    Pair.create<View, String>(view, "tv_af_header")
                )
                ContextCompat.startActivity(ctx, i, options.toBundle())
            } else
                ctx.startActivity(i)
        }

    }


}
