package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileBatchRenameHistoryListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileLogResult;
import com.melverel.cloudoffice.UI.File.callback.RenameConfig;
import com.melverel.cloudoffice.UI.File.callback.RenameResult;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.File.listener.FileEventCallback;
import com.melverel.cloudoffice.UI.File.listener.FileShareCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.utils.RvLoadMoreListener;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 重命名的历史记录
 */
public class FileRenameHistoryActivity extends BaseActivity implements FileEventCallback, FileShareCallback {

    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.tv_recovery)
    TextView tvRecovery;
    @BindView(R.id.iv_recovery)
    ImageView ivRecovery;
    @BindView(R.id.recovery_layout)
    LinearLayout recoveryLayout;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.text)
    TextView emptyText;

    private boolean allSelectVisible;
    private FileLogResult renameHistory;
    private FilePresenter presenter;
    FileBatchRenameHistoryListAdapter historyAdapter;
    private int page = 0;
    private int pageSize = 50;
    private boolean allSelected = false;
    private String eventBusFlag;
    ArrayList<FileModel2> fileList;

    public static void start(Context context, ArrayList<FileModel2> fileList, String eventFlag) {
        MethodBeat.i(47893);
        Intent intent = new Intent(context, FileRenameHistoryActivity.class);
        intent.putExtra("file_list", fileList);
        intent.putExtra("event_bus_flag", eventFlag);
        context.startActivity(intent);
        MethodBeat.o(47893);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c9;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bcs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47886);
        super.onCreate(savedInstanceState);
        // A recreated activity reads the file list and flag from the saved state, not the intent.
        // Both must be restored before the adapter and presenter use them.
        if (savedInstanceState == null) {
            fileList = getIntent().getParcelableArrayListExtra("file_list");
            eventBusFlag = getIntent().getStringExtra("event_bus_flag");
        } else {
            fileList = savedInstanceState.getParcelableArrayList("file_list");
            eventBusFlag = savedInstanceState.getString("event_bus_flag");
        }
        presenter = new FilePresenter();
        presenter.setView(this);
        emptyText.setText(R.string.byv);
        // All clicks go through the confirmation dialog first. The button starts in the state set
        // in the layout until the first check change.
        tvRecovery.setOnClickListener((v) -> handleToolbarClick(v));


        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new FileBatchRenameHistoryListAdapter(this, fileList);

        historyAdapter.setOnCheckCountChangeListener(() -> updateRecoveryButton());

        historyList.setAdapter(historyAdapter);

        historyList.addOnScrollListener(new RvLoadMoreListener() {
            @Override
            public void onLoadMore() {
                MethodBeat.i(47916);
                // Loads the next page only while the server's total count exceeds the rows already
                // shown. With a count of 120 and 100 rows shown, page goes up by one. Before the
                // first response renameHistory is null, so scrolling loads nothing.
                if (renameHistory != null && renameHistory.getCount() > historyAdapter.getItemCount()) {
                    page++;
                    reloadHistory();
                }
                MethodBeat.o(47916);
            }
        });

        loadHistory();
        MethodBeat.o(47886);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(47899);
        // 点击“恢复”按钮
        new AlertDialog.Builder(this)
                .setMessage(R.string.ckj)
                .setPositiveButton(R.string.c0_, (dialog, which) -> onRecoveryConfirmed(dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(47899);
    }

    private void onRecoveryConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(47900);
        // The adapter's checked names are sent as the file ids to restore. An empty selection
        // sends no request and shows no loading dialog.
        String selectedIds = historyAdapter.getCheckedNames();
        if (!TextUtils.isEmpty(selectedIds)) {
            showLoadDialogWithMessage(getString(R.string.ciz));
            RenameConfig config = new RenameConfig();
            config.setFileIds(selectedIds);
            presenter.loadFavoriteFile(resolveFolderId(), false, config);
        }
        MethodBeat.o(47900);
    }

    private void updateRecoveryButton() {
        MethodBeat.i(47898);
        // This is called from the adapter whenever the checked count changes. A count of zero
        // disables the button and dims it to half opacity.
        if (historyAdapter.getCheckedCount() == 0) {
            // 无选中项
            tvRecovery.setText(R.string.ckl);
            tvRecovery.setAlpha(0.5f);
            ivRecovery.setAlpha(0.5f);
            tvRecovery.setEnabled(false);
            allSelected = false;
        } else {
            // 有选中项：显示数量并启用
            tvRecovery.setText(String.format(getString(R.string.c9w), historyAdapter.getCheckedCount()));
            tvRecovery.setAlpha(1.0f);
            ivRecovery.setAlpha(1.0f);
            tvRecovery.setEnabled(true);

            // allSelected is true only when every loaded row is checked. onOptionsItemSelected
            // reads it to decide whether the next tap checks or clears all rows.
            allSelected = historyAdapter.getCheckedCount() == historyAdapter.getItemCount();
        }
        // Rebuilds the menu so the select-all title matches the new selection.
        invalidateOptionsMenu();
        MethodBeat.o(47898);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(47887);
        super.onSaveInstanceState(outState);
        // Uses the same keys as the start() extras, so onCreate can read either source the same
        // way.
        outState.putParcelableArrayList("file_list", fileList);
        outState.putString("event_bus_flag", eventBusFlag);
        MethodBeat.o(47887);
    }

    private void loadHistory() {
        MethodBeat.i(47888);
        if (presenter != null) {
            presenter.loadFileRange(resolveFolderId(), page, pageSize, joinFileIds());
        }
        MethodBeat.o(47888);
    }

    private void reloadHistory() {
        MethodBeat.i(47889);
        loadHistory();
        MethodBeat.o(47889);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47890);
        // The menu is inflated only once rows exist. Its item is still hidden until a non-empty
        // page has arrived.
        if (historyAdapter != null && historyAdapter.getItemCount() != 0) {
            getMenuInflater().inflate(R.menu.bs, menu);
            MenuItem menuItem = menu.findItem(R.id.all_select);
            menuItem.setVisible(allSelectVisible);
            // The title is chosen by comparing the checked count with the loaded item count, the
            // same test used for allSelected.
            if (historyAdapter.getCheckedCount() == historyAdapter.getItemCount()) {
                menuItem.setTitle(getString(R.string.bxz));
            } else {
                menuItem.setTitle(getString(R.string.fb));
            }
        }
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(47890);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(47891);
        if (item.getItemId() == R.id.all_select) {
            // Toggles from the stored allSelected flag rather than the menu title. The adapter's
            // check listener then updates the button and flag.
            historyAdapter.setAllChecked(!allSelected);
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(47891);
        return result;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47892);
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
        MethodBeat.o(47892);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void onShare(FileLogResult result) {
        MethodBeat.i(47894);
        if (result.isSuccess()) {
            this.renameHistory = result;
            List<FileLogResult.LogEntry> fileList = result.getDataList();
            // A zero total hides the recover bar and the select-all item. A non-zero total with an
            // empty page leaves the views as they were.
            if (result.getCount() == 0) { // 没有数据
                recoveryLayout.setVisibility(View.GONE); // 恢复按钮
                allSelectVisible = false;
                emptyLayout.setVisibility(View.VISIBLE);
            } else if (!fileList.isEmpty()) {
                recoveryLayout.setVisibility(View.VISIBLE); // 恢复按钮
                emptyLayout.setVisibility(View.GONE);
                // 显示历史记录
                if (page == 0) {
                    historyAdapter.clearItems();
                }
                historyAdapter.addItems(fileList);
                // Newly appended rows are checked too while "select all" is on, so the selection
                // still covers every row.
                if (allSelected) {
                    historyAdapter.setAllChecked(true);
                }
                allSelectVisible = true;
            }
            invalidateOptionsMenu();
        } else {
            ToastUtils.showWithType(this, result.getMessage(), 2);
            finish();
        }
        MethodBeat.o(47894);
    }

    private String resolveFolderId() {
        MethodBeat.i(47895);
        // Uses the group id of the first file. When the list is empty or that id is empty, it
        // falls back to the current user's code.
        String groupId = "";
        if (fileList != null && !fileList.isEmpty()) {
            groupId = fileList.get(0).getGroupId();
        }
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(47895);
        return groupId;
    }

    /**
     * Builds a comma-separated id list with no trailing comma, for example "a,b,c" for three
     * files. fileList must not be null here.
     */
    private String joinFileIds() {
        MethodBeat.i(47896);
        StringBuilder fileIds = new StringBuilder();
        for (int i = 0; i < fileList.size(); i++) {
            FileModel2 file = fileList.get(i);
            fileIds.append(file.getFileId());
            if (i < fileList.size() - 1) {
                fileIds.append(",");
            }
        }
        String result = fileIds.toString();
        MethodBeat.o(47896);
        return result;
    }

    @Override
    public void onFileEvent(RenameResult event) {
        MethodBeat.i(47897);
        if (event.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.ckk), 1);
            tvRecovery.setText(R.string.ckl);
            tvRecovery.setAlpha(0.5f);
            ivRecovery.setAlpha(0.5f);
            tvRecovery.setEnabled(false);

            // After a successful recovery, paging restarts at 0 so the reload replaces the list
            // instead of appending to it.
            page = 0;
            // Forwards the result under the flag the caller passed in, so only that caller's
            // listener handles it.
            FileEntryEvent.post(eventBusFlag, event);
            loadHistory();
        } else {
            ToastUtils.showWithType(this, event.getMessage(), 2);
        }
        dismissLoadDialog();

        MethodBeat.o(47897);
    }
}
