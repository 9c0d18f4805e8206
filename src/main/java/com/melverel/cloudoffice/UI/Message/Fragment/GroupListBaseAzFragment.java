package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupSectionAdapter;
import com.melverel.cloudoffice.UI.Message.activity.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupComparator;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.user.contact.event2.NativeSortKeyComparator;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base for group lists shown in A-Z sections, with a letter index bar and pull-to-refresh. A group
 * is removed when a matching ContactSummary event arrives. this.groups holds the list as given,
 * and the adapter shows a sorted copy.
 */
public abstract class GroupListBaseAzFragment extends AbsGroupListFragment implements RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {
    protected boolean fromSearch;
    @BindView(R.id.msg_empty_view)
    View emptyView;
    private TgroupSectionAdapter groupAdapter;
    private List<Tgroup> groups;
    /**
     * Set only when the host context implements the interface. Otherwise refresh requests go
     * nowhere.
     */
    private GroupListBaseFragment.RefreshRequestListener refreshRequestListener;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.quick_search_list)
    @Nullable
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;
    @BindView(R.id.listView)
    @Nullable
    PinnedHeaderListView mListView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.text)
    TextView text;
    PinnedHeaderListView.OnPinnedItemClickListener itemClickListener = new PinnedHeaderListView.OnPinnedItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            MethodBeat.i(58800);
            // Clicks made while the activity is gone or finishing are ignored.
            if (GroupListBaseAzFragment.this.getActivity() != null
                    && !GroupListBaseAzFragment.this.getActivity().isFinishing()) {
                Tgroup tgroup = GroupListBaseAzFragment.this.groupAdapter.getItem(section, position);
                GroupListBaseAzFragment.this.openGroup(tgroup);
            }
            MethodBeat.o(58800);
        }

        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GroupListBaseFragment.RefreshRequestListener) {
            this.refreshRequestListener = (GroupListBaseFragment.RefreshRequestListener) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // First creation reads the value from the arguments set by Builder.create. Recreation
        // reads it from the state stored in onSaveInstanceState.
        if (savedInstanceState == null) {
            this.fromSearch = getArguments().getBoolean("from_search");
        } else {
            this.fromSearch = savedInstanceState.getBoolean("from_search");
        }
        this.groupAdapter = createAdapter();
        this.mListView.setAdapter(this.groupAdapter);
        // Shows groups that were handed in before the adapter existed. Sorting a copy keeps the
        // caller's order in this.groups.
        if (this.groups != null) {
            List arrayList = new ArrayList();
            arrayList.addAll(this.groups);
            Collections.sort(arrayList, new TgroupComparator());
            this.groupAdapter.setData(arrayList);
        }
        this.mCharacterListView.setOnTouchingLetterChangedListener(this);
        this.mListView.setOnItemClickListener(this.itemClickListener);
        updateCharacterList();
        this.mPullToRefreshLayout.setOnRefreshListener(this);
        // Starts with the spinner off.
        PtrUtil.setRefreshingWhenLaidOut(false, this.mPullToRefreshLayout);
    }

    protected TgroupSectionAdapter createAdapter() {
        return new TgroupSectionAdapter(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("from_search", this.fromSearch);
        super.onSaveInstanceState(outState);
    }

    public void updateCharacterList() {
        // The index bar is hidden (8, GONE) when there is no adapter or no section letters.
        // Otherwise it is shown (0, VISIBLE) with those letters.
        if (this.groupAdapter == null || this.groupAdapter.getSectionNames() == null || this.groupAdapter.getSectionNames().size() == 0) {
            this.mCharacterListView.setVisibility(View.GONE);
            return;
        }
        this.mCharacterListView.setVisibility(View.VISIBLE);
        this.mCharacterListView.setCharacter(this.groupAdapter.getSectionNames());
    }

    @Override
    public void refreshGroups() {
        PtrUtil.setRefreshingWhenLaidOut(false, this.mPullToRefreshLayout);
    }

    public static class Builder {

        private boolean fromSearch;

        public Builder setFromSearch(boolean fromSearch) {
            this.fromSearch = fromSearch;
            return this;
        }

        /**
         * Returns null if cls cannot be instantiated, for example when it has no public no-arg
         * constructor. The error is only printed.
         */
        public final <T extends GroupListBaseAzFragment> T create(Class<T> cls) {
            MethodBeat.i(60358);
            T t = null;
            try {
                t = cls.newInstance();
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_search", this.fromSearch);
                t.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(60358);
            return t;
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner. refreshGroups or setGroups turns it off again.
        PtrUtil.setRefreshingWhenLaidOut(true, this.mPullToRefreshLayout);
        if (this.refreshRequestListener != null) {
            this.refreshRequestListener.onRefreshRequested();
        }
    }

    @Override
    public void setGroups(List<Tgroup> groups) {
        // Stored before the checks so that a list arriving before the view is shown later by
        // onActivityCreated. This is the caller's list itself, so removeGroup removes from it too.
        this.groups = groups;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (this.groupAdapter == null) {
            return;
        }
        // Sorting a copy leaves the caller's list order as it was.
        List arrayList = new ArrayList();
        arrayList.addAll(groups);
        Collections.sort(arrayList, new TgroupComparator());
        PtrUtil.setRefreshingWhenLaidOut(false, this.mPullToRefreshLayout);
        this.groupAdapter.setData(arrayList);
        updateCharacterList();
    }

    protected void showEmptyView() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideEmptyView() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public List<Tgroup> getGroups() {
        return this.groups;
    }

    @Override
    public void onLetterSelected(int action, String letter) {
        this.mLetterTv.setVisibility(View.VISIBLE);
        this.mLetterTv.setText(letter);
        int headerPosStartBySection = this.groupAdapter.getSectionPosition(letter);
        // -1 means the letter has no section. Example: a section starting at 5 with 1 header view
        // goes to list row 6, placed 10 px above the top.
        if (headerPosStartBySection != -1) {
            this.mListView.setSelectionFromTop(headerPosStartBySection + this.mListView.getHeaderViewsCount(), -10);
        }
    }

    @Override
    public void onTouchReleased() {
        // The bubble is hidden and the index reset only if a letter was showing.
        if (this.mLetterTv.getVisibility() == View.VISIBLE) {
            this.mLetterTv.setVisibility(View.GONE);
            this.mCharacterListView.reset();
        }
    }

    /**
     * A group matches when its tid equals the event's remark.
     */
    private static Boolean isSameGroup(ContactSummary contactSummary, Tgroup tgroup) {
        return Boolean.valueOf(tgroup.getTid().equals(contactSummary.getRemark()));
    }

    // Drops the group named by the event from the list
    public void onEventMainThread(ContactSummary contactSummary) {
        // The filter runs on an io thread and each match is removed on the main thread. Errors are
        // only printed.
        if (this.groups != null) {
            Observable.from(new ArrayList<Tgroup>(this.groups)).filter(tgroup -> isSameGroup(contactSummary, tgroup)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tgroup -> removeGroup(tgroup), throwable -> logError(throwable));
        }
    }

    private void removeGroup(Tgroup tgroup) {
        this.groups.remove(tgroup);
        List arrayList = new ArrayList();
        arrayList.addAll(this.groups);
        // This path sorts with NativeSortKeyComparator, while setGroups and onActivityCreated sort
        // with TgroupComparator.
        Collections.sort(arrayList, new NativeSortKeyComparator());
        this.groupAdapter.setData(arrayList);
        updateCharacterList();
    }

    private static void logError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getGroupName() {
        // Must equal the tag GroupChatListWrapFragment looks up to remove the A-Z list.
        return "ChatGroupListFragment_az";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qf;
    }

    @Override
    public void scrollToTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    @Override
    public void stopRefreshing() {
        PtrUtil.setRefreshingWhenLaidOut(false, this.mPullToRefreshLayout);
    }
}
