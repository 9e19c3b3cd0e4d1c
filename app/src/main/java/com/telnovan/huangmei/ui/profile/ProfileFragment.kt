/*
 * Shows the profile tab as a Compose screen inside a fragment view: a user row, the visible menu
 * rows, an optional clipboard row, and the pieces of the youth-mode dialog. PViewModel's uiState
 * feeds render, which hands each new state to profileScreen. Clicks come back through onMenuClick,
 * which flips a preference and refreshes, calls the view model, raises youthDialogVisible, or runs
 * a ProfileActionThunk of some kind. Whenever the tab comes into view again, through onResume or
 * by being shown after being hidden, the state is refreshed and today's rating count is reloaded.
 */
package com.telnovan.huangmei.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.ui.theme.CoupleTheme
import kotlinx.coroutines.launch
import unnamed.LocalKeys
import unnamed.PUiState
import unnamed.ProfileActionThunk
import unnamed.ProfileContentLambda
import unnamed.QueryValueHelper

/**
 * Home's tab 2: the user row (sign in, or the signed-in user with today's ratings), the menu
 * PViewModel builds, the admin row, and the youth-mode dialog (ProfileLambda).
 */
class ProfileFragment : BaseFragment() {

    /** Made by ProfileActionThunk kind 0, with the menu settings of this build. */
    val viewModel: PViewModel by lazy { ProfileActionThunk(this, 0).invoke() as PViewModel }

    /** The youth-mode dialog shows (YouthDismissFunction1/2 close it). */
    @JvmField
    val youthDialogVisible = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives until the fragment's view lifecycle is destroyed, rather than
            // being disposed when the view leaves its window, so it follows the fragment's view
            // and not window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The screen's content is wrapped as a tracked composable lambda keyed by this
            // constant, with ProfileContentLambda holding the fragment it draws.
            val content: ComposableLambda = composableLambdaInstance(-1203867541, true, ProfileContentLambda(this@ProfileFragment))
            // Changed flags of 0 give the lambda no hints about stable inputs, so it composes its
            // content in full.
            setContent { content.invoke(currentComposer, 0) }
        }

    /**
     * The tab may also have been resumed after another activity, so the state is read again here
     * as well as in onHiddenChanged.
     */
    override fun onResume() {
        super.onResume()
        // The user may have signed in or out, or changed a switch, on another screen.
        viewModel.refreshState()
        loadTodayRatings()
    }

    /**
     * A fragment that is hidden and shown again by a transaction gets no onResume, so coming back
     * into view is handled here the same way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the visible case reloads; hiding the tab starts no work.
        if (!hidden) {
            viewModel.refreshState()
            loadTodayRatings()
        }
    }

    /** Counts the signed-in user's ratings of today. */
    private fun loadTodayRatings() {
        // With no rating summary, meaning no signed-in user, there is no id to count for, and
        // nothing is loaded.
        val userId = QueryValueHelper.readRatingSummary()?.objectId ?: return
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed before the count arrives.
        lifecycleScope.launch { LoadTodayRatingsAction(viewModel, userId).invoke() }
    }

    /** The whole tab, in the theme (ProfileContentLambda kind 1 draws it this way). */
    @Composable
    fun render() {
        // The theme wraps the state collection too, so every recomposition triggered by a new
        // state stays inside it.
        CoupleTheme {
            // collectAsState without an initial value needs a StateFlow; each value it emits
            // recomposes the screen with the new PUiState.
            val state by viewModel.uiState.collectAsState()
            profileScreen(state)
        }
    }

    /**
     * Draws one state in order: user row, menu rows, then the clipboard row; it keeps no state of
     * its own apart from the scroll position.
     */
    @Composable
    fun profileScreen(state: PUiState) {
        // rememberScrollState keeps the scroll offset across recompositions, so a state refresh
        // does not jump the list back to the top.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The click handler is built with the fragment, so a tap on the row is handled outside
            // the composable.
            UserRow(state, UserRowClickFunction(this@ProfileFragment))
            // Hidden items are dropped here, and the rest keep the order of menuItems; each click
            // passes the state this list was drawn from.
            state.menuItems.filter { it.visible }.forEach { item ->
                MenuRow(menuTitle(item.kind), menuValue(item.kind, state)) { onMenuClick(item.kind, state) }
            }
            // The clipboard row is added only while showBadge is set, and it has no right-hand
            // value.
            if (state.showBadge) {
                MenuRow(stringResource(R.string.publish_from_clipboard), null) { ProfileActionThunk(this@ProfileFragment, 1).invoke() }
            }
        }
    }

    /**
     * The when covers every PMenuKind, so a new kind will not compile until it has a title;
     * MINE_VIDEO reuses the video_liked text.
     */
    @Composable
    private fun menuTitle(kind: PViewModel.PMenuKind): String = stringResource(
        when (kind) {
            PViewModel.PMenuKind.MINA_BANNER -> R.string.menu_mina
            PViewModel.PMenuKind.YOUTH_MODE -> R.string.menu_youth_mode
            PViewModel.PMenuKind.NOTIFICATION -> R.string.menu_notification
            PViewModel.PMenuKind.LANGUAGE -> R.string.menu_language
            PViewModel.PMenuKind.MINE_VIDEO -> R.string.video_liked
            PViewModel.PMenuKind.FONT -> R.string.menu_font
            PViewModel.PMenuKind.RATE_US -> R.string.menu_rate_us
            PViewModel.PMenuKind.FEEDBACK -> R.string.menu_feedback
            PViewModel.PMenuKind.SHARE -> R.string.share
            PViewModel.PMenuKind.PERSONALIZATION -> R.string.menu_personalization
            PViewModel.PMenuKind.ABOUT -> R.string.menu_about
        }
    )

    /** The value a row shows on its right: the state of its switch or choice. */
    @Composable
    private fun menuValue(kind: PViewModel.PMenuKind, state: PUiState): String? = when (kind) {
        // Youth mode shows on or off from the state flag.
        PViewModel.PMenuKind.YOUTH_MODE -> stringResource(if (state.youthMode) R.string.on else R.string.off)
        PViewModel.PMenuKind.NOTIFICATION -> stringResource(if (state.notificationsEnabled) R.string.on else R.string.off)
        // The language value is read from QueryValueHelper while composing rather than from
        // PUiState, so it changes only when the row is composed again.
        PViewModel.PMenuKind.LANGUAGE -> stringResource(if (QueryValueHelper.isTraditional()) R.string.lang_traditional else R.string.lang_simplified)
        else -> null
    }

    /** Each menu kind's action (PMenuKindMappings numbers the kinds 1 to 11). */
    private fun onMenuClick(kind: PViewModel.PMenuKind, state: PUiState) {
        // The kind's ordinal is looked up in PMenuKindMappings to get its case number.
        when (PMenuKindMappings.`$SwitchMap$com$telnovan$huangmei$ui$profile$PViewModel$PMenuKind`[kind.ordinal]) {
            1 -> ProfileActionThunk(this, 7).invoke()
            // Only raises the flag; youthDialogVisible is a state object, so whatever draws the
            // dialog recomposes when it changes.
            2 -> youthDialogVisible.value = true
            // The new value is the opposite of what the row showed: a row showing on writes false.
            3 -> {
                AppPreferences[LocalKeys.NOTIFICATIONS] = !state.notificationsEnabled
                // The row's on or off text comes from state.notificationsEnabled, so the state is
                // refreshed after the write to pick up the stored value.
                viewModel.refreshState()
            }
            // Asks for the other script: while traditional is on this passes false, otherwise
            // true.
            4 -> viewModel.switchLanguage(!QueryValueHelper.isTraditional())
            5 -> ProfileActionThunk(this, 8).invoke()
            6 -> ProfileActionThunk(this, 9).invoke()
            7 -> ProfileActionThunk(this, 10).invoke()
            8 -> ProfileActionThunk(this, 5).invoke()
            9 -> ProfileActionThunk(this, 12).invoke()
            // Personalization settings are on the about page, like the other app settings there.
            10 -> ProfileActionThunk(this, 13).invoke()
            else -> ProfileActionThunk(this, 2).invoke()
        }
    }
}

/** The user row: avatar and name (or the sign-in prompt), and today's ratings when signed in. */
@Composable
private fun UserRow(state: PUiState, onClick: () -> Unit) {
    // A null ratingSummary means signed out: the row then shows the sign-in prompt and no rating
    // line.
    val user = state.ratingSummary
    // The whole row is one click target, signed in or not.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // The same p_header drawable serves as placeholder and as error image; AsyncImage's
        // fallback defaults to the error painter, so a null avatar URL also shows it, cropped into
        // a 64dp circle. The drawable comes from a different R class than the strings.
        AsyncImage(
            model = user?.avatarUrl,
            contentDescription = null,
            placeholder = painterResource(com.telnovan.huangmei.R.drawable.p_header),
            error = painterResource(com.telnovan.huangmei.R.drawable.p_header),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
        )
        Column(Modifier.padding(start = 16.dp)) {
            // A null user, or a null displayName, shows the sign-in prompt.
            Text(user?.displayName ?: stringResource(R.string.login_or_register), fontSize = 18.sp)
            // The count is passed as the format argument of today_ratings.
            if (user != null) {
                Text(
                    stringResource(R.string.today_ratings, state.todayRatingCount),
                    fontSize = 13.sp,
                    color = Color.Gray,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
    // The divider sits outside the Row, so it is drawn under the whole user row in the parent
    // column.
    HorizontalDivider()
}

/**
 * One menu line; the title takes all the width left over, which pushes a non-null value to the
 * right edge.
 */
@Composable
private fun MenuRow(title: String, value: String?, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Text(title, fontSize = 16.sp, modifier = Modifier.weight(1f))
        // A null value leaves the row with its title alone.
        if (value != null) Text(value, fontSize = 14.sp, color = MaterialTheme.colorScheme.primary)
    }
}

/** The youth-mode dialog (ProfileLambda): its explanation as the icon slot, and the two buttons. */
@Composable
fun YouthModeDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    icon: @Composable () -> Unit,
) {
    // Only the icon slot carries content, so the message composed into it is the dialog's only
    // body above the two buttons.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        icon = icon,
    )
}

/** The youth-mode dialog's explanation; [enabled] is whether youth mode is on now. */
@Composable
fun YouthModeMessage(enabled: Boolean) {
    // The column is centered so the heading and the text sit together in the middle.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.menu_youth_mode), fontSize = 18.sp)
        // The explanation depends on [enabled]: one text while youth mode is on, another while it
        // is off.
        Text(
            stringResource(if (enabled) R.string.youth_mode_on_desc else R.string.youth_mode_off_desc),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}

/** The dialog's confirm text: turns youth mode on or off. */
@Composable
fun YouthModeConfirmText() {
    // Only the label; what confirming does comes from the dialog's caller.
    Text(stringResource(R.string.confirm))
}

/**
 * The cancel button's label; the dismiss action is supplied by the caller.
 */
@Composable
fun YouthModeCancelText() {
    Text(stringResource(R.string.cancel))
}
