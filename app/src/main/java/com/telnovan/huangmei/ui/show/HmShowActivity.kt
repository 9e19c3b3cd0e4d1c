/*
 * Shows one show's details in a Compose screen, built from the show passed in the "hm_show_info"
 * intent extra. onCreate creates the view model and sets the content. It then starts collectors
 * that copy the view model's loading flags and picture URLs into Compose state, and finally starts
 * both picture fetches. The screen's callbacks open the ticket info, dial the show's phone number
 * or open a picture viewer.
 */
package com.telnovan.huangmei.ui.show

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.HmShowViewModel
import unnamed.AppUtils
import unnamed.StatusBarUtils
import unnamed.getParcelableExtraCompat
import unnamed.openTicketInfo
import unnamed.showToast

class HmShowActivity : BaseActivity() {

    lateinit var viewModel: HmShowViewModel

    private val picUrls = mutableStateOf(listOf<String>())
    private val programUrls = mutableStateOf(listOf<String>())
    private val picLoading = mutableStateOf(true)
    private val programPicLoading = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        transparentNavigationbar()
        StatusBarUtils.setColor(this, mContext.getColor(R.color.transparent))


        val info = intent.getParcelableExtraCompat("hm_show_info", HmShow::class.java)
        // Without the extra, the activity finishes and returns early, so viewModel is never
        // initialized and no later step runs.
        if (info == null) {
            mContext?.showToast("数据错误")
            finish()
            return
        }

        viewModel = HmShowViewModel()
        viewModel.show = info

        setContent {
            // The URL lists go in as State holders, but the loading flags are read with .value
            // inside composition, so their changes trigger recomposition.
            Content(
                show = viewModel.show,
                picUrls, programUrls, picLoading.value, programPicLoading.value,
                gotoTicket = ::gotoTicket,
                makeCall = ::makeCall,
                openProgramPics = {
                    if (viewModel.programUrls.isNotEmpty()) {
                        AppUtils.openPicUrls(mContext, viewModel.programUrls)
                    }
                },
                openPositionPics = { openPositions() }
            )
        }

        // These coroutines belong to lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.programPicLoading.collect {
                programPicLoading.value = it
            }
        }

        lifecycleScope.launch {
            viewModel.picLoading.collect {
                picLoading.value = it
            }
        }

        lifecycleScope.launch {
            viewModel.picUrls.collect {
                picUrls.value = it
            }
        }

        viewModel.fetchShowPic()
        viewModel.fetchShowProgramPic()
        // This copies the view model's list once, at this moment; nothing in this class updates it
        // afterwards.
        programUrls.value = viewModel.programUrls
    }

    fun gotoTicket() {
        mContext.openTicketInfo(viewModel.show.ticketInfo)
    }

    fun makeCall() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.show.phoneNum}"))

        mContext.startActivity(intent)
    }

    private fun openPositions() {
        AppUtils.openPicUrls(mContext, ArrayList(picUrls.value))
    }
}
