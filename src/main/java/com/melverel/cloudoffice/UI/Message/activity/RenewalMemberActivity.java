package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ReneWalMemberPagerAdapter;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlResolver;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import de.greenrobot.event.EventBus;

/**
 * Screen showing a member's name, avatar and expiry above a tabbed pager; finishes itself once a
 * successful payment event arrives.
 */
public class RenewalMemberActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected Unbinder unbinder;

    @BindView(R.id.view_pager)
    @Nullable
    ViewPager mViewPager;
    @BindView(R.id.pager_indicator)
    @Nullable
    PagerSlidingTabStripWithRedDot mIndicator;
    @BindView(R.id.iv_vip_bg)
    @Nullable
    ImageView ivVipBg;
    @BindView(R.id.img)
    @Nullable
    CircleImageView img;
    @BindView(R.id.layout_user_info)
    @Nullable
    RelativeLayout layoutUserInfo;
    @BindView(R.id.ll_top)
    @Nullable
    RelativeLayout llTop;
    @BindView(R.id.rl_content)
    @Nullable
    RelativeLayout rlContent;
    @BindView(R.id.renewal_name)
    @Nullable
    TextView renewalName;
    @BindView(R.id.renewal_uid)
    @Nullable
    TextView renewalUid;
    @BindView(R.id.renewal_endtime)
    @Nullable
    TextView renewalEndtime;
    @BindView(R.id.img_left)
    @Nullable
    ImageView imgleft;
    @BindView(R.id.toobar_title)
    @Nullable
    TextView toobarTitle;
    private ReneWalMemberPagerAdapter adapter;
    private String gid;
    private String userId;
    private String userName;
    private String faceUrl;
    private long yunExpire;
    private long expireSeconds;
    private String groupExpire;
    private long expireTimeMillis;
    private boolean showGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55424);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Registered for the whole activity lifetime and released in onDestroy, so payment results
        // arriving while paused still close the screen.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        // The views are only non-null after bind above; every field is marked optional, so a
        // layout without img_left would throw here.
        imgleft.setImageDrawable(ThemeDrawableUtils.tintDrawable(imgleft.getDrawable(), ThemeDrawableUtils.getThemeColor(this)));
        imgleft.setOnClickListener(view -> onBackClicked(view));
        Intent intent = getIntent();
        this.gid = intent.getStringExtra("gid");
        this.userId = intent.getStringExtra("user_id");
        this.userName = intent.getStringExtra("user_name");
        this.faceUrl = intent.getStringExtra("face_url");
        // Missing extra gives 0, which is then formatted as the expiry date when showGroup is
        // false.
        this.yunExpire = intent.getLongExtra("yun_exprice", 0);
        this.groupExpire = intent.getStringExtra("group_exprice");
        // Null or empty leaves expireSeconds and expireTimeMillis at 0, so the group branch
        // formats a zero timestamp.
        if (groupExpire != null && !"".equals(groupExpire)) {
            try {
                // the group expiry arrives in seconds
                expireSeconds = Long.parseLong(groupExpire);
                // Converted to milliseconds for date formatting, e.g. "1700000000" seconds becomes
                // 1700000000000 ms.
                expireTimeMillis = expireSeconds * 1000;
            } catch (NumberFormatException ex) {
                // A non-numeric value is swallowed and the expiry stays 0 rather than aborting the
                // screen.
                ex.printStackTrace();
            }
        }
        this.showGroup = intent.getBooleanExtra("show_group", false);
        // Must run after every extra is read, since initViews branches on showGroup and uses the
        // parsed expiry.
        initViews();
        MethodBeat.o(55424);
    }

    private void onBackClicked(View view) {
        MethodBeat.i(55428);
        finish();
        MethodBeat.o(55428);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55425);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters the registration from onCreate; without it the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(55425);
    }

    private void initViews() {
        MethodBeat.i(55426);
        // Group mode hides the uid and passes the group expiry to the adapter; otherwise the
        // account expiry is shown, and yunExpire is used as milliseconds without conversion.
        if (showGroup) {
            renewalEndtime.setText(getResources().getString(R.string.aab, DateFormatUtil.getInstance().formatFullDate(this, expireTimeMillis, false)));
            renewalUid.setVisibility(View.GONE);
            toobarTitle.setText(R.string.clg);
            adapter = new ReneWalMemberPagerAdapter(this, getSupportFragmentManager(),
                    gid, userId, yunExpire, expireTimeMillis, showGroup);
        } else {
            renewalEndtime.setText(getResources().getString(R.string.aab, DateFormatUtil.getInstance().formatFullDate(this, yunExpire, false)));
            renewalUid.setText(userId);
            renewalUid.setVisibility(View.VISIBLE);
            toobarTitle.setText(R.string.clh);
            adapter = new ReneWalMemberPagerAdapter(this, getSupportFragmentManager(), gid, userId, yunExpire, showGroup);
        }
        GlideApp.with(this).asBitmap().load((Object) ImageUrlResolver.getInstance().resolve(UrlUtils.normalizeUrl(faceUrl))).transform(new RoundedCornersTransform(this, DisplayUtil.dpToPx(this, 6.0F), 0)).placeholder(R.drawable.a08).signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.normalizeUrl(faceUrl))).diskCacheStrategy(DiskCacheStrategy.DATA).into(img);
        renewalName.setText(userName);
        mViewPager.setAdapter(adapter);
        // Keeps two pages on each side alive so switching tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(2);
        // The indicator reads its tabs from the pager, so the adapter must be set first.
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        MethodBeat.o(55426);
    }

    /**
     * Any successful payment closes this screen; failures leave it open.
     */
    public void onEventMainThread(PayStatusEvent event) {
        MethodBeat.i(55427);
        if (event.getPaid()) {
            finish();
        }
        MethodBeat.o(55427);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fp;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
