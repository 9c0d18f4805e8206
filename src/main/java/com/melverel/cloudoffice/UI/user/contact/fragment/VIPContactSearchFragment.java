package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.ClearEvent;
import com.melverel.cloudoffice.UI.Search.Fragment.AbsSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.user.contact.adapter.VIPContactSearchAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactActionPresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.event.DismissEvent;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOperateView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.Iterator;
import java.util.List;

/**
 * Search screen over one group's contacts. Results come back through onResult/onEmptyResult with
 * code 985; searchType 1 or 2 narrows them by card expiry before display.
 */
public class VIPContactSearchFragment extends AbsSearchFragment implements
        VIPContactSearchAdapter.ContactClickListener, ContactOperateView, ContactCallbackView {

    private String contactGid;
    private ChoiceOperations presenter;
    private ContactActionPresenter contactPresenter;
    private String cateId;
    private int price;
    private transient long count;
    private String keyword;
    private VIPContactSearchAdapter adapter;

    private boolean isVipMode;
    @BindView(R.id.search_view)
    YYWSearchView searchView;
    @BindView(R.id.listView)
    PinnedHeaderListView listView;
    @BindView(android.R.id.empty)
    CommonEmptyView empty;
    @BindView(R.id.loading_view)
    View mLoading;

    private int searchType;

    public VIPContactSearchFragment() {
        MethodBeat.i(65608);
        // Default price from a resource integer; onCreate overwrites it with the "price" argument,
        // so this value only holds until then.
        price = YYWCloudOfficeApplication.getInstance().getResources().getInteger(R.integer.u);
        isVipMode = true;
        MethodBeat.o(65608);
    }

    /**
     * The Bundle keys written here must match the ones read back in onCreate; the fragment reads
     * them without null checks, so it must be built through this method.
     */
    public static VIPContactSearchFragment newInstance(String gid, String cateId, int price, long count, int searchType) {
        MethodBeat.i(65609);
        VIPContactSearchFragment fragment = new VIPContactSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_gid", gid);
        bundle.putString("contact_cate_id", cateId);
        bundle.putInt("price", price);
        bundle.putLong("count", count);
        bundle.putInt("search_type", searchType);
        fragment.setArguments(bundle);
        MethodBeat.o(65609);
        return fragment;
    }

    @Override
    public String getGid() {
        return contactGid;
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        MethodBeat.i(65610);
        getActivity().finish();
        MethodBeat.o(65610);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65611);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        contactGid = getArguments().getString("contact_gid");
        cateId = getArguments().getString("contact_cate_id");
        price = getArguments().getInt("price");
        count = getArguments().getLong("count");
        searchType = getArguments().getInt("search_type");
        presenter = ContactPresenterFactory.create(this);
        // The presenter is cleared on creation and refreshed in onDestroy, bracketing this
        // screen's use of it.
        presenter.clear();
        contactPresenter = new ContactActionPresenter();
        contactPresenter.attachView(this);
        MethodBeat.o(65611);
    }

    @Override
    public int getLayoutId() {
        return R.layout.agz;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65612);
        super.onActivityCreated(savedInstanceState);
        adapter = new VIPContactSearchAdapter(getActivity());
        adapter.setOnContactClickListener(this);
        listView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(65966);
                // A blank or whitespace-only query empties the list and returns to the search
                // suggestions instead of searching.
                if (TextUtils.isEmpty(newText.trim())) {
                    if (adapter != null) {
                        adapter.clear();
                    }
                    showSearchFragment();
                }
                boolean handled = super.onQueryTextChange(newText);
                MethodBeat.o(65966);
                return handled;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(65967);
                search(query);
                boolean handled = super.onQueryTextSubmit(query);
                MethodBeat.o(65967);
                return handled;
            }
        });
        MethodBeat.o(65612);
    }

    /**
     * Keyword delivered over the event bus: it is echoed into the search box and searched exactly
     * as if typed.
     */
    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(65613);
        searchView.setText(event.getQuery());
        search(event.getQuery());
        MethodBeat.o(65613);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65614);
        super.onDestroy();
        // Unregistering here matches the register in onCreate; without it the bus keeps delivering
        // events to a destroyed fragment.
        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.refresh();
        }
        if (contactPresenter != null) {
            contactPresenter.detachView(this);
            contactPresenter = null;
        }
        MethodBeat.o(65614);
    }

    public void hideLoading() {
        MethodBeat.i(65615);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(65615);
    }

    public void showLoading() {
        MethodBeat.i(65616);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65616);
    }

    private void search(String query) {
        MethodBeat.i(65617);
        // Whitespace-only queries are ignored, so keyword keeps the previous search term.
        if (!TextUtils.isEmpty(query.trim())) {
            submitSearch(query);
            keyword = query;
            // The adapter gets the keyword before loading starts, so rows drawn from the new
            // results use it.
            adapter.setKeyword(query);
            loadContacts();
        }
        MethodBeat.o(65617);
    }

    private void loadContacts() {
        MethodBeat.i(65618);
        showLoading();
        presenter.selectUser(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode(), contactGid, cateId, keyword);
        MethodBeat.o(65618);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(65619);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65619);
        return activity;
    }

    @Override
    public void onSuccess(int code, Object object) {
        MethodBeat.i(65620);
        // Only code 985 is handled; other codes leave the loading view as it was.
        if (code == 985) {
            hideLoading();
            ContactSearchResult2 result = (ContactSearchResult2) object;
            showContacts(result);
        }
        MethodBeat.o(65620);
    }

    public void showContacts(ContactSearchResult2 result) {
        MethodBeat.i(65621);
        List<CloudContact> contacts = result.getContacts();
        Iterator<CloudContact> iterator = contacts.iterator();
        // searchType 1 keeps only contacts whose card has not expired, 2 keeps only expired ones;
        // any other value shows everything. The list from the result is filtered in place.
        if (searchType == 1 || searchType == 2) {
            while (iterator.hasNext()) {
                CloudContact contact = iterator.next();
                if (searchType == 1) {
                    if (contact.isYunExpired()) {
                        iterator.remove();
                    }
                } else {
                    if (!contact.isYunExpired()) {
                        iterator.remove();
                    }
                }
            }
        }
        adapter.setContacts(contacts);
        // This checks the same list that was filtered above, so a search whose matches are all
        // filtered out shows the empty view.
        if (result.getContacts().isEmpty()) {
            showEmptyView();
        } else {
            listView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
        MethodBeat.o(65621);
    }

    @Override
    public void onFailure(int code, Object object) {
        MethodBeat.i(65622);
        if (code == 985) {
            showEmptyView();
        }
        MethodBeat.o(65622);
    }

    private void showEmptyView() {
        MethodBeat.i(65623);
        hideLoading();
        // The empty message includes the last submitted keyword.
        empty.setText(getString(R.string.byc, keyword));
        listView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        MethodBeat.o(65623);
    }

    @Override
    public void showCount(CountResponse countResponse) {
    }

    @Override
    public void showEmptyResult(ContactEmptyResponse response) {
        MethodBeat.i(65624);
        ToastUtils.showResString(getActivity(), isVipMode ? R.string.dag : R.string.dah, new Object[0]);
        // The reload runs right after the toast, so the list shows the state after the action;
        // hideLoading then clears the spinner that loadContacts just showed.
        count--;
        loadContacts();
        ClearEvent.post();
        DismissEvent.post();
        hideLoading();
        MethodBeat.o(65624);
    }

    @Override
    public void showFailure(int code, String error) {
        MethodBeat.i(65625);
        hideLoading();
        ToastUtils.showErrorWithCode(getActivity(), contactGid, code, error);
        MethodBeat.o(65625);
    }

    @Override
    public void showError(int code, String error) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onMessage(int code, String error) {

    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(65626);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65626);
        return activity;
    }

    @Override
    public void onClick(CloudContact cloudContact) {

    }

    @Override
    public int getSearchModule() {
        return 13;
    }
}
