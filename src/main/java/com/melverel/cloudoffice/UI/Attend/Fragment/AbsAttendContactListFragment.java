package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.AttendContactList;
import com.melverel.cloudoffice.UI.Attend.presenter.ListContract;
import com.melverel.cloudoffice.UI.Attend.presenter.ListPresenter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CharBarLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for attendance contact pickers: reads a group id and contact keys, loads them through the
 * presenter and shows them as lettered sections; subclasses supply the adapter and the click
 * handling.
 */
public abstract class AbsAttendContactListFragment extends BaseFragment implements ListContract.View2, CharBarLayout.OnCharBarItemClickListener, RightCharacterListView.OnLetterChangedListener {
    @BindView(R.id.quick_search_list)
    @Nullable
    RightCharacterListView mCharacterListView;

    @BindView(android.R.id.list)
    @Nullable
    protected PinnedHeaderListView mListView;

    @BindView(android.R.id.empty)
    @Nullable
    protected CommonEmptyView mEmptyView;

    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;

    @BindView(R.id.loading_view)
    @Nullable
    View mLoadingView;

    @BindView(R.id.charBar)
    @Nullable
    CharBarLayout charBar;

    private ContactSelectAdapter contactAdapter;

    private String gid;
    private List<String> contactKeys;
    private ListPresenter listPresenter;
    private ListContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.a6w;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state takes over from the arguments after recreation, and both use the same
        // "gid_key" and "contact_key" names that Builder writes.
        if (savedInstanceState == null) {
            gid = getArguments().getString("gid_key");
            contactKeys = getArguments().getStringArrayList("contact_key");
        } else {
            gid = savedInstanceState.getString("gid_key");
            contactKeys = savedInstanceState.getStringArrayList("contact_key");
        }

        // Subclasses must return an adapter here; a null one stops the fragment at once instead of
        // failing later on first use.
        contactAdapter = createAdapter();
        if (contactAdapter == null) {
            throw new RuntimeException("adapter is null，gao mao xian.");
        }
        // The list and letter bar are marked optional but are used here without checks, so any
        // layout from getLayoutId must contain both.
        mListView.setAdapter(contactAdapter);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new ContactItemClickListener());
        if (charBar != null) {
            charBar.setOnCharBarItemClickListener(this);
        }

        listPresenter = new ListPresenter(this);
        // Loading starts before the spinner is shown; a result or error hides it again through
        // hideLoading.
        listPresenter.loadContacts(gid, contactKeys);
        showLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid_key", gid);
        outState.putStringArrayList("contact_key", (ArrayList<String>) contactKeys);
    }

    public void showLoading() {
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.GONE);
    }

    protected void updateEmptyView() {
        if (contactAdapter == null || contactAdapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLetterSelected(int index, String s) {
        int position = contactAdapter.getSectionPosition(s);
        // A missing section (-1) jumps to the top; otherwise header views are added, e.g. section
        // at 5 with 1 header selects row 6.
        int headerViewPos = position == -1 ? 0 : position + mListView.getHeaderViewsCount();
        mListView.setSelection(headerViewPos);
        List<String> sections = contactAdapter.getSectionNames(s);
        // The touched letter is put first, ahead of that section's items, in the popup bar.
        sections.add(0, s);
        if (charBar != null)charBar.showItems(sections, false);
    }

    @Override
    public void onTouchReleased() {
        if (charBar != null)charBar.hideDelayed(2000L);
    }

    private class ContactItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {
        // A tap on a section header opens nothing.
        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            MethodBeat.i(69918);
            // Items are looked up by section and position within the section, not by the flat list
            // position.
            CloudContact contact = contactAdapter.getItem(section, position);
            onContactItemClick(parent, view, section, position, contact);
            MethodBeat.o(69918);
        }
    }

    /**
     * 联系人Item点击事件
     *
     * @param parent  The AdapterView where the click happened.
     * @param view    The view within the AdapterView that was clicked.
     * @param section The section of the clicked item.
     * @param pos     The position of the item within its section.
     * @param contact 点击的某个人
     */
    protected abstract void onContactItemClick(AdapterView<?> parent, View view, int section, int pos, CloudContact contact);

    public abstract ContactSelectAdapter createAdapter();

    @Override
    public void onItemClick(int flag, String section, String name) {
        int position = contactAdapter.findPosition(name, section);
        int headerViewPos = position == -1 ? 0 : position + mListView.getHeaderViewsCount();
        // A nonzero flag leaves room for the pinned header so the target row is not hidden under
        // it.
        mListView.setSelectionFromTop(headerViewPos, flag != 0 ? (int) mListView.getPinnedHeaderHeight() : 0);
    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadError(int code, String desc) {
        hideLoading();
        ToastUtils.showError(getActivity(), code, desc);
    }

    @Override
    public void onLoaded(AttendContactList contactList) {
        hideLoading();
        // The adapter is filled first so the letter bar and empty view below reflect the new
        // contacts.
        contactAdapter.bindContacts(contactList.getContacts());
        updateCharacterList();
        updateEmptyView();
    }

    protected void updateCharacterList() {
        // The letter bar is hidden when there is no adapter or no section names.
        if (contactAdapter == null || contactAdapter.getSectionNames() == null || contactAdapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(getCharacters());
        }
    }

    protected List<String> getCharacters() {
        return contactAdapter.getSectionNames();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set only via bindPresenter; if that was never called this throws on
        // destroy.
        presenter.destroy();
    }

    public static class Builder {
        private String gid;
        private List<String> contacts;

        public Builder() {
            MethodBeat.i(69782);
            contacts = new ArrayList<>();
            MethodBeat.o(69782);
        }


        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder addContacts(List<String> contacts) {
            MethodBeat.i(69783);
            this.contacts.addAll(contacts);
            MethodBeat.o(69783);
            return this;
        }

        /**
         * Returns null when the class cannot be created with a no-argument constructor; the error
         * is only printed.
         */
        public <T extends AbsAttendContactListFragment> T build(Class<T> clazz) {
            MethodBeat.i(69784);
            T fragment = null;
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fragment != null) {
                Bundle args = new Bundle();
                // The cast holds because the constructor always creates an ArrayList.
                args.putStringArrayList("contact_key", (ArrayList<String>) contacts);
                args.putString("gid_key", gid);
                fragment.setArguments(args);
            }
            MethodBeat.o(69784);
            return fragment;
        }
    }

}
