/*
 * Lays out a bottom-anchored share panel in two parts. ShareHomeRoot decides what may be shown
 * from two flags and draws whatever content it is given. ShareHomeEntry supplies a row of three
 * tappable targets, each wired to a caller lambda. Neither keeps state: the caller checks for
 * WeChat and the share URL and handles each tap.
 */
package com.telnovan.huangmei.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.couplower.qin.R

/**
 * The share sheet's frame. Without a page to share it only says so; without WeChat it says that
 * WeChat is not installed above the share targets (sharing to other apps still works).
 */
@Composable
fun ShareHomeRoot(
    isWeChatInstalled: Boolean,
    hasShareWebUrl: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The Scaffold's padding is applied to the column, and Arrangement.Bottom stacks the title,
    // notice and targets against the bottom edge.
    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Text(
                stringResource(R.string.share),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                textAlign = TextAlign.Center,
            )
            // return@Column leaves only the column's lambda, so the title stays while the WeChat
            // notice and the content are skipped; a missing page is checked first and wins over a
            // missing WeChat.
            if (!hasShareWebUrl) {
                Text(
                    stringResource(R.string.share_nothing),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    textAlign = TextAlign.Center,
                )
                return@Column
            }
            // The notice sits above the targets but does not remove them; the WeChat entries stay
            // on screen.
            if (!isWeChatInstalled) {
                Text(
                    stringResource(R.string.wechat_not_installed),
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                )
            }
            // content gets a fixed 16dp inset rather than the Scaffold padding, which the column
            // has already consumed.
            content(PaddingValues(16.dp))
        }
    }
}

/** The three share targets: a WeChat friend, the WeChat moments, other apps. */
@Composable
fun ShareHomeEntry(
    onShareToFriend: () -> Unit,
    onShareMoment: () -> Unit,
    onShareOther: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly puts equal gaps before, between and after the three targets, whatever the screen
    // width.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        ShareTarget(stringResource(R.string.wechat), onShareToFriend) {
            Image(painterResource(R.drawable.ic_wechat_share), null, Modifier.size(48.dp))
        }
        ShareTarget(stringResource(R.string.wechat_moment), onShareMoment) {
            Image(painterResource(R.drawable.ic_wechat_moment_share_2), null, Modifier.size(48.dp))
        }
        ShareTarget(stringResource(R.string.share_other), onShareOther) {
            Icon(Icons.Filled.Share, null, Modifier.size(48.dp))
        }
    }
}

/**
 * clickable is applied before padding, so the 8dp padding lies inside the touch and ripple area,
 * and the icon and label form one target.
 */
@Composable
private fun ShareTarget(label: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    Column(
        Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon()
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}
