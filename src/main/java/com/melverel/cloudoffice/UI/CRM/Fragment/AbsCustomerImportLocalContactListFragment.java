package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerImportLocalContactActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CheckableSectionAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list of local contacts to import, grouped into lettered sections with a side index;
 * subclasses supply the adapter, click handling and list setup.
 */
public abstract class AbsCustomerImportLocalContactListFragment extends BaseFragment implements RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {
    protected CheckableSectionAdapter adapter;
    /**
     * Owned copy of the activity's contacts; reloadData replaces its contents rather than the
     * list, so the adapter keeps the same list.
     */
    private List<ContactCard> contacts = new ArrayList();
    @BindView(R.id.quick_search_list)
    @Nullable
    RightCharacterListView mCharacterListView;
    @BindView(android.R.id.empty)
    @Nullable
    protected CommonEmptyView mEmptyView;
    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;
    @BindView(android.R.id.list)
    @Nullable
    PinnedHeaderListView mListView;
    @BindView(android.R.id.progress)
    @Nullable
    LoadingImageView mLoadingView;
    @BindView(R.id.pull_to_refresh_view)
    @Nullable
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Maps a section and row click to the adapter item and forwards it to the abstract
     * onItemClick; section header clicks do nothing.
     */
    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {
        @Override // com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView.PinnedItemClickListener
        public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
        }

        private ItemClickListener() {
        }

        @Override // com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView.PinnedItemClickListener
        public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
            MethodBeat.i(52519);
            ContactCard item = AbsCustomerImportLocalContactListFragment.this.adapter.getItem(section, position);
            AbsCustomerImportLocalContactListFragment absCustomerImportLocalContactListFragment = AbsCustomerImportLocalContactListFragment.this;
            absCustomerImportLocalContactListFragment.onItemClick(adapterView, view, section, position, item);
            MethodBeat.o(52519);
        }
    }

    private class ItemLongClickListener extends PinnedHeaderListView.PinnedItemLongClickListener {
        @Override // com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView.PinnedItemLongClickListener
        public boolean onSectionLongClick(AdapterView<?> adapterView, View view, int section, long id) {
            // Returning true consumes long clicks on section headers so nothing else handles them.
            return true;
        }

        private ItemLongClickListener() {
        }

        @Override // com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView.PinnedItemLongClickListener
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
            MethodBeat.i(52623);
            ContactCard item = AbsCustomerImportLocalContactListFragment.this.adapter.getItem(section, position);
            boolean onItemLongClick = AbsCustomerImportLocalContactListFragment.this.onItemLongClick(adapterView, view, section, position, item);
            MethodBeat.o(52623);
            return onItemLongClick;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        // Views are bound by the time onActivityCreated runs, so listeners and the adapter attach
        // here.
        super.onActivityCreated(bundle);
        bindListeners();
        setupListView(this.mListView);
        // The adapter is created after setupListView so a subclass can add header views first.
        this.adapter = createAdapter();
        if (this.adapter != null) {
            // A null adapter ends in the RuntimeException below rather than a later null
            // dereference.
            this.mListView.setAdapter(this.adapter);
            reloadData();
            return;
        }
        throw new RuntimeException("adapter is null，gao mao xian.");
    }

    private void bindListeners() {
        // All four views are marked @Nullable yet used directly, so the layout must contain every
        // one of them.
        this.mRefreshLayout.setOnRefreshListener(this);
        this.mCharacterListView.setOnTouchingLetterChangedListener(this);
        this.mListView.setOnItemClickListener(new ItemClickListener());
        this.mListView.setOnItemLongClickListener(new ItemLongClickListener());
    }

    public void showLoading(String str) {
        LoadingImageView loadingImageView = this.mLoadingView;
        if (loadingImageView != null) {
            loadingImageView.show();
            this.mLoadingView.setMessage(str);
        }
    }

    public void hideLoading() {
        LoadingImageView loadingImageView = this.mLoadingView;
        if (loadingImageView != null) {
            loadingImageView.hide();
        }
    }

    public void updateEmptyView() {
        CheckableSectionAdapter checkableSectionAdapter = this.adapter;
        // The empty view shows when there is no adapter or it has no rows.
        if (checkableSectionAdapter == null || checkableSectionAdapter.getCount() == 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the host activity to be a CustomerImportLocalContactActivity; any other host fails
     * the cast.
     */
    public void reloadData() {
        this.contacts.clear();
        this.contacts.addAll(((CustomerImportLocalContactActivity) getActivity()).getContacts());
        // Selection is set before the items so the adapter already knows which contacts are
        // checked when rows are built.
        this.adapter.setSelectedItems(((CustomerImportLocalContactActivity) getActivity()).getSelectedContacts());
        this.adapter.setItems(this.contacts);
        hideLoading();
        refreshAdapter();
        // Runs after refreshAdapter so the side index reads the new section names.
        updateCharacterList();
    }

    /**
     * Only updates the checked selection; the contact list itself is left unchanged. Does nothing
     * before the adapter exists.
     */
    public void setContacts(List<ContactCard> list) {
        CheckableSectionAdapter checkableSectionAdapter = this.adapter;
        if (checkableSectionAdapter != null) {
            checkableSectionAdapter.setSelectedItems(list);
        }
    }

    protected void refreshAdapter() {
        this.adapter.updateSections(this.contacts);
    }

    @Override // com.melverel.cloudoffice.View.RightCharacterListView.OnLetterChangedListener
    public void onLetterSelected(int i, String str) {
        this.mLetterTv.setVisibility(View.VISIBLE);
        // -1 means no section carries that letter; the list then stays where it is while the
        // letter is still shown.
        int sectionPosition = this.adapter.getSectionPosition(str);
        if (sectionPosition != -1) {
            // Header views come before the adapter rows in list positions, so their count is
            // added. For example, section 3 with one header selects position 4.
            int headerViewsCount = sectionPosition + this.mListView.getHeaderViewsCount();
            this.mListView.setSelection(headerViewsCount);
        }
        this.mLetterTv.setText(str);
    }

    @Override // com.melverel.cloudoffice.View.RightCharacterListView.OnLetterChangedListener
    public void onTouchReleased() {
        // Hides the letter and resets the index only while the letter is showing, so repeated
        // releases do nothing.
        if (this.mLetterTv.getVisibility() == View.VISIBLE) {
            this.mLetterTv.setVisibility(View.GONE);
            this.mCharacterListView.reset();
        }
    }

    @Override // com.melverel.view.ptr.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Pull to refresh does not reload data; it only ends the refresh animation.
        this.mRefreshLayout.finishRefresh();
    }

    protected void updateCharacterList() {
        CheckableSectionAdapter checkableSectionAdapter = this.adapter;
        // The side index is hidden when there are no section names, whether the list is null or
        // empty.
        if (checkableSectionAdapter == null || checkableSectionAdapter.getSectionNames() == null || this.adapter.getSectionNames().size() == 0) {
            this.mCharacterListView.setVisibility(View.GONE);
            return;
        }
        this.mCharacterListView.setVisibility(View.VISIBLE);
        this.mCharacterListView.setCharacter(this.adapter.getSectionNames());
    }

    protected abstract CheckableSectionAdapter createAdapter();

    protected abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position, ContactCard contactCard);

    protected abstract boolean onItemLongClick(AdapterView<?> adapterView, View view, int section, int position, ContactCard contactCard);

    protected abstract void setupListView(ListView listView);

    @Override // com.melverel.cloudoffice.Base.BaseFragment
    public int getLayoutId() {
        return R.layout.aa3;
    }
}
