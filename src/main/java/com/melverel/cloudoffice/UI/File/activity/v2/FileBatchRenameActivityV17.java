package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileBatchRenameAdapter;
import com.melverel.cloudoffice.UI.File.adapter.v2.RenameSelectorAdapter;
import com.melverel.cloudoffice.UI.File.callback.AddSeparatorRule;
import com.melverel.cloudoffice.UI.File.callback.FileAttributes;
import com.melverel.cloudoffice.UI.File.callback.FileListResult;
import com.melverel.cloudoffice.UI.File.callback.FilePairModel;
import com.melverel.cloudoffice.UI.File.callback.NamedFileBase;
import com.melverel.cloudoffice.UI.File.callback.PlaceholderJsonModel;
import com.melverel.cloudoffice.UI.File.callback.RenameConfig;
import com.melverel.cloudoffice.UI.File.callback.RenameItem;
import com.melverel.cloudoffice.UI.File.callback.RenameResult;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.callback.RenameRuleSet;
import com.melverel.cloudoffice.UI.File.callback.ReqIdResult;
import com.melverel.cloudoffice.UI.File.callback.RuleListModel;
import com.melverel.cloudoffice.UI.File.callback.SortOption;
import com.melverel.cloudoffice.UI.File.callback.EmptyFileResult;
import com.melverel.cloudoffice.UI.File.contract.FileContract;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.File.notice.ReloadEvent;
import com.melverel.cloudoffice.UI.File.fragment.v2.CombineChoiceFragment;
import com.melverel.cloudoffice.UI.File.listener.FileEventCallback;
import com.melverel.cloudoffice.UI.File.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.presenter.FileTaskFactory;
import com.melverel.cloudoffice.UI.File.utils.ConfirmDialog;
import com.melverel.cloudoffice.UI.File.utils.RenameRuleJson;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.util.KeyboardVisibilityListener;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FileBatchRenameActivityV17 extends BaseUserActivity implements FileEventCallback {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.btn_confirm)
    RoundedButton btnConfirm;
    ArrayList<FileModel2> checkedItems;

    private FileBatchRenameAdapter adapter;
    private String eventBusFlag;
    private FilePresenter renamePresenter;
    private com.melverel.cloudoffice.UI.File.presenter2.FilePresenter cloudUploader;
    private String currentFolderId;
    private boolean showSaveHint;
    private List<RenameRuleSet> combineItems;
    private RenameRuleSet selectedCombine;
    // Rows below the rule list: the add-rule, combine and title rows plus one row per file
    public int headerCount = 3;
    private KeyboardVisibilityListener popupHelper;
    private boolean pendingScroll;
    private List<RenameRule> ruleItems = new ArrayList<>();
    private int selectedPosition = -1;
    private int changedIndex = -1;

    /**
     * A restored instance reads the saved bundle rather than the intent. The keys must stay the
     * same as in onSaveInstanceState and start().
     */
    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            checkedItems = intent.getParcelableArrayListExtra("check_list_data");
            eventBusFlag = intent.getStringExtra("event_bus_flag");
        } else {
            eventBusFlag = savedInstanceState.getString("event_bus_flag");
            checkedItems = savedInstanceState.getParcelableArrayList("check_list_data");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("event_bus_flag", eventBusFlag);
        outState.putParcelableArrayList("check_list_data", checkedItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dq;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cib;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBusUtil.register(this);

        // The order of these rows matters. Index 0 is the combine selector and index 1 is the
        // serial-number rule. User-added rules go in before the add-rule row, and the title row
        // and one row per file stay at the end.
        ruleItems.add(new RenameRule("rename_select_rule_combine"));
        ruleItems.add(new RenameRule("rename_and_add_serial_number", false));
        ruleItems.add(new RenameRule("rename_add_rule"));
        ruleItems.add(new RenameRule("rename_add_rule_combine"));
        ruleItems.add(new RenameRule("rename_results_show_title", null));

        for (FileModel2 checkedItem : checkedItems) {
            ruleItems.add(new RenameRule("rename_results_show_list", new FilePairModel(checkedItem)));
        }

        // headerCount is counted once, here. Every later index that uses ruleItems.size() -
        // headerCount relies on the file rows never being added or removed after this point.
        headerCount += checkedItems.size();

        adapter = new FileBatchRenameAdapter(this, ruleItems, 15);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        initPresenters();
        refreshList();
        loadRenameData();
    }

    private void initPresenters() {
        cloudUploader = new com.melverel.cloudoffice.UI.File.presenter2.FilePresenter();
        cloudUploader.attachView(this);

        renamePresenter = new FilePresenter(renameListener,
                                            new FileTaskFactory(this)
        );
    }

    private void refreshList() {
        if (!isFinishing() && renamePresenter != null) {
            renamePresenter.loadFiles(ruleItems);
        }
    }

    private void refreshRules() {
        if (!isFinishing() && renamePresenter != null) {
            // The loading indicator appears only for changes flagged by onSimTraChanged.
            // showFolderFiles hides it again and clears the flag.
            if (showSaveHint) {
                showCancelableLoadingRes(R.string.ckn);
            }
            renamePresenter.loadFolderFiles(currentFolderId, ruleItems);
        }
    }

    private void loadRenameData() {
        if (!isFinishing() && renamePresenter != null) {
            renamePresenter.loadRootFiles();
        }
    }

    /**
     * Nothing happens until a combine with a non-empty id has been picked. The group is found by
     * that id in the latest list, or created if it is not there.
     */
    private void applyCombineSelection() {
        if (selectedCombine != null && !TextUtils.isEmpty(selectedCombine.getRId())) {
            RenameRuleSet targetItem = RenameRuleJson.findOrCreateGroup(combineItems, selectedCombine.getRId());
            adapter.setCombineInfo(targetItem);
            refreshRules();
        }
    }

    /**
     * Null or empty results leave every row unchanged.
     */
    private void updateResultItems(List<RenameItem> resultItems) {
        if (resultItems != null && !resultItems.isEmpty()) {
            for (RenameItem resultItem : resultItems) {
                int itemCount = ruleItems.size();
                for (int idx = 0; idx < itemCount; ++idx) {
                    RenameRule batchRenameItem3 = ruleItems.get(idx);
                    if (TextUtils.equals("rename_results_show_list", batchRenameItem3.getRuleName()) && batchRenameItem3.getAction() instanceof FilePairModel) {
                        RenameItem sourceItem = ((FilePairModel) batchRenameItem3.getAction()).getSecondary();
                        // A result is matched to a file row by display name, and rows that are
                        // enabled are skipped. Each result renames only the first matching row,
                        // and the break stops the search there.
                        if (!sourceItem.getDisplayName().equals(resultItem.getDisplayName()) || sourceItem.isEnabled()) {
                            continue;
                        }

                        sourceItem.setName(resultItem.getName());
                        adapter.notifyItemChanged(idx);
                        break;
                    }
                }
            }
        }
    }

    public void onEventMainThread(ReloadEvent ev) {
        if (ev != null && !isFinishing()) {
            loadRenameData();
        }
    }

    /**
     * The rename map is keyed by file id. Both sides of the pair get the new name, so the preview
     * and the source stay in step. After the loop, a refresh is posted so it runs after this event
     * has been handled.
     */
    public void onEventMainThread(FileEntryEvent reloadEvent) {
        if (reloadEvent != null) {
            for (Map.Entry<String, String> batchRenameItem2 : reloadEvent.getEntry().getNameMap().entrySet()) {
                String key = batchRenameItem2.getKey();
                String value = batchRenameItem2.getValue();

                for (RenameRule batchRenameItem3 : ruleItems) {
                    if (TextUtils.equals("rename_results_show_list", batchRenameItem3.getRuleName()) && batchRenameItem3.getAction() instanceof FilePairModel) {
                        FilePairModel batchRenamePairItem = (FilePairModel) batchRenameItem3.getAction();
                        FileModel2 FileModel2 = batchRenamePairItem.getSecondary().getFileEntity();
                        if (FileModel2.getFileId().equals(key)) {
                            FileModel2.setName(value);
                            batchRenamePairItem.getPrimary().getFileEntity().setName(value);
                            break;
                        }
                    }
                }
            }

            if (!isFinishing() && rvContent != null) {
                rvContent.post(this::refreshList);
            }
        }
    }

    @Override
    protected void initListeners() {
        // Only the first tap in each 800 ms window gets through, so a quick double tap cannot
        // start two submissions.
        RxView.clicks(btnConfirm)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClick);
        adapter.setListener(new FileBatchRenameAdapter.RuleChangeListener() {
            @Override
            public void onSerialAddToRequested(int position) {
                selectedPosition = position;
                FileAttributes fileAttributes = getSelectedRenameItem();
                if (fileAttributes != null) {
                    FileRenameSelectorActivity.startBinaryModeSelector(
                            FileBatchRenameActivityV17.this, fileAttributes.getParentId(), 2
                    );
                }
            }

            @Override
            public void onSerialPositionRequested(int position) {
                selectedPosition = position;
                FileAttributes fileAttributes = getSelectedRenameItem();
                if (fileAttributes != null) {
                    FileRenameSelectorActivity.startOrderSelector(
                            FileBatchRenameActivityV17.this, fileAttributes.getShareId(), 3
                    );
                }
            }

            // Rows with FileAttributes open the selector with the owner id and true. Otherwise a
            // separator rule opens it with its separator text and false. Any other row type does
            // nothing.
            @Override
            public void onSeparatorRequested(int position) {
                selectedPosition = position;
                FileAttributes fileAttributes = getSelectedRenameItem();
                if (fileAttributes != null) {
                    FileRenameSelectorActivity.startOptionalItemsSelector(
                            FileBatchRenameActivityV17.this, fileAttributes.getOwnerId(), true, 4
                    );
                } else {
                    AddSeparatorRule separatorRule = getSelectedSerialItem();
                    if (separatorRule != null) {
                        FileRenameSelectorActivity.startOptionalItemsSelector(
                                FileBatchRenameActivityV17.this, separatorRule.getSeparatorText(), false, 4
                        );
                    }
                }
            }

            @Override
            public void onFindTypeRequested(int position) {
                selectedPosition = position;
                SortOption sortOption = getSelectedCustomItem();
                if (sortOption != null) {
                    FileRenameSelectorActivity.startThreeOptionSelector(
                            FileBatchRenameActivityV17.this, sortOption.getTitle(), 5
                    );
                }
            }

            @Override
            public void onRuleNameRequested(int position) {
                selectedPosition = position;
                RenameRule item = adapter.getItem(selectedPosition);
                NamedFileBase data = item.getAction();
                if (data != null) {
                    FileRenameSelectorActivity.startRuleTypeSelector(
                            FileBatchRenameActivityV17.this, data.getName(), 6
                    );
                }
            }

            @Override
            public void onAddRuleRequested() {
                FileRenameSelectorActivity.startWithEmptyTitle(FileBatchRenameActivityV17.this, 1);
            }

            @Override
            public void onIgnoreToggled() {
                refreshList();
            }

            @Override
            public void onRuleChanged() {
                Logger.debug("onValueChange");
                refreshRules();
            }

            @Override
            public void onSimTraChanged(boolean hasChanged) {
                Logger.debug("onValueChange");
                showSaveHint = hasChanged;
                refreshRules();
            }

            @Override
            public void onPositionRequested(int position) {
                Logger.debug("onValueChange" + position);
                changedIndex = position;
                refreshRules();
            }

            @Override
            public void onConfirmRequested() {
                submitRename();
            }

            @Override
            public void onSelectCombineRequested() {
                showCombineDialog();
            }

            // The combine name and rule JSON are both built from the current rule list, so what
            // gets saved matches what is on screen.
            @Override
            public void onAddCombineRequested() {
                String combName = RenameRuleJson.joinRuleNames(ruleItems);
                String ruleJson = RenameRuleJson.buildRuleJson(ruleItems);

                showLoading();
                renamePresenter.loadFileDetail(combName, ruleJson);
            }

            @Override
            public void onModifyCombineRequested() {
            }
        });
        popupHelper = new KeyboardVisibilityListener(this);
        popupHelper.setKeyboardListener((pending, position) -> setPendingScroll(pending, position));
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // State 1 is SCROLL_STATE_DRAGGING. The keyboard is hidden only if the keyboard
                // listener last reported a pending state.
                if (i == 1 && pendingScroll) {
                    hideSoftInput();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
            }
        });
    }

    private void onConfirmClick(Void i) {
        checkAndSubmit();
    }

    private void setPendingScroll(boolean pending, int position) {
        this.pendingScroll = pending;
    }

    private void showCombineDialog() {
        if (combineItems != null) {
            hideSoftInput();
            new CombineChoiceFragment()
                    .setDateTextRes(R.string.cks)
                    .setDialogCancelable(true)
                    .setItems(combineItems)
                    .setSelectedItem(selectedCombine)
                    .setCancelOnTouchOutside(true)
                    .setChoiceListener(new CombineChoiceFragment.OnChoiceListener() {
                        // The selection is kept even when the activity is finishing, but the
                        // adapter is only updated while it is still live.
                        @Override
                        public void onSelect(RenameRuleSet data) {
                            selectedCombine = data;
                            if (isFinishing() || adapter == null) {
                                return;
                            }
                            adapter.setCombineInfo(data);
                            refreshRules();
                        }

                        @Override
                        public void onConfirm(RenameRuleSet data) {
                            RenameCombineEditActivity.start(
                                    FileBatchRenameActivityV17.this, data.copy()
                            );
                        }
                    })
                    .show(getSupportFragmentManager(), "");
        }
    }

    /**
     * If any SortOption rule has an empty hint, a confirm dialog is shown once and submission
     * waits for the user. Cancelling does nothing. With no such rule, submission goes straight
     * ahead.
     */
    private void checkAndSubmit() {
        for (RenameRule batchRenameItem : ruleItems) {
            NamedFileBase action = batchRenameItem.getAction();
            if (action instanceof SortOption && TextUtils.isEmpty(((SortOption) action).getHint())) {
                ConfirmDialog.showConfirm(this, getString(R.string.cjx), new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        submitRename();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                return;
            }
        }
        submitRename();
    }

    /**
     * Submitting takes two steps. loadFolderInfo must succeed first, then showFolderInfo calls
     * uploadResults, and the outcome comes back through onFileEvent. Without a network connection
     * nothing happens.
     */
    private void submitRename() {
        if (CalendarUtils.checkNetworkAvailable(this)) {
            showCancelableLoadingRes(R.string.b6f);
            renamePresenter.loadFolderInfo(currentFolderId);
        }
    }

    /**
     * Only file rows whose result is not checked are sent. The group id comes from the first file
     * sent. If nothing is sent, or that id is empty, the current user code is used instead.
     */
    public void uploadResults() {
        if ((!CalendarUtils.checkNetworkAvailable(this))) {
            return;
        }

        if (ruleItems != null && !ruleItems.isEmpty()) {
            ArrayList<FileModel2> resultItems = new ArrayList<>();

            for (RenameRule batchRenameItem : ruleItems) {
                if (TextUtils.equals("rename_results_show_list", batchRenameItem.getRuleName()) && batchRenameItem.getAction() instanceof FilePairModel) {
                    FilePairModel batchRenamePairItem = (FilePairModel) batchRenameItem.getAction();
                    RenameItem resultItem = batchRenamePairItem.getSecondary();
                    if (!resultItem.isChecked()) {
                        resultItems.add(resultItem.getFileEntity());
                    }
                }
            }

            String groupId = "";
            if (!resultItems.isEmpty()) {
                groupId = resultItems.get(0).getGroupId();
            }

            RenameConfig renameResult = new RenameConfig();
            renameResult.setFileList(resultItems);
            cloudUploader.loadFavoriteFile(TextUtils.isEmpty(groupId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : groupId, true, renameResult);
        }
    }

    /**
     * This and the two helpers below return null when the selected row's action has another type.
     * Callers use that null to skip opening a selector.
     */
    private FileAttributes getSelectedRenameItem() {
        NamedFileBase action = adapter.getItem(this.selectedPosition).getAction();
        return action instanceof FileAttributes ? (FileAttributes) action : null;
    }

    private AddSeparatorRule getSelectedSerialItem() {
        NamedFileBase action = adapter.getItem(this.selectedPosition).getAction();
        return action instanceof AddSeparatorRule ? (AddSeparatorRule) action : null;
    }

    private SortOption getSelectedCustomItem() {
        NamedFileBase action = adapter.getItem(this.selectedPosition).getAction();
        return action instanceof SortOption ? (SortOption) action : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b4, menu);
        menu.findItem(R.id.action_more).setActionView(View.inflate(this, R.layout.aks, null));
        return super.onCreateOptionsMenu(menu);
    }

    public void onMenuClick(View view) {
        hideSoftInput();

        new ListPopupMenu.Builder(this)
                .setClickable(false)
                .setAnchor(view)
                .addItem(getString(R.string.bcs), R.drawable.aao, this::openRenameHistory)
                .build()
                .show();
    }

    public void openRenameHistory() {
        FileRenameHistoryActivity.start(this, checkedItems, eventBusFlag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // The same "rule_type" extra carries the answer for every request code. Only RESULT_OK
        // replies get this far.
        RenameSelectorAdapter.RenameOption renameOption = data.getParcelableExtra("rule_type");
        if (requestCode == 1) {
            // New rules go just above the add-rule row. With 4 files the list holds 5 fixed rows
            // plus 4 file rows (9 items) and headerCount is 3 + 4 = 7, so the insert index is 9 -
            // 7 = 2.
            ruleItems.add(ruleItems.size() - headerCount, new RenameRule(renameOption.getName()));
            refreshRules();
            adapter.notifyItemInserted(ruleItems.size() - headerCount - 1);
        } else if (requestCode == 6) {
            // The chosen rule type replaces the row in place. Only the enabled flag of the old row
            // is kept; all of its other settings are dropped.
            RenameRule oldItem = adapter.getItem(selectedPosition);
            ruleItems.remove(selectedPosition);
            ruleItems.add(selectedPosition, new RenameRule(renameOption.getName(), oldItem.isEnabled()));
            refreshRules();
            adapter.notifyItemChanged(selectedPosition);
        } else if (selectedPosition != -1) {
            NamedFileBase namedFileBase = adapter.getItem(selectedPosition).getAction();
            if (namedFileBase instanceof FileAttributes) {
                FileAttributes batchRenameBaseItem = (FileAttributes) namedFileBase;

                switch (requestCode) {
                    case 2:
                        batchRenameBaseItem.setParentIdAndLevel(renameOption.getName(), renameOption.getType());
                        break;
                    case 3:
                        batchRenameBaseItem.setShareIdAndLevel(renameOption.getName(), renameOption.getType());
                        break;
                    case 4:
                        batchRenameBaseItem.setOwnerIdAndLevel(renameOption.getName(), renameOption.getType());
                        break;
                    default:
                }
            } else if (namedFileBase instanceof AddSeparatorRule) {
                AddSeparatorRule batchRenameSerialItem2 = (AddSeparatorRule) namedFileBase;
                if (requestCode == 4) {
                    batchRenameSerialItem2.setSeparator(renameOption.getName(), renameOption.getType());
                }
            } else if (namedFileBase instanceof SortOption) {
                SortOption customItem = (SortOption) namedFileBase;
                if (requestCode == 5) {
                    customItem.setTitle(renameOption.getName());
                }
            }

            refreshRules();
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Presenters are detached and event listeners removed before super.onDestroy, so late
     * callbacks do not reach a finished activity.
     */
    @Override
    protected void onDestroy() {
        if (cloudUploader != null) {
            cloudUploader.detachView(this);
        }
        if (renamePresenter != null) {
            renamePresenter.destroy();
        }
        if (popupHelper != null) {
            popupHelper.unregisterLayoutListener();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    public static void start(Context context, ArrayList<FileModel2> checkedItems, String eventBusFlag) {
        Intent intent = new Intent(context, FileBatchRenameActivityV17.class);
        intent.putExtra("check_list_data", checkedItems);
        intent.putExtra("event_bus_flag", eventBusFlag);
        context.startActivity(intent);
    }

    @Override
    public void onFileEvent(RenameResult event) {
        hideLoading();
        // On success the activity finishes before the FileEntryEvent is posted with eventBusFlag,
        // so listeners receive it after this screen has closed.
        if (event.isSuccess()) {
            ToastUtils.showWithType(this, TextUtils.isEmpty(event.getMessage()) ? getString(R.string.b6e) : event.getMessage(), 1);
            finish();
            FileEntryEvent.post(eventBusFlag, event);
        } else {
            ToastUtils.showWithType(this, TextUtils.isEmpty(event.getMessage()) ? getString(R.string.bpl) : event.getMessage(), 2);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    private FileContract.View2 renameListener = new FileContract.EmptyView() {
        @Override
        public void showFiles(ReqIdResult r) {
            super.showFiles(r);

            // A successful reply gives the request id that later folder calls use, so
            // currentFolderId must be set before refreshRules runs.
            if (r.isSuccess()) {
                currentFolderId = r.getReqId();
                refreshRules();
            } else {
                ToastUtils.showWithType(FileBatchRenameActivityV17.this, r.getMessage(), 2);
            }
        }

        @Override
        public void showLoadFilesError(String errorMsg) {
            super.showLoadFilesError(errorMsg);
            ToastUtils.showWithType(FileBatchRenameActivityV17.this, errorMsg, 2);
        }

        @Override
        public void showFolderFiles(FileListResult acVar) {
            super.showFolderFiles(acVar);
            if (showSaveHint) {
                hideLoading();
                showSaveHint = false;
            }
            if (acVar.isSuccess()) {
                currentFolderId = acVar.getReqId();
                List<RenameItem> resultItems = acVar.getFiles();
                // Code 10010 is still a success. The warning is shown, but the returned names are
                // applied anyway.
                if (acVar.getCode() == 10010) {
                    ToastUtils.showWithType(FileBatchRenameActivityV17.this, getString(R.string.ckd), 2);
                }
                updateResultItems(resultItems);
            } else {
                ToastUtils.showWithType(FileBatchRenameActivityV17.this, acVar.getMessage(), 2);
            }
        }

        @Override
        public void showFolderInfo(PlaceholderJsonModel listResponse) {
            super.showFolderInfo(listResponse);
            if (listResponse.isSuccess()) {
                uploadResults();
            } else {
                ToastUtils.showWithType(FileBatchRenameActivityV17.this, listResponse.getMessage(), 2);
            }
        }

        @Override
        public void showLoadFolderInfoError(String errorMsg) {
            super.showLoadFolderInfoError(errorMsg);
            hideLoading();
            ToastUtils.showWithType(FileBatchRenameActivityV17.this, errorMsg, 2);
        }

        @Override
        public void showFileDetail(EmptyFileResult renameItem) {
            hideLoading();
            if (renameItem.isSuccess()) {
                ToastUtils.showWithType(FileBatchRenameActivityV17.this, getString(R.string.c5i), 1);
                loadRenameData();
            } else {
                ToastUtils.show(FileBatchRenameActivityV17.this, renameItem.getMessage());
            }
        }

        @Override
        public void showLoadFileDetailError(String errorMsg) {
            hideLoading();
            ToastUtils.showWithType(FileBatchRenameActivityV17.this, errorMsg, 2);
        }

        // The combine checkbox is only set 250 ms after the list arrives, so the adapter has time
        // to take the combine info first. Any non-empty list also scrolls back to the top.
        @Override
        public void showRootFiles(RuleListModel combineListResponse) {
            hideLoading();
            if (combineListResponse.isSuccess()) {
                combineItems = combineListResponse.getRules();
                if (combineItems.size() > 0) {
                    applyCombineSelection();

                    rvContent.postDelayed(() -> bindCheckAndScroll(), 250);
                } else {
                    rvContent.postDelayed(() -> bindUncheckCombine(), 250);
                }
            } else {
                ToastUtils.showWithType(FileBatchRenameActivityV17.this, combineListResponse.getMessage(), 2);
            }
        }

        private void bindCheckAndScroll() {
            Optional.ofNullable(adapter).ifPresent(this::checkCombine);

            Optional.ofNullable(rvContent).ifPresent(this::scrollToTop);
        }

        private void checkCombine(FileBatchRenameAdapter adapter) {
            adapter.setCombineChecked(true);
        }

        private void scrollToTop(RecyclerView recyclerView) {
            recyclerView.smoothScrollToPosition(0);
        }

        private void bindUncheckCombine() {
            Optional.ofNullable(adapter).ifPresent(this::uncheckCombine);
        }

        private void uncheckCombine(FileBatchRenameAdapter adapter) {
            adapter.setCombineChecked(false);
        }

        @Override
        public void showLoadRootFilesError(String errorMsg) {
            hideLoading();
            ToastUtils.showWithType(FileBatchRenameActivityV17.this, errorMsg, 2);
        }
    };
}
