package com.melverel.cloudoffice.UI.File.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;

/**
 * Warns before video plays on a metered network and reports the continue choice to a host that
 * implements OnContinueListener.
 */
public class VideoNetWorkFragment extends BaseFragment {

    private static final String TAG = VideoNetWorkFragment.class.getSimpleName();
    private OnContinueListener listener;

    @BindView(R.id.tv_video_size)
    TextView mVideoTimeCount;
    @BindView(R.id.tv_flow_size)
    TextView mVideoFlowCount;
    @BindView(R.id.btn_continue)
    Button mContinuePlayBtn;

    String videoSize;
    String flowSize;

    public VideoNetWorkFragment() {
    }

    public static VideoNetWorkFragment newInstance(String videoSize, String flowSize) {
        MethodBeat.i(49181);
        VideoNetWorkFragment fragment = new VideoNetWorkFragment();
        Bundle args = new Bundle();
        args.putString("video_size", videoSize);
        args.putString("flow_size", flowSize);
        fragment.setArguments(args);
        MethodBeat.o(49181);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(49182);
        super.onAttach(activity);
        // A host that does not implement the listener is allowed; the continue button then does
        // nothing.
        if (activity instanceof OnContinueListener) {
            listener = (OnContinueListener) activity;
        }
        MethodBeat.o(49182);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49183);
        super.onActivityCreated(savedInstanceState);

        // Saved state wins over the arguments, so values kept across a recreation are not replaced
        // by the originals.
        if (savedInstanceState != null) {
            videoSize = savedInstanceState.getString("video_size");
            flowSize = savedInstanceState.getString("flow_size");
        } else if (getArguments() != null) {
            videoSize = getArguments().getString("video_size");
            flowSize = getArguments().getString("flow_size");
        }

        // Both the video size and the estimated flow size are shown here.
        mVideoTimeCount.setText(videoSize);
        mVideoFlowCount.setText(flowSize);
        RxUtils.subscribeClick(mContinuePlayBtn, v -> onContinueClick(v));
        MethodBeat.o(49183);
    }

    private void onContinueClick(Void v) {
        MethodBeat.i(49188);
        if (listener != null) {
            listener.onContinue();
        }
        MethodBeat.o(49188);
    }

    // Estimates the data traffic from the network type's bitrate and the play length.
    public static String formatFlowSize(int networkType, double totalTime) {
        MethodBeat.i(49184);
        int bitRate;
        switch (networkType) {
            case 2:
                bitRate = 900;
                break;
            case 3:
                bitRate = 1200;
                break;
            case 4:
            case 5:
                bitRate = 2400;
                break;
            default:
                bitRate = 600;
                break;
        }

        // Bitrate times time, with 20 percent added, divided by 8 for bytes and multiplied by
        // 1024; for example 900 over 100 gives 13,824,000 before formatting.
        String result = ChannelInfo.formatFileSize(Double.valueOf(bitRate * totalTime * 1.2 / 8 * 1024).longValue());
        MethodBeat.o(49184);
        return result;
    }

    public void showFragment(FragmentActivity a, @IdRes int containId, VideoNetWorkFragment networkFragment) {
        MethodBeat.i(49185);
        // A missing or finishing activity is skipped so no transaction runs on a dying host.
        if (a == null || a.isFinishing()) {
            MethodBeat.o(49185);
            return;
        }

        try {
            // State loss is allowed so this still works after onSaveInstanceState; any failure is
            // printed and ignored.
            a.getSupportFragmentManager().beginTransaction().replace(containId, networkFragment, TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(49185);
    }

    public void removeFragment(FragmentActivity a, VideoNetWorkFragment networkFragment) {
        MethodBeat.i(49186);
        if (a == null || a.isFinishing() || networkFragment == null) {
            MethodBeat.o(49186);
            return;
        }

        a.getSupportFragmentManager().beginTransaction().remove(networkFragment).commitAllowingStateLoss();
        MethodBeat.o(49186);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(49187);
        super.onSaveInstanceState(outState);

        // Both strings are saved so onActivityCreated can restore them after the fragment is
        // recreated.
        outState.putString("video_size", videoSize);
        outState.putString("flow_size", flowSize);

        MethodBeat.o(49187);
    }

    @Override
    public int getLayoutId() {
        return R.layout.agn;
    }

    public interface OnContinueListener {
        void onContinue();
    }
}
