package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;

import java.util.ArrayList;
import java.util.Iterator;

public class FilterAccountContactChoiceFragment extends ContactChoiceFragment {
    protected ArrayList<String> filterAccounts;
    private boolean showFilterAccounts;

    @Override
    public void onAttach(Context activity) {
        MethodBeat.i(64431);

        super.onAttach(activity);
        MethodBeat.o(64431);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(64432);

        super.readArguments(savedInstanceState, arguments);
        if (arguments != null) {
            // Reads from getArguments() rather than the arguments parameter, so both must refer to
            // the same bundle.
            filterAccounts = getArguments().getStringArrayList("contact_filter_accounts");
            // Defaults to true when missing, matching the Builder default.
            showFilterAccounts = getArguments().getBoolean("contact_show_filter_accounts", true);
        }
        MethodBeat.o(64432);
    }

    @Override
    protected void bindContactData(final ContactListResult2 contactListResult) {
        MethodBeat.i(64433);

        // When showing filtered accounts they stay listed but are marked excluded in the adapter;
        // otherwise they are removed from the result.
        if (showFilterAccounts) {
            choiceAdapter.setExcludedUserIds(filterAccounts);
        } else {
            if (filterAccounts != null && !filterAccounts.isEmpty()) {
                // Removal goes through the iterator so the member list can shrink while being
                // walked; this changes the result object passed to the superclass.
                Iterator iter = contactListResult.getMembers().iterator();
                while (iter.hasNext()) {
                    final CloudContact contact = (CloudContact) iter.next();
                    for (String filterId : filterAccounts) {
                        // getUserId() must not be null here or equals throws.
                        if (contact.getUserId().equals(filterId)) {
                            iter.remove();
                            break;
                        }
                    }
                }
            }
        }
        // Runs after filtering so the superclass binds only the remaining members.
        super.bindContactData(contactListResult);
        MethodBeat.o(64433);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int id, CloudContact contact, int gravity) {
        MethodBeat.i(64434);

        super.onItemClick(parent, view, position, id, contact, gravity);
        MethodBeat.o(64434);
    }

    public static class Builder extends ContactChoiceFragment.ChoiceFragmentBuilder {
        private ArrayList<String> filterAccounts;
        private boolean showFilterAccounts = true;

        public Builder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        public Builder setShowFilterAccounts(boolean showFilterAccounts) {
            this.showFilterAccounts = showFilterAccounts;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(64424);

            Bundle superBundle = super.buildArguments();
            superBundle.putStringArrayList("contact_filter_accounts", filterAccounts);
            superBundle.putBoolean("contact_show_filter_accounts", showFilterAccounts);
            MethodBeat.o(64424);
            return superBundle;
        }
    }
}
