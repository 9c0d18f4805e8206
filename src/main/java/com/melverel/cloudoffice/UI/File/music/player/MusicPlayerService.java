package com.melverel.cloudoffice.UI.File.music.player;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.ResultEvent;
import com.melverel.cloudoffice.UI.File.music.events.PositionEvent;
import com.melverel.cloudoffice.UI.File.music.events.RefreshEvent;
import com.melverel.cloudoffice.UI.File.music.events.SyncEvent;
import com.melverel.cloudoffice.UI.File.music.network.MusicLogger;
import com.melverel.cloudoffice.UI.File.music.network.NetworkTipHelper;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.request.contract.MusicContract;
import com.melverel.cloudoffice.UI.File.music.request.presenter.MusicDataSource;
import com.melverel.cloudoffice.UI.File.music.request.presenter.MusicListPresenter;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;

/**
 * Background player service: it turns start-command intents and event-bus events into player calls
 * and relays player callbacks to PlaybackManager.
 */
public class MusicPlayerService extends Service implements MusicPlayerController.PlayerListener {

    private MusicPlayerController mPlayer;

    /**
     * Results of music loading requests. Code 60030 goes out as a ResultEvent without a toast;
     * other codes show a toast, and 990020 also pauses playback.
     */
    public MusicContract.CallbackAdapter mPlayerCallback = new MusicContract.CallbackAdapter() {
        @Override
        public void onError(int code, String message) {
            MethodBeat.i(46696);
            if (code == 60030) {
                ResultEvent.post(code, message, true);
            } else {
                ToastUtils.showWithType(getApplicationContext(), message, 2);
                if (code == 990020) {
                    mPlayer.pause();
                    PositionEvent.post();
                } else if (code == 90009) {
                    PositionEvent.postPosition(code);
                }
            }
            MethodBeat.o(46696);
        }

        @Override
        public void setPresenter(MusicContract.MusicLoader data) {
            MethodBeat.i(46698);
            mCurrentMusic = data;
            MethodBeat.o(46698);
        }

        @Override
        public void onSuccess(AudioInfo info) {
            MethodBeat.i(46697);
            // mCurrentItem is set only while a URL is pending and is cleared after preparing, so a
            // late or repeated reply does not prepare again.
            if (mCurrentItem != null) {
                PlaybackManager.getInstance().setPlaylist(info);
                mCurrentItem.setPlayUrl(info.getUrl());
                prepareItem(mCurrentItem);
                mCurrentItem = null;
            }
            MethodBeat.o(46697);
        }
    };
    private MusicPlayState mCurrentItem;
    private boolean mPausedByUser;
    private Handler mHandler;
    private MusicNotificationHelper mStatusHelper;
    private MusicContract.MusicLoader mCurrentMusic;
    private int mCommand;

    public MusicPlayerService() {
        MethodBeat.i(46607);
        MethodBeat.o(46607);
    }

    @Override
    public void onCreate() {
        MethodBeat.i(46608);
        super.onCreate();
        // Registered here and unregistered in onDestroy(), so the onEventMainThread handlers work
        // only while the service exists.
        EventBusUtil.register(this);
        mStatusHelper = new MusicNotificationHelper(this, this);
        mHandler = new ServiceHandler(this);
        mPlayer = new MusicPlayer(this);
        mPlayer.setPlayMode(0);
        mPlayer.addListener(this);
        // Attaching makes PlaybackManager route to this player; onDestroy() detaches it.
        PlaybackManager.attachPlayback(mPlayer);

        // The presenter is not stored; it gets mPlayerCallback, which is how mCurrentMusic is
        // filled through onSuccess(MusicLoader).
        new MusicListPresenter(mPlayerCallback, new MusicDataSource(this));
        MethodBeat.o(46608);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(46609);
        if (intent != null) {
            // releasePlayer() may have nulled mPlayer (onTaskRemoved) while the service lives on;
            // rebuild it with the same setup as onCreate().
            if (mPlayer == null) {
                mPlayer = new MusicPlayer(this);
                mPlayer.setPlayMode(0);
                mPlayer.addListener(this);
                PlaybackManager.detachPlayback();
                PlaybackManager.attachPlayback(mPlayer);
            }
            mCommand = intent.getIntExtra("music_player_cmd", 0);
            handleCommand(mCommand, intent);
        }

        MethodBeat.o(46609);
        // START_STICKY has the system restart the service with a null intent, which the check
        // above ignores.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        MethodBeat.i(46610);
        releasePlayer();
        super.onTaskRemoved(rootIntent);
        MethodBeat.o(46610);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(46611);
        releasePlayer();
        super.onDestroy();
        EventBusUtil.unregister(this);
        // mCurrentMusic is set only by the presenter callback; if that never ran, this line
        // throws.
        mCurrentMusic.destroy();
        PlaybackManager.getInstance().dispatchStateChanged(6, null);
        PlaybackManager.detachPlayback();
        MethodBeat.o(46611);
    }

    private void releasePlayer() {
        MethodBeat.i(46612);
        // Drops foreground status and removes the notification before the player is released.
        stopForeground(true);
        if (mPlayer != null) {
            mPlayer.setPlayItem(null);
            mPlayer.release();
            mPlayer = null;
        }

        if (mStatusHelper != null) {
            mStatusHelper.cancelNotification();
            mStatusHelper = null;
        }
        MethodBeat.o(46612);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean stopService(Intent name) {
        MethodBeat.i(46613);
        boolean flag = super.stopService(name);
        MethodBeat.o(46613);
        return flag;
    }

    private void handleCommand(int cmd, Intent intent) {
        MethodBeat.i(46614);
        switch (cmd) {

            case 1:
                boolean resume = intent.getBooleanExtra("consider_current_playing", false);
                MusicRequest musicRequest = intent.getParcelableExtra("music_play_url_parameters");
                playWithResume(resume, musicRequest);
                break;
            case 2:
                pausePlayback();
                break;
            case 3:
                requestPlay(true);
                break;


            case 9:
                stopPlayback();
                break;
            case 5:
                long position = intent.getLongExtra("music_seek_to_position", -1);
                // -1 is the default when the extra is missing; negative positions are ignored.
                if (position >= 0) {
                    mPlayer.seekTo(position);
                }
                break;
        }
        MethodBeat.o(46614);
    }

    private void pausePlayback() {
        MethodBeat.i(46615);
        if (null != mPlayer) {
            mPlayer.pause();
            mPausedByUser = true;
        }
        MethodBeat.o(46615);
    }

    private void playWithResume(boolean resume, final MusicRequest parameters) {
        MethodBeat.i(46616);
        if (resume) {

            // Resume keeps the loaded item: state 2 restarts the player, states 3 and 4 are left
            // alone, and any other state reloads from the saved position and duration.
            MusicPlayState state = mPlayer.getCurrentItem();
            if (state != null) {
                if (parameters != null) {
                    final int playerState = mPlayer.getState();
                    switch (playerState) {
                        case 2:
                            mPlayer.play();
                            break;
                        case 3:
                        case 4:
                            break;
                        default:

                            playFrom(parameters, state.getCurrentPosition(), state.getDuration());
                            break;
                    }
                }
            } else {

                playRequest(parameters);
            }
        } else {

            playRequest(parameters);
        }
        MethodBeat.o(46616);
    }


    private void playRequest(final MusicRequest parameters) {
        MethodBeat.i(46617);
        playFrom(parameters, 0, 0);
        MethodBeat.o(46617);
    }


    private void playFrom(final MusicRequest parameters, long position, long duration) {
        MethodBeat.i(46618);
        if (null == parameters) {

            MethodBeat.o(46618);
            return;
        }
        MusicPlayState item = createItem(parameters, position, duration);
        playItem(item);
        MethodBeat.o(46618);
    }

    private void playItem(final MusicPlayState item) {
        MethodBeat.i(46619);
        if (item == null) {

            MethodBeat.o(46619);
            return;
        }
        MusicPlayState old = mPlayer.getCurrentItem();
        mCurrentItem = item;
        // The old item is read before release, so dispatchTrackChanged still gets the previous
        // track.
        if (mPlayer.getCurrentItem() != null || mPlayer.isPlaying()) {
            mPlayer.release();
        }
        mPlayer.setPlayItem(mCurrentItem);


        PlaybackManager.getInstance().dispatchTrackChanged(old, mCurrentItem);
        // An item without a URL is only scheduled; prepareItem() runs later from
        // onSuccess(AudioInfo) once the URL arrives.
        if (item.hasPlayUrl()) {
            prepareItem(item);
        } else {
            scheduleProgressUpdate();
        }
        updateNotification(mCurrentItem);
        MethodBeat.o(46619);
    }


    private void onNetworkChanged(boolean resume) {
        MethodBeat.i(46620);
        if (mPlayer != null) {
            if (mPlayer.getCurrentItem() != null) {
                MusicLogger.logInfo("start:网络发生变化，是否连上：" + NetworkChecker.isConnected(this) + (NetworkChecker.isConnected(this) ? " ，网络：" + (NetworkChecker.isWifi() ? "WIFI" : "移动网络") : "") + " 播放状态：" + MusicPlayer.getStateName(mPlayer.getState()));
                if (NetworkChecker.isConnected(MusicPlayerService.this)) {
                    int state = mPlayer.getState();
                    // With the network up, state 3 is paused when resume is true, or when not on
                    // Wi-Fi without keep-alive; state 2 calls play() and clears the user-pause
                    // flag.
                    if (state == 3) {
                        if (resume) {

                            pausePlayback();
                        } else if (!PlaybackManager.getInstance().getKeepAlive() && !NetworkChecker.isWifi()) {
                            resumePlayback();
                        }
                    } else if (state == 2) {

                        mPlayer.play();
                        mPausedByUser = false;
                    }
                } else {
                    ToastUtils.showDefaultError(MusicPlayerService.this);
                }
                MusicLogger.logInfo("end:网络发生变化，是否连上：" + NetworkChecker.isConnected(this) + (NetworkChecker.isConnected(this) ? " ，网络：" + (NetworkChecker.isWifi() ? "WIFI" : "移动网络") : "") + " 播放状态：" + MusicPlayer.getStateName(mPlayer.getState()));
            }
        }
        MethodBeat.o(46620);
    }


    /**
     * This calls pause() like pausePlayback(), but it clears mPausedByUser, so a later FlagEvent
     * can start playback again.
     */
    private void resumePlayback() {
        MethodBeat.i(46621);
        if (mPlayer != null) {
            mPlayer.pause();
            mPausedByUser = false;
        }
        MethodBeat.o(46621);
    }

    private void prepareItem(MusicPlayState item) {
        MethodBeat.i(46622);
        if (!canPlay(item)) {
            MethodBeat.o(46622);
            return;
        }

        // The player loads a copy, so changes the player makes do not reach the caller's item.
        final MusicPlayState copy = new MusicPlayState(item);


        mPlayer.load(copy);
        // Only a positive saved position is worth a seek; 0 starts from the beginning.
        if (copy.getCurrentPosition() > 0) {
            mPlayer.seekTo(copy.getCurrentPosition());
        }
        MethodBeat.o(46622);
    }

    private boolean canPlay(MusicPlayState item) {
        MethodBeat.i(46623);
        // Local URLs skip the network checks. When offline, the player skips to the next item and
        // reports -999. A mobile network without keep-alive refuses quietly.
        if (item == null || TextUtils.isEmpty(item.getPlayUrl())) {
            MethodBeat.o(46623);
            return false;
        }
        if (!item.isLocalPlayUrl()) {
            boolean connected = NetworkChecker.isConnected(this);
            if (!connected) {
                mPlayer.next();
                PlaybackManager.getInstance().dispatchError(-999, getString(R.string.bt_), item);
                MethodBeat.o(46623);
                return false;
            }
            if (!NetworkChecker.isWifi(this) && !PlaybackManager.getInstance().getKeepAlive()) {
                MethodBeat.o(46623);
                return false;
            }
        }
        MethodBeat.o(46623);
        return true;
    }

    private void scheduleProgressUpdate() {
        MethodBeat.i(46624);
        // Clears any pending tick so only one progress update, 500 ms out, is queued at a time.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mHandler.sendEmptyMessageDelayed(1, 500L);
        MethodBeat.o(46624);
    }

    private void onProgressTick() {
        MethodBeat.i(46625);
        saveCurrentState();
        MethodBeat.o(46625);
    }

    private void saveCurrentState() {
        MethodBeat.i(46626);
        if (mCurrentItem == null) {

            MethodBeat.o(46626);
            return;
        }

        MusicRequest item = mCurrentItem.getParameters();
        mCurrentMusic.loadMusic(item);
        MethodBeat.o(46626);

    }

    private MusicPlayState createItem(final MusicRequest parameters, long position, long duration) {
        MethodBeat.i(46627);
        MusicPlayState item = new MusicPlayState(parameters, position, duration);
        MethodBeat.o(46627);
        return item;
    }

    private void stopPlayback() {
        MethodBeat.i(46628);
        if (mPlayer != null) {
            // previous() is called on the player before the sync event and stopSelf().
            mPlayer.previous();
        }
        SyncEvent.post();
        stopSelf();
        MethodBeat.o(46628);
    }

    @Override
    public void onStateChanged(int state, MusicPlayState item) {
        MethodBeat.i(46629);
        // State 5 stops the whole service; state 6 skips the notification but is still sent to
        // PlaybackManager.
        if (state == 5) {
            stopPlayback();
            MethodBeat.o(46629);
            return;
        }
        if (state != 6) {
            updateNotification(item);
        }
        PlaybackManager.getInstance().dispatchStateChanged(state, item);
        MethodBeat.o(46629);
    }

    public void onEventMainThread(RefreshEvent event) {
        MethodBeat.i(46630);
        if (event != null) {
            stopPlayback();
        }
        MethodBeat.o(46630);
    }

    private void updateNotification(MusicPlayState item) {
        MethodBeat.i(46631);
        if (null == mStatusHelper) {
            mStatusHelper = new MusicNotificationHelper(this, this);
        }
        if (null != item) {
            mStatusHelper.showNotification(item);
        }
        MethodBeat.o(46631);
    }

    @Override
    public void onProgress(long position, long duration, MusicPlayState item) {
        MethodBeat.i(46632);
        MusicLogger.logWarning("MusicService onPlaybackProgressChanged progress:" + position + " totla " + duration);

        PlaybackManager.getInstance().dispatchProgress(position, duration, item);
        MethodBeat.o(46632);
    }

    @Override
    public void onPlayModeChanged(int play, MusicPlayState item) {
        MethodBeat.i(46633);
        PlaybackManager.getInstance().dispatchBufferingUpdate(play, item);
        MethodBeat.o(46633);
    }

    @Override
    public void onError(int error, String msg, MusicPlayState item) {
        MethodBeat.i(46634);
        String s = msg;
        // Error -999 gets the same localized text that canPlay() uses.
        if (error == -999) {
            s = getString(R.string.bt_);
        }
        PlaybackManager.getInstance().dispatchError(error, s, item);
        MethodBeat.o(46634);
    }

    private void handleMessage(Message message) {
        MethodBeat.i(46635);
        switch (message.what) {
            case 1:
                onProgressTick();
                break;
        }
        MethodBeat.o(46635);
    }

    /**
     * Handler holds the service weakly, so a queued message does not keep a destroyed service
     * alive.
     */
    private static class ServiceHandler extends WeakHandler<MusicPlayerService> {

        ServiceHandler(MusicPlayerService service) {
            super(service);
        }

        @Override
        public void handleRef(Message msg, MusicPlayerService musicService) {
            MethodBeat.i(46690);
            musicService.handleMessage(msg);
            MethodBeat.o(46690);
        }
    }

    private void onPlaybackRequested(boolean isStartPlayback) {
        MethodBeat.i(46636);
        if (mPlayer == null) {

            MethodBeat.o(46636);
            return;
        }
        MusicPlayState state = mPlayer.getCurrentItem();
        if (state == null) {

            MethodBeat.o(46636);
            return;
        }


        if (!isStartPlayback) {
            mPlayer.pause();
            MethodBeat.o(46636);
            return;
        }
        // A pause done by the user wins over start requests from FlagEvent until playback is
        // started again.
        if (mPausedByUser) {

            MethodBeat.o(46636);
            return;
        }
        requestPlay(false);
        MethodBeat.o(46636);
    }

    private void requestPlay(final boolean resume) {
        MethodBeat.i(46637);
        // On a connected mobile network without keep-alive, the user is asked first and playback
        // pauses until they confirm. Confirming turns on keep-alive for later checks.
        if (NetworkChecker.isConnected(this) && !NetworkChecker.isWifi(this)) {
            if (!PlaybackManager.getInstance().getKeepAlive()) {
                final NetworkTipHelper helper = new NetworkTipHelper(this);
                helper.setTipType(1);
                helper.setListener(new NetworkTipHelper.NetworkTipListener() {
                    @Override
                    public void onConfirm(int networkType) {
                        MethodBeat.i(46688);
                        PlaybackManager.getInstance().setKeepAlive(true);
                        performPlay(resume);
                        MethodBeat.o(46688);
                    }

                    @Override
                    public void onCancel(int networkType) {
                        MethodBeat.i(46689);
                        PlaybackManager.getInstance().setKeepAlive(false);
                        MethodBeat.o(46689);
                    }
                });
                helper.showTip();
                if (mPlayer != null) {
                    mPlayer.pause();
                }
            } else {
                performPlay(resume);
            }
        } else {
            performPlay(resume);
        }
        MethodBeat.o(46637);
    }

    private void performPlay(boolean resume) {
        MethodBeat.i(46638);
        onNetworkChanged(resume);
        MethodBeat.o(46638);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(46639);
        if (event != null) {
            onPlaybackRequested(event.getFlag());
        }
        MethodBeat.o(46639);
    }
}
