package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactSearchChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

public class SingleGroupChoiceActivityV3 extends AbsGroupListActivityV3 implements ContactChoiceFragment.OnContactChosenListener {

    public static class SingleGroupChoiceBuilder extends AbsGroupListLaunchBuilder {

        public SingleGroupChoiceBuilder(Context context) {
            super(context);
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66738);
            // Mode 64 is the default when the caller left it at -1;
            // SingleContactChoiceMainActivity also sets 64 explicitly.
            if (choiceMode == -1) {
                setChoiceMode(64);
            }
            super.fillIntent(intent);
            MethodBeat.o(66738);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66529);
        addSelectMenu(menu);
        boolean isMenuCreated = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66529);
        return isMenuCreated;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66530);
        switch (item.getItemId()) {
            case 115:
                ContactSelection selection = ContactSelection.create(null, eventBusFlag, choiceMode);
                ChoiceFinishEvent.post(eventBusFlag, selection);
                finish();
                break;
        }
        boolean isItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(66530);
        return isItemSelected;
    }

    @Override
    public void onItemAction(boolean isSelect, ContactItem item, String fromSign, int choiceMode) {
        MethodBeat.i(66531);
        // Filtered accounts are dropped without posting, so the screen stays open.
        if (item instanceof CloudContact && isFilterAccount((CloudContact) item)) {
            MethodBeat.o(66531);
            return;
        }
        // The isFinishing check stops a second post when another tap comes in after finish() was
        // called.
        if (!isFinishing()) {
            ContactSelection selection = new ContactSelection();
            selection.select(item);
            selection.updateSignAndMode(fromSign, choiceMode);
            // This posts under the item's fromSign, unlike confirm, which uses eventBusFlag.
            ChoiceFinishEvent.post(fromSign, selection);
            finish();
        }
        MethodBeat.o(66531);
    }

    @Override
    public void onContactChosen(CloudContact contact, String fromSign, int choiceMode) {
        MethodBeat.i(66532);
        if (isFilterAccount(contact)) {
            MethodBeat.o(66532);
            return;
        }
        if (!isFinishing()) {
            ContactSelection selection = new ContactSelection();
            selection.select(contact);
            selection.updateSignAndMode(fromSign, choiceMode);
            ChoiceFinishEvent.post(fromSign, selection);
            finish();
        }
        MethodBeat.o(66532);
    }

    public void onSearchCleared() {
        // Switching pages or clearing the search hides the search results and clears the viewer's
        // search box.
        MethodBeat.i(66533);
        hideSearchResultFragment();
        choiceViewerFragment.clearSearch();
        MethodBeat.o(66533);
    }

    public void onPageSelected(int position) {
        MethodBeat.i(66534);
        hideSearchResultFragment();
        choiceViewerFragment.clearSearch();
        MethodBeat.o(66534);
    }

    @Override
    protected Fragment createFilterAccountFragment() {
        MethodBeat.i(66535);
        FilterAccountContactSearchChoiceFragment.Builder builder = new FilterAccountContactSearchChoiceFragment.Builder();
        // The search fragment is always single choice (mode 1), whatever this activity's
        // choiceMode is.
        builder.setChoiceMode(1)
                .setChoiceCache(contactSession);
        builder.setChoiceSign(eventBusFlag);
        builder.setFilterAccounts(filterAccounts);
        AbsContactListFragment filterAccountFragment = builder.newFragment(FilterAccountContactSearchChoiceFragment.class);
        MethodBeat.o(66535);
        return filterAccountFragment;
    }

    protected void addSelectMenu(Menu menu) {
        MethodBeat.i(66536);
        // 115 is only added when the session has choices, and it is the id handled in
        // onOptionsItemSelected.
        if (contactSession != null && contactSession.getChoiceCount() > 0) {
            MenuItemCompat.setShowAsAction(menu.add(0, 115, 0, R.string.anr), MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        MethodBeat.o(66536);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aob;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
