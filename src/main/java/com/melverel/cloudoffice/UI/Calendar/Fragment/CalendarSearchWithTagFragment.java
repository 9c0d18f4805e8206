package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarSearchUtils;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Task.View.TagViewHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.ShareContactChoiceMainActivity;
import com.melverel.cloudoffice.Util.LayoutListenerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search that filters by a keyword and a set of tags, shown as removable chips, and can sort, copy
 * and share its results.
 */
public class CalendarSearchWithTagFragment extends CalendarSearchFragment implements TagViewHelper.TagChangeListener {

    ArrayList<String> topTags = new ArrayList<>();

    boolean ascending = false;
    /** 下一次搜索的页码，从 0 开始 */
    int offset = 0;
    @BindView(R.id.tv_search_count)
    TextView tvSearchCount;
    MenuItem moreItem;
    MenuItem shareItem;
    MenuItem copyItem;
    MenuItem orderItem;

    public static CalendarSearchWithTagFragment newInstance(String gid, ArrayList<String> tags, String param) {
        Bundle args = new Bundle();
        args.putString("key_gid", gid);
        // Empty tag lists are left out of the arguments; onCreate treats a missing list the same
        // as an empty one.
        if (tags != null && tags.size() > 0) {
            args.putStringArrayList("key_topics", tags);
        }
        args.putString("key_param", param);
        CalendarSearchWithTagFragment fragment = new CalendarSearchWithTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_of_calendar_search_with_tag_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            ArrayList<String> tags = getArguments().getStringArrayList("key_topics");
            if (tags != null && !tags.isEmpty()) {
                topTags.addAll(tags);
            }
            keyword = getArguments().getString("key_param");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshTagViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first search runs once the activity exists, using the keyword passed in the
        // arguments.
        search(keyword);
    }

    protected void loadDefault() {
        search("");
    }

    protected void doSearch() {
        if (presenter != null) {
            //两者都没写
            boolean allResults = TextUtils.isEmpty(keyword) && !hasTags();

            // Pages are 30 items from offset; tags are sent comma-joined, or null when there are
            // none; sort order is 1 for ascending.
            presenter.search(gid, keyword, offset, 30,
                    joinTags(topTags), allResults, ascending ? 1 : 0, null, -1, 0L, 0L);
        }
    }

    protected String joinTags(ArrayList<String> tags) {
        if (tags != null && !tags.isEmpty()) {
            return TextUtils.join(",", tags);
        }
        return null;
    }

    protected void refreshTagViews() {
        if (hasTags()) {
            topTagGroupLayout.setVisibility(View.VISIBLE);
            List<TopicTag> tagObjList = new ArrayList<>();
            for (String tag : topTags) {
                tagObjList.add(new TopicTag(tag));
            }
            getTagGroup().removeAllViews();
            getTagGroup().setTags(tagObjList);
        } else {
            topTagGroupLayout.setVisibility(View.GONE);
        }
    }

    protected boolean hasTags() {
        return !topTags.isEmpty();
    }

    @Override
    public void onTagRemoved(View tagGroup, View deleteView, Object tagView, String tagString, boolean isLongClick) {
        getTagGroup().removeView(deleteView);
        // Removes the first equal string; onTagAdded never adds duplicates, so this clears that
        // tag.
        topTags.remove(tagString);
        refreshTagViews();
        search(keyword);
    }

    @Override
    public void onTagAdded(List<String> tags, String addTag, String parentTag) {
        // Adding an existing tag does nothing, so no repeated search is triggered.
        if (!topTags.contains(addTag)) {
            topTags.add(addTag);
            refreshTagViews();
            search(keyword);
        }
    }

    @Override
    public void onSearchResult(ScheduleListModel result) {
        //保存排序状态
        ascending = result.isAscending();
        adapter.setKeyword(result.getKeyword(), topTags);

        super.onSearchResult(result);
        updateMenu();
        updateCount(result.getCount());
    }

    protected void showEmpty(String error) {
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    protected void search(String param) {
        // Tags live in this fragment, so the search runs through doSearch rather than the base.
        keyword = param == null ? "" : param.trim();
        offset = 0;
        doSearch();
    }

    private void updateMenu() {
        // Menu items exist only after onCreateOptionsMenu; results may arrive before it, so
        // updating waits until then.
        if (moreItem != null && copyItem != null && shareItem != null) {
            // Sorting is offered only when there are at least two results.
            orderItem.setVisible(adapter != null && adapter.getCount() > 1);
            orderItem.setTitle(ascending
                    ? R.string.order_confirm_asc_label : R.string.order_confirm_desc_label);
            orderItem.setIcon(ascending
                    ? R.drawable.ic_action_sort_asc : R.drawable.ic_action_sort_desc);
        }
    }

    private void shareResult() {
        String title = CalendarSearchUtils.getShareTitle(topTags, keyword);
        String shareUrl = CalendarSearchUtils.getShareUrl(gid, topTags, keyword);
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().getGroup(gid);
        // Without a group for gid nothing is shared, as the card needs the group name.
        if (group != null) {
            MessageCard card = MessageCard.create(title, group.getName(), shareUrl);
            BaseItem shareMessage = new BaseItem();
            shareMessage.setTag(card);

            ArrayList<String> uids = new ArrayList<>();
            // The current user is excluded from the contact picker so the result cannot be shared
            // with oneself.
            uids.add(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
            ShareContactChoiceMainActivity.Builder shareBuilder
                    = new ShareContactChoiceMainActivity.Builder(getActivity());
            shareBuilder.setChoiceMode(16)
                    .setToolBarTitleRes(R.string.title_tag_search_share_result)
                    .setShowChatGroup(false)
                    .setFilterAccounts(uids)
                    .setGid(gid)
                    .setTargetClass(ShareContactChoiceMainActivity.class);
            shareBuilder.setShareId(R.id.share_url).setShareModel(shareMessage);
            shareBuilder.start();
        }
    }

    private void copyResult() {
        String title = CalendarSearchUtils.getShareTitle(topTags, keyword);
        String shareUrl = CalendarSearchUtils.getShareUrl(gid, topTags, keyword);
        // Clipboard text is the link, a "#" and newline, then the title.
        String result = shareUrl + "#\n" + title;
        LayoutListenerHelper.copyToClipboard(result, getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar_search_with_tag, menu);
        moreItem = menu.findItem(R.id.action_more);
        copyItem = menu.findItem(R.id.menu_copy);
        shareItem = menu.findItem(R.id.menu_share);
        orderItem = menu.findItem(R.id.menu_order);

        updateMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() instanceof CalendarSearchWithTagActivity) {
            ((CalendarSearchWithTagActivity) getActivity()).clearSearchFocusIfNeeded();
        }
        switch (item.getItemId()) {
            case R.id.menu_order:
                // Flips the order and searches again; the final value comes back from the server
                // in onLoadResult.
                ascending = !ascending;
                search(keyword);
                return true;
            case R.id.menu_copy:
                copyResult();
                return true;
            case R.id.menu_share:
                shareResult();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateCount(int count) {
        // The count line is hidden at zero, though its text is still set.
        tvSearchCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvSearchCount.setText(getString(R.string.news_filter_total_count, count));
    }

    public void onReload() {
        // Reload restarts from the first page only when there is a keyword or a tag to search by.
        if (!TextUtils.isEmpty(keyword) || hasTags()) {
            showLoading();
            offset = 0;
            doSearch();
        }
    }
}
