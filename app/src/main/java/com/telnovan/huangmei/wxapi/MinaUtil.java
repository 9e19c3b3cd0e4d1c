/*
 * Builds and sends WeChat mini-program share cards for the app's content objects. share checks the
 * context and that WeChat is installed, gets a message from createShareMessage and picks a
 * thumbnail URL from the object. It hands both to shareMina, which loads the image with Glide, and
 * the MinaUtil$shareMina$1 target then calls sendToWeChat. createShareMessage picks the page path
 * and title first by ResType for list-style pages and otherwise by the BmobObject's runtime class.
 * Several titles use the opera name read from Chinese resources, one copy of which is cached when
 * the class is first initialized.
 */
package com.telnovan.huangmei.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import cn.bmob.v3.BmobObject;

import com.bumptech.glide.Glide;
import com.couplower.qin.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Knowledge;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.framework.SdkInitializerKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import androidx.core.content.ContextCompat;

import unnamed.ExceptionResumer;
import unnamed.TextBuilder;
import unnamed.TextUtil;

public final class MinaUtil {
    public static final MinaUtil INSTANCE = new MinaUtil();

    /**
     * Set once by the static initializer and read only by the SHOW title; the other Chinese titles
     * look the name up again on each call.
     */
    private static final String operaNameZh;

    public static WXMediaMessage createShareMessage(ResType resType, BmobObject bmobObject) {
        String path;
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://mina.example";
        miniProgram.miniprogramType = 0;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        INSTANCE.getClass();
        ResType facePattern = ResType.FACE_PATTERN;
        String title = "";
        // resType is tested before the object, so a SHOW share carrying an HmShow still links to
        // the list page; the object's class decides the path only when resType is OPERA, VIDEO or
        // null.
        if (resType == facePattern) {
            path = "/pages/facepattern/facepattern";
        } else if (resType == ResType.NLG) {
            // The object id is added as the intro parameter only when an object is given.
            path = bmobObject == null ? "/pages/nlg/nlg" : TextUtil.concat("/pages/nlg/nlg?intro=", bmobObject.getObjectId());
        } else if (resType == ResType.SHOW) {
            path = "/pages/show/index";
        } else if (resType == ResType.ACC) {
            path = "/pages/acclist/acclist";
        } else if (resType == ResType.DRAMA) {
            // DRAMA needs a non-null Drama: a null object fails here with NullPointerException and
            // any other class fails on the cast with ClassCastException.
            bmobObject.getClass();
            path = TextUtil.concat("/pages/dramaDetail/dramaDetail?dramaName=", ((Drama) bmobObject).getName());
        } else {
            if (bmobObject instanceof Artist) {
                path = TextUtil.concat("/pages/artist/artist?artistName=", ((Artist) bmobObject).getName());
            } else if (bmobObject instanceof Organization) {
                path = TextUtil.concat("/pages/organization/detail/orgdetail?orgname=", ((Organization) bmobObject).getName());
            } else if (bmobObject instanceof HmShow) {
                path = TextUtil.concat("/pages/showDetail/index?id=", ((HmShow) bmobObject).getObjectId());
            } else if (bmobObject instanceof Opera) {
                path = TextUtil.concat("/pages/operaDetail/operaDetail?operaId=", ((Opera) bmobObject).getObjectId());
            } else if (bmobObject instanceof Acc) {
                path = TextUtil.concat("/pages/accDetail/accDetail?accId=", ((Acc) bmobObject).getObjectId());
            } else if (bmobObject instanceof Board) {
                path = TextUtil.concat("/pages/BoardDetail/BoardDetail?boardId=", ((Board) bmobObject).getObjectId());
            } else if (bmobObject instanceof HmVideo) {
                HmVideo hmVideo = (HmVideo) bmobObject;
                // The video page URL is percent-encoded so it can sit inside the url parameter,
                // for example ':' becomes %3A, '/' becomes %2F, '?' becomes %3F and '=' becomes
                // %3D.
                String videoUrl = TextUtil.concat("https://video.example/video?id=", hmVideo.getObjectId());
                try {
                    path = "/pages/webview/webview?url=" + URLEncoder.encode(videoUrl, "utf-8");
                } catch (UnsupportedEncodingException unused) {
                    path = "";
                }
            } else {
                // Any other class, or a null object with OPERA, VIDEO or no ResType, gets an empty
                // path.
                path = "";
            }
        }
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.description = "";
        if (resType == facePattern) {
            BaseApplication application = BaseApplication.instance;
            Context app = SdkInitializerKt.getApp();
            Locale locale = Locale.forLanguageTag("zh");
            Resources resources = app.getResources();
            resources.getClass();
            // Copies the current configuration with only the locale changed to Chinese and builds
            // a context from it, so opera_name comes from Chinese resources whatever the device
            // language; the Knowledge and ACC titles repeat these steps.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocales(new LocaleList(locale));
            Resources resources2 = app.createConfigurationContext(configuration).getResources();
            resources2.getClass();
            String string = resources2.getString(R.string.opera_name);
            string.getClass();
            title = string.concat("脸谱大全");
        } else if (resType == ResType.NLG) {
            if (bmobObject instanceof Knowledge) {
                BaseApplication application2 = BaseApplication.instance;
                Context app2 = SdkInitializerKt.getApp();
                Locale locale2 = Locale.forLanguageTag("zh");
                Resources resources3 = app2.getResources();
                resources3.getClass();
                Configuration configuration2 = new Configuration(resources3.getConfiguration());
                configuration2.setLocales(new LocaleList(locale2));
                Resources resources4 = app2.createConfigurationContext(configuration2).getResources();
                resources4.getClass();
                String string2 = resources4.getString(R.string.opera_name);
                string2.getClass();
                title = TextBuilder.build("[", string2, "小知识]", ((Knowledge) bmobObject).getContent());
            } else {
                BaseApplication application3 = BaseApplication.instance;
                // Here opera_name is read in the device locale, unlike the Knowledge branch above.
                title = SdkInitializerKt.getApp().getString(R.string.opera_name);
                title.getClass();
            }
        } else if (resType == ResType.SHOW) {
            String zhName = operaNameZh;
            BaseApplication application4 = BaseApplication.instance;
            // Combines the cached Chinese opera name with show_info read in the device locale.
            title = ExceptionResumer.concat(zhName, SdkInitializerKt.getApp().getString(R.string.show_info));
        } else if (resType == ResType.ACC) {
            BaseApplication application5 = BaseApplication.instance;
            Context app3 = SdkInitializerKt.getApp();
            Locale locale3 = Locale.forLanguageTag("zh");
            Resources resources5 = app3.getResources();
            resources5.getClass();
            Configuration configuration3 = new Configuration(resources5.getConfiguration());
            configuration3.setLocales(new LocaleList(locale3));
            Resources resources6 = app3.createConfigurationContext(configuration3).getResources();
            resources6.getClass();
            String string3 = resources6.getString(R.string.opera_name);
            string3.getClass();
            title = ExceptionResumer.concat("精选", string3, "伴奏");
        } else if (bmobObject instanceof Opera) {
            title = ((Opera) bmobObject).displayTitle();
        } else if (bmobObject instanceof HmVideo) {
            title = ((HmVideo) bmobObject).getTitle();
        } else if (bmobObject instanceof Acc) {
            title = TextUtil.concat("伴奏:", ((Acc) bmobObject).getTitle());
        } else if (bmobObject instanceof Artist) {
            title = TextUtil.concat("角儿风采:", ((Artist) bmobObject).getName());
        } else if (bmobObject instanceof Organization) {
            title = TextUtil.concat("推荐剧院:", ((Organization) bmobObject).getName());
        } else if (bmobObject instanceof HmShow) {
            BaseApplication application6 = BaseApplication.instance;
            title = TextBuilder.build(SdkInitializerKt.getApp().getString(R.string.show_info), ":", ((HmShow) bmobObject).getTitle());
        } else if (bmobObject instanceof Board) {
            title = "精彩专题";
        } else if (bmobObject instanceof Drama) {
            title = ExceptionResumer.concat("经典剧目:《", ((Drama) bmobObject).getName(), "》");
        }
        message.title = title;
        return message;
    }

    public static void sendToWeChat(Context context, WXMediaMessage wXMediaMessage) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the transaction string, giving each send its
        // own tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wXMediaMessage;
        req.scene = 0;
        // A WeChat API object is created and registered on every send, and none is kept between
        // shares.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    static {
        // Opera name resolved with the Chinese locale.
        BaseApplication application = BaseApplication.instance;
        // Runs the first time MinaUtil is used and calls SdkInitializerKt.getApp(), so it depends
        // on the application being reachable at that moment.
        Context app = SdkInitializerKt.getApp();
        Locale locale = Locale.forLanguageTag("zh");
        Resources resources = app.getResources();
        resources.getClass();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        Resources resources2 = app.createConfigurationContext(configuration).getResources();
        resources2.getClass();
        String string = resources2.getString(R.string.opera_name);
        string.getClass();
        operaNameZh = string;
    }

    // Loads the thumbnail, then sends the message with or without it.
    public static void shareMina(Context context, WXMediaMessage message, String imageUrl) {
        // Glide refuses loads started for a destroyed Activity, so this case is passed to
        // ExceptionResumer.report on the main executor and no share is sent.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            ExceptionResumer.report(context, "returned", ContextCompat.getMainExecutor(context));
            return;
        }
        Glide.with(context).asBitmap().load(imageUrl).into(new MinaUtil$shareMina$1(context, message));
    }

    /**
     * Bits of i mark arguments to replace with defaults: 2 sets resType to null and 4 sets
     * bmobObject to null, while bit 1 has no effect. For example, i = 6 calls share(context, null,
     * null), which returns at once.
     */
    public static void shareWithDefaults$default(MinaUtil minaUtil, Context context, ResType resType, BmobObject bmobObject, int i) {
        if ((i & 2) != 0) {
            resType = null;
        }
        if ((i & 4) != 0) {
            bmobObject = null;
        }
        minaUtil.getClass();
        share(context, resType, bmobObject);
    }

    public static final void share(Context context, ResType resType, BmobObject bmobObject) {
        // Nothing happens when both arguments are null, when the context is null or when it is a
        // destroyed Activity.
        if (resType != null || bmobObject != null) {
            if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
                return;
            }
            if (!WXShareCenterKt.isWeChatInstalled(context)) {
                ExceptionResumer.report(context, context.getString(R.string.wechat_not_installed), ContextCompat.getMainExecutor(context));
                return;
            }
            WXMediaMessage message = createShareMessage(resType, bmobObject);
            boolean isOpera = bmobObject instanceof Opera;
            String headerPic = null;
            // The thumbnail comes from the object's class; HmVideo falls back from the WeChat
            // cover to the cover image, and Artist from banner to avatar, when the first is empty.
            if (isOpera) {
                headerPic = ((Opera) bmobObject).headerPic;
            } else if (bmobObject instanceof HmVideo) {
                HmVideo hmVideo = (HmVideo) bmobObject;
                String coverWechat = hmVideo.getCoverWechat();
                if (coverWechat.length() == 0) {
                    coverWechat = hmVideo.getCoverImage();
                }
                headerPic = coverWechat;
            } else if (bmobObject instanceof Acc) {
                headerPic = ((Acc) bmobObject).getAvatar();
            } else if (bmobObject instanceof Artist) {
                Artist artist = (Artist) bmobObject;
                headerPic = artist.banner;
                if (headerPic.length() == 0) {
                    headerPic = artist.avatar;
                }
            } else if (bmobObject instanceof Organization) {
                headerPic = ((Organization) bmobObject).getCover();
            } else if (bmobObject instanceof HmShow) {
                headerPic = ((HmShow) bmobObject).getAvatar();
            } else if (bmobObject instanceof Board) {
                headerPic = ((Board) bmobObject).coverImage;
            } else if (bmobObject instanceof Drama) {
                headerPic = ((Drama) bmobObject).getImage();
                // A null Drama image becomes an empty string, so the default image below is not
                // used for it.
                if (headerPic == null) {
                    headerPic = "";
                }
            }
            // The default image is used only when no branch set a value, for example an Opera
            // without headerPic or a share with a ResType and no object.
            if (headerPic == null) {
                headerPic = "http://images.example/1708314318.jpeg";
            }
            shareMina(context, message, headerPic);
        }
    }

    /**
     * OPERA and VIDEO have no branch of their own in createShareMessage; for them the path and
     * title come from the object's class.
     */
    public enum ResType {
        OPERA,
        VIDEO,
        ACC,
        SHOW,
        NLG,
        FACE_PATTERN,
        DRAMA
    }
}
