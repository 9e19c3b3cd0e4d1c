/*
 * Lists downloaded operas from the given list and flag, with no state of its own: a tap on a row,
 * its delete icon or the back arrow is only reported through a callback. The "no data" message
 * depends on isEmpty alone, not on operas. An empty list with isEmpty false therefore shows a
 * blank area.
 */
package com.telnovan.huangmei.ui.opera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Opera

/**
 * The downloaded operas: one row each (avatar, title, singers, delete), "no data" when the list
 * is [isEmpty], a title bar with back.
 */
@Composable
fun CachedOperasScreen(
    isEmpty: Boolean,
    operas: List<Opera>,
    onItemClick: (Opera) -> Unit,
    onDelete: (Opera) -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(colorResource(R.color.background_gray))) {
        // statusBarsPadding comes before the height, so the bar is 56dp plus the status-bar inset.
        Row(
            Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).statusBarsPadding().height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back drawable comes from com.telnovan.huangmei.R, while the strings and colours
            // come from the imported R.
            Image(
                painterResource(com.telnovan.huangmei.R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.clickable(onClick = onBack).padding(12.dp),
            )
            Text(stringResource(R.string.downloaded_operas), color = Color.White, fontSize = 18.sp)
        }
        if (isEmpty) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.no_data), color = colorResource(R.color.gray))
            }
        } else {
            // Rows are 8dp apart inside a 12dp margin around the list.
            LazyColumn(contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Operas without an objectId are keyed by their hash code as a string, and keys
                // must stay unique.
                items(operas, key = { it.objectId ?: it.hashCode().toString() }) { opera ->
                    Row(
                        Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(6.dp))
                            .clickable { onItemClick(opera) }.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The gray_light background shows while the avatar loads, and it stays if
                        // there is none.
                        AsyncImage(
                            model = opera.avatar,
                            contentDescription = opera.title,
                            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(4.dp)).background(colorResource(R.color.gray_light)),
                            contentScale = ContentScale.Crop,
                        )
                        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                            Text(opera.displayTitle(), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(opera.artist ?: "", fontSize = 13.sp, color = colorResource(R.color.gray), maxLines = 1)
                        }
                        // The delete button takes its own tap, so deleting does not also trigger
                        // the row's onItemClick.
                        IconButton(onClick = { onDelete(opera) }) {
                            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = colorResource(R.color.gray))
                        }
                    }
                }
            }
        }
    }
}
