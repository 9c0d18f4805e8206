package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountAndEmptyGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;

import java.util.ArrayList;

/**
 * Group chooser that filters empty groups as its parent does and also filters the accounts passed
 * in "contact_filter_accounts".
 */
public class FilterAccountAndEmptyGroupChoiceActivity extends FilterEmptyGroupChoiceActivity {
    private ArrayList<String> filterAccounts;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(63919);
        super.parseIntent(intent);
        // The list may be absent, leaving filterAccounts null; it is passed on as it is, both to
        // the fragment and when results are returned.
        filterAccounts = intent.getStringArrayListExtra("contact_filter_accounts");
        MethodBeat.o(63919);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        MethodBeat.i(63920);
        FilterAccountAndEmptyGroupChoiceFragment.Builder builder = new FilterAccountAndEmptyGroupChoiceFragment.Builder();
        builder.setChoiceCache(choiceData);
        builder.setContactGid(contactGid);
        builder.setChoiceMode(choiceMode);
        builder.setChoiceSign(choiceSign);
        builder.setFilterEmptyGroup(filterEmptyGroup);
        // Same setup as the parent's fragment plus the account filter; any new setter added in the
        // parent must be copied here too.
        builder.setFilterAccounts(filterAccounts);
        AbsGroupListFragment fragment = builder.create(FilterAccountAndEmptyGroupChoiceFragment.class);
        MethodBeat.o(63920);
        return fragment;
    }

    @Override
    protected void openMemberPicker() {
        MethodBeat.i(63921);
        // Only choice mode 160 opens the member picker; any other type submits nothing. The selection is
        // logged field by field to trace what the contact page received.
        if (getChoiceMode() == 160) {
            CloudContactHelper.startFilteredChoiceWithList(this, getTitleText(), choiceSign, getChoiceViewerData(), filterAccounts);
            ContactSelection son = getChoiceViewerData();
            CloudContactHelper.logWarn("联系人页面cache：" + son);
            for (ContactChoice2 contactChoice2 : son.getChoices()) {
                CloudContactHelper.logWarn("联系人页面choice：" + contactChoice2);
            }
        }
        MethodBeat.o(63921);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
