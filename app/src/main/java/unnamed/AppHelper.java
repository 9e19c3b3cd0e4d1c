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

import androidx.work.ExistingWorkPolicy;

import com.umeng.message.api.UPushRegisterCallback;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;
import com.telnovan.huangmei.ui.web.WebActivity;
import com.telnovan.huangmei.work.DownloadWorker;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces. Kind changes behaviour only in needsDownload and
 * toString; the other overrides ignore it.
 */
public final class AppHelper implements ClockSource, SampleStream, Seekable, ChangeListener, Reporter, Serializer, Cleaner, Seeker, UPushRegisterCallback, Callback2 {
	public static AppHelper service;

	public final int kind;

	@Override
	public Timeline getSeekMap() {
		return new UnsetTimeline(-Long.MAX_VALUE);
	}

	public AppHelper(int kind) {
		this.kind = kind;
	}

	/**
	 * A null or empty URL enqueues nothing. Work is unique by the name "download_" + URL with
	 * KEEP, so asking again for a URL whose work is still pending or running adds nothing.
	 */
	public static void enqueueDownload(Context context, String downloadUrl, String filePathName) {
		if (downloadUrl != null && downloadUrl.length() != 0) {
			OneTimeWorkRequestBuilder builder = new OneTimeWorkRequestBuilder(DownloadWorker.class);
			Pair[] pairs = new Pair[3];
			pairs[0] = new Pair<>("download_url", downloadUrl);
			pairs[1] = new Pair<>("download_file_path_name", filePathName);
			// The worker is told not to show a toast.
			Boolean showToast = false;
			pairs[2] = new Pair<>("download_show_toast", showToast);
			DataBuilder dataBuilder = new DataBuilder(1);
			for (int i = 0; i < 3; i++) {
				Pair pair = pairs[i];
				dataBuilder.put((String) pair.getFirst(), pair.getSecond());
			}
			WorkData inputData = dataBuilder.build();
			((WorkSpec) builder.workSpec).input = inputData;
			WorkConstraints constraints = DownloadWorker.constraints;
			((WorkSpec) builder.workSpec).constraints = constraints;
			OneTimeWorkRequest workRequest = builder.build();
			androidx.work.impl.b.b(context).a("download_".concat(downloadUrl), ExistingWorkPolicy.KEEP, workRequest);
		}
	}

	public static void openOrganization(Context context, String organizationId, String orgName, Organization org
			, View sharedElement, int flags) {
		String tmpOrgName = null;
		Organization tmpOrg = null;
		View targetView = null;
		// Bits 2, 4, 8 and 16 of flags discard the matching argument, as if it had not been
		// passed.
		organizationId = (flags & 2) != 0 ? "" : organizationId;
		tmpOrgName = (flags & 4) != 0 ? "" : orgName;
		tmpOrg = (flags & 8) != 0 ? null : org;
		targetView = (flags & 16) != 0 ? null : sharedElement;

		Intent intent = new Intent(context, OrganizationActivity.class);
		// Id and name are put only when non-empty, so the activity sees them as absent rather than
		// blank.
		boolean hasValue = !StringHelper.isEmpty(organizationId);

		if (hasValue) {
			intent.putExtra("id", organizationId);
		}

		hasValue = !StringHelper.isEmpty(tmpOrgName);

		if (hasValue) {
			intent.putExtra("name", QueryValueHelper.escape(tmpOrgName));
		}

		if (tmpOrg != null) {
			intent.putExtra("organization", tmpOrg);
		}

		View transitionView = targetView;

		if (transitionView == null) {
			context.startActivity(intent);
		} else {
			RectF asIs = ViewBounds.bounds(transitionView);
			// dp40 and dp12 are pixel sizes; at density 2.0 they are 80 and 24.
			float dp40 = 40.0F * transitionView.getResources().getDisplayMetrics().density;
			float toBe = ViewBounds.bounds(transitionView).top;
			// The clip spans the full width and reaches from the top down to min(height, bounds
			// top). For example, height 300 and top 120 give rows 0..120.
			RectF clip = new RectF(0F, 0F, transitionView.getWidth(), Math.min(transitionView.getHeight(), toBe));
			float dp12 = 12.0F * transitionView.getResources().getDisplayMetrics().density;
			// Falls back to a plain launch when the context is not an Activity, the view is
			// detached or zero-sized, or the grabbed area is empty.
			if (!(context instanceof Activity)) {
				context.startActivity(intent);
			} else if (transitionView.isAttachedToWindow() && transitionView.getWidth() != 0 && transitionView.getHeight() != 0) {
				// Both rects are clamped to the view size before the union, so the captured bitmap
				// never extends past the view.
				int asLeft = (int) Checks.clamp(asIs.left, 0F, transitionView.getWidth());
				int asTop = (int) Checks.clamp(asIs.top, 0F, transitionView.getHeight());
				int asRight = (int) Checks.clamp(asIs.right, 0F, transitionView.getWidth());
				int asBottom = (int) Checks.clamp(asIs.bottom, 0F, transitionView.getHeight());
				if (asRight - asLeft > 0 && asBottom - asTop > 0) {
					int clipLeft = (int) Checks.clamp(clip.left, 0F, transitionView.getWidth());
					int clipTop = (int) Checks.clamp(clip.top, 0F, transitionView.getHeight());
					int clipRight = (int) Checks.clamp(clip.right, 0F, transitionView.getWidth());
					int clipBottom = (int) Checks.clamp(clip.bottom, 0F, transitionView.getHeight());
					boolean hasClip;
					if (clipRight - clipLeft > 0 && clipBottom - clipTop > 0) {
						hasClip = true;
					} else {
						hasClip = false;
					}

					int minLeft = Math.min(asLeft, clipLeft);
					int minTop = Math.min(asTop, clipTop);
					int maxRight = Math.max(asRight, clipRight);
					int maxBottom = Math.max(asBottom, clipBottom);
					int[] loc = new int[2];
					// The union is shifted into window coordinates. For example, loc (100, 300)
					// and union 0..200 x 0..80 give source rect (100, 300, 300, 380) and a 200x80
					// bitmap.
					transitionView.getLocationInWindow(loc);
					int wl = loc[0] + minLeft;
					int wt = loc[1] + minTop;
					int wr = loc[0] + maxRight;
					int wb = loc[1] + maxBottom;
					int wGrabW = wr - wl;
					if (wGrabW > 0) {
						int wGrabH = wb - wt;
						if (wGrabH > 0) {
							Bitmap toBeBitmap = Bitmap.createBitmap(wGrabW, wGrabH, Bitmap.Config.ARGB_8888);
							Activity activity = (Activity) context;
							Window window = activity.getWindow();
							Rect srcRect = new Rect(wl, wt, wr, wb);
							PixelCopyListener listener = new PixelCopyListener(context, intent, transitionView, toBeBitmap, wl, wt
									, wr, wb, asLeft, minLeft, asTop, minTop, asRight, asBottom, dp40, hasClip, clipLeft
									, clipTop, clipRight, clipBottom, dp12);
							Handler handler = new Handler(Looper.getMainLooper());
							// The capture is asynchronous. The listener is handed the intent and
							// every rectangle, and its callback runs on the main looper.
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

	public static void openWeb(Context context, String url, String intro, String cover, String abs, String ext, int flags) {
		// Bits 4, 8, 16 and 64 blank the matching argument. The url is never masked, and a null
		// context launches nothing.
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
			// Only the title is turned from null into ""; the other extras may be null.
			intent.putExtra("web_title", intro == null ? "" : intro);
			intent.putExtra("web_cover", cover);
			intent.putExtra("web_abs", abs);
			intent.putExtra("web_ext", ext);

			context.startActivity(intent);
		}
	}

	@Override
	public long readPosition(MediaItem mediaItem) {
		return -1L;
	}

	@Override
	public Decoder createDecoder() {
		Decoder decoder = new SampleReader(false);
		return decoder;
	}

	@Override
	public void handleMessage(int messageType, Object payload) {
	}

	@Override
	public Encoder createEncoder(int id, int type) {
		return new NoOpEncoder();
	}

	@Override
	public void setTimeline(Timeline timeline) {
	}

	@Override
	public void finish() {
	}

	@Override
	public boolean needsDownload(DownloadTask task, JSONObject cachedTasks) {
		int kind = this.kind;
		boolean result = true;

		switch (kind) {
		// For kind 16, download unless the file exists and the cached entry holds both etag and
		// md5. A null entry or a missing key leaves the result true.
		case 16:
			if (cachedTasks != null) {
				String md5 = null;
				String etag = null;

				try {
					etag = cachedTasks.getString("etag");
					md5 = cachedTasks.getString("md5");
				} catch (JSONException e) {
				}

				if (task.exists() && etag != null && md5 != null) {
					result = false;
				}
			}

			return result;
		// Other kinds download only when the task's file is absent.
		default:
			return !task.exists();
		}
	}

	@Override
	public void startSeek(long targetPos) {
	}

	@Override
	public void onSuccess(String deviceToken) {
		// Stores the registration token under DEVICE_TOKEN.
		AppPreferences.setString(PrefKeys.DEVICE_TOKEN, deviceToken);
	}

	@Override
	public void onFailure(String s, String s1) {
		Log.e(">>>>>>>>>>>>>", "注册失败：-------->  s:" + s + ",s1:" + s1);
	}

	@Override
	public String toString() {
		switch (this.kind) {
		// Kind 18 prints its hash in hex, e.g. hashCode 255 gives "CreationExtras.Key@ff<" plus
		// the simple class name.
		case 18: {
			int hashCode = this.hashCode();
			int radix = 16;
			IntChecks.checkRadix(radix);
			String hex = Integer.toString(hashCode, radix);
			return Strings.concat("CreationExtras.Key@", hex, "<", Reflection.getOrCreateKotlinClass(ViewModelKey.class).getSimpleName(), ">");
		}
		default:
			return super.toString();
		}
	}

	/** Whether the signed-in user is a VIP (user level 100 or more). */
	public static boolean isVip() {
		com.telnovan.huangmei.data.model.User user = cn.bmob.v3.BmobUser.getCurrentUser(com.telnovan.huangmei.data.model.User.class);
		return user != null && user.level >= 100;
	}

	/** Whether videos are switched on by the online config. */
	public static boolean isVideoEnabled() {
		return AppPreferences.get(LocalKeys.SHOW_VIDEOS, false);
	}

	/** Whether this build is the one under store review, which hides some content. */
	public static boolean isRestricted(Context context) {
		return com.telnovan.huangmei.utils.FeatureUtil.INSTANCE.isReviewVersion(context);
	}
}
