/*
 * Shows the details of one HmShow record, passed as a Serializable intent extra, on a scrolling
 * page. onCreate binds every view, then builds a fresh HmShowViewModel holding the show, two
 * loading flags, two picture lists and one Bmob query. It fills the text rows and hides those
 * whose fields are empty. It also wires a picture list to the view model's showPics and attaches
 * property callbacks to both loading flags. Last, it starts two requests on the shared query, one
 * for show pictures and one for program pictures. The click handlers preview those picture lists,
 * open the ticket link or start the phone dialer.
 */
package com.telnovan.huangmei.mvvm.show;

import com.telnovan.huangmei.data.model.HmShow;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.couplower.qin.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ActivityListener;
import unnamed.AppContext;
import unnamed.ClickDispatcher;
import unnamed.Channel;
import unnamed.DisplayUtils;
import unnamed.HmShowViewModel;
import unnamed.ImageLoader;
import unnamed.PropertyCallback;
import unnamed.RecyclerHelper;
import unnamed.Router;
import unnamed.ShareHelper;
import unnamed.AppUtils;
import unnamed.Kits;
import unnamed.g1;
import unnamed.gq0;
import unnamed.nl;

public final class HmShowActivity extends AppContext {
    public static final int INITIAL_PAGE = 0;
    /**
     * Adapter for the picture list, built in onCreate from viewModel.showPics once the view model
     * exists.
     */
    public ShowPicAdapter picAdapter;
    public LinearLayout addressLayout;
    public LinearLayout timeLayout;
    public TextView addressText;
    public LinearLayout programsLayout;
    public TextView timeText;
    public LinearLayout servicesLayout;
    /**
     * Null until onCreate finds a valid extra; callers read it through getViewModel, which throws
     * instead of returning null.
     */
    public HmShowViewModel viewModel;
    public TextView servicesText;
    public RecyclerView imageList;
    public TextView programListDesc;
    public ImageView avatarView;
    public NestedScrollView scrollView;
    public TextView infoText;
    public TextView titleText;
    public CardView recommendCard;
    public Button ticketButton;
    public TextView recommendText;
    public int imageHeight;
    public AVLoadingIndicatorView loadingView;
    public ProgressBar progressBar;

    /**
     * Opens the image preview on showPics starting at index 0. Unlike openProgramPicPreview, it
     * does not test the list for emptiness first.
     */
    public static final void openShowPicPreview(HmShowActivity hmShowActivity) {
        AppContext mContext = hmShowActivity.mContext;
        mContext.getClass();
        Router.previewImages(
                (Context) mContext,
                hmShowActivity.getViewModel().showPics,
                0,
                12
        );
    }

    public static final void openProgramPicPreview(HmShowActivity hmShowActivity) {
        // An empty programPics list makes this do nothing, so a tap before the program pictures
        // have been loaded has no effect.
        if (!hmShowActivity.getViewModel().programPics.isEmpty()) {
            AppContext mContext = hmShowActivity.mContext;
            mContext.getClass();
            Router.previewImages(
                    (Context) mContext,
                    hmShowActivity.getViewModel().programPics,
                    0,
                    12
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        setContentView(R.layout.activity_hm_show);

        // Each lookup is followed by getClass(), which throws a NullPointerException at once if
        // the layout has no view with that id, before the cast runs.
        View findViewById = findViewById(R.id.avi);
        findViewById.getClass();
        loadingView = (AVLoadingIndicatorView) findViewById;

        findViewById = findViewById(R.id.btn_ticket);
        findViewById.getClass();
        ticketButton = (Button) findViewById;

        findViewById = findViewById(R.id.card_recommend);
        findViewById.getClass();
        recommendCard = (CardView) findViewById;

        findViewById = findViewById(R.id.iv_show_avatar);
        findViewById.getClass();
        avatarView = (ImageView) findViewById;

        findViewById = findViewById(R.id.ll_address);
        findViewById.getClass();
        addressLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.ll_programs);
        findViewById.getClass();
        programsLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.ll_services);
        findViewById.getClass();
        servicesLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.ll_time);
        findViewById.getClass();
        timeLayout = (LinearLayout) findViewById;

        findViewById = findViewById(R.id.progressBar);
        findViewById.getClass();
        progressBar = (ProgressBar) findViewById;

        findViewById = findViewById(R.id.rv_show_image);
        findViewById.getClass();
        imageList = (RecyclerView) findViewById;

        findViewById = findViewById(R.id.scroll);
        findViewById.getClass();
        scrollView = (NestedScrollView) findViewById;

        findViewById = findViewById(R.id.tv_address);
        findViewById.getClass();
        addressText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_program_list_desc);
        findViewById.getClass();
        programListDesc = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_recommend);
        findViewById.getClass();
        recommendText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_services);
        findViewById.getClass();
        servicesText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_show_info);
        findViewById.getClass();
        infoText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_show_name);
        findViewById.getClass();
        titleText = (TextView) findViewById;

        findViewById = findViewById(R.id.tv_time);
        findViewById.getClass();
        timeText = (TextView) findViewById;

        getWindow().setStatusBarColor(
                nl.a(
                        mContext,
                        R.color.transparent
                )
        );
        setSupportActionBar(findViewById(R.id.toolbar));

        imageHeight = 160;
        g1 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }
        setTitle(getString(R.string.show_info));
        // The extra under hm_show_info must be an HmShow; a missing extra or any other type shows
        // a toast and closes the screen.
        Serializable serializableExtra = getIntent().getSerializableExtra("hm_show_info");

        if (serializableExtra != null && serializableExtra instanceof HmShow) {
            // The view model is built here rather than received, so each onCreate starts with
            // empty picture lists, both loading flags false and a new query.
            viewModel = new HmShowViewModel();
            viewModel.loadingShowPic = new gq0(false);
            viewModel.loadingProgramPic = new gq0(false);
            viewModel.showPics = new ArrayList<>();
            viewModel.programPics = new ArrayList<>();
            viewModel.query = new BmobQuery<>();
            // From here on getViewModel returns this instance instead of throwing.
            getViewModel().show = (HmShow) serializableExtra;
        } else {
            AppUtils.showToast(mContext, "数据错误");
            // finish alone does not stop onCreate; the return below keeps the binding code from
            // calling getViewModel while the view model is still null.
            finish();
            return;
        }

        // The nested null checks below each guard one view field, and every else branch reports
        // that view's layout id as uninitialized.
        findViewById = avatarView;
        if (findViewById != null) {
            ImageLoader.loadImage(
                    (ImageView) findViewById,
                    getViewModel().getShow().getAvatar(),
                    0,
                    null,
                    30
            );

            findViewById = titleText;
            if (findViewById != null) {
                ((TextView) findViewById).setText(getViewModel().getShow().getTitle());

                findViewById = infoText;
                if (findViewById != null) {
                    ((TextView) findViewById).setText(getViewModel().getShow().getInfo());

                    // Each optional row follows one rule: a non-empty field is written into its
                    // text view, and an empty one hides the whole row layout, not just the text.
                    // Example: an empty address hides ll_address and leaves tv_address unset.
                    if (getViewModel().getShow().getAddress().length() > 0) {
                        findViewById = addressText;
                        if (findViewById != null) {
                            ((TextView) findViewById).setText(getViewModel().getShow().getAddress());
                        } else {
                            Kits.throwUninitialized("tv_address");
                            throw null;
                        }
                    } else {
                        findViewById = addressLayout;
                        if (findViewById != null) {
                            findViewById.setVisibility(View.GONE);
                        } else {
                            Kits.throwUninitialized("ll_address");
                            throw null;
                        }
                    }

                    if (getViewModel().getShow().getTime().length() > 0) {
                        findViewById = timeText;
                        if (findViewById != null) {
                            ((TextView) findViewById).setText(getViewModel().getShow().getTime());
                        } else {
                            Kits.throwUninitialized("tv_time");
                            throw null;
                        }
                    } else {
                        findViewById = timeLayout;
                        if (findViewById != null) {
                            findViewById.setVisibility(View.GONE);
                        } else {
                            Kits.throwUninitialized("ll_time");
                            throw null;
                        }
                    }

                    if (getViewModel().getShow().getServices().length() > 0) {
                        findViewById = servicesText;
                        if (findViewById != null) {
                            ((TextView) findViewById).setText(getViewModel().getShow().getServices());
                        } else {
                            Kits.throwUninitialized("tv_services");
                            throw null;
                        }
                    } else {
                        findViewById = servicesLayout;
                        if (findViewById != null) {
                            findViewById.setVisibility(View.GONE);
                        } else {
                            Kits.throwUninitialized("ll_services");
                            throw null;
                        }
                    }

                    // This test is the reverse of the rows above: an empty recommend hides the
                    // whole card, and otherwise the text is set.
                    if (getViewModel().getShow().getRecommend().length() == 0) {
                        findViewById = recommendCard;
                        if (findViewById != null) {
                            findViewById.setVisibility(View.GONE);
                        } else {
                            Kits.throwUninitialized("card_recommend");
                            throw null;
                        }
                    } else {
                        findViewById = recommendText;
                        if (findViewById != null) {
                            ((TextView) findViewById).setText(getViewModel().getShow().getRecommend());
                        } else {
                            Kits.throwUninitialized("tv_recommend");
                            throw null;
                        }
                    }

                    // The ticket button stays visible only when ticketInfo is non-empty and not
                    // exactly 免费 (free); gotoTicket opens that same string as a link.
                    if (getViewModel().getShow().getTicketInfo().length() == 0 ||
                            getViewModel().getShow().getTicketInfo().equals("免费")) {
                        findViewById = ticketButton;
                        if (findViewById != null) {
                            findViewById.setVisibility(View.GONE);
                        } else {
                            Kits.throwUninitialized("btn_ticket");
                            throw null;
                        }
                    }

                    // On the HONOR channel the button is hidden whatever the ticket info says.
                    // This check runs after the one above and can only hide the button, never show
                    // it again.
                    if (AppUtils.isChannel(this, Channel.HONOR)) {
                        findViewById = ticketButton;
                        if (findViewById != null) {
                            findViewById.setVisibility(View.GONE);
                        } else {
                            Kits.throwUninitialized("btn_ticket");
                            throw null;
                        }
                    }

                    AppContext mContext = this.mContext;
                    mContext.getClass();
                    picAdapter = new ShowPicAdapter(R.layout.list_wall, getViewModel().showPics);
                    // itemSize is 150 dp converted to pixels: density times 150, truncated by the
                    // int cast. Example: a density of 2.75 gives 412.5, stored as 412.
                    picAdapter.itemSize = (int) (DisplayUtils.getDensity((Context) mContext) * 150.0F);
                    findViewById = imageList;
                    if (findViewById != null) {
                        RecyclerHelper.setupLayout((RecyclerView) findViewById, 0);
                        findViewById = imageList;
                        if (findViewById != null) {
                            ((RecyclerView) findViewById).setAdapter(picAdapter);
                            picAdapter.openLoadAnimation(new SlideInRightAnimation());
                            picAdapter.setOnItemClickListener(new ActivityListener(this));
                            // Both callbacks are attached here, before the requests below set the
                            // loading flags to true.
                            getViewModel().loadingProgramPic.addOnPropertyChangedCallback(new PropertyCallback(this, 0));
                            getViewModel().loadingShowPic.addOnPropertyChangedCallback(new PropertyCallback(this, 1));

                            findViewById = programsLayout;
                            if (findViewById != null) {
                                findViewById.setOnClickListener(new ClickDispatcher(5, this));

                                findViewById = scrollView;
                                if (findViewById != null) {
                                    ((NestedScrollView) findViewById).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) new ActivityListener(this));

                                    // Fetch the show pictures (status 2), then the program pictures (status 3)
                                    HmShowViewModel model = getViewModel();
                                    // Both fetches use the single viewModel.query object.
                                    // prepareQuery runs before each status condition is added, and
                                    // each loading flag is set to true before its findObjects
                                    // call.
                                    model.loadingShowPic.set(true);
                                    model.prepareQuery();
                                    model.query.addWhereEqualTo("status", 2);
                                    // Results arrive through HmShowViewModel$fetchShowPic$1, which
                                    // is given the model it should fill.
                                    model.query.findObjects(new HmShowViewModel$fetchShowPic$1(model));

                                    HmShowViewModel model1 = getViewModel();
                                    model1.loadingProgramPic.set(true);
                                    model1.prepareQuery();
                                    model1.query.addWhereEqualTo("status", 3);
                                    // The second request is sent without waiting for the first, so
                                    // the two callbacks can complete in either order.
                                    model1.query.findObjects(new HmShowViewModel$fetchShowProgramPic$1(model1));
                                    // Ends the normal path; every else branch below is reached
                                    // only when a view field is null.
                                    return;
                                } else {
                                    Kits.throwUninitialized("scroll");
                                    throw null;
                                }
                            } else {
                                Kits.throwUninitialized("ll_programs");
                                throw null;
                            }
                        } else {
                            Kits.throwUninitialized("rv_show_image");
                            throw null;
                        }
                    } else {
                        Kits.throwUninitialized("rv_show_image");
                        throw null;
                    }
                } else {
                    Kits.throwUninitialized("tv_show_info");
                    throw null;
                }
            } else {
                Kits.throwUninitialized("tv_show_name");
                throw null;
            }
        } else {
            Kits.throwUninitialized("iv_show_avatar");
            throw null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only home, closes the screen before the superclass sees the event.
        item.getClass();
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes ticketInfo as the link, along with the app_slogan string resource; the view argument
     * is only null-checked.
     */
    public final void gotoTicket(View view) {
        view.getClass();
        ShareHelper.openLink(
                this.mContext,
                getViewModel().getShow().getTicketInfo(),
                this.mContext.getString(R.string.app_slogan)
        );
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not place
     * the call itself. An empty phone number gives the bare URI tel:.
     */
    public final void makeCall(View view) {
        view.getClass();
        mContext.startActivity(new Intent(
                "android.intent.action.DIAL",
                Uri.parse("tel:" + getViewModel().getShow().getPhoneNum())
        ));
    }

    /**
     * Returns the view model once onCreate has assigned it. Any call made earlier, or after the
     * bad-extra path has closed the screen, reports viewModel as uninitialized.
     */
    public final HmShowViewModel getViewModel() {
        HmShowViewModel hmShowViewModel = viewModel;
        if (hmShowViewModel != null) {
            return hmShowViewModel;
        }
        Kits.throwUninitialized("viewModel");
        throw null;
    }
}
