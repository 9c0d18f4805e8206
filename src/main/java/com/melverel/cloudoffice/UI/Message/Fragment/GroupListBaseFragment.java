package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.b.PtrUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows a list of groups with pull to refresh and an empty view; the group data is pushed in from
 * outside through setGroups.
 */
public abstract class GroupListBaseFragment extends AbsGroupListFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    protected boolean fromSearch;

    private List<Tgroup> groups;

    private GroupListAdapter adapter;

    @BindView(R.id.loading_view)
    View mLoadingView;

    @BindView(R.id.mlist)
    ListView mListView;

    @BindView(R.id.msg_empty_view)
    View emptyView;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mPullToRefreshLayout;

    private RefreshRequestListener refreshListener;

    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    public interface RefreshRequestListener {
        void onRefreshRequested();
    }

    /**
     * A parent fragment that loads the groups this list shows; a pull to refresh asks it to load again.
     */
    public interface GroupProvider {
        void loadGroups();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The refresh callback is only taken from a host that implements RefreshRequestListener;
        // with any other host a pull only shows the spinner.
        if (context instanceof RefreshRequestListener) {
            this.refreshListener = (RefreshRequestListener) context;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saved so that onActivityCreated can restore the flag after recreation without reading
        // the arguments again.
        bundle.putBoolean("from_search", this.fromSearch);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The check avoids registering twice when the activity is created again for the same
        // fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (bundle == null) {
            // With no saved state the flag comes from the arguments, which build() always sets; a
            // fragment made without them has null arguments and fails here.
            this.fromSearch = getArguments().getBoolean("from_search");
        } else {
            this.fromSearch = bundle.getBoolean("from_search");
        }
        this.adapter = createAdapter();
        this.mListView.setAdapter(this.adapter);
        // Groups may arrive through setGroups before the adapter exists; they are kept in the
        // field and applied here.
        if (this.groups != null) {
            this.adapter.replaceItems(this.groups);
        }
        this.adapter.setCheckable(false);
        this.mListView.setOnItemClickListener(this);
        this.img.setImageResource(R.mipmap.gn);
        this.text.setText(R.string.bar);
        this.text.setGravity(Gravity.CENTER);
        hideEmptyView();
        this.mPullToRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                MethodBeat.i(58766);
                GroupListBaseFragment.this.onRefresh();
                MethodBeat.o(58766);
            }
        });
        // Starts with the spinner off and the loading view hidden, because no request is running
        // yet.
        PtrUtil.setRefreshing(false, this.mPullToRefreshLayout);
        this.mLoadingView.setVisibility(View.GONE);
        if (this.autoScrollBackLayout != null) {
            this.autoScrollBackLayout.setup();
        }
    }

    protected GroupListAdapter createAdapter() {
        return new GroupListAdapter(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Tgroup item = this.adapter.getItem(i);
        // A click that lands while the activity is finishing is ignored, so no group is opened
        // from a closing screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            openGroup(item);
        }
    }

    @Override
    public void onRefresh() {
        PtrUtil.setRefreshing(true, this.mPullToRefreshLayout);
        if (this.refreshListener != null) {
            this.refreshListener.onRefreshRequested();
        } else if (getParentFragment() instanceof GroupProvider) {
            ((GroupProvider) getParentFragment()).loadGroups();
        }
    }

    @Override
    public void setGroups(List<Tgroup> list) {
        // The list is stored even when the view is not ready, so onActivityCreated can show it
        // later.
        this.groups = list;
        if (getActivity() == null || getActivity().isFinishing() || this.adapter == null) {
            return;
        }
        PtrUtil.setRefreshing(false, this.mPullToRefreshLayout);
        this.mLoadingView.setVisibility(View.GONE);
        // An empty list clears the adapter and shows the empty view, instead of leaving old items
        // visible.
        if (list.size() > 0) {
            this.adapter.replaceItems(list);
            hideEmptyView();
            return;
        }
        this.adapter.clearItems();
        showEmptyView();
    }

    @Override
    public List<Tgroup> getGroups() {
        return this.groups;
    }

    @Override
    public void refreshGroups() {
        if (this.adapter != null) {
            this.mLoadingView.setVisibility(View.GONE);
            PtrUtil.setRefreshing(false, this.mPullToRefreshLayout);
        }
    }

    private static Boolean isSameGroup(ContactSummary contactSummary, Tgroup tgroup) {
        return Boolean.valueOf(tgroup.getGid().equals(contactSummary.getGid()));
    }

    /**
     * Removes the group named by the event and then asks the host for a fresh list.
     */
    public void onEventMainThread(ContactSummary contactSummary) {
        // Finds the matching group off the main thread and removes it on the main thread
        if (this.groups != null) {
            Observable.from(new ArrayList<Tgroup>(this.groups)).filter(tgroup -> isSameGroup(contactSummary, tgroup)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(tgroup -> removeGroup(tgroup), e -> logError(e));
        }
        onRefresh();
    }

    private void removeGroup(Tgroup tgroup) {
        this.groups.remove(tgroup);
        this.adapter.replaceItems(this.groups);
        if (this.groups.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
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

    public static class GroupListFragmentBuilder {

        private boolean fromSearch;

        public GroupListFragmentBuilder setFromSearch(boolean fromSearch) {
            this.fromSearch = fromSearch;
            return this;
        }

        /**
         * Creates the fragment by reflection and sets the from_search argument; if the class
         * cannot be created, the error is printed and null is returned.
         */
        public final <T extends GroupListBaseFragment> T build(Class<T> cls) {
            MethodBeat.i(60796);
            GroupListBaseFragment groupListBaseFragment = null;
            try {
                groupListBaseFragment = cls.newInstance();
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_search", this.fromSearch);
                groupListBaseFragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            T t = (T) groupListBaseFragment;
            MethodBeat.o(60796);
            return t;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qc;
    }

    @Override
    public String getGroupName() {
        return "ChatGroupListFragment_normal";
    }

    @Override
    public void scrollToTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    @Override
    public void stopRefreshing() {
        PtrUtil.setRefreshing(false, this.mPullToRefreshLayout);
    }
}
