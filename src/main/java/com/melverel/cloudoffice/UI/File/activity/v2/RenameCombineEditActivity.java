package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.v2.FileBatchRenameAdapter;
import com.melverel.cloudoffice.UI.File.adapter.v2.RenameSelectorAdapter;
import com.melverel.cloudoffice.UI.File.callback.AddSeparatorRule;
import com.melverel.cloudoffice.UI.File.callback.EmptyResult;
import com.melverel.cloudoffice.UI.File.callback.FileAttributes;
import com.melverel.cloudoffice.UI.File.callback.NamedFileBase;
import com.melverel.cloudoffice.UI.File.callback.NoopJsonModel;
import com.melverel.cloudoffice.UI.File.callback.RenameRule;
import com.melverel.cloudoffice.UI.File.callback.RenameRuleSet;
import com.melverel.cloudoffice.UI.File.callback.SortOption;
import com.melverel.cloudoffice.UI.File.contract.FileContract;
import com.melverel.cloudoffice.UI.CommonUI.event.ReloadEvent;
import com.melverel.cloudoffice.UI.File.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.presenter.FileTaskFactory;
import com.melverel.cloudoffice.UI.File.utils.ConfirmDialog;
import com.melverel.cloudoffice.UI.File.utils.RenameRuleJson;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.view.CombineEditNameDialog;
import com.melverel.cloudoffice.UI.diary.util.KeyboardVisibilityListener;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one saved combined rename rule, a named rule set, as a list of rule rows. It saves the
 * changes, deletes the set, or warns on back press when there are unsaved edits.
 */
public class RenameCombineEditActivity extends BaseUserActivity {
    private RenameRuleSet combineData;
    private List<RenameRule> ruleList = new ArrayList<>();
    private FileBatchRenameAdapter adapter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.btn_confirm)
    RoundedButton btnConfirm;
    private int selectedPosition = -1;
    private KeyboardVisibilityListener scrollWatcher;
    private boolean scrollPending;
    private String initialName;
    private FilePresenter renamePresenter;

    @Override
    protected void readIntent(Intent intent, Bundle bundle) {
        MethodBeat.i(47832);
        // The set is read from the shared session cache and cloned, so edits here stay off the
        // cached instance until they are saved. This throws if "combine_data" was not put by
        // start() first.
        combineData = (RenameRuleSet) ((RenameRuleSet) SessionCache.getInstance().get("combine_data")).clone();
        MethodBeat.o(47832);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(47850);
        submitRename();
        MethodBeat.o(47850);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(47833);
        btnConfirm.setOnClickListener(view -> handleToolbarClick(view));
        MethodBeat.o(47833);
    }

    @Override
    protected void initData(Bundle bundle) {
        MethodBeat.i(47834);
        // The row order is fixed: a header row at index 0, then the set's own rules, then a
        // trailing "add rule" row at the end. Insertions in onActivityResult rely on that last row
        // staying last.
        ruleList.add(new RenameRule("rename_modify_rule_combine", false));
        ruleList.addAll(combineData.getRuleList());
        ruleList.add(new RenameRule("rename_add_rule"));
        adapter = new FileBatchRenameAdapter(this, ruleList, combineData.getRuleName(), 15);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        // Snapshot compared on back press to detect unsaved edits
        initialName = buildCurrentName() + combineData.getRuleName();
        initPresenter();
        MethodBeat.o(47834);
    }

    private void initPresenter() {
        MethodBeat.i(47835);
        renamePresenter = new FilePresenter(callback, new FileTaskFactory(this));
        MethodBeat.o(47835);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(47836);
        adapter.setListener(new FileBatchRenameAdapter.RuleChangeListener(){

            @Override
            public void onRuleChanged() {
            }

            @Override
            public void onSerialPositionRequested(int position) {
                MethodBeat.i(47741);
                selectedPosition = position;
                // Only text-attribute rows open this selector. For any other row type, the tap
                // does nothing.
                FileAttributes rule = RenameCombineEditActivity.this.getCurrentTextRule();
                if (rule != null) {
                    FileRenameSelectorActivity.startBinaryModeSelector(RenameCombineEditActivity.this, rule.getShareId(), 3);
                }
                MethodBeat.o(47741);
            }

            @Override
            public void onSerialAddToRequested(int position) {
                MethodBeat.i(47740);
                selectedPosition = position;
                FileAttributes rule = RenameCombineEditActivity.this.getCurrentTextRule();
                if (rule != null) {
                    FileRenameSelectorActivity.startThreeOptionSelector(RenameCombineEditActivity.this, rule.getParentId(), 2);
                }
                MethodBeat.o(47740);
            }

            @Override
            public void onSeparatorRequested(int position) {
                MethodBeat.i(47742);
                selectedPosition = position;
                FileAttributes rule = RenameCombineEditActivity.this.getCurrentTextRule();
                if (rule != null) {
                    // A separator can belong to either a text-attribute row or a separator row.
                    // The boolean tells the selector which kind asked, and both kinds share
                    // request code 4.
                    FileRenameSelectorActivity.startOptionalItemsSelector(RenameCombineEditActivity.this, rule.getOwnerId(), true, 4);
                } else {
                    AddSeparatorRule folderRule = RenameCombineEditActivity.this.getCurrentFolderRule();
                    if (folderRule != null) {
                        FileRenameSelectorActivity.startOptionalItemsSelector(RenameCombineEditActivity.this, folderRule.getSeparatorText(), false, 4);
                    }
                }
                MethodBeat.o(47742);
            }

            @Override
            public void onFindTypeRequested(int position) {
                MethodBeat.i(47743);
                selectedPosition = position;
                SortOption seqRule = RenameCombineEditActivity.this.getCurrentSequenceRule();
                if (seqRule != null) {
                    FileRenameSelectorActivity.startOrderSelector(RenameCombineEditActivity.this, seqRule.getTitle(), 5);
                }
                MethodBeat.o(47743);
            }

            @Override
            public void onRuleNameRequested(int position) {
                MethodBeat.i(47744);
                selectedPosition = position;
                // This assumes the tapped row has an action. If getAction() returns null, the tap
                // is ignored.
                NamedFileBase base = adapter.getItem(selectedPosition).getAction();
                if (base != null) {
                    FileRenameSelectorActivity.startRuleTypeSelector(RenameCombineEditActivity.this, base.getName(), 6);
                }
                MethodBeat.o(47744);
            }

            @Override
            public void onIgnoreToggled() {
            }

            @Override
            public void onSimTraChanged(boolean simple) {
            }

            @Override
            public void onPositionRequested(int position) {
            }

            @Override
            public void onConfirmRequested() {
            }

            @Override
            public void onAddCombineRequested() {
            }

            @Override
            public void onSelectCombineRequested() {
            }

            @Override
            public void onModifyCombineRequested() {
                MethodBeat.i(47746);
                new CombineEditNameDialog(RenameCombineEditActivity.this, combineData.getRuleName(), new CombineEditNameDialog.ResultListener(){

                    @Override
                    public void onConfirm(String name) {
                        MethodBeat.i(47608);
                        // The name is written both to the working copy and to the adapter.
                        // Back-press detection reads the adapter's title, so updating only
                        // combineData would be missed.
                        combineData.setRuleName(name);
                        adapter.setCombineTitle(name);
                        MethodBeat.o(47608);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                MethodBeat.o(47746);
            }

            @Override
            public void onAddRuleRequested() {
                MethodBeat.i(47745);
                FileRenameSelectorActivity.startWithEmptyTitle(RenameCombineEditActivity.this, 1);
                MethodBeat.o(47745);
            }
        });
        this.scrollWatcher = new KeyboardVisibilityListener(this);
        // This records whether the soft keyboard is showing. The scroll listener hides the
        // keyboard only while it is visible.
        this.scrollWatcher.setKeyboardListener((isVisible, heightDiff) -> RenameCombineEditActivity.this.setScrollPending(isVisible, heightDiff));
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(47702);
                super.onScrollStateChanged(recyclerView, newState);
                // Hide the keyboard once the user starts dragging the list
                if (newState == 1 && RenameCombineEditActivity.this.scrollPending) {
                    RenameCombineEditActivity.this.hideSoftInput();
                }
                MethodBeat.o(47702);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodBeat.i(47703);
                super.onScrolled(recyclerView, dx, dy);
                MethodBeat.o(47703);
            }
        });
        MethodBeat.o(47836);
    }

    private void setScrollPending(boolean isVisible, int heightDiff) {
        scrollPending = isVisible;
    }

    /**
     * This returns the selected row's action as a text-attribute rule, or null for any other type.
     * selectedPosition must already point at a valid row.
     */
    private FileAttributes getCurrentTextRule() {
        MethodBeat.i(47837);
        NamedFileBase action = adapter.getItem(selectedPosition).getAction();
        if (action instanceof FileAttributes) {
            FileAttributes trConfig = (FileAttributes) action;
            MethodBeat.o(47837);
            return trConfig;
        }
        MethodBeat.o(47837);
        return null;
    }

    private AddSeparatorRule getCurrentFolderRule() {
        MethodBeat.i(47838);
        NamedFileBase action = adapter.getItem(selectedPosition).getAction();
        if (action instanceof AddSeparatorRule) {
            AddSeparatorRule ruleConfig = (AddSeparatorRule) action;
            MethodBeat.o(47838);
            return ruleConfig;
        }
        MethodBeat.o(47838);
        return null;
    }

    private SortOption getCurrentSequenceRule() {
        MethodBeat.i(47839);
        NamedFileBase action = adapter.getItem(selectedPosition).getAction();
        if (action instanceof SortOption) {
            SortOption seqConfig = (SortOption) action;
            MethodBeat.o(47839);
            return seqConfig;
        }
        MethodBeat.o(47839);
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47840);
        getMenuInflater().inflate(R.menu.b4, menu);
        MenuItem moreItem = menu.findItem(R.id.action_more);
        moreItem.setActionView(View.inflate(this, R.layout.aks, null));
        boolean r = super.onCreateOptionsMenu(menu);
        MethodBeat.o(47840);
        return r;
    }

    public void onMenuClick(View view) {
        MethodBeat.i(47841);
        this.hideSoftInput();
        ListPopupMenu menu = new ListPopupMenu.Builder(this).setCheckable(false).setAnchor(view).addItem(this.getString(R.string.aub), R.drawable.ahv, () -> RenameCombineEditActivity.this.confirmDelete()).build();
        menu.show();
        MethodBeat.o(47841);
    }

    public void confirmDelete() {
        MethodBeat.i(47842);
        ConfirmDialog.showCancelableConfirmWithButtons(this, this.getString(R.string.cj3), this.getString(R.string.cj4), null, this.getString(R.string.au7), true, new ConfirmDialog.ConfirmCallback(){

            @Override
            public void onConfirm() {
                MethodBeat.i(47732);
                RenameCombineEditActivity.this.showCancelableLoadingEmpty();
                // The delete request goes through loadFileSummary with the set's id. Its result
                // arrives in showFileSummary, and the screen closes on success.
                RenameCombineEditActivity.this.renamePresenter.loadFileSummary(RenameCombineEditActivity.this.combineData.getRId());
                MethodBeat.o(47732);
            }

            @Override
            public void onCancel() {
            }
        });
        MethodBeat.o(47842);
    }

    private void submitRename() {
        MethodBeat.i(47843);
        // The network check comes before the loading dialog is shown. That way no spinner is left
        // open when the request is never sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(47843);
            return;
        }
        String ruleJson = this.buildCurrentName();
        this.showCancelableLoadingEmpty();
        // This sends the rule id, the current set name, and the rule list serialized to JSON. The
        // result arrives in showFileAttributes.
        this.renamePresenter.loadFileAttributes(this.combineData.getRId(), this.combineData.getRuleName(), ruleJson);
        MethodBeat.o(47843);
    }

    private String buildCurrentName() {
        MethodBeat.i(47844);
        String r = RenameRuleJson.buildRuleJson(ruleList);
        MethodBeat.o(47844);
        return r;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RenameRule rule;
        MethodBeat.i(47845);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selectors change nothing, so data is non-null beyond this point.
        if (resultCode != RESULT_OK) {
            MethodBeat.o(47845);
            return;
        }
        RenameSelectorAdapter.RenameOption opt = data.getParcelableExtra("rule_type");
        if (requestCode == 1) {
            // New rules go before the trailing "add rule" row
            ruleList.add(ruleList.size() - 1, new RenameRule(opt.getName()));
            adapter.notifyItemInserted(ruleList.size() - 2);
            MethodBeat.o(47845);
            return;
        }
        if (requestCode == 6) {
            rule = adapter.getItem(selectedPosition);
            ruleList.remove(selectedPosition);
            // This replaces the row's type but keeps its enabled flag. The old row is read before
            // removal so that the flag survives.
            ruleList.add(selectedPosition, new RenameRule(opt.getName(), rule.isEnabled()));
            adapter.notifyItemChanged(selectedPosition);
            MethodBeat.o(47845);
            return;
        }
        // Codes 2 to 5 edit the action of the selected row in place. The request code has to match
        // the action type, otherwise the result is ignored. Even so, the row is still refreshed.
        if (selectedPosition != -1) {
            NamedFileBase action = adapter.getItem(selectedPosition).getAction();
            if (action instanceof FileAttributes) {
                FileAttributes trConfig = (FileAttributes) action;
                switch (requestCode) {
                    case 2: {
                        trConfig.setParentIdAndLevel(opt.getName(), opt.getType());
                        break;
                    }
                    case 3: {
                        trConfig.setShareIdAndLevel(opt.getName(), opt.getType());
                        break;
                    }
                    case 4: {
                        trConfig.setOwnerIdAndLevel(opt.getName(), opt.getType());
                        break;
                    }
                }
            } else if (action instanceof AddSeparatorRule) {
                AddSeparatorRule ruleConfig = (AddSeparatorRule) action;
                if (requestCode == 4) {
                    ruleConfig.setSeparator(opt.getName(), opt.getType());
                }
            } else if (action instanceof SortOption) {
                SortOption seqConfig = (SortOption) action;
                if (requestCode == 5) {
                    seqConfig.setTitle(SortOption.typeName(opt.getType()));
                }
            }
            adapter.notifyItemChanged(selectedPosition);
        }
        MethodBeat.o(47845);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47846);
        // This compares the serialized rules plus the title against the snapshot taken in
        // initData. Any difference shows the discard dialog instead of leaving.
        String currentLabel = buildCurrentName() + adapter.getCombineTitle();
        if (!initialName.equals(currentLabel)) {
            View dialogView = this.getLayoutInflater().inflate(R.layout.i2, null);
            ((TextView)dialogView.findViewById(R.id.message)).setText(R.string.ba8);
            new AlertDialog.Builder(this).setView(dialogView).setPositiveButton(R.string.c0_, (dialog, which) -> RenameCombineEditActivity.this.onLeaveConfirmed(dialog, which)).setNegativeButton(R.string.a6l, null).show();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(47846);
    }

    private void onLeaveConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(47849);
        // The dialog's "leave" button bypasses this class's own onBackPressed check. Calling that
        // override again would only show the dialog again.
        RenameCombineEditActivity.super.onBackPressed();
        MethodBeat.o(47849);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47847);
        if (this.renamePresenter != null) {
            this.renamePresenter.destroy();
        }
        // This releases the cached set that start() stored, so a stale set is not reused by the
        // next launch.
        SessionCache.getInstance().remove("combine_data");
        EventBusUtil.unregister(this);
        if (this.scrollWatcher != null) {
            this.scrollWatcher.unregisterLayoutListener();
        }
        super.onDestroy();
        MethodBeat.o(47847);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dp;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cj6;
    }

    /**
     * The set is passed through SessionCache rather than the Intent extras. readIntent clones it
     * under the same key.
     */
    public static void start(Context context, RenameRuleSet data) {
        MethodBeat.i(47848);
        Intent intent = new Intent(context, RenameCombineEditActivity.class);
        SessionCache.getInstance().put("combine_data", data);
        context.startActivity(intent);
        MethodBeat.o(47848);
    }

    private FileContract.View2 callback = new FileContract.EmptyView(){

        @Override
        public void showFileSummary(NoopJsonModel successJsonModel) {
            MethodBeat.i(47656);
            RenameCombineEditActivity.this.hideLoading();
            if (successJsonModel.isSuccess()) {
                ToastUtils.showWithType(RenameCombineEditActivity.this, RenameCombineEditActivity.this.getString(R.string.auy), 1);
                ReloadEvent.post();
                // The screen closes only after a 750 ms delay, so the success toast can be seen
                // first. ReloadEvent tells other screens to refresh their lists.
                RenameCombineEditActivity.this.rvContent.postDelayed(() -> finishAfterSummary(), 750L);
            } else {
                // A response that fails without an error message is reported as a network problem.
                ToastUtils.showNoNetwork(RenameCombineEditActivity.this);
            }
            MethodBeat.o(47656);
        }

        private void finishAfterSummary() {
            MethodBeat.i(47661);
            RenameCombineEditActivity.this.finish();
            MethodBeat.o(47661);
        }

        @Override
        public void showLoadFileSummaryError(String message) {
            MethodBeat.i(47657);
            RenameCombineEditActivity.this.hideLoading();
            ToastUtils.showWithType(RenameCombineEditActivity.this, message, 2);
            MethodBeat.o(47657);
        }

        @Override
        public void showFileAttributes(EmptyResult result) {
            MethodBeat.i(47658);
            RenameCombineEditActivity.this.hideLoading();
            if (result.isSuccess()) {
                ToastUtils.showWithType(RenameCombineEditActivity.this, RenameCombineEditActivity.this.getString(R.string.cpe), 1);
                ReloadEvent.post();
                RenameCombineEditActivity.this.rvContent.postDelayed(() -> finishAfterAttributes(), 750L);
            } else {
                ToastUtils.showNoNetwork(RenameCombineEditActivity.this);
            }
            MethodBeat.o(47658);
        }

        private void finishAfterAttributes() {
            MethodBeat.i(47660);
            RenameCombineEditActivity.this.finish();
            MethodBeat.o(47660);
        }

        @Override
        public void showLoadFileAttributesError(String message) {
            MethodBeat.i(47659);
            RenameCombineEditActivity.this.hideLoading();
            ToastUtils.showWithType(RenameCombineEditActivity.this, message, 2);
            MethodBeat.o(47659);
        }

        @Override
        public void showLoadFolderInfoError(String errorMessage) {
            MethodBeat.i(47655);
            super.showLoadFolderInfoError(errorMessage);
            RenameCombineEditActivity.this.hideLoading();
            ToastUtils.showWithType(RenameCombineEditActivity.this, errorMessage, 2);
            MethodBeat.o(47655);
        }
    };
}
