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
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.Upload.activity.PublicUploadActivity;
import com.melverel.cloudoffice.Upload.adapter.UploadFileAdapter;
import com.melverel.cloudoffice.Upload.callback.UploadListener;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists pending public uploads for one folder and group, and refreshes itself from executor
 * callbacks while resumed.
 */
public class PublicUploadFragment extends BaseFragment implements UploadListener {
    @BindView(R.id.upload_list_view)
    ListView uploadListView;
    TaskApi taskHelper;
    private UploadFileAdapter adapter;
    private List<MessageItem> tasks;
    private View emptyView;

    private String folderId;
    private String groupId;

    public PublicUploadFragment() {
        MethodBeat.i(95809);
        tasks = new ArrayList<>();
        // Default folder key; loadTasks replaces it with the argument value when arguments exist,
        // which may then be null.
        folderId = PublicUploadTaskExecutor.tagType;
        groupId = "";
        MethodBeat.o(95809);
    }

    @Override
    public int getLayoutId() {
        return R.layout.afx;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(95810);
        super.onActivityCreated(savedInstanceState);
        taskHelper = new TaskApi(getActivity());
        loadTasks();
        bindListeners();
        MethodBeat.o(95810);
    }

    private void loadTasks() {
        MethodBeat.i(95811);
        Bundle bundle = getArguments();
        if (bundle != null) {
            folderId = bundle.getString(PublicUploadActivity.commonIdKey);
            groupId = bundle.getString(PublicUploadActivity.commonTypeKey);
        }
        tasks.clear();
        // The list is cleared and refilled from the executor so reopening does not duplicate
        // entries; the adapter is built around this same list, so later removals must go through
        // tasks.
        tasks.addAll(0, PublicUploadTaskExecutor.getPendingFiles(folderId, groupId));
        adapter = new UploadFileAdapter(getActivity(), tasks);
        uploadListView.setAdapter(adapter);
        updateTitle();
        MethodBeat.o(95811);
    }

    /**
     * Title shows the count only when non-empty, e.g. three items gives the title followed by
     * "(3)".
     */
    public void updateTitle() {
        MethodBeat.i(95812);
        if (tasks.size() > 0) {
            getActivity().setTitle(getString(R.string.b75) + "(" + tasks.size() + ")");
        } else {
            getActivity().setTitle(getString(R.string.b75));
        }
        MethodBeat.o(95812);
    }

    private void bindListeners() {
        MethodBeat.i(95813);
        uploadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(95808);

                // Only failed items react to a tap; every other state returns without a dialog.
                final MessageItem item = tasks.get(position);
                if (!item.isUploadFailed()) {
                    MethodBeat.o(95808);
                    return;
                }
                new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.b2y))
                        .setPositiveButton(getString(R.string.c0_), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MethodBeat.i(95848);
                                // Counts pending files that have neither failed nor an error,
                                // meaning ones still waiting to run.
                                List<MessageItem> source = new ArrayList<>();
                                int unStartNum = 0;
                                source.addAll(0, PublicUploadTaskExecutor.getPendingFiles(folderId, groupId));
                                if (source.size() > 0) {
                                    for (MessageItem info : source) {
                                        if (!info.isUploadFailed() && info.getUploadError() == null) {
                                            Logger.debug("SignlePublicUploadTaskExecutor add info:" + info);
                                            unStartNum++;
                                        }
                                    }
                                }
                                // The tapped item is marked state 3 before deciding whether to
                                // kick the queue.
                                item.setUploadState(3);
                                // A new file is started only when nothing else is waiting;
                                // otherwise the queue picks up the retried item in turn.
                                if (unStartNum < 1) {
                                    PublicUploadTaskExecutor.startNextFile(folderId, groupId);
                                }
                                adapter.notifyDataSetChanged();
                                MethodBeat.o(95848);
                            }
                        })
                        .setNegativeButton(getString(R.string.a6l), null)
                        .show();
                MethodBeat.o(95808);
            }
        });

        uploadListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(95849);
                final MessageItem item = tasks.get(position);
                String message = getString(item.isUploading() ? R.string.d77 : R.string.d7d);
                String btnText = getString(item.isUploading() ? R.string.au7 : R.string.ci4);
                new AlertDialog.Builder(getActivity()).setMessage(message)
                        .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MethodBeat.i(95851);
                                // The executor's map key is groupId followed by folderId, in that
                                // order.
                                String tagKey = groupId + folderId;
                                // A state-3 item is only dropped from both lists; the executor is
                                // not asked to start anything.
                                if (item.getUploadState() == 3) {
                                    tasks.remove(item);
                                    // get(tagKey) returns null if no list exists for this key,
                                    // which would throw here.
                                    PublicUploadTaskExecutor.filesByKey.get(tagKey).remove(item);
                                    adapter.notifyDataSetChanged();
                                    if (tasks.size() == 0) {
                                        showEmptyView();
                                    } else {
                                        hideEmptyView();
                                    }
                                } else if (item.getUploadState() == 1 || (item.isUploadFailed())) {
                                    PublicUploadTaskExecutor.removeFile(item, folderId, groupId);
                                    PublicUploadTaskExecutor.startNextFile(folderId, groupId);

                                    tasks.remove(item);
                                    adapter.notifyDataSetChanged();
                                    if (tasks.size() == 0) {
                                        showEmptyView();
                                    } else {
                                        hideEmptyView();
                                    }
                                }
                                updateTitle();
                                MethodBeat.o(95851);
                            }
                        })
                        .setNegativeButton(getString(R.string.a6l), null)
                        .show();
                MethodBeat.o(95849);
                return true;
            }
        });
        MethodBeat.o(95813);
    }

    @Override
    public void onPause() {
        MethodBeat.i(95814);
        super.onPause();
        // Listener is registered only while resumed, so callbacks never reach a paused fragment;
        // it must be removed with the same folder and group it was added with.
        PublicUploadTaskExecutor.removeListener(this, folderId, groupId);
        MethodBeat.o(95814);
    }

    @Override
    public void onResume() {
        MethodBeat.i(95815);
        super.onResume();
        PublicUploadTaskExecutor.addListener(this, folderId, groupId);
        // Empty view state is recomputed on every resume because removals may have happened while
        // paused.
        if (tasks.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(95815);
    }

    @Override
    public void onStop() {
        MethodBeat.i(95816);
        super.onStop();
        MethodBeat.o(95816);
    }

    /**
     * Does nothing before the view exists; the empty layout is looked up and filled once, then
     * reused.
     */
    private void showEmptyView() {
        MethodBeat.i(95817);
        if (getView() == null) {
            MethodBeat.o(95817);
            return;
        }
        if (emptyView == null) {
            emptyView = getView().findViewById(R.id.no_data_layout);
            ((TextView) emptyView.findViewById(R.id.text)).setText(getString(R.string.d5v));
            ((ImageView) emptyView.findViewById(R.id.img)).setImageResource(R.mipmap.gn);
        }
        emptyView.setVisibility(View.VISIBLE);
        MethodBeat.o(95817);
    }

    private void hideEmptyView() {
        MethodBeat.i(95818);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            // The reference is dropped, so the next show looks the layout up and sets its text and
            // image again.
            emptyView = null;
        }
        MethodBeat.o(95818);
    }

    @Override
    public void onTaskUpdated(MessageItem task) {
        MethodBeat.i(95819);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95819);
    }

    @Override
    public void onTaskStateChanged(MessageItem task) {
        MethodBeat.i(95820);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95820);
    }

    @Override
    public void onTaskAdded(MessageItem task) {
        MethodBeat.i(95821);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95821);
    }

    /**
     * A finished or removed task leaves the list; the empty view shows at zero, but is not hidden
     * here when items remain.
     */
    @Override
    public void onTaskRemoved(MessageItem item, UploadInfo result) {
        MethodBeat.i(95822);
        tasks.remove(item);
        adapter.notifyDataSetChanged();
        if (tasks.size() == 0) {
            showEmptyView();
        }
        updateTitle();
        MethodBeat.o(95822);
    }

    @Override
    public void onTaskProgress(MessageItem item) {
        MethodBeat.i(95823);
        Logger.debug("task progress:" + item);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95823);
    }

    @Override
    public void onTaskFinished(MessageItem task) {
        MethodBeat.i(95824);
        adapter.notifyDataSetChanged();
        MethodBeat.o(95824);
    }
}
