package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupMixedListFragment;

import java.util.ArrayList;

/**
 * 过滤掉空组
 */
public class FilterAccountAndEmptyGroupChoiceFragment extends FilterEmptyGroupChoiceFragment {

    protected boolean showContactMore = false;
    private ArrayList<String> filterAccounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64328);

        super.onCreate(savedInstanceState);
        MethodBeat.o(64328);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(64329);

        super.readArguments(savedInstanceState, arguments);
        if (arguments != null) {
            filterAccounts = arguments.getStringArrayList("contact_filter_accounts");
            // Defaults to true when the key is missing, while the field itself starts false;
            // Builder always writes the key, so Builder-made fragments use the Builder's value.
            showContactMore = arguments.getBoolean("show_contact_more", true);
        }
        MethodBeat.o(64329);
    }

    @Override
    protected void onGroupsLoaded(ContactGroupResult2 contactGroupResult) {
        MethodBeat.i(64330);

        super.onGroupsLoaded(contactGroupResult);
        MethodBeat.o(64330);
    }

    @Override
    protected void showGroupMenu(final CloudGroup group) {
        MethodBeat.i(64331);

        if (group == null) {
            MethodBeat.o(64331);
            return;
        }

        // The default group is skipped unless canClickDefaultGroup allows it.
        if (TextUtils.equals(group.getCateName(), getString(R.string.at2)) && !canClickDefaultGroup) {
            MethodBeat.o(64331);
            return;
        }

        // For a normal group the parent level is pushed first, so back navigation passes through
        // the parent.
        if (isNormalGroup(group)) {
            onGroupSelected(group.getParent());
        }

        onGroupSelected(group);
        if (getActivity() instanceof ContactBaseUiActivity) {
            ((ContactBaseUiActivity) getActivity()).onGroupSelected(group);
        }
        MethodBeat.o(64331);
    }

    @Override
    protected void onGroupSelected(CloudGroup group) {
        MethodBeat.i(64332);

        if (group == null) {
            MethodBeat.o(64332);
            return;
        }
        ContactGroupMixedListFragment.FragmentArgsBuilder argsBuilder = new ContactGroupMixedListFragment.FragmentArgsBuilder();
        // Choice settings and the current selection are handed down so the child page keeps the
        // same mode, limit and picks.
        argsBuilder.setChoiceSign(this.choiceSign)
                .setCheckContactGid(checkContactGid).setContactGid(contactGid)
                .setCateId(group.getCateId())
                .setChoiceMode(getChoiceMode()).setChoiceCache(buildSelectedCache())
                .setGotoInfo(gotoInfo).setTarGid(targetGid)
                .setMaxSelectCount(maxSelectCount);
        argsBuilder.setFilterAccounts(filterAccounts);
        argsBuilder.setShowContactMore(showContactMore);
        AbsGroupListFragment fragment = argsBuilder.create(ContactGroupMixedListFragment.class);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Pages are added, not replaced, and each is put on the back stack named after its group,
        // so back returns level by level.
        ft.add(R.id.fragment_container, fragment, "AbsContactGroupListFragment_AbsContactListFragment");
        ft.addToBackStack(group.getCateName());
        ft.commit();
        MethodBeat.o(64332);
    }

    public static class Builder extends FilterEmptyGroupChoiceFragment.Builder {

        private ArrayList<String> filterAccounts;
        /**
         * Written under the same key the fragment reads, "show_contact_more".
         */
        protected boolean showContactMore2 = false;

        public FilterAccountAndEmptyGroupChoiceFragment.Builder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        public Builder setShowContactMore(boolean showContactMore) {
            showContactMore2 = showContactMore;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(64333);

            Bundle superArguments = super.buildArguments();
            superArguments.putStringArrayList("contact_filter_accounts", filterAccounts);
            superArguments.putBoolean("show_contact_more", showContactMore2);
            MethodBeat.o(64333);
            return superArguments;
        }
    }
}
