/*
 * Binds pictures into cards and sizes each card from the picture's proportions. Each card's width
 * is itemWidth scaled by the picture's width-to-height ratio.
 */
package com.telnovan.huangmei.mvvm.show;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.qin.R;
import com.telnovan.huangmei.entity.HmPic;

import java.util.List;

import unnamed.ImageLoader;

public final class ShowPicAdapter extends BaseQuickAdapter {
    /**
     * Set by the caller; left at 0, every card gets width 0.
     */
    public int itemWidth;

    public ShowPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        HmPic it = (HmPic) item;
        // A null holder or item leaves the row unbound.
        if (helper != null) {
            if (it != null) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_wall);
                String url = it.url;
                // A null url skips the image load, but the card width is still set.
                if (url != null) {
                    ImageLoader.load$default(imageView, url, 0, null, 30);
                }

                CardView card = (CardView) helper.getView(R.id.card);
                // Integer arithmetic: with itemWidth 300, width 800 and height 600, 240000 / 600
                // gives 400; a height of 0 throws ArithmeticException.
                card.getLayoutParams().width = this.itemWidth * it.width / it.height;
            }
        }
    }
}
