package com.melverel.cloudoffice.UI.File.music.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.music.events.SyncEvent;
import com.melverel.cloudoffice.UI.File.music.player.MusicPlayState;
import com.melverel.cloudoffice.UI.File.music.player.PlaybackManager;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Spins the cover image while this fragment's track plays and stops it otherwise.
 */
public class MusicDetailPagerFragment extends MusicBaseFragment {

    @BindView(R.id.civ_animate_cover)
    CircleImageView animateImage;
    private ObjectAnimator rotationAnimator;
    private com.melverel.cloudoffice.UI.File.music.request.MusicRequest playParams;

    public static MusicDetailPagerFragment newInstance(MusicRequest request) {
        MethodBeat.i(46501);
        MusicDetailPagerFragment fragment = new MusicDetailPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("music_play_url_parameters", request);
        fragment.setArguments(bundle);
        MethodBeat.o(46501);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(46502);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // Saved state wins over the arguments so a recreated fragment keeps the same request.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                playParams = getArguments().getParcelable("music_play_url_parameters");
            }
        } else {
            playParams = savedInstanceState.getParcelable("music_play_url_parameters");
        }

        // Runs after the view is bound, because the animator targets animateImage.
        setupAnimator();
        MethodBeat.o(46502);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(46503);
        super.onSaveInstanceState(outState);
        outState.putParcelable("music_play_url_parameters", playParams);
        MethodBeat.o(46503);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adc;
    }

    private void setupAnimator() {
        MethodBeat.i(46504);
        rotationAnimator = ObjectAnimator.ofFloat(animateImage, View.ROTATION, 0f, 360f);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // One full turn every 25 seconds, repeated forever at constant speed.
        rotationAnimator.setDuration(25 * 1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        MethodBeat.o(46504);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(46505);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(46505);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(46506);
        // Ending the animator here keeps it from holding the view after it is torn down.
        if (rotationAnimator != null) {
            rotationAnimator.end();
            rotationAnimator = null;
        }
        super.onDestroyView();
        MethodBeat.o(46506);
    }

    @Override
    public void onResume() {
        MethodBeat.i(46507);
        super.onResume();
        // The listener is attached only while resumed, so updates that arrive while paused are not
        // seen.
        PlaybackManager.getInstance().addListener(playerListener);
        MethodBeat.o(46507);
    }

    @Override
    public void onPause() {
        MethodBeat.i(46508);
        super.onPause();
        PlaybackManager.getInstance().removeListener(playerListener);
        MethodBeat.o(46508);
    }

    private PlaybackManager.PlaybackListener playerListener = new PlaybackManager.PlaybackListenerAdapter() {
        @Override
        public void onStateChanged(int playbackState, MusicPlayState item) {
            MethodBeat.i(46557);
            applyPlayState(item);
            MethodBeat.o(46557);

        }

        @Override
        public void onTrackChanged(@Nullable MusicPlayState item) {
            MethodBeat.i(46558);
            applyPlayState(item);
            MethodBeat.o(46558);

        }

        @Override
        public void onTrackSwitched(MusicPlayState oldItem, MusicPlayState newItem) {
            MethodBeat.i(46559);
            stopAnimation();
            MethodBeat.o(46559);
        }

        @Override
        public void onError(int errorCode, String extra, @Nullable MusicPlayState item) {
            MethodBeat.i(46560);
            super.onError(errorCode, extra, item);
            stopAnimation();
            MethodBeat.o(46560);
        }
    };

    private void applyPlayState(MusicPlayState playState) {
        MethodBeat.i(46509);
        // Events for other tracks are ignored; only the track whose parameter code matches this
        // request's pick code drives the spin.
        if (playState == null || playParams == null) {
            MethodBeat.o(46509);
            return;
        }
        if (!playState.getParameterCode().equals(playParams.getPickCode())) {
            MethodBeat.o(46509);
            return;
        }
        switch (playState.getState()) {
            case 6:
                stopAnimation();
                break;
            case 3:
                startAnimation();
                break;
            // State 4 and unknown states spin only on Wi-Fi, otherwise the cover is stopped.
            case 4:
                if (NetworkChecker.isWifiConnected(getContext())) {
                    startAnimation();
                } else {
                    stopAnimation();
                }
                break;
            case 1:
                stopAnimation();
                break;
            // State 2 cancels rather than ends the animation.
            case 2:
                cancelAnimation();
                break;
            default:
                if (NetworkChecker.isWifiConnected(getContext())) {
                    startAnimation();
                } else {
                    stopAnimation();
                }
                break;
        }
        MethodBeat.o(46509);
    }

    public void startAnimation() {
        MethodBeat.i(46510);
        if (rotationAnimator != null && !rotationAnimator.isRunning()) {
            // Restarts from the current angle, e.g. stopped at 90 goes 90 to 450, so the cover
            // resumes without jumping back to 0.
            float startValue = (float) rotationAnimator.getAnimatedValue();
            rotationAnimator.setFloatValues(startValue, 360 + startValue);
            rotationAnimator.start();
        }
        MethodBeat.o(46510);
    }

    public void stopAnimation() {
        MethodBeat.i(46511);
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.end();
        }
        MethodBeat.o(46511);
    }

    public void cancelAnimation() {
        MethodBeat.i(46512);
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        MethodBeat.o(46512);
    }

    /**
     * Any SyncEvent stops the spin whatever its content.
     */
    public void onEventMainThread(SyncEvent syncEvent) {
        MethodBeat.i(46513);
        stopAnimation();
        MethodBeat.o(46513);
    }

}
