/*
 * Face-merge screen. It shows a template image taken from the "url" intent extra, lets the user
 * pick or shoot a photo, compresses it, and sends both to FaceMergeApi. The result bitmap in
 * currentBitmap can then be shared to WeChat or saved to the gallery. Picking depends on a storage
 * permission whose request code 101 also appears on the annotation of selectImage. A picked image
 * arrives either through the onImagePicked callback or through onActivityResult with codes 567 and
 * 568. Its Uri is kept in imageUri, which submitMerge later reads.
 */
package com.telnovan.huangmei.mvvm.faceany;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.couplower.qin.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.util.HashMap;

import unnamed.AppContext;
import unnamed.ColorPalette;
import unnamed.ImagePickListener;
import unnamed.BitmapUtils;
import unnamed.ImagePickerSheet;
import unnamed.DismissListener;
import unnamed.IndexedDialogListener;
import unnamed.SpUtils;
import unnamed.IndexedListener;
import unnamed.ImageLoadListener;
import unnamed.PhoneBrand;
import unnamed.IndexedCallback;
import unnamed.OnPermissionGranted;
import unnamed.Analytics;
import unnamed.CompressBuilder;
import unnamed.ColorCompat;
import unnamed.AndroidUtils;
import unnamed.ApiCenter;
import unnamed.FaceMergeApi;
import unnamed.ImageCompressor;
import unnamed.LegacySave;
import unnamed.ImageRequest;
import unnamed.ContextUtils;
import unnamed.ToastUtils;
import unnamed.CommonUtils;
import unnamed.IndexedFilter;
import unnamed.PaletteTarget;
import unnamed.TemplateLoadListener;

public final class FaceAnyActivity extends AppContext implements ImagePickListener {
    public static final int defaultRequest = 0;
    public String templateUrl = "";
    public String mergeBase64 = "";
    /**
     * Sent as the string "50" in the merge_rate parameter.
     */
    public final int mergeRate = 50;
    public Uri imageUri;
    public final FaceMergeApi faceMergeApi;
    public ImageView bigImageView;
    public ImageView downloadIcon;
    public TextView downloadText;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * The bitmap used for sharing and saving; while it is null, downloadBitmap returns without
     * doing anything.
     */
    public Bitmap currentBitmap;

    {
        // The instance initializer runs before any constructor body, so the API object is ready
        // before onCreate.
        faceMergeApi = (FaceMergeApi) ApiCenter.INSTANCE.faceMergeApi;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen(true);
        setContentView(R.layout.activity_face_any);

        // Each lookup is followed by getClass() as a null check, so a view missing from the layout
        // fails immediately.
        View findViewById = findViewById(R.id.iv_big);
        findViewById.getClass();
        bigImageView = (ImageView) findViewById;
        View findViewById1 = findViewById(R.id.tv_pic_download);
        findViewById1.getClass();
        downloadText = (TextView) findViewById1;
        View findViewById2 = findViewById(R.id.iv_pic_download);
        findViewById2.getClass();
        downloadIcon = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.avi);
        findViewById3.getClass();
        loadingIndicator = (AVLoadingIndicatorView) findViewById3;

        // A missing extra becomes the text "null" through String.valueOf and is still passed to
        // the image loader as the address.
        templateUrl = String.valueOf(getIntent().getStringExtra("url"));
        ImageRequest loadTemplate = Glide.b(this).d(this)
                .e(templateUrl);
        ImageLoadListener loadListener = ImageLoadListener.create(templateUrl);
        loadListener.prepare();
        // TemplateLoadListener is added to the listener's list after prepare() and before the
        // listener is attached to the request.
        loadListener.listeners.add(new TemplateLoadListener(this, defaultRequest));
        ImageRequest withBitmapCallback = loadTemplate.listener(loadListener);
        ImageView imageView = bigImageView;
        if (imageView == null) {
            CommonUtils.throwUninitialized("iv_big");
            throw null;
        }
        withBitmapCallback.into(imageView);
        // The permission check and picker start right after the template request is queued,
        // without waiting for it to finish.
        checkPermissionAndSelect();
    }

  /**
   * The 101 here matches the request code that checkPermissionAndSelect passes to
   * requestPermissions.
   */
  @OnPermissionGranted(101)
    public final void selectImage() {
        View bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheetView.getClass();
      BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) bottomSheetView;
      new ImagePickerSheet(bottomSheetLayout, this).show(false, false);
    }

    public final void checkPermissionAndSelect() {
        // With the permission already granted the picker opens directly; otherwise a request with
        // request code 101 and an explanatory message is made.
        if (AndroidUtils.hasPermissions(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            selectImage();
        } else {
            AndroidUtils.requestPermissions(mContext, "需要使用相应权限才能选择图片进行变脸", 101, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode == -1) {
            // 567: photo taken into the picker's camera uri, 568: image picked with a returned uri
            if (requestCode != 567) {
                // A 568 result with no data or no Uri is dropped silently.
                if (requestCode == 568 && data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    uri.getClass();
                    onImagePicked(uri);
                    return;
                }
            } else {
                // The camera result carries no data, so the Uri is taken from the static field
                // ImagePickerSheet set when it started the capture.
                Uri cameraUri = ImagePickerSheet.cameraUri;
                if (cameraUri != null) {
                    onImagePicked(cameraUri);
                }
            }
        }
    }

  //是否选择图片
  @Override
  public final void onImagePicked(Uri pic) {
    // Stored before any checks, so submitMerge sees this Uri even when the path check below fails.
    imageUri = pic;
    String path = pic.getPath();
    // A null or empty path shows a toast and reopens the permission check and picker, so the user
    // is asked again.
    if (path != null && (path.length() != 0)) {
      AVLoadingIndicatorView indicator = this.loadingIndicator;
      if (indicator != null) {
        indicator.c();
        // Stops before compression if the activity context is gone.
        if (this.mContext == null || this.mContext.isDestroyed()) {
            return;
        }

        CompressBuilder builder = ImageCompressor.with(this.mContext);
        builder.load(this.imageUri);
        builder.ignoreSize = 1000;
        builder.filter = new IndexedFilter(8);
        builder.listener = new IndexedListener(23, this);
        builder.launch();
      } else {
          CommonUtils.throwUninitialized("avi");
          throw null;
        }
    } else {
      ContextUtils.toast(mContext, "请选择图片!")
      ;
       checkPermissionAndSelect();
    }
  }

    @Override
    public final void onError(String str) {
      ContextUtils.toast(getCtx(), "变装失败，请更换其他图片或稍后重试:".concat(str));
    }

  public final void submitMerge() {
    // An empty Base64 result is treated as a conversion failure: a toast is shown, the indicator
    // is stopped, and no request is sent.
    mergeBase64 = CommonUtils.uriToBase64(this.mContext, this.imageUri);
    boolean equals = this.mergeBase64.equals("");
    if (equals) {
      ContextUtils.toast(this.mContext, "解析图片出错，请更换其他的图片");
      AVLoadingIndicatorView indicator = this.loadingIndicator;
      if (indicator != null) {
        indicator.a();
        return;
      }

        CommonUtils.throwUninitialized("avi");
        throw null;
      }
    else {
      HashMap params = new HashMap<String, String>();
      params.put("api_key", "YOUR_API_KEY");
      params.put("api_secret", "YOUR_API_SECRET");
      params.put("template_url", templateUrl);
      params.put("template_rectangle", "");
      params.put("merge_base64", mergeBase64);
      params.put("merge_rate", String.valueOf(mergeRate));
        // The request runs asynchronously, and an index-selected callback on this activity handles
        // the response.
        faceMergeApi.merge(params).enqueue(new IndexedCallback(29, this));
    }
}

    public final void shareWechat(View view) {
        view.getClass();
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        AppContext mContext = this.mContext;
        mContext.getClass();
        companion.getClass();
        companion.getInstance(mContext).shareImage(currentBitmap, false);
        Analytics.onEvent(this.mContext, "enter_face_merge_share", getString(R.string.wechat));
    }

    /**
     * Differs from shareWechat only in the true flag passed to shareImage and in the analytics
     * label.
     */
    public final void shareWechatMoment(View view) {
        view.getClass();
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        AppContext mContext = this.mContext;
        mContext.getClass();
        companion.getClass();
        companion.getInstance(mContext).shareImage(currentBitmap, true);
        Analytics.onEvent(this.mContext, "enter_face_merge_share", getString(R.string.wechat_moment));
    }

    public final void chooseImage(View view) {
        view.getClass();
        // On Huawei devices an explanatory dialog appears first, for as long as the
        // "huawei_image_permission" preference is false. The positive button is handled by
        // IndexedDialogListener and the negative one dismisses the dialog.
        if (ContextUtils.isBrand(this, PhoneBrand.HUAWEI)) {
            String name = "huawei_image_permission";
            SpUtils sp = SpUtils.INSTANCE;
            if (!sp.getBoolean(name, false)) {
                String message = "需要您允许访问您设备上的照片我们才有权限选择图片，如需要上传头像请允许访问相册";
                new AlertDialog.Builder(this.mContext)
                        .setTitle("权限申请")
                        .setMessage(message)
                        .setPositiveButton("\u2705允许", new IndexedDialogListener(this, 5))
                        .setNegativeButton("放弃", new DismissListener(3))
                        .show();
                // Returns without the permission check, so picking continues only through the
                // dialog's buttons.
                return;
            }
        }
        checkPermissionAndSelect();
    }

    public final void downloadBitmap(View view) {
        view.getClass();
        TextView textView = downloadText;
        if (textView == null) {
            CommonUtils.throwUninitialized("tv_pic_download");
            throw null;
        }
        // The label text doubles as the saved state, so a second save is skipped once it reads
        // "downloaded".
        if (CommonUtils.areEqual(textView.getText(), getString(R.string.downloaded))) {
            return;
        }
        // Below API 29 the image is saved with MediaStore.Images.Media.insertImage, which returns
        // null on failure. From API 29 on, BitmapUtils.saveToGallery is used and reports success
        // as a boolean.
        if (Build.VERSION.SDK_INT < 29) {
            CommonUtils.checkNotNull(LegacySave.INSTANCE);
            Bitmap legacyBitmap = currentBitmap;
            if (legacyBitmap == null) {
                return;
            }
            if (MediaStore.Images.Media.insertImage(getContentResolver(), legacyBitmap, "", "") != null) {
                showDownloaded();
            } else {
                ToastUtils.show(null, "保存失败");
            }
            return;
        }
        Bitmap bitmap = currentBitmap;
        if (bitmap == null) {
            return;
        }
        boolean saved = BitmapUtils.saveToGallery(getCtx(), bitmap, "");
        if (saved) {
            showDownloaded();
        } else {
            ToastUtils.show(null, "保存失败");
        }
    }

    /**
     * Switches the icon and the label to the downloaded state; downloadBitmap checks that label
     * before saving again.
     */
    public final void showDownloaded() {
        ImageView imageView = downloadIcon;
        if (imageView == null) {
            CommonUtils.throwUninitialized("iv_pic_download");
            throw null;
        }
        imageView.setImageResource(com.telnovan.huangmei.R.drawable.ic_downloaded_white);
        TextView textView = downloadText;
        if (textView == null) {
            CommonUtils.throwUninitialized("tv_pic_download");
            throw null;
        }
        textView.setText(getString(R.string.downloaded));
    }

    /**
     * Static helper. A null palette is ignored. Otherwise the palette's background colour, with
     * black as the fallback, is applied to both rl_bg and the loading indicator so they match the
     * template.
     */
    public static final void applyPaletteColors(FaceAnyActivity faceAnyActivity, ColorPalette palette) {
        if (palette == null) {
            return;
        }
        AppContext mContext = faceAnyActivity.mContext;
        int black = ColorCompat.getColor(mContext, R.color.black);
        int color = palette.getColorForTarget(PaletteTarget.BACKGROUND, black);
        ((RelativeLayout) faceAnyActivity.findViewById(R.id.rl_bg)).setBackgroundColor(color);
        AVLoadingIndicatorView indicator = faceAnyActivity.loadingIndicator;
        if (indicator != null) {
            indicator.setIndicatorColor(color);
        } else {
            CommonUtils.throwUninitialized("avi");
            throw null;
        }
    }

    /**
     * Static accessor that exposes this activity's mContext to callers outside the class.
     */
    public static final AppContext getActivityContext(FaceAnyActivity activity) {
        return activity.mContext;
    }

}
