/*
 * Shows the recording level through VoiceLineView. Once a TouchListener is set, it turns a press
 * on the view into record events: a press starts recording, a release ends it and a cancelled
 * gesture drops it. Each of these is followed by onRecordingChanged with the matching state.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

/**
 * The wave of the voice recorder: bars following the recording level (0-100).
 */
public class RecorderWaveView extends VoiceLineView {

    /** The press on the record button: down starts recording, up ends it, cancel drops it. */
    public interface TouchListener {
        void onTouchDown();

        void onTouchUp();

        void onTouchCancel();

        void onRecordingChanged(boolean recording);
    }

    private TouchListener touchListener;

    public RecorderWaveView(Context context) {
        super(context);
    }

    public RecorderWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecorderWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLevel(int level) {
        // Passes the level straight to VoiceLineView.setVolume with no scaling or range check.
        setVolume(level);
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view keeps VoiceLineView's own touch handling.
        if (touchListener == null) {
            return super.onTouchEvent(event);
        }
        // getActionMasked strips the pointer index, so extra fingers land in the default branch
        // instead of ending the recording.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.onTouchDown();
                touchListener.onRecordingChanged(true);
                return true;
            case MotionEvent.ACTION_UP:
                touchListener.onTouchUp();
                touchListener.onRecordingChanged(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchListener.onTouchCancel();
                touchListener.onRecordingChanged(false);
                return true;
            // Moves and other events are still consumed, so the rest of the gesture, including the
            // release, keeps coming to this view.
            default:
                return true;
        }
    }
}
