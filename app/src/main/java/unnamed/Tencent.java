/*
 * Wraps one object in the field wrapped and adapts it to many unrelated callback and helper
 * interfaces; each method casts wrapped to the type it needs, so an instance works only for the
 * methods that match the object its constructor stored. The static side sets up a login SDK:
 * createInstance builds the shared sInstance once through the Context constructor, which wires
 * auth state, a statistics library found by reflection and an event reporter. It then checks the
 * manifest for two required activities, reports the call and refreshes the app config.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.unit.LayoutDirection;

import com.telnovan.huangmei.data.model.FacePpEntity;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffViewModel;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;
import com.telnovan.huangmei.ui.image.ImagePublishViewModel$saveHmPic$2;
import com.telnovan.huangmei.utils.BizUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class Tencent implements PopupPositioner, MenuCallback, FieldWriter, EmojiLoader, RequestResultListener,
    MenuHoverListener, ScrollFactorProvider, InstanceFactory, CallCallback, InsetsListener, UploadListener {
  /**
   * Set by createInstance and kept across calls, so later calls reuse it and only go through
   * getAppId.
   */
  public static Tencent sInstance;
  /**
   * The adapted object; its runtime type decides which methods can run without a
   * ClassCastException.
   */
  public Object wrapped;

  /**
   * Picks the wrapped object by code: 17 gives a state flow starting at NotLoadedState, as used by
   * getState and compareAndSetState; 25 leaves it null; any other code gives an empty
   * AtomicReference.
   */
  public Tencent(int i11) {
    switch (i11) {
    case 17:
      this.wrapped = ArrayListHelper.newStateFlow(NotLoadedState.INSTANCE);
      break;
    case 25:
      this.wrapped = null;
      break;
    default:
      this.wrapped = new AtomicReference<>(null);
      break;
    }
  }

  public Tencent(Object obj) { this.wrapped = obj; }

  public Tencent() {}

  /**
   * Code 21 only stores the application context. Any other code runs the SDK setup: an AuthSession
   * holding a token whose expireTime is -1, the reflective statistics start, a prefs write and the
   * event reporter fill-in, with wrapped ending up as the AuthSession.
   */
  public Tencent(Context context, int i11) {
    switch (i11) {
    case 21:
      this.wrapped = context.getApplicationContext();
      break;
    default:
      SdkContext.appContext = context.getApplicationContext();
      SdkLog.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
      AuthSession auth = new AuthSession(26, false);
      SdkLog.info("openSDK_LOG.QQAuth", "new QQAuth() --start");
      AccessToken token = new AccessToken();
      token.expireTime = -1L;
      auth.token = token;
      auth.agent = new LoginAgent(token);
      boolean qqInstalled = true;
      // If any reflective lookup or call fails, for example when the statistics classes are
      // absent, control jumps to the catch, which only logs; StatBridge.started is not set here
      // and setup continues.
      try {
        StatBridge.statConfigClass = Class.forName("com.tencent.stat.StatConfig");
        StatBridge.statServiceClass = Class.forName("com.tencent.stat.StatService");
        StatBridge.reportQqMethod =
            StatBridge.statServiceClass.getMethod("reportQQ", Context.class, String.class);
        StatBridge.trackCustomEventMethod = StatBridge.statServiceClass.getMethod(
            "trackCustomEvent", Context.class, String.class, String[].class);
        // The result is discarded; getMethod throws NoSuchMethodException when commitEvents is
        // missing, so this works as a presence check that aborts the rest of the block.
        StatBridge.statServiceClass.getMethod("commitEvents", Context.class, int.class);
        StatBridge.enableStatMethod =
            StatBridge.statConfigClass.getMethod("setEnableStatService", boolean.class);
        StatBridge.applyEnabled(context, token);
        StatBridge.statConfigClass.getMethod("setAutoExceptionCaught", boolean.class)
            .invoke(StatBridge.statConfigClass, Boolean.FALSE);
        StatBridge.statConfigClass.getMethod("setEnableSmartReporting", boolean.class)
            .invoke(StatBridge.statConfigClass, Boolean.TRUE);
        // 1440 minutes is one day between periodic sends, paired with the PERIOD strategy set
        // next.
        StatBridge.statConfigClass.getMethod("setSendPeriodMinutes", int.class)
            .invoke(StatBridge.statConfigClass, 1440);
        Class strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
        Method setStrategy = StatBridge.statConfigClass.getMethod("setStatSendStrategy", strategyClass);
        setStrategy.invoke(StatBridge.statConfigClass, strategyClass.getField("PERIOD").get(null));
        // Starts the service with the fixed app id and the library's own VERSION constant read by
        // reflection; started is set only after this call returns.
        StatBridge.statServiceClass.getMethod("startStatService", Context.class, String.class, String.class)
            .invoke(StatBridge.statServiceClass, context, "AqcYOUR_QQ_APP_ID",
                Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
        StatBridge.started = true;
      } catch (Exception e) {
        SdkLog.error("OpenConfig", "start4QQConnect exception: " + e.toString());
      }
      // Mode 0 is MODE_PRIVATE, and apply writes asynchronously.
      SharedPreferences.Editor editor = context.getSharedPreferences("BuglySdkInfos", 0).edit();
      editor.putString("bcb3903995", "3.5.3.lite");
      editor.apply();
      SdkLog.info("openSDK_LOG.QQAuth", "new QQAuth() --end");
      SdkLog.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
      this.wrapped = auth;
      EventReporter reporter = EventReporter.getInstance();
      SdkLog.info("AttaReporter", "init");
      reporter.appId = "YOUR_QQ_APP_ID";
      reporter.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
      PackageVersions.load(context, SdkContext.packageName());
      reporter.appVersion = PackageVersions.versionName;
      reporter.packageName = SdkContext.packageName();
      // getPackageInfo throws NameNotFoundException when the package is absent, which is how
      // qqInstalled becomes false; any other exception is treated the same way.
      try {
        context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
      } catch (PackageManager.NameNotFoundException e) {
        SdkLog.error("openSDK_LOG.SystemUtils", "PackageManager.NameNotFoundException com.tencent.mobileqq", e);
        qqInstalled = false;
      } catch (Exception e) {
        SdkLog.error("openSDK_LOG.SystemUtils", "Exception", e);
        qqInstalled = false;
      }
      SdkLog.info("openSDK_LOG.SystemUtils", "isQQInstalled " + qqInstalled);
      // Stored as the string "1" or "0" because the report fields below are put as strings.
      reporter.qqInstalled = qqInstalled ? "1" : "0";
      // Reloads PackageVersions for the other package, so versionText now describes that package;
      // this app's versionName was read before this call.
      PackageVersions.load(context, "com.tencent.mobileqq");
      reporter.qqVersion = PackageVersions.versionText;
      // Complete queued reports with the app details and move them to the report list
      List dirtyReports = (List) reporter.dirtyReports;
      // Removes from the front each time, so moved reports keep their queue order.
      while (!dirtyReports.isEmpty()) {
        com.tencent.open.b.c item = (com.tencent.open.b.c) dirtyReports.remove(0);
        item.a.put("appid", (String) reporter.appId);
        item.a.put("app_name", (String) reporter.appName);
        item.a.put("app_ver", (String) reporter.appVersion);
        item.a.put("pkg_name", (String) reporter.packageName);
        item.a.put("qq_install", (String) reporter.qqInstalled);
        item.a.put("qq_ver", (String) reporter.qqVersion);
        item.a.put("openid", (String) reporter.openId);
        // Joins time, app id and openId with underscores, e.g. time "100", app id "A" and openId
        // "O" give "100_A_O"; a null part becomes the text "null".
        item.a.put("time_appid_openid",
            (String) item.a.get("time") + "_" + (String) reporter.appId + "_" + (String) reporter.openId);
        SdkLog.info("AttaReporter", "fixDirtyData--------------------------" + item);
        ((List) reporter.reports).add(item);
      }
      break;
    }
  }

  /**
   * Passes false as the heading flag and z10 as the selected flag of the six-argument obtain call,
   * then wraps the result.
   */
  public static Tencent obtainCollectionItemInfo(int i11, int i12, int i13, int i14, boolean z10) {
    return new Tencent(AccessibilityNodeInfo.CollectionItemInfo.obtain(i11, i12, i13, i14, false, z10));
  }

  /**
   * Formats objArr as key:value pairs joined by '|', e.g. ("appid", "A", "n", 2) gives
   * "appid:A|n:2"; an empty or odd-length list sends empty details rather than a partial pair.
   */
  public static void reportEvent(String str, Object... objArr) {
    String details;
    if (objArr.length == 0 || objArr.length % 2 != 0) {
      details = "";
    } else {
      StringBuilder sb = new StringBuilder();
      int length = objArr.length;
      for (int i11 = 0; i11 < length; i11 += 2) {
        if (i11 > 0) {
          sb.append('|');
        }
        sb.append(objArr[i11]);
        sb.append(':');
        sb.append(objArr[i11 + 1]);
      }
      details = sb.toString();
    }
    EventReporter.getInstance().report(str, details, "");
  }

  /**
   * Looks up both activities in this app's own manifest; the first missing one logs a message with
   * a sample manifest entry and returns false, so true means both exist.
   */
  public static boolean checkAuthActivities(Context context) {
    try {
      ComponentName authName = new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity");
      // 128 is GET_META_DATA; only the throw matters, because the returned info is unused.
      context.getPackageManager().getActivityInfo(authName, 128);
    } catch (PackageManager.NameNotFoundException e) {
      SdkLog.error(
          "openSDK_LOG.Tencent",
          "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity".concat(
              "没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,"
                  + "并配置<data android:scheme=\"tencentYOUR_QQ_APP_ID\" />,详细信息请查看官网文档."
                  .concat("\n配置示例如下: \n<activity\n     "
                      + "android:name=\"com.tencent.tauth.AuthActivity\"\n     "
                      + "android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n"
                      + "<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n"
                      + "    <category android:name=\"android.intent.category.DEFAULT\" />\n"
                      + "    <category android:name=\"android.intent.category.BROWSABLE\" />\n"
                      + "    <data android:scheme=\"tencentYOUR_QQ_APP_ID\" />\n</intent-filter>\n</activity>")));
      return false;
    }
    try {
      ComponentName assistName =
          new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity");
      context.getPackageManager().getActivityInfo(assistName, 128);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      SdkLog.error(
          "openSDK_LOG.Tencent",
          "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n".concat(
              "没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,"
                  + "请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档."
                  + "\n配置示例如下: \n<activity\n     "
                  + "android:name=\"com.tencent.connect.common.AssistActivity\"\n   "
                  + "  android:screenOrientation=\"behind\"\n     android:theme="
                  + "\"@android:style/Theme.Translucent.NoTitleBar\"\n     "
                  + "android:configChanges="
                  + "\"orientation|keyboardHidden\">\n</activity>"));
      return false;
    }
  }

  /**
   * Synchronized so concurrent callers share one sInstance. It returns null when the manifest
   * check fails, yet sInstance is already set by then, so a later call skips construction and
   * repeats the check and the steps after it.
   */
  public static synchronized Tencent createInstance(Context context) {
    SdkContext.appContext = context.getApplicationContext();
    SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + "YOUR_QQ_APP_ID");
    if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
      SdkLog.error("openSDK_LOG.Tencent", "appId should not be empty!");
      return null;
    }
    if (sInstance == null) {
      sInstance = new Tencent(context, 0);
    } else {
      sInstance.getAppId();
    }
    if (!checkAuthActivities(context)) return null;
    reportEvent("createInstance", "appid", "YOUR_QQ_APP_ID");
    // The config for the fixed app id is stored on the shared ConfigManager before refresh() is
    // called.
    AppConfig target = AppConfig.forApp(context, "YOUR_QQ_APP_ID");
    ConfigManager configManager = ConfigManager.getInstance();
    configManager.config = target;
    configManager.refresh();
    SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- end");
    return sInstance;
  }

  /**
   * Coordinates are packed with x in the high 32 bits and y in the low 32. The wrapped supplier's
   * offset is added to the anchor's left and top, each axis goes through alignPosition with the
   * matching halves of j11 and j10, the Ltr flag applies to x only while y gets true, and the
   * results are repacked, e.g. x = 10 and y = 20 give (10 << 32) | 20.
   */
  @Override
  public long computeOffset(
      IntBounds anchorBounds,
      long j10,
      LayoutDirection layoutDirection,
      long j11) {
    long j12 =
        ((PackedOffset)
                ((OffsetSupplier) this.wrapped)
                    .invoke())
            .packed;
    int i11 =
        ArrayListHelper.alignPosition(
            (anchorBounds.left
                + ((int) (j12 >> 32))),
            ((int) (j11 >> 32)),
            (int) (j10 >> 32),
            layoutDirection == LayoutDirection.Ltr);
    // (int) (j12 >> 0) keeps the low 32 bits, the y part of the offset.
    int i12 =
        ArrayListHelper.alignPosition(
            (anchorBounds.top
                + (((int) (j12 >> 0)))),
            (int) (j11 & 4294967295L),
            (int) (j10 & 4294967295L),
            true);
    // Masking y with 4294967295 stops a negative y from sign-extending over x.
    return (i12 & 4294967295L) | (((long) i11) << 32);
  }

  /**
   * Logs and reports a getAuthorities event, then returns null on every branch; with an instance
   * present it also goes through getAppId, which reports again.
   */
  public static synchronized String getAuthorityOrNull() {
    reportEvent("getAuthorities", "appid", "YOUR_QQ_APP_ID");
    if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
      SdkLog.info("openSDK_LOG.Tencent", "TextUtils.isEmpty(appId)");
      return null;
    } else if (sInstance == null) {
      SdkLog.info("openSDK_LOG.Tencent", "sInstance == null");
      return null;
    } else {
      sInstance.getAppId();
      return null;
    }
  }

  /**
   * Valid only when wrapped is the state flow made by the int constructor with code 17.
   */
  public StoreState getState() {
    return (StoreState) ((kotlinx.coroutines.flow.b0) this.wrapped).getValue();
  }

  /**
   * Retry loop: reads the stored state, picks the state to store and repeats while
   * stateFlow.j(value, current) returns false. ReadFailure and NotLoadedState are replaced by
   * newState. UnhandledState reports a bug and returns null, and any other unknown type reaches
   * Unreachable.fail().
   */
  public StoreState compareAndSetState(StoreState newState) {
    kotlinx.coroutines.flow.b0 stateFlow = (kotlinx.coroutines.flow.b0) this.wrapped;
    Object value;
    StoreState current;
    do {
      value = stateFlow.getValue();
      current = (StoreState) value;
      if (!(current instanceof ReadFailure) && !Checks.areEqual(current, NotLoadedState.INSTANCE)) {
        if (!(current instanceof LoadedState)) {
          // A closed state is kept as it is
          if (current instanceof ClosedState) {
            // continue goes to the loop condition with current still holding the stored closed
            // state, which is what is returned once the loop exits.
            continue;
          }
          if (current instanceof UnhandledState) {
            ErrorReporter.reportBug("This is a bug in DataStore. Please file a bug at: "
                + "https://issuetracker.google.com/issues/new?component=907884&template=1466542");
            return null;
          }
          Unreachable.fail();
          return null;
        }
        // Loaded data is only replaced by a newer version
        if (newState.version <= ((LoadedState) current).version) {
          continue;
        }
      }
      current = newState;
    } while (!stateFlow.j(value, current));
    return current;
  }

  /**
   * Writes a length-delimited field: the tag with wire type 2, then message.a(layout) as a varint,
   * then the body written by layout through this writer. The varint after a wire-type-2 tag is
   * read as the body length, so it must come before the body.
   */
  public void writeItem(
      int i11, Object obj, MessageLayout layout) {
    androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) obj;
    ProtoOutput output = (ProtoOutput) this.wrapped;
    output.writeTag(i11, 2);
    output.writeVarint(message.a(layout));
    layout.writeTo(message, this);
  }

  /**
   * Returns false when the menu view has no click callback; otherwise the toolbar linked to that
   * callback decides.
   */
  @Override
  public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
    MenuItemClickCallback clickCallback = ((ActionMenuView) this.wrapped).z;
    return clickCallback != null
        && ((Toolbar) ((ToolbarMenuClickHandler) clickCallback).toolbar).G.a(menuItem);
  }

  /**
   * A pool of zero core threads and at most one thread, with core timeout on, runs the loader in
   * the background and lets its thread exit after 15 idle seconds; the executor is also handed to
   * the task.
   */
  @Override
  public void initEmojiCompat(final MetadataLoaderCallback loaderCallback) {
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory("EmojiCompatInitializer", 0));
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    threadPoolExecutor.execute(new DeferredTask(this, 8, loaderCallback, threadPoolExecutor));
  }

  /**
   * Drops only callbacks posted with this menu as the token, such as the delayed HoverTask from
   * onItemHoverEnter.
   */
  @Override
  public void cancelPending(MenuModel menu, MenuItem menuItem) {
    CascadingPopup popup = (CascadingPopup)
        this.wrapped;
    popup.hoverHandler.removeCallbacksAndMessages(menu);
  }

  /**
   * A non-null listener becomes the session listener or is appended to the existing one. An
   * unfinished task gets a retry and is finished with the JSON only when retry returns false; a
   * finished task first reports full progress, then finishes.
   */
  @Override
  public void onRequestResult(DownloadTask loadAndInstallTask, TaskListener listener, JSONObject jSONObject) {
    DownloadSession session = (DownloadSession) this.wrapped;
    if (listener != null) {
      TaskListener currentListener = session.listener;
      if (currentListener == null) {
        session.listener = listener;
      } else {
        currentListener.append(listener);
      }
    }
    if (!loadAndInstallTask.isDone()) {
      if (!session.retry(loadAndInstallTask)) {
        session.finish(loadAndInstallTask, jSONObject);
      }
    } else {
      ProgressCallback progress = session.progress;
      String str = session.url;
      // Passing the content length as both done and total reports completion, e.g. 2048 of 2048.
      long length = session.content.length;
      progress.onProgress(length, length, str);
      session.finish(loadAndInstallTask, jSONObject);
    }
  }

  @Override
  public void onStateChanged(int i11) {}

  /**
   * Clears the busy flag first, so it is reset even when the activity is gone; the toast with the
   * error text is posted to the main executor only while the activity is alive.
   */
  @Override
  public void onError(ApiCall call, Throwable th2) {
    FaceOffViewModel faceOffViewModel = (FaceOffViewModel)
        this.wrapped;
    kotlinx.coroutines.flow.b0 busyState = faceOffViewModel.isBusy;
    Boolean bool = Boolean.FALSE;
    busyState.l(null, bool);
    Activity activity = faceOffViewModel.activity;
    if (!activity.isDestroyed()) {
      String message = TextUtil.join("变装失败，请更换其他图片或稍后重试:", th2.getMessage());
      LogTags.mainExecutor(activity).execute(new ToastTask(activity, message, 1));
    }
  }

  @Override
  public void onProgress(int i11) {}

  /**
   * Copies the left, top and right insets into the wrapped padding, leaves bottom untouched,
   * recomputes through update and returns the same insets object.
   */
  @Override
  public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
    InsetsPadding padding = (InsetsPadding)
        this.wrapped;
    padding.left = insets.left();
    padding.top = insets.top();
    padding.right = insets.right();
    padding.update();
    return insets;
  }

  /**
   * Forwards to the menu mode callback when one is set and does nothing otherwise.
   */
  @Override
  public void dismissPopup(MenuModel menu) {
    ActionMenuView actionMenuView = (ActionMenuView)
        this.wrapped;
    MenuModeCallback modeCallback = actionMenuView.u;
    if (modeCallback != null) {
      modeCallback.onMenuModeChange(menu);
    }
  }

  /**
   * Cancels every pending hover callback, since a null token matches all, finds the hovered menu
   * among the showing menus and schedules a HoverTask 200 ms later with the next deeper menu, or
   * null when the hovered menu is last. E.g. showing [A, B, C] and hovering in B posts with C; a
   * menu that is not showing schedules nothing.
   */
  @Override
  public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
    CascadingPopup popup = (CascadingPopup) this.wrapped;
    Handler hoverHandler = popup.hoverHandler;
    hoverHandler.removeCallbacksAndMessages(null);
    ArrayList showingMenus = popup.showingMenus;
    int size = showingMenus.size();
    int index = 0;
    while (true) {
      if (index >= size) {
        index = -1;
        break;
      }
      if (menu == ((ShowingMenu) showingMenus.get(index)).menu) {
        break;
      }
      index++;
    }
    if (index == -1) {
      return;
    }
    index++;
    ShowingMenu next = index < showingMenus.size() ? (ShowingMenu) showingMenus.get(index) : null;
    // Using menu as the token lets cancelPending drop this task for that menu.
    hoverHandler.postAtTime(new HoverTask(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public void onScroll(int position, float positionOffset) {
  }


  /**
   * Runs after the image is uploaded to str: a success toast when a context exists, then an HmPic
   * built from the current form, image size and user is saved with a callback on the activity. The
   * sort value is the stored picSort plus one, e.g. the default 9999 gives 10000.
   */
  @Override
  public void onUploadSuccess(String str) {
    PrefStore store = AppPreferences.scope;
    int iC = ((Number)
        AppPreferences.get(LocalKeys.picSort, 9999)).intValue();
    ImagePublishActivity imagePublishActivity = (ImagePublishActivity)
        this.wrapped;
    BaseActivity ctx = imagePublishActivity.ctx;
    if (ctx != null) {
      TextBuilder.showToast(ctx, "上传成功", LogTags.mainExecutor(ctx));
    }
    int i11 = ImagePublishActivity.initialValue;
    PublishFormModel viewModel = imagePublishActivity.getViewModel();
    int i17 = iC + 1;
    UiCallback uiCallback = new UiCallback(imagePublishActivity, 11);
    PublishForm form = (PublishForm) viewModel.form.getValue();
    ImageSize imageSize = (ImageSize) viewModel.imageSize.getValue();
    User userB = (User) viewModel.user.getValue();
    HmPic hmPic = new HmPic();
    hmPic.url = str;
    hmPic.description = form.description;
    hmPic.isDeleted = false;
    if (userB != null) {
      hmPic.user = userB;
      // A user with status 1 makes the picture start as deleted.
      if (userB.status == 1) hmPic.isDeleted = true;
    }
    // A missing image size records 0 by 0.
    hmPic.height = imageSize != null ? imageSize.height : 0;
    hmPic.width = imageSize != null ? imageSize.width : 0;
    hmPic.status = form.status;
    hmPic.sort = i17;
    hmPic.artist = form.artist;
    hmPic.artist2 = form.artist2;
    hmPic.isAnonymous = form.anonymous;
    hmPic.character = form.character;
    hmPic.save(new ImagePublishViewModel$saveHmPic$2(uiCallback));
  }

  /**
   * A body with a non-empty result is decoded from Base64 into the shared bitmap and the busy flag
   * is cleared. Otherwise, unless the activity is destroyed, an error toast is posted, the shared
   * bitmap is cleared and the busy flag is reset.
   */
  @Override
  public void onResponse(ApiCall call, ApiResponse response) {
    FaceOffViewModel faceOffViewModelNone = (FaceOffViewModel)
        this.wrapped;
    Activity activity = faceOffViewModelNone.activity;
    kotlinx.coroutines.flow.b0 busyState = faceOffViewModelNone.isBusy;
    Boolean boolFalse = Boolean.FALSE;
    Object obj = response.body;
    if (obj != null && ((FacePpEntity) obj).getResult().length() != 0) {
      FaceOffViewModel.sharedBitmap = BizUtil.decodeBase64Bitmap(((FacePpEntity) obj).getResult());
      busyState.l(null, boolFalse);
      obj.toString();
      return;
    }
    ResponseBody errorBody = response.errorBody;
    if (errorBody != null) {
      errorBody.toString();
    }
    if (activity.isDestroyed()) {
      return;
    }
    LogTags.mainExecutor(activity).execute(new ToastTask(activity, "变装失败，请更换其他图片或稍后重试", 1));
    FaceOffViewModel.sharedBitmap = null;
    busyState.l(null, boolFalse);
  }

  /**
   * Calls the wrapped Constructor with a null argument array, which means no arguments; any
   * failure goes to ExceptionHandler and yields null.
   */
  @Override
  public Object newInstance() {
    Object obj = this.wrapped;
    try {
      return ((Constructor) obj).newInstance(null);
    } catch (Exception e) {
      ExceptionHandler.handle(e);
      return null;
    }
  }

  /**
   * Hides the loading view before the failure toast, and the toast is skipped when no activity
   * context is available.
   */
  @Override
  public void onUploadError() {
    ImagePublishActivity imagePublishActivity = (ImagePublishActivity)
        this.wrapped;
    imagePublishActivity.hideLoading();
    BaseActivity baseActivityAc = ImagePublishActivity.getActivityContext(imagePublishActivity);
    if (baseActivityAc != null) {
      TextBuilder.showToast(baseActivityAc, "上传失败，请稍后重试", LogTags.mainExecutor(baseActivityAc));
    }
  }

  /**
   * Sums the scroll deltas of all pointer changes as packed floats, x in the high 32 bits and y in
   * the low, scales each axis by a negated scroll factor and repacks. Above API 26 the factors
   * come from ViewConfiguration; otherwise both are 64 dp in pixels, e.g. density 2 turns a
   * vertical delta of 1 into -128.
   */
  public long computeFling(DensityScale density, PointerEventData event) {
    ViewConfiguration viewConfiguration = (ViewConfiguration) this.wrapped;
    int sDK_INT = Build.VERSION.SDK_INT;
    float scaledVerticalScrollFactor = -(sDK_INT > 26
        ? viewConfiguration.getScaledVerticalScrollFactor()
        : density.toPx(64.0F));
    float scaledHorizontalScrollFactor = -(sDK_INT > 26
        ? viewConfiguration.getScaledHorizontalScrollFactor()
        : density.toPx(64.0F));
    List list = event.changes;
    OffsetValue offset = new OffsetValue(0L);
    int iSize = list.size();
    long j10 = offset.packed;
    for (int i11 = 0; i11 < iSize; i11++) {
      j10 = OffsetValue.plus(j10, ((PointerChange) list.get(i11)).scrollDelta);
      offset = new OffsetValue(j10);
    }
    float horizontal = Float.intBitsToFloat((int) (j10 >> 32)) * scaledHorizontalScrollFactor;
    float vertical = Float.intBitsToFloat((int) (j10 & 4294967295L)) * scaledVerticalScrollFactor;
    // floatToRawIntBits keeps the exact bits, and the mask stops the low float's sign bit from
    // spreading into the high half.
    return (long) Float.floatToRawIntBits(horizontal) << 32
        | 4294967295L & Float.floatToRawIntBits(vertical);
  }

  public void dispatchUpdate(UpdateEvent update) {
    ((WorkRequestBuilder) this.wrapped).dispatch(update);
  }

  /**
   * Writes go straight to the wrapped Parcel, so wrapped must be a Parcel whenever writeLong is
   * used.
   */
  public void writeByte(byte b10) {
    ((Parcel) this.wrapped).writeByte(b10);
  }

  public void writeFloat(float f10) {
    ((Parcel) this.wrapped).writeFloat(f10);
  }

  /**
   * The unit comes from TextIndentUtils.typeOf; 4294967296 (1 << 32) maps to 1, 8589934592 (2 <<
   * 32) maps to 2, and 0 or any other value gives byte 0. A reader must take the byte first and
   * then the float.
   */
  public void writeLong(long j10) {
    long jB = TextIndentUtils.typeOf(j10);
    // The unit type is written as 0, 1 or 2, followed by the value when the type is set
    int type = 0;
    if (!TextIndentSpec.isSame(jB, 0L)) {
      if (TextIndentSpec.isSame(jB, 4294967296L)) type = 1;
      else if (TextIndentSpec.isSame(jB, 8589934592L)) type = 2;
    }
    writeByte((byte) type);
    if (!TextIndentSpec.isSame(TextIndentUtils.typeOf(j10), 0L)) {
      writeFloat(TextIndentUtils.valueOf(j10));
    }
  }

  /**
   * Logs, reports a getAppId event and returns the fixed app id; createInstance and
   * getAuthorityOrNull call it only for these side effects.
   */
  public String getAppId() {
    SdkLog.info("openSDK_LOG.Tencent", "getAppId() appid =YOUR_QQ_APP_ID");
    EventReporter.getInstance().report("getAppId", "", "YOUR_QQ_APP_ID");
    return "YOUR_QQ_APP_ID";
  }

  /**
   * Walks a tag, length, body loop over the payload. Each body with tag 134 is parsed into a fresh
   * list of caption formats, and the position is then set to the body's end, so other tags and
   * unread bytes are skipped. With no tag 134 the wrapped list is returned; with several, the last
   * one's list wins.
   */
  public List parseCaptionTracks(SectionData section) {
    List list = (List) this.wrapped;
    ByteReader reader = new ByteReader((byte[]) section.payload);

    while (reader.bytesLeft() > 0) {
      int tag = reader.readUnsignedByte();
      int length = reader.readUnsignedByte();
      int end = reader.position + length;
      if (tag == 134) {
        ArrayList captionFormats = new ArrayList<>();
        list = captionFormats;
        // Only the low five bits count, e.g. byte 0xE2 gives 2 services.
        int serviceCount = reader.readUnsignedByte() & 31;
        for (int i13 = 0; i13 < serviceCount; i13++) {
          String language = reader.readString(3, StandardCharsets.UTF_8);
          int flags = reader.readUnsignedByte();
          int i14;
          // Bit 7 selects 708, with the channel taken from the low six bits, e.g. 0x85 gives
          // channel 5; otherwise the format is 608 on channel 1.
          if ((flags & 128) != 0) {
            i14 = 1;
          } else {
            i14 = 0;
          }
          int channel;
          String str;
          if (i14 != 0) {
            channel = flags & 63;
            str = "application/cea-708";
          } else {
            str = "application/cea-608";
            channel = 1;
          }
          byte b10 = (byte) reader.readUnsignedByte();
          // The byte after b10 is skipped unread.
          reader.skipBytes(1);
          List initData;

          if (i14 != 0) {
            // For 708 the init data is one byte: 1 when bit 6 of b10 is set and 0 otherwise; 608
            // gets none.
            int flag = (b10 & 64) != 0 ? 1 : 0;
            byte[] defaults = ByteConstants.DEFAULT;
            initData = Collections.singletonList(flag != 0 ? new byte[] {1} : new byte[] {0});
          } else initData = null;
          FormatBuilder builder = new FormatBuilder();
          builder.mimeType = MimeUtil.normalize(str);
          builder.language = language;
          builder.accessibilityChannel = channel;
          builder.initializationData = initData;
          captionFormats.add(new TrackFormat(builder));
        }
      }
      // Jumping to end keeps the loop aligned even when a body holds more or fewer bytes than were
      // read.
      reader.setPosition(end);
    }
    return list;
  }
}
