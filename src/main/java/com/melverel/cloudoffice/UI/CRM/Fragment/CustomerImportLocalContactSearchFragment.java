package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerImportLocalContactActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmInfoAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results over the activity's contacts, shown as a checkable list that shares the
 * activity's selection.
 */
public class CustomerImportLocalContactSearchFragment extends BaseFragment {
    @BindView(R.id.list)
    @Nullable
    PinnedHeaderListView mListView;

    @BindView(R.id.tv_empty)
    @Nullable
    TextView emptyView;

    @BindView(android.R.id.progress)
    @Nullable
    LoadingImageView mLoadingView;

    private List<ContactCard> contacts;
    private CrmInfoAdapter adapter;
    private CustomerImportLocalContactActivity activity;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52312);
        super.onAttach(activity);
        // The cast ties this fragment to CustomerImportLocalContactActivity; any other host throws
        // ClassCastException.
        this.activity = (CustomerImportLocalContactActivity) activity;
        MethodBeat.o(52312);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52313);
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound; mListView is marked nullable but is used without a
        // check, so the layout must contain it.
        contacts = ((CustomerImportLocalContactActivity) getActivity()).getContacts();
        mListView.setOnItemClickListener(new SearchResultClickListener());
        adapter = new CrmInfoAdapter(getActivity(), activity.getSelectionState());
        mListView.setAdapter(adapter);
        adapter.setItems(contacts);
        // Applies any search key already typed before this fragment existed, so the first display
        // matches the current query.
        onSearchTextChanged(((CustomerImportLocalContactActivity) getActivity()).getSearchKey());
        MethodBeat.o(52313);
    }

    /**
     * Selection is refreshed from the activity before the sections are rebuilt, so checks match
     * items picked elsewhere.
     */
    public void onSearchTextChanged(String text) {
        MethodBeat.i(52314);
        if (getActivity() != null) {
            List<ContactCard> lists = ((CustomerImportLocalContactActivity) getActivity()).getSelectedContacts();
            adapter.setSelectedItems(lists);
        }

        // An empty or null text makes searchContacts return null, and that null is what
        // updateSections receives.
        adapter.updateSections(searchContacts(text));
        hideLoading();
        MethodBeat.o(52314);
    }

    /**
     * Returns exact, then prefix, then substring matches, each contact at most once. For key "an",
     * "An" ranks before "Andy", which ranks before "Jan".
     */
    private List<ContactCard> searchContacts(String key) {
        MethodBeat.i(52315);
        if (!TextUtils.isEmpty(key)) {
            String lowerKey = key.toLowerCase();
            ArrayList<ContactCard> result = new ArrayList<>();
            // Works on a copy so removing the already-matched tiers never changes the activity's
            // contact list.
            List<ContactCard> tempContacts = new ArrayList<>();
            tempContacts.addAll(contacts);

            // exact matches first, then prefix matches, then substring matches
            result.addAll(findExactMatches(lowerKey, tempContacts));
            // Without this removal an exact match would also pass the prefix and substring tests
            // and appear three times.
            tempContacts.removeAll(findExactMatches(lowerKey, tempContacts));

            result.addAll(findStartsWithMatches(lowerKey, tempContacts));
            tempContacts.removeAll(findStartsWithMatches(lowerKey, tempContacts));

            result.addAll(findContainsMatches(lowerKey, tempContacts));

            // The empty-state text includes the raw key and is shown only when no tier matched.
            emptyView.setText(getString(R.string.cqk, key));
            emptyView.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
            MethodBeat.o(52315);
            return result;
        }
        MethodBeat.o(52315);
        return null;
    }

    private String getContactText(ContactCard contact) {
        MethodBeat.i(52316);
        String text = null;
        if (contact != null) {
            // The concatenation turns a null name into the text "null", but callers already reject
            // empty names.
            text = "" + contact.getName();
        }
        MethodBeat.o(52316);
        return text;
    }

    private ArrayList<ContactCard> findExactMatches(final String key, List<ContactCard> contacts) {
        MethodBeat.i(52317);
        final ArrayList<ContactCard> temp = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            MethodBeat.o(52317);
            return temp;
        }

        temp.addAll(Stream.of(contacts).filter((Predicate<ContactCard>) contact -> equalsMatch(key, contact)).collect(Collectors.toList()));
        MethodBeat.o(52317);
        return temp;
    }

    /**
     * Compares the lower-cased name and sort key 2 against the key. Sort name is compared without
     * lower-casing, so an upper-case sort name never matches.
     */
    private boolean equalsMatch(String key, ContactCard contact) {
        MethodBeat.i(52324);
        // Contacts without a name never match, even if their sort fields would.
        if (contact == null || (contact != null && TextUtils.isEmpty(contact.getName()))) {
            MethodBeat.o(52324);
            return false;
        }
        String text = getContactText(contact);
        boolean result = (!TextUtils.isEmpty(text) && text.toLowerCase().equals(key)) || (!TextUtils.isEmpty(contact.getSortKey2()) && contact.getSortKey2().toLowerCase().equals(key))
                || (!TextUtils.isEmpty(contact.getSortName()) && contact.getSortName().equals(key));
        MethodBeat.o(52324);
        return result;
    }

    private ArrayList<ContactCard> findStartsWithMatches(final String key, List<ContactCard> contacts) {
        MethodBeat.i(52318);
        final ArrayList<ContactCard> temp = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            MethodBeat.o(52318);
            return temp;
        }

        temp.addAll(Stream.of(contacts).filter((Predicate<ContactCard>) contact -> startsWithMatch(key, contact)).collect(Collectors.toList()));
        MethodBeat.o(52318);
        return temp;
    }

    /**
     * Same three fields as equalsMatch, using a prefix test.
     */
    private boolean startsWithMatch(String key, ContactCard contact) {
        MethodBeat.i(52323);
        if (contact == null || (contact != null && TextUtils.isEmpty(contact.getName()))) {
            MethodBeat.o(52323);
            return false;
        }
        String text = getContactText(contact);
        boolean result = (!TextUtils.isEmpty(text) && text.toLowerCase().startsWith(key)) || (!TextUtils.isEmpty(contact.getSortKey2()) && contact.getSortKey2().toLowerCase().startsWith(key))
                || (!TextUtils.isEmpty(contact.getSortName()) && contact.getSortName().startsWith(key));
        MethodBeat.o(52323);
        return result;
    }

    private ArrayList<ContactCard> findContainsMatches(final String key, List<ContactCard> contacts) {
        MethodBeat.i(52319);
        final ArrayList<ContactCard> temp = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            MethodBeat.o(52319);
            return temp;
        }

        temp.addAll(Stream.of(contacts).filter((Predicate<ContactCard>) contact -> containsMatch(key, contact)).collect(Collectors.toList()));
        MethodBeat.o(52319);
        return temp;
    }

    /**
     * Same three fields as equalsMatch, using a substring test.
     */
    private boolean containsMatch(String key, ContactCard contact) {
        MethodBeat.i(52322);
        if (contact == null || (contact != null && TextUtils.isEmpty(contact.getName()))) {
            MethodBeat.o(52322);
            return false;
        }
        String text = getContactText(contact);
        boolean result = (!TextUtils.isEmpty(text) && text.toLowerCase().contains(key)) || (!TextUtils.isEmpty(contact.getSortKey2()) && contact.getSortKey2().toLowerCase().contains(key))
                || (!TextUtils.isEmpty(contact.getSortName()) && contact.getSortName().contains(key));
        MethodBeat.o(52322);
        return result;
    }

    public void showLoading(String message) {
        MethodBeat.i(52320);
        if (mLoadingView != null) {
            mLoadingView.show();
            mLoadingView.setMessage(message);
        }
        MethodBeat.o(52320);
    }

    public void hideLoading() {
        MethodBeat.i(52321);
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        MethodBeat.o(52321);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rl;
    }

    /**
     * Row taps toggle the check by position and id through the adapter; long presses do nothing.
     */
    private class SearchResultClickListener extends PinnedHeaderListView.OnPinnedItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, int id, long rowId) {
            MethodBeat.i(52588);
            adapter.clickCheckAt(view, position, id);
            MethodBeat.o(52588);
        }

        public void onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
        }
    }
}
