package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.TransferDownloadActivity;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.EventCallback;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

/**
 * Download status bar: shows one transfer from the downloader's list and refreshes whenever the
 * transfer manager dispatches an event.
 */
public class FileDownloadBarFragment extends BaseFragment implements EventCallback {

    @BindView(R.id.pic_icon)
    ImageView picIconIv;
    @BindView(R.id.file_icon)
    ImageView fileIconIv;
    @BindView(R.id.name)
    TextView nameTv;
    @BindView(R.id.info)
    TextView infoTv;
    @BindView(R.id.progress)
    FileCircleProgressView circleProgressView;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Messages go through a weak-reference handler, so a pending message does not by itself keep a
     * destroyed fragment alive.
     */
    private Handler handler = new MessageHandler(this);

    private static class MessageHandler extends WeakHandler<FileDownloadBarFragment> {

        public MessageHandler(FileDownloadBarFragment hostRef) {
            super(hostRef);
        }

        @Override
        public void handleRef(Message message, FileDownloadBarFragment hostRef) {
            // Only reached while the fragment is still referenced; the work is done in
            // handleMessage.
            hostRef.handleMessage(message);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pi;
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void makeGone(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        circleProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferDownloadActivity.start(getActivity());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.debug("bar file:registerDownloadObser");
        TransferManager.getInstance().addListener(FileDownloadBarFragment.this);
        // Posts an initial refresh right after registering, so the bar shows the current list
        // before any transfer event arrives.
        Message msg = handler.obtainMessage(1);
        handler.sendMessageDelayed(msg, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("bar file:unregisterDownloadObser");
        // Removed in onDestroy rather than when the view is destroyed, so events can still arrive
        // after the views are unbound; bindDownloadItem checks fileIconIv for null to cover that
        // case.
        TransferManager.getInstance().removeListener(FileDownloadBarFragment.this);
    }

    private void bindDownloadItem(TransferFile downloadItem) {
        Logger.debug("bar file:" + downloadItem);
        // A null item or unbound views leave the bar unchanged.
        if (downloadItem != null && fileIconIv != null) {
            fileIconIv.setVisibility(View.VISIBLE);
            picIconIv.setVisibility(View.GONE);

            fileIconIv.setImageResource(downloadItem.getIconResId());

            String fileSize = "";
            // A size of zero adds no size prefix, so the info line then holds only the status
            // text.
            if (0 != downloadItem.getFileSize()) {
                fileSize = downloadItem.getFileSizeStr() + " ";
            }
            nameTv.setText(downloadItem.getFileName());
            tvError.setVisibility(View.GONE);

            // getPercent is a fraction scaled to whole percent, e.g. 0.375 gives 37.
            circleProgressView.setProgress((int) (downloadItem.getPercent() * 100.0));
            // A finished item shows its message in the error line and a start state on the
            // progress view.
            if (downloadItem.isFinished()) {
                infoTv.setText(fileSize);
                //下载错误
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(downloadItem.getMsg());

                circleProgressView.setState(FileCircleProgressView.ProgressState.start);
            } else {
                if (downloadItem.isWaiting()) {
                    //说明手机没联网
                    if (NetworkChecker.getNetworkType() == -1) {
                        fileSize = fileSize + getString(R.string.d7i);
                    } else {
                        //说明开启了2G4G下载的问题，但是目前是2G4G网络
                        if (!NetworkChecker.isWifiConnected(getActivity()) && downloadItem.getAllowNetwork() != 1) {
                            fileSize = fileSize + YYWCloudOfficeApplication.getInstance().getString(R.string.d7l);
                        } else {
                            fileSize = fileSize + YYWCloudOfficeApplication.getInstance().getString(R.string.d7h);
                        }
                    }
                    infoTv.setText(fileSize);
                    circleProgressView.setState(FileCircleProgressView.ProgressState.wait);
                } else if (downloadItem.isPaused()) {
                    fileSize = fileSize + getString(R.string.d6r);
                    infoTv.setText(fileSize);
                    circleProgressView.setState(FileCircleProgressView.ProgressState.start);
                } else {
                    // The speed text is used when present; otherwise a fixed placeholder string is
                    // shown.
                    fileSize += (TextUtils.isEmpty(downloadItem.getVelocity()) ?
                            YYWCloudOfficeApplication.getInstance().getString(R.string.d6t) :
                            downloadItem.getVelocity());

                    infoTv.setText(fileSize);
                    circleProgressView.setState(FileCircleProgressView.ProgressState.pause);
                }
            }
        }

    }

    @Override
    public void dispatch(Object... event) {
        // Only the first event argument is carried; handleMessage ignores it and always reloads
        // the whole list, so an event with no arguments throws here.
        Message msg = handler.obtainMessage(1, event[0]);
        handler.sendMessageDelayed(msg, 10);
    }

    /**
     * Picks the item to show: the only item, else the first one that is downloading, else the
     * first in the list. An empty list leaves the bar unchanged.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List<TransferFile> downloadData =
                        YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
                if (!downloadData.isEmpty()) {
                    boolean bindSuccessful = false;
                    if (downloadData.size() == 1) {
                        bindFirstItem(downloadData);
                        bindSuccessful = true;
                    } else {
                        for (TransferFile downloadItem : downloadData) {
                            if (downloadItem.isDownloading()) {
                                bindDownloadItem(downloadItem);
                                bindSuccessful = true;
                                break;
                            }
                        }

                        if (!bindSuccessful) {
                            bindFirstItem(downloadData);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Caller must ensure the list is not empty.
     */
    private void bindFirstItem(List<TransferFile> downloadData) {
        TransferFile firstItem = downloadData.get(0);
        bindDownloadItem(firstItem);
    }

}
