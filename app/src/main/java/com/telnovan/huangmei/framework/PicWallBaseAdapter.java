/*
 * Binds HmPic items into a two-column picture wall. Each cell's image view gets a height scaled
 * from the picture's aspect ratio to a fixed column width, and then Glide loads the picture's URL
 * into it.
 */
package com.telnovan.huangmei.framework;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.couplower.qin.R;
import com.telnovan.huangmei.entity.HmPic;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class PicWallBaseAdapter extends BaseQuickAdapter<HmPic, BaseViewHolder> {
  public final float itemWidth;

  public PicWallBaseAdapter(
    Context ctx, ArrayList<HmPic> data, Integer layoutResId) {
    super(layoutResId, data);

    // This is half of the screen width minus 10dp. For example, 1080px at density 3 gives (1080 -
    // 30) / 2 = 525px.
    this.itemWidth = (DisplayUtils.screenWidth(ctx) - (DisplayUtils.density(ctx) * 10f)) / 2f;
  }

  @Override
  public void convert(final BaseViewHolder holder, HmPic item) {
    String url = item.url;
    ImageView holderView = (ImageView) holder.getView(R.id.iv_wall_image);

    if (holderView != null) {
      ViewGroup.LayoutParams paramJava = holderView.getLayoutParams();
      float picHeight = item.height;
      float picWidth = item.width;
      // The height keeps the aspect ratio: a 600x900 picture at a width of 525 gives 787.5, which
      // is cut to 787.
      int targetHeight = (int) (itemWidth * picHeight / picWidth);
      // Only the height is changed, on the view's existing params, before the load starts.
      paramJava.height = targetHeight;
      Glide.with(holderView).load(url).into(holderView);
    }
  }
}
