/*
 * Packs many unrelated deferred actions behind one Runnable so each can be posted to a handler or
 * executor. The kind chosen at construction picks a branch of run, and that branch casts payload
 * and extra to the types it needs. Branches cover menu popups, activity recreation, a login
 * dialog, typeface and future callbacks, coroutine and dispatcher hand-off, media session binding,
 * work scheduling, image compression, config fetches and report uploads. Within run, only kind 12
 * reassigns payload, so the same instance can be dispatched again with its next task. Callers must
 * pair each kind with objects of the expected types, or run throws a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tencent.open.TDialog;
import com.tencent.open.web.security.JniInterface;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.Response;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code payload} and {@code extra}
 * hold the arguments of the selected behaviour.
 */
public final class TaskRunner2 implements Runnable {

    /**
     * Fixed at construction; selects the branch taken by both run and toString.
     */
    public final int kind;

    /**
     * Not final because kind 12 replaces it with each next task before it may re-dispatch this
     * same instance.
     */
    public Object payload;
    public final Object extra;

    /**
     * Stores its first argument in extra and its third in payload, the reverse of the
     * four-argument constructor, so callers must order arguments to match.
     */
    public TaskRunner2(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.extra = payload;
        this.payload = extra;
    }

    /**
     * Keeps the argument order: the first goes to payload and the third to extra; the boolean only
     * selects this overload.
     */
    public TaskRunner2(Object payload, int kind, Object extra, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind 22, with the source picture path as payload and the result handler as extra; the
     * Context argument is not stored.
     */
    public TaskRunner2(String payload, ImageResultHandler extra, Context unused) {
        this.kind = 22;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i;
        switch (this.kind) {
            // Kind 0 first tells the menu's callback about a mode change. It then shows the
            // overflow popup only if the menu view is attached to a window. postedOpenRunnable is
            // cleared on every path, so a new open request can be posted.
            case 0:
                OverflowPopupHelper action = (OverflowPopupHelper) this.payload;
                OverflowMenuPresenter view = (OverflowMenuPresenter) this.extra;
                MenuModel parent = view.menu;
                if (parent != null) {
                    MenuModelCallback delegate = parent.callback;
                    if (delegate != null) {
                        delegate.onMenuModeChange(parent);
                    }
                }
                View navButton = (View) view.menuView;
                if (navButton != null && navButton.getWindowToken() != null) {
                    // A popup that is already showing is only recorded. Otherwise it is shown and
                    // recorded only when it has an anchor view, and left unrecorded when it has
                    // none.
                    if (action.isShowing()) {
                        view.overflowPopup = action;
                    } else if (action.anchorView != null) {
                        action.showPopup(0, 0, false, false);
                        view.overflowPopup = action;
                    }
                }

                view.postedOpenRunnable = null;
                break;

            // Kind 1 records extra as the activity currently being recreated, on the callbacks
            // object held in payload.
            case 1:
                ((RecreationLifecycleCallbacks) this.payload).currentlyRecreatingActivity = this.extra;
                break;

            // Kind 2 detaches the recreation callbacks from the application, so they stop
            // receiving activity lifecycle events.
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) this.extra);
                break;

            // Kind 3 stops the activity through a reflected method. It prefers the variant that
            // takes a reason string when that method was found, and otherwise falls back to the
            // variant without it.
            case 3:
                Object activity = this.extra;
                Object activityThread = this.payload;
                try {
                    Method performStopActivity = ActivityStopper.performStopWithReason;
                    if (performStopActivity != null) {
                        performStopActivity.invoke(activityThread,activity,Boolean.FALSE,"AppCompat recreation");
                    } else {
                        ActivityStopper.performStopWithoutReason.invoke(activityThread,activity,Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. RuntimeException subclasses are swallowed without logging, and any
                    // other throwable is logged and ignored.
                    if (e.getClass() == RuntimeException.class&&e.getMessage()!=null&&e.getMessage().startsWith("Unable to stop")){
                        throw e;
                    }
                } catch(Throwable t){
                    Log.e("ActivityRecreator","Exception while invoking performStopActivity",t);
                }
                break;

            // Kind 4 opens the login UI. When JniInterface.a is set, an in-app auth dialog is
            // configured field by field and shown. Otherwise a jump URL built from the API's
            // composed parameters is loaded in a TDialog.
            case 4:
                AuthLoginTask listenerWrapper = (AuthLoginTask) this.extra;

                AuthDialogListener iUiListener = (AuthDialogListener) listenerWrapper.listener;
                OpenApiBase httpUtils = (LoginApi) listenerWrapper.api;

                Activity mActivity = (Activity) this.payload;
                if (JniInterface.a) {
                    String url = (String) listenerWrapper.url;
                    String secureLib = LoginApi.secureLibName;

                    OpenToken httpListener = (OpenToken) httpUtils.token;

                    com.tencent.connect.auth.a authDialog = new com.tencent.connect.auth.a(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
                    authDialog.l = false;
                    authDialog.p = 0L;
                    authDialog.q = 30000L;
                    authDialog.j = mActivity;
                    authDialog.a = url;

                    httpListener.getClass();
                    // The listener is stored on the dialog and also handed to the main-looper
                    // handler, so dialog events and handler messages reach the same UI listener.
                    AuthDialogListener dialogListener = authDialog.b = new AuthDialogListener(authDialog, url, iUiListener);
                    Looper looper = mActivity.getMainLooper();
                    LooperHandler handler = new LooperHandler(authDialog, dialogListener, looper, 2);
                    authDialog.c = handler;
                    authDialog.h = "action_login";
                    authDialog.k = new AuthDialogOption(2);

                    authDialog.getWindow().setSoftInputMode(32);
                    // Both branches skip showing the dialog for a finishing activity, so no window
                    // is attached to an activity that is going away.
                    if (!mActivity.isFinishing()) {
                        authDialog.show();
                    }
                } else {
                    OpenLog.warn("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
                    Object dialogInstance = TDialog.i;
                    String url = LoginApi.secureLibName;
                    Bundle params = httpUtils.composeParams();
                    String needVersion = "";
                    if (!TextUtils.isEmpty(needVersion)) {
                        params.putString("need_version", needVersion);
                    }

                    // The query string comes from encoding the parameter bundle with UrlCodec and
                    // is appended after the fixed endpoint prefix.
                    url = "https://openmobile.qq.com/oauth2.0/m_jump_by_version?".concat(UrlCodec.toQueryString(UrlCodec.encodeBundle(params)));

                    OpenToken httpListener = (OpenToken) httpUtils.token;
                    Dialog dialog = new TDialog(mActivity, url, iUiListener, httpListener);

                    if (!mActivity.isFinishing()) {
                        dialog.show();
                    }
                }
                break;

            // Kind 5 hands the map in payload to the delivery target in extra.
            case 5:
                ((MapDelivery) this.extra).deliver((HashMap) this.payload);
                break;

            // Kind 6 forwards the loaded typeface to the request's callback; a request without a
            // callback drops it silently.
            case 6:
                FontRequestHolder fontProvider = (FontRequestHolder) this.payload;
                Typeface typeface = (Typeface) this.extra;

                TypefaceCallback loader = (TypefaceCallback) fontProvider.callback;
                if (loader != null) {
                    loader.onTypefaceRetrieved(typeface);
                }
                break;

            // Kind 7 schedules the single work item in payload through the scheduler owned by
            // extra.
            case 7:
                WorkLogger iLogger = WorkLogger.get();
                int i4 = DelayedWorkScheduler.flags;

                WorkItem wrappedRunnable = (WorkItem) this.payload;
                iLogger.getClass();

                ((DelayedWorkScheduler) this.extra).scheduler.schedule(new WorkItem[]{wrappedRunnable});
                break;

            // Kind 8 disconnects the connection and closes the output stream. Each step has its
            // own try, so a failed disconnect still lets the stream close, and failures are only
            // printed.
            case 8:
                try {
                    ((HttpsURLConnection) this.payload).disconnect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    ((DataOutputStream) this.extra).close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
                break;

            // Kind 9 reports the outcome of a future to the callback in extra.
            case 9:
                Future future = (Future) this.payload;
                ResultCallback callback = (ResultCallback) this.extra;

                // For futures of the library's internal type, a throwable returned by n() goes
                // straight to onFailure without reading the value.
                if (future instanceof com.google.common.util.concurrent.b) {
                    com.google.common.util.concurrent.b internalFuture = (com.google.common.util.concurrent.b) future;

                    Throwable throwable = internalFuture.n();
                    if (throwable != null) {
                        callback.onFailure(throwable);
                        return;
                    }
                }

                Object value;
                try {
                    // An ExecutionException is unwrapped so the callback sees the task's own
                    // cause. Any other throwable from reading the future is passed on as is, and
                    // onSuccess runs only when reading succeeds.
                    value = com.google.common.util.concurrent.e.b(future);
                }
                catch (ExecutionException e11)
                {
                    callback.onFailure(e11.getCause());
                    return;
                }
                catch (Throwable t1)
                {
                    callback.onFailure(t1);
                    return;
                }
                callback.onSuccess(value);
                break;

            // Kind 10 passes the queued event in extra to the sink in payload.
            case 10:
                ((EventSink) this.payload).handle((QueuedEvent) this.extra);
                break;

            // Kind 11 resumes the intercepted continuation with a Result value built from the
            // throwable in extra.
            case 11:
                SuspendContinuation continuation = KotlinHelpers.intercepted((SuspendContinuation) this.payload);

                Object result = Result.constructor_impl(kotlin.b.a((Throwable) this.extra));
                continuation.resumeWith(result);
                break;

            // Kind 12 runs the event loop's tasks on the current thread, starting with payload. A
            // task's exception goes to the coroutine exception handler instead of stopping the
            // loop.
            case 12:
                BoundedDispatcher eventLoop = (BoundedDispatcher) this.extra;

                TaskDispatcher dispatcher = eventLoop.baseDispatcher;
                i = 0;
                // Run queued tasks in place; after 16 of them, hand the rest back to the dispatcher if it wants them.
                do {
                    try {
                        Runnable runnable = (Runnable) this.payload;
                        runnable.run();
                    } catch (Throwable error) {
                        CoroutineErrors.handleException(EmptyCoroutineContext.INSTANCE, error);
                    }

                    // When the event loop has no more tasks, run returns without re-dispatching.
                    Runnable next = eventLoop.nextTask();
                    if (next == null) {
                        return;
                    }

                    this.payload = next;
                    ++i;
                } while (i < 16 || !dispatcher.isDispatchNeeded(eventLoop));

                // Reached only after at least 16 tasks, once the dispatcher reports that dispatch
                // is needed. payload already holds the next task, so dispatching this same
                // instance resumes there. For example, with 20 tasks in total and dispatch needed,
                // 16 run here and the 17th starts the re-dispatched run.
                dispatcher.dispatch(eventLoop, this);
                break;

            // Kind 13 attaches the session's extension binder to every root-hints bundle waiting
            // on the connection. It then publishes the session token to the browser service.
            case 13:
                BrowserServiceHolder connection = (BrowserServiceHolder) this.extra;
                androidx.media3.session.legacy.d session = (androidx.media3.session.legacy.d) this.payload;

                ArrayList bundleToUpdate = connection.pendingRootHints;

                // The pending list is cleared even when the extension interface is null, so each
                // waiting bundle is handled at most once here.
                if (!bundleToUpdate.isEmpty()) {
                    IInterface sessionExt = session.a();
                    if (sessionExt != null) {
                        int bundleSize = bundleToUpdate.size();

                        i = 0;
                        while (i < bundleSize) {
                            Object obj = bundleToUpdate.get(i);
                            ++i;
                            ((Bundle) obj).putBinder("extra_session_binder", sessionExt.asBinder());
                        }
                    }

                    bundleToUpdate.clear();
                }

                MediaBrowserService service = connection.service;

                service.setSessionToken(session.b);
                break;

            // Kind 14 removes the connection keyed by the messenger's binder. If one was
            // registered, it unlinks that connection's death recipient so it is not called for a
            // connection already removed.
            case 14:
                Messenger messenger = (Messenger) ((MessengerHolder) this.payload).messenger;
                IBinder binder = messenger.getBinder();
                TaggedHolder taggedCommon = (TaggedHolder) this.extra;

                ConnectionDeathRecipient deathCallback =
                        (ConnectionDeathRecipient) ((BrowserServiceImpl) taggedCommon.value).connections.remove(binder);

                if (deathCallback != null) {
                    binder.unlinkToDeath(deathCallback, 0);
                }
                break;

            // Kind 15 resumes the waiting receiver in extra through the mailbox, with the Unit
            // value.
            case 15:
                PendingReceiver continuationx = (PendingReceiver) this.extra;
                MessageBox mailbox = (MessageBox) this.payload;

                mailbox.resume(continuationx, UnitObject.INSTANCE);

                break;

            // Kind 16 passes extra to the consumer in payload.
            case 16:
                ((ValueConsumer) this.payload).accept(this.extra);
                break;

            // Kind 17 uses the reverse layout of kind 10: the sink is in extra and the delivered
            // event is in payload.
            case 17:
                ((EventSink) this.extra).handle((DeliveredEvent) this.payload);
                break;

            // Kind 18 runs one task for a sequential executor. The finally block schedules the
            // next task under the executor's lock even when the task throws, so one failure does
            // not stall the queue.
            case 18:

                try {
                    Runnable task = (Runnable) this.extra;
                    task.run();
                } finally {
                    synchronized (((SequentialExecutor) this.payload).lock) {
                        ((SequentialExecutor) this.payload).scheduleNext();
                    }
                }
                break;

            // Kind 19 looks up the running worker's spec for the id in payload under the processor
            // lock. It releases that lock before taking the scheduler's lock.
            case 19:
                WorkProcessor workManager = ((ConstraintScheduler) this.extra).runtime.processor;
                String str = (String) this.payload;
                WorkItem workSpec = null;

                synchronized (workManager.lock) {
                    androidx.work.impl.d workRunner = workManager.getWorker(str);
                    if (workRunner != null) {
                        workSpec = workRunner.a_5;
                    }
                }

                // Specs whose constraints equal NONE are skipped. Otherwise the spec and a new
                // tracker job are stored under the same work id in one synchronized block, so both
                // maps change together for readers holding that lock.
                if (workSpec != null && !KotlinHelpers.areEqual(WorkConstraints.NONE, workSpec.constraints)) {
                    synchronized (((ConstraintScheduler) this.extra).lock) {
                        ((ConstraintScheduler) this.extra).trackedSpecs.put(WorkIds.idOf(workSpec), workSpec);
                        ConstraintScheduler scheduler = (ConstraintScheduler) this.extra;
                        TrackerJob tracker = androidx.work.impl.constraints.d.a(scheduler.trackers, workSpec,
                                ((TaskExecutorWrapper) scheduler.taskExecutor).dispatcher, scheduler);
                        ((ConstraintScheduler) this.extra).trackerJobs.put(WorkIds.idOf(workSpec), tracker);
                    }
                }
                break;

            // Kind 20 delivers the HTTP response in payload to the wrapped call, using the call's
            // own request and listener.
            case 20:
                HttpCallTask innerCall = (HttpCallTask) ((ValueHolder) this.extra).payload;

                Response response = (Response) this.payload;

                innerCall.deliverResponse(innerCall.request, response, innerCall.listener);
                break;

            // Kind 21 passes the string in payload to the callback in extra.
            case 21:
                StringCallback callbackWrapper = (StringCallback) this.extra;
                String message = (String) this.payload;

                callbackWrapper.onResult(message);
                break;

            // Kind 22 decodes the picture and compresses it if it is out of bound. It reports the
            // resulting paths to the handler with message what 101 on success, or what 102 with
            // arg1 3 on failure.
            case 22:
                String picPath = (String) this.payload;
                ImageResultHandler callbacks = (ImageResultHandler) this.extra;

                try {
                    Bitmap bitmap = ImageCompressor.decodeBitmap(picPath);

                    if (bitmap != null) {
                        File picDir = null;
                        String destDirPath = null;
                        String cacheDirPath = null;

                        Context context1 = GlobalContext.appContext;
                        if (context1 == null) {
                            context1 = null;
                        }

                        // The destination is the first external Images directory plus tempDirName.
                        // Only when none exists does it fall back to the cache directory, which is
                        // also the only case that sets cacheDirPath.
                        if (context1 != null) {
                            File[] externalListFiles = context1.getExternalFilesDirs("Images");
                            if (externalListFiles != null && externalListFiles.length > 0) {
                                picDir = externalListFiles[0];
                            }
                        }

                        if (picDir != null) {
                            destDirPath = picDir.getAbsolutePath()
                                    + File.separator
                                    + SdkConstants.tempDirName
                                    + File.separator;
                        } else {
                            Context globalAppContext = GlobalContext.appContext;
                            if (globalAppContext == null) {
                                globalAppContext = null;
                            }

                            File cacheDir = globalAppContext != null
                                    ? globalAppContext.getCacheDir() : null;

                            // With no cache directory either, the handler gets a message with arg1
                            // 102 and run returns, skipping the shared failure message at the end.
                            if (cacheDir == null) {
                                OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() getCacheDir = null,return error");
                                Message msg = callbacks.obtainMessage();
                                msg.arg1 = 102;
                                callbacks.sendMessage(msg);
                                return;
                            }

                            cacheDirPath = cacheDir.getAbsolutePath();
                            destDirPath = cacheDirPath
                                    + File.separator
                                    + SdkConstants.tempDirName
                                    + File.separator;
                            OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() use cache dir=" + destDirPath);
                        }

                        // The temporary name is derived from a hash of the source path, so
                        // repeated requests for the same picture reuse one file name.
                        String tempFileName = "share2qq_temp" + OpenUtils.hashOf(picPath) + ".jpg";

                        boolean mustCompress = ImageCompressor.isOutOfBound(picPath);

                        String compressedPicPath = null;
                        if (!mustCompress) {
                            OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() not out of bound,not compress!");
                            compressedPicPath = picPath;
                        } else {
                            OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() out of bound,compress!");
                            compressedPicPath = ImageCompressor.compressToFile(bitmap, destDirPath, tempFileName);
                            // If compression yields an empty path, the original picture is used
                            // uncompressed.
                            if (TextUtils.isEmpty(compressedPicPath))
                                compressedPicPath = picPath;
                        }

                        List resultDestPathList;
                        boolean isAppSpecificDir = OpenUtils.isAppSpecificDir(compressedPicPath);
                        String appSpecificTempPath = null;
                        OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() check file isAppSpecificDir=" + isAppSpecificDir);
                        resultDestPathList = new ArrayList(2);
                        // The second path is the compressed path when that already lies in an
                        // app-specific directory. When the external directory was chosen, the file
                        // is copied there, and the path becomes null if the copy fails. In the
                        // cache-directory case the second path stays null.
                        if (isAppSpecificDir) {
                            appSpecificTempPath = compressedPicPath;
                        } else if (TextUtils.isEmpty(cacheDirPath)) {
                            appSpecificTempPath = destDirPath + tempFileName;
                            boolean isSuccess = OpenUtils.copyFile(compressedPicPath, appSpecificTempPath);
                            OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() sd permission not denied. copy to app sepcific:"
                                    + appSpecificTempPath + ",isSuccess=" + isSuccess);
                            if (!isSuccess) {
                                appSpecificTempPath = null;
                            }
                        }

                        resultDestPathList.add(compressedPicPath);
                        resultDestPathList.add(appSpecificTempPath);

                        // Success needs at least one non-null path. A null bitmap, two null paths
                        // or any exception falls through to the failure message below.
                        if (resultDestPathList.size() >= 2
                                && (resultDestPathList.get(0) != null
                                        || resultDestPathList.get(1) != null)) {
                            OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() return success ! destFilePath=["
                                    + (String) resultDestPathList.get(0) + "," + (String) resultDestPathList.get(1) + "]");
                            Message msg = callbacks.obtainMessage(101);
                            msg.obj = resultDestPathList;

                            callbacks.sendMessage(msg);
                            return;
                        }
                    }
                } catch (Exception e) {
                    OpenLog.exception("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage runnable exception e:", e);
                }
                OpenLog.error("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() return failed!");
                Message msg = callbacks.obtainMessage(102);
                msg.arg1 = 3;
                callbacks.sendMessage(msg);
                break;

            // Kind 23 handles a load timeout for the URL in payload. Only if the dialog's retry
            // URL still equals that URL does the listener get error 9002 and the dialog close, so
            // a timeout for a different URL is ignored.
            case 23:
                com.tencent.connect.auth.a authDialog = (com.tencent.connect.auth.a) this.extra;
                String timeoutUrl = (String) this.payload;

                OpenLog.verbose("openSDK_LOG.AuthDialog", "-->timeoutUrl: "
                        + timeoutUrl + " | mRetryUrl: " + authDialog.n);

                if (timeoutUrl.equals(authDialog.n)) {
                    authDialog.b.onError(new AuthError(9002,
                            "请求页面超时，请稍后重试！",
                            authDialog.n));

                    authDialog.dismiss();
                }
                break;

            // Kind 24 always queues the report item first. It flushes the queue at once only when
            // the network is available; otherwise the item stays queued and only a log line is
            // written.
            case 24:
                AttaReportQueue reporter = (AttaReportQueue) this.extra;
                List reportQueue2 = (List) reporter.pendingItems;
                com.tencent.open.b.c reportItem = (com.tencent.open.b.c) this.payload;

                reportQueue2.add(reportItem);

                Context ctx3 = GlobalContext.appContext;
                if (ctx3 == null) {
                    ctx3 = null;
                }
                if (!OpenUtils.isNetworkAvailable(ctx3)) {
                    OpenLog.info("AttaReporter", "attaReport net disconnect, " + reportItem);

                }
                else {
                    // Flush errors are logged and not rethrown, so the queued item stays added
                    // either way.
                    try {
                        reporter.flush();

                    } catch (Exception e) {
                        OpenLog.exception("AttaReporter", "Exception", e);

                    }
                } break;

            // Any kind without its own case runs payload as a Runnable and calls onFinished in
            // finally, so the tracker is notified even if the task throws. Placing default before
            // case 25 does not change which branch a kind selects.
            default:
                final Runnable r = ((Runnable) this.payload);
                CompletionTracker listenerManager = (CompletionTracker) this.extra;

                try {
                    r.run();
                } finally {
                    listenerManager.onFinished();
                }
                break;



            // Kind 25 fetches the remote config with the parameters in payload and applies the
            // parsed JSON to the store.
            case 25:
                OpenConfigStore openConfig = (OpenConfigStore) this.extra;

                try {
                    HashMap paramsConfig = (HashMap) this.payload;

                    String CONFIG_URL = "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf";

                    HttpResult resp = OpenHttpClient.getInstance().get(CONFIG_URL, paramsConfig);

                    String responseText = resp.content();
                    OpenLog.info("openSDK_LOG.OpenConfig", "update: get config statusCode " + resp.statusCode);

                    openConfig.update(OpenUtils.parseJson(responseText));

                } catch (Exception e) {
                    OpenLog.exception("openSDK_LOG.OpenConfig", "get config error ", e);
                }

                // Reset after the try, so updateState returns to 0 whether the fetch succeeded or
                // threw.
                openConfig.updateState = 0;
        }

    }

    @Override
    public String toString() {
        // Only kind 9 has custom text. It appends a node holding the callback after the node that
        // helper.next points to as the last one, then moves that pointer to the new node; other
        // kinds use Object's text.
        switch (this.kind) {
            case 9:
                LinkedNode helper = ToStringHelpers.toStringHelper(this);
                ResultCallback callback = (ResultCallback) this.extra;
                LinkedNode valueNode = new LinkedNode(28, false);
                ((LinkedNode) helper.next).next = valueNode;
                helper.next = valueNode;
                valueNode.value = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
