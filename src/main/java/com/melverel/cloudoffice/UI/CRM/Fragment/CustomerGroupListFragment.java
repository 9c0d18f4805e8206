package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmDepartmentAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.GroupTree;
import com.melverel.cloudoffice.UI.CRM.event.EmptyRecord;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMListView;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

import de.greenrobot.event.EventBus;

/**
 * Shows the customer groups of one circle as a list with a letter index and pull-to-refresh. It
 * reports clicks and list changes to the host activity when the host implements
 * GroupActionListener.
 */
public class CustomerGroupListFragment extends MVPBaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, CRMListView,
        RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.list)
    public ListView list;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyViewStub empty_view;
    @BindView(R.id.quick_search_list)
    @Nullable
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;
    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;
    private CrmDepartmentAdapter adapter;
    private String circleId;
    private int totalCount;

    GroupActionListener listener;

    protected CustomerPresenter newPresenter() {
        return new CustomerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.q0;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Factory that stores the circle id under "circleID". onActivityCreated reads the id back from
     * that key.
     */
    public static CustomerGroupListFragment newInstance(String circleID) {
        Bundle args = new Bundle();
        args.putString("circleID", circleID);
        CustomerGroupListFragment fragment = new CustomerGroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The listener is optional. When the host does not implement the interface, listener stays
        // null and clicks are ignored.
        if (activity instanceof GroupActionListener) {
            listener = (GroupActionListener) activity;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment for the EmptyRecord and NameHolder events. onDestroy unregisters
        // it, so the two calls must stay paired.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without arguments the id comes from savedInstanceState, which may be null on a first
        // creation.
        if (getArguments() == null) {
            circleId = savedInstanceState.getString("circleID");
        } else {
            circleId = getArguments().getString("circleID");
        }
        hideEmptyView();
        adapter = new CrmDepartmentAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // mCharacterListView is an optional binding, but it is dereferenced here without a check,
        // so the layout must contain quick_search_list.
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        ((CustomerPresenter) presenter).loadGroupTree(circleId);
        showLoading();
    }

    @Override
    public void onLetterSelected(int position, String charName) {
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(charName);
        // Maps the touched index letter to an adapter position. -1 means the section has no items,
        // and the list is then left where it is.
        int sectionPosition = adapter.getPositionForSection(position);
        if (sectionPosition != -1) {
            // Adapter positions do not count list headers, so the header count is added before
            // selecting the row.
            sectionPosition += list.getHeaderViewsCount();
            list.setSelection(sectionPosition);
        }
    }

    @Override
    public void onTouchReleased() {

        // Hides the letter bubble only if it is showing, so repeated touch-end calls do nothing
        // extra.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    public void updateCharacterList() {
        if (adapter == null) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacterNormal(adapter.buildSectionIndex());
        }
    }

    /**
     * Either event triggers a full reload of the same circle.
     */
    public void onEventMainThread(EmptyRecord event) {
        ((CustomerPresenter) presenter).loadGroupTree(circleId);
    }

    public void onEventMainThread(NameHolder event) {
        ((CustomerPresenter) presenter).loadGroupTree(circleId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CrmGroup group = adapter.getItem(position);
        if (listener != null) {
            listener.onGroupClicked(group);
        }
    }

    /**
     * Callback for a loaded group tree. The total is reset first because totalCount is a field
     * that would otherwise add up across reloads.
     */
    @Override
    public void onGroupTree(GroupTree groups) {
        totalCount = 0;
        hideLoading();
        if (listener != null) {
            listener.onGroupListChanged(groups.isManager());
        }


        // Ends the refresh spinner whether or not any groups came back.
        PtrUtil.setRefreshing(false, swipeRefreshLayout);

        if (groups.getGroups() != null && groups.getGroups().size() > 0) {

            for (int i = 0; i < groups.getGroups().size(); i++) {
                // Only grade 1 groups are summed. For example, grades 1, 1, 2 with counts 3, 4, 5
                // give a total of 7.
                if (groups.getGroups().get(i).getGrade() == 1) {
                    totalCount += groups.getGroups().get(i).getCount();
                }

            }
            hideEmptyView();
            adapter.replaceItems(groups.getGroups());
            updateDynamicCount(totalCount);
            updateCharacterList();
        } else {
            // The adapter has just been cleared, so the size check that follows always leads to
            // updateEmptyView.
            adapter.clearItems();

            if (adapter.getItems().size() > 0) {
                hideEmptyView();
            } else {
                updateEmptyView();
            }

        }

    }

    /**
     * A zero or negative total hides the counter instead of showing zero.
     */
    public void updateDynamicCount(int totalCount) {
        if (totalCount > 0) {
            mDynamicCountTv.setText(String.format(getResources().getString(R.string.asd), totalCount));
            mDynamicCountTv.setVisibility(View.VISIBLE);
        } else {
            mDynamicCountTv.setVisibility(View.GONE);
        }
    }

    public void updateEmptyView() {
        // The empty view is shown only when account permission 512 is held. Without it the area
        // stays blank.
        empty_view.setVisibilityAndHint(ContactAuthorityUtil.hasAccountPermission(512) ?
                View.VISIBLE : View.GONE, true);
    }

    public void hideEmptyView() {
        empty_view.setVisibilityAndHint(View.GONE, true);
    }

    @Override
    public void onGroupName(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        hideLoading();
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onRefresh() {

        // Offline refreshes stop the spinner at once and never call the presenter.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            PtrUtil.setRefreshing(false, swipeRefreshLayout);
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        PtrUtil.setRefreshing(true, swipeRefreshLayout);
        ((CustomerPresenter) presenter).loadGroupTree(circleId);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CrmGroup group = adapter.getItem(position);
        if (listener != null) {
            listener.onGroupLongClicked(group);
            // Returning true consumes the long press only when a listener handled it.
            return true;
        }
        return false;
    }

    /**
     * Reloads using the stored circleId field, not the circleID argument.
     */
    public void reloadData(String circleID) {
        ((CustomerPresenter) presenter).loadGroupTree(circleId);
    }

    public interface GroupActionListener {
        void onGroupClicked(CrmGroup group);

        void onGroupLongClicked(CrmGroup group);

        void onGroupListChanged(boolean isOwner);
    }
}
