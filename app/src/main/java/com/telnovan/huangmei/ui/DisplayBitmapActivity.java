/*
 * Shows the bitmap held in the static BitmapHolder.bitmap full screen and lets the user save it.
 * onCreate displays it, downloadThis saves it through ImageSaver and marks the button as
 * downloaded, and onDestroy clears the static field.
 */
package com.telnovan.huangmei.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.couplower.qin.R;

import com.telnovan.huangmei.framework.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BitmapHolder;
import unnamed.ImageSaver;
import unnamed.ToastHelper;

public final class DisplayBitmapActivity extends BaseActivity {
	/**
	 * The button label doubles as state: once it reads the downloaded string, further taps do
	 * nothing. A successful save swaps the icon and label. A failed save shows a toast and leaves
	 * the label unchanged, so the user can tap again.
	 */
	public final void downloadThis(View view) {
		view.getClass();
		if (!Intrinsics.areEqual(((TextView) this.findViewById(R.id.tv_pic_download)).getText(), this.getString(R.string.downloaded))) {
			// Below API 29, a null bitmap fails checkNotNull with an exception; from API 29 on, a
			// null bitmap is skipped without any message.
			if (Build.VERSION.SDK_INT < 29) {
				Intrinsics.checkNotNull(BitmapHolder.bitmap);
				if (!ImageSaver.saveBitmap(this.getCtx(), BitmapHolder.bitmap, "")) {
					ToastHelper.show(this, "保存失败");
					return;
				}
				((ImageView) this.findViewById(R.id.iv_pic_download)).setImageResource(com.telnovan.huangmei.R.drawable.ic_downloaded_white);
				((TextView) this.findViewById(R.id.tv_pic_download)).setText(this.getString(R.string.downloaded));
				return;
			}
			Bitmap bitmap = BitmapHolder.bitmap;
			if (bitmap != null) {
				if (ImageSaver.saveBitmap(this.getCtx(), bitmap, "")) {
					((ImageView) this.findViewById(R.id.iv_pic_download)).setImageResource(com.telnovan.huangmei.R.drawable.ic_downloaded_white);
					((TextView) this.findViewById(R.id.tv_pic_download)).setText(this.getString(R.string.downloaded));
					return;
				}
				ToastHelper.show(this, "保存失败");
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.transparentStatusBarFullScreen();
		this.makeNavigetionBarTransparent();
		this.setContentView(R.layout.activity_display_bitmap);
		((ImageView) this.findViewById(R.id.iv_big)).setImageBitmap(BitmapHolder.bitmap);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clearing the static reference lets the bitmap be collected, and a later launch shows
		// nothing unless BitmapHolder.bitmap is set again.
		BitmapHolder.bitmap = null;
	}
}
