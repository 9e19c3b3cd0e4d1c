/*
 * Face-swap screen: the user picks a photo and a template, the photo is compressed, Base64-encoded
 * and sent with the template to the face-merge service, and the result is shown, watermarked,
 * opened full screen or shared to WeChat. Photos come from a bottom sheet opened after the storage
 * permission check, and activity results and picker callbacks both funnel into loadSelectedImage.
 * The result lives in the static FaceOffViewModel.resultBitmap, which the display, share and
 * viewer methods read and onDestroy recycles. onCreate must build the view model before the
 * adapters, since both adapters are bound to its lists.
 */
package com.telnovan.huangmei.mvvm.faceoff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.a;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.couplower.qin.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.ui.DisplayBitmapActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppContext;
import unnamed.ColorPalette;
import unnamed.LoadExecutors;
import unnamed.ImagePickerCallback;
import unnamed.ImagePickerSheet;
import unnamed.FaceOffClickListener;
import unnamed.BaseActivity;
import unnamed.SpUtils;
import unnamed.CompressCallback;
import unnamed.ResultObserver;
import unnamed.ProgressTracker;
import unnamed.FaceOffPropertyCallback;
import unnamed.ObservableValue;
import unnamed.BitmapLoadTarget;
import unnamed.FaceOffViewModel;
import unnamed.OnPermissionGranted;
import unnamed.BmobUtils;
import unnamed.AppUtils;
import unnamed.CompressBuilder;
import unnamed.ResourceUtils;
import unnamed.PermissionUtils;
import unnamed.FacePpApi;
import unnamed.FacePpService;
import unnamed.WebViewLauncher;
import unnamed.DisplayUtils;
import unnamed.ViewUtils;
import unnamed.StringUtils;
import unnamed.ImageCompressor;
import unnamed.BitmapHolder;
import unnamed.ImageRequest;
import unnamed.ToastUtils;
import unnamed.BitmapUtils;
import unnamed.CompressFilter;
import unnamed.PaletteTarget;
import unnamed.ProgressListener;

public final class FaceOffActivity extends BaseActivity implements ImagePickerCallback {

    public static final int DEFAULT_ZERO = 0;

    public Uri imageUri;
    public SimpleBrvahAdapter adapter;
    public SimpleBrvahAdapter tagAdapter;
    public FaceOffViewModel viewModel;
    public AVLoadingIndicatorView loadingIndicator;
    public RecyclerView tagsRecycler;
    public RecyclerView modelsRecycler;
    public ProgressBar loadingProgress;
    public ImageView bigImageView;
    public LinearLayout pBgLayout;
    public final FaceOffClickListener tagClickListener = new FaceOffClickListener(this, DEFAULT_ZERO);
    /**
     * Remembers the bitmap this activity last watermarked, so refreshBigImage can tell an already
     * marked result from a fresh one by identity.
     */
    private Bitmap watermarkedBitmap;

    public static final AppContext contextOf(FaceOffActivity activity) {
        return activity.mContext;
    }

    public final void chooseImage(View view) {
        checkPermissionAndSelect();
    }

    public final SimpleBrvahAdapter getAdapter() {
        SimpleBrvahAdapter simpleBrvahAdapter = adapter;
        return simpleBrvahAdapter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed picks are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                // Request 567 reads the URI that ImagePickerSheet kept in its static capturedUri,
                // while 568 reads the one carried by the returned intent.
                case 567:
                    if (ImagePickerSheet.capturedUri != null) {
                        this.imageUri = ImagePickerSheet.capturedUri;
                        loadSelectedImage();
                    }
                    break;
                case 568:
                    if (data != null && data.getData() != null) {
                        Uri selectedImage = data.getData();
                        this.imageUri = selectedImage;
                        loadSelectedImage();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window styling is applied before super.onCreate; the status bar colour has zero alpha,
        // so it is fully transparent.
        transparentNavigationbar();
        getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_off);
        this.pBgLayout = (LinearLayout) findViewById(R.id.rl_p_bg);
        this.tagsRecycler = (RecyclerView) findViewById(R.id.rv_tags);
        this.modelsRecycler = (RecyclerView) findViewById(R.id.rv_models);
        this.loadingProgress = (ProgressBar) findViewById(R.id.pb_loading);
        this.bigImageView = (ImageView) findViewById(R.id.iv_big);
        this.loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // The view model is filled in by hand, at page 1 with empty lists and an empty current
        // template; the adapters below are built on these very list objects.
        FaceOffViewModel newModel = new FaceOffViewModel();
        newModel.activity = this;
        newModel.page = 1;
        newModel.tags = DisplayUtils.defaultTags();
        newModel.models = new ArrayList<>();
        newModel.isLoading = new ObservableValue(false);
        newModel.isImgLoading = new ObservableValue(false);
        newModel.currentModel = new FaceMergeModel();
        newModel.imageBase64 = "";
        viewModel = newModel;
        // Loading-state changes are observed through callbacks bound to this activity; the
        // image-loading one is registered last, after the tags are set up.
        getViewModel().isLoading.addOnPropertyChangedCallback(new FaceOffPropertyCallback(this, 0));
        adapter = new SimpleBrvahAdapter(R.layout.item_face_off_model, getViewModel().models);
        getAdapter().host = FaceOffActivity.this;
        getAdapter().openLoadAnimation((new ScaleInAnimation()));
        getAdapter().setFooterView((new TextView(mContext)));
        modelsRecycler.setAdapter(getAdapter());
        // Five spans with horizontal orientation, so templates fill five rows and scroll sideways.
        modelsRecycler.setLayoutManager(new GridLayoutManager(this, 5, 0, false));
        FaceOffViewModel pageModel = getViewModel();
        pageModel.page = 1;
        // The first page is requested before the load-more and item click listeners are attached.
        pageModel.fetchModels();
        BaseQuickAdapter modelAdapter = getAdapter();
        FaceOffClickListener loadMoreListener = new FaceOffClickListener(this, 1);
        modelAdapter.setOnLoadMoreListener(loadMoreListener, modelsRecycler);
        getAdapter().setOnItemClickListener(new FaceOffClickListener(this, 2));
        // Tags come from the saved preference, else the bundled asset, else the built-in defaults
        // when both are empty.
        String tagsJson = SpUtils.getString("facemerge_model_tags");
        if (tagsJson.length() == 0) {
            tagsJson = AppUtils.readAsset(this, "facemerge_model_tags.json");
        }
        if (tagsJson.length() > 0) {
            FaceOffViewModel tagsModel = getViewModel();
            ArrayList parsedTags = DisplayUtils.parseTags(tagsJson);
            tagsModel.tags = parsedTags;
        } else {
            getViewModel().tags = DisplayUtils.defaultTags();
        }
        // The tag adapter is created only after the tags list is finally chosen, since replacing
        // the list later would not reach it.
        tagAdapter = new SimpleBrvahAdapter(R.layout.item_face_merge_model_tag, getViewModel().tags);
        tagsRecycler.setAdapter(tagAdapter);
        tagAdapter.openLoadAnimation((new ScaleInAnimation()));
        ViewUtils.setupRecyclerView(tagsRecycler, 0);
        tagAdapter.setOnItemClickListener(tagClickListener);
        getViewModel().isImgLoading.addOnPropertyChangedCallback(new FaceOffPropertyCallback(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Recycles the shared result and clears it, so the next visit starts without a result and
        // the share and viewer methods ask for a photo again.
        Bitmap resultBitmap = FaceOffViewModel.resultBitmap;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }

        FaceOffViewModel.resultBitmap = null;
    }

    public final FaceOffViewModel getViewModel() {
        FaceOffViewModel model = viewModel;
        return model;
    }

    public static final void applyTheme(FaceOffActivity activity, ColorPalette swatch) {
        if (swatch != null) {
            RelativeLayout background = (RelativeLayout) activity.findViewById(R.id.rl_bg);
            // Both colours fall back to the same accent resource when the swatch lacks that
            // target; a null swatch leaves the screen unchanged.
            int defaultBgColor = ResourceUtils.getColor(activity.mContext, R.color.huangmei_accent);
            int bgColor = swatch.getColorForTarget(PaletteTarget.BACKGROUND, defaultBgColor);
            background.setBackgroundColor(bgColor);
            int defaultAccentColor = ResourceUtils.getColor(activity.mContext, R.color.huangmei_accent);
            int accentColor = swatch.getColorForTarget(PaletteTarget.ACCENT, defaultAccentColor);
            activity.pBgLayout.setBackgroundColor(accentColor);
            activity.loadingIndicator.setIndicatorColor(accentColor);
        }

    }

    public final void refreshBigImage() {
        // Without a result the user is sent to pick a photo instead.
        if (FaceOffViewModel.resultBitmap == null) {
            checkPermissionAndSelect();
        } else {
            prepareRefresh();
            String joinImage = getViewModel().currentModel.joinImage;
            // A template with a joinImage shows that picture, loaded from its address, instead of
            // the merged bitmap.
            if (joinImage != null && joinImage.length() != 0) {
                joinImage = getViewModel().currentModel.joinImage;

                // Values not starting with http lose their first two characters before loading,
                // the same rule openOriginalImage applies.
                if (!StringUtils.startsWith(joinImage, "http", false)) {
                    joinImage = joinImage.substring(2);

                    // the parsed value is not used
                    try {
                        Integer.parseInt(joinImage.substring(0, 1));
                    } catch (Exception e) {
                    }
                }

                // The load is skipped once mContext reports it is destroyed.
                if (mContext.isDestroyed()) {
                    return;
                }

                ImageRequest request = a.f(bigImageView)
                        .c()
                        .load(joinImage);
                request.into(new BitmapLoadTarget(this, 0), null, request, LoadExecutors.DEFAULT);
            } else {
                // This draws the watermark onto the current static result and replaces it. A
                // result that already carries the watermark is shown as it is.
                Bitmap resultBitmap = FaceOffViewModel.resultBitmap;
                if (resultBitmap != watermarkedBitmap) {
                    Bitmap watermark = BitmapFactory.decodeResource(mContext.getResources(), com.telnovan.huangmei.R.drawable.ic_face_watermark);
                    AppContext context = mContext;
                    // The float screen width is truncated to int before being passed to
                    // addWatermark.
                    float width = DisplayUtils.screenWidth(context);
                    FaceOffViewModel.resultBitmap = BitmapUtils.addWatermark(resultBitmap, watermark, (int) width);
                    watermarkedBitmap = FaceOffViewModel.resultBitmap;
                }
                bigImageView.setImageBitmap(FaceOffViewModel.resultBitmap);
            }
        }
    }

    public final void loadSelectedImage() {
        Uri uri = imageUri;
        if (uri != null) {
            String path = uri.getPath();
            // A URI without a path is treated like no image: a toast and the picker again.
            if (path != null && path.length() != 0) {
                loadingIndicator.c();
                Activity context = mContext;
                if (context == null || context.isDestroyed()) {
                    return;
                }
                CompressBuilder builder = ImageCompressor.with(mContext);
                builder.load(imageUri);
                builder.ignoreSize = 1000;
                builder.filter = new CompressFilter(9);
                // The compressor is launched with a callback bound to this activity and the method
                // returns at once, skipping the fallback below.
                builder.listener = new CompressCallback(0, this);
                builder.launch();
                return;
            }
        }
        ToastUtils.show(mContext, "请选择图片!");
        checkPermissionAndSelect();

    }

    public final void showBigImage(String path) {
        if (isDestroyed()) {
            return;
        }

        ImageRequest request = a.b(this)
                .d(this)
                .e(path);
        // The tracker keyed by this path is started and given its listener before the request is
        // attached and loaded into bigImageView.
        ProgressTracker tracker = ProgressTracker.forUrl(path);
        tracker.start();
        tracker.listeners.add(new ProgressListener(this, 1));
        ImageRequest trackedRequest = request.listener(tracker);
        trackedRequest.into(bigImageView);
    }

    public final void openBigImage(View view) {
        Bitmap resultBitmap = FaceOffViewModel.resultBitmap;
        if (resultBitmap == null) {
            ToastUtils.show(mContext, getString(R.string.please_select_image));
            // With no result, a photo that was already chosen is reloaded; otherwise the picker
            // opens.
            if (imageUri == null) {
                checkPermissionAndSelect();
            } else {
                loadSelectedImage();
            }
        } else {
            Activity ctx = getCtx();
            // The bitmap is handed over through the static BitmapHolder rather than the intent.
            BitmapHolder.bitmap = resultBitmap;
            ctx.startActivity(new Intent(ctx, DisplayBitmapActivity.class));
        }
    }

    /**
     * Encodes the photo at imageUri into Base64 and, if that works, sends it with the current
     * template to the merge service.
     */
    public final void processSelectedImage() {
        String imgBase64 = BitmapUtils.toBase64(this.mContext, imageUri);
        // An empty Base64 string means the image could not be read, so no request is made.
        if (imgBase64.equals("")) {
            ToastUtils.show(this.mContext, "解析图片出错，请更换其他的图片");
            loadingIndicator.a();
        } else {
            this.getViewModel().imageBase64 = imgBase64;
            FaceOffViewModel model = this.getViewModel();
            FaceMergeModel currentModel = model.currentModel;
            // A merge is requested only when a current template with a URL exists; the steps match
            // FaceMergeViewModel.requestFaceP except for merge rate 50 and observer code 25.
            if (currentModel != null && model.currentModel.modelUrl != null) {
                model.isImgLoading.set(true);
                model.currentModel.increment("readCount");
                BmobUtils.update(model.currentModel, null, 3);
                HashMap<String, String> params = new HashMap<>();
                params.put("api_key", "YOUR_API_KEY");
                params.put("api_secret", "YOUR_API_SECRET");
                params.put("template_url", model.currentModel.modelUrl);
                params.put("template_rectangle", model.currentModel.faceZone);
                params.put("merge_base64", model.imageBase64);
                params.put("merge_rate", String.valueOf(50));
                // The service is created once and cached on the view model for later requests.
                FacePpService service = model.facePpService;
                if (service == null) {
                    service = (FacePpService) FacePpApi.INSTANCE.service;
                    model.facePpService = service;
                }

                service.mergeFace(params).subscribe(new ResultObserver(25, model));
            }

            // Logged whenever encoding succeeded, whether or not a merge was sent, with template
            // id and URL joined into one string.
            AppUtils.logEvent(mContext, "enter_face_merge_model", getViewModel().currentModel.modelId + getViewModel().currentModel.modelUrl);
        }

    }

    /**
     * Also called directly when the permission is already held; code 101 ties it to the request
     * made in checkPermissionAndSelect.
     */
    @OnPermissionGranted(101)
    public final void selectImage() {
        BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) findViewById(R.id.bottom_sheet);
        (new ImagePickerSheet(bottomSheetLayout, this)).show(false, false);
    }

    @Override
    public final void onImageError(String imagePath) {
        ToastUtils.show(mContext, "请选择其他的图片:".concat(imagePath));
    }

    /**
     * A picker result follows the same path as an activity result: store the URI, then load it.
     */
    @Override
    public final void onImagePicked(Uri uri) {
        this.imageUri = uri;
        loadSelectedImage();
    }

    public final void openOriginalImage(View view) {
        // Picks the page to open: the template URL when joinImage is empty, joinImage as is when
        // it starts with http, otherwise joinImage without its first two characters.
        String path = TextUtils.isEmpty(getViewModel().currentModel.joinImage) ? getViewModel().currentModel.modelUrl : (StringUtils.startsWith(getViewModel().currentModel.joinImage, "http", false) ? getViewModel().currentModel.joinImage : getViewModel().currentModel.joinImage.substring(2));
        KBaseActivity ctx = getCtx();
        WebViewLauncher.open(ctx, path, "");
    }

    public final void shareWechatMoment(View view) {
        AppContext context = mContext;
        // No result yet means a toast and the picker instead of a share.
        if (FaceOffViewModel.resultBitmap == null) {
            ToastUtils.show(context, getString(R.string.please_select_image));
            checkPermissionAndSelect();
        } else {
            WXShareCenter shareCenter = WXShareCenter.Companion.getInstance(context);
            // The flag is true here and false in shareWechat, whose logged label names WeChat
            // friends.
            shareCenter.shareBitmap(FaceOffViewModel.resultBitmap, true);
            AppUtils.logEvent(mContext, "enter_face_merge_share", getString(R.string.wechat_moment));
        }

    }

    public final void shareWechat(View view) {
        AppContext context = mContext;
        if (FaceOffViewModel.resultBitmap == null) {
            ToastUtils.show(context, "请先选择图片变脸");
            checkPermissionAndSelect();
        } else {
            WXShareCenter shareCenter = WXShareCenter.Companion.getInstance(context);
            shareCenter.shareBitmap(FaceOffViewModel.resultBitmap, false);
            AppUtils.logEvent(mContext, "enter_face_merge_share", "微信好友");
        }

    }

    public final void checkPermissionAndSelect() {
        // Only the external-storage write permission is checked; request code 101 matches the
        // @OnPermissionGranted(101) on selectImage.
        if (PermissionUtils.hasPermissions(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            selectImage();
        } else {
            PermissionUtils.requestPermissions(mContext, "需要使用相应权限才能选择图片进行变脸", 101, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }

    }
}
