/*
 * Hosts the swipeable card screen. It reads an optional id extra into the view model, starts the
 * first fetch, and gives the Compose screen the view model, the showingLast flag and four action
 * objects that call back into this activity. Those actions read viewModel and showingLast, which
 * is why both are internal. After the frame is posted, it builds one TaskRunnable around a slide
 * of the content frame and hands it to three cropThumb calls.
 */
package com.telnovan.huangmei.ui.nlg

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import com.couplower.qin.R
import com.telnovan.huangmei.ads.BaseAdActivity
import unnamed.StatusBarUtil
import unnamed.TaskRunnable

class NlgListActivity : BaseAdActivity() {
    /**
     * Created lazily with a generated id; first used when setContent passes it to NlgListScreen.
     */
    private val contentFrame by lazy { FrameLayout(this).apply { id = View.generateViewId() } }
    internal val viewModel: NlgListViewModel by viewModels()
    /**
     * Set to true by ShowLastAction only when history is non-empty; passed to NlgListScreen.
     */
    internal val showingLast = mutableStateOf(false)
    private val cardTracker = CardTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        StatusBarUtil.setColor(this, mContext.getColor(R.color.black))

        // A missing extra ends up as null below, the same as a blank one.
        val selectedId = intent.getStringExtra("id") ?: ""
        // A blank id means no preselected card
        viewModel.selectedId = if (selectedId.isBlank()) null else selectedId
        // Must follow the selectedId assignment, because fetchCards reads and clears selectedId
        // when its coroutine starts.
        viewModel.fetchCards()

        setContent { NlgListScreen(contentFrame, viewModel, showingLast,
            ShareNlgAction(this), CardExitAction(this), AboutToEmptyAction(this), ShowLastAction(this), cardTracker)
        }
        // Posted to the frame's queue, so it runs after onCreate has returned.
        contentFrame.post {
            // The same runnable, built with 3, goes to each of the three cropThumb calls.
            TaskRunnable(Runnable { mContext.slideTo(contentFrame, 0f, -mContext.getScreenHeight()*0.5f, 1f, -90f, 0, 2000, 300) }, 3).also{
                cropThumb(this, R.mipmap.like_icon_fixed, R.mipmap.like_icon_fixed_cropped, it)
                cropThumb(this, R.mipmap.share_knowledge_fixed, R.mipmap.share_knowledge_fixed_cropped, it)
                cropThumb(this, R.mipmap.btn_pre_fixed, R.mipmap.btn_pre_fixed_cropped, it)
            }
        }
        val slideHint = getString(R.string.slide_to_next)
        // The toast is skipped when ctx is null.
        ctx?.let{ toastLong(it, slideHint) }
    }

    companion object {
        /** Read by TaskRunnable's banner case; it has no other use. */
        const val DEFAULT_INDEX = 0

        /** Opens the cards with the card [id] first (a search result or a shared card). */
        @JvmStatic
        fun start(activity: android.app.Activity, id: String?) {
            // A null id is still put as an extra; onCreate then treats it as no preselected card.
            activity.startActivity(android.content.Intent(activity, NlgListActivity::class.java).putExtra("id", id))
        }
    }
}
