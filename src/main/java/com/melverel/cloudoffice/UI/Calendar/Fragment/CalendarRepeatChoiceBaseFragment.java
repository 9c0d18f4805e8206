package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.util.RepeatRemindHolder;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;

/**
 * Base for repeat screens: owns a RepeatRemindHolder and the current repeat rule, and pushes edits
 * back through applyRepeatChoice.
 */
public abstract class CalendarRepeatChoiceBaseFragment extends AbsCalendarFragment implements RepeatRemindHolder.RepeatChangeListener {

    protected RepeatRemindHolder presenter6;
    protected RepeatRule repeatChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter6 = new RepeatRemindHolder();
        presenter6.setRepeatChangeListener(this);
        presenter6.initFromFragment(this, savedInstanceState);
        // repeatChoice is read only after init, since init is what restores it from the arguments
        // or saved state.
        repeatChoice = presenter6.getRepeatChoice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter6 != null) {
            presenter6.unregister();
        }
    }

    /**
     * Subclasses edit repeatChoice in place and then call this so that listeners get the change.
     */
    protected void applyRepeatChoice() {
        presenter6.dispatchRepeat(repeatChoice);
    }

    @Override
    public void onRepeatChanged(RepeatRule oldRepeat, RepeatRule newRepeat) {
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }
}
