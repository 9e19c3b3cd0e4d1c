/*
 * Shows one show by objectId. onCreate makes the poster ImageView and six EditTexts that the
 * Compose screen embeds, and reads the id. It then collects the view model's state while STARTED
 * into render, and requests the show only if the state has no show version yet. render applies
 * each part of the state once per change by comparing version counters. A new show is copied into
 * the Compose states and the form by bindShow; on its first arrival, render also calls
 * increaseCount and starts loading artists, the play and the troupe. A load failure without a show
 * opens a retry dialog once, until the user retries.
 */
package com.telnovan.huangmei.ui.show

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.ShowActivityAction
import unnamed.TransitionUtils
import unnamed.increaseCount
import unnamed.showToast

/**
 * A show's page, opened by its objectId (extra "id") from the home feed and the search results:
 * poster, time and place, the troupe, the artists and the play, the ticket link and the mini
 * program. Users of level 100 and more can correct the show's texts here.
 */
class ShowActivity : BaseActivity() {

    /**
     * Set only by render once a show arrives. Read it only after isShowInitialized is true, as
     * SaveShowCallback and the screen do.
     */
    lateinit var show: HmShow
    val isShowInitialized: Boolean get() = ::show.isInitialized
    var showId: String = ""

    /**
     * Platform views hosted in Compose through AndroidView. They are created in onCreate before
     * setContent, so the screen always finds them.
     */
    lateinit var ivShow: ImageView
    lateinit var etTitle: EditText
    lateinit var etPlay: EditText
    lateinit var etOrg: EditText
    lateinit var etArtist: EditText
    lateinit var etTheater: EditText
    lateinit var etInfo: EditText

    /** Whether the correction form is open (only for users of level 100 and more). */
    val saving = mutableStateOf(false)
    /**
     * Starts as the show's troupe text and is replaced by the loaded organization's name when that
     * name is not blank.
     */
    val orgName = mutableStateOf("")
    /** The show waiting for the user's yes to open it in the mini program. */
    val pendingShow = mutableStateOf<HmShow?>(null)
    val titleState = mutableStateOf("")
    val timeState = mutableStateOf("")
    val placeState = mutableStateOf("")
    val priceState = mutableStateOf("")
    val infoState = mutableStateOf("")
    val ticketState = mutableStateOf("")
    val loadingState = mutableStateOf(true)
    val artistsState = mutableStateOf<List<Artist>>(emptyList())
    val dramaState = mutableStateOf<com.telnovan.huangmei.data.model.Drama?>(null)

    val viewModel: ShowViewModel by lazy { ShowActivityAction(this, 4).invoke() as ShowViewModel }

    /**
     * Kept so a second dialog replaces the first, and so onDestroy can dismiss it instead of
     * leaving a window on a destroyed activity.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Last version applied for each part; 0 means none yet. A state delivered again, as on each
     * restart of collection, has the same versions and changes nothing.
     */
    private var lastShowVersion = 0
    private var lastArtistsVersion = 0
    private var lastDramaVersion = 0
    private var lastOrganizationVersion = 0
    /**
     * Keeps the error dialog to one per failure; the retry button resets it.
     */
    private var errorShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        ivShow = ImageView(mContext).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // The tapped poster, when it came along, shows until the show's own picture loads.
        TransitionUtils.useExitTransition(this, ivShow, null)
        etTitle = editText(false)
        etPlay = editText(false)
        etOrg = editText(false)
        etArtist = editText(false)
        etTheater = editText(false)
        etInfo = editText(true)

        setContent { ShowActivityScreen(this) }

        showId = intent.getStringExtra("id").orEmpty()
        // A blank or missing id shows a toast and finishes before any collection or load is
        // started.
        if (showId.isBlank()) {
            mContext.showToast("数据错误")
            finish()
            return
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }
        // Loads only when no show version exists yet, so a state that already holds a show is not
        // fetched again.
        if (viewModel.state.value.showVersion == 0) viewModel.loadShow(showId)
    }

    override fun onDestroy() {
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroy()
    }

    private fun editText(multiLine: Boolean) = EditText(mContext).apply {
        inputType = if (multiLine) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT
        }
        if (!multiLine) maxLines = 1
    }

    private fun render(state: ShowViewModel.UiState) {
        if (state.show != null || state.hasError) loadingState.value = false
        // An error while an older show is still held opens no dialog; the page keeps what it has.
        if (state.hasError && state.show == null && !errorShown) {
            errorShown = true
            showLoadErrorDialog(3, showId)
        }
        val loaded = state.show
        if (loaded != null && state.showVersion != lastShowVersion) {
            // A previous version of 0 marks the first arrival. Going from 0 to 1 also runs the
            // follow-up loads, while going from 1 to 2 only rebinds.
            val first = lastShowVersion == 0
            lastShowVersion = state.showVersion
            show = loaded
            bindShow()
            if (first) {
                show.increaseCount()
                // Artist names are comma-separated: "A, B,,C" gives A, B and C. Nothing is
                // requested when no names remain.
                val names = show.artists.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                if (names.isNotEmpty()) viewModel.loadArtists(names.map { Artist(it) }, show)
                // Only the first non-empty play is loaded: " ,X,Y" gives X.
                show.plays.split(",").map { it.trim() }.firstOrNull { it.isNotEmpty() }?.let(viewModel::loadDrama)
                // Only the troupe before the first comma is loaded: "X,Y" gives X.
                if (show.orgName.isNotBlank()) viewModel.loadOrg(show.orgName.substringBefore(","))
            }
        }
        if (state.artistsVersion != lastArtistsVersion) {
            lastArtistsVersion = state.artistsVersion
            artistsState.value = state.artists
        }
        if (state.dramaVersion != lastDramaVersion) {
            lastDramaVersion = state.dramaVersion
            dramaState.value = state.drama
        }
        if (state.organizationVersion != lastOrganizationVersion) {
            lastOrganizationVersion = state.organizationVersion
            state.organization?.let { org -> if (org.name.isNotBlank()) orgName.value = org.name }
        }
    }

    /** Shows the loaded [show] and fills the correction form with it. */
    fun bindShow() {
        titleState.value = show.title
        timeState.value = show.time
        // Non-blank parts are joined by " · ": city A, a blank theater and address C give "A · C".
        placeState.value = listOf(show.city, show.theater, show.address).filter { it.isNotBlank() }.joinToString(" · ")
        priceState.value = show.price
        // The stored text holds literal backslash-n pairs, which become line breaks for display.
        // etInfo below gets the stored form.
        infoState.value = show.info.replace("\\n", "\n")
        ticketState.value = show.ticketInfo
        orgName.value = show.orgName
        etTitle.setText(show.title)
        etPlay.setText(show.plays)
        etOrg.setText(show.orgName)
        etArtist.setText(show.artists)
        etTheater.setText(show.theater)
        etInfo.setText(show.info)
        // Uses the avatar, or else the first entry of the comma-separated cover list.
        val picture = show.avatar.ifBlank { show.cover.substringBefore(",") }
        // Glide refuses loads for a destroyed activity. The current picture, such as the tapped
        // poster, stays as the placeholder so nothing blanks out while loading.
        if (picture.isNotBlank() && !isFinishing && !isDestroyed) {
            Glide.with(this).load(picture).placeholder(ivShow.drawable ?: getDrawable(drawable.ic_default_banner)).into(ivShow)
        } else if (ivShow.drawable == null) {
            ivShow.setImageResource(drawable.ic_default_banner)
        }
    }

    /**
     * Tells the user that the show [showId] could not be loaded ([code] names the screen in the
     * message); they can try again or leave.
     */
    fun showLoadErrorDialog(code: Int, showId: String) {
        // A dialog cannot be shown for an activity that is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        errorDialog?.dismiss()
        // Not cancellable, so the user must either retry (spinner on, same id loaded again) or
        // leave.
        errorDialog = AlertDialog.Builder(mContext)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.error_retry) + " ($code)")
            .setCancelable(false)
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                errorShown = false
                loadingState.value = true
                viewModel.loadShow(showId)
            }
            .setNegativeButton(getString(R.string.back)) { _, _ -> finish() }
            .create()
        errorDialog?.show()
    }
}

/** Reports how saving the corrected show went and closes the form on success. */
class SaveShowCallback(private val activity: ShowActivity) : UpdateListener() {
    override fun done(e: BmobException?) {
        // On success it shows a toast, closes the form and rebinds if a show is set. On failure it
        // shows the error in a toast and leaves the form open.
        if (e == null) {
            activity.mContext.showToast("已保存")
            activity.saving.value = false
            if (activity.isShowInitialized) activity.bindShow()
        } else {
            activity.mContext.showToast("保存失败：" + e.message)
        }
    }
}
