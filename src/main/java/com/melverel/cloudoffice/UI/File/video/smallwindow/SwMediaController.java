package com.melverel.cloudoffice.UI.File.video.smallwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.player.IMediaPlayer;

/**
 * Bottom control bar for the small window: message 1 hides the bar, message 2 refreshes progress.
 * Horizontal swipes seek. Note that hidden is true while the bar is on screen: show returns early
 * when hidden is false, and createSlideAnimator's show animation sets hidden true.
 */
public class SwMediaController extends FrameLayout {
    private Animator hideAnimator;
    private Handler handler;
    private boolean hidden;
    private boolean needsInitialOffset;
    private ImageView pauseButton;
    private IMediaPlayer player;
    private ProgressBar progressBar;
    private Animator showAnimator;
    private TextView titleView;
    private int touchSlop;
    private long duration;
    private boolean fastScrollEnabled;
    private long seekPosition;
    private SwMediaCallback callback;
    private float touchStartY;
    private float touchStartX;
    private boolean paused;
    private boolean dragged;
    private View.OnClickListener clickListener;

    public interface SwMediaCallback {
        void onControlsToggled();

        void onSeekFinished();

        void onSeekProgress(long position, long duration);
    }

    private static class SwMessageHandler extends WeakHandler {
        @Override
        public void handleRef(Message message, Object owner) {
            MethodBeat.i(46793);
            dispatchMessage(message, (SwMediaController) owner);
            MethodBeat.o(46793);
        }

        public SwMessageHandler(SwMediaController swMediaController) {
            super(swMediaController);
        }

        public void dispatchMessage(Message message, SwMediaController swMediaController) {
            MethodBeat.i(46792);
            swMediaController.handleMessage(message);
            MethodBeat.o(46792);
        }
    }

    /**
     * This constructor never calls initView, so the views and the handler stay null and most
     * methods throw if it is used.
     */
    public SwMediaController(Context context) {
        super(context);
        MethodBeat.i(46809);
        this.needsInitialOffset = true;
        this.paused = false;
        this.hidden = false;
        this.fastScrollEnabled = true;
        this.clickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                MethodBeat.i(46831);
                SwMediaController.this.togglePlayPause();
                SwMediaController.this.refreshProgress();
                SwMediaController.this.handler.removeMessages(1);
                SwMediaController.this.handler.sendEmptyMessageDelayed(1, 3000L);
                // Read after togglePlayPause so paused reflects the new state.
                SwMediaController.this.paused = !SwMediaController.this.player.isPlaying();
                if (SwMediaController.this.callback != null) {
                    SwMediaController.this.callback.onControlsToggled();
                }
                MethodBeat.o(46831);
            }
        };
        MethodBeat.o(46809);
    }

    public SwMediaController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        MethodBeat.i(46810);
        this.needsInitialOffset = true;
        this.paused = false;
        this.hidden = false;
        this.fastScrollEnabled = true;
        this.clickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                MethodBeat.i(46831);
                SwMediaController.this.togglePlayPause();
                SwMediaController.this.refreshProgress();
                SwMediaController.this.handler.removeMessages(1);
                SwMediaController.this.handler.sendEmptyMessageDelayed(1, 3000L);
                SwMediaController.this.paused = !SwMediaController.this.player.isPlaying();
                if (SwMediaController.this.callback != null) {
                    SwMediaController.this.callback.onControlsToggled();
                }
                MethodBeat.o(46831);
            }
        };
        initView(context);
        MethodBeat.o(46810);
    }

    private void initView(Context context) {
        MethodBeat.i(46811);
        LayoutInflater.from(context).inflate(R.layout.afq, this, true);
        this.pauseButton = (ImageView) findViewById(R.id.video_pause_button);
        this.progressBar = (ProgressBar) findViewById(R.id.video_progress);
        this.titleView = (TextView) findViewById(R.id.video_title);
        this.pauseButton.setOnClickListener(this.clickListener);
        this.progressBar.setMax(1000);
        this.progressBar.setProgress(0);
        this.handler = new SwMessageHandler(this);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        MethodBeat.o(46811);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        long currentPosition;
        MethodBeat.i(46812);
        float rawX = motionEvent.getRawX();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchStartX = rawX;
                this.touchStartY = motionEvent.getRawY();
                this.dragged = false;
                if (this.player != null) {
                    this.duration = this.player.getDuration();
                    currentPosition = this.player.getCurrentPosition();
                } else {
                    // -1 marks that no seek can happen; the move branch requires duration above 0
                    // and a non-negative position.
                    this.duration = -1L;
                    currentPosition = -1;
                }
                this.seekPosition = currentPosition;
                Logger.debug("SwMediaController", "current position:" + this.seekPosition + " duration:" + this.duration);
                MethodBeat.o(46812);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!this.handler.hasMessages(1)) {
                    this.handler.sendEmptyMessageDelayed(1, 3000L);
                }
                if (this.fastScrollEnabled) {
                    // A drag pauses playback, so on release the player is seeked and restarted; if
                    // it was paused before the drag it resumes as well.
                    if (this.dragged && this.player != null && !this.player.isPlaying()) {
                        this.player.seekTo(this.seekPosition);
                        this.player.start();
                    }
                    if (this.callback != null) {
                        this.callback.onSeekFinished();
                    }
                }
                // Reset so a later move without a fresh down event does not seek.
                this.seekPosition = -1L;
                this.duration = -1L;
                this.dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.duration > 0 && this.seekPosition >= 0) {
                    float rawY = motionEvent.getRawY();
                    float f2 = rawX - this.touchStartX;
                    float f3 = rawY - this.touchStartY;
                    float abs = Math.abs(f2);
                    // Only mostly horizontal moves past the touch slop count, so vertical drags
                    // and small jitter never seek.
                    if (abs > Math.abs(f3) && abs >= this.touchSlop) {
                        if (this.handler.hasMessages(1)) {
                            this.handler.removeMessages(1);
                        }
                        this.dragged = true;
                        // A swipe across the full width moves a fifth of the duration
                        this.seekPosition += (long) (f2 * 200.0f / getWidth() / 1000.0f * this.duration);
                        if (this.seekPosition > this.duration) {
                            this.seekPosition = this.duration;
                        }
                        if (this.seekPosition < 0) {
                            this.seekPosition = 0L;
                        }
                        if (this.fastScrollEnabled) {
                            if (this.player != null && this.player.isPlaying()) {
                                this.player.pause();
                            }
                            updateProgressBar(this.seekPosition, this.duration);
                            if (this.callback != null) {
                                this.callback.onSeekProgress(this.seekPosition, this.duration);
                            }
                        }
                        // The start point moves to each event, so every step is measured from the
                        // previous one, not from the first touch.
                        this.touchStartX = rawX;
                        this.touchStartY = rawY;
                        break;
                    }
                }
                break;
        }
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        MethodBeat.o(46812);
        return onTouchEvent;
    }

    @Override // android.view.View
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        MethodBeat.i(46813);
        super.onSizeChanged(i, i2, i3, i4);
        // Set once, on the first non-zero height, so the bar starts pushed down by its own height,
        // off screen below.
        if (i2 > 0 && this.needsInitialOffset) {
            this.needsInitialOffset = false;
            setTranslationY(i2);
        }
        MethodBeat.o(46813);
    }

    @Override // android.view.View
    public void setEnabled(boolean z) {
        MethodBeat.i(46814);
        if (this.pauseButton != null) {
            this.pauseButton.setEnabled(z);
        }
        super.setEnabled(z);
        MethodBeat.o(46814);
    }

    public void setFastScrollEnable(boolean z) {
        this.fastScrollEnabled = z;
    }

    public void setMediaPlayer(IMediaPlayer mediaPlayerControl) {
        MethodBeat.i(46815);
        this.player = mediaPlayerControl;
        updatePauseButton();
        MethodBeat.o(46815);
    }

    public void setCallback(SwMediaCallback swMediaCallback) {
        this.callback = swMediaCallback;
    }

    public void setTitle(String str) {
        MethodBeat.i(46816);
        this.titleView.setText(str);
        MethodBeat.o(46816);
    }

    public void refreshProgress() {
        MethodBeat.i(46817);
        updatePauseButton();
        this.handler.sendEmptyMessage(2);
        MethodBeat.o(46817);
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void pause() {
        MethodBeat.i(46818);
        this.paused = true;
        updatePauseButton();
        MethodBeat.o(46818);
    }

    public void toggleVisibility() {
        MethodBeat.i(46819);
        // Running animations are ended first so their end listeners update hidden before it is
        // read.
        if (this.showAnimator != null && this.showAnimator.isRunning()) {
            this.showAnimator.end();
        }
        if (this.hideAnimator != null && this.hideAnimator.isRunning()) {
            this.hideAnimator.end();
        }
        if (this.hidden) {
            hide();
        } else {
            show();
        }
        MethodBeat.o(46819);
    }

    public void show() {
        MethodBeat.i(46820);
        if (this.hidden) {
            MethodBeat.o(46820);
            return;
        }
        this.handler.removeMessages(1);
        if (this.showAnimator == null) {
            this.showAnimator = createSlideAnimator(true);
        }
        this.showAnimator.start();
        this.handler.sendEmptyMessageDelayed(1, 3000L);
        refreshProgress();
        MethodBeat.o(46820);
    }

    public void hide() {
        MethodBeat.i(46821);
        if (!this.hidden) {
            MethodBeat.o(46821);
            return;
        }
        this.handler.removeMessages(1);
        if (this.hideAnimator == null) {
            this.hideAnimator = createSlideAnimator(false);
        }
        this.hideAnimator.start();
        MethodBeat.o(46821);
    }

    private void updatePauseButton() {
        MethodBeat.i(46822);
        if (this.player == null || this.pauseButton == null) {
            MethodBeat.o(46822);
            return;
        }
        if (this.player.isPlaying()) {
            this.pauseButton.setImageResource(R.drawable.g7);
        } else {
            this.pauseButton.setImageResource(R.drawable.g8);
        }
        MethodBeat.o(46822);
    }

    private void togglePlayPause() {
        MethodBeat.i(46823);
        if (this.player.isPlaying()) {
            this.player.pause();
        } else {
            this.player.start();
        }
        updatePauseButton();
        MethodBeat.o(46823);
    }

    private ObjectAnimator createSlideAnimator(final boolean z) {
        MethodBeat.i(46824);
        // Uses the height at the time the animator is first built; the animator is cached, so
        // later size changes are not reflected.
        float height = getHeight();
        float f2 = z ? height : 0.0f;
        if (z) {
            height = 0.0f;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "translationY", f2, height);
        ofFloat.setDuration(200L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                MethodBeat.i(46795);
                // hidden changes only when the slide ends; during the 200 ms the old value still
                // applies.
                SwMediaController.this.hidden = z;
                if (z) {
                    SwMediaController.this.handler.removeMessages(2);
                    SwMediaController.this.handler.sendEmptyMessage(2);
                }
                MethodBeat.o(46795);
            }
        });
        MethodBeat.o(46824);
        return ofFloat;
    }

    private void updateProgress() {
        MethodBeat.i(46825);
        if (this.player == null) {
            MethodBeat.o(46825);
        } else {
            updateProgressBar(this.player.getCurrentPosition(), this.player.getDuration());
            MethodBeat.o(46825);
        }
    }

    private void updateProgressBar(long j, long j2) {
        MethodBeat.i(46826);
        if (this.progressBar != null && j2 > 0) {
            // Scales to the 0 to 1000 range set in initView, e.g. 30000 of 120000 ms gives 250;
            // zero or unknown durations are skipped.
            this.progressBar.setProgress((int) ((1000 * j) / j2));
        }
        MethodBeat.o(46826);
    }

    private void handleMessage(Message message) {
        MethodBeat.i(46827);
        switch (message.what) {
            case 1:
                hide();
                break;
            case 2:
                updateProgress();
                // While the bar is on screen the progress message reposts itself with no delay,
                // polling on every pass through the looper until the bar is hidden.
                if (this.hidden) {
                    this.handler.sendEmptyMessage(2);
                    break;
                }
                break;
        }
        MethodBeat.o(46827);
    }
}
