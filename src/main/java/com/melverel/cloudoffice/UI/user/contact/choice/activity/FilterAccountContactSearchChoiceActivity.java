package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsContactListActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.DefaultContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;

import java.util.ArrayList;

/**
 * 搜索联系人
 */
public class FilterAccountContactSearchChoiceActivity extends DefaultContactSearchChoiceActivity {
    /**
     * Search version of the filtered contact chooser; the filter must come in through the Builder
     * below.
     */
    private ArrayList<String> filterAccounts;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(63991);
        super.parseIntent(intent);
        if (intent != null) {
            filterAccounts = intent.getStringArrayListExtra("contact_filter_accounts");
        }
        MethodBeat.o(63991);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(63992);
        FilterAccountContactSearchChoiceFragment.Builder builder = new FilterAccountContactSearchChoiceFragment.Builder();
        builder.setChoiceMode(choiceMode).setChoiceCache(choiceParams);
        builder.setChoiceSign(choiceSign);
        builder.setFilterAccounts(filterAccounts);
        DefaultContactSearchChoiceFragment fragment = builder.newFragment(FilterAccountContactSearchChoiceFragment.class);
        MethodBeat.o(63992);
        return fragment;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * 联系人搜索页的ActvityBuilder
     */
    public static class Builder extends AbsContactListActivity.ContactListActivityBuilder {
        private ArrayList<String> filterAccounts;

        public Builder(Context context) {
            super(context);
        }

        public Builder setFilterAccounts(ArrayList<String> filterAccounts) {
            this.filterAccounts = filterAccounts;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(64173);
            Intent intent = super.buildIntent();
            // A null list is still put, so the receiver reads null and no filter is applied.
            intent.putStringArrayListExtra("contact_filter_accounts", filterAccounts);
            MethodBeat.o(64173);
            return intent;
        }
    }
}
