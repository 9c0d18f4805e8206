package com.melverel.cloudoffice.Download.New;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.DownloadListener2;
import com.melverel.cloudoffice.Download.New.transfer.DownloadManager;
import com.melverel.cloudoffice.Download.New.transfer.EventCallback;
import com.melverel.cloudoffice.Download.New.transfer2.TransferManager;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileUploadDownActivity;
import com.melverel.cloudoffice.UI.File.utils.PictureBrowseHelper;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionExpandListView;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows downloads in two groups, active tasks first and pending tasks second. It listens to both
 * DownloadManager and TransferManager, and it forwards all updates through messageHandler so the
 * list is only touched on the main thread.
 */
public class TransferDownloadFragment extends BaseFragment implements DownloadListener2, EventCallback {
    @BindView(R.id.downloadActivity_listView)
    protected FloatingActionExpandListView downloadView;

    @BindView(R.id.mh_edit_linear)
    protected LinearLayout lyButtom;

    @BindView(R.id.mh_del_btn)
    protected TextView btnDelete;

    @BindView(R.id.mh_clear_btn)
    protected TextView btnClear;

    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;

    protected boolean isSingleMode;
    private MenuItem moreMenuItem;
    protected final int NOTIFY_ADAPTER = 10012;
    protected TransferAdapter adapter = null;
    protected ArrayList<TransferFile> downloadingList = null;
    protected ArrayList<TransferFile> finishedList = null;
    protected ArrayList<String> groupTitles = new ArrayList<>(2);
    protected ArrayList<ArrayList<TransferFile>> groupItems = new ArrayList<>();
    protected View noDataLayout;
    private TextView noDataText;
    private ImageView noDataImage;
    protected DownloadManager transferManager = null;
    protected boolean isAttached = false;
    protected Handler messageHandler = new FragmentHandler(this);

    public void initMenu(Menu menu) {
        moreMenuItem = menu.findItem(R.id.menu_more);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        downloadView.setGroupIndicator(null);
        // initViews() must run before loadData(), because onPostExecute calls
        // adapter.notifyDataSetChanged() and the adapter is created in initViews().
        initViews();
        loadData();
        btnDelete.setEnabled(false);
        // Set before registering so that onNotify and onUpdate, which return early while this is
        // false, accept events from the first callback on.
        isAttached = true;
        // Listeners are registered only after loadData() has assigned transferManager. If these
        // lines move above loadData(), registerListener runs on null.
        transferManager.registerObserver(this);
        TransferManager.getInstance().addListener(this);
    }

    public void loadData() {
        transferManager = YYWCloudOfficeApplication.getInstance().getDownloader();
        ArrayList<TransferFile> batchQueue = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();
        if (batchQueue != null && batchQueue.size() > 0) {
            // Every task starts unchecked, so a selection never survives into a freshly shown
            // list.
            for (TransferFile task : batchQueue) {
                task.setChecked(false);
            }
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Both lists are replaced off the main thread. They are only published to
                // groupItems in onPostExecute, so the adapter never sees a half-assigned pair.
                downloadingList = YYWCloudOfficeApplication.getInstance().getDownloader().getActiveTasks();
                finishedList = YYWCloudOfficeApplication.getInstance().getDownloader().getPendingTasks();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Group order must match groupTitles. Index 0 is the active list and index 1 is
                // the pending list, and onSelectedCountChanged counts children of groups 0 and 1 on
                // that basis.
                groupItems.clear();
                groupItems.add(downloadingList);
                groupItems.add(finishedList);
                adapter.notifyDataSetChanged();
                if (messageHandler != null) {
                    Message msg = messageHandler.obtainMessage(NOTIFY_ADAPTER);
                    // A second refresh is posted 100 ms later, through the handler, on top of the
                    // immediate notify above.
                    messageHandler.sendMessageDelayed(msg, 100);
                }
                updateMenuVisibility();
            }
        }.execute();
    }

    private void initViews() {
        groupTitles.add(getString(R.string.d6l));
        groupTitles.add(getString(R.string.d6j));
        adapter = new TransferAdapter(getActivity(), groupTitles, groupItems, itemListener);
        downloadView.setAdapter(adapter);
        // All groups are expanded once here. onGroupClick below always returns true and consumes
        // the click, so a group can never be collapsed.
        for (int i = 0; i < groupTitles.size(); i++) {
            downloadView.expandGroup(i);
        }
        downloadView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong) {
                return true;
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });

        // With no network the empty view is shown before any data is loaded.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showEmptyView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("=====onPause...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("=====onResume...");
    }

    /**
     * Message codes: 1 carries an Integer notify type from onNotify, 2 comes from onUpdate, and
     * NOTIFY_ADAPTER comes from loadData. Any other code is ignored.
     */
    public void handleMessage(android.os.Message msg) {
        if (msg.what == 1) {
            onRefreshEvent(msg.obj);
        } else if (msg.what == 2) {
            adapter.notifyDataSetChanged();
            updateMenuVisibility();
        } else if (msg.what == NOTIFY_ADAPTER) {
            if (adapter != null) {
                System.out.println("=========NOTIFY_ADAPTER====");
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onRefreshEvent(Object object) {
        // obj must be an Integer. A null or any other type throws here, and only 11111 and 11112
        // are acted on.
        Integer notifyType = (Integer) object;
        if (notifyType.intValue() == 11111) {
            adapter.notifyDataSetChanged();
            updateMenuVisibility();
        } else if (notifyType.intValue() == 11112) {
            adapter.notifyDataSetChanged();
        }
    }

    protected TransferAdapter.TransferActionListener itemListener = new TransferAdapter.TransferActionListener() {
        @Override
        public void onPause(TransferFile task) {
            // Clicks arriving within 800 ms of the previous one are dropped, so a double tap
            // cannot toggle the transfer twice.
            if (DisplayUtil.isFastClick(800L))
                return;

            startTransfer(task);

        }

        @Override
        public void onStart(TransferFile task) {
            if (DisplayUtil.isFastClick(800L))
                return;
            if(!NetworkChecker.isConnected(getActivity())){
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            // On Wi-Fi the transfer starts at once. On other networks the user is asked first, but
            // only if the mobile network prompt is enabled in settings.
            if (NetworkChecker.isWifi(getActivity())) {
                startTransfer(task);
            } else {
                if (SettingManager.getInstance().getFileSettings().isMobileNetworkPromptEnabled()) {
                    ChoiceDialog dialog = new ChoiceDialog(getActivity());
                    dialog.setup(ChoiceDialog.DialogType.download, ChoiceDialog.DialogOption.SINGLE, (di, which) -> confirmDownload(task, di, which), (di, which) -> confirmCancel(task, di, which));
                    dialog.show();
                } else {
                    startTransfer(task);
                }
            }
        }

        private void confirmDownload(TransferFile task, DialogInterface di, int which) {
            // Marks the task as allowed on a non-Wi-Fi network before it is started.
            task.setAllowNetwork(1);
            startTransfer(task);
        }

        private void confirmCancel(TransferFile task, DialogInterface di, int which) {
            // Declining puts the task into state 3, clears its network permission and persists
            // both changes.
            task.setState(3);
            task.setAllowNetwork(0);
            adapter.notifyDataSetChanged();
            task.saveToDatabase();
        }

        @Override
        public void onOpen(TransferFile task) {
            // Only tasks in state 5 can be opened. Clicks on tasks in any other state do nothing.
            if (task.getState() == 5) {
                if (ChannelInfo.isImageExtension(MimeTypes.getExtension(task.getFileName()))) {
                    List<String> paths = new ArrayList<>();
                    int index = 0;
                    TransferFile tmp01;
                    // The picture browser gets every image in the pending list, in list order, and
                    // the clicked file's position among them. For example, if the pending list
                    // holds image, text, image and the clicked file is the second image, paths has
                    // 2 entries and index is 1.
                    for (int i = 0; i < finishedList.size(); i++) {
                        tmp01 = finishedList.get(i);
                        if (ChannelInfo.isImageExtension(MimeTypes.getExtension(tmp01.getFileName()))) {
                            paths.add(tmp01.getSavePath());
                        }
                    }
                    for (int i = 0; i < paths.size(); i++) {
                        String tmp = paths.get(i);
                        // If several entries share the same save path, the last match wins. If
                        // none matches, index stays 0.
                        if (tmp.equals(task.getSavePath())) {
                            index = i;
                        }
                    }
                    PictureBrowseHelper.showPictureList(getActivity(), paths, index);
                } else {
                    FileUtils.openLocalFile(getActivity(), task.getSavePath(), task.getPickcode());
                }

            }
        }

        @Override
        public void onSelectedCountChanged(int selectedCount) {
            if (actionMode != null) {
                MenuItem item = actionMode.getMenu().findItem(1114);
                if (selectedCount > 0) {
                    actionMode.setTitle(getString(R.string.b6j, selectedCount));

                    // Everything is selected when the count equals the children of both groups,
                    // and only then is the toggle labelled with the deselect string.
                    int count = adapter.getChildrenCount(0) + adapter.getChildrenCount(1);
                    if (selectedCount == count) {
                        item.setTitle(R.string.bxz);
                    } else {
                        item.setTitle(R.string.fb);
                    }
                    btnDelete.setEnabled(true);
                    btnDelete.setText(getString(R.string.au7) + "(" + selectedCount + ")");
                } else {
                    // With nothing selected the delete button is disabled and its count suffix
                    // removed.
                    actionMode.setTitle(getString(R.string.d6j));
                    btnDelete.setEnabled(false);
                    btnDelete.setText(getString(R.string.au7));
                    item.setTitle(R.string.fb);
                }
            }
        }

        @Override
        public void onEditStarted() {
            updateActionMode();
        }
    };

    /**
     * A task counts as a duplicate when it has the same pickcode but is not equal to the new task.
     * The new task therefore never matches itself.
     */
    private static boolean isDuplicateTask(TransferFile newTask,
                                           TransferFile task) {
        return task.getPickcode().equals(newTask.getPickcode())
                && !newTask.equals(task);
    }

    // Replaces the first other task with the same pickcode by the given one
    public void replaceDuplicate(TransferFile newTask) {
        // Only the first duplicate in downloadingList is replaced, in place, so list order is
        // kept. When there is no duplicate nothing changes.
        if (downloadingList == null) {
            return;
        }
        Stream.of(downloadingList)
                .filter((Predicate<TransferFile>) task -> isDuplicateTask(newTask, task))
                .findFirst()
                .ifPresent(duplicate -> replaceTask(newTask, duplicate));
    }

    private void replaceTask(TransferFile newTask, TransferFile task) {
        // The index comes from indexOf, which uses equals. The item replaced is therefore the
        // first element equal to the duplicate.
        int index = downloadingList.indexOf(task);
        downloadingList.set(index, newTask);
    }


    @Override
    public void dispatch(Object... params) {
        if (isAttached == false) {
            return;
        }
        // params[0] must be present, because it is always read below. params[1] is optional and is
        // used only when it is a TransferFile.
        if (params.length > 1 && params[1] instanceof TransferFile) {
            TransferFile bt = (TransferFile) params[1];
            messageHandler.post(() -> replaceDuplicate(bt));
        }
        Message msg = messageHandler.obtainMessage(1, params[0]);
        // The task list is changed on the main thread through the handler, and the UI refresh is
        // deferred to the handler as well.
        messageHandler.sendMessageDelayed(msg, 10);
    }

    private static class FragmentHandler extends WeakHandler<TransferDownloadFragment> {
        public FragmentHandler(TransferDownloadFragment fragment) {
            super(fragment);
        }

        @Override
        public void handleRef(Message msg, TransferDownloadFragment fragment) {
            // The message is handled only if the fragment still has an activity. Messages arriving
            // after detach are dropped.
            com.annimon.stream.Optional.ofNullable(fragment)
                    .filter((Predicate<TransferDownloadFragment>) f -> isFragmentAttached(f))
                    .ifPresent(f -> refreshMenu(msg, fragment, f));
        }

        private static boolean isFragmentAttached(TransferDownloadFragment fragment) {
            return fragment.getActivity() != null;
        }

        private static void refreshMenu(Message msg, TransferDownloadFragment fragment, TransferDownloadFragment f) {
            f.handleMessage(msg);
            // The options menu is rebuilt only when the pending list's emptiness disagrees with
            // the mode. In single mode that means an empty list, otherwise a non-empty one.
            if (f.getActivity() instanceof FileUploadDownActivity) {
                if (f.isSingleMode) {
                    if (fragment.finishedList == null || fragment.finishedList.size() == 0) {
                        f.getActivity().supportInvalidateOptionsMenu();
                    }
                } else {
                    if (fragment.finishedList != null && fragment.finishedList.size() > 0) {
                        f.getActivity().supportInvalidateOptionsMenu();
                    }
                }
            }
        }
    }

    public synchronized void startTransfer(TransferFile task) {
        // While any download is running, a paused or finished task is only set to state 3 and
        // saved. No broadcast is sent for it.
        if (TransferManager.downloadingTasks.size() > 0 && (task.isPaused() || task.isFinished())) {
            task.setState(3);
            task.saveToDatabase();
        } else {
            boolean start = false;
            // With nothing running, a paused or finished task goes to state 1. A downloading or
            // waiting task goes to state 2.
            if (task.isPaused() && TransferManager.downloadingTasks.size() == 0) {
                task.setState(1);
            } else if (task.isDownloading() || task.isWaiting()) {
                task.setState(2);
                start = true;
            } else if (task.isFinished() && TransferManager.downloadingTasks.size() == 0) {
                task.setState(1);
            }
            task.saveToDatabase();
            Intent transferIntent = new Intent("com.melverel.cloudoffice.Download.New.download.transfer.TransferReceiver");
            // The status extra is true unless the task moved to state 2. A task in any other state
            // is saved unchanged and still broadcast with true.
            transferIntent.putExtra("intent_param_name_transfer_status", !start);
            transferIntent.putExtra("intent_param_name_fileid_name", task.getPickcode());
            transferIntent.putExtra("intent_param_name_transfer_flag", 1101);
            getActivity().sendBroadcast(transferIntent);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Cleared first, so callbacks arriving during teardown no longer post messages.
        isAttached = false;
        transferManager.unregisterObserver(this);
        TransferManager.getInstance().removeListener(this);
        // Pending refreshes are removed so none runs after the fragment is destroyed.
        com.annimon.stream.Optional.ofNullable(messageHandler)
                .ifPresent(handler -> handler.removeCallbacksAndMessages(null));
        super.onDestroy();
    }

    @Override
    public void onUpdate(com.melverel.cloudoffice.Download.New.transfer.DownloadManager manager) {
        if (isAttached == false) {
            return;
        }
        Message msg = messageHandler.obtainMessage(2);
        messageHandler.sendMessageDelayed(msg, 5);
    }

    public void onConfirmDownloadAllPrepare() {
        // Entering edit mode needs at least one task in either list. Otherwise a toast is shown.
        if ((downloadingList != null && downloadingList.size() > 0) || (finishedList != null && finishedList.size() > 0)) {
            adapter.setEditMode(false);
            updateActionMode();
        } else {
            ToastUtils.showWithType(getActivity(),
                    getString(R.string.d6p), 3);
        }
    }

    public void resumeAll() {
        if (downloadingList != null && downloadingList.size() > 0) {
            // This button calls pauseAll, and only when the active list is non-empty.
            TransferManager.getInstance().pauseAll();
        } else {
            ToastUtils.showWithType(getActivity(),
                    getString(R.string.d6p), 3);
        }
    }

    public void confirmDownloadAll() {
        if (downloadingList != null && downloadingList.size() > 0) {
            if(!NetworkChecker.isConnected(getActivity())){
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            if (NetworkChecker.isWifi(getActivity())) {
                // fillQueue runs only for a non-empty active list and only when connected. The
                // confirm path first sets the network permission on every active task.
                TransferManager.getInstance().fillQueue();
            } else {
                if (SettingManager.getInstance().getFileSettings().isMobileNetworkPromptEnabled()) {
                    ChoiceDialog dialog = new ChoiceDialog(getActivity());
                    dialog.setup(ChoiceDialog.DialogType.download, ChoiceDialog.DialogOption.ALL, (di, which) -> onConfirmDownloadAll(di, which), (di, which) -> onConfirmCancelAll(di, which));
                    dialog.show();

                } else {
                    TransferManager.getInstance().fillQueue();
                }
            }
        } else {
            ToastUtils.showWithType(getActivity(),
                    getString(R.string.d6p), 3);
        }
    }

    private void onConfirmDownloadAll(DialogInterface di, int which) {
        for (TransferFile task : downloadingList) {
            task.setAllowNetwork(1);
        }
        TransferManager.getInstance().fillQueue();
    }

    private void onConfirmCancelAll(DialogInterface di, int which) {
        // Declining the bulk prompt puts every active task into state 3, clears its permission and
        // saves it.
        for (TransferFile bt : downloadingList) {
            bt.setState(3);
            bt.setAllowNetwork(0);
            bt.saveToDatabase();
        }
        adapter.notifyDataSetChanged();
    }

    protected void showEmptyView() {
        // Returns early when the view is gone. The empty-layout views are looked up once and
        // cached until hideEmptyView clears the cache.
        if (getView() == null) return;
        if (noDataLayout == null) {
            noDataLayout = getView().findViewById(R.id.no_data_layout);
            noDataImage = noDataLayout.findViewById(R.id.img);
            noDataText = noDataLayout.findViewById(R.id.text);
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // With no network and pending tasks present, only a toast is shown and the list stays
            // visible.
            if (finishedList != null && finishedList.size() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                calennoteBackground.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                noDataImage.setVisibility(View.GONE);
            }

        } else {
            calennoteBackground.setVisibility(View.GONE);
            if (finishedList != null && finishedList.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataText.setText(getString(R.string.d5u));
                noDataImage.setImageResource(R.mipmap.gn);
                noDataLayout.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.VISIBLE);
                noDataImage.setVisibility(View.VISIBLE);
            }
        }
    }


    protected void hideEmptyView() {
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
            // The reference is dropped, so the next showEmptyView looks the views up again.
            noDataLayout = null;
        }
    }

    public void updateActionMode() {
        adapter.toggleEditMode();
        com.annimon.stream.Optional.ofNullable(btnDelete)
                .ifPresent(view -> setDeleteButtonText(view));
        applyEditFlag(adapter.isEditMode());
        applyPauseFlag(adapter.isEditMode());
        if (adapter.isEditMode()) {
            setActivityEditMode(false);
            lyButtom.setVisibility(View.VISIBLE);
            if (actionMode == null) {
                // The action mode starts only once. onDestroyActionMode resets the field to null
                // so it can start again.
                actionMode = ((AppCompatActivity)getActivity()).startSupportActionMode(actionModeCallback);
            }
        } else {
            setActivityEditMode(true);
            lyButtom.setVisibility(View.GONE);
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    private void setDeleteButtonText(TextView view) {
        view.setText(getString(R.string.au7));
    }

    private void applyEditFlag(boolean isEdit) {
    }

    private void applyPauseFlag(boolean editMode) {
    }

    public boolean isEditMode() {
        return adapter != null && adapter.isEditMode();
    }

    public void selectAll() {
        if (downloadingList != null && downloadingList.size() > 0) {
            for (TransferFile task : downloadingList) {
                if (!task.isChecked()) {
                    task.toggleChecked();
                    // Only unchecked tasks are added, so calling this twice does not add
                    // duplicates to selectedItems.
                    adapter.selectedFiles.add(task);
                }
            }
        }
        if (finishedList != null && finishedList.size() > 0) {
            for (TransferFile task : finishedList) {
                if (!task.isChecked()) {
                    task.toggleChecked();
                    adapter.selectedFiles.add(task);
                }
            }
        }
        adapter.notifyDataSetChanged();
        itemListener.onSelectedCountChanged(adapter.selectedFiles.size());
    }

    private ActionMode actionMode = null;
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuItemCompat.setShowAsAction(menu.add(0, 1114, 0, getString(R.string.fb)), MenuItem.SHOW_AS_ACTION_ALWAYS);
            mode.setTitle(getString(R.string.d6j));
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed here.
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == 1114) {
                // The selection state is read from the item's current title string, so these
                // titles must stay in step with the ones set in onSelectedCountChanged.
                if (getString(R.string.bxz).equals(item.getTitle())) {
                    onDeselectAll();
                    item.setTitle(R.string.fb);
                } else
                    if (getString(R.string.fb).equals(item.getTitle())) {
                    selectAll();
                    item.setTitle(R.string.bxz);
                }

                return true;
            } else if (item.getItemId() == 1115) {
                if (getString(R.string.au7).equals(item.getTitle())) {
                    showDeleteDialog();
                }

                return true;
            }
            return false;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            // If the mode was closed while the adapter was still in edit mode, the state is synced
            // again. When the adapter is not in edit mode, nothing is done.
            if ((adapter != null) && adapter.isEditMode()) {
                updateActionMode();
            }
        }
    };

    protected void showClearDialog() {
        String message = getString(R.string.d62);
        String ok = getString(R.string.ade);
        View view = getActivity().getLayoutInflater().inflate(R.layout.l7, null);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        ThemeCheckView deleteLocalBox = (ThemeCheckView) view.findViewById(R.id.delete_loc_box);
        msg.setText(message);
        deleteLocalBox.setChecked(true);
        deleteLocalBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                deleteLocalBox.setChecked(!deleteLocalBox.isChecked());
            }
        });
        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(getDialogActivity()).setView(view);
        deleteBuilder.setPositiveButton(ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clear always removes pending and active tasks together. The checkbox,
                        // checked by default, decides whether local files are deleted as well.
                        ArrayList<TransferFile> deleteList = new ArrayList<>();
                        if (finishedList != null)
                            deleteList.addAll(finishedList);
                        if (downloadingList != null)
                            deleteList.addAll(downloadingList);

                        updateActionMode();
                        TransferManager.getInstance().deleteTasks(deleteList, deleteLocalBox.isChecked());

                    }
                })
                .setNegativeButton(getString(R.string.a6l), null)
                .show();
    }

    private Activity getDialogActivity() {
        // The dialog is attached to the parent activity when one exists, otherwise to this
        // activity.
        return getActivity().getParent() == null ? getActivity() : getActivity().getParent();
    }

    protected void showDeleteDialog() {
        // An empty selection gives a toast and no dialog.
        if (adapter.selectedFiles.size() == 0) {
            ToastUtils.showWithType(getActivity(),
                    getString(R.string.d61), 3);
            return;
        }
        String message = getString(R.string.d6h);
        String ok = getString(R.string.au7);
        View view = getActivity().getLayoutInflater().inflate(R.layout.l7, null);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        ThemeCheckView deleteLocalBox = (ThemeCheckView) view.findViewById(R.id.delete_loc_box);
        msg.setText(message);
        deleteLocalBox.setChecked(true);
        deleteLocalBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                deleteLocalBox.setChecked(!deleteLocalBox.isChecked());
            }
        });
        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(getDialogActivity())
                .setView(view);
        deleteBuilder.setPositiveButton(ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ArrayList<TransferFile> deleteList = new ArrayList<TransferFile>();
                                // The selection is copied before updateActionMode refreshes it, so
                                // the delete works on the set chosen at the time of confirming.
                                deleteList.addAll(adapter.selectedFiles);
                                updateActionMode();
                                TransferManager.getInstance().deleteTasks(deleteList, deleteLocalBox.isChecked());
                            }
                        })
                .setNegativeButton(getString(R.string.a6l), null).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() == null) {
            return false;
        }
        // isFinished is true when the pending list is empty. The menu opens when either list has
        // tasks.
        boolean isEmpty = downloadingList == null || downloadingList.size() == 0;
        boolean isFinished = finishedList == null || finishedList.size() == 0;
        if (!isEmpty ||
                !isFinished) {
            showMoreMenu();
        }
        return false;
    }

    private void showMoreMenu() {
        new ActionDialog.Builder(getDialogActivity()).setStyle(0)
                .addItem(1, R.mipmap.ex, R.string.cwn)
                .addItem(2, R.mipmap.ey, R.string.c2x)
                .addItem(3, R.mipmap.oz, R.string.au7)
                .setAdapterDelegate(new com.orhanobut.dialogplus.GridHolder(3))
                .setItemClickListener((actionsheet, tag, data) -> onMoreMenuItemSelected(actionsheet, tag, data)).build().show();
    }

    private boolean onMoreMenuItemSelected(com.orhanobut.dialogplus.DialogPlus actionsheet, int tag, MenuItem2 data) {
        switch (tag) {
            case 1:
                confirmDownloadAll();
                break;
            case 2:
                resumeAll();
                break;
            case 3:
                onConfirmDownloadAllPrepare();
                break;
        }
        // Returning false leaves the sheet's own handling in place.
        return false;
    }

    public void onDeselectAll() {

        // The selection is cleared first, so the remove calls below only uncheck the tasks.
        adapter.selectedFiles.clear();
        if (downloadingList != null && downloadingList.size() > 0) {
            for (TransferFile task : downloadingList) {
                if (task.isChecked()) {
                    task.toggleChecked();
                    adapter.selectedFiles.remove(task);
                }
            }
        }
        if (finishedList != null && finishedList.size() > 0) {
            for (TransferFile task : finishedList) {
                if (task.isChecked()) {
                    task.toggleChecked();
                    adapter.selectedFiles.remove(task);
                }
            }
        }
        adapter.notifyDataSetChanged();
        itemListener.onSelectedCountChanged(adapter.selectedFiles.size());
    }

    protected void updateMenuVisibility() {
        boolean isEmpty = downloadingList == null || downloadingList.size() == 0;
        boolean isFinished = finishedList == null || finishedList.size() == 0;
        // The empty view and a hidden menu are used only when both lists are null or empty.
        if (isEmpty &&
                isFinished) {
            showEmptyView();
            if (moreMenuItem != null) {
                moreMenuItem.setVisible(false);
            }
        } else {
            hideEmptyView();
            if (moreMenuItem != null) {
                moreMenuItem.setVisible(true);
            }
        }
    }

    public void setActivityEditMode(boolean isEditMode) {
        if (getActivity() != null && getActivity() instanceof FileUploadDownActivity) {
            ((FileUploadDownActivity) getActivity()).setScrollEnabled(isEditMode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pc;
    }
}
