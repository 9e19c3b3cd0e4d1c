/*
 * Holds the face-merge state and calls three remote sources: a Bmob table of templates, a signed
 * identify API and a face-merge API. fetchModels pages templates into models, then marks the first
 * one as checked and makes it mModel, raising and clearing isLoading around each query. The photo
 * sent by requestAiqqForIdentify and requestFaceP is the static rawBitmapString, shared by every
 * instance, so it must be filled before either runs. Both requests raise isImgLoading and hand the
 * reply to an observer built with this view model.
 */
package com.telnovan.huangmei.mvvm.facemerge;

import com.telnovan.huangmei.data.model.FaceMergeModel;
import android.content.Context;
import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AiTag;
import unnamed.IdentifyObserver;
import unnamed.ShowImageListener;
import unnamed.SpUtils;
import unnamed.ResultObserver;
import unnamed.ObservableValue;
import unnamed.BmobUtils;
import unnamed.AiqqApi;
import unnamed.MapUtils;
import unnamed.AiqqService;
import unnamed.FacePpApi;
import unnamed.FacePpService;
import unnamed.DisplayUtils;
import unnamed.ToastUtils;

public class FaceMergeViewModel implements Serializable {

    public Context ctx;
    public static String rawBitmapString;
    public ArrayList<FaceMergeModel> models = new ArrayList<>();
    public ObservableValue isLoading = new ObservableValue(false);
    public ObservableValue isImgLoading = new ObservableValue(false);
    public FaceMergeModel mModel;
    private int pageSize = 100;
    /**
     * Zero-based page, and skip is pageSize times this, so page 2 starts at record 200.
     */
    public int currentPage = 0;
    public String identifyResult = "";
    private AiqqService mService;
    private FacePpService facePpService;
    public ShowImageListener showImage;
    public ArrayList<AiTag> tags;

    public FaceMergeViewModel() {
        mModel = new FaceMergeModel();
        mModel.modelId = "1";
        mModel.appId = "YOUR_APP_ID";
        mModel.appKey = "YOUR_APP_KEY";
    }

    public static HashMap signParams(HashMap params)
            throws UnsupportedEncodingException {
        String appKey = "";
        if (TextUtils.isEmpty(appKey)) {
            appKey = "YOUR_APP_KEY";
        }

        String[] keys = (String[]) params.keySet().toArray(new String[0]);
        // 字典序排序
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            String rawValue = (String) params.get(k);
            // Empty values are left out of the signed string yet still copied into the result
            // below; for {b=2, a=1} the string is a=1&b=2& followed by app_key.
            if (!TextUtils.isEmpty(rawValue)) {
                sb.append(k).append("=").append(URLEncoder.encode(rawValue, "UTF-8")).append("&");
            }
        }

        sb.append("app_key=" + URLEncoder.encode(appKey, "UTF-8"));
        String rawStr = sb.toString();
        URLEncoder.encode(appKey, "UTF-8");
        // The signature is the upper-cased MD5 of that whole string and is added as one more key,
        // so the caller gets the original parameters plus sign.
        String s = DisplayUtils.md5(rawStr).toUpperCase();
        HashMap resultParams = new HashMap();

        for (Map.Entry kv : (Set<Map.Entry>) params.entrySet()) {
            resultParams.put((String) kv.getKey(), (String) kv.getValue());
        }

        resultParams.put("sign", URLEncoder.encode(s, "UTF-8"));
        return resultParams;
    }

    public static HashMap buildBaseParams(int mode, String aiImage) {
        HashMap params = MapUtils.hashMapOf("app_id", "YOUR_APP_ID");
        // Keeps the first ten digits of the millisecond clock, which is whole seconds while the
        // count has 13 digits: 1234567890123 gives 1234567890.
        params.put("time_stamp", String.valueOf(System.currentTimeMillis()).substring(0, 10));
        params.put("nonce_str", "20e3408a79");
        params.put("image", aiImage);
        params.put("scene", String.valueOf(mode));
        return params;
    }

    public void fetchModels() {
        isLoading.set(true);
        BmobQuery<FaceMergeModel> query = new BmobQuery<>();
        // While the stored flag is absent or true the fetch orders by playedCount descending, then
        // stores false, so every later fetch orders by sortOrder.
        if (SpUtils.prefs.getBoolean("firstToUseFaceMerge", true)) {
            query.order("-playedCount");
            SpUtils.putBoolean("firstToUseFaceMerge", false);
        } else {
            query.order("sortOrder");
        }
        query.addWhereNotEqualTo("isDeleted", true);
        query.setLimit(pageSize);
        query.setSkip(pageSize * currentPage);
        query.findObjects(new FindListener<FaceMergeModel>() {
            @Override
            public void done(List<FaceMergeModel> list, BmobException e) {
                if (e == null && list != null && list.size() > 0) {

                    // A reply with the same templates as the list and the same first one replaces
                    // nothing; with an empty list the second containsAll is false, so get(0) runs
                    // only on a non-empty list.
                    if (list.containsAll(models) && models.containsAll(list)
                            && list.get(0).equals(models.get(0))) {
                        isLoading.set(false);
                        return;
                    }
                    if (currentPage == 0) {
                        models.clear();
                    }
                    models.addAll(list);
                    // The first template of the whole list, not of the new page, is checked and
                    // made current.
                    models.get(0).checked = true;
                    mModel = models.get(0);
                }
                // Also reached on errors and empty replies, so the loading flag always clears.
                isLoading.set(false);
            }
        });
    }

    public void fetchMoreModels() {
        // The page moves on before the query, so a failed fetch still leaves currentPage advanced.
        currentPage++;
        fetchModels();
    }

    public void requestAiqqForIdentify(final int mode) {
        isImgLoading.set(true);
        HashMap params;
        try {
            params = buildBaseParams(mode, rawBitmapString);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(ctx, "识别失败，请更换其他图片或稍后重试");
            isImgLoading.set(false);
            return;
        }
        if (mService == null) {
            mService = (AiqqService) AiqqApi.INSTANCE.service;
        }
        // A failed encoding only logs, leaving this null, which the next check turns into a toast
        // and an early return.
        HashMap signedParams = null;

        try {
            signedParams = signParams(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (signedParams == null) {
            ToastUtils.show(ctx, "变脸失败，请更换其他图片或稍后重试");
            isImgLoading.set(false);
            return;
        }
        // Mode 1 announces a search for cars, any other mode a search for plants.
        String title = mode == 1 ? "汽车" : "花草";
        ToastUtils.show(ctx, "正在识别图中的" + title + "，请稍候...");
        mService.identify(signedParams)
                .subscribe(new IdentifyObserver(this));
    }

    /**
     * The parameter shadows the mModel field, so the template sent is the one passed in, not the
     * view model's current one.
     */
    public void requestFaceP(FaceMergeModel mModel) {
        isImgLoading.set(true);
        mModel.increment("readCount");
        BmobUtils.update(mModel, null, 3);
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("api_secret", "YOUR_API_SECRET");
        params.put("template_url", mModel.modelUrl);
        params.put("template_rectangle", mModel.faceZone);
        params.put("merge_base64", rawBitmapString);
        params.put("merge_rate", "75");
        if (facePpService == null) {
            facePpService = (FacePpService) FacePpApi.INSTANCE.service;
        }
        facePpService.mergeFace(params)
                .subscribe(new ResultObserver(24, this));
    }

    public void setUpModels() {
        // Swaps in a new empty list, so anything still holding the old list no longer sees later
        // fetches.
        models = new ArrayList<>();
    }
}
