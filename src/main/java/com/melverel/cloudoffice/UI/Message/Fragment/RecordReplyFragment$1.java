package com.melverel.cloudoffice.UI.Message.Fragment;

import android.widget.RelativeLayout;

import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.RecorderWaveView;

/**
 * 语音状态的时候
 */
class RecordReplyFragment$1 implements RecorderWaveView.TouchListener {
    final RecordReplyFragment fragment;

    RecordReplyFragment$1(RecordReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecordingChanged(boolean recording) {
        if (fragment.touchListener != null) {
            fragment.touchListener.onRecordingChanged(recording);
        }
    }

    @Override
    public void onTouchUp() {
        if (fragment.touchListener != null) {
            fragment.touchListener.onTouchUp();
        }
    }

    @Override
    public void onTouchCancel() {
        if (fragment.touchListener != null) {
            fragment.touchListener.onTouchCancel();
        }
    }

    @Override
    public void onTouchDown() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.tipView.getLayoutParams();
        // measure(0, 0) uses UNSPECIFIED specs, so the tip gets its natural height even while it
        // is GONE.
        fragment.tipView.measure(0, 0);
        Logger.debug("TouchDown getMeasuredHeight=" + fragment.tipView.getMeasuredHeight());
        // Places the tip directly above the wave. For example, a wave top of 300 and a tip height
        // of 40 give a top margin of 260. This assumes the tip sits in a RelativeLayout.
        params.topMargin = fragment.waveView.getTop() - fragment.tipView.getMeasuredHeight();
        fragment.tipView.setLayoutParams(params);
        if (fragment.touchListener != null) {
            fragment.touchListener.onTouchDown();
        }
    }
}
