package com.melverel.cloudoffice.Upload.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.dialogplus.GridHolder;
import com.annimon.stream.Optional;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileUploadDownActivity;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.adapter.UploadGroupAdapter;
import com.melverel.cloudoffice.Upload.task.UploadController;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.event.FlagEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TransferUploadFragment extends BaseFragment implements ViewModeListener, UploadGroupAdapter.ActionListener {

    @BindView(R.id.upload_list_view)
    PinnedHeaderListView uploadListView;

    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;

    @BindView(R.id.mh_edit_linear)
    LinearLayout lyButtom;

    @BindView(R.id.mh_del_btn)
    TextView btnDelete;

    @BindView(R.id.mh_clear_btn)
    TextView btnClear;

    Unbinder unbinder;
    SelectionCounter selectionCounter;

    public void setSelectionCounter(SelectionCounter selectionCounter) {
        this.selectionCounter = selectionCounter;
    }

    public interface SelectionCounter {
        int getSelectedCount();
    }

    private UploadController taskManager;
    private UploadGroupAdapter adapter;
    private View noDataView;
    private ImageView noDataImage;
    private TextView noDataText;
    private MenuItem moreMenuItem;

    private List<String> groupTitles = new ArrayList<String>(2);
    private List<List<MessageItem>> groupLists = new ArrayList<List<MessageItem>>();
    private List<MessageItem> firstGroupTasks = new ArrayList<>();
    private List<MessageItem> secondGroupTasks = new ArrayList<>();
    private int headerHeight = 84;
    private float textSize = 16;
    private boolean firstShow = true;

    @Override
    public void onDestroy() {
        super.onDestroy();

        UploadManager.removeProgressListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment registers as a progress listener here and unregisters in onDestroy. Each
        // add must be paired with that removal.
        UploadManager.addProgressListener(this);


        initTaskManager();
        initListView();
        bindClickListeners();
        btnDelete.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // ButterKnife binds to the view returned by the first super.onCreateView call, while a
        // second call supplies the returned view. The @BindView fields only point into the
        // returned layout if the base class hands back the same view both times.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EventBusUtil.register(this);

    }


    private void initTaskManager() {
        taskManager = UploadManager.getUploader();
        // The controller posts its state messages to this handler. The handler is detached in
        // onPause and set again by the initTaskManager call in onResume, so messages only reach
        // the fragment while it is resumed.
        taskManager.setHandler(handler);
    }

    /**
     * Attaches this screen to the uploader again before a bulk start or pause, so the state
     * messages of that action reach its handler.
     */
    private void prepareBulkAction() {
        initTaskManager();
    }

    /**
     * Reloads the uploading and the finished task lists from the uploader.
     */
    private void syncTaskLists() {
        firstGroupTasks = taskManager.getUploadList();
        secondGroupTasks = taskManager.getFinishedList();
    }

    private void initListView() {
        groupTitles.clear();
        groupLists.clear();
        groupTitles.add(getString(R.string.d7e));
        groupTitles.add(getString(R.string.d76));

        firstGroupTasks = taskManager.getUploadList();
        secondGroupTasks = taskManager.getFinishedList();

        // A missing or empty upload list drops its title and adds no list. This keeps titles and
        // lists the same length for the adapter.
        if (firstGroupTasks == null || firstGroupTasks.size() == 0) {
            groupTitles.remove(0);
        } else {
            groupLists.add(firstGroupTasks);
        }
        if (secondGroupTasks == null || secondGroupTasks.size() == 0) {
            // If the first title was already removed, the finished title now sits at index 0
            // instead of 1. So which index to remove depends on how many titles remain.
            if (groupTitles.size() == 2) {
                groupTitles.remove(1);
            } else if (groupTitles.size() == 1) {
                groupTitles.remove(0);
            }

        } else {
            groupLists.add(secondGroupTasks);
        }


        adapter = new UploadGroupAdapter(getActivity(), groupTitles, groupLists, this);


        uploadListView.setAdapter(adapter);
        uploadListView.setOnItemClickListener(new PinnedHeaderListView.PinnedItemClickListener() {
            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {

                adapter.onClick(view);
            }
        });
        uploadListView.setOnItemLongClickListener(new PinnedHeaderListView.PinnedItemLongClickListener() {
            @Override
            public boolean onSectionLongClick(AdapterView<?> parent, View view, int section, long id) {
                return false;
            }

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int section, int position, long id) {

                adapter.onLongClick(view);
                return true;
            }
        });
    }

    private void bindClickListeners() {
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmDeleteSelected();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmClearAll();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() == null) return false;


        // Ignores a second tap within 500 ms so the action dialog is not opened twice.
        if (DisplayUtil.isFastClick(500L)) {
            return false;
        }

        // While any items are selected, the more menu is not opened. The method returns false in
        // every case, so the menu item is never reported as consumed.
        if (selectionCounter != null && selectionCounter.getSelectedCount() != 0) {
            return false;
        }

        showMoreMenu();
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The more menu is only inflated when the adapter has rows. supportInvalidateOptionsMenu
        // after a delete re-runs this check.
        if (adapter.getCount() > 0) {
            inflater.inflate(R.menu.i, menu);
            moreMenuItem = menu.findItem(R.id.action_more);
        }
    }

    public Activity getHostActivity() {
        // When the activity is embedded in a parent activity, the parent hosts the dialog.
        return (getActivity().getParent() == null) ? getActivity() : getActivity().getParent();
    }

    private void showMoreMenu() {
        new ActionDialog.Builder(getHostActivity())
                .setHeaderLayout(0)
                .addItem(1, R.mipmap.ex, R.string.cwn)
                .addItem(2, R.mipmap.ey, R.string.c2x)
                .addItem(3, R.mipmap.oz, R.string.au7)
                .setAdapterDelegate(new GridHolder(3))
                .setItemClickListener((item, which, menuItem) -> {

                    // The keys 1, 2 and 3 match the ids passed to addItem above.
                    switch (which) {
                        case 1:
                            startAllTasks();
                            break;
                        case 2:
                            pauseAllTasks();
                            break;
                        case 3:
                            deleteTasks();
                            btnDelete.setEnabled(false);
                            break;
                    }

                    return false;
                })
                .build()
                .show();
    }

    public void deleteTasks() {

        if ((firstGroupTasks != null && firstGroupTasks.size() > 0) || (secondGroupTasks != null && secondGroupTasks.size() > 0)) {
            adapter.setSelectMode(false);
            updateActionMode();
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.d7c), 3);
        }

    }

    public void pauseAllTasks() {
        if (firstGroupTasks != null && firstGroupTasks.size() > 0) {
            prepareBulkAction();
            taskManager.pauseAll();
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.d7c), 3);
        }
    }

    public void startAllTasks() {
        if (firstGroupTasks != null && firstGroupTasks.size() > 0) {
            if (NetworkChecker.isNetworkAvailable(getActivity())) {
                // Uploads start at once on Wi-Fi, or on any network when the Wi-Fi-only setting is
                // off. Otherwise the user chooses through the dialog whether to force the upload
                // to continue or to reset it.
                if (NetworkChecker.isWifi(getActivity()) || !SettingManager.getInstance().getFileSettings().isWifiOnly()) {
                    prepareBulkAction();
                    taskManager.startAll();
                } else {
                    ChoiceDialog dialog = new ChoiceDialog(getActivity());
                    dialog.setup(ChoiceDialog.DialogType.upload,
                            ChoiceDialog.DialogOption.ALL,
                            (dialog1, which) -> onResumeConfirmed(dialog1, which),
                            (dialog12, which) -> onResetConfirmed(dialog12, which));
                    dialog.show();
                }
            } else {
                ToastUtils.showDefaultError(getActivity());
            }
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.d7c), 3);

        }
    }

    private void onResumeConfirmed(DialogInterface dialog, int which) {
        // Upload option 1 marks each queued task as forced to continue despite the Wi-Fi-only
        // setting. This must happen before startAll runs.
        for (MessageItem task : firstGroupTasks) {
            task.setUploadOption(1);    // 设置用户强制继续
        }
        prepareBulkAction();
        taskManager.startAll();

    }

    private void onResetConfirmed(DialogInterface dialog, int which) {
        // Resetting only changes task state and progress records and then redraws the list.
        // Nothing is started.
        for (MessageItem task : firstGroupTasks) {
            task.setState(3);    // 移除上传索引
            task.setUploadOption(0);    // 重置上传选项
            task.deleteProgressRecord();  // 从数据库中移除上传进度信息
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onViewModeChanged(MessageItem task, int position) {
        if (taskManager == null) return;

        firstGroupTasks = taskManager.getUploadList();
        secondGroupTasks = taskManager.getFinishedList();

        // groupTitles and groupLists must stay the same length and in order: the upload group
        // first, then the finished group. The branches below take the current group count (2, 1 or
        // 0) and add or remove entries so that a group appears only when its freshly fetched list
        // is non-empty.
        if (groupTitles.size() == 2) {
            if (firstGroupTasks == null || firstGroupTasks.size() == 0) {
                groupTitles.remove(0);
                groupLists.remove(0);
            }
            if (secondGroupTasks == null || secondGroupTasks.size() == 0) {
                if (groupTitles.size() == 1) {
                    groupTitles.remove(0);
                    groupLists.remove(0);
                } else if (groupTitles.size() == 2) {
                    groupTitles.remove(1);
                    groupLists.remove(1);
                }
            }
        } else if (groupTitles.size() == 1) {
            // With one group left, its title string tells which list it holds. A reappearing
            // upload group is inserted at index 0 so it stays ahead of the finished group, while a
            // finished group is appended at the end.
            if (getString(R.string.d7e).equals(groupTitles.get(0))) {
                if (firstGroupTasks == null || firstGroupTasks.size() == 0) {
                    groupTitles.remove(0);
                    groupLists.remove(0);

                }
                if (secondGroupTasks != null && secondGroupTasks.size() > 0) {
                    groupTitles.add(getString(R.string.d76));
                    groupLists.add(secondGroupTasks);
                }

            } else if (getString(R.string.d76).equals(groupTitles.get(0))) {
                if (secondGroupTasks == null || secondGroupTasks.size() == 0) {
                    groupTitles.remove(0);
                    groupLists.remove(0);
                }
                if (firstGroupTasks != null && firstGroupTasks.size() > 0) {
                    groupTitles.add(0, getString(R.string.d7e));
                    groupLists.add(0, firstGroupTasks);
                }

            }
        } else {
            // No group is shown, so this rebuilds the groups the same way initListView does. The
            // title is removed when a list is empty, and a list is only added when it is
            // non-empty.
            groupTitles.add(getString(R.string.d7e));
            groupTitles.add(getString(R.string.d76));


            if (firstGroupTasks == null || firstGroupTasks.size() == 0) {
                groupTitles.remove(0);
            } else {
                groupLists.add(firstGroupTasks);
            }
            if (secondGroupTasks == null || secondGroupTasks.size() == 0) {
                if (groupTitles.size() == 2) {
                    groupTitles.remove(1);
                } else if (groupTitles.size() == 1) {
                    groupTitles.remove(0);
                }

            } else {
                groupLists.add(secondGroupTasks);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        EventBusUtil.unregister(this);

        unbinder.unbind();
    }

    /**
     * Handles the messages posted by the upload controller.
     */

    public void handleUploadMessage(Message msg) {
        switch (msg.what) {
            case 30107:
                syncTaskLists();
                adapter.notifyDataSetChanged();
                // This branch assumes syncTaskLists leaves both lists non-null, because size() is
                // called on them directly.
                if (firstGroupTasks.size() == 0 && secondGroupTasks.size() == 0) {
                    Logger.error("upload_empty", "handleMessage START_ALL_UPLOADING_QUEUE_STATE_CHANGED show");
                    showEmptyView();

                } else {
                    hideEmptyView();
                    Logger.error("upload_empty", "handleMessage START_ALL_UPLOADING_QUEUE_STATE_CHANGED hide");
                }


                break;
            case 30104: {
                syncTaskLists();
                if (firstGroupTasks.size() == 0 && secondGroupTasks.size() == 0) {
                    groupTitles.clear();
                    groupLists.clear();
                    Logger.error("upload_empty", "handleMessage DELETE_UPLOAD_FILE_STATE_CHANGED show");
                    showEmptyView();
                } else {
                    Logger.error("upload_empty", "handleMessage DELETE_UPLOAD_FILE_STATE_CHANGED hide");
                    hideEmptyView();
                    // When only finished tasks remain but two titles are still shown, the stale
                    // upload group at index 0 is removed. Its list is removed too, so titles and
                    // lists stay aligned.
                    if (firstGroupTasks.size() == 0 && secondGroupTasks.size() > 0 && 2 == groupTitles.size()) {
                        // 未上传列表不显示仅显示上传成功列表时要去掉标题
                        groupTitles.remove(0);
                        groupLists.remove(0);
                    }

                }

                getActivity().supportInvalidateOptionsMenu();    // 上传任务全部删除后界面刷新
                adapter.notifyDataSetChanged();

                // continues with the same refresh as after pausing all
            }
            // Case 30104 has no break, so after it runs, control falls into case 30108 and repeats
            // the sync, notify and empty-view check. This is the same refresh as after pausing
            // all. Adding a break here would skip that second refresh.
            case 30108: {
                syncTaskLists();
                adapter.notifyDataSetChanged();
                if (firstGroupTasks.size() == 0 && secondGroupTasks.size() == 0) {
                    Logger.error("upload_empty", "handleMessage PAUSE_ALL_UPLOADING_QUEUE_STATE_CHANGED show");
                    showEmptyView();
                } else {
                    Logger.error("upload_empty", "handleMessage PAUSE_ALL_UPLOADING_QUEUE_STATE_CHANGED hide");
                    hideEmptyView();
                }

                break;
            }
            case 11: {
                removeEmptyGroups(msg.what);
                adapter.notifyDataSetChanged();
                break;
            }
            case 12: {
                adapter.notifyDataSetChanged();
                break;
            }
            case 30109: {
                adapter.notifyDataSetChanged();
                break;
            }
            case 30101: {
                removeEmptyGroups(msg.what);
                adapter.notifyDataSetChanged();
                // The empty view is also requested when the network is unavailable, even if tasks
                // exist. In that case showEmptyView only shows a no-network toast when the adapter
                // still has tasks.
                if (firstGroupTasks.size() == 0 && secondGroupTasks.size() == 0 || !NetworkUtil.isNetworkAvailable(getActivity())) {
                    Logger.error("upload_empty", "handleMessage UPLOAD_STATE_CHANGED show");
                    showEmptyView();
                } else {
                    hideEmptyView();
                    Logger.error("upload_empty", "handleMessage UPLOAD_STATE_CHANGED hide");
                }

                break;
            }
        }


    }

    /**
     * Removes every group whose list is null or empty, keeping groupTitles and groupLists aligned
     * index for index. The i-- after each removal re-checks the element that shifted into slot i.
     * For example, with lists [empty, empty], both are removed, not just the first. The type
     * argument is not read.
     */
    private void removeEmptyGroups(int type) {


        for (int i = 0; i < groupLists.size(); i++) {
            List<MessageItem> temp = groupLists.get(i);
            if (temp == null || (temp != null && temp.isEmpty())) {
                groupTitles.remove(i);
                groupLists.remove(i);
                i--;

            }
        }
    }


    /**
     * go to open file
     */
    public void openFile(MessageItem task) {
        try {
            if (!fileExists(task.getLocalPath())) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bpo), 3);
                return;
            }
            FileUtils.openLocalFile(getActivity(), task.getLocalPath(), task.getFileName());
        } catch (Exception e) {
            ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.boz), 3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Logger.debug("=====up===onPause...");

        if (taskManager != null) {
            taskManager.setHandler(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("=====up===onResume...");
        initTaskManager();

        // This relies on the lists set during onActivityCreated, so neither list may be null when
        // the fragment resumes.
        if (firstGroupTasks.size() == 0 && secondGroupTasks.size() == 0) {
            Logger.error("upload_empty", "onResume show");
            showEmptyView();

        } else {
            Logger.error("upload_empty", "onResume hide");
            hideEmptyView();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The no-network check runs only on the first time the fragment becomes visible.
        if (isVisibleToUser && firstShow) {
            firstShow = false;

            if (!NetworkUtils.isNetworkConnected(getActivity())) {
                showEmptyView();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        syncTaskLists();
    }

    private void showEmptyView() {
        if (getView() == null) {
            return;
        }
        // The empty-state views are looked up lazily. hideEmptyView clears noDataView, so the next
        // showEmptyView looks them up again.
        if (noDataView == null) {
            noDataView = getView().findViewById(R.id.no_data_layout);
            noDataText = (TextView) noDataView.findViewById(R.id.text);
            noDataImage = (ImageView) noDataView.findViewById(R.id.img);
        }

        // When online, the empty layout only appears if the adapter has no tasks at all. When
        // offline with no tasks, it shows a plain background with the image and text hidden.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            if (adapter != null && adapter.computeTotalCount() == 0) {
                noDataText.setText(getString(R.string.d5v));
                noDataImage.setImageResource(R.mipmap.gn);
                noDataImage.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.VISIBLE);
                calennoteBackground.setVisibility(View.GONE);
                uploadListView.setVisibility(View.GONE);
            }
        } else {
            // adapter is used here without a null check, unlike the online branch, so this path
            // requires the list to be initialised already.
            if (adapter.computeTotalCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                noDataImage.setVisibility(View.GONE);
                noDataText.setVisibility(View.GONE);
                calennoteBackground.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.VISIBLE);
                uploadListView.setVisibility(View.GONE);
            }
        }
    }

    private void hideEmptyView() {
        if(noDataView != null){
            noDataView.setVisibility(View.GONE);
            noDataView = null;
        }
        uploadListView.setVisibility(View.VISIBLE);
    }

    private boolean fileExists(String path) {
        File file = new File(path);

        return file.exists();
    }

    @Override
    public void pauseTask(MessageItem task) {
        // State 2 marks the task as paused. The status text is cleared before the controller is
        // told to pause it.
        task.setState(2);	// 暂停上传
        task.setStatusText("");

        taskManager.pauseUpload(task.getTaskId());


    }

    @Override
    public void startTask(MessageItem task) {

        if (NetworkChecker.isNetworkAvailable(getActivity())) {
            if (NetworkChecker.isWifi(getActivity()) || !SettingManager.getInstance().getFileSettings().isWifiOnly()) {

                resumeTask(task);
            } else {
                ChoiceDialog dialog = new ChoiceDialog(getActivity());
                dialog.setup(ChoiceDialog.DialogType.upload,
                        ChoiceDialog.DialogOption.SINGLE,
                        (dialog1, which) -> onResumeSingleConfirmed(task, dialog1, which),
                        (dialog12, which) -> onResetSingleConfirmed(task, dialog12, which));
                dialog.show();
            }
        } else {
            ToastUtils.showDefaultError(getActivity());
        }
    }

    private void onResumeSingleConfirmed(MessageItem task, DialogInterface dialog, int which) {
        task.setUploadOption(1);	// 设置用户强制继续
        resumeTask(task);
    }

    private void onResetSingleConfirmed(MessageItem task, DialogInterface dialog, int which) {
        task.setUploadOption(0);	// 重置上传选项
        task.setState(3);	// 移除上传索引
        task.deleteProgressRecord();  // 从数据库中移除上传进度信息
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openTask(MessageItem task) {
        openFile(task);
    }

    @Override
    public void onSelectionCountChanged(int cnt) {
        if (actionMode != null) {
            // Item 1114 is the select-all toggle added in onCreateActionMode. Its title switches
            // to the deselect label only when every task is selected.
            MenuItem item = actionMode.getMenu().findItem(1114);
            if (cnt > 0) {
                actionMode.setTitle(getString(R.string.b6j, cnt));
                if (cnt == adapter.computeTotalCount()) {
                    item.setTitle(R.string.bxz);
                } else {
                    item.setTitle(R.string.fb);
                }
                btnDelete.setEnabled(true);

                btnDelete.setText(getString(R.string.au7) + "(" + cnt + ")");
            } else {
                actionMode.setTitle(getString(R.string.b74));
                item.setTitle(R.string.fb);
                btnDelete.setEnabled(false);

                btnDelete.setText(getString(R.string.au7));
            }
        }

    }

    @Override
    public void onSelectionStart() {

        adapter.setSelectMode(!adapter.isSelectMode());
        if (adapter.isSelectMode()) {
            lyButtom.setVisibility(View.VISIBLE);
            setBottomBarVisible(false);
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            }
        } else {
            lyButtom.setVisibility(View.GONE);
            setBottomBarVisible(true);
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    private void setBottomBarVisible(boolean visible) {
        if (getActivity() != null && getActivity() instanceof FileUploadDownActivity) {
            ((FileUploadDownActivity) getActivity()).setScrollEnabled(visible);
        }
    }

    public void resumeTask(MessageItem task) {

        if (fileExists(task.getLocalPath())) {

            if (task.isPaused() || task.isFailed()) {
                // A paused or failed task with progress above 0 continues from its saved point,
                // and with no progress it starts over. Tasks in any other state are not restarted.
                if (task.getProgress() > 0) {
                    taskManager.resumeTask(task);
                } else {
                    taskManager.startTask(task);
                }
            }
        } else {
            // State 4, with an error message, marks a task whose local file no longer exists.
            task.setState(4);
            task.setErrorMessage(getString(R.string.d79));
            adapter.notifyDataSetChanged();
        }

        // Progress is reported even when the file is missing or the task was not restarted.
        UploadManager.onProgress(task, firstGroupTasks.size());
    }

    public void selectAll() {

        if (firstGroupTasks != null && firstGroupTasks.size() > 0) {
            for (MessageItem task : firstGroupTasks) {
                if (!task.isSelected()) {
                    task.toggleSelected();
                    // Only items not already selected are added, so the selection set gets no
                    // duplicates from repeated select-all calls.
                    adapter.selectedItems.add(task);
                }

            }
        }
        if (secondGroupTasks != null && secondGroupTasks.size() > 0) {
            for (MessageItem task : secondGroupTasks) {
                if (!task.isSelected()) {
                    task.toggleSelected();
                    adapter.selectedItems.add(task);
                }

            }
        }

        adapter.notifyDataSetChanged();
        onSelectionCountChanged(adapter.selectedItems.size());
    }

    public void deselectAll() {
        // The selection set is cleared first, so the per-item remove calls below only reset each
        // task's own selected flag.
        adapter.selectedItems.clear();

        if (firstGroupTasks != null && firstGroupTasks.size() > 0) {
            for (MessageItem task : firstGroupTasks) {
                if (task.isSelected()) {
                    task.toggleSelected();
                    adapter.selectedItems.remove(task);
                }

            }
        }
        if (secondGroupTasks != null && secondGroupTasks.size() > 0) {
            for (MessageItem task : secondGroupTasks) {
                if (task.isSelected()) {
                    task.toggleSelected();
                    adapter.selectedItems.remove(task);
                }

            }
        }

        adapter.notifyDataSetChanged();
        onSelectionCountChanged(adapter.selectedItems.size());


    }

    private void confirmClearAll() {
        String message = getString(R.string.d63);
        String positiveText = getString(R.string.ade);
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<MessageItem> uploadItems = new ArrayList<>();

                        // Every task in both lists is deleted. The selection mode is toggled off
                        // through updateActionMode before the delete request is sent.
                        if (secondGroupTasks != null) {
                            uploadItems.addAll(secondGroupTasks);
                        }
                        if (firstGroupTasks != null) {
                            uploadItems.addAll(firstGroupTasks);
                        }


                        updateActionMode();
                        removeTasks(uploadItems);
                    }
                })
                .setNegativeButton(getString(R.string.a6l), null)
                .show();
    }

    private void confirmDeleteSelected() {
        if (adapter.selectedItems.size() == 0) {
            ToastUtils.showWithType(getActivity(), getString(R.string.d61), 3);
            return;
        }

        String message = getString(R.string.d6i);
        String positiveText = getString(R.string.au7);
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<MessageItem> uploadItems = new ArrayList<>();
                        uploadItems.addAll(adapter.selectedItems);

                        updateActionMode();
                        removeTasks(uploadItems);
                    }
                })
                .setNegativeButton(getString(R.string.a6l), null)
                .show();
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onActionItemClicked(ActionMode mode, android.view.MenuItem menuItem) {
            if (menuItem.getItemId() == 1114) {
                // The action reads the current menu title to decide between select all and
                // deselect all, so the titles set elsewhere must stay in step with this check.
                if (getString(R.string.bxz).equals(menuItem.getTitle())) {
                    deselectAll();
                    menuItem.setTitle(R.string.fb);
                } else if (getString(R.string.fb).equals(menuItem.getTitle())) {
                    selectAll();
                    menuItem.setTitle(R.string.bxz);
                }

                return true;

            }
            if (menuItem.getItemId() == 1115) {
                if (getString(R.string.au7).equals(menuItem.getTitle())) {
                    confirmDeleteSelected();
                }

                return true;

            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, 1114, 0, getString(R.string.fb)), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

            mode.setTitle(getString(R.string.b74));

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing actionMode here lets updateActionMode and onSelectionStart start a new mode
            // later. If the adapter is still in select mode, it is toggled out so the mode and the
            // adapter agree.
            actionMode = null;
            if (adapter != null && adapter.isSelectMode()) {
                updateActionMode();
            }
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handler = new UploadHandler(this);
    private ActionMode actionMode = null;

    private void resetDeleteText(TextView view) {
        view.setText(getString(R.string.au7));
    }

    public void updateActionMode() {
        // This toggles the mode rather than setting it, so each call flips select mode. Callers
        // rely on the current state to get the intended result.
        adapter.setSelectMode(!adapter.isSelectMode());
        Optional.ofNullable(btnDelete).ifPresent(view -> {

            resetDeleteText(view);
        });
        if (adapter.isSelectMode()) {
            lyButtom.setVisibility(View.VISIBLE);
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);

            }
        } else {
            lyButtom.setVisibility(View.GONE);
            setBottomBarVisible(true);
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    public void removeTasks(ArrayList<MessageItem> uploadItems) {

        prepareBulkAction();
        taskManager.deleteUploads(uploadItems);

    }


    //EventBus
    public void onEventMainThread(FlagEvent event) {

        // Both branches call showEmptyView; the flag only changes the log text.
        if (!event.getFlag()) {
            Logger.error("upload_empty", "onEventMainThread show");
            showEmptyView();
        } else {
            Logger.error("upload_empty", "onEventMainThread hide");
            showEmptyView();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.agc;
    }

    /**
     * The handler holds the fragment weakly and forwards each message to handleUploadMessage.
     */
    private static class UploadHandler extends WeakHandler<TransferUploadFragment> {

        public UploadHandler(TransferUploadFragment object) {
            super(object);
        }

        @Override
        public void handleRef(Message message, TransferUploadFragment transferUploadFragment) {
            transferUploadFragment.handleUploadMessage(message);


        }
    }
}
