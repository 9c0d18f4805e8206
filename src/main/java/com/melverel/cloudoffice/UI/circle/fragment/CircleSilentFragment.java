package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.SimpleListAdapter;
import com.melverel.cloudoffice.UI.circle.activity.CircleSilentActivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleUserCardActivity;
import com.melverel.cloudoffice.UI.circle.activity.SearchCircleMemberActivity;
import com.melverel.cloudoffice.UI.circle.event.PositionEvent;
import com.melverel.cloudoffice.UI.circle.event.RetryEvent;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.UI.circle.utils.CircleBroadcasts;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.LoadMoreFooter;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

/**
 * 禁言列表
 */
public class CircleSilentFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Bundle key under which the ban/unban mode survives recreation; onCreate reads it back before
     * any menu or toast uses isban.
     */
    private final String isBanKey = "is_ban";

    /**
     * Members requested per call; offset advances by the count actually returned, not by this
     * value.
     */
    private final int pageSize = 150;

    private String gid;
    private ViewGroup contentLayout;
    private AutoScrollBackLayout scrollBackLayout;
    private View emptyView;
    private View emptyLayout;
    private ListView listView;

    private LoadMoreFooter loadMoreFooter;
    private MemberListAdapter adapter;

    private CircleMemberList memberList;
    private CircleApiClient apiClient;

    /**
     * Shared by reference with the adapter in setupAdapter, so both see the same set.
     */
    private HashSet<CircleMemberList.Member> selectedMembers = new HashSet<>();
    private boolean isban;

    public CircleSilentFragment() {
        isban = false;
    }

    /**
     * Filled in setupAdapter from the current user before any page loads.
     */
    private String currentUserCode = "";
    private int offset = 0;
    /**
     * Set by a PositionEvent so that one empty first page triggers a single delayed reload instead
     * of showing the empty view.
     */
    private boolean refreshOnEmpty;

    /**
     * gid is held only in a field, not in arguments; onSaveInstanceState stores it under
     * "CIRCLE_GID" so it survives recreation.
     */
    public static CircleSilentFragment newInstance(String gid) {
        CircleSilentFragment fragment = new CircleSilentFragment();
        fragment.gid = gid;
        return fragment;
    }

    /**
     * 处理加载结果
     */
    public void handleMessage(Message msg) {
        // Messages can arrive after the fragment is detached; every branch below needs an
        // activity.
        if (getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case 41232:
                // Success and failure both replace memberList, so the scroll listener then checks
                // offset against this response's total.
                memberList = (CircleMemberList) msg.obj;
                if (memberList.isSuccess()) {
                    showResult();
                } else {
                    showToast(memberList.getMessage());
                }
                // The menu shows the extra item only when the adapter has rows, so it is rebuilt
                // after each load.
                getActivity().supportInvalidateOptionsMenu();
                break;
            case 41233:
                loadMoreFooter.stop();
                String errorMsg = msg.obj + "";
                showToast(errorMsg);
                break;
            case 41240:
                ToastUtils.show(getActivity(), getString(R.string.c1i));
                refresh();
                CircleBroadcasts.sendAddFriendsBroadcast(getActivity());
                break;
            case 41241:
                ToastUtils.show(getActivity(), msg.obj.toString());
                break;
            case 41252:
                ToastUtils.showWithType(getActivity(), getString(isban ? R.string.aco : R.string.abn), 1);
                // Refreshes one second after the toast, so the list reloads after the ban result
                // is shown.
                handler.postDelayed(this::afterBanToastRefresh, 1000);
                break;
            case 41253:
                ToastUtils.show(getActivity(), msg.obj.toString());
                break;
        }
        // Checked again because the refresh above may run while the activity is going away; the
        // cast assumes the host is CircleSilentActivity.
        if (getActivity() != null) {
            ((CircleSilentActivity) getActivity()).hideLoading11();
        }
    }

    private void afterBanToastRefresh() {
        refresh();
    }

    /**
     * 显示提示
     */
    private void showToast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so events are delivered across view
        // recreation.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            isban = savedInstanceState.getBoolean(isBanKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a9f, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreate does not restore gid, so it is restored here before the first load uses it.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("CIRCLE_GID");
        }
        setupAdapter();
        refresh();
    }

    private MenuItem moreItem;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.b, menu);
        menu.findItem(R.id.action_add).setIcon(R.mipmap.hr);
        moreItem = menu.findItem(R.id.circle_backend_more);
        moreItem.setVisible(false);

        // adapter is created in onActivityCreated; this assumes the menu is never built before
        // that.
        if (adapter.getCount() != 0) {
            moreItem.setIcon(R.mipmap.su);
            moreItem.setVisible(true);
        }
        if (moreItem != null && adapter != null) {
            moreItem.setVisible(adapter.getCount() != 0);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Fast clicks within 1000 ms are ignored, so a double tap does not open the search
            // screen twice.
            if (!DisplayUtil.isFastClick(1000))
                SearchCircleMemberActivity.startWithOperation(getActivity(), gid, 1);
            return true;
        }
        if (item.getItemId() == R.id.circle_backend_more) {
            if (!DisplayUtil.isFastClick(1000))
                SearchCircleMemberActivity.startWithOperation(getActivity(), gid, 3);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews(View view) {
        contentLayout = (ViewGroup) view.findViewById(R.id.circle_contentLayout);
        scrollBackLayout = (AutoScrollBackLayout) view.findViewById(R.id.scroll_back_layout);
        listView = (ListView) view.findViewById(R.id.circle_content_listview);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setDividerHeight(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when the last row is visible, scrolling has stopped,
                // more items remain, and the footer reports no load in progress.
                if (view.getLastVisiblePosition() == view.getCount() - 1
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && memberList != null
                        && offset < memberList.getTotal()
                        && !loadMoreFooter.isLoading()) {
                    // Skipped while the host's full-screen loading is shown, so a first-page load
                    // and a next-page load do not overlap.
                    if (!((CircleSilentActivity) getActivity()).isLoadingShowing()) {
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        scrollBackLayout.init();
    }

    private void setupAdapter() {
        currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        adapter = new MemberListAdapter(getActivity());
        adapter.selectedMembers = selectedMembers;
        listView.setAdapter(adapter);

        loadMoreFooter = new LoadMoreFooter(getActivity());
        // The footer exists only after onActivityCreated; the scroll listener and load calls
        // before then would find it null.
        loadMoreFooter.setFooterViewOnClickListener(view -> onFooterClick(view));
        listView.addFooterView(loadMoreFooter);
        loadMoreFooter.hide();
        // Responses come back through handler as Message objects handled by handleMessage.
        apiClient = new CircleApiClient(handler);
    }

    /**
     * Holds the fragment weakly, so posted results or delayed refreshes do not keep a destroyed
     * fragment alive.
     */
    private static class SilentFragmentHandler extends WeakHandler<CircleSilentFragment> {

        public SilentFragmentHandler(CircleSilentFragment t) {
            super(t);
        }

        @Override
        public void handleRef(Message msg, CircleSilentFragment reference) {
            reference.handleMessage(msg);
        }
    }

    private void onFooterClick(View view) {
        if (loadMoreFooter.isLoading()) {
            return;
        }
        loadNextPage();
    }

    private Handler handler = new SilentFragmentHandler(this);

    /**
     * Delayed refreshes may fire after the activity is gone; they are dropped then.
     */
    private void refresh() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadFirstPage();
    }

    private void showResult() {
        if (memberList != null) {

            // Clears rows before both branches, so on a later page appendItems adds to an empty
            // list and only the newest page is shown.
            adapter.clearItems();
            if (offset == 0) {
                adapter.setItems(memberList.getItems());
                // Returns before offset is advanced and before the empty view is checked, so the
                // second attempt starts again from offset 0.
                if (refreshOnEmpty && memberList.getTotal() == 0) {
                    refreshOnEmpty = false;
                    handler.postDelayed(this::refresh, 1000);
                    return;
                }
            } else {
                adapter.appendItems(memberList.getItems());
            }
            // Example: pages of 150 with a total of 320 give offsets 150, 300, 320; at 320 the
            // footer switches to its finished state.
            offset += memberList.getCount();
            if (offset < memberList.getTotal()) {
                loadMoreFooter.stop();
            } else {
                loadMoreFooter.hide();
            }
        }
        if (adapter.getCount() == 0) {
            showEmptyView(contentLayout);
        } else {
            hideEmptyView(contentLayout);
        }
    }


    public void showEmptyView(ViewGroup parent) {

        // Only one empty view is added; a second call while it is shown does nothing.
        if (emptyView == null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView = createEmptyView();
            parent.addView(emptyView, lp);
        }
    }

    public void hideEmptyView(ViewGroup parent) {
        if (emptyView != null) {
            parent.removeView(emptyView);
            emptyView = null;
        }
    }

    /**
     * 创建空列表提示布局
     */
    private View createEmptyView()

    {
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.a5h, null);
        ImageView empty_Type = (ImageView) emptyLayout.findViewById(R.id.empty_Type);
        TextView emptyConfirmDescription = (TextView) emptyLayout.findViewById(R.id.emptyConfirmDescription);

        emptyLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.ug));
        empty_Type.setVisibility(View.VISIBLE);
        empty_Type.setImageResource(R.mipmap.gn);
        emptyConfirmDescription.setText(getString(R.string.aba));
        emptyConfirmDescription.setVisibility(View.VISIBLE);


        return emptyLayout;
    }

    /**
     * Resets offset to 0, so showResult replaces rows rather than appending them.
     */
    private void loadFirstPage() {
        if (!PayUtils.isNetworkConnected(YYWCloudOfficeApplication.getInstance().getApplicationContext())) {
            ToastUtils.showResString(getActivity(), R.string.bt_);
            loadMoreFooter.hide();
            return;
        }


        offset = 0;
        // -2 is passed unchanged to loadMembers, as in loadNextPage.
        apiClient.loadMembers(gid, -2, offset, pageSize);

        ((CircleSilentActivity) getActivity()).showLoading();
    }

    private void loadNextPage() {
        if (!PayUtils.isNetworkConnected(YYWCloudOfficeApplication.getInstance().getApplicationContext())) {
            ToastUtils.showResString(getActivity(), R.string.bt_);
            loadMoreFooter.hide();
            return;
        }
        // Marks the footer as loading; it returns to another state in showResult or on the error
        // message.
        loadMoreFooter.start();
        apiClient.loadMembers(gid, -2, offset, pageSize);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while a load is in progress.
        if (((CircleSilentActivity) getActivity()).isLoadingShowing()) {
            return;
        }
        CircleMemberList.Member member = (CircleMemberList.Member) parent.getAdapter().getItem(position);

        CircleUserCardActivity.start(getContext(), member, false);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * 禁言或取消禁言
     */
    public void setMemberBanned(CircleMemberList.Member member) {
        // Sends 1 when isban is set and 0 otherwise; isban is false unless restored from saved
        // state.
        apiClient.banMembers(gid, member.getUid(), isban ? 1 : 0);
        ((CircleSilentActivity) getActivity()).showLoading();
        // Reloads 2 seconds later whether or not the request succeeded; the success message
        // schedules a second refresh.
        handler.postDelayed(this::afterMemberBanRefresh, 2000);
    }

    private void afterMemberBanRefresh() {
        refresh();
    }

    public void onEventMainThread(PositionEvent event) {
        if (event != null) {
            // The flag is set before the delayed refresh, so an empty first result gets one extra
            // retry.
            refreshOnEmpty = true;
            handler.postDelayed(this::refresh, 2000);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(isBanKey, isban);
        outState.putString("CIRCLE_GID", gid);
        super.onSaveInstanceState(outState);
    }

    public void onEventMainThread(RetryEvent event) {
        if (event != null) {
            refresh();
        }
    }

    public class MemberListAdapter extends SimpleListAdapter<CircleMemberList.Member> {

        /**
         * Replaced in setupAdapter by the fragment's set, so the fragment and adapter share
         * selections.
         */
        public HashSet<CircleMemberList.Member> selectedMembers = new HashSet<CircleMemberList.Member>();

        private LayoutInflater inflater;

        public MemberListAdapter(Activity context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.a05, parent, false);

                viewHolder.avatar = (ImageView) convertView.findViewById(R.id.person_logo);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.person_name);
                viewHolder.idText = (TextView) convertView.findViewById(R.id.person_id);
                viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_person_status);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cbk_circle);
                viewHolder.checkBox.setVisibility(View.GONE);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final CircleMemberList.Member item = getItems().get(position);

            // Reset on every bind because recycled rows keep their old visibility and listener.
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBox.setOnCheckedChangeListener(null);

            ImageLoader.loadRound(viewHolder.avatar, UrlUtils.resolveUrl(item.getUserFace()), ImageLoader.ImageRoundType.mRoundRadius_50, R.drawable.a08);
            viewHolder.nameText.setText(TextUtils.isEmpty(item.getAliasName()) ? item.getUserName() : item.getAliasName());
            viewHolder.idText.setText(item.getUid());
            // The status view is rebound each time, so a recycled row acts on the member now
            // shown.
            viewHolder.statusText.setOnClickListener(v -> showBanConfirm(item, v));

            return convertView;
        }

        class ViewHolder {
            private ImageView avatar;
            private TextView nameText;
            private TextView idText;
            private TextView statusText;
            private CheckBox checkBox;
        }

        private void showBanConfirm(CircleMemberList.Member item, View v) {

            // Taps within 2000 ms are ignored, so repeated taps do not stack confirm dialogs.
            if (DisplayUtil.isFastClick(2000)) {
                return;
            }

            new AlertDialog.Builder(CircleSilentFragment.this.getContext())
                    .setMessage(CircleSilentFragment.this.getString(R.string.abm))
                    .setPositiveButton(R.string.c0_, (dialog, which) -> confirmBan(item, dialog, which))
                    .setNegativeButton(R.string.a6l, (dialog, which) -> dismissDialog(dialog, which)).create().show();


        }


        private void confirmBan(CircleMemberList.Member item, DialogInterface dialog, int which) {

            // The set is cleared first, so it holds only the member being banned.
            selectedMembers.clear();
            selectedMembers.add(item);
            setMemberBanned(item);
        }

        private void dismissDialog(DialogInterface dialog, int which) {

            dialog.dismiss();
        }
    }
}
