/*
 * Shows one music score. A Compose screen receives this activity, while classic views built here
 * supply a fading hero image and a sliding panel that holds a handle arrow, a row of yellow links
 * and a description. onCreate builds those views first and then calls setContent. When the intent
 * carries MUSIC_SCORE_ID, it loads the score in lifecycleScope and fills the panel, the links and
 * the images state, and each link opens OperaActivity or AccActivity with one id.
 * toggleBottomSheet flips the panel and keeps the arrow icon in step, while hideHero fades the
 * hero out at most once.
 */
package com.telnovan.huangmei.ui.mscore

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.repository.ScoreBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.acc.AccActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import kotlinx.coroutines.launch
import unnamed.IdGenerator
import unnamed.RepositoryProvider
import unnamed.SettingKey
import unnamed.setNavBarColor
import unnamed.setStatusBarColor
import unnamed.showToast

class MScoreActivity : BaseAdActivity() {
    /**
     * Latched by hideHero and never reset, so the fade runs at most once per activity.
     */
    var heroHiding = false
    lateinit var ivHero: ImageView
    /**
     * Image entries from the loaded score with blanks removed; it stays empty until the fetch
     * succeeds.
     */
    val images = mutableStateOf<List<String>>(emptyList())
    lateinit var bottomSheet: NestedScrollView
    lateinit var sheetContainer: CoordinatorLayout
    lateinit var ivHandler: ImageView
    lateinit var llRelated: LinearLayout
    lateinit var tvDesc: TextView
    val repository: ScoreBmobRepository = RepositoryProvider.scoreRepository

    fun hideHero() {
        if (heroHiding) return
        heroHiding = true
        // The latch is set before this check, so a call made while the hero is hidden still blocks
        // every later fade.
        if (ivHero.visibility != View.VISIBLE) return
        ivHero.animate()
            .alpha(0f)
            .setDuration(150)
            .withEndAction { ivHero.visibility = View.GONE }
            .start()
    }

    /**
     * Reads the BottomSheetBehavior attached in onCreate and throws if the sheet lacks
     * CoordinatorLayout params or that behavior, so it must run only after the sheet is added to
     * sheetContainer.
     */
    fun toggleBottomSheet() {
        (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            (it.behavior as? BottomSheetBehavior<NestedScrollView>)?.let { bs ->
                if (bs.state == 3) {
                    bs.state = 4
                    ivHandler.setImageResource(com.telnovan.huangmei.R.drawable.ic_arrow_up_white)
                } else {
                    bs.state = 3
                    ivHandler.setImageResource(com.telnovan.huangmei.R.drawable.ic_arrow_down_white)
                }
            } ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        } ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        setStatusBarColor(Color.parseColor("#00ffffff"))
        setNavBarColor(Color.parseColor("#000000"))
        // Converts the dp values below to pixels, e.g. 20 dp at density 2.75 gives 55 px after
        // toInt truncation.
        val scale = mContext.resources.displayMetrics.density

        // 1. The hero image
        ivHero = ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Starts hidden and is shown only for a shared-element launch below.
            visibility = View.GONE
        }

        // 2. The sliding bottom sheet panel
        bottomSheet = NestedScrollView(mContext).apply {
            setBackgroundColor(context.getColor(R.color.background_22_transparent_black))
            val linearLayoutContainer = LinearLayout(mContext).apply {
                orientation = LinearLayout.VERTICAL
                // 10 dp padding on the sides and bottom, also reused as the description's top
                // margin.
                val paddingOnde = (10 * scale).toInt()
                setPadding(paddingOnde, 0, paddingOnde, paddingOnde)
                // Spacer at the top of the sheet
                addView(FrameLayout(mContext).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
                ivHandler = ImageView(mContext).apply {
                    setImageResource(com.telnovan.huangmei.R.drawable.ic_arrow_up_white)
                    layoutParams = LinearLayout.LayoutParams(
                        (20 * scale).toInt(),
                        (20 * scale).toInt()
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        bottomMargin = (3 * scale).toInt()
                        topMargin = (3 * scale).toInt()
                    }
                }
                addView(ivHandler)
                llRelated = LinearLayout(mContext).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                addView(llRelated)
                tvDesc = TextView(mContext).apply {
                    setTextColor(Color.WHITE)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = paddingOnde
                    }
                }
                addView(tvDesc)
            }
            addView(
                linearLayoutContainer,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Pads the sheet's bottom by the system bar inset so its content clears the navigation
            // bar, and returns the insets unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(bottom = bars.bottom)
                insets
            }
        }

        // 3. The Coordinator
        sheetContainer = CoordinatorLayout(mContext)
        sheetContainer.addView(
            bottomSheet, CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // isHideable lets the sheet be swiped fully away, and the 20 dp peek keeps a strip
                // visible while collapsed.
                behavior = BottomSheetBehavior<NestedScrollView>().apply {
                    isHideable = true
                    peekHeight = (20 * scale).toInt()
                }
            })

        // Every lateinit view above is assigned before this point, so code handed this activity
        // can read them.
        setContent { MScoreScreen(this) }
        val isFromSharedElement = IdGenerator.isSharedElementLaunch(this.intent)
        // Only a shared-element launch reveals the hero; otherwise it stays GONE.
        if (isFromSharedElement) {
            ivHero.visibility = View.VISIBLE
            IdGenerator.loadSharedElement(this, ivHero, null, 12)
        }
        val id = intent.getStringExtra("MUSIC_SCORE_ID")
        if (id != null) {
            lifecycleScope.launch {
                // The fetch suspends inside lifecycleScope, which runs on the main thread and is
                // cancelled when the activity is destroyed.
                val result = repository.fetchScoreById(id)
                val score = result.getOrNull()
                if (isFinishing || isDestroyed) return@launch  // 关键：防止销毁后调 showToast
                // A failed fetch or a null score shows an error toast and closes the screen.
                if (result.isFailure || score == null) {
                    showToast(null, "数据错误")
                    finish()
                    return@launch
                }
                tvDesc.text = score.desc
                // Splits on commas and drops blanks, e.g. "a.jpg,,b.jpg" becomes [a.jpg, b.jpg].
                images.value = score.image.split(",").filter { it.isNotBlank() }
                // Each non-empty id becomes a tappable label numbered by its position in the raw
                // list, so "x,,y" yields labels 1 and 3; a null operaId adds nothing.
                score.operaId?.split(",")?.mapIndexed { index, oid ->
                    val number = index + 1
                    if (oid.isNotEmpty()) {
                        val tvSec = TextView(mContext).apply {
                            setTextColor(Color.YELLOW)
                            text = "唱段$number"
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                            setPadding(10,5,10,5)
                            setOnClickListener {
                                OperaActivity.start(this@MScoreActivity.mContext, oid, null, null)
                            }
                        }
                        llRelated.addView(tvSec)
                    }
                }
                // Uses the same scheme for accompaniment ids, appended after the opera labels in
                // the same row.
                score.accId?.split(",")?.mapIndexed { index, oid ->
                    val number = index + 1
                    if (oid.isNotEmpty()) {
                        val tvSec = TextView(mContext).apply {
                            setTextColor(Color.YELLOW)
                            text = "伴奏$number"
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                            setPadding(10,5,10,5)
                            setOnClickListener {
                                AccActivity.start(this@MScoreActivity.mContext, oid, "", null)
                            }
                        }
                        llRelated.addView(tvSec)
                    }
                }
            }
        } else {
            // Without an id the screen shows the error toast and finishes, but the rest of
            // onCreate still runs.
            showToast(null, "数据错误")
            finish()
        }
        val swipeKey = SettingKey(stringPreferencesKey("左右滑动翻页"), "")
        // The hint shows only while the stored value is empty. Storing the hint text marks it as
        // shown, so later launches skip it.
        if (AppPreferences.get(swipeKey, "") == "") {
            // Posting to the main executor shows the toast after onCreate returns.
            ContextCompat.getMainExecutor(mContext).execute {
                Toast.makeText(mContext, "左右滑动翻页", Toast.LENGTH_SHORT).show()
            }
            AppPreferences.set(swipeKey, "左右滑动翻页")
        }
        // Flips the sheet once at startup. From any state other than 3 this expands it and sets
        // the down arrow, replacing the up arrow set when the handle was built.
        toggleBottomSheet()
        showBanner()
    }

    companion object {
        const val UNSET = 0
    }
}
