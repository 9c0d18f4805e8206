package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.orhanobut.dialogplus.DialogPlus;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.activity.HistoryDeliveryActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitChangeResumeStateActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResultAdapter3;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.event.RecruitDetailEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitRefreshEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResetEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SearchContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubNoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteSource2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedSearchRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.HistoryPresenter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pinned, grouped list of recently browsed candidates with an edit mode for multi-select deletion;
 * it also acts as the view for the history (list, delete) and browse (resume status) presenters.
 */
public class RecruitRecentBrowseFragment extends BaseFragment implements RecruitResultAdapter3.OnSelectionChangedListener, SearchContract.SearchView2, ListContract.ListView2 {


    @BindView(R.id.recruit_view_history_list)
    PinnedHeaderListViewExtensionFooter newsHistoryList;

    @BindView(R.id.footer_layout)
    View editBottomLayout;
    //删除文字
    @BindView(R.id.tv_news_del_txt)
    TextView deleteTxt;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.btn_clear_all)
    View clearBtn;

    @BindView(R.id.btn_delete_news_record)
    View deleteBtn;

    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    private ResumeStatusList resumeInfo;
    private String contactInfo;

    /**
     * Paging cursor: 0 means the next result replaces the list, and any other value means it is
     * appended (see onHistoryLoaded). loadMore sets it to the number of items already shown, so
     * after two full pages of 20 the next request asks for offset 40.
     */
    int offset = 0;
    int pageSize = 20;

    private HistoryPresenter historyPresenter;
    private RecruitStatsPresenter browsePresenter;

    MenuItem checkedMenuItem;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private RecruitResultAdapter3 browseAdapter;

    private RecruitResult.RecruitCandidate pendingResult;

    private RecruitDetailDialogFragment detailDialog;
    protected String gid;
    private String companyName;
    private String jobTitle;
    private int applyCount;

    protected int getListViewId() {
        return R.id.recruit_view_history_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aez;
    }

   @OnClick({R.id.btn_clear_all, R.id.btn_delete_news_record})
   public void onOptClick(View view) {
       switch (view.getId()) {
           case R.id.btn_delete_news_record:
               showConfirmDialog(false);
               break;
           case R.id.btn_clear_all:
               showConfirmDialog(true);
               break;

       }
   }
    protected ActionDialog actionSheet;
    /**
     * Clearing all asks with a single message; deleting the selection joins two messages on
     * separate lines. The delete only starts when the positive button is pressed.
     */
    public void showConfirmDialog(boolean clearAll) {
        String message = clearAll ? getString(R.string.bwc) : getString(R.string.bwh) + "\n" + getString(R.string.afq);
        new AlertDialog.Builder(getContext(), R.style.j3)
                .setMessage(message)
                .setPositiveButton(clearAll ? R.string.c0_ : R.string.au7, (dialog, which) -> {
                    // The delete request is sent before clearAllPending is recorded.
                    deleteSelected(clearAll);
                    clearAllPending = clearAll;
                })
                .setNegativeButton(R.string.a6l, RecruitRecentBrowseFragment::dismissDialog)
                .show();
    }

    boolean clearAllPending;

    private static void dismissDialog(DialogInterface dialog, int which) {

    }

    /**
     * A network check is done up front, so with no connection only a toast is shown and the
     * selection is kept.
     */
    public void deleteSelected(boolean clearAll) {
        if (NetworkChecker.isConnected(getContext())) {
            if (clearAll) {
                deleteAll();
            } else {
                deleteByIds(joinIds(browseAdapter.getSelectedItems()));
            }
        } else {
            ToastUtils.showNoNetwork(getContext());
        }
    }

    /**
     * Every id, the last one included, is followed by a comma. For ids "a" and "b" this gives
     * "a,b,", and an empty list gives "".
     */
    public String joinIds(ArrayList<RecruitResult.RecruitCandidate> list) {
        StringBuffer buffer = new StringBuffer();
        for (RecruitResult.RecruitCandidate c : list) {
            buffer.append(c.getResumeId());
            buffer.append(",");
        }
        return buffer.toString();
    }

    public static RecruitRecentBrowseFragment newInstance(String gid) {
        RecruitRecentBrowseFragment fragment = new RecruitRecentBrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The steps run in a set order. gid has to be read before initListView, because the adapter
     * keyword comes from it. The presenters are created after the list view, because creating them
     * starts the first load, whose callback fills browseAdapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);

        gid = getArguments().getString("key_common_gid");

        setHasOptionsMenu(true);
        showLoading();
        initListView();
        initPresenters();
        initViews2();
    }

    private void initViews2() {
    }

    /**
     * Creating the history presenter also fires the first page request at the current offset and
     * pageSize.
     */
    private void initPresenters() {
        historyPresenter = new HistoryPresenter(this,
                new CombinedSearchRepository(new ResumeRemoteSource2(getActivity()),
                        new StubNoteSource(getActivity())) );
        historyPresenter.loadRecords("", offset, pageSize);
        browsePresenter = new RecruitStatsPresenter(this,
                new RecruitStatsApi(new ResumeLookupRemoteSource(getContext())));
    }

    private void reloadHistory() {
        if (historyPresenter != null) {
            historyPresenter.loadRecords("", offset, pageSize);
        }
    }

    private void deleteByIds(String ids) {
        if (historyPresenter != null) {
            showLoading();
            historyPresenter.deleteRecords("", ids);
        }
    }

    /**
     * The root view takes focus on every resume so the key listener below receives the back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
        }
    }

    // Back key closes the action sheet first if it is showing
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of back is handled, and only while the action sheet is showing.
        // Returning false in every other case lets back reach the activity as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (actionSheet != null && actionSheet.isShowing()) {
                actionSheet.dismiss();
                return true;
            }
        }
        return false;
    }

    private void deleteAll() {
        if (historyPresenter != null) {
            showLoading();
            historyPresenter.deleteAllRecords("");
        }
    }

    private void initListView() {
        if (browseAdapter == null) {
            browseAdapter = new RecruitResultAdapter3(getContext());
            browseAdapter.setKeyword(gid);
        }
        browseAdapter.setSelectionListener(this);
        newsHistoryList.setAdapter(browseAdapter);
        newsHistoryList.setOnItemClickListener(new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int group, int position, long id) {
                // In edit mode a tap toggles selection. Otherwise it opens the detail screen, but
                // only if at least 500 ms have passed since the last click and the network is up.
                RecruitResult.RecruitCandidate item = browseAdapter.getItem(group, position);
                if (browseAdapter.isEditMode()) {
                    browseAdapter.toggleItem(item);
                } else {
                    if (DisplayUtil.isFastClick(500L)) {
                        return;
                    }
                    if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
                        return;
                    }
                    if (item != null) {
                        RecruitDetailActivity.startWithModel(getActivity(), item);
                        // The "new" flag is cleared locally so the marker disappears without
                        // waiting for a reload.
                        if (item.getIsNew() == 1 && browseAdapter != null) {
                            item.setIsNew(0);
                            browseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        newsHistoryList.setOnItemLongClickListener(new PinnedHeaderListView.PinnedItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, int group, int position, long id) {
                // A long press outside edit mode enters edit mode with the pressed record already
                // selected. In edit mode the press is not consumed.
                if (!browseAdapter.isEditMode()) {
                    RecruitResult.RecruitCandidate record = browseAdapter.getItem(group, position);
                    removeRecord(record);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSectionLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });

        browseAdapter.setMoreClickListener(this::showItemActionSheet);
        newsHistoryList.setOnListViewLoadMoreListener(this::loadMore);
        newsHistoryList.setState(ListViewExtensionFooter.FooterState.HIDE);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame swipeRefreshLayout) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    stopRefresh();
                    return;
                }
                // Pull-to-refresh is refused while editing, because reloading from offset 0 would
                // clear the list the user is selecting from.
                if (isEditMode()) {
                    stopRefresh();
                    return;
                }
                resetAndReload();
            }
        });
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }
    }

    /**
     * The action sheet for one candidate. Permission-based actions are added first, then the fixed
     * ones, and the history-submit action only when the candidate has one.
     */
    private void showItemActionSheet(int position, int n) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        RecruitResult.RecruitCandidate entity = browseAdapter.getItem(position, n);

        Log.d("detail_url", entity.getEducation());

        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setHeaderLayout(0);

        List<MenuItem2> topMenuItem2List = new ArrayList<>();
        addExtraActions(entity, builder, topMenuItem2List);
        topMenuItem2List.add(new MenuItem2(R.string.cup,
                R.mipmap.ru, getString(R.string.cup)));
        topMenuItem2List.add(new MenuItem2(R.string.a_q,
                R.mipmap.y6, getString(R.string.a_q)));

        if (entity.getHasHistorySubmit() == 1) {
            topMenuItem2List.add(new MenuItem2(R.string.bcp,
                    R.mipmap.ml, getString(R.string.bcp)));
        }

        builder.addItemGroup(topMenuItem2List);

        builder.setUseDefaultAdapter(true);
        // Each MenuItem2 uses its string resource id as its key, so onActionSelected switches on
        // those same ids.
        builder.setItemClickListener((sheetItem, index, menuItem) -> onActionSelected(entity, sheetItem, index, menuItem));
        actionSheet = builder.build();
        actionSheet.show();
    }

    /**
     * For a state change, resumeInfo is loaded once and cached. On first use the candidate is kept
     * in pendingResult, and onStatusLoaded opens the dialog once the templates arrive. Later uses
     * open the dialog directly.
     */
    private boolean onActionSelected(RecruitResult.RecruitCandidate entity, DialogPlus sheetItem, int index, MenuItem2 menuItem) {
        switch (index) {
            case R.string.a_q:
                openLink(entity.getEducation(), getActivity());
                break;
            case R.string.bcp:
                HistoryDeliveryActivity.start(getActivity(), entity.getUid());
                break;
            case R.string.bh7:
                RecruitShareHelper.showShareDialog(entity, getActivity(),
                        AccountUtil.getAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()));
                break;
            case R.string.cup:
                shareRecord(entity);
                break;
            case R.string.cb1:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                if (resumeInfo == null) {
                    showLoading();

                    pendingResult = entity;

                    browsePresenter.loadResumeStates();
                } else {
                    pendingResult = entity;
                    detailDialog = RecruitShareHelper.showRecruitDetailDialog(getContext(),
                            getFragmentManager(), entity, resumeInfo, itemClickListener);
                }
                break;
        }
        return false;
    }

    /**
     * Choosing the option that matches the candidate's current resume state only shows a toast.
     * Any other choice opens the state change screen for pendingResult and closes the dialog.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < detailDialog.getOptions().size()) {
                if (TextUtils.equals(String.valueOf(detailDialog.getResumeState()),
                        detailDialog.getOptions().get(position).key)) {
                    ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                            getString(R.string.cax), 2);
                    return;
                }
            }
            RecruitChangeResumeStateActivity.startWithItem(getContext(), pendingResult, resumeInfo,
                    "" + detailDialog.getOptions().get(position).key, -1, gid, pendingResult.getName());
            detailDialog.dismiss();
        }
    };

    private void stopRefresh() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    /**
     * The share card links to the candidate's detail URL. When that URL has no gid query
     * parameter, the current user code is appended as gid. The fragment's own gid, not the local
     * one, is passed to ShareHelper.
     */
    private void shareRecord(RecruitResult.RecruitCandidate record) {
        Uri uri = Uri.parse(record.getEducation());
        String gid = uri.getQueryParameter("gid");
        String uid = record.getResumeId();
        String key = TaskCacheHelper.recruitKey(uid);
        MemoryCache.getInstance().put(key, record);
        // The card title is the name plus the applied position, shown in a colored span and then
        // flattened to plain text.
        String str = record.getName() + "(应聘-" + record.getJobPosition() + ")";

        // companyName, jobTitle, applyCount and contactInfo are fields, so they are cleared before
        // each share, and applyCount is only replaced when the new count is positive.
        companyName = null;
        jobTitle = null;
        applyCount = 0;
        contactInfo = null;
        if (record.getProfileInfo() != null) {
            companyName = record.getProfileInfo().getCompanyName();
            jobTitle = record.getProfileInfo().getJobTitle();
            if (record.getProfileInfo().getApplyCount() > 0) {
                applyCount = record.getProfileInfo().getApplyCount();
            }
        }

        RecruitResult.RecruitCandidate.EducationInfo educationInfo = record.getEducationInfo();
        if (educationInfo != null) {
            String edu = educationInfo.getEducation();
            String sch = educationInfo.getSchool();
            String mj = educationInfo.getMajor();
            // Non-null parts are joined with " | " in the order education, school, major. For
            // example, "BA", null, "Math" gives "BA | Math". When all three are null the value is
            // a single space, which is not empty, so the card still takes the branch that adds a
            // second line.
            if (edu != null && sch != null && mj != null) {
                contactInfo = edu + " | " + sch + " | " + mj;
            } else if (edu != null && sch == null && mj != null) {
                contactInfo = edu + " | " + mj;
            } else if (edu != null && sch == null && mj == null) {
                contactInfo = edu;
            } else if (edu != null && sch != null && mj == null) {
                contactInfo = edu + " | " + sch;
            } else if (edu == null && sch != null && mj != null) {
                contactInfo = sch + " | " + mj;
            } else if (edu == null && sch == null && mj != null) {
                contactInfo = mj;
            } else if (edu == null && sch != null && mj == null) {
                contactInfo = sch;
            } else if (edu == null && sch == null && mj == null) {
                contactInfo = " ";
            }
        }

        SpannableString colorAbstract = TextUtil.colorText(str, Color.parseColor("#4F74AA"));
        if (!TextUtils.isEmpty(contactInfo) && !contactInfo.equals("")) {
            MessageCard msgCard = MessageCard.create(colorAbstract.toString(), record.getAvatar(),
                    TextUtils.isEmpty(gid) ? record.getEducation() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : record.getEducation(), 14, companyName + " | " + jobTitle
                            + " | " + getResources().getString(R.string.c_g, applyCount) + "\n" + contactInfo);
            ShareHelper.share(getActivity(), R.id.share_url, msgCard, this.gid, false, true, false);
        } else {
            MessageCard msgCard = MessageCard.create(colorAbstract.toString(), record.getAvatar(),
                    TextUtils.isEmpty(gid) ? record.getEducation() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : record.getEducation(), 14, companyName + " | " + jobTitle
                            + " | " + getResources().getString(R.string.c_g, applyCount));
            ShareHelper.share(getActivity(), R.id.share_url, msgCard, this.gid, false, true, false);
        }
    }

    private static void openLink(String link, Context context) {
        DisplayUtil.openUrl(link, context, true);
    }

    @Override
    public void setPresenter(SearchContract.SearchListener l) {

    }

    /**
     * Actions are added only when the matching power flag equals 1. A null model or list adds
     * nothing.
     */
    protected void addExtraActions(RecruitResult.RecruitCandidate model, ActionDialog.Builder builder, List<MenuItem2> topMenuItem2List) {
        if (model != null && topMenuItem2List != null) {
            if (model.getPowerInfo().getStatePower() == 1) {
                topMenuItem2List.add(new MenuItem2(R.string.cb1,
                        R.mipmap.oy, getString(R.string.cb1)));
            }
            if (model.getPowerInfo().getSharePower() == 1) {
                topMenuItem2List.add(new MenuItem2(R.string.bh7,
                        R.mipmap.vf, getString(R.string.bh7)));
            }
        }
    }

    /**
     * With no network the footer state is left unchanged, so loading more can be tried again.
     */
    private void loadMore() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        newsHistoryList.setState(ListViewExtensionFooter.FooterState.LOADING);
        offset = browseAdapter.getAllItems().size();
        reloadHistory();
    }

    /**
     * pageSize is restored along with offset, so a reset always asks for the first 20 records.
     */
    private void resetAndReload() {
        offset = 0;
        pageSize = 20;
        reloadHistory();
    }

    protected void exitEditMode() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        browseAdapter.toggleEditMode();
        updateBottomBar(isEditMode());
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * The list enters edit mode and selects the record in one step, then the bottom bar and menu
     * are refreshed to match.
     */
    protected void removeRecord(RecruitResult.RecruitCandidate record) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        browseAdapter.toggleEditMode();
        browseAdapter.toggleItem(record);
        updateBottomBar(isEditMode());
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * The bottom bar only exists in some layouts. When editBottomLayout is absent, the counter is
     * not touched either.
     */
    protected void updateBottomBar(boolean visible) {
        if (editBottomLayout != null) {
            editBottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            deleteTxt.setText(getString(R.string.bwd, browseAdapter.getSelectedItems().size()));
        }
    }

    //返回列表页面是否是编辑状态
    public boolean isEditMode() {
        return browseAdapter != null && browseAdapter.isEditMode();
    }

    //判断列表是否是编辑状态
    public boolean exitEditModeIfNeeded() {
        if (isEditMode()) {
            exitEditMode();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bf, menu);
        checkedMenuItem = menu.findItem(R.id.action_checked);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The checked action is only shown in edit mode. Its title reads as "select all" unless
        // every loaded item is selected, in which case it shows the other title.
        if (checkedMenuItem != null && browseAdapter != null && browseAdapter.getAllItems() != null && isEditMode()) {
            if (browseAdapter.getSelectedItems() != null && browseAdapter.getAllItems() != null) {
                int selected = browseAdapter.getSelectedItems().size();
                if (browseAdapter.getAllItems().size() == selected) {
                    checkedMenuItem.setTitle(getString(R.string.bxz));
                } else {
                    checkedMenuItem.setTitle(getString(R.string.fb));
                }
            }
            checkedMenuItem.setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_checked && browseAdapter != null && browseAdapter.getAllItems().size() > 0) {
            // The current title decides the direction: the select-all title means select
            // everything, and the other title means deselect everything. The title is flipped only
            // when the adapter accepted the change.
            boolean checkAll = item.getTitle().equals(getString(R.string.fb));
            if (selectAll(checkAll)) {
                item.setTitle(getString(checkAll ? R.string.bxz : R.string.fb));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean selectAll(boolean checkAll) {
        if (browseAdapter == null) {
            return false;
        }
        browseAdapter.selectAll(checkAll);
        return true;
    }

    public void onEventMainThread(ResetEvent event) {
        if (event != null) {
            resetAndReload();
        }
    }

    public void onEventMainThread(ShareEntries event) {
        if (event != null) {
            resetAndReload();
        }
    }

    /**
     * A false flag shows the empty view if nothing is loaded, and only shows the no-network toast
     * when items already exist.
     */
    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            resetAndReload();
        } else {
            if (browseAdapter.getCount() == 0) {
                updateEmptyView();
            } else {
                ToastUtils.showNoNetwork(getContext());
            }
        }
    }

    public void onEventMainThread(RecruitDetailEvent event) {
        if (event != null) {
            resetAndReload();
        }
    }

    public void onEventMainThread(RecruitTextEvent event) {
        if (event != null) {
            resetAndReload();
        }
    }

    public void onEventMainThread(IdTextEvent event) {
        if (event != null) {
            resetAndReload();
        }
    }

    public void onEventMainThread(RecruitRefreshEvent event) {
        if (event != null) {
            resetAndReload();
        }
    }

    public void onEventMainThread(LinkResult linkResult) {
        resetAndReload();
    }

    public void onEventMainThread(ResumeStatusEvent event) {
        resetAndReload();
    }

    @Override
    public void onHistoryLoaded(ResumeGroupList result) {
        hideLoading();

        // A failed or missing result only hides the loading indicator. The refresh spinner and the
        // list are left as they are.
        if (result == null || !result.isState()) {
            return;
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        if (browseAdapter != null) {
            // Only a load from offset 0 replaces the list. Any other load adds its groups to what
            // is already shown.
            if (offset == 0)
                browseAdapter.clear();
            browseAdapter.setData(result.getGroups(), "");

            browseAdapter.getAllItems().size();
            // If every item was selected before this page arrived, as the checked title shows, the
            // new items are selected as well so "all selected" still holds.
            if (isEditMode() && checkedMenuItem != null && TextUtils.equals(getString(R.string.bxz), checkedMenuItem.getTitle())) {
                browseAdapter.selectAll(true);
            }
            // The footer offers more only while fewer items are loaded than the server total. For
            // example, 40 of 45 shows the footer, and 45 of 45 hides it.
            if (browseAdapter.getAllItems().size() < result.getTotal()) {
                newsHistoryList.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                newsHistoryList.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        }

        updateEmptyView();
    }

    private void updateEmptyView() {
        // With no items the footer is hidden as well, so it never shows under the empty view.
        if (browseAdapter == null || browseAdapter.getCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            newsHistoryList.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, String reason) {
        hideLoading();
        ToastUtils.show(getContext(), reason);
        mRefreshLayout.refreshComplete();
        updateEmptyView();
    }

    @Override
    public void onPermissionLoaded(PermissionInfo info) {

    }

    @Override
    public void onSearchFailed(int code, String reason) {

    }

    @Override
    public void onDeleteAllSuccess(EmptyResult res) {
        hideLoading();

        if (res == null || !res.isState()) {
            return;
        }

        // The list reloads from the start before edit mode ends, so the deleted rows are not shown
        // again.
        resetAndReload();
        if (isEditMode()) {
            exitEditMode();
        }
        ToastUtils.showWithType(getContext(), getString(R.string.bwf), 1);
    }

    @Override
    public void onDeleteAllFailed(int code, String reason) {
        hideLoading();
        ToastUtils.showWithType(getContext(), reason, 2);
    }

    @Override
    public void onDeleteSelectedSuccess(EmptyResult res) {
        hideLoading();
        if (res == null || !res.isState()) {
            return;
        }
        resetAndReload();
        if (isEditMode()) {
            exitEditMode();
        }
        ToastUtils.showWithType(getContext(), getString(R.string.bwg), 1);
    }

    @Override
    public void onDeleteSelectedFailed(int code, String reason) {
        hideLoading();
        ToastUtils.showWithType(getContext(), reason, 2);
    }

    @Override
    public void onSelectionChanged(ArrayList<RecruitResult.RecruitCandidate> items) {
        if (editBottomLayout == null) {
            return;
        }

        // With no selection the delete button and label are disabled, and the checked title goes
        // back to its default.
        deleteBtn.setEnabled(items.size() > 0);
        if (items.size() > 0) {
            deleteTxt.setText(getString(R.string.bwd, items.size()));
            deleteTxt.setTextColor(getResources().getColor(R.color.pw));
            deleteTxt.setEnabled(true);

            if (checkedMenuItem != null && browseAdapter.getSelectedItems() != null && browseAdapter.getAllItems() != null) {
                int selected = browseAdapter.getSelectedItems().size();
                if (browseAdapter.getAllItems().size() == selected) {
                    checkedMenuItem.setTitle(getString(R.string.bxz));
                } else {
                    checkedMenuItem.setTitle(getString(R.string.fb));
                }
            }
        } else {
            deleteTxt.setText(getString(R.string.bwe));
            deleteTxt.setEnabled(false);
            deleteTxt.setTextColor(getResources().getColor(R.color.lu));
            checkedMenuItem.setTitle(getString(R.string.fb));
        }
    }

    /**
     * The result is cached in resumeInfo so later state changes skip this request. The dialog is
     * opened for the candidate saved in pendingResult.
     */
    @Override
    public void onStatusLoaded(ResumeStatusList result) {
        hideLoading();
        resumeInfo = result;
        detailDialog = RecruitShareHelper.showRecruitDetailDialog(getContext(),
                getFragmentManager(), pendingResult, resumeInfo, itemClickListener);
    }

    @Override
    public void onWarning(int code, String reason) {
        hideLoading();
        ToastUtils.show(getContext(), reason);
    }

    /**
     * Scrolls the browse list back to its first row (tapping the toolbar does this).
     */
    public void scrollToTop() {
        if (newsHistoryList != null) {
            newsHistoryList.setSelection(0);
        }
    }
}
