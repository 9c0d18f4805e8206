package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Optional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.CategoryAdapter2;
import com.melverel.cloudoffice.UI.recruit.adapter.ResumeMatchingPositionAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.TitleOnlyAdapter;
import com.melverel.cloudoffice.UI.recruit.event.IntIdEvent;
import com.melverel.cloudoffice.UI.recruit.event.PositionChangedEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListPairEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitPositionSelectPositionFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeOperateContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSessionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskSaveSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.DetailListRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitPresenter;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick up to five job positions, from a category list or from search, and posts the
 * chosen keys and names as a StringListEvent when confirmed.
 */
public class RecruitPositionSelectPositionActivity extends RecruitBaseActivity {
    @BindView(R.id.tag_layout)
    FrameLayout tagLayout;
    @BindView(R.id.list)
    ListViewExtensionFooter mListView;
    @BindView(R.id.list_search_position)
    ListViewExtensionFooter mSearchPositionList;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.search_view)
    YYWSearchView searchView;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    protected InputMethodManager inputMethodManager;
    private String tag;
    private String newPositionJob;
    private ArrayList<JobCategoryModel.JobCategoryItem> positionList;
    private Map<String, JobCategoryModel.JobCategoryItem> positionMap;
    private TitleOnlyAdapter positionListAdapter;
    private CategoryAdapter2 searchAdapter;
    private ArrayList<JobCategoryModel.JobCategoryItem> allPositions;
    private ResumeMatchingPositionAdapter selectedAdapter;
    private RecruitPresenter presenter;
    private int selectCount;
    private String currentId;
    private String currentText;
    private JobCategoryModel positionData;
    private List<String> selectedIds;
    private List<String> selectedTexts;
    private String selectedId;
    private String selectedText;

    /**
     * Presenter callbacks: onSaved delivers the category data, onLoaded delivers search results,
     * and onWarning and onError end a load with an empty or error state.
     */
    private ResumeOperateContract.OperateView callback = new ResumeOperateContract.OperateForwarder() {
        @Override
        public void onWarning(int errCode, String tip) {
            MethodBeat.i(38790);
            RecruitPositionSelectPositionActivity.this.dismissLoadDialog();
            mSearchPositionList.setVisibility(View.INVISIBLE);
            showEmptyState(2);
            RecruitPositionSelectPositionActivity.this.hideSoftInput();
            RecruitPositionSelectPositionActivity.this.searchView.clearFocus();
            MethodBeat.o(38790);
        }

        @Override
        public void onError(int errCode, String error) {
            MethodBeat.i(38788);
            RecruitPositionSelectPositionActivity.this.dismissLoadDialog();
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), error);
            updateEmptyState();
            MethodBeat.o(38788);
        }

        @Override
        public void onLoaded(SimpleOptionModel place) {
            MethodBeat.i(38789);
            RecruitPositionSelectPositionActivity.this.dismissLoadDialog();
            // Search results replace the category list on screen; an empty or null result shows
            // the "no data" state (2) instead.
            if (place != null && place.getItems().size() > 0) {
                mListView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.GONE);
                mSearchPositionList.setVisibility(View.VISIBLE);
                searchAdapter.replaceItems(place.getItems());
            } else {
                mSearchPositionList.setVisibility(View.INVISIBLE);
                showEmptyState(2);
            }

            RecruitPositionSelectPositionActivity.this.hideSoftInput();
            searchView.clearFocus();
            MethodBeat.o(38789);
        }

        @Override
        public void onSaved(JobCategoryModel data) {
            MethodBeat.i(38787);
            dismissLoadDialog();
            // Only a response whose state flag is true replaces the cached levels; otherwise the
            // previous data is kept and only the empty state is refreshed.
            if (data != null && data.isState()) {
                mListView.setVisibility(View.VISIBLE);
                mSearchPositionList.setVisibility(View.INVISIBLE);
                positionData = data;
                allPositions = data.getLevel1();
                positionList = data.getLevel2();
                positionMap = data.getLevel3();
                positionListAdapter.replaceItems(data.getLevel1());
            }
            updateEmptyState();
            MethodBeat.o(38787);
        }
    };

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37795);
        super.onCreate(savedInstanceState);
        // The matching unregister is in onDestroy; the onEventMainThread handlers depend on this
        // registration.
        EventBusUtil.register(this);
        Intent intent = getIntent();
        tag = intent.getStringExtra("mTag");
        // Either list may be null when the caller passed none; restoreSelectedTags then does
        // nothing.
        selectedIds = intent.getStringArrayListExtra("list_id");
        selectedTexts = intent.getStringArrayListExtra("list_text");
        selectCount = intent.getIntExtra("select_count", 0);
        initViews();
        initPresenter();
        // The selected-tag adapter is created after initViews and initPresenter, so code reached
        // from them sees it as null, which the null checks elsewhere allow.
        selectedAdapter = new ResumeMatchingPositionAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(selectedAdapter);
        if (selectedAdapter != null) {
            selectedAdapter.setOnItemRemoveListener(position -> {
                removeSelectedTag(position);
            });
        }
        // This runs after the remove listener is attached, so restored tags can be removed like
        // any others.
        restoreSelectedTags();
        MethodBeat.o(37795);
    }

    private void removeSelectedTag(int position) {
        MethodBeat.i(37826);
        JobCategoryModel.JobCategoryItem item = selectedAdapter.removeItem(position);

        // The removal is broadcast with selected set to false, so the open selection fragment and
        // this activity's own handler stay in step.
        EventBusUtil.post(new PositionChangedEvent(item.getKey(), item.getName(), false, IdentityUtils.identityString(this)));
        updateSelectedCount();
        invalidateOptionsMenu();
        MethodBeat.o(37826);
    }

    private void initPresenter() {
        MethodBeat.i(37796);
        // Without network the "no network" state is shown at once, but loadPositions is still
        // called.
        if (!NetworkChecker.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            dismissLoadDialog();
            showEmptyState(1);
        }
        newPositionJob = getIntent().getStringExtra("new_position_job_position");
        presenter = new RecruitPresenter(callback, new DelegatingSessionApi(new DetailListRemoteSource(this), new TaskSaveSource(this)));
        presenter.loadPositions();
        MethodBeat.o(37796);
    }

    private void initViews() {
        MethodBeat.i(37797);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        positionListAdapter = new TitleOnlyAdapter(RecruitPositionSelectPositionActivity.this);
        mListView.setAdapter(positionListAdapter);
        searchView.setQueryHint(getString(R.string.ack));
        // Tapping a category opens its children in the selection fragment.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            onListItemClick(parent, view, position, id);
        });
        mListView.setOnTouchListener((view, event) -> {
            return onListTouch(view, event);
        });
        mListView.setState(ListViewExtensionFooter.State.HIDE);
        searchAdapter = new CategoryAdapter2(RecruitPositionSelectPositionActivity.this);
        mSearchPositionList.setAdapter(searchAdapter);
        mSearchPositionList.setOnItemClickListener((parent, view, position, id) -> {
            onSearchItemClick(parent, view, position, id);
        });
        mSearchPositionList.setState(ListViewExtensionFooter.State.HIDE);
        searchView.setQueryTextChangeDelay(true);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(38113);
                String keywords = newText.trim();
                if (TextUtils.isEmpty(keywords)) {
                    updateEmptyState();
                    mSearchPositionList.setVisibility(View.INVISIBLE);
                    RecruitPositionSelectPositionActivity.this.hideSoftInput();
                    searchView.clearFocus();
                }
                MethodBeat.o(38113);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(38114);
                if (allPositions != null && allPositions.size() > 0) {
                    RecruitPositionSelectPositionActivity.this.hideSoftInput();
                    getPlaceCountText(query);
                }
                MethodBeat.o(38114);
                return false;
            }
        });
        mSearchPositionList.setOnTouchListener((view, event) -> {
            return onSearchTouch(view, event);
        });
        searchView.setCloseClickListener();
        MethodBeat.o(37797);
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(37825);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(37825);
            return;
        }

        // This guards the tap position against level2, although the list adapter was filled from
        // level1.
        if (position < 0 || position >= positionData.getLevel2().size()) {
            MethodBeat.o(37825);
            return;
        }
        positionList = positionData.getLevel2().get(position).getChildren();
        showSelectFragment();
        MethodBeat.o(37825);
    }

    private boolean onListTouch(View view, MotionEvent event) {
        MethodBeat.i(37824);
        if (null == searchView) {
            MethodBeat.o(37824);
            return false;
        }
        RecruitPositionSelectPositionActivity.this.hideSoftInput();
        searchView.clearFocus();
        MethodBeat.o(37824);
        return false;
    }

    private void onSearchItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(37823);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(37823);
            return;
        }
        if (null != selectedAdapter) {
            selectCount = selectedAdapter.getItemCount();
        }
        SimpleOptionModel.SimpleOption item = searchAdapter.getItem(position);
        // Items already in the tag list are marked selected first, so a tap on one deselects it
        // rather than adding it again.
        markSelected(item);
        // At most five positions may be selected
        if (selectCount >= 5 && !item.isSelected()) {
            ToastUtils.show(RecruitPositionSelectPositionActivity.this, "最多选择5个");
        } else {
            item.setSelected(!item.isSelected());
            // PositionChangedEvent is built here with description then key, while
            // removeSelectedTag passes key then name; the receiver reads getKey and getName.
            EventBusUtil.post(new PositionChangedEvent(item.getDescription(), item.getKey(), item.isSelected(), IdentityUtils.identityString(this)));
        }
        MethodBeat.o(37823);
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        MethodBeat.i(37821);
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            // Clearing focus through d_2 keeps a null searchView from throwing; the keyboard is
            // hidden either way.
            Optional.ofNullable(searchView).ifPresent(searchView -> {
                clearSearchFocus(searchView);
            });
            RecruitPositionSelectPositionActivity.this.hideSoftInput();
        }
        MethodBeat.o(37821);
        // Returning false leaves the touch to the list, so scrolling and item clicks still work.
        return false;
    }

    private static void clearSearchFocus(YYWSearchView searchView) {
        MethodBeat.i(37822);
        searchView.clearFocus();
        MethodBeat.o(37822);
    }

    private void markSelected(SimpleOptionModel.SimpleOption item) {
        MethodBeat.i(37798);
        if (null != selectedAdapter) {
            List<JobCategoryModel.JobCategoryItem> selectArea = selectedAdapter.getItems();

            for (int i = 0; i < selectArea.size(); i++) {
                if (null != item && TextUtils.equals(item.getDescription(), selectArea.get(i).getKey())) {
                    item.setSelected(true);
                    break;
                }
            }
        }
        MethodBeat.o(37798);
    }

    /**
     * Starts a search: the keyword goes to the adapter first for highlighting, and an open
     * selection fragment is dismissed before the request.
     */
    private void getPlaceCountText(String searchKeyWord) {
        MethodBeat.i(37799);
        RecruitPositionSelectPositionActivity.this.hideSoftInput();
        searchView.clearFocus();
        if (null != searchAdapter) {
            searchAdapter.setKeyword(searchKeyWord);
        }
        if (isSelectFragmentVisible()) {
            refreshSelectFragment();
        }
        showLoadDialog();
        presenter.saveOffer(searchKeyWord, positionData);
        MethodBeat.o(37799);
    }

    /**
     * Launch entry point; the extra keys here must match the ones read in onCreate.
     */
    public static void start(Context context, String tag, ArrayList<String> listID, ArrayList<String> listText, int selectCount) {
        MethodBeat.i(37800);
        Intent intent = new Intent(context, RecruitPositionSelectPositionActivity.class);
        intent.putExtra("mTag", tag);
        intent.putStringArrayListExtra("list_id", listID);
        intent.putStringArrayListExtra("list_text", listText);
        intent.putExtra("select_count", selectCount);
        context.startActivity(intent);
        MethodBeat.o(37800);
    }

    /**
     * Never returns null; an empty list is created and kept when nothing has loaded yet.
     */
    public ArrayList<JobCategoryModel.JobCategoryItem> getPositionList() {
        MethodBeat.i(37801);
        if (positionList == null) {
            positionList = new ArrayList<>();
        }
        ArrayList<JobCategoryModel.JobCategoryItem> arrayList = this.positionList;
        MethodBeat.o(37801);
        return arrayList;
    }

    /**
     * Never returns null; an empty map is created and kept when nothing has loaded yet.
     */
    public Map<String, JobCategoryModel.JobCategoryItem> getPositionMap() {
        MethodBeat.i(37802);
        if (positionMap == null) {
            positionMap = new HashMap<>();
        }
        Map<String, JobCategoryModel.JobCategoryItem> map = this.positionMap;
        MethodBeat.o(37802);
        return map;
    }

    public List<JobCategoryModel.JobCategoryItem> getSelectedItems() {
        MethodBeat.i(37803);
        if (selectedAdapter == null) {
            List<JobCategoryModel.JobCategoryItem> list = new ArrayList<>();
            MethodBeat.o(37803);
            return list;
        }
        List<JobCategoryModel.JobCategoryItem> list = selectedAdapter.getItems();
        MethodBeat.o(37803);
        return list;
    }

    public RecruitPositionSelectPositionFragment getSelectFragment() {
        MethodBeat.i(37804);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("select_position");
        if (fragment != null) {
            RecruitPositionSelectPositionFragment selectPositionFragment = (RecruitPositionSelectPositionFragment)fragment;
            MethodBeat.o(37804);
            return selectPositionFragment;
        }
        MethodBeat.o(37804);
        return null;
    }

    public void refreshSelectFragment() {
        MethodBeat.i(37805);
        if (isFinishing()) {
            MethodBeat.o(37805);
            return;
        }
        // Assumes the fragment exists; callers check isSelectFragmentVisible first.
        getSelectFragment().dismissFragment();
        MethodBeat.o(37805);
    }

    public void showSelectFragment() {
        MethodBeat.i(37806);
        if (isFinishing()) {
            MethodBeat.o(37806);
            return;
        }
        if (null != selectedAdapter) {
            selectCount = selectedAdapter.getItemCount();
        }
        // State loss is allowed so a tap arriving after onSaveInstanceState does not crash; the
        // fragment receives the current count so it can keep to the limit.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, RecruitPositionSelectPositionFragment.newInstance(newPositionJob, selectCount), "select_position")
                .commitAllowingStateLoss();
        MethodBeat.o(37806);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(37807);
        // Back closes an open selection fragment before it leaves the activity.
        if (isSelectFragmentVisible()) {
            refreshSelectFragment();
            MethodBeat.o(37807);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(37807);
    }

    private boolean isSelectFragmentVisible() {
        MethodBeat.i(37808);
        boolean b = getSelectFragment() != null && getSelectFragment().isVisible();
        MethodBeat.o(37808);
        return b;
    }

    /**
     * A true flag reloads the positions; a false flag shows "no network" only when the list is
     * empty, otherwise a toast.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(37809);
        if (event.getFlag()) {
            showLoadDialog();
            presenter.loadPositions();
        } else {
            if (positionListAdapter.getCount() == 0) {
                showEmptyState(1);
            } else {
                ToastUtils.showDefaultError(this);
            }
        }
        MethodBeat.o(37809);
    }

    /**
     * A filled list wins; otherwise the network state picks between "no network" (1) and "no data"
     * (2).
     */
    protected void updateEmptyState() {
        MethodBeat.i(37810);
        if (positionListAdapter != null && positionListAdapter.getCount() > 0) {
            showEmptyState(0);
        } else {
            if (!NetworkChecker.isNetworkAvailable(this)) {
                showEmptyState(1);
            } else {
                showEmptyState(2);
            }
        }
        MethodBeat.o(37810);
    }

    // 0: show the list, 1: no network, 2: no data
    private void showEmptyState(int flag) {
        MethodBeat.i(37811);
        if (emptyView == null || mListView == null) {
            MethodBeat.o(37811);
            return;
        }
        // Flags 1 and 2 leave the empty view shown and the list hidden; any other value than 0, 1
        // or 2 does the same but keeps the current icon and text.
        emptyView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        switch (flag) {
            case 1:
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getResources().getString(R.string.b1p));
                break;
            case 2:
                emptyView.setText(getResources().getString(R.string.cdz));
                emptyView.setIcon(R.mipmap.go);
                break;
            case 0:
                emptyView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                break;
        }
        MethodBeat.o(37811);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37812);
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        MethodBeat.o(37812);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37813);
        getMenuInflater().inflate(R.menu.al, menu);
        boolean b = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37813);
        return b;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(37814);
        MenuItem menuItem = menu.findItem(R.id.ok);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setVisible(false);
        // This title is replaced by one of the branches below, which drop the count when it is
        // zero, for example "(3)" appended for three tags.
        menuItem.setTitle("确定(" + selectCount + ")");
        if (selectCount == 0) {
            menuItem.setTitle(R.string.bn2);
        } else {
            menuItem.setTitle(getString(R.string.bn2) + "(" + selectCount + ")");
        }
        boolean b = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(37814);
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37815);
        if (item.getItemId() == R.id.ok) {
            // The lists are rebuilt from the tag adapter, so the result matches what is shown no
            // matter how the lists were edited.
            collectSelectedIds();
            EventBusUtil.post(new StringListEvent(selectCount, selectedIds, selectedTexts, tag));
            finish();
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(37815);
        return b;
    }

    private void collectSelectedIds() {
        MethodBeat.i(37816);
        if(null != selectedAdapter) {
            selectCount = selectedAdapter.getItemCount();
            selectedIds = new ArrayList<>();
            selectedTexts = new ArrayList<>();
            List<JobCategoryModel.JobCategoryItem> selectedList = selectedAdapter.getItems();
            for (int i = 0; i < selectedList.size(); i++) {
                JobCategoryModel.JobCategoryItem tagItem = selectedList.get(i);
                selectedIds.add(tagItem.getKey());
                selectedTexts.add(tagItem.getName());
            }
        }
        MethodBeat.o(37816);
    }

    public void onEventMainThread(PositionChangedEvent event) {
        MethodBeat.i(37817);
        if ((null != event)) {
            tagLayout.setVisibility(View.VISIBLE);
            if (event.getKey() != null) {
                // Adding appends to both lists in the same order, keeping ids and texts
                // index-aligned for restoreSelectedTags.
                if (event.isSelected()) {
                    selectedAdapter.addItem(new JobCategoryModel.JobCategoryItem(event.getName(), event.getKey()));
                    currentId = event.getKey();
                    currentText = event.getName();
                    if (selectedIds == null) {
                        selectedIds = new ArrayList<>();
                    }
                    selectedIds.add(currentId);
                    if (selectedTexts == null) {
                        selectedTexts = new ArrayList<>();
                    }
                    selectedTexts.add(currentText);
                } else {
                    selectedAdapter.removeByName(event.getKey());
                    selectedIds.remove(String.valueOf(event.getId()));
                    selectedTexts.remove(event.getName());
                    if (selectedAdapter.getItemCount() > 0) {
                        // After a removal, current id and text point at the last remaining tag;
                        // with no tags left they keep their old values.
                        currentId = selectedAdapter.getItem(selectedAdapter.getItemCount() - 1).getKey();
                        currentText = selectedAdapter.getItem(selectedAdapter.getItemCount() - 1).getName();
                    }
                }
                updateSelectedCount();
                supportInvalidateOptionsMenu();
            }
        }
        MethodBeat.o(37817);
    }

    public void onEventMainThread(StringListPairEvent event) {

    }

    /**
     * The new count is also broadcast, and this activity's own IntIdEvent handler then sets
     * selectCount to the same value.
     */
    public void updateSelectedCount() {
        MethodBeat.i(37818);
        selectCount = selectedAdapter.getItemCount();
        EventBusUtil.post(new IntIdEvent(selectCount));
        MethodBeat.o(37818);
    }

    public void onEventMainThread(IntIdEvent idEvent) {
        MethodBeat.i(37819);
        if (null != idEvent) {
            selectCount = idEvent.getId();
        }
        MethodBeat.o(37819);
    }

    private void restoreSelectedTags() {
        MethodBeat.i(37820);
        // Both lists must be present; texts are read by the same index as ids, so texts must be at
        // least as long as ids.
        if (selectedIds == null || selectedTexts == null) {
            MethodBeat.o(37820);
            return;
        }
        // Tags are restored only when the caller passed a positive select_count.
        if (selectedAdapter != null && selectCount > 0) {
            tagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < selectedIds.size(); i++) {
                selectedId = selectedIds.get(i);
                selectedText = selectedTexts.get(i);
                selectedAdapter.addItem(new JobCategoryModel.JobCategoryItem(selectedText, selectedId));
            }
        }
        MethodBeat.o(37820);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
