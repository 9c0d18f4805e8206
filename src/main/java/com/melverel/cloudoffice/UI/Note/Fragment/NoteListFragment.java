/*
 * Shows the notes of one category as a paged list. onActivityCreated creates the requester and
 * adapter and calls load(0), pull-to-refresh reloads from 0, and reaching the list end calls
 * onLoadNext with the current item count as offset. Results return through
 * ListCallback.onSortChanged, which replaces or appends rows and updates the footer, the empty
 * view and the count listener. Tapping a row opens either the merged-message detail page or
 * NotePadViewerActivity. Category and mode are kept both in fields and in arguments so that a
 * recreated fragment can restore them.
 */
package com.melverel.cloudoffice.UI.Note.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarBaseFragment;
import com.melverel.cloudoffice.UI.Note.Activity.NoteMultiMergeMsgDetailActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadViewerActivity;
import com.melverel.cloudoffice.UI.Note.Adapter.NotePadListAdapter;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListResult;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 一个笔记分类下的笔记列表：下拉刷新、上拉加载下一页，点击打开笔记。
 * mode 为请求的笔记类型（-1 为全部，2 为图片）。也是日程页（CalendarMainFragment）的备忘录一页。
 */
public class NoteListFragment extends CalendarBaseFragment implements ListViewExtensionFooter.OnLoadMoreListener {

    public interface CountListener {
        void onCountChanged(int count);
    }

    AutoScrollBackLayout autoScrollBackLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView mDynamicCountTv;
    FloatingActionListViewExtensionFooter note_pad_listView;
    View loading_view;
    View tv_empty;
    LinearLayout noNetwork;
    ImageView iv_no_network;
    TagGroup mTagGroup;
    View mTagGroupLayout;

    private NotePadCategory category;
    private int mode = -1;
    private NotePadListAdapter listAdapter;
    private NoteRequester requester;
    private CountListener countListener;
    /**
     * Set by the first result that reaches onSortChanged and never cleared; closeOverlay reports
     * it.
     */
    private boolean loaded;

    public NoteListFragment() {
    }

    public NoteListFragment(NotePadCategory category) {
        this(category, -1);
    }

    /**
     * The arguments duplicate the fields because the system recreates fragments through the
     * no-argument constructor; onCreate reads them back in that case.
     */
    public NoteListFragment(NotePadCategory category, int mode) {
        this.category = category;
        this.mode = mode;
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        args.putInt("mode", mode);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores from the arguments when the category field is empty, as after recreation; a
        // missing mode defaults to -1, meaning all types.
        if (category == null && getArguments() != null) {
            category = getArguments().getParcelable("category");
            mode = getArguments().getInt("mode", -1);
        }
    }

    /**
     * 列表页由代码搭建，各控件 id 与绑定类一致
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.setId(R.id.top_tag_group_layout);
        TagGroup tagGroup = new TagGroup(context);
        tagGroup.setId(R.id.tag_group);
        tagLayout.addView(tagGroup);
        tagLayout.setVisibility(View.GONE);
        root.addView(tagLayout);
        TextView count = new TextView(context);
        count.setId(R.id.tv_dynamic_count);
        count.setVisibility(View.GONE);
        root.addView(count);
        LinearLayout networkLayout = new LinearLayout(context);
        networkLayout.setId(R.id.no_network);
        ImageView networkIcon = new ImageView(context);
        networkIcon.setId(R.id.iv_no_network);
        networkLayout.addView(networkIcon);
        networkLayout.setVisibility(View.GONE);
        root.addView(networkLayout);
        View loading = new View(context);
        loading.setId(R.id.loading_view);
        root.addView(loading);
        TextView empty = new TextView(context);
        empty.setId(R.id.tv_empty);
        empty.setVisibility(View.GONE);
        root.addView(empty);
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setId(R.id.note_pad_swipe_refreshLayout);
        FloatingActionListViewExtensionFooter listView = new FloatingActionListViewExtensionFooter(context);
        listView.setId(R.id.listView);
        refreshLayout.addView(listView);
        // A height of 0 with weight 1 lets the refresh layout take all the height left after the
        // header views and the loading view.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // load returns early until this line has run, so a setCategory call that arrives earlier
        // sends no request.
        requester = new NoteRequester(getActivity(), new ListCallback());
        listAdapter = new NotePadListAdapter(getActivity(), false, "NoteListFragment");
        note_pad_listView.setAdapter(listAdapter);
        note_pad_listView.setOnListViewLoadMoreListener(this);
        note_pad_listView.setOnItemClickListener((parent, view, position, id) -> openNote(position));
        swipeRefreshLayout.setOnRefreshListener(() -> load(0));
        load(0);
    }

    private void openNote(int position) {
        NotePadListItem item = listAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Merged-message items open their own detail page with title, content and nid; every other
        // item opens the note viewer.
        if (NotePadListAdapter.isMultiMergeItem(item)) {
            NoteMultiMergeMsgDetailActivity.start(getActivity(), item.getTitle(), item.getContent(), item.getNid());
            return;
        }
        // These keys are the extras the viewer reads; "ispublic" decides whether its public marker
        // shows.
        Bundle bundle = new Bundle();
        bundle.putInt("NID_EXTRA", item.getNid());
        bundle.putInt("NOTE_CATEGORY_ID_EXTRA", item.getCid());
        bundle.putString("CONTENT_EXTRA_NAME", item.getCname());
        bundle.putInt("ispublic", item.getIsPublic());
        NotePadViewerActivity.start(getActivity(), bundle);
    }

    private void load(int start) {
        if (requester == null) {
            return;
        }
        // Offline, the refresh spinner stops, and the no-network view shows only when the list is
        // empty, so notes already loaded stay visible.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(false);
            noNetwork.setVisibility(listAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        noNetwork.setVisibility(View.GONE);
        // start is the offset: 0 for a fresh load, or the current row count for the next page. The
        // category id is -1 when no category is set.
        requester.loadNotes(start, getCategoryId(), "", false, mode);
    }

    @Override
    public void onLoadNext() {
        // With 20 rows shown, the next request starts at offset 20.
        load(listAdapter.getCount());
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    public int getCategoryId() {
        return category == null ? -1 : category.getCid();
    }

    public void setCategory(NotePadCategory category) {
        // A change is assumed whenever either side is null, so null to null still counts and
        // reloads. Between two categories, only a differing cid counts.
        boolean changed = this.category == null || category == null || this.category.getCid() != category.getCid();
        this.category = category;
        if (getArguments() != null) {
            getArguments().putParcelable("category", category);
        }
        // The reload runs only while the fragment is attached; otherwise the new category is
        // picked up by the load(0) in onActivityCreated.
        if (changed && isAdded()) {
            load(0);
        }
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * 列表已加载过数据时为 true
     */
    public boolean closeOverlay() {
        return loaded;
    }

    private class ListCallback extends NoteCallback {
        @Override
        public void onResult(int state, String message) {
            if (getActivity() != null) {
                // A toast needs an activity, so messages that arrive after detach are dropped.
                ToastUtils.show(getActivity(), message);
            }
        }

        @Override
        public void onSortChanged(NotePadListResult result, int offset) {
            // Results that arrive after the fragment is detached, or before its views exist, are
            // ignored.
            if (!isAdded() || swipeRefreshLayout == null) {
                return;
            }
            loaded = true;
            loading_view.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // Offset 0 means a fresh load, so the rows are replaced; any other offset is a next
            // page and is appended. For example, 20 rows against a total of 45 leave the footer
            // ready for more, while 45 of 45 hide it.
            if (offset != 0) {
                listAdapter.addItems(result.getItems());
            } else {
                listAdapter.replaceItems(result.getItems());
            }
            // 已有条数小于总数时还能加载下一页
            note_pad_listView.setState(listAdapter.getCount() < result.getCount()
                    ? ListViewExtensionFooter.FooterState.RESET : ListViewExtensionFooter.FooterState.HIDE);
            tv_empty.setVisibility(listAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            if (countListener != null) {
                // The listener gets the server's total, not the number of rows loaded so far.
                countListener.onCountChanged(result.getCount());
            }
        }

        @Override
        public void onError(String error) {
            // Only the spinner stops on error; the loading view and the current rows stay as they
            // were.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
