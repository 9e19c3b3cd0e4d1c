/*
 * Binds one live-picture grid item: after the base adapter's binding, it shows or hides the
 * description, the address row and the video badge for the item.
 */
package com.telnovan.huangmei.mvvm.image;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.qin.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.PicWallBaseAdapter;

import java.util.ArrayList;

public final class LivePicAdapter extends PicWallBaseAdapter {
  @Override
  public final void convert(BaseViewHolder helper, HmPic item) {
    super.convert(helper, item);
    String description = item.description;
    // A null description leaves the description view's visibility and text as they were. An empty
    // one hides it (8 is View.GONE, 0 is View.VISIBLE).
    if (description != null)
      if (description.length() ==  0) {
        helper.getView(R.id.tv_live_desc).setVisibility(8);
      } else {
        helper.getView(R.id.tv_live_desc).setVisibility(0);
        ((TextView)helper.getView(R.id.tv_live_desc)).setText(description);
      }  
    String address = item.address;
    // Null and empty addresses both hide the whole address row.
    if (address != null && address.length() != 0) {
      ((LinearLayout)helper.getView(R.id.ll_live_address)).setVisibility(0);
      ((TextView)helper.getView(R.id.tv_live_address)).setText(address);
    } else {
      ((LinearLayout)helper.getView(R.id.ll_live_address)).setVisibility(8);
    } 
    // Only type 1 shows the video badge; every other type hides it, matching the item-click rule
    // in LivePicActivity.
    if (item.type == 1) {
      ((ImageView)helper.getView(R.id.iv_pic_video)).setVisibility(0);
    } else {
      ((ImageView)helper.getView(R.id.iv_pic_video)).setVisibility(8);
    } 
  }
  
  public LivePicAdapter(Context context, ArrayList dataList) {
    // Every item uses the item_wall_image_live layout.
    super(context, dataList, R.layout.item_wall_image_live);
  }
}
