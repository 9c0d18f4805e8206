package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterEmptyGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;

/**
 * 可过滤空部门的部门选择界面
 */
public class FilterEmptyGroupChoiceActivity extends DefaultGroupChoiceActivity {
    /**
     * Read from "contact_filter_accounts"'s sibling key "contact_filter_empty_group"; defaults to
     * false, which means empty groups stay visible.
     */
    protected boolean filterEmptyGroup;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(64136);
        super.parseIntent(intent);
        // Unlike the contact choosers, this reads from the intent without a null check.
        filterEmptyGroup = intent.getBooleanExtra("contact_filter_empty_group", false);
        MethodBeat.o(64136);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        MethodBeat.i(64137);
        FilterEmptyGroupChoiceFragment.Builder builder = new FilterEmptyGroupChoiceFragment.Builder();
        builder.setChoiceCache(choiceData);
        builder.setContactGid(contactGid);
        builder.setChoiceMode(choiceMode);
        builder.setChoiceSign(choiceSign);
        builder.setFilterEmptyGroup(filterEmptyGroup);
        AbsGroupListFragment fragment = builder.create(FilterEmptyGroupChoiceFragment.class);
        MethodBeat.o(64137);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        // Returns 0 for the title, so this chooser shows no title resource of its own.
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
