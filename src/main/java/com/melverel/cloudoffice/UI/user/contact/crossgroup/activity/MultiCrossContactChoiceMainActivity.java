package com.melverel.cloudoffice.UI.user.contact.crossgroup.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.filter.ChoiceFilter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.AbsCrossContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.CrossContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.CrossCrossDisplayContactFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 多个联系人选择界面
 */

public class MultiCrossContactChoiceMainActivity extends AbsCrossContactMainActivity {

    /**
     * 显示ok按钮上的选定数量
     */
    protected boolean showOkMenuCount = true;

    /**
     * Keeps the count shown by default; only an explicit false in the "contact_show_ok_menu_count"
     * extra hides it, and a null intent leaves the default.
     */
    @Override
    protected void parseIntent(Intent data) {
        MethodBeat.i(64745);
        super.parseIntent(data);
        if (data != null) {
            showOkMenuCount = data.getBooleanExtra("contact_show_ok_menu_count", true);
        }
        MethodBeat.o(64745);
    }

    @Override
    protected AbsCrossContactListFragment createListFragment() {
        MethodBeat.i(64746);
        CrossContactChoiceFragment.Builder builder = new CrossContactChoiceFragment.Builder();
        builder.setGid(gid).setCrossCalendarId(requestParams).setSourceUserId(sourceUserId)
                .setChoiceMode(choiceMode);
        builder.setChoiceSign(eventBusFlag);
        AbsCrossContactListFragment fragment = builder
                .newFragment(CrossCrossDisplayContactFragment.class);
        MethodBeat.o(64746);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(64747);
        // Item id 1 is the key that onPrepareOptionsMenu and onOptionsItemSelected use to find
        // this confirm button, so all three must agree.
        MenuItemCompat.setShowAsAction(menu.add(0, 1, 0, getString(R.string.c0_)), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        boolean foo = super.onCreateOptionsMenu(menu);
        MethodBeat.o(64747);
        return foo;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(64748);
        MenuItem item = menu.findItem(1);
        // With nothing selected the button is disabled, so a confirm can never post an empty
        // result; with, say, 3 selected and counting on, the title is formatted with 3.
        if (optionsState > 0) {
            if (showOkMenuCount) {
                item.setTitle(getString(R.string.c0a, optionsState));
            } else {
                item.setTitle(R.string.c0_);
            }
            item.setEnabled(true);

        } else {
            item.setTitle(R.string.c0_);
            item.setEnabled(false);
        }
        boolean foo = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(64748);
        return foo;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(64749);
        // The base handler still runs after confirming, so its result is what this method returns.
        if (item.getItemId() == 1) {
            consumeBackPress();
        }
        boolean foo = super.onOptionsItemSelected(item);
        MethodBeat.o(64749);
        return foo;
    }

    private void consumeBackPress() {
        MethodBeat.i(64750);
        // 1 秒内重复点击时忽略
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(64750);
            return;
        }

        closeSearchIfShown();
        MethodBeat.o(64750);
    }

    private void closeSearchIfShown() {
        MethodBeat.i(64751);
        ContactSelection selection = getSelectedContacts();
        returnResult(selection);
        MethodBeat.o(64751);
    }

    private void returnResult(ContactSelection selection) {
        MethodBeat.i(64752);
        // A null selection does nothing and the screen stays open.
        if (selection != null) {
            ChoiceFilter restriction = getRestriction();
            if (restriction != null) {
                // A filter returning true vetoes the result; no event is posted and the screen
                // stays open.
                boolean foo = restriction.shouldBlock(this, selection);
                if (foo) {
                    MethodBeat.o(64752);
                    return;
                }
            }
            // The event flag and mode 2 are stamped on the selection before posting so listeners
            // matching this flag receive it.
            selection.updateSignAndMode(eventBusFlag, 2);
            ChoiceFinishEvent.post(eventBusFlag, selection);
            finish();
        }
        MethodBeat.o(64752);
    }

    @Override
    protected int getTitleRes() {
        return R.string.c5n;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
