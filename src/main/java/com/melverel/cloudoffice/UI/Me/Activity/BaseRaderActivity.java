package com.melverel.cloudoffice.UI.Me.Activity;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.RadarInviteAdapter;
import com.melverel.cloudoffice.Util.EventBusHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.StringUtil;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RadarScanView;

import java.io.IOException;

/**
 * Base radar screen. It resolves the group id and action type, sizes the layout under a
 * transparent status bar, and manages the result sound and count text.
 */
public abstract class BaseRaderActivity extends BaseActivity implements RadarInviteAdapter.OnInviteListener {

    /** 雷达类型：0 加入群，1 邀请加入，2 名片 */
    public int actionType = 0;
    protected String uid = "";
    protected String gid = "";
    protected RadarInviteAdapter adapter;
    protected MediaPlayer mediaPlayer;
    protected int resultCount = 0;
    protected int totalCount = 0;

    @BindView(R.id.discover_find_counts)
    TextView discover_counts;
    @BindView(R.id.avatar)
    CircleImageView logoImg;
    @BindView(R.id.radarview)
    RadarScanView radarview;
    @BindView(R.id.find_results)
    ListView listView;
    @BindView(R.id.layout_radar_hint)
    View radarHint;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.title)
    View title;

    @OnClick(R.id.btn_cancel)
    void OnCancelClick() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.radar_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags are set after super.onCreate and before applyTopMargin reads the layout
        // state in onPostCreate.
        fitsStatusBar = true;
        if (toolbar != null) {
            toolbar.setBackgroundColor(0);
        }
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (savedInstanceState == null) {
            if (getIntent() != null) {
                gid = getIntent().getStringExtra("gid");
                actionType = getIntent().getIntExtra("action_type", 0);
            }
        } else {
            gid = savedInstanceState.getString("gid");
            actionType = savedInstanceState.getInt("action_type", 0);
        }

        // A missing gid falls back to the current group.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        }

        uid = YYWCloudOfficeApplication.getInstance().getAccount().getUid();
        // The gid becomes "0" when empty, or when it fails StringUtil.isValid(gid, 32) outside the
        // card type (2). The card type keeps any non-empty gid.
        if (TextUtils.isEmpty(gid)) {
            gid = "0";
        } else if (!(actionType == 2 || StringUtil.isValid(gid, 32))) {
            gid = "0";
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        initAdapter();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyTopMargin();
    }

    /**
     * Runs in onPostCreate so the bound views and window state exist. The 21 target allows
     * setStatusBarColor, which is guarded by the SDK check.
     */
    @TargetApi(21)
    private void applyTopMargin() {
        setStatusBarTintEnabled(false);
        setStatusBarTintColor(0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            applyTranslucentStatus(true);
            getWindow().setStatusBarColor(0x0);
        }

        TypedArray typedArray = obtainStyledAttributes(new int[]{
                R.attr.windowActionBarOverlay,
                R.attr.actionBarSize
        });

        boolean overlay = typedArray.getBoolean(0, false);
        int actionBarHeight = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();

        // Example: a 56px overlay action bar plus a 24px status bar gives a title margin of 80 and
        // a radar margin of 136.
        int topMargin = 0;

        if (overlay) {
            topMargin += actionBarHeight;
        }

        if (isTranslucentStatus() || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            topMargin += com.melverel.cloudoffice.Base.AbsStatusBarActivity.getStatusBarHeight();
        }

        //修改toolbar顶部距离
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        titleParams.topMargin = topMargin;

        //修改雷达顶部距离
        ViewGroup.MarginLayoutParams radarParams = (ViewGroup.MarginLayoutParams) radarHint.getLayoutParams();
        // The radar hint sits one action bar height below the title.
        radarParams.topMargin = topMargin + actionBarHeight;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putInt("action_type", actionType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart but unregistration in onDestroy, so after a stop and
        // restart register is called again without an unregister between.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


    private void initAdapter() {
        adapter = new RadarInviteAdapter(this, this, gid);
        listView.setAdapter(adapter);
        // Action type 2 sets no tip text; any other value leaves the tip and logo at their layout
        // defaults.
        switch (actionType) {
            case 0:
                tvTip.setText(R.string.radar_join_group_tip);
                break;
            case 1:
                // Requires a current group on the account.
                tvTip.setText(getResources().getString(R.string.radar_invite_join_tip,
                        YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup().getName()));
                UrlUtils.loadImage(logoImg, YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGroup().getLogo());
                break;
            case 2:
                UrlUtils.loadImage(logoImg, YYWCloudOfficeApplication.getInstance().getAccount().getFaceUrl());
        }

    }

    protected void prepareSound() {
        // Prepared at most once. On an IOException the player is set to null, so playSound does
        // nothing and a later call retries.
        if (null == mediaPlayer) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.share_pop);

            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed after setDataSource. If setDataSource throws, this
                // close is skipped.
                file.close();
                mediaPlayer.setVolume(0.5f, 0.5f);
                mediaPlayer.prepare();
            } catch (IOException ioe) {
                mediaPlayer = null;
            }

        }
    }

    protected void playSound() {
        if (mediaPlayer != null) {
            try {
                // Start may throw if the player is in a bad state; the failure is only logged.
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    protected void updateCountView() {
        switch (actionType) {
            case 0:// 扫二维码 加入群
                discover_counts.setText("");
                // Type 0 hides the tip once the adapter has any results, and never shows a count.
                if (adapter.getCount() > 0) {
                    tvTip.setVisibility(View.GONE);
                }

                break;
            case 1:// 邀请加入群
                // Type 1 shows result and total counts only after at least one result.
                if (resultCount > 0) {
                    tvTip.setVisibility(View.GONE);
                    discover_counts.setText(getString(R.string.radar_invite_join_result, resultCount, totalCount));
                } else {
                    discover_counts.setText("");
                }
                break;
            case 2:// 名片
                // Type 2 always hides the tip and shows a count text, with a separate string for
                // zero.
                tvTip.setVisibility(View.GONE);
                if (resultCount > 0) {
                    discover_counts.setText(getString(R.string.radar_contact_card_without_zero, resultCount));
                } else {
                    discover_counts.setText(R.string.radar_contact_card);
                }
                break;
        }
    }

}
