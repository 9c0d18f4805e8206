package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsGroupSwitchActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsAdapter;
import com.melverel.cloudoffice.UI.News.event.NewsPositionHolder;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.event.NewsValueHolder;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.model.ReplyListResponse;
import com.melverel.cloudoffice.UI.News.callback.NewsAlbumView;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Lists the user's own replies, paged by offset, with the same group header and switcher as the
 * news list and refreshes triggered by bus events.
 */
public class NewsMyReplyListFragment extends NewsBaseFragment
        implements NewsAlbumView, SwipeRefreshLayout.OnRefreshListener {

    /** 切换圈子 */
    @BindView(R.id.top_group_switch)
    View switchGroup;

    /** 圈子头像 */
    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvatar;

    /** 圈子名称 */
    @BindView(R.id.tv_group_name)
    TextView groupName;

    /** 刷新 */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Optional in the layout, so it may be null and is checked before setup.
     */
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.list)
    ListViewExtensionFooter mList;

    NewsAdapter adapter;

    private AccountManager2.AccountGroup currentGroup;

    /**
     * Index of the first requested row; 0 means the next result replaces the list.
     */
    int offset = 0;

    int pageSize = 20;

    String keyword = "";

    protected int orderType = 0;

    public static NewsMyReplyListFragment newInstance(String gid) {
        MethodBeat.i(72098);
        NewsMyReplyListFragment fragment = new NewsMyReplyListFragment();
        Bundle arg = new Bundle();
        arg.putString("key_common_gid", gid);
        fragment.setArguments(arg);
        MethodBeat.o(72098);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adm;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    protected int getListViewId() {
        return R.id.list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(72099);
        super.onViewCreated(view, savedInstanceState);
        // The gid from arguments is read here, and a missing or empty one falls back to the
        // current user code.
        gid = getArguments().getString("key_common_gid");
        // Registered on the event bus here and unregistered in onDestroy, so events still arrive
        // after the view is destroyed until the fragment itself goes away.
        EventBusUtil.register(this);

        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        currentGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();

        initList();
        showGroupInfo((AccountManager2.AccountGroup) null);
        updateSwitchVisibility();

        // The loading indicator is shown before the first request, and onReplyListLoaded hides it.
        showLoading();
        onRefresh();
        MethodBeat.o(72099);
    }

    public void initList() {
        MethodBeat.i(72100);
        // The adapter is kept across view recreation so earlier data survives; the listeners are
        // attached again to the new list view.
        if (adapter == null) {
            adapter = new NewsAdapter(getContext());
        }
        mList.setDivider(null);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener((parent, view, position, id) -> {
            onListItemClick(parent, view, position, id);
        });

        adapter.setReadAllListener(position -> {
            openDetail(position);
        });

        adapter.setReplyListener(position -> {
            onItemAction(position);
        });

        mList.setOnListViewLoadMoreListener(this::loadMore);
        mList.setState(ListViewExtensionFooter.FooterState.HIDE);

        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(72574);
                onRefresh();
                MethodBeat.o(72574);
            }
        });
        // 切换圈子操作
        RxView.clicks(switchGroup).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onSwitchGroupClicked(v),
                        throwable -> handleError(throwable));

        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.setup();
        }
        MethodBeat.o(72100);
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(72117);
        // Item taps within 500 ms of each other are ignored, so one item does not open two detail
        // screens.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(72117);
            return;
        }
        NewsItem item = adapter.getItem(position);
        NewsDetailActivity.launch(getContext(), item);
        MethodBeat.o(72117);
    }

    private void openDetail(int position) {
        MethodBeat.i(72116);

        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(72116);
            return;
        }
        NewsItem item = adapter.getItem(position);
        // Opens the detail by gid and news id instead of passing the whole item.
        NewsDetailActivity.launchById(getContext(), item.getGid(), item.getNewsId());
        MethodBeat.o(72116);
    }

    private void onItemAction(int position) {
        MethodBeat.i(72115);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(72115);
            return;
        }

        NewsItem item = adapter.getItem(position);
        NewsDetailActivity.launch(getContext(), item);
        MethodBeat.o(72115);
    }

    private void onSwitchGroupClicked(Void aVoid) {
        MethodBeat.i(72114);
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups().size() > 1) {
            // Tags the request with the history fragment's identity, and the event handler below
            // filters on that same identity.
            NewsGroupSwitchActivity.start(getActivity(), keyword, true, IdentityUtils.identityString(NewsMyReplyListFragment.class));
        } else {
            ToastUtils.show(getActivity(), getString(R.string.bxd));
            switchGroup.setVisibility(View.GONE);
        }
        MethodBeat.o(72114);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(72101);
        super.onDestroy();
        // Unregisters only when registered, since onViewCreated may not have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodBeat.o(72101);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(72102);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72102);
        return activity;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public void onReplyListLoaded(ReplyListResponse v) {
        MethodBeat.i(72103);
        hideLoadingLayout();
        // The empty view helper runs before the refresh spinner stops and before the data changes;
        // updateEmptyView at the end reflects the new count.
        hideLoadingLayout();

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // Offset 0 clears and replaces the data and scrolls to the top; other offsets append the
        // page.
        if (offset == 0) {
            adapter.clear();
            adapter.setData(v.getReplyList());
            ListScrollHelper.scrollListToTop(mList);
        } else {
            adapter.addData(v.getReplyList());
        }

        // More rows stay loadable while the count is below the server total, e.g. 20 of 35.
        if (adapter.getCount() < v.getCount()) {
            mList.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mList.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyView();
        MethodBeat.o(72103);
    }

    @Override
    public void onReplyListFailed(int state, String message) {
        MethodBeat.i(72104);
        hideLoadingLayout();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (offset != 0) {
            mList.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyView();
        MethodBeat.o(72104);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(72105);
        // With no presenter, the offset is not reset and nothing is requested.
        if (presenter != null) {
            offset = 0;
            presenter.fetchNewsGroup(gid, TextUtils.isEmpty(keyword), offset, pageSize, orderType);
        }
        MethodBeat.o(72105);
    }

    public void loadMore() {
        MethodBeat.i(72106);
        mList.setState(ListViewExtensionFooter.FooterState.LOADING);
        // Continues from the number of rows already held, e.g. 40 rows request offset 40.
        offset = adapter.getCount();
        presenter.fetchNewsGroup(gid, TextUtils.isEmpty(keyword), offset, pageSize, orderType);
        MethodBeat.o(72106);
    }

    void showGroupInfo(@Nullable AccountManager2.AccountGroup group) {
        MethodBeat.i(72107);
        if (group == null) {
            group = new AccountManager2.AccountGroup(new GroupInfo());
            group.setName(getString(R.string.ff));
            group.setGid("");
            group.setAvatar("https://office.example/assets/images/avatar/default_s.png");
        }
        if (!TextUtils.isEmpty(group.getUrl())) {
            GlideApp.with(this)
                    .asBitmap()
                    .load(ImageUrlHelper.getInstance().toImageUrl(group.getUrl()))
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(group.getUrl())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(groupAvatar);
        }
        setGroupName(group.getTitle());
        MethodBeat.o(72107);
    }

    private void setGroupName(String name) {
        MethodBeat.i(72108);
        groupName.setText(name);
        MethodBeat.o(72108);
    }

    private void updateSwitchVisibility() {
        MethodBeat.i(72109);
        if (switchGroup != null) {
            AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (currentUser != null) {
                int b = currentUser.getGroups().size();
                switchGroup.setVisibility(b > 1 ? View.VISIBLE : View.GONE);
            }
        }
        MethodBeat.o(72109);
    }

    protected void updateEmptyView() {
        MethodBeat.i(72110);
        // An empty list also hides the footer, so no load-more is offered over the empty view.
        if (adapter.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mList.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        MethodBeat.o(72110);
    }

    /**
     * 忽略点击事件流中的错误
     */
    private static void handleError(Throwable throwable) {

    }

    public void onEventMainThread(NewsPositionHolder holder) {
        MethodBeat.i(72111);
        // Responds to group selections tagged with the history fragment identity, the same tag
        // used when launching the switcher.
        if (holder.getText().equals(IdentityUtils.identityString(NewsMyReplyListFragment.class))) {
            currentGroup = holder.getEntity();
            showGroupInfo(currentGroup);
            if (!holder.getEntity().getName().isEmpty()) {
                gid = holder.getEntity().getName();
            }
            keyword = holder.getEntity().getName();
            this.onRefresh();
        }
        MethodBeat.o(72111);
    }

    public void onEventMainThread(NewsValueHolder valueHolder) {
        MethodBeat.i(72112);
        // Reloads only when the value matches this class's identity string.
        if (valueHolder.getValue().equals(IdentityUtils.identityString(NewsMyReplyListFragment.class))) {
            this.onRefresh();
        }
        MethodBeat.o(72112);
    }

    public void onEventMainThread(NewsTypeEvent e) {
        MethodBeat.i(72113);
        // A type-six event triggers a reload after 500 ms, giving the server time to apply the
        // deletion first.
        if (e.isTypeSix()) {
            Log.d("tagdelete", "delete");
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(72650);
                    onRefresh();
                    MethodBeat.o(72650);
                }
            }, 500L);
        }
        MethodBeat.o(72113);
    }
}
