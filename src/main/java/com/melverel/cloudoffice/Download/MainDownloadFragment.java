package com.melverel.cloudoffice.Download;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.TransferDownloadActivity;
import com.melverel.cloudoffice.Download.New.TransferDownloadFragment;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsBase;
import com.melverel.cloudoffice.UI.File.fragment.FileDownloadBarFragment;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import rx.functions.Action0;

/**
 * Download list with two groups: an empty first group and the finished tasks. The more menu is
 * offered only when finished tasks exist.
 */
public class MainDownloadFragment extends TransferDownloadFragment implements TransferListener {

    @BindView(R.id.mh_del_btn)
    protected TextView btnDelete;

    @BindView(R.id.net_work_view)
    CommonEmptyView net_work_view;

    @BindView(R.id.edit_header)
    View editHeader;
    @BindView(R.id.upload_bar)
    View uploadBar;

    private ListPopupMenu popupMenu;

    @OnClick(R.id.tv_upload_options)
    public void onUploadBarClick() {
        MethodBeat.i(91763);
        TransferDownloadActivity.start(getActivity());
        MethodBeat.o(91763);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(91764);
        setHasOptionsMenu(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MethodBeat.o(91764);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(91765);
        super.onActivityCreated(savedInstanceState);
        // Registered here and removed in onDestroy; the pairing must stay, or notifications reach
        // a destroyed fragment.
        TransferNotifier.addListener(this);
        EventBus.getDefault().register(this);
        MethodBeat.o(91765);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(91766);
        super.onDestroy();
        TransferNotifier.removeListener(this);
        EventBus.getDefault().unregister(this);
        MethodBeat.o(91766);
    }

    /**
     * Called every time the page becomes visible, so it must be safe to repeat. Clearing the
     * checked flags first drops any earlier selection.
     */
    @Override
    public void loadData() {
        MethodBeat.i(91767);

        transferManager = YYWCloudOfficeApplication.getInstance().getDownloader();
        ArrayList<TransferFile> files = YYWCloudOfficeApplication.getInstance().getDownloader().getTasks();

        if (files != null && files.size() > 0) {
            for (TransferFile transferFile : files) {
                transferFile.setChecked(false);
            }
        }
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                MethodBeat.i(91762);
                Boolean bool = loadLists(params);
                MethodBeat.o(91762);
                return bool;
            }

            protected Boolean loadLists(Void... params) {
                MethodBeat.i(91759);
                // Runs on a background thread and assigns the fields the adapter reads, so the
                // adapter is refreshed only in onPostExecute.
                downloadingList = YYWCloudOfficeApplication.getInstance().getDownloader().getActiveTasks();
                finishedList = YYWCloudOfficeApplication.getInstance().getDownloader().getPendingTasks();
                Boolean bool = true;
                MethodBeat.o(91759);
                return bool;
            }

            @Override
            protected void onPostExecute(Boolean ret) {
                MethodBeat.i(91761);
                onLoaded(ret);
                MethodBeat.o(91761);
            }

            protected void onLoaded(Boolean ret) {
                MethodBeat.i(91760);
                super.onPostExecute(ret);
                // The first group stays empty on purpose; the active tasks loaded above are not
                // shown. hasAdapterItems depends on this two-group shape.
                groupItems.clear();
                groupItems.add(new ArrayList<TransferFile>());
                groupItems.add(finishedList);
                adapter.notifyDataSetChanged();
                if (messageHandler != null) {
                    // Delayed so the list has been laid out when the handler handles 10012.
                    Message msg = messageHandler.obtainMessage(10012);
                    messageHandler.sendMessageDelayed(msg, 100);
                }
                updateMenuVisibility();
                MethodBeat.o(91760);
            }
        }.execute();
        if (adapter != null) {
            adapter.setEditMode(false);
        }

        MethodBeat.o(91767);

    }


    @Override
    public void onActiveTransferCountChanged(int count) {
        MethodBeat.i(91768);
        updateUploadBar(count);
        MethodBeat.o(91768);
    }

    private void updateUploadBar(int count) {
        MethodBeat.i(91769);
        if (uploadBar != null) {
            if (count > 0) {
                FileDownloadBarFragment.makeVisible(uploadBar);
            } else {
                FileDownloadBarFragment.makeGone(uploadBar);
            }
        }
        MethodBeat.o(91769);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(91770);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
        }
        MethodBeat.o(91770);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(91771);
        if (getActivity() == null) {
            MethodBeat.o(91771);
            return false;
        }

        // finishedList is read without a null check, so this assumes loadData has already run.
        if (finishedList.size() == 0) {
            MethodBeat.o(91771);
            return false;
        }

        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(getActivity()).setMenuItemIcon(item, item.getIcon())
                .addItem(getString(R.string.x4), R.mipmap.os, new Action0() {
                    @Override
                    public void call() {
                        MainDownloadFragment.this.showMoreMenu();
                    }
                });
        popupMenu = builder.build();
        popupMenu.bindDismissListener();
        popupMenu.show();
        // Disabled until the user selects items again in edit mode.
        btnDelete.setEnabled(false);
        MethodBeat.o(91771);
        return true;
    }

    private void showMoreMenu() {
        MethodBeat.i(91783);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            updateActionMode();
        }
        MethodBeat.o(91783);
    }

    /**
     * Hidden when both lists are empty, or when only active tasks exist; shown only with at least
     * one finished task.
     */
    boolean shouldHideMoreMenu() {
        MethodBeat.i(91772);

        if ((downloadingList == null || downloadingList.size() == 0) && (finishedList == null || finishedList.size() == 0)) {
            MethodBeat.o(91772);
            return true;
        }

        if (downloadingList != null && downloadingList.size() > 0 && (finishedList == null || finishedList.size() == 0)) {
            MethodBeat.o(91772);
            return true;
        }
        MethodBeat.o(91772);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(91773);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        MethodBeat.o(91773);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(91774);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.i, menu);
        MethodBeat.o(91774);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(91775);
        super.onPrepareOptionsMenu(menu);
        // isSingleMode is true exactly when the more item is visible.
        if (shouldHideMoreMenu()) {
            isSingleMode = false;
            menu.findItem(R.id.action_more).setVisible(false);
        } else {
            isSingleMode = true;
            menu.findItem(R.id.action_more).setVisible(true);
        }
        MethodBeat.o(91775);
    }

    @Override
    public void updateActionMode() {
        MethodBeat.i(91776);
        super.updateActionMode();
        if (adapter.isEmpty()) {
            editHeader.setVisibility(View.GONE);
        } else {
            editHeader.setVisibility(View.VISIBLE);

            setActivityEditMode(true);
        }
        MethodBeat.o(91776);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(91777);
        if (event.getFlag()) {
            hideEmptyView();
            // Hides then re-shows when the list is empty, which refreshes the empty view's state.
            if (!hasAdapterItems()) {
                showEmptyView();
            }
        } else {
            if (!hasAdapterItems()) {
                showEmptyView();
            }

        }
        MethodBeat.o(91777);
    }

    /**
     * True when any group has items, for the one- or two-group layouts only; three or more groups
     * count as empty.
     */
    boolean hasAdapterItems() {
        MethodBeat.i(91778);
        if (adapter != null && adapter.getChildFiles() != null && adapter.getChildFiles().size() > 0) {
            if (adapter.getChildFiles().size() == 1 && ((ArrayList) adapter.getChildFiles().get(0)).size() > 0) {
                MethodBeat.o(91778);
                return true;
            } else if (adapter.getChildFiles().size() == 2 && (((ArrayList) adapter.getChildFiles().get(0)).size() > 0
                    || ((ArrayList) adapter.getChildFiles().get(1)).size() > 0)) {
                MethodBeat.o(91778);
                return true;
            } else {
                MethodBeat.o(91778);
                return false;
            }
        }
        MethodBeat.o(91778);
        return false;
    }

    /**
     * Selects only the finished tasks; items already checked are skipped, so none are added twice.
     */
    @Override
    public void selectAll() {
        MethodBeat.i(91779);

        if (finishedList != null && finishedList.size() > 0) {
            for (TransferFile transferFile : finishedList) {
                if (!transferFile.isChecked()) {
                    transferFile.toggleChecked();
                    adapter.selectedFiles.add(transferFile);
                }
            }
        }
        adapter.notifyDataSetChanged();
        itemListener.onSelectedCountChanged(adapter.selectedFiles.size());
        MethodBeat.o(91779);
    }

    @Override
    public void onDeselectAll() {
        MethodBeat.i(91780);
        // The set is already cleared, so the remove calls below only keep it consistent while the
        // check flags are reset.
        adapter.selectedFiles.clear();
        if (finishedList != null && finishedList.size() > 0) {
            for (TransferFile transferFile : finishedList) {
                if (transferFile.isChecked()) {
                    transferFile.toggleChecked();
                    adapter.selectedFiles.remove(transferFile);
                }
            }
        }
        adapter.notifyDataSetChanged();
        itemListener.onSelectedCountChanged(adapter.selectedFiles.size());
        MethodBeat.o(91780);
    }

    @Override
    public void onTaskAdded(TransferFile transferFile) {

    }

    @Override
    public void onTaskRemoved(TransferFile transferFile) {

    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> list) {

    }

    public void onEventMainThread(CacheSettingsBase cacheSettingsBase) {
        MethodBeat.i(91781);
        if (cacheSettingsBase != null && adapter != null) {
            adapter.notifyDataSetChanged();
            updateMenuVisibility();
        }
        MethodBeat.o(91781);
    }

    public void onEventMainThread(UnreadCountEvent event) {
        MethodBeat.i(91782);
        // A count of exactly 1 leaves edit mode as it is.
        if (event.getCount() != 1) {
            if (isEditMode()) {
                updateActionMode();
            }
        }
        MethodBeat.o(91782);
    }

}
