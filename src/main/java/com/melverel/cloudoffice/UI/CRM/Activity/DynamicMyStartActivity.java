package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmDynamicFeedAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.CRM.event.ItemBase;
import com.melverel.cloudoffice.UI.CRM.event.CustomerStarResponse;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.app.activity.AbsSwitchGroupActivityV2;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * Feed list screen for one group or, when no group is chosen, for the current user. Paging is
 * tracked by itemCount: zero means the next response replaces the list, any other value means it
 * is appended.
 */
public class DynamicMyStartActivity extends AbsSwitchGroupActivityV2 implements CrmDynamicFeedAdapter.OnItemActionListener, ListViewExtensionFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv_startList)
    ListViewExtensionFooter lv_startList;
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_empty_start)
    View emptyStartView;
    @BindView(R.id.mystart_background)
    TextView mystartBackground;
    protected CrmDynamicFeedAdapter adapter;
    private FeedApi dataLoader;
    private int itemCount;
    private LoadDialog loadDialog;
    /**
     * Starts true and is cleared by the first response, so onResume only re-evaluates the empty
     * view once data has been shown.
     */
    private boolean loaded = true;
    /**
     * While true the selected group id reads as empty and loads are made without a group.
     */
    private boolean noGroup = true;

    static public void launch(Context context, String groupId) {
        MethodBeat.i(51112);
        Intent intent = new Intent(context, DynamicMyStartActivity.class);
        intent.putExtra("GID_EXTRA", groupId);
        context.startActivity(intent);
        MethodBeat.o(51112);
    }

    @Override
    public String getGroupId() {
        // An empty string rather than groupId is returned while no group is chosen, even though
        // groupId may still hold a value.
        return noGroup ? "" : groupId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51113);
        super.onCreate(savedInstanceState);
        // Restored state takes priority over the launch intent, and both use the "GID_EXTRA" key
        // that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("GID_EXTRA");
            noGroup = savedInstanceState.getBoolean("NO_GROUP_EXTRA", true);
        } else {
            groupId = getIntent().getStringExtra("GID_EXTRA");
        }
        // Must be registered before the first load so that events raised by that load are
        // delivered; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // The callback holds this activity weakly, so a response arriving after finish is dropped
        // instead of touching views.
        dataLoader = new FeedApi(this, new ActivityCallback(this));
        // The footer stays hidden until a response shows that more items exist.
        lv_startList.setState(ListViewExtensionFooter.FooterState.HIDE);
        adapter = new CrmDynamicFeedAdapter(this);
        adapter.setListener(this);
        lv_startList.setAdapter(adapter);
        mSwipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrDefaultHandler.canDoRefresh(frame, lv_startList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(51504);
                DynamicMyStartActivity.this.onRefresh();
                MethodBeat.o(51504);
            }
        });
        lv_startList.setOnListViewLoadMoreListener(this);
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.setup();
        }

        // The dialog opened here is closed by showFilter, either when the list arrives or when
        // onRefresh finds no network.
        showLoadDialog();
        onRefresh();
        adapter.onDynamicChanged(groupId);
        MethodBeat.o(51113);
    }

    @Override
    public void showLoadDialog() {
        MethodBeat.i(51114);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(51114);
    }

    /**
     * Only dismisses the load dialog, and does nothing if it was never created or is already
     * hidden.
     */
    public void showFilter() {
        MethodBeat.i(51115);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(51115);
    }

    /**
     * A listener with a name switches to that group. A listener without a name switches back to
     * the no-group view, which is keyed by the current user code. An event with no listener only
     * updates filterType and does not reload.
     */
    public void onEventMainThread(AccountProgressEvent event) {
        MethodBeat.i(51116);
        filterType = event.getProgress();
        if (event.getListener() != null) {
            if (event.getListener().getName() != null) {
                groupId = event.getListener().getName();
                showGroup(event.getListener());
                // noGroup is set after showGroup, so getGroupId still returns "" while
                // showGroup runs.
                noGroup = false;
                adapter.onDynamicChanged(groupId);
            } else {
                groupName.setText(R.string.ff);
                groupAvartar.setImageResource(R.drawable.a31);
                noGroup = true;
                adapter.onDynamicChanged(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            }
            onRefresh();
        }
        MethodBeat.o(51116);
    }

    public void showDynamicList(DynamicListResponse resp) {
        MethodBeat.i(51117);
        showFilter();
        loaded = false;
        // itemCount is zero only after onRefresh, so a refresh response replaces the list and
        // stops the pull indicator, while a load-more response is appended.
        if (itemCount == 0) {
            adapter.replaceItems(resp.getItems());
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.addAll(resp.getItems());
        }
        // The footer offers more items only while the server total is above the loaded count. For
        // example, a total of 45 with 20 loaded keeps it shown, and 45 with 45 hides it.
        if (resp.getCount() > adapter.getCount()) {
            lv_startList.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            lv_startList.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        // The next page starts at this offset: with 20 items loaded, onLoadNext requests from 20.
        itemCount = adapter.getCount();
        emptyStartView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(51117);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.o_;
    }

    @Override
    protected int getTitleResId() {
        return R.string.azb;
    }

    @Override
    protected void onResume() {
        MethodBeat.i(51118);
        super.onResume();
        if (!loaded) {
            emptyStartView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        }
        MethodBeat.o(51118);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(51119);
        super.onToolbarClick();
        ListScrollHelper.scrollListToTop(lv_startList);
        MethodBeat.o(51119);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(51120);
        //下拉刷新
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mSwipeRefreshLayout.setRefreshing(false);
            showFilter();
            if (adapter.getCount() > 0) {
                lv_startList.setVisibility(View.VISIBLE);
                ToastUtils.showNoNetwork(this);
            } else {
                emptyStartView.setVisibility(View.GONE);
                mystartBackground.setVisibility(View.VISIBLE);
            }
            MethodBeat.o(51120);
            return;
        }

        mystartBackground.setVisibility(View.GONE);
        lv_startList.setVisibility(View.VISIBLE);

        // The offset is reset before requesting, so the response is treated as a fresh first page.
        itemCount = 0;
        dataLoader.refreshFeedList(itemCount, groupId, noGroup);
        MethodBeat.o(51120);
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(51121);
        lv_startList.setState(ListViewExtensionFooter.FooterState.LOADING);
        dataLoader.refreshFeedList(itemCount, groupId, noGroup);
        MethodBeat.o(51121);
    }

    void showItemMenu(DynamicFeed dynamicFeed) {
        MethodBeat.i(51122);
        CharSequence[] items;
        // The second entry is offered only when the feed has content to copy, so the list has one
        // or two items.
        if (!TextUtils.isEmpty(dynamicFeed.getContent())) {
            items = new CharSequence[]{getString(R.string.aqc), getString(R.string.ap7)};
        } else {
            items = new CharSequence[]{getString(R.string.aqc)};
        }
        new MessageDialogs.ListDialogBuilder(this).setItems(items, (dialog, which) -> onItemMenuClick(dynamicFeed, items, dialog, which)).show();
        MethodBeat.o(51122);
    }

    private void onItemMenuClick(DynamicFeed dynamicFeed, CharSequence[] items, DialogInterface dialog, int which) {
        MethodBeat.i(51133);
        // The index comes from the dialog list. Index 1 means the second action only when two
        // items were shown; with a single item it falls back to the first action.
        switch (which) {
            case 0:
                dataLoader.removeFavorite(dynamicFeed.getFeedId(), String.valueOf(dynamicFeed.getGid()));
                break;
            case 1:
                if (items.length == 1) {
                    dataLoader.removeFavorite(dynamicFeed.getFeedId(), String.valueOf(dynamicFeed.getGid()));
                } else {
                    ClipboardUtil.copyText(dynamicFeed.getFormattedContent(), this);
                    ToastUtils.show(this, getString(R.string.ap9));
                }
                break;
        }
        MethodBeat.o(51133);
    }

    public void onEventMainThread(ItemBase event) {
        MethodBeat.i(51123);
        // Type 1 removes the item named by the event text; every other type only shows the event
        // title.
        if (event.getType() == 1) {
            adapter.removeByDynamicId(event.getText());
        } else {
            ToastUtils.show(this, event.getTitle());
        }
        MethodBeat.o(51123);
    }

    public void onEventMainThread(CustomerStarResponse resp) {
        MethodBeat.i(51124);
        if (resp.getState() == 1) {
            // An extra count of zero removes only the matching item locally. Any other count shows
            // the refresh indicator after 600 ms, which by itself does not reload the list.
            if (resp.getExtraCount() == 0) {
                adapter.removeByDynamicId(resp.getExtraText());
            } else {
                Optional.ofNullable(mSwipeRefreshLayout).ifPresent(view -> refreshAfterDelay(view));
            }
            emptyStartView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        }
        MethodBeat.o(51124);
    }

    private static void refreshAfterDelay(SwipeRefreshLayout view) {
        MethodBeat.i(51130);
        // The layout is held by the posted runnable until it runs, and it runs even if the
        // activity has finished by then.
        view.postDelayed(() -> refreshIndicatorWhenReady(view), 600);
        MethodBeat.o(51130);
    }

    private static void refreshIndicatorWhenReady(SwipeRefreshLayout view) {
        MethodBeat.i(51131);
        Optional.ofNullable(view).ifPresent(v -> showRefreshing(v));
        MethodBeat.o(51131);
    }

    private static void showRefreshing(SwipeRefreshLayout layout) {
        MethodBeat.i(51132);
        layout.setRefreshing(true);
        MethodBeat.o(51132);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(51125);
        super.onSaveInstanceState(outState);
        outState.putString("GID_EXTRA", groupId);
        outState.putBoolean("NO_GROUP_EXTRA", noGroup);
        MethodBeat.o(51125);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(51126);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(51126);
    }

    @Override
    public void onItemLongClick(int position) {
        MethodBeat.i(51127);
        showItemMenu(adapter.getItem(position));
        MethodBeat.o(51127);
    }

    @Override
    public void onItemClick(int position) {
        MethodBeat.i(51128);
        DynamicFeed dynamicFeed = adapter.getItem(position);
        DynamicDetailsActivity.startWithSelectComment(this, dynamicFeed.getFeedId(), String.valueOf(dynamicFeed.getGid()));
        MethodBeat.o(51128);
    }

    /**
     * Both flag values do the same thing: stop the indicator and reload from the first page.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(51129);
        if (event.getFlag()) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                onRefresh();
            }
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                onRefresh();
            }
        }
        MethodBeat.o(51129);
    }

    // Holds the activity weakly so a late response does not keep it alive.
    public static class ActivityCallback extends CRMViewCallback {
        private WeakReference<DynamicMyStartActivity> activityRef;

        public ActivityCallback(DynamicMyStartActivity activity) {
            MethodBeat.i(51450);
            this.activityRef = new WeakReference<>(activity);
            MethodBeat.o(51450);
        }

        @Override
        public void onListLoaded(DynamicListResponse resp) {
            MethodBeat.i(51451);
            super.onListLoaded(resp);
            // A collected or finishing activity is skipped, so a response after close is ignored.
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().showDynamicList(resp);
            }
            MethodBeat.o(51451);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
