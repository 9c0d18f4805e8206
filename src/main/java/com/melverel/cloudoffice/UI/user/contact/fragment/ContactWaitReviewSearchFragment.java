/*
 * Shows pending-review members found by a search that the host runs: the host passes each result
 * to setSearchResult, which binds it to the inherited adapter and toggles the empty text. The host
 * is reached through SearchResultListener, taken from the context in onAttach and dropped in
 * onDetach. It is told when a result is empty, when a member is clicked, and when the list needs
 * the search run again. keyword records whether a result is showing, and refreshSearchAdapter
 * clears it together with the list.
 */
package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核成员的搜索结果列表：结果由所在界面搜索后交给 setSearchResult，
 * 列表操作（通过、移出等）沿用待审核列表的。
 */
public class ContactWaitReviewSearchFragment extends AbsContactWaitReviewFragment {

    TextView mSearchEmptyTv;

    private SearchResultListener searchListener;
    /**
     * 当前结果对应的关键字；为空表示还没有搜索结果
     */
    private String keyword;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchResultListener) {
            searchListener = (SearchResultListener) context;
        }
    }

    @Override
    public int getLayoutResId() {
        // The parent's layout id is discarded; this list always uses its own layout.
        super.getLayoutResId();
        return R.layout.aa6;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchListener = null;
    }

    /**
     * 搜索结果不自动加载；审核操作后按当前关键字重新搜索
     */
    @Override
    public void loadContacts() {
        // Instead of loading, this asks the host to repeat the search; before any search or after
        // a clear it does nothing.
        if (searchListener != null && keyword != null) {
            searchListener.onSearchCleared();
        }
    }

    public void setSearchResult(List<CloudContact> members, String keyword) {
        this.keyword = keyword;
        // The result object only carries the count for updateSearchEmpty and the listener; the
        // adapter gets the member list directly.
        ContactListResult2 result = new ContactListResult2();
        result.setState(true);
        List<CloudContact> list = result.getMembers();
        if (members != null && list != null) {
            list.addAll(members);
        }
        // The count comes from the input list, so a null list counts as 0 and shows the empty
        // text.
        result.setCount(members == null ? 0 : members.size());
        if (adapter != null) {
            adapter.bindContacts(members == null ? new ArrayList<>() : members);
        }
        updateSearchEmpty(result);
    }

    /**
     * 清空关键字时清掉上一次的结果
     */
    public void refreshSearchAdapter() {
        keyword = null;
        if (adapter != null) {
            adapter.bindContacts(new ArrayList<>());
        }
        if (mSearchEmptyTv != null) {
            mSearchEmptyTv.setVisibility(View.GONE);
        }
    }

    private void updateSearchEmpty(ContactListResult2 result) {
        boolean empty = result.getCount() == 0;
        if (mSearchEmptyTv != null) {
            mSearchEmptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // The host hears only about empty results; a non-empty one triggers no callback here.
        if (empty && searchListener != null) {
            searchListener.onSearchResultEmpty(result);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int section, int position, CloudContact cloudContact, int choiceMode) {
        super.onItemClick(adapterView, view, section, position, cloudContact, choiceMode);
        if (searchListener != null) {
            searchListener.onContactSelected(cloudContact);
        }
    }

    public interface SearchResultListener {
        void onSearchResultEmpty(ContactListResult2 result);

        void onContactSelected(CloudContact contact);

        /**
         * 结果需要按原关键字重新搜索时调用
         */
        void onSearchCleared();
    }
}
