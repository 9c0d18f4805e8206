package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactInviteAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInfoEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberEvent;

import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.List;

/**
 * Search results for contacts that can be invited. Inviting one opens a group choice screen. The
 * letter index listener is wired up, but the index view is kept hidden.
 */
public class LocalYYWContactSearchFragment extends ContactBaseFragment implements ContactInviteAdapter.OnContactInviteListener, RightCharacterListView.OnLetterChangedListener {
    ContactSelection choiceCache;
    String contactOrGroupGid, choiceSign;

    @BindView(android.R.id.list)
    PinnedHeaderListView mListView;

    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;
    @BindView(android.R.id.empty)
    TextView empty;

    ContactInviteAdapter adapter;

    List<ContactItem> searchResults;

    /**
     * The same keys are read back in onCreate. A null gid or sign is stored as null.
     */
    public static LocalYYWContactSearchFragment newInstance(String gid, ContactSelection choiceCache, String choiceSign) {
        MethodBeat.i(64411);
        LocalYYWContactSearchFragment fragment = new LocalYYWContactSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("choice_cache", choiceCache);
        args.putString("contact_or_group_gid", gid);
        args.putString("choice_sign", choiceSign);
        fragment.setArguments(args);
        MethodBeat.o(64411);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ack;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactCallbackView createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64412);
        super.onCreate(savedInstanceState);
        // Without arguments, the gid, cache and sign all stay null.
        if (getArguments() != null) {
            contactOrGroupGid = getArguments().getString("contact_or_group_gid");
            choiceCache = getArguments().getParcelable("choice_cache");
            choiceSign = getArguments().getString("choice_sign");
        }
        // Must come before any MemberEvent or ContactInfoEvent handler can run. The matching
        // unregister is in onDestroyOptionsMenu.
        EventBusUtil.register(this);
        MethodBeat.o(64412);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(64413);
        super.onActivityCreated(savedInstanceState);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new ItemClickListener());
        // The adapter only exists from here on. showResults, clearResults and the letter callbacks
        // dereference it, so they must not run before onActivityCreated.
        adapter = new ContactInviteAdapter(getActivity(), choiceSign);
        adapter.setInviteListener(this);
        adapter.applySelectionInfo(choiceCache);
        mListView.setAdapter(adapter);
        // The letter index is hidden at setup and again after every bind and clear, so it stays
        // out of view for search results.
        hideCharacterList();
        MethodBeat.o(64413);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64414);
        super.onDestroy();
        if (adapter != null) {
            adapter.reloadData();
        }
        MethodBeat.o(64414);
    }

    /**
     * A null list is ignored and the previous results stay. The same list reference is kept so
     * MemberEvent can flag entries in place.
     */
    public void showResults(List<ContactItem> results, String query) {
        MethodBeat.i(64415);
        if (results == null) {
            MethodBeat.o(64415);
            return;
        }
        searchResults = results;
        adapter.bindContacts(results);
        hideCharacterList();
        empty.setText(getString(R.string.byc, query));
        // For example, 0 results shows the empty text containing the query, and 3 results hides
        // it.
        empty.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(64415);
    }

    public void clearResults() {
        MethodBeat.i(64416);
        empty.setVisibility(View.GONE);
        adapter.clearAll();
        hideCharacterList();
        MethodBeat.o(64416);
    }

    @Override
    public void onLetterSelected(int position, String s) {
        MethodBeat.i(64417);
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(s);
        // getSectionPosition gives -1 when no section matches. Adapter positions exclude header
        // views, so letter position 4 with 1 header selects row 5.
        int flatPosition = adapter.getSectionPosition(s);
        if (flatPosition != -1) {
            flatPosition += mListView.getHeaderViewsCount();
            mListView.setSelection(flatPosition);
        }
        MethodBeat.o(64417);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(64418);
        // Only resets while the letter popup is visible, so repeated releases do nothing.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
        MethodBeat.o(64418);
    }

    protected void hideCharacterList() {
        MethodBeat.i(64419);
        mCharacterListView.setVisibility(View.GONE);
        MethodBeat.o(64419);
    }

    @Override
    public void onInvite(ContactItem contactItem) {
        MethodBeat.i(64420);
        // The new activity gets a fresh selection holding only the tapped contact, not
        // choiceCache.
        ContactSelection cache = new ContactSelection();
        cache.select(contactItem);
        AbsGroupChoiceActivity.GroupChoiceBuilder builder = new AbsGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(contactOrGroupGid);
        builder.setChoiceData(cache);
        builder.setChoiceMode(16);
        builder.setChoiceSign(null);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(GroupChoiceForInviteActivity.class);
        builder.start();
        MethodBeat.o(64420);
    }

    @Override
    public void onDestroyOptionsMenu() {
        MethodBeat.i(64421);
        super.onDestroyOptionsMenu();
        EventBusUtil.unregister(this);
        MethodBeat.o(64421);
    }

    public void onEventMainThread(MemberEvent event) {
        MethodBeat.i(64422);
        if (event != null) {
            com.melverel.cloudoffice.UI.user.contact.event2.ContactItem contactModel = event.getMember();
            // Only ContactItem members affect the list. Before any results are shown, the event is
            // dropped.
            if (contactModel != null && contactModel instanceof ContactItem) {
                ContactItem item = (ContactItem) contactModel;
                if (searchResults != null) {
                    for (ContactItem contact : searchResults) {
                        // Every result with the same userId is marked invited, then the whole list
                        // is rebound so the flag is drawn. item.userId must not be null.
                        if (item.userId.equals(contact.userId)) {
                            contact.invited = true;
                        }
                    }
                    adapter.bindContacts(searchResults);
                }
            }
        }
        MethodBeat.o(64422);
    }

    public void onEventMainThread(ContactInfoEvent event) {
        MethodBeat.i(64423);
        // Only events whose alias matches this class's simple name, ignoring case, are shown.
        // getAlias must not return null.
        if (event != null && event.getAlias().equalsIgnoreCase(getClass().getSimpleName())) {
            ToastUtils.showErrorWithCode(getActivity(), event.getUserName(), event.getGender(), event.getAvatarUrl());
        }
        MethodBeat.o(64423);
    }

    /**
     * Does nothing by default. Subclasses override it to react to a tapped result.
     */
    protected void onSearchItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition,
                                     ContactItem contactItem) {
        //默认的搜索item点击事件
    }

    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
            MethodBeat.i(64327);
            // Positions are group and child indexes in the pinned adapter. Header clicks are
            // ignored.
            ContactItem item = adapter.getItem(groupPosition, childPosition);
            onSearchItemClick(parent, view, groupPosition, childPosition, item);
            MethodBeat.o(64327);
        }

        @Override
        public void onHeaderClick(AdapterView<?> parent, View view, int groupPosition, long id) {
        }
    }
}
