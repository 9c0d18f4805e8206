package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivityV2;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicTopicListActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicItemAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchWithTimeActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class DynamicTopicListFragment extends DynamicListBaseFragment {
    MenuItem moreMenuItem;

    DynamicTopicListCallback callback;

    boolean orderSwitchable = false;

    boolean loadOnCreate = false;

    boolean moreMenuEnabled = false;

    TaskCategoryLayoutFragment categoryFragment;

    private ListPopupMenu popupMenu;
    private LoadDialog loadDialog;
    private String topic;
    private String keyword;
    private boolean notRefresh = false;
    private int sortOrder = 1;
    String searchScope;
    boolean searchMode = false;
    String searchStartTime;
    String searchEndTime;

    public interface DynamicTopicListCallback {
        void onListUpdated();

        void onShare();

        void onCopy();

        void onInputShown();

        void onInputHidden();

        void onCountChanged(int count);
    }

    /**
     * The keyword is stored only when it is non-empty. Otherwise onActivityCreated reads it back
     * as null.
     */
    public static DynamicTopicListFragment newInstance(String topic, String keyword, String gid, boolean notRefresh) {
        MethodBeat.i(52397);
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC_TOPIC_EXTRA", topic);
        if (!TextUtils.isEmpty(keyword)) {
            bundle.putString("TOPIC_KEYWORD_EXTRA", keyword);
        }
        bundle.putString("GID_EXTRA", gid);
        bundle.putBoolean("not_refresh", notRefresh);
        DynamicTopicListFragment dynamicTopicListFragment = new DynamicTopicListFragment();
        dynamicTopicListFragment.setArguments(bundle);
        MethodBeat.o(52397);
        return dynamicTopicListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodBeat.i(52398);
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        MethodBeat.o(52398);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(52399);
        super.onAttach(context);
        // The callback is set only for these two hosts. For any other host it stays null, and
        // every use checks for that.
        if (context instanceof DynamicTopicListActivity) {
            this.callback = (DynamicTopicListActivity) context;
        } else if (context instanceof CRMSearchActivityV2) {
            this.callback = (CRMSearchActivityV2) context;
        }
        MethodBeat.o(52399);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(52400);
        // A restored state holds the topic, keyword and notRefresh saved in onSaveInstanceState.
        if (bundle != null) {
            this.topic = bundle.getString("TOPIC_TOPIC_EXTRA");
            this.keyword = bundle.getString("TOPIC_KEYWORD_EXTRA");
            this.notRefresh = bundle.getBoolean("not_refresh");
        } else {
            // getArguments() must be non-null here, which holds when the fragment is built through
            // newInstance.
            this.topic = getArguments().getString("TOPIC_TOPIC_EXTRA");
            this.keyword = getArguments().getString("TOPIC_KEYWORD_EXTRA");
            this.notRefresh = getArguments().getBoolean("not_refresh");
        }
        // topic and keyword are read before super.onActivityCreated so they are already set if the
        // base class triggers a load.
        super.onActivityCreated(bundle);
        this.loadDialog = new LoadDialog(getActivity());
        ((ViewGroup) getView()).removeView(this.floatingActionButton);
        // setLoadOnCreate, setSearchScope and the time setters must be called before this point
        // for the first search to use them.
        if (this.loadOnCreate) {
            updateSearch(this.topic, this.keyword, this.searchScope, this.searchStartTime, this.searchEndTime);
        }
        if (getActivity() instanceof AbsSearchWithTimeActivity) {
            this.categoryFragment = ((AbsSearchWithTimeActivity) getActivity()).getCategoryFragment();
        }
        MethodBeat.o(52400);
    }

    public void setSearchScope(String searchScope) {
        this.searchScope = searchScope;
    }

    public void setSearchEndTime(String searchEndTime) {
        this.searchEndTime = searchEndTime;
    }

    public void setSearchStartTime(String searchStartTime) {
        this.searchStartTime = searchStartTime;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLoadOnCreate(boolean loadOnCreate) {
        this.loadOnCreate = loadOnCreate;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MethodBeat.i(52401);
        super.onSaveInstanceState(bundle);
        bundle.putString("TOPIC_TOPIC_EXTRA", this.topic);
        bundle.putString("TOPIC_KEYWORD_EXTRA", this.keyword);
        bundle.putBoolean("not_refresh", this.notRefresh);
        MethodBeat.o(52401);
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void clearList() {
        MethodBeat.i(52402);
        if (this.adapter != null) {
            this.adapter.clearItems();
            this.adapter.notifyDataSetChanged();
            if (this.callback != null) {
                this.callback.onCountChanged(this.adapter.getCount());
            }
            if (this.listViewExtensionFooter != null) {
                this.listViewExtensionFooter.setState(ListViewExtensionFooter.State.HIDE);
            }
        }
        MethodBeat.o(52402);
    }

    public void hideEmptyView() {
        MethodBeat.i(52403);
        if (this.dynamicEmptyView != null) {
            this.dynamicEmptyView.setVisibility(View.GONE);
        }
        MethodBeat.o(52403);
    }

    /**
     * Unlike updateSearch, this runs onRefresh and also issues a second search request directly,
     * then shows the load dialog if it is not already up.
     */
    public void startSearch(String topic, String keyword) {
        MethodBeat.i(52409);
        this.topic = topic;
        this.keyword = keyword;
        ((DynamicItemAdapter) this.adapter).setCacheKey(keyword);
        onRefresh();
        // sortOrder 1 is sent to the server as 0 and sortOrder 0 as 1; onRefresh and onLoadNext
        // use the same mapping, so all three calls must change together.
        this.operator.requestFeedList(topic, keyword, -1, -1, -1, -1, this.gid, this.loadOffset, false, this.sortOrder != 1 ? 1 : 0, 1, this.searchScope, this.searchStartTime, this.searchEndTime);
        if (!this.loadDialog.isShowing()) {
            this.loadDialog.show();
        }
        MethodBeat.o(52409);
    }

    /**
     * This stores every search parameter before refreshing. onRefresh reads these fields, so the
     * assignments must come first.
     */
    public void updateSearch(String topic, String keyword, String searchScope, String searchStartTime, String searchEndTime) {
        MethodBeat.i(52410);
        this.topic = topic;
        this.keyword = keyword;
        this.searchScope = searchScope;
        this.searchStartTime = searchStartTime;
        this.searchEndTime = searchEndTime;
        ((DynamicItemAdapter) this.adapter).setCacheKey(keyword);
        onRefresh();
        MethodBeat.o(52410);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        MethodBeat.i(52404);
        // Clearing the menu first stops items from the host or an earlier inflate from being
        // duplicated.
        menu.clear();
        menuInflater.inflate(R.menu.d, menu);
        this.moreMenuItem = menu.findItem(R.id.action_more);
        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(getActivity()).setMenuItemIcon(this.moreMenuItem, this.moreMenuItem.getIcon()).setOnClickCallback(() -> onMoreMenuClick());
        // sortOrder 0 shows the c1k label and td icon, and 1 shows c1l and te. toggleOrder's toast
        // follows the same pairing, so keep them in step.
        boolean reversed = this.sortOrder == 0;
        if (this.orderSwitchable) {
            builder.addItem(getString(reversed ? R.string.c1k : R.string.c1l), reversed ? R.mipmap.td : R.mipmap.te, () -> toggleOrder());
        }
        builder.addItem(getString(R.string.ap_), R.mipmap.tg, () -> copy());
        builder.addItem(getString(R.string.cup), R.drawable.aaq, () -> share());
        this.popupMenu = builder.build();
        // Reapplies the stored enabled state, because the menu item is recreated on each
        // invalidate.
        updateMoreMenu(this.moreMenuEnabled);
        super.onCreateOptionsMenu(menu, menuInflater);
        MethodBeat.o(52404);
    }

    private void onMoreMenuClick() {
        MethodBeat.i(52427);
        if (this.categoryFragment != null && this.categoryFragment.isVisible()) {
            this.categoryFragment.closePanel();
        }
        MethodBeat.o(52427);
    }

    private void toggleOrder() {
        MethodBeat.i(52426);
        // With no network, the order stays unchanged and no refresh is made.
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(52426);
            return;
        }
        ToastUtils.showResString(getActivity(), this.sortOrder == 0 ? R.string.c1k : R.string.c1l, new Object[0]);
        // Flips between 0 and 1. Any other starting value becomes 0.
        this.sortOrder = this.sortOrder == 0 ? 1 : 0;
        ListScrollHelper.scrollListToTop(this.listViewExtensionFooter);
        if (getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
            this.callback.onListUpdated();
        }
        scrollToAnchor();
        onRefresh();
        MethodBeat.o(52426);
    }

    private void copy() {
        MethodBeat.i(52425);
        if (getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
            this.callback.onCopy();
        }
        MethodBeat.o(52425);
    }

    private void share() {
        MethodBeat.i(52424);
        if (getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
            this.callback.onShare();
        }
        MethodBeat.o(52424);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(52405);
        // This menu path repeats toggleOrder, returning false when there is no network.
        if (menuItem.getItemId() == R.id.menu_order) {
            if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(52405);
                return false;
            }
            if (this.sortOrder == 0) {
                ToastUtils.showResString(getActivity(), R.string.c1k, new Object[0]);
            } else {
                ToastUtils.showResString(getActivity(), R.string.c1l, new Object[0]);
            }
            this.sortOrder = this.sortOrder == 0 ? 1 : 0;
            ListScrollHelper.scrollListToTop(this.listViewExtensionFooter);
            if (getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
                this.callback.onListUpdated();
            }
            scrollToAnchor();
            onRefresh();
        } else if (menuItem.getItemId() == R.id.menu_share) {
            if (getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
                this.callback.onShare();
            }
        } else if (menuItem.getItemId() == R.id.menu_copy && getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
            this.callback.onCopy();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(52405);
        return onOptionsItemSelected;
    }

    /**
     * The value is stored so that onCreateOptionsMenu can apply it when the menu item does not
     * exist yet.
     */
    public void setMoreMenuEnabled(boolean enabled) {
        MethodBeat.i(52406);
        this.moreMenuEnabled = enabled;
        if (this.moreMenuItem != null) {
            updateMoreMenu(enabled);
        }
        MethodBeat.o(52406);
    }

    public void setRefreshEnabled(boolean enabled) {
        MethodBeat.i(52407);
        if (this.swipe_refresh_layout != null) {
            this.swipe_refresh_layout.setEnabled(enabled);
        }
        MethodBeat.o(52407);
    }

    private void updateMoreMenu(boolean enabled) {
        MethodBeat.i(52408);
        if (this.moreMenuItem != null) {
            this.moreMenuItem.setEnabled(enabled);
            if (!enabled) {
                // A disabled item gets a fixed icon. An enabled one gets a theme-tinted icon, and
                // the popup anchor is told its state so the two stay in sync.
                this.moreMenuItem.setIcon(R.mipmap.sh);
                if (this.popupMenu != null) {
                    this.popupMenu.setAnchorIcon(this.moreMenuItem.getIcon(), false);
                }
            } else {
                this.moreMenuItem.setIcon(ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.mipmap.st));
                if (this.popupMenu != null) {
                    this.popupMenu.setAnchorIcon(this.moreMenuItem.getIcon(), true);
                }
            }
        }
        MethodBeat.o(52408);
    }

    @Override
    public void onRefreshSearch(String str) {
        MethodBeat.i(52411);
        super.onRefreshSearch(str);
        if (getActivity() != null && !getActivity().isFinishing() && this.loadDialog.isShowing()) {
            this.loadDialog.hide();
        }
        MethodBeat.o(52411);
    }

    @Override
    public void onDynamicLoaded(DynamicListResponse dynamicListResponse) {
        MethodBeat.i(52412);
        // The sort item is added only when at least two results came back. invalidateOptionsMenu
        // below rebuilds the menu so the item appears or disappears after each load.
        this.orderSwitchable = dynamicListResponse.getCount() >= 2;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
            if (getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
                this.callback.onCountChanged(dynamicListResponse.getCount());
            }
        }
        // A topic string may hold several topics separated by commas. "a,b" gives ["a","b"], and
        // each loaded feed gets the whole array.
        if (!TextUtils.isEmpty(this.topic)) {
            String[] topics = this.topic.split(",");
            Stream.of(dynamicListResponse.getItems()).forEach(feed -> {
                markTopics(topics, feed);
            });
        }
        ListScrollHelper.scrollListToTop(this.listViewExtensionFooter);
        // A count of 0 sets the empty text here. Its visibility is handled in updateEmptyView.
        if (dynamicListResponse.getCount() == 0) {
            showEmptyText(this.keyword);
        }
        if (this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
        if (this.callback != null) {
            this.callback.onListUpdated();
        }
        // When every search field is empty, any loaded items are dropped, so the list only shows
        // results for an active search. The search activity gets its empty-search view only if it
        // has no category or time filter set.
        if (TextUtils.isEmpty(this.keyword) && TextUtils.isEmpty(this.topic) && TextUtils.isEmpty(this.searchStartTime) && TextUtils.isEmpty(this.searchEndTime) && TextUtils.isEmpty(this.searchScope)) {
            if (this.adapter != null) {
                this.adapter.clearItems();
                this.adapter.notifyDataSetChanged();
            }
            if ((getActivity() instanceof CRMSearchActivityV2) && !((CRMSearchActivityV2) getActivity()).hasUserFilter() && !((CRMSearchActivityV2) getActivity()).hasTimeRange()) {
                ((CRMSearchActivityV2) getActivity()).showEmptySearch();
            }
        }
        MethodBeat.o(52412);
    }

    private static void markTopics(String[] topics, DynamicFeed feed) {
        MethodBeat.i(52423);
        feed.setTopics(topics);
        MethodBeat.o(52423);
    }

    public void showEmptyText(String str) {
        MethodBeat.i(52413);
        if (TextUtils.isEmpty(str)) {
            this.dynamicEmptyView.setText(getString(R.string.az_));
        } else {
            this.dynamicEmptyView.setText(getString(R.string.cqk, str));
        }
        MethodBeat.o(52413);
    }

    @Override
    public void updateEmptyView() {
        MethodBeat.i(52414);
        if (this.callback != null) {
            this.callback.onCountChanged(this.adapter.getCount());
        }
        showEmptyText(this.keyword);
        // The empty view shows only when the adapter has no items.
        this.dynamicEmptyView.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(52414);
    }

    private static void startRefreshing(SwipeRefreshLayout layout) {
        MethodBeat.i(52422);
        layout.setRefreshing(true);
        MethodBeat.o(52422);
    }

    public void showRefreshing() {
        MethodBeat.i(52415);
        // Starts refreshing only if the layout is present, since this can be called before the
        // view exists.
        com.annimon.stream.Optional.ofNullable(this.swipe_refresh_layout).ifPresent(layout -> {
            startRefreshing(layout);
        });
        MethodBeat.o(52415);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(52416);
        super.onRefresh();
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            // swipe_refresh_layout is dereferenced without a check, so this must only run after
            // the view is created.
            this.swipe_refresh_layout.setRefreshing(false);
            MethodBeat.o(52416);
            return;
        }
        if (this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
        // With no keyword, topic, time range or scope, no request is sent. Inside the search
        // activity the list is cleared and the empty-search view is shown instead.
        if (TextUtils.isEmpty(this.keyword) && TextUtils.isEmpty(this.topic) && TextUtils.isEmpty(this.searchStartTime) && TextUtils.isEmpty(this.searchEndTime) && TextUtils.isEmpty(this.searchScope)) {
            if (getActivity() instanceof CRMSearchActivityV2) {
                clearList();
                hideEmptyView();
                ((CRMSearchActivityV2) getActivity()).showEmptySearch();
            }
        } else {
            hideInput2();
            this.operator.requestFeedList(this.topic, this.keyword, -1, -1, -1, -1, this.gid, this.loadOffset, false, this.sortOrder != 1 ? 1 : 0, 1, this.searchScope, this.searchStartTime, this.searchEndTime);
        }
        MethodBeat.o(52416);
    }

    @Override
    public boolean shouldShowRefresh() {
        // Pull-to-refresh is offered unless the "not_refresh" argument was true.
        return !this.notRefresh;
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(52417);
        super.onLoadNext();
        this.operator.requestFeedList(this.topic, this.keyword, -1, -1, -1, -1, this.gid, this.loadOffset, false, this.sortOrder != 1 ? 1 : 0, 1, this.searchScope, this.searchStartTime, this.searchEndTime);
        MethodBeat.o(52417);
    }

    @Override
    public void showInputDelayed() {
        MethodBeat.i(52418);
        super.showInputDelayed();
        // The callback fires only while the host activity is alive and attached.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
            this.callback.onInputShown();
        }
        MethodBeat.o(52418);
    }

    @Override
    public void hideInput2() {
        MethodBeat.i(52419);
        super.hideInput2();
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() != null && !getActivity().isFinishing() && this.callback != null) {
            this.callback.onInputHidden();
        }
        MethodBeat.o(52419);
    }

    @Override
    public DynamicListAdapter createAdapter() {
        MethodBeat.i(52420);
        DynamicItemAdapter dynamicItemAdapter = new DynamicItemAdapter(getActivity(), new DynamicListBaseFragment.AdapterCallbackListener(this));
        MethodBeat.o(52420);
        return dynamicItemAdapter;
    }

    @Override
    public void openDetails(int i) {
        MethodBeat.i(52421);
        // i must be a valid adapter position. The detail screen is opened with the current
        // keyword.
        DynamicFeed item = this.adapter.getItem(i);
        DynamicDetailsActivity.startWithSearch(getActivity(), item.getFeedId(), String.valueOf(item.getGid()), this.keyword);
        MethodBeat.o(52421);
    }

    @Override
    public void createDynamic() {
    }

    @Override
    public void setupHeader(int i) {
    }
}
