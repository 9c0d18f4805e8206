package com.melverel.cloudoffice.UI.user.contact.crossgroup.activity;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.AbsCrossContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.CrossContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.CrossCrossDisplayContactFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

/**
 * 跨群联系人选择主界面
 */

public class SingleCrossContactChoiceMainActivity extends AbsCrossContactMainActivity
        implements CrossContactChoiceFragment.OnContactChosenListener {


    /**
     * Adds no extras of its own; the override only wraps the base reading in tracing.
     */
    @Override
    protected void parseIntent(Intent data) {
        MethodBeat.i(64741);
        super.parseIntent(data);
        MethodBeat.o(64741);
    }


    @Override
    protected AbsCrossContactListFragment createListFragment() {
        MethodBeat.i(64742);
        CrossContactChoiceFragment.Builder builder = new CrossContactChoiceFragment.Builder();
        builder.setGid(gid).setCrossCalendarId(requestParams).setSourceUserId(sourceUserId)
                .setChoiceMode(choiceMode);
        builder.setChoiceSign(eventBusFlag);
        AbsCrossContactListFragment fragment = builder
                .newFragment(CrossCrossDisplayContactFragment.class);
        MethodBeat.o(64742);
        return fragment;
    }

    @Override
    public void onContactChosen(CloudContact item, String tag, int moduleFlag) {
        MethodBeat.i(64743);
        ContactSelection selection = ContactSelection.create(item, tag, moduleFlag);
        ChoiceFinishEvent.post(eventBusFlag, selection);
        finish();
        MethodBeat.o(64743);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(64744);
        // Result code 1000 is set before the base back handling finishes the screen, so the caller
        // can tell cancel from a choice, which is delivered by event instead.
        setResult(1000);
        super.onBackPressed();
        MethodBeat.o(64744);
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

    /**
     * 构建者
     */
    public static class SingleCrossContactBuilder extends AbsCrossContactMainActivity.CrossContactActivityBuilder {

        public SingleCrossContactBuilder(Context context) {
            super(context);
        }

        @Override
        protected void applyToIntent(Intent calendarIntent) {
            MethodBeat.i(64740);
            if (choiceMode == -1) {
                setChoiceMode(1);
            }
            if (groupChoiceMode == -1) {
                setGroupChoiceMode(64);
            }
            super.applyToIntent(calendarIntent);
            MethodBeat.o(64740);
        }
    }
}
