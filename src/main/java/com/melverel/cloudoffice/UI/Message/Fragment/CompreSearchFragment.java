package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicSearchContactActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivityV2;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringEvent;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.File.activity.MainSearchActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.Me.request3.StatusLoader;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Me.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Message.Adapter.CommonStyleSearchAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.WorkStyleAdapter;
import com.melverel.cloudoffice.UI.Message.activity.MemberActivity;
import com.melverel.cloudoffice.UI.Message.activity.MsgSearchActivity;
import com.melverel.cloudoffice.UI.Message.model.IndexInfo;
import com.melverel.cloudoffice.UI.Message.event.UpdateEvent2;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicsSearchActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadSearchActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.circle.activity.PostSearchActivity;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.SpacesItemDecoration;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompreSearchFragment extends BaseFragment implements AppView, CommonStyleSearchAdapter.StyleClickListener, WorkStyleAdapter.OnStyleClickListener, GroupInfoContract.View2 {

    @BindView(R.id.recycleView1)
    RecyclerView recycleView1;
    private StatusLoader statusLoader;
    private GroupPresenter groupPresenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    private ArrayList items;
    private WorkStyleAdapter workStyleAdapter;
    int[] topIcons = new int[]{R.drawable.abz, R.drawable.ac3, R.drawable.ac1, R.drawable.ac4, R.drawable.aby};
    int[] bottomIcons = new int[]{R.drawable.ac9, R.drawable.ac2, R.drawable.ac6, R.drawable.ac7, R.drawable.ac5};
    @BindView(R.id.ll_search_more_data)
    View searchMoreData;
    private String keyword;
    @BindView(R.id.search_caldaner)
    FrameLayout searchCalendar;
    @BindView(R.id.search_chat)
    FrameLayout searchChat;
    @BindView(R.id.search_dynamic)
    FrameLayout searchDynamic;
    @BindView(R.id.search_group)
    FrameLayout searchGroup;
    @BindView(R.id.search_member)
    FrameLayout searchMember;
    @BindView(R.id.search_new)
    FrameLayout searchNew;
    @BindView(R.id.search_task)
    FrameLayout searchTask;
    @BindView(R.id.sv_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.file_layout)
    LinearLayout fileLayout;
    @BindView(R.id.custom_layout)
    LinearLayout customLayout;
    @BindView(R.id.post_layout)
    LinearLayout postLayout;
    @BindView(R.id.note_layout)
    LinearLayout noteLayout;
    @BindView(R.id.file_search_line)
    View fileSearchLine;
    @BindView(R.id.custom_search_line)
    View customSearchLine;
    @BindView(R.id.post_search_line)
    View postSearchLine;
    @BindView(R.id.file_search_title)
    TextView fileSearchTitle;
    @BindView(R.id.custom_search_title)
    TextView customSearchTitle;
    @BindView(R.id.post_search_title)
    TextView postSearchTitle;
    @BindView(R.id.note_search_title)
    TextView noteSearchTitle;
    @BindView(R.id.file_search_content)
    TextView fileSearchContent;
    @BindView(R.id.custom_search_content)
    TextView customSearchContent;
    @BindView(R.id.post_search_content)
    TextView postSearchContent;
    @BindView(R.id.note_search_content)
    TextView noteSearchContent;
    private String groupId;
    private SearchCompreMemberFragment memberFragment;
    private SearchCompreGroupFragment groupFragment;
    private SearchCompreChatFragment chatFragment;
    private SearchCompreTaskFragment taskFragment;
    private SearchCompreDynamicFragment dynamicFragment;
    private SearchCompreNewFragment newFragment;
    private SearchCompreCalendarFragment calendarFragment;
    private int loadedCount;
    private String circleGid;
    private boolean postEnabled = false;
    private boolean customEnabled = false;

    public CompreSearchFragment() {
        MethodBeat.i(59198);
        MethodBeat.o(59198);
    }

    @Nullable
    @Override
    public Activity getContainerActivity() {
        MethodBeat.i(59222);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(59222);
        return activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.kk;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(59199);
        super.onSaveInstanceState(outState);
        // The group id is saved so onActivityCreated can restore it when the fragment is recreated
        // with state.
        outState.putString("key_common_gid", groupId);
        MethodBeat.o(59199);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59200);
        super.onActivityCreated(savedInstanceState);

        // The registration here is matched by the unregister in onDestroy. Leaving either one out
        // keeps event delivery to a dead fragment or registers it twice.
        EventBus.getDefault().register(this);

        // On a fresh start the child panes are created and added. After recreation the fragment
        // manager has already restored them, so they are only looked up by container id. Adding
        // them again would stack duplicate panes.
        if (savedInstanceState == null) {
            // Arguments are set by newInstance. Creating this fragment another way leaves
            // getArguments() null here.
            groupId = getArguments().getString("key_common_gid");
            memberFragment = SearchCompreMemberFragment.newInstance(groupId);
            // commitAllowingStateLoss keeps the add from throwing if state was already saved, at
            // the cost of possibly losing the transaction.
            getChildFragmentManager().beginTransaction().add(R.id.search_member, memberFragment).commitAllowingStateLoss();

            groupFragment = SearchCompreGroupFragment.newInstance(groupId);
            getChildFragmentManager().beginTransaction().add(R.id.search_group, groupFragment).commitAllowingStateLoss();

            chatFragment = SearchCompreChatFragment.newInstance(groupId);
            getChildFragmentManager().beginTransaction().add(R.id.search_chat, chatFragment).commitAllowingStateLoss();
            taskFragment = SearchCompreTaskFragment.newInstance(groupId);
            getChildFragmentManager().beginTransaction().add(R.id.search_task, taskFragment).commitAllowingStateLoss();

            dynamicFragment = SearchCompreDynamicFragment.newInstance(groupId);
            getChildFragmentManager().beginTransaction().add(R.id.search_dynamic, dynamicFragment).commitAllowingStateLoss();

            newFragment = SearchCompreNewFragment.newInstance(groupId);
            getChildFragmentManager().beginTransaction().add(R.id.search_new, newFragment).commitAllowingStateLoss();


            calendarFragment = SearchCompreCalendarFragment.newInstance(groupId);
            getChildFragmentManager().beginTransaction().add(R.id.search_caldaner, calendarFragment).commitAllowingStateLoss();

        } else {
            groupId = savedInstanceState.getString("key_common_gid");
            memberFragment = (SearchCompreMemberFragment) getChildFragmentManager().findFragmentById(R.id.search_member);
            groupFragment = (SearchCompreGroupFragment) getChildFragmentManager().findFragmentById(R.id.search_group);
            chatFragment = (SearchCompreChatFragment) getChildFragmentManager().findFragmentById(R.id.search_chat);
            taskFragment = (SearchCompreTaskFragment) getChildFragmentManager().findFragmentById(R.id.search_task);
            dynamicFragment = (SearchCompreDynamicFragment) getChildFragmentManager().findFragmentById(R.id.search_dynamic);
            newFragment = (SearchCompreNewFragment) getChildFragmentManager().findFragmentById(R.id.search_new);
            calendarFragment = (SearchCompreCalendarFragment) getChildFragmentManager().findFragmentById(R.id.search_caldaner);
        }

        // The items list must exist before statusLoader delivers showApps, which clears
        // and fills it.
        items = new ArrayList();
        statusLoader = new StatusLoader(getActivity());
        statusLoader.loadData(this, false);
        groupPresenter = new GroupPresenter(this);
        setupWorkGrid();
        setupCommonGrid();

        // Every pane container starts hidden. Each one is shown only when its pane reports a 15x
        // progress code.
        searchMember.setVisibility(View.GONE);
        searchChat.setVisibility(View.GONE);
        searchGroup.setVisibility(View.GONE);
        searchTask.setVisibility(View.GONE);
        searchDynamic.setVisibility(View.GONE);
        searchNew.setVisibility(View.GONE);
        searchCalendar.setVisibility(View.GONE);

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(60273);
                // While the start grids are showing there are no results to scroll, so touches
                // pass through untouched. Returning false never consumes the event, so scrolling
                // still works.
                if (recycleView1.getVisibility() == View.VISIBLE || recycleView2.getVisibility() == View.VISIBLE) {
                    MethodBeat.o(60273);
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        UpdateEvent2.post();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                MethodBeat.o(60273);
                return false;
            }

        });

        MethodBeat.o(59200);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59201);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(59201);
    }

    public void performSearch(String keyword) {
        MethodBeat.i(59202);
        this.keyword = keyword;
        if (null != memberFragment) {
            memberFragment.refreshList();
        }
        if (null != groupFragment) {
            groupFragment.refreshAdapter();
        }
        // A non-empty keyword hides the start grids and all result rows until the panes report
        // back. An empty keyword restores the grids. Both branches reset loadedCount through
        // setSearchLayoutsVisible(false).
        if (!TextUtils.isEmpty(keyword)) {
            recycleView1.setVisibility(View.GONE);
            recycleView2.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            setSearchLayoutsVisible(false);
            // The four row texts are set now but stay hidden until the progress events reach the
            // threshold.
            fileSearchContent.setText(this.keyword);
            customSearchContent.setText(this.keyword);
            postSearchContent.setText(this.keyword);
            noteSearchContent.setText(this.keyword);
            searchMember.setVisibility(View.GONE);
            searchGroup.setVisibility(View.GONE);
            searchChat.setVisibility(View.GONE);
            searchTask.setVisibility(View.GONE);
            searchDynamic.setVisibility(View.GONE);
            searchNew.setVisibility(View.GONE);
            searchCalendar.setVisibility(View.GONE);
            dispatchSearch(keyword);
        } else {
            recycleView1.setVisibility(View.VISIBLE);
            recycleView2.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            setSearchLayoutsVisible(false);
            searchMoreData.setVisibility(View.GONE);
            searchMember.setVisibility(View.GONE);
            searchChat.setVisibility(View.GONE);
            searchGroup.setVisibility(View.GONE);
            searchTask.setVisibility(View.GONE);
            searchDynamic.setVisibility(View.GONE);
            searchNew.setVisibility(View.GONE);
            searchCalendar.setVisibility(View.GONE);
        }
        MethodBeat.o(59202);
    }

    private void dispatchSearch(String keyword) {
        MethodBeat.i(59203);
        if (null != memberFragment) {
            // Only the member and group panes search right away. The remaining panes wait for
            // searchMoreData.
            memberFragment.onKeywordChanged(this.keyword);
        }
        // The group search is posted 200 ms later on the view's handler. searchGroups checks
        // groupFragment again because it may run after the state has changed.
        if (null != groupFragment && null != searchGroup) {
            searchGroup.postDelayed(() -> searchGroups(keyword), 200);
        }
        MethodBeat.o(59203);
    }

    private void searchGroups(String keyword) {
        MethodBeat.i(59223);
        if(groupFragment == null) {
            MethodBeat.o(59223);
            return;
        }
        groupFragment.onKeywordChanged(keyword);
        MethodBeat.o(59223);
    }

    private void setSearchLayoutsVisible(boolean isVisible) {
        MethodBeat.i(59204);
        // Every visibility switch restarts the progress count toward the threshold in
        // onEventMainThread(ProgressEvent).
        loadedCount = 0;
        if (isVisible) {
            fileLayout.setVisibility(View.VISIBLE);
            // The custom row and its line appear only when customEnabled is set by a type 12 app
            // or by a toggle event.
            customLayout.setVisibility(customEnabled ? View.VISIBLE : View.GONE);
            postLayout.setVisibility(View.VISIBLE);
            noteLayout.setVisibility(View.VISIBLE);
            fileSearchLine.setVisibility(View.VISIBLE);
            customSearchLine.setVisibility(customEnabled ? View.VISIBLE : View.GONE);
            postSearchLine.setVisibility(View.VISIBLE);
            // This line runs after the line above, so the custom separator ends up visible even
            // when customEnabled is false.
            customSearchLine.setVisibility(View.VISIBLE);
        } else {
            fileLayout.setVisibility(View.GONE);
            customLayout.setVisibility(View.GONE);
            postLayout.setVisibility(View.GONE);
            noteLayout.setVisibility(View.GONE);
            fileSearchLine.setVisibility(View.GONE);
            customSearchLine.setVisibility(View.GONE);
            postSearchLine.setVisibility(View.GONE);
            customSearchLine.setVisibility(View.GONE);
        }
        MethodBeat.o(59204);
    }


    public static CompreSearchFragment newInstance(String gid) {
        MethodBeat.i(59205);
        CompreSearchFragment fragment = new CompreSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        fragment.setArguments(bundle);
        MethodBeat.o(59205);
        return fragment;
    }


    private void setupCommonGrid() {
        MethodBeat.i(59206);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.ka);
        // Half the spacing is applied to each side, so two neighbouring cells together keep the
        // full ka gap.
        recycleView1.addItemDecoration(new SpacesItemDecoration(spaceSize / 2, spaceSize / 2));
        recycleView1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CommonStyleSearchAdapter commonStyleSearchAdapter = new CommonStyleSearchAdapter(getActivity(), topIcons);
        recycleView1.setAdapter(commonStyleSearchAdapter);
        commonStyleSearchAdapter.setListener(this);
        MethodBeat.o(59206);
    }

    private void setupWorkGrid() {
        MethodBeat.i(59207);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.ka);
        recycleView2.addItemDecoration(new SpacesItemDecoration(spaceSize / 2, spaceSize / 2));
        recycleView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        workStyleAdapter = new WorkStyleAdapter(getActivity());
        recycleView2.setAdapter(workStyleAdapter);
        workStyleAdapter.setOnStyleClickListener(this);
        MethodBeat.o(59207);
    }

    private void openFileSearch(String searcValue) {
        MethodBeat.i(59208);
        // The new params are built from a fresh default instance. Offset 0 and type 0 start the
        // file search at the first page.
        FileListParams param = new FileListParams(new FileListParams());
        param.setOffset(0);
        param.setSearchValue(searcValue);
        param.setType(0);
        MainSearchActivity.launch(getActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), param, 0, false);
        MethodBeat.o(59208);
    }

    @Override
    public void onStyleSelected(int style) {
        MethodBeat.i(59209);
        // Style ids are positions in the common grid, matching the order of topIcons (five
        // entries, 0 to 4). Any other id is ignored.
        switch (style) {
            case 0:
                MsgSearchActivity.start(getActivity(), keyword);
                break;
            case 1:
                MemberActivity.startWithKeyword(getContext(), keyword);
                break;
            case 2:
                CRMSearchActivityV2.startWithKeyword(getActivity(), groupId, keyword);
                break;
            case 3:
                NewsTopicsSearchActivity.start(getActivity(), groupId, null, keyword, 0, null);
                break;
            case 4:
                CalendarSearchWithTagActivity.startWithTopics(getActivity(), groupId, null, keyword);
                break;

            default:
                break;
        }
        MethodBeat.o(59209);
    }

    private void refreshSubSearches() {
        MethodBeat.i(59210);
        if (chatFragment != null) {
            chatFragment.onKeywordChanged(keyword);
        }
        if (taskFragment != null) {
            taskFragment.onKeywordChanged(keyword);
        }
        if (dynamicFragment != null) {
            dynamicFragment.onKeywordChanged(keyword);
        }
        if (newFragment != null) {
            newFragment.onKeywordChanged(keyword);
        }
        if (calendarFragment != null) {
            calendarFragment.onKeywordChanged(keyword);
        }
        MethodBeat.o(59210);
    }

    @OnClick(R.id.ll_search_more_data)
    public void searchMoreData() {
        MethodBeat.i(59211);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59211);
            return;
        }
        // An empty keyword only shows a message. The code still goes on to refresh the remaining
        // panes.
        if (TextUtils.isEmpty(this.keyword)) {
            ToastUtils.showResString(getActivity(), R.string.bfu);
        }
        loadedCount = 0;
        searchMoreData.setVisibility(View.GONE);
        // The update event is posted before the panes refresh and before loadedCount is reset to
        // 0, so their progress events are counted from zero.
        UpdateEvent2.post();
        refreshSubSearches();
        MethodBeat.o(59211);
    }

    @OnClick(R.id.file_layout)
    public void fileClick() {
        MethodBeat.i(59212);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59212);
            return;
        }
        openFileSearch(keyword);
        MethodBeat.o(59212);
    }

    @OnClick(R.id.custom_layout)
    public void customClick() {
        MethodBeat.i(59213);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59213);
            return;
        }
        CRMDynamicSearchContactActivity.start(getActivity(), keyword, groupId);
        MethodBeat.o(59213);
    }

    @OnClick(R.id.post_layout)
    public void postCLick() {
        MethodBeat.i(59214);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59214);
            return;
        }
        PostSearchActivity.startWithKeyWord(getActivity(), keyword, circleGid);
        MethodBeat.o(59214);
    }

    @OnClick(R.id.note_layout)
    public void noteLayout() {
        MethodBeat.i(59215);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59215);
            return;
        }
        NotePadSearchActivity.launchWithKeyword(getActivity(), keyword);
        MethodBeat.o(59215);
    }

    public void onEventMainThread(BoolStringEvent event) {
        MethodBeat.i(59216);
        // Grid visibility tells which screen is showing. With the grids visible (no keyword), the
        // work grid is reloaded. Otherwise only the custom result row is toggled and recorded in
        // customEnabled, so the next setSearchLayoutsVisible(true) respects it.
        int grid = recycleView2.getVisibility();
        if (event.isFlag()) {
            if (grid == View.VISIBLE) {
                //work
                statusLoader.loadData(this, false);
            } else {
                //custom
                customEnabled = true;
                customLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (grid == View.VISIBLE) {
                statusLoader.loadData(this, false);
            } else {
                customEnabled = false;
                customLayout.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(59216);
    }

    public void onEventMainThread(ProgressEvent progressEvent) {
        MethodBeat.i(59217);
        if (progressEvent == null) {
            MethodBeat.o(59217);
            return;
        }
        // Progress codes 1, 2, 151 and 152 come from the member and group panes and never count
        // toward loadedCount. Any other code, including 3 to 7 and 153 to 157, adds one. Each code
        // is counted once per event, so four qualifying events reveal the extra search rows.
        if (progressEvent.getProgress() != 1 && progressEvent.getProgress() != 2
                && progressEvent.getProgress() != 151 && progressEvent.getProgress() != 152)
            loadedCount++;
        // The threshold of 4 is a count of events, not of distinct panes. Two events from the same
        // pane count twice. The count is reset to 0 by setSearchLayoutsVisible and by
        // searchMoreData, so it restarts with every new keyword or "more" press.
        if (loadedCount >= 4) {
            setSearchLayoutsVisible(true);
            // This runs after setSearchLayoutsVisible(true), which always shows postLayout. It has
            // to come second so that postEnabled from showBriefInfo can hide the row again.
            postLayout.setVisibility(postEnabled ? View.VISIBLE : View.GONE);
        }
        // The codes pair up: 1 to 7 hide a pane (no results) and 151 to 157 show the same pane
        // (has results). Only the member and group codes (1, 2, 151, 152) also reveal the "more
        // data" row, because refreshSubSearches loads the other panes from there.
        switch (progressEvent.getProgress()) {
            case 1:
                searchMoreData.setVisibility(View.VISIBLE);
                searchMember.setVisibility(View.GONE);
                break;
            case 2:
                searchMoreData.setVisibility(View.VISIBLE);
                searchGroup.setVisibility(View.GONE);
                break;
            case 3:
                searchChat.setVisibility(View.GONE);
                break;
            case 4:
                searchTask.setVisibility(View.GONE);
                break;
            case 5:
                searchDynamic.setVisibility(View.GONE);
                break;
            case 6:
                searchNew.setVisibility(View.GONE);
                break;
            case 7:
                searchCalendar.setVisibility(View.GONE);
                break;
            case 151:
                searchMoreData.setVisibility(View.VISIBLE);
                searchMember.setVisibility(View.VISIBLE);
                break;
            case 152:
                searchMoreData.setVisibility(View.VISIBLE);
                searchGroup.setVisibility(View.VISIBLE);
                break;
            case 153:
                searchChat.setVisibility(View.VISIBLE);
                break;
            case 154:
                searchTask.setVisibility(View.VISIBLE);
                break;
            case 155:
                searchDynamic.setVisibility(View.VISIBLE);
                break;
            case 156:
                searchNew.setVisibility(View.VISIBLE);
                break;
            case 157:
                searchCalendar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        MethodBeat.o(59217);
    }

    @Override
    public void showApps(AppListResponse appListResponse) {
        MethodBeat.i(59218);
        // The load is asynchronous and may finish after the host activity is gone. getResources()
        // below needs an attached fragment.
        if (null == getActivity() || getActivity().isFinishing()) {
            MethodBeat.o(59218);
            return;
        } else {
            // The list is rebuilt from scratch on every load, because statusLoader.loadData is
            // called again from the event handlers. Without clear() the entries would pile up.
            items.clear();
            IndexInfo healthInfo = new IndexInfo();
            healthInfo.setCursor(getResources().getString(R.string.d5w));
            // The offset field carries the icon resource and the limit field carries the entry id
            // that onClick switches on. Ids 1 to 5 line up with bottomIcons indexes 0 to 4.
            healthInfo.setOffset(bottomIcons[0]);
            healthInfo.setLimit(1);
            items.add(healthInfo);

            IndexInfo mSalaryInfo = new IndexInfo();
            mSalaryInfo.setCursor(getResources().getString(R.string.b3_));
            mSalaryInfo.setOffset(bottomIcons[1]);
            mSalaryInfo.setLimit(2);
            items.add(mSalaryInfo);

            List<AppModel> appModels = appListResponse.getApps();
            for (int i = 0; i < appModels.size(); i++) {
                AppModel appModel = appModels.get(i);
                // Type 12 adds the customer entry (limit 3) and turns on the custom row. Type 4
                // triggers an asynchronous circle lookup whose result is added later in
                // showBriefInfo.
                if (appModel.getType() == 12) {
                    customEnabled = true;
                    IndexInfo mCustomerInfo = new IndexInfo();
                    mCustomerInfo.setCursor(getResources().getString(R.string.c3p));
                    mCustomerInfo.setOffset(bottomIcons[2]);
                    mCustomerInfo.setLimit(3);
                    items.add(mCustomerInfo);
                } else if (appModel.getType() == 4) {
                    // circleGid comes from the "gid" query parameter of the app URL and is then
                    // replaced by the gid from showBriefInfo once the circle state is 1. Its value
                    // at click time decides where PostSearchActivity searches.
                    circleGid = Uri.parse(appModel.getUrl()).getQueryParameter("gid");
                    groupPresenter.loadBriefInfo(circleGid);
                }
            }

            IndexInfo mAttendanceInfo = new IndexInfo();
            mAttendanceInfo.setCursor(getResources().getString(R.string.bz2));
            mAttendanceInfo.setOffset(bottomIcons[4]);
            mAttendanceInfo.setLimit(5);
            items.add(mAttendanceInfo);

            workStyleAdapter.setStyles(items);
            MethodBeat.o(59218);
        }

    }

    @Override
    public void onClick(IndexInfo item) {
        MethodBeat.i(59219);
        // Limit is the entry id set in showApps and showBriefInfo (1 task, 2 file, 3
        // customer, 4 post, 5 note). Id 0 and unknown ids do nothing.
        switch (item.getLimit()) {
            case 0:
                break;
            case 1:
                TaskTagSearchActivity.SearchIntentBuilder builder = new TaskTagSearchActivity.SearchIntentBuilder(getActivity());
                builder.setShowCategoryLayout(true);
                builder.setShowFilter(true);
                builder.setGid(groupId);
                builder.setKeyword(keyword);
                builder.setSearchFirst(!TextUtils.isEmpty(keyword));
                builder.start();
                break;
            case 2:
                openFileSearch(keyword);
                break;
            case 3:
                //crm
                CRMDynamicSearchContactActivity.startForResult(getActivity(), groupId, 12193, keyword);
                break;
            case 4:
                //post
                PostSearchActivity.startWithKeyWord(getActivity(), keyword, circleGid);
                break;
            case 5:
                //note
                NotePadSearchActivity.launchWithKeyword(getActivity(), keyword);
                break;
            default:
                break;
        }
        MethodBeat.o(59219);
    }

    @Override
    public void showBriefInfo(GroupInfo2 groupInfo2) {
        MethodBeat.i(59220);
        // A state of -3 only clears postEnabled. Any state other than -3 or 1 leaves postEnabled
        // and the grid unchanged.
        if (groupInfo2.getState() == -3) {
            postEnabled = false;
        } else if (groupInfo2.getState() == 1) {
            postEnabled = true;
            circleGid = groupInfo2.getGid();
            IndexInfo circleInfo = new IndexInfo();
            circleInfo.setCursor(getResources().getString(R.string.a8_));
            circleInfo.setOffset(bottomIcons[3]);
            circleInfo.setLimit(4);
            // insert before the last entry
            if (items.size() > 1) {
                // If the brief info arrives again, another circle entry is inserted. Items is only
                // cleared in showApps.
                items.add(items.size() - 1, circleInfo);
            } else {
                items.add(circleInfo);
            }

            workStyleAdapter.setStyles(items);
        }
        MethodBeat.o(59220);
    }

    @Override
    public void onLoadingStart() {

    }

    public void onEventMainThread(ToggleEvent event) {
        MethodBeat.i(59221);
        // The work grid is reloaded first, whatever the toggle says. Then the custom row state is
        // updated.
        statusLoader.loadData(this, false);
        if (event.isEnabled()) {
            //custom
            customEnabled = true;
            customLayout.setVisibility(View.VISIBLE);
        } else {
            customEnabled = false;
            customLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(59221);
    }

    @Override
    public void showMessage(int code, String message) {

    }

    @Override
    public void showError(int code, String error) {

    }

    @Override
    public void showTask(TaskResult taskResult) {

    }

    @Override
    public void showUnfollowResult(TaskResult taskResult) {

    }

    @Override
    public void showCategories(CategoryList list) {

    }

    @Override
    public void showGroupInfo(CircleGroup circleGroup) {

    }

    @Override
    public void showGroupInfoUpdate(CircleGroup circleGroup) {

    }

    @Override
    public void hideLoading() {

    }
}
