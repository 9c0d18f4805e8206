package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsContactChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPositionEvent;
import com.melverel.cloudoffice.UI.user.contact.event.KeywordEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Contact picker that hands the chosen contact back through ContactSelection and closes. It also
 * listens on the event bus for results posted by the search screen it opens.
 */
public class DefaultContactChoiceActivity extends AbsContactChoiceActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(64079);
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so the two onEventMainThread handlers
        // below receive what the search screen posts while this screen is alive.
        EventBusUtil.register(this);
        MethodBeat.o(64079);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(64080);
        super.parseIntent(intent);
        MethodBeat.o(64080);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aoc;
    }

    @Override
    public void onContactChosen(CloudContact contact, String sign, int label) {
        MethodBeat.i(64081);
        ContactSelection.deliverContact(contact, sign, label);
        finish();
        MethodBeat.o(64081);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(64082);
        getMenuInflater().inflate(R.menu.al, menu);
        boolean creat = super.onCreateOptionsMenu(menu);
        MethodBeat.o(64082);
        return creat;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(64083);
        MenuItem okMenu = menu.findItem(R.id.ok);
        // The confirm item shows only when choiceMode is 2. In other modes a single pick
        // delivers and finishes at once.
        okMenu.setVisible(choiceMode == 2);
        boolean prepare = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(64083);
        return prepare;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(64084);

        switch (item.getItemId()) {
            case R.id.ok:
                confirmSelection();
                break;
            case R.id.search:
                openSearch();
                break;
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(64084);
        return selected;
    }

    private void confirmSelection() {
        MethodBeat.i(64085);
        ContactSelection viewerData = getChoiceParams();
        if (viewerData != null) {
            viewerData.deliver(choiceSign, choiceMode);
            finish();
        }
        MethodBeat.o(64085);
    }

    protected void openSearch() {
        MethodBeat.i(64086);
        String presenter = gid;
        // Mode 1 opens the plain search, and mode 2 also passes the current selection along. Any
        // other value opens nothing.
        switch (choiceMode) {
            case 1:
                CloudContactHelper.startFilteredChoice(this, presenter, choiceSign, (ContactSelection) null);
                break;
            case 2:
                CloudContactHelper.startFilteredChoice(this, presenter, choiceSign, getChoiceParams());
                break;
        }
        MethodBeat.o(64086);
    }

    public void onEventMainThread(ContactPositionEvent event) {
        MethodBeat.i(64087);
        // Events carry the label they were posted for. Only events whose label equals choiceSign
        // are handled, so results meant for another picker are ignored.
        if (event == null || event.label == null || !event.label.equals(choiceSign)) {
            // Every exit calls MethodBeat.o, so each MethodBeat.i has a matching o.
            MethodBeat.o(64087);
            return;
        } else {
            ContactSelection.deliverContact(event.contact, event.label, event.position);
            finish();
        }
        MethodBeat.o(64087);
    }

    public void onEventMainThread(KeywordEvent event) {
        MethodBeat.i(64088);
        // The search screen's ok button posts the choice sign as the keyword. A match confirms the
        // current selection here, exactly as tapping ok would.
        if (event == null || event.keyword == null || !event.keyword.equals(choiceSign)) {
            MethodBeat.o(64088);
            return;
        } else {
            confirmSelection();
        }
        MethodBeat.o(64088);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(64089);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(64089);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
