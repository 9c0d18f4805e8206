package com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter.ContactMixtureSearchAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter.MultiContactMixtureSearchAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.SelectedContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactEntityRequest;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Multi selector fragment
 */
public class MultiContactMixtureSearchFragment extends AbsContactMixtureSearchFragment {

    /**
     * Static, so all instances share it. onDestroyView removes every pending callback on it,
     * including callbacks posted by other instances.
     */
    private static Handler handler = new Handler();

    protected ContactSelection choiceCache;
    protected boolean canSearchOtherGroup = false;

    protected View footerView;
    private MultiContactMixtureSearchAdapter multiAdapter;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

        if (arguments != null) {
            choiceCache = arguments.getParcelable("contact_choice_cache");
            canSearchOtherGroup = arguments.getBoolean("can_search_other_group");
        }
    }

    @Override
    protected ContactMixtureSearchAdapter createAdapter() {
        MultiContactMixtureSearchAdapter multiContactSearchAdapter = new MultiContactMixtureSearchAdapter(getActivity());
        multiContactSearchAdapter.refreshSelection(choiceCache);
        multiContactSearchAdapter.setMaxSelectCount(maxSelectCount);
        multiAdapter = multiContactSearchAdapter;
        return multiContactSearchAdapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy.
        EventBusUtil.register(this);
        // The footer exists only when searching other groups is allowed. The same flag switches
        // headers to group names.
        if (canSearchOtherGroup) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.pp, mListView, false);
            mListView.addFooterView(footerView);
            multiAdapter.setUseNameHeader(canSearchOtherGroup);
            com.jakewharton.rxbinding.view.RxView.clicks(footerView).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onFooterClicked);
        }
    }

    /**
     * Without a network connection this shows a toast and does nothing else. Otherwise
     * requestSearch runs after 400 ms on the shared handler.
     */
    private void onFooterClicked(Void aVoid) {
        if (!NetworkUtil.isNetworkConnected((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        handler.postDelayed(this::requestSearch, 400L);
    }

    /**
     * The query uses the adapter keyword with all=0. tar_gid is added only when it is non-empty.
     */
    private void requestSearch() {
        ContactEntityRequest request = new ContactEntityRequest(getActivity(), contactGid);
        request.putParam("k", multiAdapter.getKeyword());
        request.putParam("all", 0);
        if (!TextUtils.isEmpty(tarGid)) {
            request.putParam("tar_gid", tarGid);
        }
        request.setDownloadListener(this::onSearchResponse);
        request.request(HttpMethod.Get);
    }

    /**
     * Returned members, minus filtered accounts, are appended to the existing sections rather than
     * replacing them.
     */
    private void onSearchResponse(ContactListResult2 contactListResult2) {
        if (contactListResult2.isSuccess()) {
            if (contactListResult2.getMembers() != null && contactListResult2.getMembers().size() > 0) {
                List<ContactItem> members = new ArrayList<>();
                for (CloudContact member : contactListResult2.getMembers()) {
                    member.setShowGpAvatar(false);
                    if (!multiAdapter.isFilteredAccount(member)) {
                        members.add(member);
                    }
                }
                // If every returned member is filtered out, only a no-result toast is shown, and
                // the footer is still hidden.
                if (members.isEmpty()) {
                    ToastUtils.show(getActivity(), getString(R.string.ao7, multiAdapter.getKeyword()));
                } else {
                    multiAdapter.fillItems(members, false);
                }
                footerView.setVisibility(View.INVISIBLE);
            } else {
                // With no members returned, the empty hint shows only when the list is empty.
                // Otherwise a toast is shown and the footer stays visible.
                if (multiAdapter.getCount() == 0) {
                    showEmptyHint(true, multiAdapter.getKeyword());
                    footerView.setVisibility(View.INVISIBLE);
                } else {
                    ToastUtils.show(getActivity(), getString(R.string.ao7, multiAdapter.getKeyword()));
                }
            }
        } else {
            ToastUtils.show(getActivity(), contactListResult2.getErrorMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Same as the base class, except the empty state is posted to the main looper so it runs after
     * this call returns.
     */
    @Override
    public void setSearchResult(ContactSearchResult searchResult) {
        if (adapter == null) {
            pendingSearchResult = searchResult;
            return;
        }
        pendingSearchResult = null;
        adapter.setFilterAccounts(filterAccounts);
        if (searchResult != null) {
            List<ContactItem> members = searchResult.getItems();
            adapter.setKeyword(searchResult.getKeyword());
            adapter.replaceData(members);
        }
        hideCharacterList(adapter.getSectionTitles());

        new Handler(Looper.getMainLooper()).post(() -> updateEmptyState(searchResult));
    }

    /**
     * Shows the footer or the empty hint once the list has been refreshed
     */
    private void updateEmptyState(ContactSearchResult searchResult) {
        // With a footer, the footer is shown and the hint hidden even when the list is empty,
        // leaving the other-group search reachable.
        if (canSearchOtherGroup && footerView != null) {
            footerView.setVisibility(View.VISIBLE);
            showEmptyHint(false, searchResult != null ? searchResult.getKeyword() : "");
        } else {
            if (searchResult != null && adapter.getCount() == 0 && !TextUtils.isEmpty(searchResult.getKeyword())) {
                showEmptyHint(true, searchResult.getKeyword());
            } else {
                showEmptyHint(false, "");
            }
        }

    }

    /**
     * Filtered items ignore clicks. Next the host may intercept the click; if it does not, the
     * item's check state is toggled.
     */
    @Override
    protected void onItemClicked(AdapterView<?> adapterView, View view, int section, int position,
                                 ContactItem adapterItem) {
        if (isFilteredItem(adapterItem)) {
            return;
        }
        if (callback != null && callback.intercept(adapterItem)) {
            return;
        }
        multiAdapter.performItemCheck(view);
    }

    /**
     * Applies each selected or unselected entry from the event to the adapter's selection, then
     * redraws once.
     */
    public void onEventMainThread(ContactPickEvent event) {
        for (SelectedContact entry : event.getState().getItems()) {
            if (entry.selected) {
                multiAdapter.addSelected(entry.contact);
            } else {
                multiAdapter.removeSelected(entry.contact);
            }
        }
        multiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds the choice cache and the other-group flag on top of the base arguments. Keys must match
     * readArguments.
     */
    public static class SearchFragmentBuilder extends Builder {
        private ContactSelection choiceCache;
        protected boolean canSearchOtherGroup = false;

        public SearchFragmentBuilder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        public SearchFragmentBuilder setCanSearchOtherGroup(boolean canSearchOtherGroup) {
            this.canSearchOtherGroup = canSearchOtherGroup;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            Bundle bundle = super.buildArgs();
            bundle.putParcelable("contact_choice_cache", choiceCache);
            bundle.putBoolean("can_search_other_group", canSearchOtherGroup);
            return bundle;
        }
    }

}
