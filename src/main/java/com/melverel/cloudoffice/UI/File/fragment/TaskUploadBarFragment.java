package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.CircleProgressView;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.activity.TaskUploadActivity;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.Logger;

public class TaskUploadBarFragment extends BaseFragment {
    /**
     * Shared by every instance; the last path passed to showUploadBar decides what the bar shows
     * and where a tap leads.
     */
    static String taskPath;

    @BindView(R.id.name)
    TextView nameTv;
    @BindView(R.id.progress)
    CircleProgressView circleProgressView;

    public TaskUploadBarFragment() {
    }

    /**
     * Opens the upload list for the path most recently given to showUploadBar, which is null if it
     * was never called.
     */
    @OnClick(R.id.ll_root)
    public void goTaskUpload() {
        MethodBeat.i(49790);
        TaskUploadActivity.start(getActivity(), taskPath);
        MethodBeat.o(49790);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        MethodBeat.i(49791);
        super.onViewCreated(view, savedInstanceState);

        MethodBeat.o(49791);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49792);
        super.onActivityCreated(savedInstanceState);

        MethodBeat.o(49792);
    }

    @Override
    public int getLayoutId() {
        return R.layout.apo;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(49793);
        super.onDestroyView();
        MethodBeat.o(49793);
    }

    /**
     * Progress is a fraction scaled to a whole percent, for example 0.425 becomes 42; a null item
     * hides the progress circle but still refreshes the status text.
     */
    public void updateUploadBar(MessageItem item) {
        MethodBeat.i(49794);
        nameTv.setText(UploadTaskCache.getStatusText(getActivity(), taskPath));
        if (item != null) {
            circleProgressView.setVisibility(View.VISIBLE);
            circleProgressView.setPercent((int) (item.getProgress() * 100.0));
        } else {
            circleProgressView.setVisibility(View.GONE);
        }
        MethodBeat.o(49794);
    }

    /**
     * Stores the path first, so status lookups and later taps use it even when the bar is hidden.
     */
    public static void showUploadBar(BaseActivity activity, String path, View uploadBar, TaskUploadBarFragment uploadFragment, MessageItem messageItem) {
        MethodBeat.i(49795);
        Logger.debug("show:" + messageItem);
        taskPath = path;
        // When every upload is finished the bar is hidden and the fragment is not touched.
        if (UploadTaskCache.isAllDone(taskPath)) {
            if (uploadBar != null) {
                Logger.debug("hide:" + uploadBar);
                uploadBar.setVisibility(View.GONE);
            }
        } else {
            // The fragment is only updated while the bar exists; a non-null bar with a null
            // fragment would throw.
            if (uploadBar != null) {
                uploadBar.setVisibility(View.VISIBLE);
                uploadFragment.updateUploadBar(messageItem);
            }
        }
        MethodBeat.o(49795);
    }
}
