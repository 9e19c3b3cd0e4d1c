/*
 * Routes taps on ads and links. filterByLocation picks the ads whose location matches a slot,
 * ignoring case. openAd turns a relative target into a router url, opens it and logs an analytics
 * event. openUrl sends http links to the in-app web page and fires an ACTION_VIEW intent for
 * router paths listed in RouteTable. openPublicHomeAd passes shared text on to AdNavUtil only when
 * it starts with one of a few article and video hosts, and the ad repository is fetched from
 * ServiceLocator once when the class loads.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.HmAd;
import com.telnovan.huangmei.data.repository.AdBmobRepository;
import com.telnovan.huangmei.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import unnamed.AppHelper;
import unnamed.ExceptionResumer;
import unnamed.QueryValueHelper;
import unnamed.RouteTable;
import unnamed.ServiceLocator;
import unnamed.TextBuilder;
import unnamed.ToastHelper;

public abstract class AdRouter {

    public static final AdBmobRepository adRepository;

    public static final ArrayList<HmAd> filterByLocation(String location, List<HmAd> ads) {
        Iterable<HmAd> items = ads;
        ArrayList<HmAd> filtered = new ArrayList<>();
        for (HmAd element : items) {
            HmAd it = (HmAd) element;
            String localUpperCase = it.getLocation();
            // An ad with no location becomes the empty string, so it matches only an empty
            // location argument; both sides are upper-cased with the default locale.
            String loc = localUpperCase != null ? localUpperCase.toUpperCase(Locale.getDefault()) : "";
            String findTo2 = location.toUpperCase(Locale.getDefault());
            if ((loc.equals(findTo2))) {
                filtered.add(element);
            }
        }
        return filtered;
    }

    public static final void openAd(HmAd ad, BaseActivity activity) {
        if (ad.getTargetUrl().length() == 0) {
            return;
        }
        String key = ad.getRemark();
        if (StringsKt.startsWith(ad.getTargetUrl(), "/", false)) ad.setTargetUrl("arouter://router.example" + ad.getTargetUrl());

        openUrl(activity, ad.getTargetUrl());
        // The event is logged whatever openUrl did with the url; a null or blank remark is
        // reported as "Default".
        MobclickAgent.onEvent(activity, "open_ad", key == null || StringsKt.isBlank(key) ? "Default" : key);
    }

    public static final void openUrl(Context context, String url) {
        context.getClass();
        url.getClass();
        if (StringsKt.isBlank(url)) {
            return;
        }
        // Any url starting with "http", https included, goes to the in-app web page; the prefix
        // check is case-sensitive because ignoreCase is false.
        if (StringsKt.startsWith(url, "http", false)) {
            AppHelper.openWeb(context, url, null, null, null, null, 124);
            return;
        }
        String urlAllowed = url;
        if (StringsKt.startsWith(url, "/", false)) {
            urlAllowed = "arouter://router.example" + url;

        }

        String path;
        try {
            path = new java.net.URI(urlAllowed).getPath();
        } catch (java.net.URISyntaxException e) {
            // A malformed url shows a failure toast, posted through the main executor, and nothing
            // is opened.
            ExceptionResumer.postToast(context, "跳转失败，请稍后重试", ContextCompat.getMainExecutor(context));
            return;
        }
        // A path missing from RouteTable.paths shows an update-the-app toast instead of firing the
        // intent.
        if (!RouteTable.paths.contains(path)) {
            ToastHelper.show(context, "当前版本不支持，请更新到最新版");
            return;
        }
        try {
            // Any exception from startActivity, such as no activity handling the url, is swallowed
            // without feedback.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlAllowed)));
        } catch (Exception ignored) {

        }
    }

    public static final void openPublicHomeAd(BaseActivity activity) {
        String uri = QueryValueHelper.readSharedText(activity);
        // Empty text, or text starting with none of the five listed prefixes, shows a notice and
        // stops.
        if (uri.length() == 0 || (
                !StringsKt.startsWith(uri, "http://mp.weixin.qq.com/", false) &&
                        !StringsKt.startsWith(uri, "https://mp.weixin.qq.com/", false) &&
                        !StringsKt.startsWith(uri, "https://m.toutiaocdn.cn/", false) &&
                        !StringsKt.startsWith(uri, "https://haokan.baidu.com/", false) &&
                        !StringsKt.startsWith(uri, "http://www.miaopai.com/", false))) {
            TextBuilder.postNotice(activity, "~~~", ContextCompat.getMainExecutor(activity));
            return;
        }
        // Reads the page and publishes it on the IO dispatcher (AdNavUtil.publicHomeAd).
        AdNavUtil.INSTANCE.publicHomeAd(uri, activity);
    }

    static {
        adRepository = (AdBmobRepository) ServiceLocator.lazyAdRepository.getValue();
    }
}
