package com.melverel.cloudoffice.UI.File.video.smallwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.player.IMediaPlayer;

import java.util.Map;

/**
 * Shows subtitles keyed by whole seconds of playback, polling the player every 500 ms while
 * updates run; hidden until there is something to show.
 */
public class SrtTextView extends TextView {
    IMediaPlayer mediaPlayer;
    private Map<Integer, String> subtitles;
    private Handler handler;

    private static class SubtitleHandler extends WeakHandler {
        @Override
        public void handleRef(Message message, Object owner) {
            MethodBeat.i(46801);
            handleSubtitleMessage(message, (SrtTextView) owner);
            MethodBeat.o(46801);
        }

        public SubtitleHandler(SrtTextView srtTextView) {
            super(srtTextView);
        }

        public void handleSubtitleMessage(Message message, SrtTextView srtTextView) {
            MethodBeat.i(46800);
            srtTextView.handleTick(message);
            MethodBeat.o(46800);
        }
    }

    public SrtTextView(Context context) {
        this(context, null);
    }

    public SrtTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        MethodBeat.i(46802);
        this.handler = new SubtitleHandler(this);
        setVisibility(View.GONE);
        MethodBeat.o(46802);
    }

    public void setMediaPlayer(IMediaPlayer mediaPlayerControl) {
        this.mediaPlayer = mediaPlayerControl;
    }

    public void setSrts(Map<Integer, String> map) {
        this.subtitles = map;
    }

    public void startUpdates() {
        MethodBeat.i(46803);
        // The check keeps at most one tick pending, so repeated calls never speed up polling.
        if (!this.handler.hasMessages(1)) {
            this.handler.sendEmptyMessageDelayed(1, 500L);
        }
        MethodBeat.o(46803);
    }

    public void stopUpdates() {
        MethodBeat.i(46804);
        if (this.handler.hasMessages(1)) {
            this.handler.removeMessages(1);
        }
        MethodBeat.o(46804);
    }

    /**
     * Clears the map passed to setSrts in place, so the caller's map is emptied too.
     */
    public void release() {
        MethodBeat.i(46805);
        stopUpdates();
        if (this.subtitles != null) {
            this.subtitles.clear();
            this.subtitles = null;
        }
        MethodBeat.o(46805);
    }

    private void handleTick(Message message) {
        MethodBeat.i(46806);
        if (message.what == 1) {
            updateSubtitle();
            // Each tick schedules the next one, so polling continues until stopUpdates or release.
            startUpdates();
        }
        MethodBeat.o(46806);
    }

    private void updateSubtitle() {
        MethodBeat.i(46807);
        if (this.mediaPlayer != null && this.subtitles != null && this.subtitles.size() > 0) {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            // Positions are in milliseconds and truncated to seconds, e.g. 12750 ms looks up key
            // 12; a second with no entry leaves the previous text on screen.
            int currentPosition = (int) (this.mediaPlayer.getCurrentPosition() / 1000);
            if (this.subtitles.containsKey(Integer.valueOf(currentPosition))) {
                setText(Html.fromHtml(this.subtitles.get(Integer.valueOf(currentPosition))));
            }
            MethodBeat.o(46807);
            return;
        }
        // Without a player or with no subtitles the view is hidden again.
        setVisibility(View.GONE);
        MethodBeat.o(46807);
    }
}
