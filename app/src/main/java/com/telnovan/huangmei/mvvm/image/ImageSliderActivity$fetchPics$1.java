/*
 * Callback for the picture query started by loadPics. It clears the activity's loading state,
 * passes each picture's text fields through TextHelper.convert, and shuffles the batch. It then
 * appends the batch to the activity's pics list, which the card adapter reads, and refreshes the
 * adapter.
 */
package com.telnovan.huangmei.mvvm.image;

import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.qin.R;
import com.telnovan.huangmei.entity.HmPic;

import java.util.Collections;
import java.util.List;

import unnamed.ListUtils;
import unnamed.TextHelper;

public final class ImageSliderActivity$fetchPics$1 extends FindListener<HmPic> {
  final ImageSliderActivity activity;

  public ImageSliderActivity$fetchPics$1(ImageSliderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void done(List<HmPic> list, BmobException e) {
    activity.hideLoading();
    // Cleared before the result is checked, so a failed query still lets loadPics send a new
    // request.
    activity.loading = false;
    if (list != null && e == null) {
      for (HmPic pic : list) {
        pic.description = TextHelper.convert(pic.description);
        pic.artist = TextHelper.convert(pic.artist);
        pic.artist2 = TextHelper.convert(pic.artist2);
      }
      // The batch of up to 20 is shuffled in the list returned by ListUtils.toMutableList, so
      // cards inside one batch appear in random order.
      List shuffled = ListUtils.toMutableList(list);
      Collections.shuffle(shuffled);
      // The first batch sets the description shown under the cards
      if (activity.pics.isEmpty() && !shuffled.isEmpty()) {
        ((TextView) activity.findViewById(R.id.tv_desc_slider))
            .setText(((HmPic) shuffled.get(0)).description);
      }
      // Appended rather than replaced, so cards already in the stack stay where they are.
      activity.pics.addAll(shuffled);
      BaseAdapter adapter = activity.adapter;
      // The adapter is assigned in onCreate before the first load, and the null check covers a
      // callback arriving without it.
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }
  }
}
