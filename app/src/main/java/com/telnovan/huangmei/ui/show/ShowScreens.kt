/*
 * Compose pages for a show. Content draws an HmShow it is given and leaves every action to the
 * callbacks passed in. ShowActivityScreen draws from ShowActivity's state holders, hosts its
 * poster ImageView and form EditTexts through AndroidView, and hands most taps to
 * ShowActivityAction with a number. Both pages share InfoLine, which drops blank rows, and
 * hasTicketLink, which decides whether a buy button shows. Changing a state holder in ShowActivity
 * redraws the matching part of ShowActivityScreen, and setting pendingShow opens its confirm
 * dialog.
 */
package com.telnovan.huangmei.ui.show

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.ui.drama.DramaDetailActivity
import unnamed.ArtistDetailLauncher
import unnamed.ShowActivityAction
import unnamed.openTicketInfo

/** The view model of [cls] kept in [owner]'s store, made with its no-argument constructor. */
fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T = ViewModelProvider(owner)[cls]

/** Whether a show's ticket text is a link to open (free shows have none). */
private fun hasTicketLink(ticketInfo: String) = ticketInfo.isNotBlank() && ticketInfo.trim() != "免费"

/** A labelled line of a show page; nothing when [value] is blank. */
@Composable
private fun InfoLine(label: String, value: String, onClick: (() -> Unit)? = null) {
    // Returning before any layout means a blank value leaves no row and no padding.
    if (value.isBlank()) return
    // clickable is added only when there is a handler, and it comes before padding, so the whole
    // padded row is the tap target. A clickable value is drawn in the primary colour as the cue.
    Row(
        Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 5.dp)
    ) {
        Text(label, fontSize = 14.sp, color = Color.Gray, modifier = Modifier.padding(end = 12.dp))
        Text(value, fontSize = 14.sp, color = if (onClick != null) colorResource(R.color.colorPrimary) else Color.DarkGray)
    }
}

/**
 * The forecast's show page: poster, the show's facts, buttons for tickets, the phone, the
 * programme and the seat pictures, and the show's photos.
 */
@Composable
internal fun Content(
    show: HmShow,
    picUrls: State<List<String>>,
    programUrls: State<List<String>>,
    picLoading: Boolean,
    programPicLoading: Boolean,
    gotoTicket: () -> Unit,
    makeCall: () -> Unit,
    openProgramPics: () -> Unit,
    openPositionPics: () -> Unit
) {
    // Used by the back arrow; if the context is not an Activity, the tap does nothing.
    val context = LocalContext.current
    val primary = colorResource(R.color.colorPrimary)
    // Scrolls as one column: header, facts, buttons, info, then the pictures.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // A 240dp header with the back arrow drawn over the poster.
        Box(
            Modifier
                .fillMaxWidth()
                .height(240.dp)
        ) {
            // The default banner shows while loading and when the avatar fails to load.
            AsyncImage(
                model = show.avatar,
                contentDescription = show.title,
                placeholder = painterResource(drawable.ic_default_banner),
                error = painterResource(drawable.ic_default_banner),
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // statusBarsPadding keeps the arrow below the status bar. clickable comes before
            // padding and size, so the tap area is 24dp plus 12dp on each side, 48dp in all.
            Image(
                painter = painterResource(drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .statusBarsPadding()
                    .clickable { (context as? android.app.Activity)?.finish() }
                    .padding(12.dp)
                    .size(24.dp)
            )
        }
        Text(
            show.title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
        )
        // Each fact is hidden when blank, so later rows move up instead of leaving gaps.
        InfoLine("时间", show.time)
        InfoLine("剧场", show.theater)
        // City and address are joined by a space, with blank parts left out; if both are blank,
        // the row is hidden.
        InfoLine("地址", listOf(show.city, show.address).filter { it.isNotBlank() }.joinToString(" "))
        InfoLine("剧团", show.orgName)
        InfoLine("演员", show.artists)
        InfoLine("剧目", show.plays)
        InfoLine("票价", show.price)
        // Scrolls sideways so up to four buttons stay on one line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Shown only when the ticket text is present and is not just 免费 (free).
            if (hasTicketLink(show.ticketInfo)) {
                Button(onClick = gotoTicket, colors = ButtonDefaults.buttonColors(containerColor = primary)) { Text("购票") }
            }
            if (show.phoneNum.isNotBlank()) {
                OutlinedButton(onClick = makeCall) { Text("电话咨询") }
            }
            // The programme button waits until its pictures are no longer loading, and it needs a
            // cover.
            if (!programPicLoading && show.cover.isNotBlank()) {
                OutlinedButton(onClick = openProgramPics) { Text("节目单") }
            }
            // Here programUrls only decides whether the seat button shows; only picUrls are drawn
            // below.
            if (picUrls.value.isNotEmpty() || programUrls.value.isNotEmpty()) {
                OutlinedButton(onClick = openPositionPics) { Text("座位图") }
            }
        }
        // Literal backslash-n pairs in the stored text become line breaks.
        if (show.info.isNotBlank()) {
            Text(
                show.info.replace("\\n", "\n"),
                fontSize = 14.sp,
                color = Color.DarkGray,
                modifier = Modifier.padding(16.dp)
            )
        }
        if (picLoading) {
            CircularProgressIndicator(
                Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
        // Each picture fills the width and keeps its aspect ratio.
        picUrls.value.forEach { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * The show page opened by id: poster, the show's facts, the troupe (opens the troupe's page), the
 * artists found (open their pages), the play (opens the play), the ticket link, the mini program,
 * and for users of level 100 and more a form to correct the show (long-press the title).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ShowActivityScreen(activity: ShowActivity) {
    val primary = colorResource(R.color.colorPrimary)
    // The outer Box lets the spinner sit centred over the scrolling column.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(240.dp)
            ) {
                // A View can have only one parent, so the shared ImageView is detached from any
                // earlier host before a new one adds it. The same instance keeps its picture
                // across re-hosting.
                AndroidView(
                    factory = { activity.ivShow.also { (it.parent as? ViewGroup)?.removeView(it) } },
                    modifier = Modifier.fillMaxSize()
                )
                // The tap area is 24dp plus 12dp of padding on each side.
                Image(
                    painter = painterResource(drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .statusBarsPadding()
                        .clickable { ShowActivityAction(activity, 7).invoke() }
                        .padding(12.dp)
                        .size(24.dp)
                )
            }
            // combinedClickable needs an onClick; it is empty here, so only a long press acts.
            Text(
                activity.titleState.value,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .combinedClickable(onClick = {}, onLongClick = { ShowActivityAction(activity, 1).invoke() })
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            )
            InfoLine("时间", activity.timeState.value)
            InfoLine("地点", activity.placeState.value)
            // The troupe row is tappable whenever it shows.
            InfoLine("剧团", activity.orgName.value) { ShowActivityAction(activity, 2).invoke() }
            InfoLine("票价", activity.priceState.value)
            val drama = activity.dramaState.value
            // The play row appears only after a play with a non-blank name is loaded. The intent
            // carries the play itself, plus its name and image.
            if (drama != null && !drama.name.isNullOrBlank()) {
                InfoLine("剧目", drama.name.orEmpty()) {
                    activity.startActivity(
                        Intent(activity, DramaDetailActivity::class.java)
                            .putExtra("drama", drama)
                            .putExtra("name", drama.name)
                            .putExtra("dramaImage", drama.image)
                    )
                }
            }
            val artists = activity.artistsState.value
            // Artists appear only once loaded, and the row scrolls sideways when they do not fit.
            if (artists.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // An artist without an objectId is drawn but cannot be tapped.
                    artists.forEach { artist ->
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.clickable(enabled = artist.objectId != null) {
                                ArtistDetailLauncher.start(activity, artist)
                            }
                        ) {
                            // A 56dp round avatar, with the default picture while loading or on
                            // failure.
                            AsyncImage(
                                model = artist.avatar,
                                contentDescription = artist.name,
                                placeholder = painterResource(drawable.ic_default),
                                error = painterResource(drawable.ic_default),
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .size(56.dp)
                                    .clip(CircleShape)
                            )
                            Text(artist.name, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
                        }
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The buy button passes the raw ticket text to openTicketInfo.
                if (hasTicketLink(activity.ticketState.value)) {
                    Button(
                        onClick = { activity.openTicketInfo(activity.ticketState.value) },
                        colors = ButtonDefaults.buttonColors(containerColor = primary)
                    ) { Text("购票") }
                }
                // Appears once a show is set. The tap only stores the show in pendingShow, which
                // opens the dialog at the end.
                if (activity.isShowInitialized) {
                    OutlinedButton(onClick = { activity.pendingShow.value = activity.show }) { Text("小程序") }
                }
            }
            if (activity.infoState.value.isNotBlank()) {
                Text(
                    activity.infoState.value,
                    fontSize = 14.sp,
                    color = Color.DarkGray,
                    modifier = Modifier.padding(16.dp)
                )
            }
            // The form shows only while saving is true. Its EditTexts are the activity's own
            // views, so typed text stays when the form closes and opens again.
            if (activity.saving.value) {
                Column(Modifier.padding(16.dp)) {
                    listOf(
                        "标题" to activity.etTitle,
                        "剧目" to activity.etPlay,
                        "剧团" to activity.etOrg,
                        "演员" to activity.etArtist,
                        "剧场" to activity.etTheater,
                        "介绍" to activity.etInfo
                    ).forEach { (label, field) ->
                        Text(label, fontSize = 13.sp, color = Color.Gray)
                        // Each field is detached from its earlier host first, since reopening the
                        // form makes new hosts for the same views.
                        AndroidView(
                            factory = { field.also { (it.parent as? ViewGroup)?.removeView(it) } },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    Button(
                        onClick = { ShowActivityAction(activity, 5).invoke() },
                        colors = ButtonDefaults.buttonColors(containerColor = primary),
                        modifier = Modifier.padding(top = 8.dp)
                    ) { Text(stringResource(R.string.confirm)) }
                }
            }
        }
        // Drawn after the column, so the spinner lies over the page.
        if (activity.loadingState.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    // Shown as long as pendingShow holds a show. Outside taps, cancel and confirm all run the same
    // step 6, and confirm runs step 0 after it.
    val pending = activity.pendingShow.value
    if (pending != null) {
        AlertDialog(
            onDismissRequest = { ShowActivityAction(activity, 6).invoke() },
            title = { Text(stringResource(R.string.tip)) },
            text = { Text("在微信小程序中查看《${pending.title}》？") },
            confirmButton = {
                TextButton(onClick = {
                    ShowActivityAction(activity, 6).invoke()
                    ShowActivityAction(activity, 0).invoke()
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { ShowActivityAction(activity, 6).invoke() }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}
