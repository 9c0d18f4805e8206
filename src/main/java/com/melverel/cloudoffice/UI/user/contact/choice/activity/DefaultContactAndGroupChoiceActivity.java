/*
 * Sets up a two-page picker for contacts and groups. launch packs the caller's group id, sign,
 * data source, category, packed flags, current selection, mutability and account filter into an
 * intent under fixed keys, and initFromBundle reads them back under the same keys, so the two must
 * change together. The packed choiceFlags is split by getChoiceMode and getChoiceFlags. Both list
 * fragments are then built from these fields and share the one choiceData object and account
 * filter.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.user.contact.activity.AbsContactAndGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountAndEmptyGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;

import java.util.ArrayList;

/**
 * 联系人与分组两页的选择界面。choiceFlags 的低 4 位是联系人的选择模式，其余位是分组页的选择标志，
 * 例如 162 = 160（分组多选并显示已选栏）| 2（联系人多选）。
 */
public class DefaultContactAndGroupChoiceActivity extends AbsContactAndGroupChoiceActivity {

    protected String groupId;
    protected String choiceSign;
    protected int contactFrom;
    protected String cateId;
    protected int choiceFlags;
    protected ContactSelection choiceData;
    protected boolean mutable;
    protected ArrayList<String> filterAccounts;

    public static void launch(Context context, String gid, String sign, int contactFrom, String cateId, int choiceFlags,
                              ContactSelection selection, boolean mutable, ArrayList<String> filterAccounts) {
        Intent intent = new Intent(context, DefaultContactAndGroupChoiceActivity.class);
        intent.putExtra("contact_or_group_gid", gid);
        intent.putExtra("choice_sign", sign);
        intent.putExtra("contact_data_from", contactFrom);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("choice_flags", choiceFlags);
        intent.putExtra("choice_data", selection);
        intent.putExtra("choice_mutable", mutable);
        intent.putStringArrayListExtra("filter_accounts", filterAccounts);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not itself an activity, such as an application or service context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the launch values from getIntent() rather than from the given bundle, each under the
     * key that launch wrote it with.
     */
    @Override
    protected void initFromBundle(Bundle data) {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("contact_or_group_gid");
        choiceSign = intent.getStringExtra("choice_sign");
        // A missing extra gives 0 for the data source and, two lines down, 0 for the flags, so
        // both the contact mode and the group flags come out as 0.
        contactFrom = intent.getIntExtra("contact_data_from", 0);
        cateId = intent.getStringExtra("cate_id");
        choiceFlags = intent.getIntExtra("choice_flags", 0);
        // When the extra is absent the selection counts as mutable and is copied.
        mutable = intent.getBooleanExtra("choice_mutable", true);
        filterAccounts = intent.getStringArrayListExtra("filter_accounts");
        ContactSelection selection = (ContactSelection) intent.getParcelableExtra("choice_data");
        // A mutable choice works on a copy, so the caller's selection changes only with the result.
        choiceData = mutable ? ContactSelection.copyOf(selection) : selection;
    }

    @Override
    protected ContactSelection createChoiceParams() {
        return choiceData;
    }

    /**
     * Keeps only the low four bits; with choiceFlags 162 this gives 162 & 15 = 2.
     */
    @Override
    protected int getChoiceMode() {
        return choiceFlags & 0xF;
    }

    /**
     * Clears the low four bits; with choiceFlags 162 this gives 160, which goes to the group page
     * as its choice mode.
     */
    @Override
    protected int getChoiceFlags() {
        return choiceFlags & ~0xF;
    }

    @Override
    protected AbsContactListFragment createContactListFragment() {
        FilterAccountContactChoiceFragment.Builder builder = new FilterAccountContactChoiceFragment.Builder();
        builder.setGid(groupId);
        builder.setContactFrom(contactFrom);
        builder.setCateId(cateId);
        builder.setChoiceMode(getChoiceMode());
        // The same ContactSelection instance is handed to this page and to the group page as their
        // choice cache.
        builder.setChoiceCache(choiceData);
        builder.setChoiceSign(choiceSign);
        builder.setFilterAccounts(filterAccounts);
        return builder.newFragment(FilterAccountContactChoiceFragment.class);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        FilterAccountAndEmptyGroupChoiceFragment.Builder builder = new FilterAccountAndEmptyGroupChoiceFragment.Builder();
        builder.setContactGid(groupId);
        // The group page's mode is the high bits only, so a contact mode in the low bits never
        // reaches it.
        builder.setChoiceMode(getChoiceFlags());
        builder.setChoiceCache(choiceData);
        builder.setChoiceSign(choiceSign);
        builder.setShowContactMore(false);
        builder.setFilterAccounts(filterAccounts);
        return builder.create(FilterAccountAndEmptyGroupChoiceFragment.class);
    }
}
