package com.melverel.cloudoffice.UI.CRM.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicTopicListFragment;
import com.melverel.cloudoffice.UI.CRM.event.BaseInput;
import com.melverel.cloudoffice.UI.CRM.event.NamedEvent;
import com.melverel.cloudoffice.UI.Calendar.util.SearchLinkRouter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchWithTimeActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.ABSTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.SearchTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Observer;

/**
 * CRM 动态搜索页。
 *
 * <p>该页面组合 {@link AbsSearchWithTimeActivity} 的标签、时间筛选能力，
 * 并在搜索面板中展示动态列表。</p>
 */
public class CRMSearchActivityV2 extends AbsSearchWithTimeActivity implements DynamicTopicListFragment.DynamicTopicListCallback {

    /**
     * Comma-joined tag list taken from TOPIC_TOPIC_EXTRA; an empty or null value hides the tag bar
     * and turns search mode off.
     */
    private String topicTopic;

    private DynamicTopicListFragment topicListFragment;

    /**
     * True when the launch came through startWithFilters or startForResultFromTopic. It makes the
     * initial state open straight on the result list instead of resetting the search.
     */
    private boolean fromUrl = false;

    @BindView(R.id.ll_dynamic_count)
    View ll_dynamic_count;

    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;

    @BindView(R.id.ft_container)
    FrameLayout ft_container;

    @BindView(R.id.content)
    View content;

    @BindView(R.id.root_layout)
    View root_layout;

    /**
     * Last size reported by onCountChanged. onLoadStarted uses it to decide whether to show the
     * count bar again.
     */
    private int dynamicCount;

    /**
     * Launch entry with default filter snapshot.
     *
     * @param context current context
     * @param gid     CRM gid
     */
    public static void startForGid(Context context, String gid) {
        MethodBeat.i(51458);
        Intent intent = new Intent(context, CRMSearchActivityV2.class);
        intent.putExtra("GID_EXTRA", gid);
        context.startActivity(intent);
        MethodBeat.o(51458);
    }

    /**
     * Launch entry with explicit keyword.
     *
     * @param context current context
     * @param gid     CRM gid
     * @param keyword dynamic keyword
     */
    public static void startWithKeyword(Context context, String gid, String keyword) {
        MethodBeat.i(51459);
        Intent intent = new Intent(context, CRMSearchActivityV2.class);
        intent.putExtra("GID_EXTRA", gid);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("TOPIC_KEYWORD_EXTRA", keyword);
        }
        context.startActivity(intent);
        MethodBeat.o(51459);
    }

    /**
     * Launch entry with selected tags and empty filters.
     *
     * @param context current context
     * @param topic   selected tags
     * @param gid     CRM gid
     */
    public static void startWithDefaults(Context context, String topic, String gid) {
        MethodBeat.i(51460);
        // Passes empty strings, not nulls, for the keyword, user, time and type filters. Because
        // fromUrl is still set, the page opens on the result list.
        startWithFilters(context, gid, topic, "", "", "", "", "");
        MethodBeat.o(51460);
    }

    public static void startForResultFromTopic(Context context, String topic, String gid, int requestCode, String keyword) {
        MethodBeat.i(51461);
        Intent intent = new Intent(context, CRMSearchActivityV2.class);
        intent.putExtra("GID_EXTRA", gid);
        intent.putExtra("TOPIC_TOPIC_EXTRA", topic);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("TOPIC_KEYWORD_EXTRA", keyword);
        }
        // The context is cast to Activity. A context that is not an Activity throws
        // ClassCastException.
        intent.putExtra("FROMURL_EXTRA", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
        MethodBeat.o(51461);
    }


    /**
     * Launch entry from URL filters.
     *
     * @param context   current context
     * @param gid       CRM gid
     * @param topic     selected tags
     * @param keyword   dynamic keyword
     * @param user      selected member id
     * @param startTime start time
     * @param endTime   end time
     * @param type      filter type
     */
    public static void startWithFilters(Context context, String gid, String topic, String keyword, String user, String startTime, String endTime, String type) {
        MethodBeat.i(51462);
        Intent intent = new Intent(context, CRMSearchActivityV2.class);
        intent.putExtra("GID_EXTRA", gid);
        intent.putExtra("TOPIC_TOPIC_EXTRA", topic);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("TOPIC_KEYWORD_EXTRA", keyword);
        }
        intent.putExtra("TOPIC_USER_EXTRA", user);
        intent.putExtra("TOPIC_STARTTIME_EXTRA", startTime);
        intent.putExtra("TOPIC_ENDTIME_EXTRA", endTime);
        intent.putExtra("TOPIC_TYPE_EXTRA", type);
        // Every filter entry point marks the launch as URL-driven, so applyInitialSearchState
        // shows results instead of calling resetSearch.
        intent.putExtra("FROMURL_EXTRA", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
        MethodBeat.o(51462);
    }


    /**
     * Reload route and filters when activity receives a new intent.
     *
     * @param intent new intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(51463);
        super.onNewIntent(intent);
        // readIntentExtras reads getIntent(), so the new intent has to be stored first. Without it
        // the old extras would be read again.
        setIntent(intent);
        readIntentExtras();
        // initViews replaces the existing tag fragment under the "tag_list" container on each new
        // intent.
        initViews();
        // This runs before updateSearch, so the search view already holds the new keyword.
        setupSearchViews();
        if (topicListFragment != null) {
            topicListFragment.updateSearch(this.topicTopic, search_view.getEditText().getText().toString(), this.groupId, this.categoryId, this.categoryValue);
        }
        MethodBeat.o(51463);
    }

    /**
     * Read CRM search routing params from intent.
     */
    private void readIntentExtras() {
        MethodBeat.i(51464);
        gid = getIntent().getStringExtra("GID_EXTRA");
        query = getIntent().getStringExtra("TOPIC_KEYWORD_EXTRA");
        topicTopic = getIntent().getStringExtra("TOPIC_TOPIC_EXTRA");
        groupId = getIntent().getStringExtra("TOPIC_USER_EXTRA");
        // The intent keys and the fields do not match by name. TOPIC_USER_EXTRA goes into groupId,
        // STARTTIME into categoryId, ENDTIME into categoryValue and TYPE into categoryKeyword.
        // Keep onCreate's restore code in step with this mapping.
        categoryId = getIntent().getStringExtra("TOPIC_STARTTIME_EXTRA");
        categoryValue = getIntent().getStringExtra("TOPIC_ENDTIME_EXTRA");
        categoryKeyword = getIntent().getStringExtra("TOPIC_TYPE_EXTRA");
        fromUrl = getIntent().getBooleanExtra("FROMURL_EXTRA", false);
        MethodBeat.o(51464);
    }

    /**
     * Prepare search view and fragments from route filters.
     */
    private void setupSearchViews() {
        MethodBeat.i(51465);
        if (!TextUtils.isEmpty(query)) {
            search_view.setText(query);
        } else {
            search_view.clearText();
        }
        // topicListFragment must already exist here. It is set in refreshSearchResults, which the
        // base onCreate calls before this method runs, or in onCreate after recreation.
        topicListFragment.setKeyword(query);
        topicListFragment.setSearchStartTime(categoryId);
        topicListFragment.setSearchEndTime(categoryValue);
        topicListFragment.setSearchScope(groupId);

        search_view.setQueryHint(getString(R.string.cqj));
        search_view.setFocusListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        topicListFragment.setSearchMode(!TextUtils.isEmpty(topicTopic));
        topicListFragment.setLoadOnCreate(fromUrl);
        // The count bar is sized to the measured height of content once, after the first layout.
        // The listener removes itself so later layouts do not resize it again.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(51438);
                DisplayUtil.removeGlobalLayoutListener(content, this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, content.getMeasuredHeight());
                ll_dynamic_count.setLayoutParams(layoutParams);
                MethodBeat.o(51438);
            }
        });
        // Posting the call runs it after the views are attached. onPostCreate posts the same logic
        // a second time.
        ft_container.post(this::applyInitialSearchState);

        MethodBeat.o(51465);
    }

    /**
     * 处理搜索输入焦点变化。
     *
     * @param view     搜索输入框控件
     * @param hasFocus 是否已获得输入焦点
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        MethodBeat.i(51499);
        if (hasFocus) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // When the search box gains focus, the category panel is closed so it does not overlap
            // the keyboard.
            categoryFragment.closePanel();
        }
        MethodBeat.o(51499);
    }


    private void applyInitialSearchState() {
        MethodBeat.i(51498);
        if (fromUrl) {
            showResultList();
            onListUpdated();
            // For URL launches the keyboard is kept hidden and the window pans, so the result list
            // stays in view.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            resetSearch();
        }
        MethodBeat.o(51498);
    }

    /**
     * Restore filters from the saved state or the launching intent.
     *
     * @param savedInstanceState saved state bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51466);
        // This flag is set before super.onCreate so the base class sees it during its own setup.
        created = true;
        // Saved state takes priority over the intent. The same keys are read as in
        // readIntentExtras, with the same field mapping.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("GID_EXTRA");
            query = savedInstanceState.getString("TOPIC_KEYWORD_EXTRA");
            topicTopic = savedInstanceState.getString("TOPIC_TOPIC_EXTRA");
            groupId = savedInstanceState.getString("TOPIC_USER_EXTRA");
            categoryId = savedInstanceState.getString("TOPIC_STARTTIME_EXTRA");
            categoryValue = savedInstanceState.getString("TOPIC_ENDTIME_EXTRA");
            categoryKeyword = savedInstanceState.getString("TOPIC_TYPE_EXTRA");
            fromUrl = savedInstanceState.getBoolean("FROMURL_EXTRA");
        } else {
            readIntentExtras();
        }
        // The fields must be filled before super.onCreate, because the base creates the fragments
        // from gid, query and topicTopic through refreshSearchResults and
        // createTimeSearchFragment.
        super.onCreate(savedInstanceState);
        // After recreation the base keeps the restored list fragment and skips
        // refreshSearchResults, so the typed field is pointed at it here.
        topicListFragment = (DynamicTopicListFragment) fragment;
        setupSearchViews();
        MethodBeat.o(51466);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(51467);
        super.onPostCreate(savedInstanceState);
        setFitsSystemWindowsPadding(root_layout, true);
        // This repeats applyInitialSearchState after setFitsSystemWindowsPadding, so the soft input mode
        // set there is not left in effect.
        ft_container.post(this::applyInitialSearchStateDelayed);

        MethodBeat.o(51467);
    }

    private void applyInitialSearchStateDelayed() {
        MethodBeat.i(51497);
        if (fromUrl) {
            showResultList();
            onListUpdated();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            resetSearch();
        }
        MethodBeat.o(51497);
    }

    /**
     * Initialize tag panel with selected topics.
     */
    @Override
    public void initViews() {
        MethodBeat.i(51468);
        if (!TextUtils.isEmpty(topicTopic)) {
            // A topic string such as "a,b" becomes two preselected tags. The cast assumes
            // newInstance returns a SearchTagStringFragment.
            tagFragment = (SearchTagStringFragment) ABSTagStringFragment.newInstance(Arrays.asList(topicTopic.split(",")),
                    new TopicTagList(), gid, 2);
            setTagLayoutVisible(true);
        } else {
            tagFragment = (SearchTagStringFragment) ABSTagStringFragment.newInstance(new ArrayList<>(), new TopicTagList(), gid, 2);
            setTagLayoutVisible(false);
        }

        // commitAllowingStateLoss lets the commit go through from onNewIntent even after the state
        // has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.tag_list, tagFragment, "tag_list").commitAllowingStateLoss();
        tagFragment.setTagListener((view, obj, item, b) -> onTagChanged(view, obj, item, b));
        MethodBeat.o(51468);
    }

    /**
     * 同步标签变更到动态筛选结果。
     *
     * @param view 标签所在视图
     * @param obj  标签源对象
     * @param item 标签文本
     * @param b    标签选中状态
     */
    private void onTagChanged(View view, Object obj, String item, boolean b) {
        MethodBeat.i(51496);
        // The changed tag is always removed; the selection flag b is not consulted.
        tagFragment.getTagView().removeTag(item);
        if (topicListFragment != null) {
            topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getSelectedTags()), search_view.getEditText().getText().toString(), groupId, categoryId, categoryValue);
        }
        // A search is treated as empty when no tags, no keyword, no user and no time filters
        // remain. In that case the list scrolls back and the page resets.
        if ((tagFragment.getSelectedTags().length == 0) && (TextUtils.isEmpty(search_view.getEditText().getText())) && (TextUtils.isEmpty(search_view.getEditText().getText().toString()))
                && (TextUtils.isEmpty(groupId)) && (TextUtils.isEmpty(categoryId)) && (TextUtils.isEmpty(categoryValue))) {
            topicListFragment.scrollToAnchor();
            resetSearch();
        }
        if (tagFragment.getTagView().getTagCount() == 0) {
            setTagLayoutVisible(false);
        } else {
            setTagLayoutVisible(true);
        }
        // Search mode follows whether any tags remain, matching the tag bar visibility.
        topicListFragment.setSearchMode(tagFragment.getTagView().getTagCount() > 0);
        MethodBeat.o(51496);
    }

    /**
     * Clear search focus and restore the count bar.
     *
     * @param transEvent keyword event
     */
    @Override
    public void onEventMainThread(SearchKeyword transEvent) {
        MethodBeat.i(51469);
        super.onEventMainThread(transEvent);
        onListUpdated();
        onInputHidden();
        MethodBeat.o(51469);
    }

    /**
     * Reload the dynamic list shortly after a refresh event.
     *
     * @param wrapper refresh event
     */
    public void onEventMainThread(BaseInput wrapper) {
        MethodBeat.i(51470);
        // The reload waits 500 ms and then runs on the main-thread scheduler. Completion and
        // errors are ignored.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        MethodBeat.i(51084);
                        onTick(aLong);
                        MethodBeat.o(51084);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    private void onTick(Long aLong) {
                        MethodBeat.i(51083);
                        // This wraps a fragment that may be null, so reload is skipped when no
                        // list exists.
                        Optional.ofNullable(topicListFragment)
                                .ifPresent(DynamicTopicListFragment::onRefresh);
                        MethodBeat.o(51083);
                    }
                });
        MethodBeat.o(51470);
    }

    /**
     * 切换事件携带的标签：不存在则添加，已存在则移除，并刷新动态筛选。
     *
     * @param transEvent 携带标签名称及标签对象的事件
     */
    public void onEventMainThread(NamedEvent transEvent) {
        MethodBeat.i(51471);
        onPanelOpening();
        // An event for a tag that is already present toggles it off instead of adding a duplicate.
        boolean hasLabel = tagFragment.getTagView().getTagView(transEvent.getName()) != null;
        if (!hasLabel) {

            TopicTag label = new TopicTag(transEvent.getName());
            if (transEvent.getValue() != null) {
                // The tag object carried by the event, when present, replaces the name-only
                // TopicTag and must be a TopicTag.
                label = (TopicTag) transEvent.getValue();
            }
            tagFragment.getTagView().addTag(transEvent.getName(), label, false);
            if (topicListFragment != null) {
                topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getTagView().getTags()), search_view.getEditText().getText().toString(), groupId, categoryId, categoryValue);
            }
            tagFragment.getTagView().setVisibility(tagFragment.getTagView().getTagCount() > 0 ? View.VISIBLE : View.GONE);
            topicListFragment.setSearchMode(tagFragment.getTagView().getTagCount() > 0);
            setTagLayoutVisible(tagFragment.getTagView().getTagCount() > 0);
        } else {
            tagFragment.getTagView().removeTag(transEvent.getName());
            if ((tagFragment.getSelectedTags().length == 0) && (TextUtils.isEmpty(search_view.getEditText().getText())) && (TextUtils.isEmpty(search_view.getEditText().getText().toString()))
                    && (TextUtils.isEmpty(groupId)) && (TextUtils.isEmpty(categoryId)) && (TextUtils.isEmpty(categoryValue))) {
                topicListFragment.scrollToAnchor();
                resetSearch();
            }
            if (tagFragment.getTagView().getTagCount() == 0) {
                setTagLayoutVisible(false);
            } else {
                setTagLayoutVisible(true);
            }
            if (topicListFragment != null) {
                topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getSelectedTags()), search_view.getEditText().getText().toString(), groupId, categoryId, categoryValue);
            }
            topicListFragment.setSearchMode(tagFragment.getTagView().getTagCount() > 0);
        }
        MethodBeat.o(51471);
    }

    @Override
    protected SearchFragmentV2 createTimeSearchFragment() {
        MethodBeat.i(51472);
        TopicSearchFragmentV2 fragment = TopicSearchFragmentV2.newInstanceV2(gid, 2, getSearchType());
        MethodBeat.o(51472);
        return fragment;
    }

    @Override
    protected void refreshSearchResults() {
        MethodBeat.i(51473);
        // A new list fragment is built from the current topic and query, and the base field and
        // the typed field point to the same instance.
        this.fragment = DynamicTopicListFragment.newInstance(topicTopic, query, gid, true);
        this.topicListFragment = (DynamicTopicListFragment) fragment;
        MethodBeat.o(51473);
    }

    @Override
    protected void searchByKeyword(String keyword) {
        MethodBeat.i(51474);
        // With no network the search is abandoned and the page returns to its reset state.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNetworkError(this);
            resetSearch();
            MethodBeat.o(51474);
            return;
        }
        topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getSelectedTags()), keyword, groupId, categoryId, categoryValue);
        MethodBeat.o(51474);
    }

    @Override
    public void showResultList() {
        MethodBeat.i(51475);
        super.showResultList();
        topicListFragment.setMoreMenuEnabled(true);
        topicListFragment.setRefreshEnabled(true);
        MethodBeat.o(51475);
    }

    @Override
    public void resetSearch() {
        MethodBeat.i(51476);
        super.resetSearch();
        // When tags remain, a reset keeps the results visible and clears only the typed text.
        // Otherwise the list menu and pull-to-refresh are disabled.
        if (tagFragment != null && (tagFragment.getTagView() != null) && tagFragment.getTagView().getTagCount() > 0) {
            if (topicListFragment != null && !TextUtils.isEmpty(search_view.getEditText().getText().toString())) {
                topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getSelectedTags()), search_view.getEditText().getText().toString(), groupId, categoryId, categoryValue);
            }
            if (tagFragment.getTagView().getTagCount() == 0) {
                setTagLayoutVisible(false);
            } else {
                setTagLayoutVisible(true);
            }
            showResultList();
            search_view.setText("");
        } else {
            search_view.clearText();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            topicListFragment.setMoreMenuEnabled(false);
            topicListFragment.setRefreshEnabled(false);
        }
        MethodBeat.o(51476);
    }

    protected void refreshTopicList() {
        MethodBeat.i(51477);
        // A blank query is passed unchanged, which may be null or whitespace; any other query is
        // trimmed.
        String keyword = TextUtil.isBlank(query) ? query : query.trim();
        topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getSelectedTags()), keyword, groupId, categoryId, categoryValue);
        showResultList();
        MethodBeat.o(51477);
    }


    @Override
    public void onListUpdated() {
        MethodBeat.i(51478);
        if (search_view != null) {
            search_view.clearFocus();
        }
        MethodBeat.o(51478);
    }

    @Override
    public void onShare() {
        MethodBeat.i(51479);
        ArrayList<String> tags = getTagList();
        String shareTitle = buildShareTitle();
        // Type 5 sends an empty time token. Every other type maps through timeRangeToken.
        String url = SearchLinkRouter.buildDynamicFeedUrl(gid, tags, search_view.getEditText().getText().toString(), groupId, categoryId, categoryValue, categoryType != 5 ? timeRangeToken(categoryType) : "");
        TaskTextSpans.clearText("CRMSearchActivityV2shareUrl url" + url);
        AccountManager2.AccountGroup accountGroupInfo1 = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        // Sharing is silently skipped when the current user has no group matching gid.
        if (accountGroupInfo1 == null) {
            MethodBeat.o(51479);
            return;
        }
        ShareHelper.share(this, R.id.share_dynamic, R.string.d52, MessageCard.create(shareTitle, accountGroupInfo1.getUrl(), url), gid, false, true, false);
        MethodBeat.o(51479);
    }

    @Override
    public void onCopy() {
        MethodBeat.i(51480);
        ArrayList<String> tags = getTagList();
        String shareTitle = buildShareTitle();
        String url = SearchLinkRouter.buildDynamicFeedUrl(gid, tags, search_view.getEditText().getText().toString(), groupId, categoryId, categoryValue, categoryType != 5 ? timeRangeToken(categoryType) : "");
        TaskTextSpans.clearText("CRMSearchActivityV2copyUrl url" + url);
        // The clipboard text is the URL, then "#", a newline, and the title.
        DisplayUtil.copyToClipboard(url + "#\n" + shareTitle, this);
        MethodBeat.o(51480);
    }

    /**
     * The title is the prefix resource, then the member name, the bracketed tags, the time label
     * and the query, separated by '-'. A trailing '-' is dropped.
     */
    private String buildShareTitle() {
        MethodBeat.i(51481);
        StringBuilder titleBuilder = new StringBuilder().append(getResources().getString(R.string.de0));

        if (!TextUtils.isEmpty(groupId)) {
            CloudContact contact = CloudContactHelper.getInstance().getContact(gid, groupId);
            if (contact != null) {
                titleBuilder.append(contact.getUserName());
            }
        }

        if (tagFragment.getSelectedTags().length > 0) {
            String[] tags = tagFragment.getSelectedTags();
            if (titleBuilder.charAt(titleBuilder.length() - 1) != '-') {
                titleBuilder.append("-");
            }
            Stream.of(tags)
                    .forEach(tag -> appendBracketed(titleBuilder, tag));
        }

        String rangeTitle = buildFilterLabel();
        if (!TextUtils.isEmpty(rangeTitle)) {
            if (titleBuilder.charAt(titleBuilder.length() - 1) != '-') {
                titleBuilder.append("-");
            }
            titleBuilder.append(rangeTitle);
        }

        if (!TextUtils.isEmpty(query)) {
            if (titleBuilder.charAt(titleBuilder.length() - 1) != '-') {
                titleBuilder.append("-");
            }
            titleBuilder.append(query);
        }

        if (titleBuilder.charAt(titleBuilder.length() - 1) == '-') {
            titleBuilder.deleteCharAt(titleBuilder.length() - 1);
        }

        // This assumes the prefix resource is five characters long. If nothing was appended, a
        // default suffix is added; a '-' right after the prefix is removed.
        if (titleBuilder.length() == 5) {
            titleBuilder.append(getResources().getString(R.string.fa));
        }
        if (titleBuilder.length() > 5 && titleBuilder.charAt(5) == '-') {
            titleBuilder.deleteCharAt(5);
        }
        String shareTitle = titleBuilder.toString();
        MethodBeat.o(51481);
        return shareTitle;
    }

    /**
     * 将非空动态标签用方括号包装后追加到标题中。
     *
     * @param target 标题构造器
     * @param value  动态标签文本
     */
    private static void appendBracketed(StringBuilder target, String value) {
        MethodBeat.i(51495);
        if (!TextUtils.isEmpty(value)) {
            target.append("[");
            target.append(value);
            target.append("]");
        }
        MethodBeat.o(51495);
    }

    public String buildFilterLabel() {
        MethodBeat.i(51482);
        StringBuilder sb = new StringBuilder();
        // Type 5 has no label. Type -1 also yields an empty string, because nothing is appended.
        if (categoryType == 5) {
            MethodBeat.o(51482);
            return "";
        }
        if (categoryType != -1) {
            if (sb.length() > 0) {
                sb.append("-");
            }
            sb.append(getResources().getString(TaskCategoryModel.getSortTextId(categoryType)));
        }
        String categoryLabel = sb.toString();
        MethodBeat.o(51482);
        return categoryLabel;
    }

    @Override
    public void onCountChanged(int size) {
        MethodBeat.i(51483);
        this.dynamicCount = size;
        mDynamicCountTv.setText(getString(R.string.az5, size));
        mDynamicCountTv.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        ll_dynamic_count.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(51483);
    }

    @Override
    public void onInputShown() {
        MethodBeat.i(51484);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDynamicCountTv.setVisibility(View.GONE);
        ll_dynamic_count.setVisibility(View.GONE);
        MethodBeat.o(51484);
    }

    @Override
    public void onInputHidden() {
        MethodBeat.i(51485);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDynamicCountTv.setVisibility((this.dynamicCount <= 0) ? View.GONE : View.VISIBLE);
        ll_dynamic_count.setVisibility((this.dynamicCount <= 0) ? View.GONE : View.VISIBLE);
        MethodBeat.o(51485);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(51486);
        super.onActivityResult(requestCode, resultCode, data);

        // 115 is the request code used by openTopicList. The returned list replaces all current
        // tags.
        if (resultCode == RESULT_OK && requestCode == 115 && data != null) {
            TopicTagList tagList = data.getParcelableExtra("key_topic_list");
            tagFragment.getTagView().removeAllViews();
            tagFragment.getTagView().addTags(tagList.getTags(), false, false);
            setTagLayoutVisible(tagList.getTags().size() > 0);
            refreshTopicList();
        }
        MethodBeat.o(51486);
    }

    public void openTopicList() {
        MethodBeat.i(51487);
        TopicTagList tagList = new TopicTagList();
        tagList.getTags().addAll(tagFragment.getTagView().getTagObjList());
        NewsTopicListWithSearchActivity.startFromSettings(this, gid, tagList, 115, 2);
        MethodBeat.o(51487);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void onPanelOpening() {
        MethodBeat.i(51488);
        onListUpdated();
        MethodBeat.o(51488);
    }

    @Override
    public void onTopicClicked() {
        MethodBeat.i(51489);
        openTopicList();
        MethodBeat.o(51489);
    }

    @Override
    public void onMemberChanged(String uid) {
        MethodBeat.i(51490);
        groupId = uid;
        onPanelOpening();
        showResultList();
        // Trim unless blank, as in refreshTopicList.
        String keyword = TextUtil.isBlank(query) ? query : query.trim();
        onQuerySubmit(keyword);
        MethodBeat.o(51490);
    }

    public boolean hasUserFilter() {
        MethodBeat.i(51491);
        boolean hasUser = !TextUtils.isEmpty(groupId);
        MethodBeat.o(51491);
        return hasUser;
    }

    @Override
    public void onTimeRangeChanged(String whereId, String whereValue, int type) {
        MethodBeat.i(51492);
        onPanelOpening();
        categoryId = whereId;
        categoryValue = whereValue;
        categoryType = type;
        showResultList();
        String keyword = TextUtil.isBlank(query) ? query : query.trim();
        onQuerySubmit(keyword);
        MethodBeat.o(51492);
    }

    public boolean hasTimeRange() {
        MethodBeat.i(51493);
        boolean hasTime = !TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryValue);
        MethodBeat.o(51493);
        return hasTime;
    }

    @Override
    protected void onQuerySubmitted(String s) {
        MethodBeat.i(51494);
        // s must be non-null here; after trim, query is never null, so the inner branch cannot
        // run.
        query = s.trim();
        if (topicListFragment != null) {
            if (query == null) {
                topicListFragment.updateSearch(TextUtils.join(",", tagFragment.getSelectedTags()), query, groupId, categoryId, categoryValue);
            }
        }
        MethodBeat.o(51494);
    }

    /**
     * Values outside -1 to 4 fall back to "all", the same token as -1.
     */
    private String timeRangeToken(int categoryType) {
        switch (categoryType) {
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
    public int getLayoutResId() {
        return R.layout.ob;
    }

    @Override
    public void onLoaded(NoteCategorySelectFragment.NoteCategoryItem item) {

    }

    @Override
    public void onCategoryTypeChanged(int type) {

    }
}
