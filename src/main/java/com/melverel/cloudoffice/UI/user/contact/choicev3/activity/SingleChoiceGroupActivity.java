package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

/**
 * 单选群组用的activity
 */

public class SingleChoiceGroupActivity extends AbsGroupListActivityV3 implements ContactChoiceFragment.OnContactChosenListener {

    /**
     * Non-null only while one group is selected; it gates the confirm menu item and is what gets
     * posted on confirm.
     */
    private CloudGroup selectedGroup; //选择的群聊对象

    private boolean clickOkButton; //是否点击确定键选择的，默认是false

    @Override
    protected int getTitleResId() {
        return R.string.aob;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Builder for this activity; it defaults the choice mode and passes the confirm flag through
     * the intent.
     */
    public static class SingleChoiceGroupBuilder extends AbsGroupListLaunchBuilder {

        private boolean clickOkButton;

        public SingleChoiceGroupBuilder(Context context) {
            super(context);
        }

        //是否点击确定键选择的
        public SingleChoiceGroupBuilder setClickOkButton(boolean clickOkButton) {
            this.clickOkButton = clickOkButton;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66607);
            // -1 means no mode was set by the caller, so 176 is applied before the parent writes
            // the mode into the intent.
            if (choiceMode == -1) {
                setChoiceMode(176);
            }
            super.fillIntent(intent);

            // The extra is only written when true; parseIntent reads a missing extra as false, so
            // the result is the same.
            if (clickOkButton) {
                intent.putExtra("click_ok_button", clickOkButton);
            }
            MethodBeat.o(66607);

        }
    }

    //创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(66563);
        // The item id is the same string resource as its title; onPrepareOptionsMenu and
        // onOptionsItemSelected look the item up by that id.
        MenuItemCompat.setShowAsAction(menu.add(0, R.string.c0_, 0, R.string.c0_),
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean isDisplay = super.onCreateOptionsMenu(menu);
        MethodBeat.o(66563);
        return isDisplay;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66564);

        //如果选择了group 则确定键可以操作，否则不可以点击
        menu.findItem(R.string.c0_).setEnabled(selectedGroup != null);
        boolean canOrNotClick = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(66564);
        return canOrNotClick;
    }

    //菜单点击
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(66565);

        switch (item.getItemId()) {
            case R.string.c0_:
                // Posts the selection under eventBusFlag and the current choice mode, then closes;
                // the super call below still runs afterwards.
                ContactSelection selected = new ContactSelection();
                selected.select(selectedGroup);
                selected.updateSignAndMode(eventBusFlag, choiceMode);
                ChoiceFinishEvent.post(eventBusFlag, selected);
                finish();
                break;
        }

        boolean isItemClick = super.onOptionsItemSelected(item);
        MethodBeat.o(66565);
        return isItemClick;
    }

    //解析group对象
    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66566);
        super.parseIntent(intent);
        clickOkButton = intent.getBooleanExtra("click_ok_button", false);
        // With the confirm flag set, the first group in the passed-in session is preselected and
        // the menu refreshed so confirm starts enabled.
        if (contactSession != null && contactSession.getGroups().size() > 0 && clickOkButton) {
            selectedGroup = contactSession.getGroups().get(0);
            invalidateOptionsMenu();
        }
        MethodBeat.o(66566);

    }

    //选中或取消选中群组时记录并刷新菜单
    @Override
    public void onItemAction(boolean isSelect, ContactItem item, String sign, int choiceMode2) {
        MethodBeat.i(66567);
        // Only groups are tracked; a deselect clears the selection, so confirm is disabled again.
        if (!isFinishing() && (item instanceof CloudGroup)) {
            CloudGroup selecGroup = (CloudGroup) item;
            selectedGroup = isSelect ? selecGroup : null;
            invalidateOptionsMenu();
        }
        MethodBeat.o(66567);
    }

    @Override
    public void onContactChosen(CloudContact contact, String fromSign, int choiceMode2) {

    }

}
