package com.melverel.cloudoffice.Upload.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.Upload.adapter.UploadFileAdapter;
import com.melverel.cloudoffice.Upload.activity.TaskUploadActivity;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Same list screen as the public upload one, but backed by UploadTaskCache and keyed only by
 * folderId.
 */
public class TaskUploadFragment extends BaseFragment implements FileOperationListener {
    @BindView(R.id.upload_list_view)
    ListView uploadListView;
    TaskApi taskHelper;
    private UploadFileAdapter adapter;
    private List<MessageItem> tasks;
    private View emptyView;

    private String folderId;

    public TaskUploadFragment() {
        MethodBeat.i(95829);
        tasks = new ArrayList<>();
        // Default key; loadTasks replaces it with the argument value, possibly null.
        folderId = UploadTaskCache.taskKey;
        MethodBeat.o(95829);
    }

    @Override
    public int getLayoutId() {
        return R.layout.afx;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(95830);
        super.onActivityCreated(savedInstanceState);
        taskHelper = new TaskApi(getActivity());
        loadTasks();
        bindListeners();
        MethodBeat.o(95830);
    }

    private void loadTasks() {
        MethodBeat.i(95831);
        Bundle bundle = getArguments();
        if (bundle != null) {
            folderId = bundle.getString(TaskUploadActivity.schIdKey);
        }
        tasks.clear();
        // Clearing first keeps a reload from doubling entries; the adapter shares this list.
        tasks.addAll(0, UploadTaskCache.getActiveFiles(folderId));
        adapter = new UploadFileAdapter(getActivity(), tasks);
        uploadListView.setAdapter(adapter);
        updateTitle();
        MethodBeat.o(95831);
    }

    public void updateTitle() {
        MethodBeat.i(95832);
        if (tasks.size() > 0) {
            getActivity().setTitle(getString(R.string.b75) + "(" + tasks.size() + ")");
        } else {
            getActivity().setTitle(getString(R.string.b75));
        }
        MethodBeat.o(95832);
    }

    private void bindListeners() {
        MethodBeat.i(95833);
        uploadListView.setOnItemClickListener((parent, view, position, id) -> {
            handleItemClick(parent, view, position, id);
        });

        uploadListView.setOnItemLongClickListener((parent, view, position, id) -> {
            return handleItemLongClick(parent, view, position, id);
        });
        MethodBeat.o(95833);
    }

    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(95846);

        final MessageItem item = tasks.get(position);
        if (!item.isUploadFailed()) {
            MethodBeat.o(95846);
            return;
        }
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.b2y))
                .setPositiveButton(getString(R.string.c0_), (dialog, which) -> {
                            restartUpload(item, dialog, which);
                        }
                )
                .setNegativeButton(getString(R.string.a6l), null)
                .show();
        MethodBeat.o(95846);
    }

    /**
     * Counts waiting items, clears the error on failed ones, marks the tapped item state 3, and
     * starts the next upload only when nothing is waiting.
     */
    private void restartUpload(final MessageItem item, DialogInterface dialog, int which) {
        MethodBeat.i(95847);
        List<MessageItem> source = new ArrayList<>();
        int unStartNum = 0;
        source.addAll(0, UploadTaskCache.getActiveFiles(folderId));
        if (source.size() > 0) {
            for (MessageItem info : source) {
                if (!info.isUploadFailed() && info.getUploadError() == null) {
                    Logger.debug("SignleFileUploadTaskExecutor add info:" + info);
                    unStartNum++;
                }
                // The failure check runs after the count, so items cleared here are not counted in
                // this pass.
                if (info.isUploadFailed())
                    info.setUploadError(null);
            }
        }
        item.setUploadState(3);
        if (unStartNum < 1) {
            UploadTaskCache.uploadNext(folderId);
        }
        adapter.notifyDataSetChanged();
        MethodBeat.o(95847);
    }

    private boolean handleItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(95844);

        final MessageItem item = tasks.get(position);
        String message = getString(item.isUploading() ? R.string.d77 : R.string.d7d);
        String btnText = getString(item.isUploading() ? R.string.au7 : R.string.ci4);
        new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(btnText, (dialog, which) -> {
                            removeTask(item, dialog, which);
                        }
                )
                .setNegativeButton(getString(R.string.a6l), null)
                .show();
        MethodBeat.o(95844);
        return true;
    }

    private void removeTask(MessageItem item, DialogInterface dialog, int which) {
        MethodBeat.i(95845);
        // A state-3 item is only removed from both lists; fileLists.get returns null for an
        // unknown folder, which would throw here.
        if (item.getUploadState() == 3) {
            tasks.remove(item);
            UploadTaskCache.fileLists.get(folderId).remove(item);
            adapter.notifyDataSetChanged();
            if (tasks.size() == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        } else if (item.getUploadState() == 1 || (item.isUploadFailed())) {
            UploadTaskCache.removeFile(item, folderId);
            UploadTaskCache.uploadNext(folderId);

            tasks.remove(item);
            adapter.notifyDataSetChanged();
            if (tasks.size() == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
        updateTitle();
        // Posted after every confirm, even when the item's state matched neither branch.
        EventBus.getDefault().post(new UploadTask(item, UploadTask.defaultType));
        MethodBeat.o(95845);
    }

    @Override
    public void onPause() {
        MethodBeat.i(95834);
        super.onPause();
        // Listener is active only between resume and pause, with the same folderId both times.
        UploadTaskCache.unregisterObserver(this, folderId);
        MethodBeat.o(95834);

    }

    @Override
    public void onResume() {
        MethodBeat.i(95835);
        super.onResume();
        UploadTaskCache.registerObserver(this, folderId);
        if (tasks.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(95835);

    }

    @Override
    public void onStop() {
        MethodBeat.i(95836);
        super.onStop();
        MethodBeat.o(95836);
    }

    private void showEmptyView() {
        MethodBeat.i(95837);
        if (getView() == null) {
            MethodBeat.o(95837);
            return;
        }
        if (emptyView == null) {
            emptyView = getView().findViewById(R.id.no_data_layout);
            ((TextView) emptyView.findViewById(R.id.text)).setText(getString(R.string.d5v));
            ((ImageView) emptyView.findViewById(R.id.img)).setImageResource(R.mipmap.gn);
        }
        emptyView.setVisibility(View.VISIBLE);
        MethodBeat.o(95837);
    }

    private void hideEmptyView() {
        MethodBeat.i(95838);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            emptyView = null;
        }
        MethodBeat.o(95838);
    }

    @Override
    public void onFileRenamed(MessageItem info, String newName) {
        MethodBeat.i(95839);

        adapter.notifyDataSetChanged();
        MethodBeat.o(95839);

    }

    @Override
    public void onFileDeleted(MessageItem info, String fileId) {
        MethodBeat.i(95840);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95840);
    }

    /**
     * A created upload removes its item from the list and forwards the result on the EventBus with
     * the counter type.
     */
    @Override
    public void onUploadTaskCreated(MessageItem item, UploadInfo result, String fileCode) {
        MethodBeat.i(95841);

        tasks.remove(item);
        adapter.notifyDataSetChanged();
        if (tasks.size() == 0) {
            showEmptyView();
        }
        updateTitle();
        EventBus.getDefault().post(new UploadTask(item, result, UploadTask.counter));
        MethodBeat.o(95841);

    }

    @Override
    public void onFileMoved(MessageItem item, String topicId) {
        MethodBeat.i(95842);
        Logger.debug("task progress:" + item);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95842);
    }

    @Override
    public void onFileCopied(MessageItem item, String fileId) {
        MethodBeat.i(95843);

        adapter.notifyDataSetChanged();
        MethodBeat.o(95843);
    }

}
