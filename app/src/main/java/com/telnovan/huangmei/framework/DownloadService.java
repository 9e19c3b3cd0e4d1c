/*
 * Runs downloads requested by intents. startDownload packs the URL, the destination path and a
 * toast flag into an intent. onCreate builds a download manager whose queue is drained by four
 * dispatcher threads sharing one priority queue, with results delivered through a main-looper
 * handler. On API 26 and later it also moves the service to the foreground under a silent channel.
 * onHandleIntent skips URLs already in BaseApplication.downloadingUrls, deletes any old file at
 * the path, records the URL, and enqueues a high-priority request with a progress callback and a
 * sequence number.
 */
package com.telnovan.huangmei.framework;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.NotificationSupport;
import unnamed.FileUtils;
import unnamed.ProgressCallback;
import unnamed.ResponseDelivery;
import unnamed.DownloadQueue;
import unnamed.DownloadManager;
import unnamed.Logger;
import unnamed.RetryPolicy;
import unnamed.CommonUtils;
import unnamed.DownloadDispatcher;
import unnamed.Priority;
import unnamed.Validator;
import unnamed.DownloadRequest;

public class DownloadService extends IntentService {
  //常量
  public final static int DEFAULT_FLAG = 0;
  //服务自身引用
  public final DownloadService self;
  //通知渠道ID
  public final String channelId = "1031";
  //组件
  public Intent progressIntent;
  public DownloadManager downloadManager;
  //参数
  public String downloadUrl, filePath;
  public boolean showToast;

  public DownloadService() {
    super("DownloadService");
    self = this;
  }

  public static void startDownload(Context context, String downloadUrl, String filePath, boolean showToast) {
    Intent intent = new Intent(context, DownloadService.class);
    // onHandleIntent ignores any intent that lacks this exact action string.
    intent.setAction("hmm_download_progress");
    intent.putExtra("download_url", downloadUrl);
    intent.putExtra("download_file_path_name", filePath);
    intent.putExtra("download_show_toast", showToast);
    context.startService(intent);
  }

  @Override
  public final void onCreate() {
    String channelId = this.channelId;

    super.onCreate();
    DownloadManager downloadManager = new DownloadManager(23);
    DownloadQueue downloadQueue = new DownloadQueue(3);
    downloadQueue.currentRequests = new HashSet<>();
    downloadQueue.queue = new PriorityBlockingQueue<>();
    downloadQueue.sequenceGenerator = new AtomicInteger();
    Handler handler = new Handler(Looper.getMainLooper());
    // The length of this array sets the number of dispatcher threads, four here.
    downloadQueue.dispatchers = new DownloadDispatcher[4];
    downloadQueue.delivery = new ResponseDelivery(handler);
    downloadManager.downloadQueue = downloadQueue;
    // 先停止已有的分发线程，再启动新的分发线程
    DownloadDispatcher[] oldDispatchers = (DownloadDispatcher[]) downloadQueue.dispatchers;
    for (int index = 0; index < oldDispatchers.length; index++) {
      DownloadDispatcher dispatcher = oldDispatchers[index];
      if (dispatcher != null) {
        dispatcher.quit = true;
        dispatcher.interrupt();
      }
    }
    // Each slot gets a new thread that reads the same queue and shares the same delivery; each
    // thread starts as soon as it is stored.
    for (int index = 0; index < ((DownloadDispatcher[]) downloadQueue.dispatchers).length; index++) {
      DownloadDispatcher dispatcher = new DownloadDispatcher(
          (PriorityBlockingQueue) downloadQueue.queue, (ResponseDelivery) downloadQueue.delivery);
      ((DownloadDispatcher[]) downloadQueue.dispatchers)[index] = dispatcher;
      dispatcher.start();
    }
    this.downloadManager = downloadManager;
    int i = Build.VERSION.SDK_INT;
    // Notification channels and this Builder constructor need API 26, so below that the service
    // stays in the background.
    if (i >= 26) {
      NotificationManager nmn = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      String name = "正在同步数据";
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationSupport.init();
      NotificationChannel channel = new NotificationChannel(channelId, name, importance);
      // The channel makes no sound and no vibration, so the ongoing download notification stays
      // silent.
      channel.setSound(null, null);
      channel.enableVibration(false);
      nmn.createNotificationChannel(channel);
      CommonUtils.warmUp();
      Context ctx = getApplicationContext();
      Notification.Builder builder = new Notification.Builder(ctx, channelId);
      builder.setSmallIcon(android.R.drawable.stat_sys_download);
      Notification notification = builder.build();
      startForeground(1025, notification);
    }
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    Intent local = intent;
    String action = local.getAction();

    // An intent with no action or any other action does nothing.
    if (action == null || !action.equals("hmm_download_progress")) return;
    String downloadUrl = this.downloadUrl = local.getStringExtra("download_url");
    ArrayList<String> downloadList = BaseApplication.downloadingUrls;
    // A URL that is already listed returns before the file or the list is touched, so repeat
    // intents for the same URL are ignored.
    if (downloadList != null && downloadList.contains(downloadUrl)) return;
    filePath = local.getStringExtra("download_file_path_name");
    // DEFAULT_FLAG != 0 evaluates to false, so the toast flag defaults to false when the extra is
    // missing.
    showToast = local.getBooleanExtra("download_show_toast", DEFAULT_FLAG != 0);
    if (downloadUrl == null || downloadUrl.length() == 0) return;
    File file = new File(filePath);
    // An existing file at the destination is deleted first, so the download writes to an empty
    // path.
    if (file.exists()) {
      FileUtils.delete(filePath);
    }
    // The intent is kept on the service and tagged with the URL and the same action string.
    progressIntent = new Intent();
    progressIntent.putExtra("download_url", downloadUrl);
    progressIntent.setAction("hmm_download_progress");
    Uri downloadURI = Uri.parse(downloadUrl);
    Uri destinationURI = Uri.parse(filePath);
    // 已添加到任务组
    ArrayList<String> list = BaseApplication.downloadingUrls;
    // The shared list is created on the first download and reused after that.
    if (list == null) BaseApplication.downloadingUrls = list = new ArrayList<>();
    list.add(downloadUrl);
    DownloadRequest downloadRequest = new DownloadRequest();
    downloadRequest.priority = Priority.NORMAL;
    String scheme = downloadURI.getScheme();
    // Only http and https go on; any other scheme, or none, is passed to Validator.checkScheme,
    // and the handler returns without queueing anything.
    if (scheme == null ||
        !(scheme.equals("http") || scheme.equals("https"))) {
      Validator.checkScheme(downloadURI, "Can only download HTTP/HTTPS URIs: ");
      return;
    }
    downloadRequest.headers = new HashMap<>();
    downloadRequest.state = 1;
    downloadRequest.sourceUri = downloadURI;
    downloadRequest.destinationUri = destinationURI;

    // This replaces the NORMAL set above, so the request is queued as HIGH.
    downloadRequest.priority = Priority.HIGH;

    RetryPolicy retryPolicy = new RetryPolicy(1);
    downloadRequest.retryPolicy = retryPolicy;

    ProgressCallback progressCallback = new ProgressCallback(20, this);
    downloadRequest.progressCallback = progressCallback;

    DownloadManager downloadManager = this.downloadManager;
    DownloadQueue downloadQueue = (DownloadQueue) downloadManager.downloadQueue;

    // A null queue is logged and the request is dropped.
    if(downloadQueue == null) {
      Logger.log("add(...) called on a released ThinDownloadManager.");
    } else {
      // The counter starts at zero, so the first request gets sequence 1.
      int sequenceNumber = ((AtomicInteger) downloadQueue.sequenceGenerator).incrementAndGet();
      downloadRequest.downloadQueue = downloadQueue;

      HashSet currentRequests = (HashSet) downloadQueue.currentRequests;
      // HashSet is not thread-safe, so the add runs under the set's own lock.
      synchronized(currentRequests) {
        currentRequests.add(downloadRequest);
      }

      downloadRequest.sequence = sequenceNumber;

      PriorityBlockingQueue queue = (PriorityBlockingQueue) downloadQueue.queue;
      // Adding to the blocking queue makes the request available to whichever dispatcher thread
      // takes it next, in the order set by DownloadRequest's own comparison.
      queue.add(downloadRequest);
    }
  }

  @Override
  public final void onTimeout(int startId, int flags) {
    stopSelf();
  }

  /**
   * Lets a caller choose the name of the worker thread.
   */
  public DownloadService(String name) {
    super(name);
    self = this;
  }
}
