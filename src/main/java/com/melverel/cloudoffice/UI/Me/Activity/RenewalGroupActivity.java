package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.RenewalGroupPagerAdapter;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.Date;

/**
 * 续期页面
 *
 */

public class RenewalGroupActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener  {

    /**
     * Set in onCreate and released in onDestroy. It is checked for null before unbinding.
     */
    protected Unbinder unbinder;

    /**
     * Every bound view is optional and may be null, yet onCreate and loadUserInfo use them without
     * checks. The layout must therefore provide all of them.
     */
    @BindView(R.id.pager_indicator)
    @Nullable
    PagerSlidingTabStripWithRedDot mIndicator;

    @BindView(R.id.view_pager)
    @Nullable
    ViewPager mViewPager;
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

    private RenewalGroupPagerAdapter pagerAdapter;
    private String gid;
    private String userId;
    private String userName;
    private String faceUrl;
    private long yunExpireTime ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76338);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fn);
        unbinder = ButterKnife.bind(this);
        imgleft.setImageDrawable(ThemeDrawableUtils.tintWhite(imgleft.getDrawable()));
        imgleft.setOnClickListener(this::onBackClicked);
        Intent intent = getIntent();
        gid = intent.getStringExtra("gid");
        userId = intent.getStringExtra("user_id");
        userName = intent.getStringExtra("user_name");
        faceUrl = intent.getStringExtra("face_url");
        // The expiry time defaults to 0 when the extra is missing, which formats as the epoch
        // date.
        yunExpireTime = intent.getLongExtra("yun_exprice", 0L);
        // pagerAdapter is never assigned in this class, so the pager receives whatever the field
        // holds.
        mViewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(2);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);

        loadUserInfo();
        MethodBeat.o(76338);
    }


    private void onBackClicked(View view) {
        MethodBeat.i(76341);
        finish();
        MethodBeat.o(76341);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76339);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        MethodBeat.o(76339);
    }


    private void loadUserInfo() {
        MethodBeat.i(76340);
        // The avatar cache signature is built from the resolved face URL, so the cached image
        // changes whenever that URL changes.
        GlideApp.with(this)
                .asBitmap()
                .load((Object) ImageUrlHelper.getInstance().resolve(UrlUtils.resolveUrl(faceUrl)))
                .transform(new RoundedCornersTransform(this, DisplayUtil.dpToPx(this, 6.0f), 0))
                .placeholder(R.drawable.a08)
                .signature(new ObjectKey(UrlUtils.resolveUrl(faceUrl)))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(img);
        renewalName.setText(userName);
        renewalUid.setText(userId);
        String time = DateFormatUtil.formatDateText(new Date(yunExpireTime));
        renewalEndtime.setText(time);
        MethodBeat.o(76340);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
