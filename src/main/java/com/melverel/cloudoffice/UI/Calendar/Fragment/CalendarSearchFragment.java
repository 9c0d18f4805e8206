package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarEventAdapter;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.YywContactDetailActivity;
import com.melverel.cloudoffice.UI.Calendar.entity.CalendarEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarPermissionEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.TaskSaveView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;
import com.melverel.cloudoffice.UI.Calendar.util.SearchLinkRouter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.UI.Search.Activity.BaseSearchBarActivity;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Task.Fragment.ABSTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.SearchTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.entity.TagClickableSpan;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.display.DensityUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历搜索
 */
public class CalendarSearchFragment extends AbsCalendarFragment
        implements CalendarEventAdapter.ItemClickListener, TaskSaveView, SearchTagStringFragment.TagToggleListener, TagClickableSpan.OnTagClickListener, SwipeRefreshLayout.OnRefreshListener {
    protected CalendarEventAdapter adapter;
    protected String keyword;
    private ArrayList<String> topics = new ArrayList<>();
    private SearchTagStringFragment tagFragment;

    private int pageIndex = 0;
    private final int pageSize = 30;
    //是否是升序
    boolean ascending = true;
    private MenuItem moreMenuItem;
    private String timeType = "";
    private int timeTypeIndex = 5;
    private long startTime;
    private long endTime;

    @BindView(R.id.loading_view)
    @Nullable
    RelativeLayout loading_view;

    @BindView(R.id.list)
    PinnedHeaderListView mListView;

    @BindView(R.id.empty_view)
    @Nullable
    CommonEmptyView emptyView;

    @BindView(R.id.tv_empty)
    @Nullable
    TextView tvSearchEmpty;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_search_count)
    TextView tvSearchCount;

    @BindView(R.id.top_tag_group_layout)
    View topTagGroupLayout;

    private String userId;
    private String groupId;
    private int calendarType;

    private List<String> tagList;
    private String tagsText;
    private boolean hasLoaded;
    private Activity activity;
    private boolean chooseMode = false;
    private String eventBusFlag = "";
    private ListPopupMenu popupMenu;
    private TaskCategoryLayoutFragment categoryFragment;
    private boolean pendingFlag = false;
    private boolean hasTimeRange = false;

    public static CalendarSearchFragment newInstance(String gid, ArrayList<String> tags, String keyword, String userId,
                                                     String timeStart, String timeEnd, String timeType, int calendarType, boolean chooseMode, String eventBusFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("key_gid", gid);
        if (tags != null && tags.size() > 0) {
            bundle.putStringArrayList("key_topics", tags);
        }

        bundle.putString("key_param", keyword);
        bundle.putString("key_user_id", userId);
        bundle.putString("key_start_time", timeStart);
        bundle.putString("key_end_time", timeEnd);
        bundle.putString("key_time_type", timeType);
        bundle.putInt("key_calendar_type", calendarType);
        bundle.putBoolean("key_choose_mode", chooseMode);
        bundle.putString("key_event_bus_flag", eventBusFlag);

        CalendarSearchFragment fragment = new CalendarSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            ArrayList<String> tmpTags = getArguments().getStringArrayList("key_topics");
            if (tmpTags != null && !tmpTags.isEmpty()) {
                topics.addAll(tmpTags);
            }

            keyword = getArguments().getString("key_param");
            groupId = getArguments().getString("key_gid");
            chooseMode = getArguments().getBoolean("key_choose_mode");
            eventBusFlag = getArguments().getString("key_event_bus_flag");
        }
        // The fix is posted twice, first to the decor view and then to a new Handler, so the
        // height is read only after layout has run.
        activity.getWindow().getDecorView().post(() -> {
            scheduleLayoutFix();
        });
    }


    private void scheduleLayoutFix() {
        if (!activity.isFinishing()) {
            new Handler().post(() -> {
                fixContentHeight();
            });
        }
    }

    /**
     * Pins fragment_content to its current measured height; until layout has run, that height
     * would be 0.
     */
    private void fixContentHeight() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup fragmentContent = root.findViewById(R.id.fragment_content);
        int rootHeight = fragmentContent.getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragmentContent.getLayoutParams();
        params.height = rootHeight;
        fragmentContent.setLayoutParams(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    private String getArgumentString(String key) {
        Bundle args = getArguments();
        return args == null ? null : args.getString(key);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = getArgumentString("key_user_id");
        if (getArguments() != null) {
            String timeStart = getArguments().getString("key_start_time");
            String timeEnd = getArguments().getString("key_end_time");

            // Times arrive as decimal strings. Empty values leave the field at 0, and any other
            // text must parse as a long.
            startTime = TextUtils.isEmpty(timeStart) ? startTime : Long.parseLong(timeStart);
            endTime = TextUtils.isEmpty(timeEnd) ? endTime : Long.parseLong(timeEnd);

            timeType = getArgumentString("key_time_type");
            // -1 means no calendar type filter; the initial search runs only for values above -1.
            calendarType = getArguments().getInt("key_calendar_type", -1);
            if (!TextUtils.isEmpty(timeType)) {
                timeTypeIndex = TaskCategoryModel.parseTimeRangeType(timeType);
            }
        }

        topTagGroupLayout.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(this);
        //默认禁用下拉刷新
        mRefreshLayout.setEnabled(false);


        //标签的列表
        tagFragment = (SearchTagStringFragment) ABSTagStringFragment.newInstance(topics, new TopicTagList(), groupId, 2);
        tagFragment.setTagListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.tag_list, tagFragment, "search_tag").commit();

        if (hasTags()) {
            topTagGroupLayout.setVisibility(View.VISIBLE);
        } else {
            topTagGroupLayout.setVisibility(View.GONE);
        }


        if (getActivity() instanceof CalendarSearchWithTagActivity) {
            CalendarSearchWithTagActivity activity = (CalendarSearchWithTagActivity) getActivity();
            categoryFragment = activity.getCategoryFragment();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);

        adapter = newAdapter();
        mListView.setAdapter(adapter);

        // An automatic search runs only if at least one criterion was passed in. Otherwise the
        // list stays empty until the user searches.
        if (hasTags() || !TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(userId) || calendarType > -1 || !TextUtils.isEmpty(timeType)) {
            search(keyword, false);
        }

        adapter.setSelector(this);
        adapter.setClickListener(this);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    resetSearchBar();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // The loading view is nullable, so it is adjusted only when it is bound.
        Optional.ofNullable(loading_view).ifPresent(loadingView -> {
            adjustLoadingView(loadingView);
        });
    }

    /**
     * Moves the loading view from centred to horizontally centred, 180 dp from the top. removeRule
     * exists only from API 17, so older devices keep the centre rule.
     */
    private void adjustLoadingView(RelativeLayout loadingView) {
        RelativeLayout.LayoutParams loadingLayoutParams = (RelativeLayout.LayoutParams) loading_view.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            loadingLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingLayoutParams.setMargins(0, DensityUtil.dp2px(getActivity(), 180.0F), 0, 0);
        loading_view.setLayoutParams(loadingLayoutParams);
    }


    /**
     * A null query counts as empty. The keyword is stored trimmed, and paging restarts at page 0
     * before loading.
     */
    public void search(String query, boolean collapseSearchView) {
        if (getActivity() != null
                && !getActivity().isFinishing()
                && presenter != null) {

            if (query == null) {
                query = "";
            }

            keyword = query.trim();

            pageIndex = 0;
            /*没有网就提示就行了*/
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showDefaultError(getContext());
                return;
            }

            resetGroupListShowing();
            loadData();
            /*搜索完成后要把搜索状态重置为折叠状态*/
            if (collapseSearchView) {
                resetSearchBar();
            }
            saveSearchHistory(query);
        }
        // The menu is refreshed even when the activity is gone or there is no presenter, so the
        // enabled state of the more item follows the latest state.
        invalidateMenu();

    }

    /**
     * Only non-blank keywords are stored, trimmed, as history type 6 under the current group.
     */
    protected void saveSearchHistory(String query) {
        String historyText = query.trim();
        if (getActivity().isFinishing() || TextUtils.isEmpty(historyText)) {
            return;
        }
        SearchDispatcher dispatcher;

        dispatcher = new SearchDispatcher(getActivity());


        SearchHistory history = new SearchHistory();

        history.setType(6);
        history.setGid(groupId);
        history.setKeyword(historyText);

        dispatcher.saveHistory(history);

    }


    /**
     * An empty user id falls back to the current account's uid, so once this has run, userId is
     * never empty here.
     */
    public void filterByUser(String userId) {
        if (TextUtils.isEmpty(this.userId)) {
            this.userId = "";
        }
        if (!this.userId.equals(userId)) {
            this.userId = userId;
        }

        if (TextUtils.isEmpty(this.userId)) {
            this.userId = AccountUtil.getCurrentUid();
        }
        /*没有网就提示就行了*/
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getContext());
            return;
        }

        resetGroupListShowing();
        pageIndex = 0;

        hideEmptyView();
        // The numbers are compared as strings, so this branch runs only when both times are
        // exactly 0.
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(this.userId) && "0".equals("" + startTime) && "0".equals("" + endTime)) {
            emptyView.setVisibility(View.GONE);
            if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).restoreSearchState();
            } else if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).hideSearchFragment();
            }
        } else if (presenter != null) {
            // This flag is true only when there is no keyword and no tag, for example a search by
            // user or time alone.
            boolean isQuery = TextUtils.isEmpty(keyword) && !hasTags();
            presenter.search(groupId, keyword, pageIndex, pageSize, joinTopics(topics), isQuery, (ascending ? 1 : 0), this.userId, calendarType, startTime, endTime);
        }

    }

    /**
     * timeType is an index, stored in timeTypeIndex; its name is derived from getTimeTypeName, so
     * the two always match after this call.
     */
    public void filterByTime(long startTime, long endTime, int timeType) {
        this.startTime = startTime;
        this.endTime = endTime;

        this.timeTypeIndex = timeType;
        this.timeType = getTimeTypeName(timeTypeIndex);
        hasTimeRange = true;
        /*没有网就提示就行了*/
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getContext());
            return;
        }

        resetGroupListShowing();
        pageIndex = 0;

        hideEmptyView();
        if (presenter != null) {
            boolean isQuery = TextUtils.isEmpty(keyword) && !hasTags();
            presenter.search(groupId, keyword, pageIndex, pageSize, joinTopics(topics), isQuery, (ascending ? 1 : 0), userId, calendarType, this.startTime, this.endTime);
        }

        // This runs after the request has been sent. It only decides whether the activity goes
        // back to its initial search state or hides its search fragment.
        if ("0".equals("" + startTime) && "0".equals("" + endTime) && TextUtils.isEmpty(keyword) && TextUtils.isEmpty(userId)) {
            emptyView.setVisibility(View.GONE);
            if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).restoreSearchState();
            }
        } else {
            if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).hideSearchFragment();
            }
        }

    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
        refreshFirstPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        if (adapter != null) {
            adapter.clearAll();
        }
    }


    @Override
    public void onSearchError(String result) {

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getContext());
            return;
        }
    }

    /**
     * Every result replaces the adapter contents and resets the order from the server.
     * Pull-to-refresh is enabled only after the first result arrives.
     */
    @Override
    public void onSearchResult(ScheduleListModel result) {
        ascending = result.isAscending();
        adapter.setKeyword(result.getKeyword(), topics);
        mRefreshLayout.setEnabled(true);
        hasLoaded = true;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        hideLoading();


        adapter.updateEvents(result.getItems(), ascending);
        // Only a first-page load scrolls back to the top.
        if (pageIndex == 0) {
            ListScrollHelper.scrollListToTop(mListView);
        }

        // 总是更新空提示的文案;有结果则隐藏;
        updateEmptyState(result.getKeyword());

        getActivity().supportInvalidateOptionsMenu();
        updateCountText(result.getCount());
        if (getActivity() instanceof CalendarSearchWithTagActivity) {
            ((CalendarSearchWithTagActivity) getActivity()).onPanelOpening();
            ((CalendarSearchWithTagActivity) getActivity()).hideSearchFragment();
        }


    }

    @Override
    public void onSearchEnd(String message) {
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8p;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void refreshFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showDefaultError(getContext());
            return;
        }
        resetGroupListShowing();
        pageIndex = 0;
        loadData();
    }

    /**
     * The reload is delayed by 300 ms on the main looper rather than run at once. Several events
     * in a row each schedule their own reload.
     */
    public void onEventMainThread(CalendarChangeEvent event) {
        Handler notifyhandler = new Handler(Looper.getMainLooper());
        notifyhandler.postDelayed(this::reloadAfterEvent, 300);
    }

    private void reloadAfterEvent() {
        refreshFirstPage();
    }

    public void loadData() {

        hideEmptyView();
        if (presenter != null) {
            boolean isQuery = TextUtils.isEmpty(keyword) && !hasTags();
            presenter.search(groupId, keyword, pageIndex, pageSize, joinTopics(topics), isQuery, (ascending ? 1 : 0), userId, calendarType, startTime, endTime);
        }

    }


    /**
     * With no topics, null is passed instead of an empty string, so the request carries no tag
     * filter.
     */
    private String joinTopics(ArrayList<String> topics) {
        return (topics == null || topics.isEmpty()) ? null : TextUtils.join(",", topics);
    }

    private CalendarEventAdapter newAdapter() {
        return new CalendarEventAdapter(getActivity());
    }


    /**
     * A non-empty keyword is shown inside the R.string.cqk message; otherwise the generic
     * R.string.a1n text is shown.
     */
    private void showEmptyText(String text) {

        if (!TextUtils.isEmpty(text)) {
            emptyView.setText(getString(R.string.cqk, text));
        } else {
            emptyView.setText(getString(R.string.a1n));
        }

        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }


    private void invalidateMenu() {
        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }

    }


    private void shareSearchResult() {
        String shareText = buildShareText();
        final String shareLink = buildShareUrl();
        YYWCloudOfficeApplication mApp = YYWCloudOfficeApplication.getInstance();
        AccountManager2 manager2 = mApp.getAccountManager();
        AccountManager2.AccountGroup accountGroup = manager2.findGroup(groupId);
        if (null == accountGroup) {
            return;
        }
        MessageCard card = MessageCard.create(shareText, accountGroup.getUrl(), shareLink, 3);
        ShareHelper.share(getActivity(), R.id.share_url, R.string.d52, card, groupId, true, true, true);
    }

    private void copySearchResult() {
        final String shareText = buildShareText();
        String shareLink = buildShareUrl();
        Logger.debug("sampleuser" + timeType);
        DisplayUtil.copyToClipboard(shareLink + "#\n" + shareText, getActivity());
    }

    /**
     * A zero start or end time is sent as an empty string rather than "0". With no time type set,
     * the link uses the name for -1, which is "all".
     */
    private String buildShareUrl() {
        String timeStartStr = startTime == 0 ? "" : String.valueOf(startTime);
        String timeEndStr = endTime == 0 ? "" : String.valueOf(endTime);

        return SearchLinkRouter.buildCalendarSearchUrl(groupId, topics, keyword, userId, timeStartStr, timeEndStr, TextUtils.isEmpty(timeType) ? getTimeTypeName(-1) : timeType, calendarType);
    }


    /**
     * Builds the share title as prefix, contact name, bracketed tags, time label and keyword,
     * joined by "-". For example, tags a and b with keyword x give prefix-[a][b]-x before the
     * cleanup below.
     */
    private String buildShareText() {
        StringBuilder sb = new StringBuilder(getResources().getString(R.string.ddz));
        if (!TextUtils.isEmpty(userId)) {
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, userId);
            if (contact != null) {
                sb.append(contact.getUserName());
            }
        }

        if (topics != null && !topics.isEmpty()) {
            // Adds a separator only when the previous section did not already end with one, so
            // sections never get doubled dashes.
            if (sb.charAt(sb.length() - 1) != '-') {
                sb.append("-");
            }
            // Tags are appended back to back with no separator between them, and empty tags are
            // skipped by appendTag.
            Stream.of(topics).forEach(s -> {
                appendTag(sb, s);
            });
        }

        String timeTypeLabel = getTimeTypeLabel();
        if (!TextUtils.isEmpty(timeTypeLabel)) {
            if (sb.charAt(sb.length() - 1) != '-') {
                sb.append("-");
            }
            sb.append(timeTypeLabel);
        }

        if (!TextUtils.isEmpty(keyword)) {
            if (sb.charAt(sb.length() - 1) != '-') {
                sb.append("-");
            }
            sb.append(keyword);
        }

        // Each section adds "-" only if the text does not already end in one, so at most one
        // trailing separator can be left here.
        if (sb.charAt(sb.length() - 1) == '-') {
            sb.deleteCharAt(sb.length() - 1);
        }

        // A length of exactly 5 is treated as "only the prefix from R.string.ddz", so a text with
        // no user, tag, time or keyword gets the R.string.fa suffix instead of ending bare.
        if (sb.length() == 5) {
            sb.append(getResources().getString(R.string.fa));
        }

        // Position 5 is treated as the first character after the prefix; a leading separator there
        // is dropped, so "prefix-[a]" becomes "prefix[a]", while a contact name appended straight
        // after the prefix is left as is.
        if (sb.length() > 5 && sb.charAt(5) == '-') {
            sb.deleteCharAt(5);
        }

        return sb.toString();
    }

    private static void appendTag(StringBuilder sb, String s) {
        if (!TextUtils.isEmpty(s)) {
            sb.append("[");
            sb.append(s);
            sb.append("]");
        }
    }

    /**
     * Only indexes 0 to 4 have a label. The default index 5, and -1 for "all", give an empty
     * string, so buildShareText leaves the time section out.
     */
    public String getTimeTypeLabel() {
        StringBuilder sb = new StringBuilder();

        if (timeTypeIndex >= 0 && timeTypeIndex < 5) {
            if (sb.length() > 0) {
                sb.append("-");
            }
            sb.append(getResources().getString(TaskCategoryModel.getSortTextId(timeTypeIndex)));
        }

        return sb.toString();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.a5, menu);
        moreMenuItem = menu.findItem(R.id.action_more);
        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(getActivity());
        builder.setMenuItemIcon(moreMenuItem, moreMenuItem.getIcon());
        // The sort-order item appears only when there is more than one event to order.
        if (adapter != null && adapter.getEvents().size() > 1) {
            String orderText = getString(!ascending ? R.string.c1k : R.string.c1l);
            int orderIcon = !ascending ? R.mipmap.a1a : R.mipmap.qi;
            builder.addItem(orderText, orderIcon, () -> {
                toggleOrder();
            });
        }

        builder.addItem(getString(R.string.ap_), R.mipmap.a19, () -> {
            onCopyMenuClicked();
        });
        builder.addItem(getString(R.string.cup), R.mipmap.a18, () -> {
            onShareMenuClicked();
        });
        builder.setOnClickCallback(() -> {
            onFilterClicked();
        });

        popupMenu = builder.build();


        // The more menu is enabled only after a load has finished or when rows are showing, and
        // never for a search with no criteria.
        if (adapter != null && (hasLoaded || adapter.getCount() > 0) && !isEmptySearch()) {
            moreMenuItem.setEnabled(true);
            moreMenuItem.setIcon(ThemeDrawableUtils.loadDarkTintedDrawable(getActivity(), R.mipmap.st));
            if (popupMenu != null) {
                popupMenu.setAnchorIcon(moreMenuItem.getIcon(), true);
            }

        } else {
            moreMenuItem.setEnabled(false);
            moreMenuItem.setIcon(R.mipmap.sh);
            if (popupMenu != null) {
                popupMenu.setAnchorIcon(moreMenuItem.getIcon(), false);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The toast text is picked before the flip, so it names the new order. Events are only
     * re-sorted on the client; nothing is reloaded.
     */
    private void toggleOrder() {
        ToastUtils.showResString(getActivity(), (!ascending) ? R.string.c1k : R.string.c1l);
        ascending = !ascending;
        if (adapter != null) {
            adapter.refreshEvents(ascending);
            ListScrollHelper.scrollListToTop(mListView);
        }
        invalidateMenu();
    }

    private void onCopyMenuClicked() {
        copySearchResult();

    }

    private void onShareMenuClicked() {
        shareSearchResult();
    }

    private void onFilterClicked() {
        if (getActivity() instanceof CalendarSearchWithTagActivity) {
            ((CalendarSearchWithTagActivity) getActivity()).clearSearchFocusIfNeeded();
            ((CalendarSearchWithTagActivity) getActivity()).onListUpdated();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() instanceof CalendarSearchWithTagActivity) {
            ((CalendarSearchWithTagActivity) getActivity()).clearSearchFocusIfNeeded();
        }

        switch (item.getItemId()) {
            case R.id.menu_share:
                shareSearchResult();
                break;
            case R.id.menu_order:
                ToastUtils.showResString(getActivity(), (!ascending) ? R.string.c1k : R.string.c1l);
                ascending = !ascending;
                if (adapter != null) {
                    adapter.refreshEvents(ascending);
                    ListScrollHelper.scrollListToTop(mListView);
                }
                invalidateMenu();
                break;
            case R.id.menu_copy:
                copySearchResult();
                break;
            // The overflow item is handled here and then left to the default handling.
            case R.id.action_more:
                if (getActivity() instanceof CalendarSearchWithTagActivity) {
                    ((CalendarSearchWithTagActivity) getActivity()).onListUpdated();
                }
            // action_more has no break, so after notifying the activity it falls through and
            // returns the result of super, not true.
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The count text is set even when it is hidden for a count of 0.
     */
    private void updateCountText(int count) {
        tvSearchCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvSearchCount.setText(getString(R.string.bu_, count));
    }

    private void updateEmptyState(String keyword) {
        if (adapter.getCount() > 0) {
            hideEmptyView();
        } else {
            showEmptyText(keyword);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadData();
    }

    public boolean onQueryTextSubmit(String query) {
        if (!TextUtils.isEmpty(query)) {
            search(query, true);
        } else {
            resetSearchBar();
        }

        return true;
    }

    /**
     * The keyword is updated on every change. The cleared-query check runs 100 ms later using the
     * text as it was at that moment.
     */
    public boolean onQueryTextChange(String query) {
        keyword = query.trim();
        Handler notifyhandler = new Handler(Looper.getMainLooper());
        notifyhandler.postDelayed(() -> {
            handleQueryCleared(query);
        }, 100);
        return false;
    }

    /**
     * A cleared query with no time range and no user clears the list and disables the more item.
     * If a filter is still active, a cleared query reloads the first page instead.
     */
    private void handleQueryCleared(String newText) {
        if (TextUtils.isEmpty(newText)
                && startTime == 0 && endTime == 0
                && TextUtils.isEmpty(userId) && emptyView != null) {
            emptyView.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.clearAll();
            }

            if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).restoreSearchState();
                moreMenuItem.setEnabled(false);
                moreMenuItem.setIcon(R.mipmap.sh);
                if (popupMenu != null) {
                    popupMenu.setAnchorIcon(moreMenuItem.getIcon(), false);
                }

            }
        } else {
            if (TextUtils.isEmpty(newText)) {
                refreshFirstPage();
            }
        }
    }

    /**
     * Counts as empty only when the tag fragment reports a selected-tag array of length 0. A null
     * array or a missing tag fragment never counts as empty.
     */
    private boolean isEmptySearch() {
        return tagFragment != null && tagFragment.getSelectedTags() != null && tagFragment.getSelectedTags().length == 0 && TextUtils.isEmpty(keyword)
                && startTime == 0 && endTime == 0
                && TextUtils.isEmpty(userId);
    }

    /**
     * The tag is removed from both the view and topics. If nothing is left to filter by, the list
     * is cleared rather than searched with no criteria.
     */
    @Override
    public void toogleTag(View tagView, Object tagObj, String realTagString, boolean configChanged) {
        tagFragment.getTagGroup().removeView(tagView);
        topics.remove(realTagString);
        updateTagGroup(tagFragment.getTagGroup().getTagObjList());
        if (isEmptySearch()) {
            adapter.clearAll();
            if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).restoreSearchState();
            }
            mRefreshLayout.setEnabled(false);
            getActivity().invalidateOptionsMenu();
            hideEmptyView();
        } else {
            search(keyword, false);
        }
    }

    /**
     * The list passed in is cast and kept as topics itself, so it must be an ArrayList. tagsText
     * joins it with ",", and an empty list gives "".
     */
    public void setTopics(List<String> tags) {
        topics = (ArrayList<String>) tags;
        this.tagList = tags;
        tagsText = TextUtils.join(",", tags);
        updateTagGroup(tagFragment.getTagGroup().getTagObjList());
        if (isEmptySearch()) {
            adapter.clearAll();
            if (getActivity() instanceof CalendarSearchWithTagActivity) {
                ((CalendarSearchWithTagActivity) getActivity()).restoreSearchState();
            }
            mRefreshLayout.setEnabled(false);
            hideEmptyView();
        } else {
            refreshFirstPage();
        }
    }

    public List<TopicTag> getTagObjList2() {
        return tagFragment.getTagGroup().getTagObjList();
    }

    public TopicTagGroup getTagGroup() {
        return tagFragment.getTagGroup();
    }

    private void resetSearchBar() {
        if (getActivity() instanceof BaseSearchBarActivity) {
            BaseSearchBarActivity searchBarActivity = (BaseSearchBarActivity) getActivity();
            searchBarActivity.onPanelOpening();
        }

    }

    private boolean hasTags() {
        return !topics.isEmpty();

    }

    private void updateTagGroup(List<TopicTag> tagObjList) {
        if (hasTags()) {
            topTagGroupLayout.setVisibility(View.VISIBLE);
            tagFragment.getTagGroup().setTags(tagObjList, false, false);
        } else {
            topTagGroupLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Duplicate tags are ignored, and at most 15 tags are kept. A tag past the limit is silently
     * not added.
     */
    @Override
    public void onTagClick(List<String> list, String tag, String selectedTag, TopicTagList tagList, TopicTag selectedTagObj) {
        // The tag object is appended to the group's own list, so the view and topics stay in step.
        if (!topics.contains(tag) && topics.size() < 15) {
            topics.add(tag);
            List<TopicTag> tagObjList = tagFragment.getTagGroup().getTagObjList();
            tagObjList.add(selectedTagObj);
            updateTagGroup(tagObjList);
            search(keyword, false);
        }

    }

    @Override
    public void onClickItem(CalendarEvent event) {
        // In choose mode a confirmed item is posted under eventBusFlag and the activity is closed,
        // instead of opening the detail screen.
        if (chooseMode) {
            ScheduleListModel.ScheduleItem item = (ScheduleListModel.ScheduleItem) event;
            String tips = getString(R.string.avk, item.getSubject());
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(tips)
                    .setPositiveButton(R.string.c0_, (v, d) -> {
                        onConfirmSelect(item, v, d);
                    })
                    .setNegativeButton(R.string.a6l, null)
                    .create();
            dialog.show();
        } else {
            ScheduleListModel.ScheduleItem calendarEvent = (ScheduleListModel.ScheduleItem) event;
            // Contact entries open the contact page, and all other entries open the web detail
            // with their time range.
            if (calendarEvent.isYywContact()) {
                YywContactDetailActivity.start(getActivity(), calendarEvent.getContactId());
            } else {
                CalendarDetailWebActivity.start(getActivity(), calendarEvent.getCalId(), calendarEvent.getGid(), calendarEvent.getStartTime(), calendarEvent.getEndTime());
            }
        }
    }

    private void onConfirmSelect(ScheduleListModel.ScheduleItem item, DialogInterface v, int d) {
        CalendarPermissionEvent.post(eventBusFlag, item);
        getActivity().finish();
    }


    /**
     * Maps a time-range index to the name used in share links. -1 and any unknown index, including
     * the default 5, both map to "all".
     */
    private String getTimeTypeName(int s) {
        switch (s) {
            case -1:
                return "all";
            case 0:
                return "other";
            case 1:
                return "thisWeek";
            case 2:
                return "lastWeek";
            case 3:
                return "thisMonth";
            case 4:
                return "lastMonth";
            default:
                return "all";
        }
    }


    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

}
