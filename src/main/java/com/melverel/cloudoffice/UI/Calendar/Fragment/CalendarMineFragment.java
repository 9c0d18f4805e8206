package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.ScheduleItemAdapter;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCreateEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.TemplateView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarPage;
import com.melverel.cloudoffice.UI.Me.Activity.MyGroupListActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.entity.TagClickableSpan;
import com.melverel.cloudoffice.UI.Task.event.NamedMember;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's own schedules page by page, filtered by group, with pull-to-refresh, load-more
 * and a group switcher.
 */
public class CalendarMineFragment extends AbsCalendarFragment implements ScheduleItemAdapter.ScheduleItemListener, TemplateView, TagClickableSpan.OnTagClickListener, ListViewExtensionFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.list)
    ListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.ll_switch_group)
    View ll_switch_group;
    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;
    @BindView(R.id.tv_group_name)
    TextView groupName;
    /**
     * Index of the first item of the next page; 0 means the first page.
     */
    private int offset;

    /**
     * "0" means no group filter, and that state shows the default name in place of a group name.
     */
    private String groupId = "0";

    private ScheduleItemAdapter adapter;

    /**
     * Sent as the source tag when the group picker opens, so only the picker result carrying this
     * tag is applied here.
     */
    public static final String TAG;

    static {
        MethodBeat.i(44210);
        TAG = CalendarMineFragment.class.getSimpleName();
        MethodBeat.o(44210);
    }

    public static CalendarMineFragment newInstance() {
        MethodBeat.i(44191);
        CalendarMineFragment calendarMineFragment = new CalendarMineFragment();
        MethodBeat.o(44191);
        return calendarMineFragment;

    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ss;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44192);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so a registration must not be added
        // anywhere else.
        EventBusUtil.register(this);
        initViews();
        loadData(true);
        MethodBeat.o(44192);
    }

    private void initViews() {
        MethodBeat.i(44193);
        adapter = new ScheduleItemAdapter(getActivity());
        adapter.setTaskListener((TagClickableSpan.OnTagClickListener) this);
        adapter.setOnItemClickListener((ScheduleItemAdapter.ScheduleItemListener) this);
        mListView.setAdapter(adapter);
        mListView.setOnListViewLoadMoreListener(this);
        // The footer stays hidden until the first page shows that more items exist.
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(43873);
                CalendarMineFragment.this.onRefresh();
                MethodBeat.o(43873);
            }
        });
        // The group picker only opens when the user has more than one group.
        RxUtils.subscribeClick(ll_switch_group, this::onSwitchGroupClick);
        updateGroupSwitcher();
        updateGroupName(getString(R.string.ff));
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.setup();
        }
        MethodBeat.o(44193);
    }


    private void onSwitchGroupClick(Void click){
        MethodBeat.i(44209);
        if(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size()>1) {
            MyGroupListActivity.start(getActivity(), TAG, true, groupId);
        }
        MethodBeat.o(44209);
    }


    private void loadData(boolean showLoading) {
        MethodBeat.i(44194);
        if(showLoading){
            resetGroupListShowing();
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (presenter != null) {
                // Loads 20 items per page from the current offset.
                presenter.loadMineCalendars(groupId, offset, 20, true);
            }
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(44194);
    }


    private void updateGroupSwitcher() {
        MethodBeat.i(44195);
        if (ll_switch_group != null) {
            AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (accountManager != null) {
                int length = accountManager.getGroups().size();
                // The switcher is hidden when there is one group or none.
                ll_switch_group.setVisibility(length > 1 ? View.VISIBLE : View.GONE);
            }
        }
        MethodBeat.o(44195);
    }

    void updateGroupInfo(AccountManager2.AccountGroup group) {
        MethodBeat.i(44196);
        if (group == null) {
            MethodBeat.o(44196);
            return;
        }
        if (!TextUtils.isEmpty(group.getUrl())) {
            GlideApp.with(this).asBitmap().load(ImageUrlHelper.getInstance().formatUrl(group.getUrl()))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(group.getUrl())))
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(groupAvartar);
        }
        // The name is taken from getTitle(); updateGroupName shows it only when groupId is not
        // "0".
        updateGroupName(group.getTitle());
        MethodBeat.o(44196);
    }

    private void updateGroupName(String name){
        MethodBeat.i(44197);
        if("0".equals(groupId)){
            groupName.setText(getString(R.string.ff));
        }else{
            groupName.setText(name);
        }
        MethodBeat.o(44197);
    }


    public void onEventMainThread(NamedMember namedMember){
        MethodBeat.i(44198);
        // Picker results meant for other screens carry a different name and are ignored.
        if(getActivity()!=null && TAG.equals(namedMember.getName())){
            groupId = namedMember.getMember().getGroupId();
            updateGroupInfo(namedMember.getMember());
            // A new group starts again from the first page.
            offset = 0;
            loadData(true);
        }
        MethodBeat.o(44198);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(44199);
        if (adapter != null) {
            if (event.isUpdateType()) {
                // Only the first item with a matching id is updated.
                for (CalendarPage.CalendarMineModel mineModel : adapter.getItems()) {
                    if (mineModel.getCalId().equals(event.getCalendarId())) {
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                        break;
                    }
                }
            } else if (event.isFinishType()) {
                onRefresh();
            }
        }
        MethodBeat.o(44199);
    }


    public void onEventMainThread(CalendarCreateEvent createEvent){
        MethodBeat.i(44200);
        // Only edits made on the detail screen patch the subject in place, without a reload.
        if (adapter!=null && IdentityUtils.withIdentityHash(CalendarDetailWebActivity.class.getName()).equals(createEvent.getSourceTag())) {
            CalendarEvent3 calendarEvent = createEvent.getCalendarEvent();
            for(int i=0;i<adapter.getCount();i++){
                CalendarPage.CalendarMineModel calendarMineModel = adapter.getItem(i);
                if(calendarMineModel.getCalId().equals(calendarEvent.calendarId)){
                    calendarMineModel.setContent(calendarEvent.subject);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        MethodBeat.o(44200);
    }


    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(44201);
        if (event.getFlag()) {
            onRefresh();
        } else {
            // A false flag clears the list and does not load it again.
            adapter.clearItems();
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            updateEmptyView();
        }
        MethodBeat.o(44201);
    }

    @Override
    public void onPageLoaded(CalendarPage page) {
        MethodBeat.i(44202);
        // A response arriving after the activity is gone is dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(44202);
            return;
        }
        if (page.isSuccess()) {
            // A start above 0 means a later page, which is appended; start 0 replaces the list and
            // scrolls to the top.
            if (page.getStart() > 0) {
                adapter.addItems(page.getDetailList());
            } else {
                adapter.setItems(page.getDetailList());
                ListScrollHelper.scrollListToTop(mListView);
            }
            // The footer stays available while fewer items are loaded than the total: with 20 of
            // 45 loaded it shows, and at 45 of 45 it hides.
            if (adapter.getCount() < page.getCount()) {
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            ToastUtils.show(getActivity(), page.getMessage());
            mListView.finishLoading();
        }
        updateEmptyView();
        MethodBeat.o(44202);
    }


    /**
     * Also ends any loading or refresh indicator, so every path that calls this finishes loading.
     */
    private void updateEmptyView(){
        MethodBeat.i(44203);
        hideLoading();
        PtrUtil.setRefreshing(false, mRefreshLayout);
        if (adapter.getCount() > 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            // With nothing loaded, the empty view tells apart being offline from having no data.
            if (!NetworkUtil.isConnected((Context) getActivity())) {
                mEmptyView.setIcon(R.mipmap.zj);
                mEmptyView.setText(R.string.b1p);
            } else {
                mEmptyView.setIcon(R.mipmap.ej);
                mEmptyView.setText(R.string.a1n);
            }

        }
        MethodBeat.o(44203);
    }


    @Override
    public void onLoadNext() {
        MethodBeat.i(44204);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
            // The next page starts after the items already loaded; with 40 loaded, offset is 40.
            offset = adapter.getCount();
            loadData(false);
        } else {
            ToastUtils.showNoNetwork(getActivity());
            mListView.finishLoading();
        }
        MethodBeat.o(44204);

    }

    @Override
    public void onRefresh() {
        MethodBeat.i(44205);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // A refresh always reloads from the first page.
            offset = 0;
            loadData(false);
        } else {
            ToastUtils.showNoNetwork(getActivity());
            // Without a network the spinner is stopped, since no response will arrive to stop it.
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        MethodBeat.o(44205);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(44206);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(44206);
    }

    @Override
    public void onItemClick(CalendarPage.CalendarMineModel model) {
        MethodBeat.i(44207);
        if (!NetworkUtil.isConnected((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(44207);
            return;
        }
        CalendarDetailWebActivity.start(getActivity(),model.getGid(),model.getUserId(), model.getCalId(), model.getStartTime());
        MethodBeat.o(44207);
    }

    @Override
    public void onTagClick(List<String> topicArrayList, String topicName, String channelName, TopicTagList mTopicTags, TopicTag selectedTopicTag) {
        MethodBeat.i(44208);
        if (!NetworkUtil.isConnected((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(44208);
            return;
        }
        CalendarSearchWithTagActivity.startWithTopics(getActivity(), channelName, (ArrayList<String>) topicArrayList, "");
        MethodBeat.o(44208);
    }
}
