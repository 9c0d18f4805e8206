package com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter.ContactMixtureSearchAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.model.ContactSearchResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the contact search page: a pinned section list, a side letter index and an optional
 * empty hint. Subclasses supply the adapter and the click handling.
 */
public abstract class AbsContactMixtureSearchFragment extends ContactBaseFragmentV2 implements RightCharacterListView.OnLetterChangedListener {
    @BindView(android.R.id.list)
    PinnedHeaderListView mListView;
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;
    /**
     * May be absent from the layout. The binding looks it up as optional, and showEmptyHint skips
     * it when null.
     */
    @BindView(R.id.contact_search_no_result_text)
    @Nullable
    TextView mSearchEmptyTv;

    protected ContactMixtureSearchAdapter adapter;

    protected int searchType = 0;

    protected ArrayList<String> filterAccounts;

    protected String eventBusFlag;

    protected int maxFilterNormalGroupSum;
    protected int maxFilterCrossGroupSum;
    protected SearchListener callback;

    /**
     * 在适配器未创建前
     * 保存获取的结果
     */
    protected ContactSearchResult pendingSearchResult;

    /**
     * 最大可选数量
     */
    protected int maxSelectCount = Integer.MAX_VALUE;

    /**
     * callback is only set when the host activity implements SearchListener. Otherwise it stays
     * null and clicks are never intercepted.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchListener) {
            this.callback = (SearchListener) activity;
        }
    }

    /**
     * Keys must match those written by Builder.buildArgs. The two group sums default to 0 when
     * absent, and max select count defaults to no limit.
     */
    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (arguments != null) {
            searchType = arguments.getInt("contact_search_type", 0);
            eventBusFlag = arguments.getString("contact_event_bus_flag");
            filterAccounts = arguments.getStringArrayList("contact_filter_accounts");
            maxFilterCrossGroupSum = arguments.getInt("max_filter_cross_group_sum");
            maxFilterNormalGroupSum = arguments.getInt("max_filter_normal_group_sum");
            maxSelectCount = arguments.getInt("max_select_count", Integer.MAX_VALUE);
        }
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new ItemClickListener());
        mListView.setOnScrollListener(new ScrollStateListener());
    }

    /**
     * The adapter only exists from here on, so a result that arrived earlier waits in
     * pendingSearchResult and is applied now.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = createAdapter();
        adapter.setMaxSelectCount(maxSelectCount);
        mListView.setAdapter(adapter);
        setSearchResult(pendingSearchResult);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks after detach do not reach the old activity.
        callback = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa6;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }

    protected abstract ContactMixtureSearchAdapter createAdapter();

    /**
     * Hides the index whatever titles are passed. Subclasses may override this to use them.
     */
    protected void hideCharacterList(List<String> sectionTitles) {
        mCharacterListView.setVisibility(View.GONE);
    }

    @Override
    public void onLetterSelected(int position, String currentLetter) {
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, currentLetter);
        // -1 means no section for that letter, and the list stays where it is.
        int section = adapter.indexOfSection(currentLetter);
        if (section != -1) {
            int position2 = section;
            // The top marker jumps straight to the section index. Other letters are offset by the
            // list's header view count.
            if (!TextViewUtils.isTopMarker(currentLetter)) {
                position2 += mListView.getHeaderViewsCount();
            }
            mListView.setSelection(position2);
        }
    }

    @Override
    public void onTouchReleased() {
        // Only resets when the letter bubble is showing, so repeated releases do nothing.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    protected boolean isFilteredContact(CloudContact contact) {
        return filterAccounts != null && filterAccounts.size() != 0
                && filterAccounts.contains(contact.getUserId());
    }

    /**
     * Only CloudContact items can be filtered. Other item types never are.
     */
    protected boolean isFilteredItem(ContactItem contact) {
        if (contact instanceof CloudContact) {
            return isFilteredContact((CloudContact) contact);
        }
        return false;
    }

    /**
     * Ignored while the adapter is null. setSearchResult later sets the keyword from the result
     * url.
     */
    public void setKeyword(String keyword) {
        if (adapter != null) {
            adapter.setKeyword(keyword);
        }
    }

    /**
     * 填充数据
     *
     * @param searchResult result
     */
    public void setSearchResult(ContactSearchResult searchResult) {
        // Before the adapter exists, only the latest result is kept.
        if (adapter == null) {
            pendingSearchResult = searchResult;
            return;
        }
        pendingSearchResult = null;
        adapter.setFilterAccounts(filterAccounts);
        // A null result keeps the current rows but still refreshes the filter and the index, and
        // hides the hint.
        if (searchResult != null) {
            List<ContactItem> members = searchResult.getItems();
            adapter.setKeyword(searchResult.getKeyword());
            adapter.replaceData(members);
        }
        hideCharacterList(adapter.getSectionTitles());
        // The hint shows only when a non-null result with a non-empty url yields no rows.
        if (searchResult != null && adapter.getCount() == 0 && !TextUtils.isEmpty(searchResult.getKeyword())) {
            showEmptyHint(true, searchResult.getKeyword());
        } else {
            showEmptyHint(false, searchResult != null ? searchResult.getKeyword() : "");
        }
    }

    protected void showEmptyHint(boolean show, String keyword) {
        if (mSearchEmptyTv != null) {
            if (show) {
                mSearchEmptyTv.setVisibility(View.VISIBLE);
                mSearchEmptyTv.setText(getString(R.string.ao7, keyword));
            } else {
                mSearchEmptyTv.setVisibility(View.GONE);
            }
        }
    }

    protected void onItemClicked(AdapterView<?> adapterView, View view, int section, int position, ContactItem adapterItem) {
    }


    /**
     * Turns section and position into the adapter item before calling onItemClicked. Header clicks
     * do nothing.
     */
    private class ItemClickListener extends PinnedHeaderListView.OnPinnedItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
            final ContactItem item = adapter.getItem(section, position);
            onItemClicked(adapterView, view, section, position, item);
        }

        @Override
        public void onHeaderClick(AdapterView<?> adapterView, View view, int section, long id) {

        }
    }

    private class ScrollStateListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Hides the soft keyboard as soon as the user starts dragging the list.
            if (scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                KeyboardUtils.hideSoftInput(mListView);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

    }

    /**
     * Lets the host activity take over a click. Returning true stops the default handling.
     */
    public interface SearchListener {
        boolean intercept(ContactItem contact);
    }

    /**
     * Writes the arguments that readArguments reads back. Unset ints are written as 0, except max
     * select count, which defaults to no limit.
     */
    public static class Builder extends ArgsBuilder {
        private int searchType;
        private String eventBusFlag;
        private ArrayList<String> filterAccounts;
        private int maxFilterCrossGroupSum;
        private int maxFilterNormalGroupSum;

        /**
         * 最大可选数量
         */
        private int maxSelectCount = Integer.MAX_VALUE;

        public Builder setSearchType(int searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public Builder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        public Builder setMaxFilterCrossGroupSum(int maxFilterCrossGroupSum) {
            this.maxFilterCrossGroupSum = maxFilterCrossGroupSum;
            return this;
        }

        public Builder setMaxFilterNormalGroupSum(int maxFilterNormalGroupSum) {
            this.maxFilterNormalGroupSum = maxFilterNormalGroupSum;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            Bundle bundle = super.buildArgs();
            bundle.putInt("contact_search_type", searchType);
            bundle.putString("contact_event_bus_flag", eventBusFlag);
            bundle.putStringArrayList("contact_filter_accounts", filterAccounts);
            bundle.putInt("max_filter_cross_group_sum", maxFilterCrossGroupSum);
            bundle.putInt("max_filter_normal_group_sum", maxFilterNormalGroupSum);
            bundle.putInt("max_select_count", maxSelectCount);
            return bundle;
        }
    }
}
