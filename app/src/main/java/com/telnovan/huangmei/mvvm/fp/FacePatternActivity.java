/*
 * Shows one face pattern, received as the "face_pattern" intent extra, with its image, character,
 * play name and description, plus three lists filled by Bmob queries: related face patterns,
 * pictures of the same character, and operas with the same play name. onCreate binds the views and
 * builds the three adapters, then calls fetchData, which needs those adapters. onNewIntent swaps
 * in a new pattern and reruns fetchData. Each adapter is built on one of the activity's lists, and
 * the query callbacks fill those lists in place. shareFacePattern and showDesc take a View and act
 * on the current pattern.
 */
package com.telnovan.huangmei.mvvm.fp;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.qin.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.AdapterItemListener;
import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogButtonListener;
import unnamed.DialogParams;
import unnamed.ImageExecutors;
import unnamed.ImageLoadTarget;
import unnamed.ImageRequest;
import unnamed.ListUtils;
import unnamed.MissingDataNotice;
import unnamed.RecordUtils;
import unnamed.StringUtils;
import unnamed.ViewClickListener;

public final class FacePatternActivity extends BaseActivity {

    /**
     * No method of this class assigns it; onDestroy cancels any running animation and drops the
     * reference so nothing keeps running after the activity is gone.
     */
    public ObjectAnimator animator;

    public TextView titleOpera;
    public TextView titlePic;
    public TextView titleRelated;
    public TextView descText;
    public TextView playText;

    public TextView characterText;

    public ImageView imageView;
    public RecyclerView relatedRecycler;
    public TextView uploadView;

    public RecyclerView picRecycler;
    public RecyclerView operaRecycler;

    /**
     * These three lists are the same instances the adapters were built on, so they must be changed
     * in place and followed by notifyDataSetChanged for the lists on screen to update.
     */
    public final ArrayList<HmPic> picList = new ArrayList<>();
    public final ArrayList<Opera> operaList = new ArrayList<>();
    public final ArrayList<FacePattern> relatedList = new ArrayList<>();

    /**
     * Stays null until a "face_pattern" extra arrives; fetchData returns early while it is null,
     * and showDesc and the query callbacks read it through getFacePattern.
     */
    public FacePattern facePattern;

    public SimpleBrvahAdapter adapter;
    public SimpleBrvahAdapter operaAdapter;
    public SimpleBrvahAdapter relatedAdapter;

    public final SimpleBrvahAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        transparentStatusBarFullScreen(true);
        setContentView(R.layout.activity_face_pattern);

        // Every view is bound before anything below touches it; a view of another type under one
        // of these ids would throw ClassCastException at the cast.
        View findViewById = findViewById(R.id.tv_title_opera);
        this.titleOpera = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_title_pic);
        this.titlePic = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_title_related);
        this.titleRelated = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_fp_desc);
        this.descText = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_fp_play);
        this.playText = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_fp_character);
        this.characterText = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.iv_fp_img);
        this.imageView = (ImageView) findViewById7;
        View findViewById8 = findViewById(R.id.rv_fp_related);
        this.relatedRecycler = (RecyclerView) findViewById8;
        View findViewById9 = findViewById(R.id.rv_opera);
        this.operaRecycler = (RecyclerView) findViewById9;
        View findViewById10 = findViewById(R.id.tv_upload);
        this.uploadView = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.rv);
        this.picRecycler = (RecyclerView) findViewById11;
        // finish() does not end this method, so setup still runs when the extra is missing;
        // fetchData then returns at once because facePattern is still null.
        Serializable serializableExtra = getIntent().getSerializableExtra("face_pattern");
        if (serializableExtra != null) {
            this.facePattern = (FacePattern) serializableExtra;
        } else {
            MissingDataNotice.show();
            finish();
        }
        TextView textView = this.uploadView;
        textView.setOnClickListener(new ViewClickListener(this, 0));
        ImageView imageView = this.imageView;
        // With a display density of 2.75 this gives a camera distance of 22000, which flattens the
        // perspective of any 3D rotation applied to the image.
        imageView.setCameraDistance(getResources().getDisplayMetrics().density * 8000);
        ImageView imageView2 = this.imageView;
        imageView2.setOnClickListener(new ViewClickListener(this, 1));
        // Pictures go in a two-column vertical staggered grid; the per-item displayHeight set in
        // the picture query callback is computed for that column width.
        this.adapter = new SimpleBrvahAdapter(R.layout.item_search_pic, this.picList);
        RecyclerView recyclerView = this.picRecycler;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecyclerView recyclerView2 = this.picRecycler;
        recyclerView2.setAdapter(getAdapter());
        getAdapter().openLoadAnimation(new SlideInBottomAnimation());
        getAdapter().setOnItemClickListener(new AdapterItemListener(this, 0));
        getAdapter().setOnItemLongClickListener(new AdapterItemListener(this, 1));
        // Orientation 1 is LinearLayoutManager.VERTICAL, so operas are listed top to bottom.
        this.operaAdapter = new SimpleBrvahAdapter(R.layout.item_opera_res_long, this.operaList);
        RecyclerView recyclerView4 = this.operaRecycler;
        getCtx();
        recyclerView4.setLayoutManager(new LinearLayoutManager(getCtx(), 1, false));
        RecyclerView recyclerView5 = this.operaRecycler;
        SimpleBrvahAdapter simpleBrvahAdapter = this.operaAdapter;
        recyclerView5.setAdapter(simpleBrvahAdapter);
        SimpleBrvahAdapter simpleBrvahAdapter2 = this.operaAdapter;
        simpleBrvahAdapter2.openLoadAnimation(new SlideInBottomAnimation());
        SimpleBrvahAdapter simpleBrvahAdapter3 = this.operaAdapter;
        simpleBrvahAdapter3.setOnItemClickListener(new AdapterItemListener(this, 2));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so related face patterns scroll
        // sideways.
        this.relatedAdapter = new SimpleBrvahAdapter(R.layout.item_facepattern_horizontal, this.relatedList);
        RecyclerView recyclerView7 = this.relatedRecycler;
        getCtx();
        recyclerView7.setLayoutManager(new LinearLayoutManager(getCtx(), 0, false));
        RecyclerView recyclerView8 = this.relatedRecycler;
        SimpleBrvahAdapter simpleBrvahAdapter4 = this.relatedAdapter;
        recyclerView8.setAdapter(simpleBrvahAdapter4);
        SimpleBrvahAdapter simpleBrvahAdapter5 = this.relatedAdapter;
        simpleBrvahAdapter5.openLoadAnimation(new ScaleInAnimation());
        SimpleBrvahAdapter simpleBrvahAdapter6 = this.relatedAdapter;
        simpleBrvahAdapter6.setOnItemClickListener(new AdapterItemListener(this, 3));
        // Must run after all three adapters exist, since fetchData calls notifyDataSetChanged on
        // each of them.
        fetchData();
        // Visibility 8 is View.GONE, so the R.id.wx view takes no space when
        // WXShareCenterKt.isWxAvailable returns false.
        if (!WXShareCenterKt.isWxAvailable(getCtx())) {
            findViewById(R.id.wx).setVisibility(8);
        }
        afterCreate();
    }

    @Override
    public final void onDestroy() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, a missing extra does not finish the activity: the previous pattern is
        // kept and fetchData reloads it.
        Serializable serializableExtra = intent.getSerializableExtra("face_pattern");
        if (serializableExtra != null) {
            this.facePattern = (FacePattern) serializableExtra;
        } else {
            MissingDataNotice.show();
        }
        fetchData();
    }

    public final FacePattern getFacePattern() {
        return this.facePattern;
    }

    /**
     * Applies one color to the six text views of the detail area; uploadView is not included.
     */
    public final void setTextColors(int color) {
        TextView textView = this.characterText;
        textView.setTextColor(color);
        TextView textView2 = this.playText;
        textView2.setTextColor(color);
        TextView textView3 = this.titleOpera;
        textView3.setTextColor(color);
        TextView textView4 = this.titlePic;
        textView4.setTextColor(color);
        TextView textView5 = this.titleRelated;
        textView5.setTextColor(color);
        TextView textView6 = this.descText;
        textView6.setTextColor(color);
    }

    public final void fetchData() {
        // Guards every later getFacePattern() call in this method against a null pattern.
        if (this.facePattern == null) {
            return;
        }
        ImageView imageView = this.imageView;
        // The load is delivered to an ImageLoadTarget that holds this activity, on the main-thread
        // executor.
        ImageRequest request = Glide.with(imageView).c().load(getFacePattern().getImage());
        request.into(new ImageLoadTarget(0, this), null, request, ImageExecutors.mainThread);
        TextView textView = this.characterText;
        textView.setText(getFacePattern().getCharacter());
        // A blank play name hides playText; a non-blank one is shown wrapped in title brackets.
        if (!StringUtils.isBlank(getFacePattern().getPlayName())) {
            TextView textView2 = this.playText;
            textView2.setText("《" + getFacePattern().getPlayName() + "》");
        } else {
            TextView textView3 = this.playText;
            textView3.setVisibility(8);
        }
        TextView textView4 = this.descText;
        // Only visibility is set here: hidden (8) when the description is blank, visible (0)
        // otherwise; the text itself is shown by showDesc.
        textView4.setVisibility(StringUtils.isBlank(getFacePattern().getDesc()) ? 8 : 0);
        // Old results are cleared before the queries start, and the adapters are notified of it.
        this.relatedList.clear();
        this.picList.clear();
        this.operaList.clear();
        this.relatedAdapter.notifyDataSetChanged();
        getAdapter().notifyDataSetChanged();
        this.operaAdapter.notifyDataSetChanged();
        showLoading();
        // Related patterns match when playName contains the current play name or character
        // contains the current character; with a blank play name only the character test is used.
        // Results are sorted by level descending, then colorType ascending.
        BmobQuery<FacePattern> bmobQuery = new BmobQuery<>();
        ArrayList arrayList = new ArrayList();
        if (!StringUtils.isBlank(getFacePattern().getPlayName())) {
            arrayList.add(new BmobQuery().addWhereContains("playName", getFacePattern().getPlayName()));
        }
        arrayList.add(new BmobQuery().addWhereContains("character", getFacePattern().getCharacter()));
        bmobQuery.or(arrayList).addWhereNotEqualTo("isDeleted", true).order("-level,colorType").findObjects(new FindListener<FacePattern>() {
            @Override
            public void done(List<FacePattern> list, BmobException bmobException) {
                FacePattern facePattern;
                // Each of the three callbacks calls hideLoading, so the first reply to arrive
                // hides the indicator.
                hideLoading();
                // More than one result is required because the current pattern normally matches
                // its own query; a single result leaves nothing to show as related.
                if (list != null && list.size() > 1 && bmobException == null) {
                    // find the face pattern currently shown so it is left out of the related ones
                    FacePatternActivity facePatternActivity = FacePatternActivity.this;
                    Iterator<FacePattern> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            facePattern = null;
                            break;
                        }
                        facePattern = it.next();
                        if (Objects.equals(facePattern.getObjectId(), facePatternActivity.getFacePattern().getObjectId())) {
                            break;
                        }
                    }
                    // The current pattern was found before reorder and is removed as an object,
                    // not by index, so reordering does not change which entry is taken out.
                    ListUtils.reorder(list);
                    list.remove(facePattern);
                    FacePatternActivity.this.relatedList.addAll(list);
                    TextView textView5 = FacePatternActivity.this.titleRelated;
                    textView5.setVisibility(0);
                } else {
                    TextView textView6 = FacePatternActivity.this.titleRelated;
                    textView6.setVisibility(8);
                }
                FacePatternActivity.this.relatedAdapter.notifyDataSetChanged();
            }
        });
        BmobQuery<HmPic> bmobQuery2 = new BmobQuery<>();
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new BmobQuery().addWhereContains("character", getFacePattern().getCharacter()));
        // Pictures match on character alone; the single sub-query still goes through or().
        // include("user") fetches each picture's user record with it, and the most-liked come
        // first.
        bmobQuery2.or(arrayList2).addWhereNotEqualTo("isDeleted", true).order("-likeCount").include("user").findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException bmobException) {
                hideLoading();
                if (list != null && !list.isEmpty() && bmobException == null) {
                    // Cleared again right before the new items go in, so this list holds only this
                    // reply's pictures.
                    FacePatternActivity.this.picList.clear();
                    for (HmPic hmPic : list) {
                        // Example: widthPixels 1080, height 800, width 600 gives (1060 * 800) /
                        // 1200 = 706 in integer division. A zero width gets a fixed 600 instead,
                        // which avoids division by zero.
                        if (hmPic.width != 0) {
                            // height of the picture scaled to one column of the two-column grid
                            hmPic.displayHeight = ((FacePatternActivity.this.getResources().getDisplayMetrics().widthPixels - 20) * hmPic.height) / (hmPic.width * 2);
                        } else {
                            hmPic.displayHeight = 600;
                        }
                    }
                    FacePatternActivity.this.picList.addAll(list);
                    TextView textView5 = FacePatternActivity.this.titlePic;
                    textView5.setVisibility(0);
                } else {
                    TextView textView6 = FacePatternActivity.this.titlePic;
                    textView6.setVisibility(8);
                }
                FacePatternActivity.this.getAdapter().notifyDataSetChanged();
            }
        });
        BmobQuery<Opera> bmobQuery3 = new BmobQuery<>();
        // Here isDeleted must be explicitly false, so records without the field are left out,
        // unlike the other two queries. Only the listed keys are returned, so other Opera fields
        // stay unset. This query is skipped when the play name is blank.
        if (StringUtils.isBlank(getFacePattern().getPlayName())) {
            this.titleOpera.setVisibility(8);
        } else {
            bmobQuery3.addWhereEqualTo("playName", getFacePattern().getPlayName()).addWhereEqualTo("isDeleted", false).order("-likeCount").addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type").findObjects(new FindListener<Opera>() {
                @Override
                public void done(List<Opera> list, BmobException bmobException) {
                    hideLoading();
                    if (list != null && !list.isEmpty() && bmobException == null) {
                        // Appended without clearing here; the list is empty only because fetchData
                        // cleared it before sending the query.
                        FacePatternActivity.this.operaList.addAll(list);
                        TextView textView5 = FacePatternActivity.this.titleOpera;
                        textView5.setVisibility(0);
                    } else {
                        TextView textView6 = FacePatternActivity.this.titleOpera;
                        textView6.setVisibility(8);
                    }
                    FacePatternActivity.this.operaAdapter.notifyDataSetChanged();
                }
            });
        }
        // Runs on every fetchData call, including reloads from onNewIntent, right after the
        // queries are sent and without waiting for their replies.
        RecordUtils.record(getFacePattern(), null, 3);
    }


    public final void shareFacePattern(View view) {
        // The View argument is not used; the share path is built from the FACE_PATTERN resource
        // type with no id.
        KBaseActivity ctx = getCtx();
        MinaUtil.share(ctx, MinaUtil.buildPath(MinaUtil.ResType.FACE_PATTERN, null), "http://image.sample.example/1602648388.jpg");
    }


    public final void showDesc(View view) {
        DialogBuilder dialogBuilder = new DialogBuilder(this.mContext);
        // The description is trimmed before display, so leading and trailing whitespace does not
        // show in the dialog.
        String obj = StringUtils.trim(getFacePattern().getDesc()).toString();
        DialogParams params = (DialogParams) dialogBuilder.params;
        params.message = obj;
        // A cancelable dialog can also be dismissed with the back button, not only with the
        // positive button.
        params.cancelable = true;
        dialogBuilder.setPositiveButton(getString(R.string.okay), new DialogButtonListener(4));
        params.title = "\ufe0f";
        dialogBuilder.show();
    }

}
