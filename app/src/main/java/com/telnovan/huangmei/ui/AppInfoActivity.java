/*
 * Builds the about screen. onCreate binds the layout's views, wires their click and long-click
 * listeners, prepares a logo rotation, attaches a message bar to a parent found above the welcome
 * image, and preselects a smiley rating. The static helpers take the activity as their first
 * argument and work on its fields, so listener objects holding the activity can call them.
 * onSmileSelected turns a chosen smiley into an analytics event plus a toast or a configured
 * message bar. Other helpers report feedback, share, show tips or open the comments screen. Every
 * view field stays null until onCreate assigns it, and each use checks it first.
 */
package com.telnovan.huangmei.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.couplower.qin.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.hsalf.smilerating.SmileRating;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.tool.XCommentListActivity;
import com.telnovan.huangmei.views.ScrollImageView;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActivityClickListener;
import unnamed.ActivityDialogClickListener;
import unnamed.ActivityLongClickListener;
import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.ArgDialogClickListener;
import unnamed.Builders;
import unnamed.Channel;
import unnamed.Checks;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.DisplayUtils;
import unnamed.IndexLongClickListener;
import unnamed.MessageBar;
import unnamed.PackageHelper;
import unnamed.RotateAnimationListener;
import unnamed.SmileySelectionHandler;
import unnamed.SpUtils;
import unnamed.StatsConfig;
import unnamed.StatsReporter;
import unnamed.StringConcat;
import unnamed.TextLongClickListener;
import unnamed.TipManager;
import unnamed.TransientBar;
import unnamed.WebLauncher;

public final class AppInfoActivity extends AppContext {
	public static final int defaultRating = 0;
	public SmileRating smileRating;
	public TextView
			agreementView,
			contactMeView,
			twitterView,
			aboutMeView,
			versionView;
	public ScrollImageView welcomeView;
	public ImageView logoView;

	/**
	 * Built in onCreate only when a host parent is found above welcomeView; every later use checks
	 * it and reports it as sb when missing.
	 */
	public MessageBar snackbar;
	/**
	 * Assigned in onCreate to an endless rotation and read through getAnimation, which fails if it
	 * is still unset.
	 */
	public RotateAnimation animation;

	public static final void showCopyright(AppInfoActivity activity) {
		CommonUtils.showToast(activity.mContext, activity.getString(R.string.copyright));
	}

	/**
	 * Maps a smiley index to a response. Index 0 or 1 shows the message bar asking for complaints,
	 * with a red action. Index 2 only toasts thanks. Index 3 asks for a store rating and index 4
	 * asks for a WeChat share, both with an accent-coloured action. Any other index does nothing.
	 * Each bar branch sets text, action and action colour before show(), because the one bar is
	 * reused and keeps whatever the previous branch left.
	 */
	public static final void onSmileSelected(AppInfoActivity activity, int smile) {
		switch (smile) {
			case 0: {
				Analytics.track(activity.mContext, "smile_rating", "0");
				TransientBar bar = activity.snackbar;
				if (bar == null) {
					// Each null check reports the field under its short name, and the throw null
					// after it ends the branch even if the helper returns.
					Checks.throwUninitialized("sb");
					throw null;
				}
				((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView()
						.setText("抱歉让您失望了，请告诉我们可以从什么方面改进吧！");
				MessageBar messageBar = activity.snackbar;
				if (messageBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				// Only the listener index differs between the action handlers built in this
				// method: 6 here, 7 for smiley 1, 1 for smiley 3 and 2 for smiley 4.
				messageBar.setAction("吐槽", new ActivityClickListener(activity, 6));
				TransientBar actionBar = activity.snackbar;
				if (actionBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				// The action colour is reset in every branch because the bar is shared: red for
				// the two low ratings, accent for 3 and 4.
				int color = ColorUtils.getColor(activity.mContext, R.color.logo_red);
				((SnackbarContentLayout) actionBar.view.getChildAt(0)).getActionView().setTextColor(color);
				MessageBar shownBar = activity.snackbar;
				if (shownBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				shownBar.show();
				// After showing the bar, the lowest rating also shows tips on the logo, version,
				// about and contact views, while smiley 1 shows only the logo tip.
				TipManager logoTip = TipManager.getInstance(activity.mContext);
				ImageView logo = activity.logoView;
				if (logo == null) {
					Checks.throwUninitialized("mIvLogo");
					throw null;
				}
				logoTip.show(logo);
				TipManager versionTip = TipManager.getInstance(activity.mContext);
				TextView version = activity.versionView;
				if (version == null) {
					Checks.throwUninitialized("mTvVersion");
					throw null;
				}
				versionTip.show(version);
				TipManager aboutMeTip = TipManager.getInstance(activity.mContext);
				TextView aboutMe = activity.aboutMeView;
				if (aboutMe == null) {
					Checks.throwUninitialized("tv_about_me");
					throw null;
				}
				aboutMeTip.show(aboutMe);
				TipManager contactMeTip = TipManager.getInstance(activity.mContext);
				TextView contactMe = activity.contactMeView;
				if (contactMe == null) {
					Checks.throwUninitialized("tv_contact_me");
					throw null;
				}
				contactMeTip.show(contactMe);
				return;
			}

			case 1: {
				Analytics.track(activity.mContext, "smile_rating", "1");
				TransientBar bar = activity.snackbar;
				if (bar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView()
						.setText("抱歉让您失望了，请告诉我们可以从什么方面改进吧！");
				MessageBar messageBar = activity.snackbar;
				if (messageBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				messageBar.setAction("吐槽", new ActivityClickListener(activity, 7));
				TransientBar actionBar = activity.snackbar;
				if (actionBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				int color = ColorUtils.getColor(activity.mContext, R.color.logo_red);
				((SnackbarContentLayout) actionBar.view.getChildAt(0)).getActionView().setTextColor(color);
				MessageBar shownBar = activity.snackbar;
				if (shownBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				shownBar.show();
				TipManager logoTip = TipManager.getInstance(activity.mContext);
				ImageView logo = activity.logoView;
				if (logo == null) {
					Checks.throwUninitialized("mIvLogo");
					throw null;
				}
				logoTip.show(logo);
				return;
			}

			// The middle rating needs no bar, only a toast followed by the analytics event.
			case 2:
				CommonUtils.showToast(activity.mContext, "感谢您，我们会继续加油！");
				Analytics.track(activity.mContext, "smile_rating", "2");
				return;

			case 3: {
				Analytics.track(activity.mContext, "smile_rating", "3");
				TransientBar bar = activity.snackbar;
				if (bar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				// The fixed text is joined with the app_name resource here, and with app_name and
				// opera_name in case 4, so the message follows the localized names.
				String message = StringConcat.concat3("感谢您的认可，请打开应用市场给",
						activity.getString(R.string.app_name),
						"五星好评，衷心感谢您！");
				((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(message);
				MessageBar messageBar = activity.snackbar;
				if (messageBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				messageBar.setAction("欣然前往", new ActivityClickListener(activity, 1));
				TransientBar actionBar = activity.snackbar;
				if (actionBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				int color = ColorUtils.getColor(activity.mContext, R.color.colorAccent);
				((SnackbarContentLayout) actionBar.view.getChildAt(0)).getActionView().setTextColor(color);
				MessageBar shownBar = activity.snackbar;
				if (shownBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				shownBar.show();
				return;
			}

			case 4: {
				Analytics.track(activity.mContext, "smile_rating", "4");
				TransientBar bar = activity.snackbar;
				if (bar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				String message = StringConcat.concat5("感谢您的认可，请将",
						activity.getString(R.string.app_name), "推荐给您喜欢",
						activity.getString(R.string.opera_name), "的朋友们！");
				((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(message);
				MessageBar messageBar = activity.snackbar;
				if (messageBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				messageBar.setAction("微信分享", new ActivityClickListener(activity, 2));
				TransientBar actionBar = activity.snackbar;
				if (actionBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				int color = ColorUtils.getColor(activity.mContext, R.color.colorAccent);
				((SnackbarContentLayout) actionBar.view.getChildAt(0)).getActionView().setTextColor(color);
				MessageBar shownBar = activity.snackbar;
				if (shownBar == null) {
					Checks.throwUninitialized("sb");
					throw null;
				}
				shownBar.show();
				return;
			}

			default:
		}
	}

	/**
	 * Sends an appinfo event with rate 0 to StatsReporter, then a feedback event to Umeng.
	 * reportFeedbackRateOne differs only in the rate value.
	 */
	public static final void reportFeedbackRateZero(AppInfoActivity activity) {
		HashMap map = Builders.hashMapOf("rate", "0");
		int level = StatsConfig.level;
		AppContext context = activity.mContext;
		// getClass() fails fast with NullPointerException when mContext is null, before any event
		// is sent.
		context.getClass();
		StatsReporter.sendEvent(context, "appinfo", map);
		AppContext eventContext = activity.mContext;
		if (eventContext != null) {
			MobclickAgent.onEvent(eventContext, "feedback");
		}
	}

	public static final void reportFeedbackRateOne(AppInfoActivity activity) {
		HashMap map = Builders.hashMapOf("rate", "1");
		int level = StatsConfig.level;
		AppContext context = activity.mContext;
		context.getClass();
		StatsReporter.sendEvent(context, "appinfo", map);
		AppContext eventContext = activity.mContext;
		if (eventContext != null) {
			MobclickAgent.onEvent(eventContext, "feedback");
		}
	}

	/**
	 * Gets the WXShareCenter instance for mContext through its companion object and starts a
	 * share.
	 */
	public static final void shareToWeChat(AppInfoActivity activity) {
		WXShareCenter.Companion companion = WXShareCenter.Companion;
		AppContext context = activity.mContext;
		context.getClass();
		companion.getClass();
		companion.getInstance(context).share();
	}

	/**
	 * Shows a TipManager tip on the logo view. The rotation animation is not started here.
	 */
	public static final void animateLogo(AppInfoActivity activity) {
		TipManager tipManager = TipManager.getInstance(activity.mContext);
		ImageView logo = activity.logoView;
		if (logo == null) {
			Checks.throwUninitialized("mIvLogo");
			throw null;
		}
		tipManager.show(logo);
	}

	/**
	 * Opens XCommentListActivity from mContext with an explicit intent.
	 */
	public static final void openComments(AppInfoActivity activity) {
		Activity context = activity.mContext;
		context.getClass();
		context.startActivity(new Intent(context, XCommentListActivity.class));
	}

	/**
	 * Returns the rotation built in onCreate. A call made before onCreate assigns it fails the
	 * uninitialized check.
	 */
	public final Animation getAnimation() {
		RotateAnimation rotateAnimation = this.animation;
		if (rotateAnimation == null) {
			Checks.throwUninitialized("animation");
			throw null;
		}
		return rotateAnimation;
	}

	/**
	 * Order matters. Views are looked up first because every later step uses them, and the message
	 * bar is hosted by walking up from welcomeView. All steps after the parent search run only
	 * when a host is found; otherwise the method ends in Errors.throwIllegalArgument.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.transparentStatusBarFullScreen();
		this.makeNavigetionBarTransparent();
		this.setContentView(R.layout.activity_app_info);
		// Only the GOOGLE channel replaces the text shown in tv_beian_info.
		if (CommonUtils.isChannel(this, Channel.GOOGLE)) {
			((TextView) this.findViewById(R.id.tv_beian_info)).setText("京ICP备18043201号-9A");
		}

		// Each getClass() makes a missing view fail with NullPointerException before the cast
		// stores it in its field.
		View view = this.findViewById(R.id.tv_agreement);
		view.getClass();
		this.agreementView = (TextView) view;
		view = this.findViewById(R.id.tv_contact_me);
		view.getClass();
		this.contactMeView = (TextView) view;
		view = this.findViewById(R.id.tv_twitter);
		view.getClass();
		this.twitterView = (TextView) view;
		view = this.findViewById(R.id.tv_about_me);
		view.getClass();
		this.aboutMeView = (TextView) view;
		view = this.findViewById(R.id.iv_logo);
		view.getClass();
		this.logoView = (ImageView) view;
		view = this.findViewById(R.id.tv_version);
		view.getClass();
		this.versionView = (TextView) view;
		view = this.findViewById(R.id.welcome);
		view.getClass();
		this.welcomeView = (ScrollImageView) view;
		view = this.findViewById(R.id.smile_rating);
		view.getClass();
		this.smileRating = (SmileRating) view;
		// Click listener indexes: contact row 0, about row 3, version 4, logo 5.
		this.findViewById(R.id.tv_contact_me).setOnClickListener(new ActivityClickListener(this, 0));
		TextView twitter = this.twitterView;
		if (twitter == null) {
			Checks.throwUninitialized("tv_twitter");
			throw null;
		}

		twitter.setText(this.getString(R.string.home_web_page) + "http://home.example");
		AppContext context = this.mContext;
		context.getClass();
		String channel = PackageHelper.getMetaData(context, "develop");
		String pushId = SpUtils.getString("umeng_device_token");
		// Formats a fixed epoch-millisecond value, not the current time, as the build time in the
		// China locale.
		String buildTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Long.valueOf(1792024158708L));
		AppContext widthContext = this.mContext;
		widthContext.getClass();
		float screenWidth = DisplayUtils.getScreenWidth(widthContext);
		AppContext heightContext = this.mContext;
		heightContext.getClass();
		float screenHeight = DisplayUtils.getScreenHeight(heightContext);
		// The debug text puts version, channel, push id, build time and screen width by height on
		// separate lines. It is handed only to the version view's long-click listener.
		String debugInfo = Builders.stringBuilderOf("hi,v1.6.3(300)\n uChannel:", channel, "- develop-com\n pushID:", pushId, "\n buildTime:").append(buildTime)
				.append("\n screen_info:").append(screenWidth).append(" by ").append(screenHeight).append("\n Good luck!").toString();
		TextView version = this.versionView;
		if (version == null) {
			Checks.throwUninitialized("mTvVersion");
			throw null;
		}

		// The version label is the version string resource plus a fixed number, and the same
		// number appears in the debug text above, so the two must change together.
		version.setText(this.getString(R.string.version) + "1.6.3");
		View versionLongClick = this.versionView;
		if (versionLongClick == null) {
			Checks.throwUninitialized("mTvVersion");
			throw null;
		}
		versionLongClick.setOnLongClickListener(new TextLongClickListener(this, debugInfo, 0));
		View aboutMe = this.aboutMeView;
		if (aboutMe == null) {
			Checks.throwUninitialized("tv_about_me");
			throw null;
		}
		aboutMe.setOnClickListener(new ActivityClickListener(this, 3));
		View versionClick = this.versionView;
		if (versionClick == null) {
			Checks.throwUninitialized("mTvVersion");
			throw null;
		}
		versionClick.setOnClickListener(new ActivityClickListener(this, 4));
		// Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5F on both axes turns the view about
		// its centre from 0 to 360 degrees.
		this.animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
		this.getAnimation().setInterpolator(new LinearInterpolator());
		// Repeat count -1 is Animation.INFINITE, so once started the view makes one full turn
		// every 4000 ms until the animation is cleared.
		this.getAnimation().setRepeatCount(-1);
		this.getAnimation().setFillAfter(true);
		this.getAnimation().setDuration(4000L);
		this.getAnimation().setAnimationListener(new RotateAnimationListener());
		View current = this.welcomeView;
		if (current == null) {
			Checks.throwUninitialized("mWelcome");
			throw null;
		}

		int[] attrs = MessageBar.themeAttrs;
		// Walk up the hierarchy for a CoordinatorLayout or the content frame to host the message bar
		ViewGroup parentGroup = null;
		do {
			if (current instanceof CoordinatorLayout) {
				parentGroup = (ViewGroup) current;
				break;
			}

			// A FrameLayout that is not the content frame is only kept as a fallback, and each
			// higher one overwrites it. A CoordinatorLayout or the content frame ends the search
			// at once.
			if (current instanceof FrameLayout) {
				if (current.getId() == android.R.id.content) {
					parentGroup = (ViewGroup) current;
					break;
				}

				parentGroup = (ViewGroup) current;
			}

			// The walk stops when the parent is not a View, as at the window root.
			ViewParent parent = current.getParent();
			if (parent instanceof View) {
				current = (View) parent;
			} else {
				current = null;
			}
		} while (current != null);

		if (parentGroup != null) {
			Context groupContext = parentGroup.getContext();
			LayoutInflater inflater = LayoutInflater.from(groupContext);
			// When both theme attributes resolve (neither is -1), the Material snackbar layout is
			// inflated; otherwise the design-library one is. The array is recycled before
			// inflating.
			TypedArray array = groupContext.obtainStyledAttributes(MessageBar.themeAttrs);
			int resourceId = array.getResourceId(0, -1);
			int resourceId1 = array.getResourceId(1, -1);
			array.recycle();
			SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
					&& resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include
					: R.layout.design_layout_snackbar_include, parentGroup, false);
			MessageBar messageBar = new MessageBar(groupContext, parentGroup, layout, layout);
			ViewGroup barView = messageBar.view;
			((SnackbarContentLayout) barView.getChildAt(0)).getMessageView().setText("");
			this.snackbar = messageBar;
			int accent = ColorUtils.getColor(this, R.color.colorAccent);
			((SnackbarContentLayout) barView.getChildAt(0)).getActionView().setTextColor(accent);
			TransientBar bar = this.snackbar;
			if (bar == null) {
				Checks.throwUninitialized("sb");
				throw null;
			}
			View textView = bar.view.findViewById(R.id.snackbar_text);
			textView.getClass();
			((TextView) textView).setTextColor(ColorUtils.getColor(this, R.color.white));
			AppContext eventContext = this.mContext;
			if (eventContext != null) {
				MobclickAgent.onEvent(eventContext, "appinfo_view");
			}

			ScrollImageView welcome = this.welcomeView;
			if (welcome == null) {
				Checks.throwUninitialized("mWelcome");
				throw null;
			}
			// Scroller.startScroll moves the welcome image 400 pixels down over 5000 ms from its
			// current scroll position, and invalidate requests the redraw that drives it.
			welcome.scroller.startScroll(welcome.getScrollX(), welcome.getScrollY(), 0, 400, 5000);
			welcome.invalidate();
			SmileRating rating = this.smileRating;
			if (rating == null) {
				Checks.throwUninitialized("mSmileRating");
				throw null;
			}
			// Smiley 2 is preselected before the listener is attached, so the preset is never
			// reported as a user choice.
			rating.setSelectedSmile(2);
			SmileRating ratingListener = this.smileRating;
			if (ratingListener == null) {
				Checks.throwUninitialized("mSmileRating");
				throw null;
			}
			ratingListener.setOnSmileySelectionListener(new SmileySelectionHandler(2, this));
			View logo = this.logoView;
			if (logo == null) {
				Checks.throwUninitialized("mIvLogo");
				throw null;
			}
			logo.setOnClickListener(new ActivityClickListener(this, 5));
			View logoLongClick = this.logoView;
			if (logoLongClick == null) {
				Checks.throwUninitialized("mIvLogo");
				throw null;
			}
			// Long-click listeners: the logo gets IndexLongClickListener 0 and the twitter row
			// gets ActivityLongClickListener 0.
			logoLongClick.setOnLongClickListener(new IndexLongClickListener(0));
			View twitterLongClick = this.twitterView;
			if (twitterLongClick == null) {
				Checks.throwUninitialized("tv_twitter");
				throw null;
			}
			twitterLongClick.setOnLongClickListener(new ActivityLongClickListener(0, this));
			TextView agreement = this.agreementView;
			if (agreement == null) {
				Checks.throwUninitialized("tv_agreement");
				throw null;
			}
			// Flag 8 is Paint.UNDERLINE_TEXT_FLAG, added to the paint's flags. Visibility 8 below is
			// View.GONE.
			agreement.getPaint().setFlags(agreement.getPaint().getFlags() | 8);
			// The privacy link gets the same underline flag as the agreement link, and the weibo
			// and wx rows are then hidden.
			TextView privacy = this.findViewById(R.id.tv_privacy);
			privacy.getPaint().setFlags(privacy.getPaint().getFlags() | 8);
			((TextView) this.findViewById(R.id.tv_weibo)).setVisibility(8);
			((TextView) this.findViewById(R.id.tv_wx)).setVisibility(8);
			// Placeholder view referencing these drawables
			ImageView resHolder = (ImageView) this.findViewById(R.id.iv_res_holder);
			resHolder.setImageResource(com.telnovan.huangmei.R.drawable.umeng_push_notification_default_large_icon);
			resHolder.setImageResource(com.telnovan.huangmei.R.drawable.umeng_push_notification_default_small_icon);
			resHolder.setImageResource(com.telnovan.huangmei.R.drawable.ic_home_nlg);
			resHolder.setImageResource(com.telnovan.huangmei.R.drawable.ic_home_museum);
			resHolder.setImageResource(com.telnovan.huangmei.R.drawable.ic_home_fp);
			return;
		}

		// Reached only when neither a CoordinatorLayout nor a FrameLayout lies above welcomeView.
		unnamed.Errors.throwIllegalArgument("No suitable parent found from the given view. Please provide a valid view.");
	}

	/**
	 * Any menu item, including the toolbar's up button, finishes the activity before the default
	 * handling runs.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		item.getClass();
		this.finish();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Asks for confirmation first. Only the confirm button passes the stored number to
	 * ArgDialogClickListener index 7, and cancel just closes the dialog.
	 */
	public final void openPhone(View view) {
		view.getClass();
		new AlertDialog.Builder(this).setMessage("拨打电话？ ").setCancelable(true)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new ArgDialogClickListener(this, 7, "13900000000")).show();
	}

	public final void openTwitter(View view) {
		view.getClass();
	}

	/**
	 * Shows the official-account layout inside the dialog, and the forward button goes to
	 * ActivityDialogClickListener index 13.
	 */
	public final void openWechat(View view) {
		view.getClass();
		new AlertDialog.Builder(this)
				.setMessage("转发图片到微信中然后扫描即可关注")
				.setCancelable(true).setView(LayoutInflater.from(this).inflate(R.layout.dlg_official_account, null))
				.setNegativeButton("取消", null).setPositiveButton("转发", new ActivityDialogClickListener(this, 13)).show();
	}

	/**
	 * Tries the Weibo app first, then any app that accepts the same URI, and finally opens the web
	 * profile through WebLauncher.
	 */
	public final void openWeibo(View view) {
		view.getClass();
		Context context = this.mContext;
		context.getClass();
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("sinaweibo://userinfo?nick=demo_account"));
		intent.setPackage("com.sina.weibo");
		if (PackageHelper.canHandle(context, intent)) {
			context.startActivity(intent);
			return;
		}
		// Clearing the package lets the system resolve the sinaweibo URI with any installed
		// handler.
		intent.setPackage(null);
		if (PackageHelper.canHandle(context, intent)) {
			context.startActivity(intent);
			return;
		}
		WebLauncher.open(context, "http://weibo.com/p/1000000000000000", null, null, null, null, 124);
	}

	/**
	 * Delegates to AppContext's openUserAgreement; showPrivacy below does the same with
	 * openPrivacy.
	 */
	public final void showAgreement(View view) {
		view.getClass();
		this.openUserAgreement();
	}

	public final void showPrivacy(View view) {
		view.getClass();
		this.openPrivacy();
	}
}
