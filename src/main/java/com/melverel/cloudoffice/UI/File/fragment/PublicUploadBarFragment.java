package com.melverel.cloudoffice.UI.File.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * The upload bar for public uploads; the upload ids are static, so every instance and the static
 * hideBar share the last values shown.
 */
public class PublicUploadBarFragment extends com.melverel.cloudoffice.Base.BaseFragment {

    static java.lang.String uploadId;

    static java.lang.String uploadTargetId;

    @butterknife.BindView(R.id.progress)
    com.melverel.cloudoffice.UI.File.view.CircleProgressView circleProgressView;

    @butterknife.BindView(R.id.name)
    android.widget.TextView nameTv;

    @Override
    public int getLayoutResId() {
        return com.melverel.cloudoffice.R.layout.apo;
    }

    /**
     * Opens the upload screen for the ids last passed to showUploadState; before that both are
     * null.
     */
    @butterknife.OnClick({R.id.ll_root})
    public void goUpload() {
        MethodBeat.i(50159);
        com.melverel.cloudoffice.Upload.activity.PublicUploadActivity.start(getActivity(), uploadId, uploadTargetId);
        MethodBeat.o(50159);
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        MethodBeat.i(50160);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(50160);
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        MethodBeat.i(50161);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(50161);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(50162);
        super.onDestroyView();
        MethodBeat.o(50162);
    }

    private void updateProgress(com.melverel.cloudoffice.UI.Message.builder2.MessageItem messageItem) {
        MethodBeat.i(50163);
        // The status text is read from the executor by id, not from the message item, so it
        // updates even when no item is passed.
        this.nameTv.setText(com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.getStatusText(getActivity(), uploadId, uploadTargetId));
        // A null item hides the ring; progress is a fraction, so 0.42 shows as 42 percent.
        if (messageItem != null) {
            this.circleProgressView.setVisibility(android.view.View.VISIBLE);
            this.circleProgressView.setPercent((int) (messageItem.getProgress() * 100.0d));
        } else {
            this.circleProgressView.setVisibility(android.view.View.GONE);
        }
        MethodBeat.o(50163);
    }

    /**
     * Stores the ids first so that a later tap opens the matching upload, even when the bar ends
     * up hidden.
     */
    public void showUploadState(java.lang.String id, java.lang.String targetId, android.view.View view, com.melverel.cloudoffice.UI.Message.builder2.MessageItem messageItem) {
        MethodBeat.i(50164);
        com.melverel.cloudoffice.Util.Logger.debug("notify:" + messageItem);
        uploadId = id;
        uploadTargetId = targetId;
        // Once every task for the ids is finished the bar hides, whatever the item says.
        if (com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor.isAllFinished(uploadId, uploadTargetId)) {
            hideBar(view);
        } else if (view != null) {
            view.setVisibility(android.view.View.VISIBLE);
            updateProgress(messageItem);
        }
        MethodBeat.o(50164);
    }

    /**
     * Static so callers can hide the bar without an instance; a null view is ignored.
     */
    public static void hideBar(android.view.View view) {
        MethodBeat.i(50165);
        if (view != null) {
            com.melverel.cloudoffice.Util.Logger.debug("hide:" + view);
            view.setVisibility(android.view.View.GONE);
        }
        MethodBeat.o(50165);
    }
}
