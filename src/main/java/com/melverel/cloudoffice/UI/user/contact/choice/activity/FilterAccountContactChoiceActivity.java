package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;

import java.util.ArrayList;

/**
 * 可过滤账号的联系人选择界面
 */
public class FilterAccountContactChoiceActivity extends DefaultContactChoiceActivity {
    /**
     * Contact chooser that hides the accounts listed in the "contact_filter_accounts" extra.
     */
    private ArrayList<String> filterAccounts;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(64058);
        super.parseIntent(intent);
        // Guards a null intent, which the parent group chooser readIntent does not do, and leaves
        // filterAccounts null in that case.
        if (intent != null) {
            filterAccounts = intent.getStringArrayListExtra("contact_filter_accounts");
        }
        MethodBeat.o(64058);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        MethodBeat.i(64059);
        FilterAccountContactChoiceFragment.Builder builder = new FilterAccountContactChoiceFragment.Builder();
        builder.setGid(gid).setContactFrom(fromType).setCateId(cateId).setChoiceMode(choiceMode).setChoiceCache(choiceParams);
        builder.setChoiceSign(choiceSign);
        builder.setFilterAccounts(filterAccounts);
        AbsContactListFragment fragment = builder.newFragment(FilterAccountContactChoiceFragment.class);
        MethodBeat.o(64059);
        return fragment;
    }

    @Override
    protected void openSearch() {
        MethodBeat.i(64060);
        String currentParentId = gid;
        // Mode 1 returns with no selection list and mode 2 sends the checked selection; other
        // modes return nothing. filterAccounts is passed on so the next screen keeps hiding the
        // same accounts.
        switch (choiceMode) {
            case 1:
                CloudContactHelper.startFilteredChoice(this, currentParentId, choiceSign, filterAccounts);
                break;
            case 2:
                CloudContactHelper.startFilteredChoiceWithList(this, currentParentId, choiceSign, getChoiceParams(), filterAccounts);
                break;
            default:
                break;
        }
        MethodBeat.o(64060);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
