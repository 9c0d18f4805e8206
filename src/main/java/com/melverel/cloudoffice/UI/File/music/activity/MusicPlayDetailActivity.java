package com.melverel.cloudoffice.UI.File.music.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideBuilder;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback.GuideCallback;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideConfig;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.config.GuideHighlightOptions;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.core.GuidePage;
import com.melverel.cloudoffice.UI.File.event.ResultEvent;
import com.melverel.cloudoffice.UI.File.callback.FileCountResult;
import com.melverel.cloudoffice.UI.File.callback.SilentHintSettings;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.listener.FileTagCallback;
import com.melverel.cloudoffice.UI.File.listener.FileUploadCallback;
import com.melverel.cloudoffice.UI.File.music.events.PositionEvent;
import com.melverel.cloudoffice.UI.File.music.events.SyncEvent;
import com.melverel.cloudoffice.UI.File.music.network.NetworkTipHelper;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.fragment.MusicDetailPagerFragment;
import com.melverel.cloudoffice.UI.File.music.fragment.MusicDetailPlayControlFragment;
import com.melverel.cloudoffice.UI.File.music.player.MusicPlayState;
import com.melverel.cloudoffice.UI.File.music.player.PlaybackManager;
import com.melverel.cloudoffice.UI.user2.activity.CheckGestureLockActivity;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.concurrent.TimeUnit;

/**
 * 音乐播放详情界面
 *
 */
public class MusicPlayDetailActivity extends MusicBaseActivity implements FileTagCallback, FileUploadCallback {

    /**
     * Mirrors the server's skip-silence setting. onSkipClick requests the opposite of this value,
     * so it must change together with the playback mode and the icon.
     */
    private boolean skipSilenceOn;

    private MusicRequest playParams;
    private FilePresenter presenter;
    @BindView(R.id.tvSkipSilence)
    TextView tvSkipSilenceView;

    private PlaybackManager.PlaybackListener playerListener = new PlaybackManager.PlaybackListenerAdapter() {
        @Override
        public void onStateChanged(int state, MusicPlayState playState) {

        }

        @Override
        public void onError(int errorCode, String errorMessage, MusicPlayState playState) {
        }

        @Override
        public void onTrackSwitched(MusicPlayState old, MusicPlayState current) {
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.a6m;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // A saved bundle takes priority over the intent, so a recreated screen keeps its request
        // under the same key that onSaveInstanceState writes.
        loadPlayParams(getIntent(), savedInstanceState);
        initControlFragment(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        MusicPlayState playState = PlaybackManager.getInstance().getCurrentItem();

        // The title needs either a request or a current track. With neither, the screen closes.
        // The EventBus registration above is still undone in onDestroy.
        if (playParams == null && playState == null) {
            finish();
            return;
        }

        setTitleTextColor(R.color.ah);
        // When there is no request, the title falls back to the track already in the player.
        setTitle(playParams != null ? playParams.getTitle() : playState.getParameterName());

        initPresenter();
        com.jakewharton.rxbinding.view.RxView.clicks(tvSkipSilenceView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onSkipClick);

        // If the request's URL matches the current track, it goes to play with true and skips the
        // mobile-data prompt. Any other request goes to play with false.
        if (null != playState && null != playParams && playState.getParameterCode().equals(playParams.getPickCode())) {
            playMusic();
        } else {
            // On a non-wifi network ask once before streaming over mobile data
            if (NetworkChecker.hasNetwork(this) && !NetworkChecker.isWifiConnected(this)) {
                if (!PlaybackManager.getInstance().isMobileDataAllowed()) {
                    NetworkTipHelper tipHelper = new NetworkTipHelper(MusicPlayDetailActivity.this);
                    tipHelper.setTipType(1);
                    tipHelper.setListener(new NetworkTipHelper.NetworkTipListener() {
                        @Override
                        public void onConfirm(int type) {
                            PlaybackManager.getInstance().setMobileDataAllowed(true);
                            loadMusic();
                        }

                        @Override
                        public void onCancel(int type) {
                            // After a refusal nothing is loaded. A later wifi FlagEvent can still
                            // load the track while the player is empty.
                            PlaybackManager.getInstance().setMobileDataAllowed(false);
                        }
                    });
                    tipHelper.showTip();
                } else {
                    loadMusic();
                }
            } else {
                loadMusic();
            }
        }

    }

    /**
     * Toggles by asking for the opposite of the last confirmed state.
     */
    private void onSkipClick(Void v) {
        setSkipSilence(!skipSilenceOn);
    }

    /**
     * The presenter is created and attached only once, but the root folder is requested on every
     * call.
     */
    private void initPresenter() {
        if (null == presenter) {
            presenter = new FilePresenter();
            presenter.attachView(this);
        }
        presenter.loadRootFolder();
    }

    /**
     * Without a network this shows a toast and leaves the state and icon unchanged.
     */
    private void setSkipSilence(boolean silentSkiped) {
        if (!NetworkChecker.hasNetwork(this)) {
            ToastUtils.showNetworkError(this);
            return;
        }
        if (presenter != null) {
            presenter.loadLockedFiles(silentSkiped);
        }
    }

    /**
     * Shown whenever the server reports the hint as unseen. Dismissing it marks the hint as seen,
     * but not while the screen is finishing.
     */
    private void showSkipGuide() {
        GuideBuilder.with(this).
                setLabel("guideMusicSkip").
                setAlwaysShow(true).
                addPage(GuideConfig.create().addHighlight(
                        tvSkipSilenceView,
                        GuideHighlightOptions.GuideShapeKind.ROUND_RECTANGLE, 75, 0
                ).setLayoutRes(
                        R.layout.md,
                        R.id.btn_mask_ok
                ).setCancelable(false)).setCallback(new GuideCallback() {
            @Override
            public void onShown(GuidePage guidePage) {

            }

            @Override
            public void onDismissed(GuidePage guidePage) {
                if (!isFinishing() && presenter != null) {
                    presenter.loadUnlockedFiles(true);
                }
            }
        }).show();
    }

    private void loadMusic() {
        if (playParams != null)
            PlaybackManager.getInstance().startPlayback(false, playParams);
    }

    private void playMusic() {
        if (playParams != null)
            PlaybackManager.getInstance().startPlayback(true, playParams);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one used by start and loadPlayParams.
        outState.putParcelable("music_play_url_parameters", playParams);
    }

    private void loadPlayParams(Intent intent, Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            playParams = intent.getParcelableExtra("music_play_url_parameters");
        } else {
            playParams = savedInstanceState.getParcelable("music_play_url_parameters");
        }
    }

    private void initControlFragment(Bundle save) {
        // On recreation the fragment manager restores the control and pager fragments, so they are
        // added only on a fresh start.
        if (null == save) {
            MusicDetailPlayControlFragment fragment = MusicDetailPlayControlFragment.newInstance(playParams);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.control_fragment_container, fragment);
            ft.commit();
            initPagerFragment();
        }
    }

    private void initPagerFragment() {
        MusicDetailPagerFragment fragment = MusicDetailPagerFragment.newInstance(playParams);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_content, fragment);
        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached only while the screen is in the foreground, and onPause removes
        // it.
        PlaybackManager.getInstance().addListener(playerListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlaybackManager.getInstance().removeListener(playerListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("onNewIntent");
        CheckGestureLockActivity.startIfEnabled(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView(this);
        }
        // Pairs with the registration in onCreate, and also runs after the early finish there.
        EventBusUtil.unregister(this);
    }

    public static void start(Context context, MusicRequest request) {
        // With no network, a toast is shown and the screen is not opened.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNetworkError(context);
            return;
        }
        Intent intent = new Intent(context, MusicPlayDetailActivity.class);
        intent.putExtra("music_play_url_parameters", request);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Context getHostContext() {
        return this;
    }

    @Override
    public void onUploadStart() {

    }

    public void onEventMainThread(PositionEvent event) {
        // Only position 0 closes the screen.
        if (event != null && event.getPosition() == 0) {
            finish();
        }
    }

    public void onEventMainThread(SyncEvent event) {
        // Any SyncEvent closes the screen.
        if (event != null) {
            finish();
        }
    }

    public void onEventMainThread(ResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }

    public void onEventMainThread(FlagEvent event) {
        // Loads only when the flag is set, the network is wifi and the player holds no track.
        if (event.getFlag() && NetworkChecker.isWifiNetwork() && PlaybackManager.getInstance().getCurrentItem() == null) {
            loadMusic();
        }
    }

    @Override
    public void onUploadResult(SilentHintSettings settings) {
        // A silentHint of 0 means the guide has not been seen yet.
        if (null != settings && settings.getSilentHint() == 0) {
            showSkipGuide();
        }

        // Only 1 turns skipping on. A null settings object or any other value turns it off.
        if (null != settings && settings.getSkipSilence() == 1) {
            skipSilenceOn = true;
            PlaybackManager.getInstance().setPlayMode(1);
            tvSkipSilenceView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a0x, 0, 0, 0);
            tvSkipSilenceView.setTextColor(getResources().getColor(R.color.dm));
        } else {
            skipSilenceOn = false;
            PlaybackManager.getInstance().setPlayMode(0);
            tvSkipSilenceView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a0y, 0, 0, 0);
            tvSkipSilenceView.setTextColor(getResources().getColor(R.color.ge));
        }
    }

    @Override
    public void onTagAdded(FileCountResult result) {
        // Same mapping as onUploadResult, plus a toast. A null result counts as off.
        if (result != null && result.getSkipSilence() == 1) {
            skipSilenceOn = true;
            PlaybackManager.getInstance().setPlayMode(1);
            tvSkipSilenceView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a0x, 0, 0, 0);
            tvSkipSilenceView.setTextColor(getResources().getColor(R.color.dm));
            ToastUtils.show(this, getString(R.string.bsv), 0);
        } else {
            skipSilenceOn = false;
            PlaybackManager.getInstance().setPlayMode(0);
            tvSkipSilenceView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a0y, 0, 0, 0);
            tvSkipSilenceView.setTextColor(getResources().getColor(R.color.ge));
            ToastUtils.show(this, getString(R.string.bst), 0);
        }
    }

    @Override
    public void onTagRemoved(FileCountResult result) {

    }

    @Override
    public void onTagChanged(FileCountResult result) {
        // The result must not be null. The server message is shown when present, otherwise a
        // generic error.
        if (!TextUtils.isEmpty(result.getMessage())) {
            ToastUtils.show(this, result.getMessage(), 2);
        } else {
            ToastUtils.showError(this);
        }

    }
}
