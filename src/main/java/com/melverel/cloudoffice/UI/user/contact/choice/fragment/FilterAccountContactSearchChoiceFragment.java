/*
 * A contact search page for picking contacts that leaves out a given list of user ids. Builder
 * writes the list into the fragment arguments under "contact_filter_accounts", and readArguments
 * reads it back under the same key. updateSearchResults removes matching contacts before the
 * parent class sees the results.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索选择联系人，过滤掉指定的帐号
 */
public class FilterAccountContactSearchChoiceFragment extends DefaultContactSearchChoiceFragment {
    protected ArrayList<String> filterAccounts;

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        super.readArguments(savedInstanceState, arguments);
        // Without arguments filterAccounts stays null, and results then pass through unfiltered.
        if (arguments != null) {
            filterAccounts = arguments.getStringArrayList("contact_filter_accounts");
        }
    }

    /**
     * Drops the filtered accounts from the results before they are shown.
     */
    @Override
    public boolean updateSearchResults(List<CloudContact> list, String msg) {
        // A null result list, or a null or empty filter, leaves the results as they are. With
        // filter ["u1"] and results for u1 and u2, only u2 is passed on.
        if (list != null && filterAccounts != null && !filterAccounts.isEmpty()) {
            List<CloudContact> filtered = new ArrayList<>();
            for (CloudContact contact : list) {
                if (!filterAccounts.contains(contact.getUserId())) {
                    filtered.add(contact);
                }
            }
            // The filtered results go into a new list, so the list the caller passed is not
            // modified.
            list = filtered;
        }
        return super.updateSearchResults(list, msg);
    }

    public static class Builder extends ContactChoiceFragment.ChoiceFragmentBuilder {
        private ArrayList<String> filterAccounts;

        public Builder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            Bundle bundle = super.buildArguments();
            // The key must match the one readArguments reads; a null filter is stored as null and
            // means no filtering.
            bundle.putStringArrayList("contact_filter_accounts", filterAccounts);
            return bundle;
        }
    }
}
