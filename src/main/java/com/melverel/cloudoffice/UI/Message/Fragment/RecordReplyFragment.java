package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.View.RcdStateDialog;
import com.melverel.cloudoffice.View.RecorderWaveView;

public class RecordReplyFragment extends Fragment {
    TextView tipView;
    RecorderWaveView waveView;
    /**
     * This is the host activity when it implements the listener, otherwise null. waveTouchProxy
     * forwards events to it only when it is set.
     */
    RecorderWaveView.TouchListener touchListener;
    private View rootView;
    private RcdStateDialog stateDialog = null;
    private boolean recording;
    private boolean paused;
    /**
     * Proxy installed on waveView. It repositions the tip on touch down, then relays each event to
     * touchListener.
     */
    private RecorderWaveView.TouchListener waveTouchProxy = new RecordReplyFragment$1(this);

    public boolean getRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RecorderWaveView.TouchListener) {
            touchListener = (RecorderWaveView.TouchListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept so that the height and visibility helpers can act on it after
        // inflation.
        rootView = inflater.inflate(R.layout.view_input_replay_two, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tipView = (TextView) rootView.findViewById(R.id.rcdTip);
        tipView.setVisibility(View.GONE);
        waveView = (RecorderWaveView) rootView.findViewById(R.id.recordWave);
        waveView.setTouchListener(waveTouchProxy);
        stateDialog = new RcdStateDialog(getActivity());
        final int keyboardHeight = SettingUtil.getInstance().getKeyboardHeight();
        // The panel starts hidden at the saved keyboard height, so showing it later takes the same
        // space the keyboard did.
        rootView.setVisibility(View.GONE);
        setRootHeight(keyboardHeight);
    }

    /**
     * Both setters ignore calls made before onActivityCreated has created the dialog or wave view.
     */
    public void setDialogLevel(int level) {
        if (stateDialog != null) {
            stateDialog.setLevel(level);
        }
    }

    public void setWaveLevel(int level) {
        if (waveView != null) {
            waveView.setLevel(level);
        }
    }

    /**
     * Passing -1 leaves visibility unchanged and an empty text leaves the text unchanged, so
     * either one can be updated alone. tipView must already be bound.
     */
    public void setTip(int visibility, String text) {
        if (visibility != -1) {
            tipView.setVisibility(visibility);
        }
        if (!TextUtils.isEmpty(text)) {
            tipView.setText(text);
        }
    }

    public void setRootHeight(int height) {
        if (rootView != null) {
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.height = height;
            rootView.setLayoutParams(params);
        }
    }

    public int getRootHeight() {
        // Returns 0 before the view is inflated. A MATCH_PARENT or WRAP_CONTENT height comes back
        // as its negative constant.
        return rootView != null ? rootView.getLayoutParams().height : 0;
    }

    public void setRootVisibility(int visibility) {
        if (rootView != null) {
            rootView.setVisibility(visibility);
        }
    }

    public boolean isRootShown() {
        // Goes by isShown, so this is false when any ancestor is hidden, even if the root itself
        // is VISIBLE.
        return rootView != null && rootView.isShown();
    }
}
