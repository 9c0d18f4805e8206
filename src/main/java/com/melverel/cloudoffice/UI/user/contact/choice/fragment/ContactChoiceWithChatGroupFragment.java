package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoiceCache;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;

import java.util.ArrayList;

/**
 * Contact chooser with a header row that opens the chat-group chooser over the contact list.
 */
public class ContactChoiceWithChatGroupFragment extends FilterAccountContactChoiceFragment {
    protected ContactChoiceViewerFragment viewerFragment;
    public static ContactChoiceWithChatGroupFragment newInstance(String tag, int contact_range, String ok_text, int maxCount, ContactSelection choiceCache, String accountId, ArrayList<String> defChosenIds) {
        ContactChoiceWithChatGroupFragment fragment = new ContactChoiceWithChatGroupFragment();
        Bundle args = new Bundle();
        // The keys AbsContactListFragment reads; ok_text and defChosenIds have no key there.
        args.putString("contact_choice_sign", tag);
        args.putInt("contact_from", contact_range);
        args.putInt("max_select_count", maxCount);
        args.putParcelable("contact_choice_cache", choiceCache);
        args.putString("contact_gid", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    public ContactChoiceWithChatGroupFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_choice_with_chat_group;
    }

    @Override
    protected void bindListView(ListView listView) {
        View headerView = View.inflate(getActivity(), R.layout.view_choice_header_contact_group, null);
        // Only the header view gets this listener; tapping it stacks the group chooser.
        headerView.setOnClickListener(v -> onHeaderClick(v));
        listView.addHeaderView(headerView);
    }

    private void onHeaderClick(View view) {
        showChatGroupFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The viewer fragment must be found or created before the parent's onActivityCreated,
        // which may rely on it.
        initViewerFragment(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void initViewerFragment(Bundle savedInstanceState) {
        // On first creation a headless viewer is added by tag; after a restore the manager has
        // re-added it, so it is looked up by that same tag instead of duplicated.
        if (savedInstanceState == null) {
            ContactChoiceViewerFragment.ViewerFragmentBuilder builder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
            builder.setContactGid(gid);
            builder.setChoiceCache(choiceCache);
            builder.setShowUi(false);
            viewerFragment = builder.create(ContactChoiceViewerFragment.class);
            getChildFragmentManager().beginTransaction().add(viewerFragment, "ContactChoiceWithChatGroupFragment_ContactChoiceViewerFragment").commit();
        } else {
            viewerFragment = (ContactChoiceViewerFragment) getChildFragmentManager().findFragmentByTag("ContactChoiceWithChatGroupFragment_ContactChoiceViewerFragment");
        }
    }

    protected void showChatGroupFragment() {
        // The chat-group list keeps its own ContactChoiceCache; the viewer's ContactSelection is
        // another type, so the list opens with no group checked.
        androidx.fragment.app.Fragment fragment = ChatGroupChoiceFragment.newInstance(this.gid, (ContactChoiceCache) null);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.contact_host, fragment);
        // Back stack entry lets Back close the group list and return to contacts.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
