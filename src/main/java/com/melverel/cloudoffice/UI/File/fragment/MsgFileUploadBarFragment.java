package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.CircleProgressView;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.task2.UploadTaskManager;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;

/**
 * Upload bar for a message attachment. It shows progress text and a close button that cancels the
 * upload.
 */
public class MsgFileUploadBarFragment extends BaseFragment {

    @BindView(R.id.pic_icon)
    ImageView picIconIv;

    @BindView(R.id.file_icon)
    ImageView fileIconIv;

    @BindView(R.id.name)
    TextView nameTv;

    @BindView(R.id.info)
    TextView infoTv;

    @BindView(R.id.progress)
    CircleProgressView circleProgressView;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.ll_root)
    View root;

    /**
     * These fields are static and shared by every instance, so they hold the task and file most
     * recently set by any bar.
     */
    static String currentTaskId;
    static MessageItem currentFile;

    /** The task shown by this bar, which its close button cancels. */
    String barTaskId;


    public static void showUploadBar(BaseActivity activity, String taskId, View barView, MsgFileUploadBarFragment
            f, MessageItem file) {
        // The task id is stored even when barView is null. f must be non-null whenever barView is.
        currentTaskId = taskId;
        if (barView != null) {
            barView.setVisibility(View.VISIBLE);
            f.barTaskId = taskId;
            f.bindFile(file);
        }

    }

    public static void hideUploadBar(BaseActivity activity, View barView) {

        if (barView != null) {
            Logger.debug("hide:" + barView);
            barView.setVisibility(View.GONE);

        }
    }

    /**
     * A null fragment is ignored.
     */
    public static void refreshUploadBar(BaseActivity activity, MsgFileUploadBarFragment f, MessageItem file) {
        if (f != null) {
            f.bindFile(file);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.all;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The circle is hidden here, so the percent set in bindFile only shows if the circle is
        // made visible again.
        circleProgressView.setVisibility(View.GONE);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(getActivity()).setMessage(R.string.brw).setPositiveButton(R.string.c0_,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads this bar's task id at tap time, not when the dialog opened.
                                UploadTaskManager.cancelUpload(barTaskId != null ? barTaskId : currentTaskId);
                            }
                        }).setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows taps on the bar.
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean isImageFile(String file) {
        String category = MimeTypes.getCategory(file);
        return category.startsWith("image");
    }


    public void bindFile(MessageItem currentFile) {
        Logger.debug("notify:" + currentFile);
        // This writes the static field shared by every instance.
        this.currentFile = currentFile;
        if (currentFile != null) {
            if (isImageFile(currentFile.getFileName())) {
                fileIconIv.setVisibility(View.GONE);
                picIconIv.setVisibility(View.VISIBLE);
                String uri = "file://" + currentFile.getFilePath();
                GlideApp.with(MsgFileUploadBarFragment.this)
                        .load(uri)
                        .into(picIconIv);
            } else {
                fileIconIv.setVisibility(View.VISIBLE);
                picIconIv.setVisibility(View.GONE);
                fileIconIv.setImageResource(FileUtils.getIconByExtension(currentFile.getFileName()));
            }

            nameTv.setText(currentFile.getFileName());

            if (currentFile.isFailed()) {
                // Without a connection, a fixed string replaces the item's error message.
                String info = currentFile.getSizeText() + " " + (NetworkUtil.isNetworkConnected((Context) getActivity()) ? currentFile
                        .getErrorMessage() : getString(R.string.bt_));
                infoTv.setText(info);
                circleProgressView.setPercent(0);
            } else {

                // A progress of 0.456 gives "(45%)". A null speed text is printed as "null".
                String info = currentFile.getSizeText() + "(" + (int) (currentFile.getProgress() * 100.0) + "%) " + currentFile.getSpeedText();
                infoTv.setText(info);
                circleProgressView.setPercent((int) (currentFile.getProgress() * 100.0));
            }
        }
    }
}
