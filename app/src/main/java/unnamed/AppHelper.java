/*
 * Opens the organization and web screens, queues file downloads, stores the push device token and
 * answers VIP, video and review-build checks. openOrganization and openWeb each take a flags mask
 * in which set bits blank out the matching arguments before the intent is built. When
 * openOrganization gets a shared view inside an Activity, it copies a region of the window with
 * PixelCopy and leaves the launch to PixelCopyListener. In every other case it starts the screen
 * directly. enqueueDownload runs DownloadWorker as unique work named after the URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.umeng.message.api.UPushRegisterCallback;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;
import com.telnovan.huangmei.ui.web.WebActivity;
import com.telnovan.huangmei.work.DownloadWorker;

import kotlin.Pair;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * The app's helpers for opening screens and queueing downloads, and the Umeng push registration
 * callback. (The first commit's class also served media3 and WorkManager internals through the
 * same object; nothing in the app creates one for those, so they are left out.)
 */
public final class AppHelper implements UPushRegisterCallback {
	public static AppHelper service;

	public final int kind;

	public AppHelper(int kind) {
		this.kind = kind;
	}

	/**
	 * Does nothing for a null or empty URL. The work name is "download_" plus the URL under
	 * ExistingWorkPolicy.KEEP, so while a download for that URL is still queued or running, a
	 * second request is dropped rather than restarted. For example, url "a.apk" gives the name
	 * "download_a.apk".
	 */
	public static void enqueueDownload(Context context, String downloadUrl, String filePathName) {
		if (downloadUrl != null && downloadUrl.length() != 0) {
			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
			Pair[] pairs = new Pair[3];
			pairs[0] = new Pair<>("download_url", downloadUrl);
			pairs[1] = new Pair<>("download_file_path_name", filePathName);
			// Downloads queued here never ask the worker to show a toast.
			Boolean showToast = false;
			pairs[2] = new Pair<>("download_show_toast", showToast);
			Data.Builder dataBuilder = new Data.Builder();
			// Copies the three key/value pairs into the worker's input Data, the only channel the
			// worker gets them through.
			for (int i = 0; i < 3; i++) {
				Pair pair = pairs[i];
				dataBuilder.put((String) pair.getFirst(), pair.getSecond());
			}
			Data inputData = dataBuilder.build();
			builder.setInputData(inputData);
			// Constraints come from the worker's companion, so every download queued here shares
			// the same run conditions.
			builder.setConstraints(DownloadWorker.Companion.getConstraints());
			OneTimeWorkRequest workRequest = builder.build();
			WorkManager.getInstance(context).enqueueUniqueWork("download_".concat(downloadUrl), ExistingWorkPolicy.KEEP, workRequest);
		}
	}

	/**
	 * Each flags bit replaces one argument: 2 empties the id, 4 empties the name, 8 drops the
	 * Organization and 16 drops the shared view. For example, flags 6 keeps only org and
	 * sharedElement.
	 */
	public static void openOrganization(Context context, String organizationId, String orgName, Organization org
			, View sharedElement, int flags) {
		String tmpOrgName = null;
		Organization tmpOrg = null;
		View targetView = null;
		organizationId = (flags & 2) != 0 ? "" : organizationId;
		tmpOrgName = (flags & 4) != 0 ? "" : orgName;
		tmpOrg = (flags & 8) != 0 ? null : org;
		targetView = (flags & 16) != 0 ? null : sharedElement;

		Intent intent = new Intent(context, OrganizationActivity.class);
		// The id and name extras are only added when non-empty, and the name is passed through
		// QueryValueHelper.toQueryValue first.
		boolean hasValue = !(organizationId == null || organizationId.length() == 0);

		if (hasValue) {
			intent.putExtra("id", organizationId);
		}

		hasValue = !(tmpOrgName == null || tmpOrgName.length() == 0);

		if (hasValue) {
			intent.putExtra("name", QueryValueHelper.toQueryValue(tmpOrgName));
		}

		if (tmpOrg != null) {
			// The Organization is sent as a Parcelable extra, so its type must implement
			// Parcelable or this cast throws.
			intent.putExtra("organization", (android.os.Parcelable) tmpOrg);
		}

		View transitionView = targetView;

		if (transitionView == null) {
			context.startActivity(intent);
		} else {
			// asIs is the view's bounds from ViewBounds, and clip runs from the view's top-left
			// down to the smaller of its height and those bounds' top. For a 300x200 view whose
			// bounds top is 50, clip is (0,0,300,50). dp40 and dp12 are 40 and 12 dp in pixels,
			// handed to the listener.
			RectF asIs = ViewBounds.bounds(transitionView);
			float dp40 = 40.0F * transitionView.getResources().getDisplayMetrics().density;
			float toBe = ViewBounds.bounds(transitionView).top;
			RectF clip = new RectF(0F, 0F, transitionView.getWidth(), Math.min(transitionView.getHeight(), toBe));
			float dp12 = 12.0F * transitionView.getResources().getDisplayMetrics().density;
			// A non-Activity context has no window to copy from, so the screen opens without the
			// snapshot.
			if (!(context instanceof Activity)) {
				context.startActivity(intent);
			} else if (transitionView.isAttachedToWindow() && transitionView.getWidth() != 0 && transitionView.getHeight() != 0) {
				// Clamps asIs into the view's own width and height; if nothing is left after
				// clamping, the copy is skipped.
				int asLeft = (int) RangesKt.coerceIn(asIs.left, 0F, transitionView.getWidth());
				int asTop = (int) RangesKt.coerceIn(asIs.top, 0F, transitionView.getHeight());
				int asRight = (int) RangesKt.coerceIn(asIs.right, 0F, transitionView.getWidth());
				int asBottom = (int) RangesKt.coerceIn(asIs.bottom, 0F, transitionView.getHeight());
				if (asRight - asLeft > 0 && asBottom - asTop > 0) {
					int clipLeft = (int) RangesKt.coerceIn(clip.left, 0F, transitionView.getWidth());
					int clipTop = (int) RangesKt.coerceIn(clip.top, 0F, transitionView.getHeight());
					int clipRight = (int) RangesKt.coerceIn(clip.right, 0F, transitionView.getWidth());
					int clipBottom = (int) RangesKt.coerceIn(clip.bottom, 0F, transitionView.getHeight());
					// hasClip tells the listener whether the clamped clip rect is non-empty and
					// usable.
					boolean hasClip;
					if (clipRight - clipLeft > 0 && clipBottom - clipTop > 0) {
						hasClip = true;
					} else {
						hasClip = false;
					}

					// Takes the union of both rects so one copy covers both. For asIs
					// (0,50,300,200) and clip (0,0,300,50), the union is (0,0,300,200).
					int minLeft = Math.min(asLeft, clipLeft);
					int minTop = Math.min(asTop, clipTop);
					int maxRight = Math.max(asRight, clipRight);
					int maxBottom = Math.max(asBottom, clipBottom);
					int[] loc = new int[2];
					// PixelCopy works in window coordinates, so the union is shifted by the view's
					// position in the window.
					transitionView.getLocationInWindow(loc);
					int wl = loc[0] + minLeft;
					int wt = loc[1] + minTop;
					int wr = loc[0] + maxRight;
					int wb = loc[1] + maxBottom;
					int wGrabW = wr - wl;
					if (wGrabW > 0) {
						int wGrabH = wb - wt;
						if (wGrabH > 0) {
							// The bitmap is exactly the grabbed size, as PixelCopy scales the
							// source rect to fill the destination.
							Bitmap toBeBitmap = Bitmap.createBitmap(wGrabW, wGrabH, Bitmap.Config.ARGB_8888);
							Activity activity = (Activity) context;
							Window window = activity.getWindow();
							Rect srcRect = new Rect(wl, wt, wr, wb);
							PixelCopyListener listener = new PixelCopyListener(context, intent, transitionView, toBeBitmap, wl, wt
									, wr, wb, asLeft, minLeft, asTop, minTop, asRight, asBottom, dp40, hasClip, clipLeft
									, clipTop, clipRight, clipBottom, dp12);
							Handler handler = new Handler(Looper.getMainLooper());
							// The callback runs on the main looper. From here the listener
							// receives the intent with all rects and sizes, and nothing below
							// starts the activity for this path.
							PixelCopy.request(window, srcRect, toBeBitmap, listener, handler);
						} else {
							((Activity) context).startActivity(intent);
						}
					} else {
						((Activity) context).startActivity(intent);
					}
				} else {
					((Activity) context).startActivity(intent);
				}
			} else {
				((Activity) context).startActivity(intent);
			}
		}

	}

	/**
	 * Flags 4, 8, 16 and 64 empty intro, cover, abs and ext. A null context does nothing. A null
	 * intro is sent as an empty title, while a null cover, abs or ext is sent unchanged.
	 */
	public static void openWeb(Context context, String url, String intro, String cover, String abs, String ext, int flags) {
		if ((flags & 4) != 0) {
		    intro = "";
		}
		if ((flags & 8) != 0) {
		    cover = "";
		}
		if ((flags & 16) != 0) {
		    abs = "";
		}
		if((flags & 64) != 0){
			ext = "";
		}

		if (context != null) {
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("web_url", url);
			intent.putExtra("web_title", intro == null ? "" : intro);
			intent.putExtra("web_cover", cover);
			intent.putExtra("web_abs", abs);
			intent.putExtra("web_ext", ext);

			context.startActivity(intent);
		}
	}

	@Override
	public void onSuccess(String deviceToken) {
		// Saves each token the push registration delivers, replacing any stored earlier.
		AppPreferences.set(PrefKeys.DEVICE_TOKEN, deviceToken);
	}

	@Override
	public void onFailure(String s, String s1) {
		// A failed registration is only logged with both values; nothing here retries it.
		Log.e(">>>>>>>>>>>>>", "注册失败：-------->  s:" + s + ",s1:" + s1);
	}

	/** Whether the signed-in user is a VIP (user level 100 or more). */
	public static boolean isVip() {
		// A null current user counts as not VIP.
		com.telnovan.huangmei.data.model.User user = cn.bmob.v3.BmobUser.getCurrentUser(com.telnovan.huangmei.data.model.User.class);
		return user != null && user.level >= 100;
	}

	/** Whether videos are switched on by the online config. */
	public static boolean isVideoEnabled() {
		// Stays false until the SHOW_VIDEOS key has been written.
		return AppPreferences.get(LocalKeys.SHOW_VIDEOS, false);
	}

	/** Whether this build is the one under store review, which hides some content. */
	public static boolean isRestricted(Context context) {
		return com.telnovan.huangmei.utils.FeatureUtil.INSTANCE.isReviewVersion(context);
	}
}
