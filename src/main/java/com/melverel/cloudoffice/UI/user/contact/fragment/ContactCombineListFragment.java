package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.SelectableContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Shows the combine list for one contact or group gid, with the cached selection filtered down to
 * that gid. This class is both the view and the presenter callback, so load results arrive through
 * onLoadSuccess and onLoadError.
 */
public class ContactCombineListFragment extends ContactBaseFragment implements AdapterView.OnItemClickListener, ContactCallbackView, SwipeRefreshLayout.OnRefreshListener {
    protected SelectableContactAdapter adapter;
    @BindView(android.R.id.list)
    protected ListView mListView;
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(android.R.id.empty)
    View mEmptyView;
    String contactOrGroupGid;
    ContactSelection choiceCache;
    @BindView(R.id.loading_view)
    @Nullable
    View mLoading;

    protected CombineGroupResponse result;

    /**
     * Both values travel in the arguments bundle, so they can be read again in onCreate after the
     * fragment is recreated. A null gid or cache is stored as it is.
     */
    public static ContactCombineListFragment newInstance(String contactGid, ContactSelection choiceCache) {
        MethodBeat.i(65926);
        ContactCombineListFragment fragment = new ContactCombineListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_or_group_gid", contactGid);
        bundle.putParcelable("choice_cache", choiceCache);
        fragment.setArguments(bundle);
        MethodBeat.o(65926);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65927);
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and filterChoiceByGid then returns null as
        // well.
        if (getArguments() != null) {
            this.contactOrGroupGid = getArguments().getString("contact_or_group_gid");
            this.choiceCache = getArguments().getParcelable("choice_cache");
        }
        MethodBeat.o(65927);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(65928);
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.dp));
        MethodBeat.o(65928);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65929);
        super.onActivityCreated(savedInstanceState);
        // The adapter is built only here, after the views are bound, and the loaded selection is
        // applied before it is attached to the list.
        adapter = createAdapter();
        adapter.loadSelection(filterChoiceByGid(choiceCache));
        mListView.setAdapter(adapter);
        // With no network nothing is requested and the loading view is hidden, so the list keeps
        // only the filtered selection.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            hideLoading20();
        } else {
            // The request is started before the loading view is shown. Either result callback for
            // type 983 hides it again.
            loadData();
            showLoading();
        }
        MethodBeat.o(65929);
    }

    protected SelectableContactAdapter createAdapter() {
        MethodBeat.i(65930);
        SelectableContactAdapter adapter = new SelectableContactAdapter(getActivity());
        MethodBeat.o(65930);
        return adapter;
    }

    @Override
    protected ContactCallbackView createPresenter() {
        return this;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    /**
     * Keeps only the cached choices that belong to this fragment's gid.
     */
    protected ContactSelection filterChoiceByGid(ContactSelection choiceCache) {
        MethodBeat.i(65931);
        if (choiceCache != null) {
            ContactSelection selection = new ContactSelection();
            for (ContactChoice2 contactChoice2 : choiceCache.getChoices()) {
                if (TextUtils.equals(contactChoice2.gid, contactOrGroupGid)) {
                    selection.select(contactChoice2.actualChoice);
                }
            }
            MethodBeat.o(65931);
            return selection;
        }
        MethodBeat.o(65931);
        return null;
    }

    @Override
    public Context getContext() {
        MethodBeat.i(65932);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65932);
        return activity;
    }

    @Override
    public void onMessage(int code, String message) {
    }

    @Override
    public void finishLoading(int code) {
        MethodBeat.i(65933);
        // Only request type 983 stops the pull-to-refresh spinner. Other codes leave it as it is.
        if (code == 983) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        MethodBeat.o(65933);
    }

    public void showLoading() {
        MethodBeat.i(65934);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65934);
    }

    public void hideLoading20() {
        MethodBeat.i(65935);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(65935);
    }

    @Override
    public void onSuccess(int type, Object data) {
        MethodBeat.i(65936);
        if (type == 983) {
            CombineGroupResponse list = (CombineGroupResponse) data;
            // Responses that fail the signature check are ignored, so result, the list and the
            // views stay untouched.
            if(!IdentityUtils.matchesSignature(this,list)){
                MethodBeat.o(65936);
                return;
            }
            this.result = list;
            // The adapter items are replaced, not appended, so a refresh shows only the latest
            // list.
            adapter.replaceItems(list.getCombines());
            updateEmptyView();
            hideLoading20();
        }
        MethodBeat.o(65936);
    }

    @Override
    public void onFailure(int type, Object data) {
        MethodBeat.i(65937);
        if (type == 983) {
            CombineGroupResponse response = (CombineGroupResponse) data;
            if(!IdentityUtils.matchesSignature(this,response)){
                MethodBeat.o(65937);
                return;
            }
            // The server error message is shown if there is one, otherwise the local fallback
            // string. The empty view is then updated against whatever items the adapter still
            // holds.
            ToastUtils.show(getActivity(), response.getErrorMessageOr(getString(R.string.b_g)));
            updateEmptyView();
            hideLoading20();
        }
        MethodBeat.o(65937);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65938);
        // A refresh asks for the same gid again and does not show the loading view, since the
        // swipe spinner covers it.
        loadData();
        MethodBeat.o(65938);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65939);
        adapter.performCheckClick(view, position);
        MethodBeat.o(65939);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9k;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65940);
        super.onDestroy();
        // The adapter is null if the fragment is destroyed before onActivityCreated has run.
        if (adapter != null) {
            adapter.releasePresenter();
        }
        MethodBeat.o(65940);
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    protected void loadData() {
        MethodBeat.i(65941);
        presenter.loadCombineList(contactOrGroupGid);
        MethodBeat.o(65941);
    }

    private void updateEmptyView() {
        MethodBeat.i(65942);
        // The empty view is shown when the adapter is missing or has no rows.
        if (mEmptyView != null) {
            if (adapter != null && adapter.getCount() != 0)
                mEmptyView.setVisibility(View.GONE);
            else mEmptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65942);
    }


    public CombineGroupResponse getResult() {
        return result;
    }
}
