package com.melverel.cloudoffice.UI.File.music.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.music.network.NetworkTipHelper;
import com.melverel.cloudoffice.UI.File.music.player.MusicPlayState;
import com.melverel.cloudoffice.UI.File.music.player.PlaybackManager;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;

/**
 * Seek bar, times and play button for one track; it only reacts to playback of the track whose
 * code matches playParams.
 */
public class MusicDetailPlayControlFragment extends MusicBaseFragment {

    @BindView(R.id.music_detail_play_seek_bar)
    SeekBar mPlaySeekBar;
    @BindView(R.id.music_detail_play_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.music_detail_play_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.music_detail_control_play)
    ImageView mPlayIv;

    private MusicRequest playParams;

    public static MusicDetailPlayControlFragment newInstance(MusicRequest request) {
        MethodBeat.i(46528);
        MusicDetailPlayControlFragment fragment = new MusicDetailPlayControlFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("music_play_url_parameters", request);
        fragment.setArguments(bundle);
        MethodBeat.o(46528);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(46529);
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments, the same as in the pager fragment.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                playParams = getArguments().getParcelable("music_play_url_parameters");
            }
        } else {
            playParams = savedInstanceState.getParcelable("music_play_url_parameters");
        }
        MethodBeat.o(46529);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(46530);
        super.onSaveInstanceState(outState);
        outState.putParcelable("music_play_url_parameters", playParams);
        MethodBeat.o(46530);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(46531);
        super.onViewCreated(view, savedInstanceState);
        mPlaySeekBar.setOnSeekBarChangeListener(seekListener);
        MethodBeat.o(46531);
    }

    @Override
    public void onResume() {
        MethodBeat.i(46532);
        super.onResume();
        PlaybackManager.getInstance().addListener(playerListener);
        MethodBeat.o(46532);
    }

    @Override
    public void onPause() {
        MethodBeat.i(46533);
        super.onPause();
        PlaybackManager.getInstance().removeListener(playerListener);
        MethodBeat.o(46533);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(46534);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(46534);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(46535);
        super.onDestroy();
        // Also removed here so a listener added in onResume cannot outlive the fragment.
        PlaybackManager.getInstance().removeListener(playerListener);
        MethodBeat.o(46535);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a6k;
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            MethodBeat.i(46525);
            MusicPlayState playState = getCurrentPlayback();
            // Seeking applies only when the current item is this fragment's track; otherwise
            // dropping the thumb does nothing to playback.
            if (playState != null && playParams != null && playState.getParameterCode().equals(playParams.getPickCode())) {
                PlaybackManager.getInstance().seekTo(seekBar.getProgress());
            }
            MethodBeat.o(46525);
        }
    };

    private PlaybackManager.PlaybackListener playerListener = new PlaybackManager.PlaybackListenerAdapter() {
        @Override
        public void onTrackChanged(@Nullable MusicPlayState item) {
            MethodBeat.i(46515);
            refreshPlayState();
            MethodBeat.o(46515);
        }

        @Override
        public void onStateChanged(int playbackState, MusicPlayState item) {
            MethodBeat.i(46516);
            if (item != null && playParams != null && !item.getParameterCode().equals(playParams.getPickCode())) {
                MethodBeat.o(46516);
                return;
            }
            if (playbackState == 3) {
                showPauseIcon();
            } else if (playbackState == 4) {
                showPlayIcon();
            } else if (playbackState == 6 || playbackState == 1 || playbackState == 2) {
                if (playbackState == 6) {
                    resetProgress();
                }
                showStopIcon();
            }
            MethodBeat.o(46516);
        }

        @Override
        public void onProgress(long position, long duration, MusicPlayState item) {
            MethodBeat.i(46517);
            // Runs first and may seek; when it does, this stale position is not drawn.
            if (isInSkippedSegment(item)) {
                MethodBeat.o(46517);
                return;
            }

            // The seek bar max is reset on each tick so it follows a duration that becomes known
            // later.
            if (item != null && playParams != null && item.getParameterCode().equals(playParams.getPickCode())) {
                Log.i("TAG-MUSIC", "onPlaybackChanged: " + item.getCurrentPositionInt());
                mCurrentTimeTv.setText(formatTime(item.getCurrentPositionText()));
                setTotalTime(item.getDurationText());
                mPlaySeekBar.setMax(item.getDurationInt());
                mPlaySeekBar.setProgress(item.getCurrentPositionInt());
            }
            MethodBeat.o(46517);
        }

        @Override
        public void onTrackSwitched(MusicPlayState oldItem, MusicPlayState newItem) {
            MethodBeat.i(46518);
            if (newItem != null) {
                Log.i("TAG-MUSIC", "onCurrentPlaybackChanged: " + newItem.getCurrentPositionInt());
                mPlaySeekBar.setProgress(newItem.getCurrentPositionInt());
                mCurrentTimeTv.setText(formatTime(newItem.getCurrentPositionText()));
                setTotalTime(newItem.getDurationText());
            } else {
                resetProgress();
            }
            // A track switch always shows the stop icon until a new state arrives.
            showStopIcon();
            MethodBeat.o(46518);
        }


        // Seeks past a silence segment of the current track when the position falls inside one
        private boolean isInSkippedSegment(MusicPlayState item) {
            MethodBeat.i(46519);
            PlaybackManager playbackManager = PlaybackManager.getInstance();
            // Only in play mode 1 with a playlist whose file id matches the item; item must be
            // non-null, as getParameterCode is called on it before any null check.
            if (playbackManager.getPlayMode() == 1 &&
                    playbackManager.getPlaylist() != null &&
                    TextUtils.equals(item.getParameterCode(), playbackManager.getPlaylist().getFileId()) &&
                    playbackManager.getPlaylist().getSilenceSegments().size() > 0) {
                for (AudioInfo.SilenceSegment segment : playbackManager.getPlaylist().getSilenceSegments()) {
                    // Bounds are inclusive, so a position equal to the end still seeks to end plus
                    // one, past the segment.
                    if (item.getCurrentPositionInt() >= segment.getStart() && item.getCurrentPositionInt() <= segment.getEnd()) {
                        PlaybackManager.getInstance().seekTo(segment.getEnd() + 1);
                        MethodBeat.o(46519);
                        return true;
                    }
                }
                MethodBeat.o(46519);
                return false;
            }
            MethodBeat.o(46519);
            return false;
        }

        @Override
        public void onError(int errorCode, String extra, @Nullable MusicPlayState item) {
            MethodBeat.i(46520);
            super.onError(errorCode, extra, item);
            showStopIcon();
            MethodBeat.o(46520);
        }
    };

    void refreshPlayState() {
        MethodBeat.i(46536);
        MusicPlayState playState = getCurrentPlayback();
        if (playState != null && playParams != null && playState.getParameterCode().equals(playParams.getPickCode())) {
            mPlaySeekBar.setMax(playState.getDurationInt());
            mPlaySeekBar.setProgress(playState.getCurrentPositionInt());
            mCurrentTimeTv.setText(formatTime(playState.getCurrentPositionText()));
            setTotalTime(playState.getDurationText());
            applyPlaybackState(playState);
        } else {
            showStopIcon();
            resetProgress();
        }
        MethodBeat.o(46536);
    }

    private MusicPlayState getCurrentPlayback() {
        MethodBeat.i(46537);
        MusicPlayState playState = PlaybackManager.getInstance().getCurrentItem();
        MethodBeat.o(46537);
        return playState;
    }


    private void setTotalTime(String duration) {
        MethodBeat.i(46538);
        // "00:00" means no known duration, so the total label is hidden instead of shown as zero.
        if (duration.equals("00:00")) {
            mTotalTimeTv.setVisibility(View.GONE);
        } else {
            mTotalTimeTv.setVisibility(View.VISIBLE);
            mTotalTimeTv.setText(formatTime(duration));
        }
        MethodBeat.o(46538);
    }

    /**
     * Splits "a:b" where a is the first count and b the second; a at 60 or more rolls into a
     * leading field, e.g. "75:08" gives "01:15:08" and "05:03" stays "05:03".
     */
    private String formatTime(String text) {
        MethodBeat.i(46539);
        String r;
        try {
            String[] times = text.split(":");
            // Strips one leading zero before parsing; parseInt also takes the zero, so this only
            // changes empty or odd input.
            if (times[0].startsWith("0")) {
                times[0] = times[0].replaceFirst("0", "");
            }
            if (times[1].startsWith("0")) {
                times[1] = times[1].replaceFirst("0", "");
            }
            int s1 = Integer.parseInt(times[0]);
            int s2 = Integer.parseInt(times[1]);

            int m = s1 / 60;
            s1 = s1 % 60;

            String ms, hs, ys;
            ys = s2 < 10 ? "0" + s2 : "" + s2;
            ms = s1 < 10 ? "0" + s1 : "" + s1;

            if (m != 0) {
                hs = m < 10 ? "0" + m : "" + m;
                r = hs + ":" + ms + ":" + ys;
            } else {
                r = ms + ":" + ys;
            }
        } catch (Exception e) {
            MethodBeat.o(46539);
            return text;
        }
        MethodBeat.o(46539);
        return r;
    }

    void applyPlaybackState(MusicPlayState playState) {
        MethodBeat.i(46540);
        if (playState == null) {
            MethodBeat.o(46540);
            return;
        }

        // State 4, or state 0 on Wi-Fi, shows the play icon; state 3 shows pause; anything else
        // shows stop.
        if (playState.getState() == 4 ||
                (playState.getState() == 0 &&
                        NetworkChecker.isWifiConnected(getActivity()))) {
            showPlayIcon();
        } else if (playState.getState() == 3) {
            showPauseIcon();

        } else {
            showStopIcon();
        }
        MethodBeat.o(46540);
    }

    private void showPlayIcon() {
        MethodBeat.i(46541);
        mPlayIv.setImageResource(R.drawable.acw);
        MethodBeat.o(46541);
    }

    private void showPauseIcon() {
        MethodBeat.i(46542);
        mPlayIv.setImageResource(R.drawable.acx);
        MethodBeat.o(46542);
    }

    private void showStopIcon() {
        MethodBeat.i(46543);
        mPlayIv.setImageResource(R.drawable.acy);
        MethodBeat.o(46543);
    }

    @OnClick(R.id.music_detail_control_play)
    void onPlayClick() {
        MethodBeat.i(46544);
        // On a non-Wi-Fi connection the tip screen is shown first unless keep-alive was already
        // granted; with no network, or on Wi-Fi, playback toggles at once.
        if (NetworkChecker.isNetworkConnected(getActivity()) && !NetworkChecker.isWifiConnected(getActivity())) {
            if (!PlaybackManager.getInstance().getKeepAlive()) {
                NetworkTipHelper helper = new NetworkTipHelper(getActivity());
                helper.setTipType(1);
                helper.setListener(new NetworkTipHelper.NetworkTipListener() {
                    @Override
                    public void onConfirm(int tipType) {
                        MethodBeat.i(46523);
                        // Confirming stores keep-alive, so later taps skip the tip screen.
                        PlaybackManager.getInstance().setKeepAlive(true);
                        togglePlayback();
                        MethodBeat.o(46523);
                    }

                    @Override
                    public void onCancel(int tipType) {
                        MethodBeat.i(46524);
                        PlaybackManager.getInstance().setKeepAlive(false);
                        MethodBeat.o(46524);
                    }
                });
                helper.showTip();
            } else {
                togglePlayback();
            }
        } else {
            togglePlayback();
        }
        MethodBeat.o(46544);
    }

    private void togglePlayback() {
        MethodBeat.i(46545);
        MusicPlayState playState = getCurrentPlayback();
        if (playState != null && playParams != null) {
            // Pauses only when the playing track is this fragment's track.
            if (playState.getState() == 3 && playState.getParameterCode().equals(playParams.getPickCode())) {
                PlaybackManager.getInstance().pause();
            } else {
                // The first argument is true only when the current item is this fragment's track;
                // with no current item it is always false.
                PlaybackManager.getInstance().startPlayback(
                        playState.getParameterCode().equals(playParams.getPickCode()), playParams);
            }
        } else if (playParams != null) {
            PlaybackManager.getInstance().startPlayback(false, playParams);
        }
        MethodBeat.o(46545);
    }

    private void resetProgress() {
        MethodBeat.i(46546);
        // Uses the same formatter as live updates so the zero time reads like the running time.
        mCurrentTimeTv.setText(formatTime(MusicPlayState.formatTime(0L)));
        mTotalTimeTv.setVisibility(View.GONE);
        mPlaySeekBar.setProgress(0);
        MethodBeat.o(46546);
    }
}
