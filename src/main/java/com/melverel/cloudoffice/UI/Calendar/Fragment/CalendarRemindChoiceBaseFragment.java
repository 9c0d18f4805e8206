package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.util.RepeatRemindHolder;

/**
 * Description: 日程设置提醒选择界面
 */
public abstract class CalendarRemindChoiceBaseFragment extends AbsCalendarFragment
        implements RepeatRemindHolder.RemindChangeListener {

    protected RepeatRemindHolder remindHolder;
    protected RemindChoice remindChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is built before restoreState so that the listener sees any state that is
        // restored. remindChoice is the holder's choice object after the restore.
        remindHolder = new RepeatRemindHolder();
        remindHolder.setRemindChangeListener(this);
        remindHolder.initFromFragment(this, savedInstanceState);
        remindChoice = remindHolder.getRemindChoice();
    }


    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        // No callback view, to match usesPresenter returning false.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens in onDestroy, not onDestroyView, because the holder was created in
        // onCreate.
        if (remindHolder != null) {
            remindHolder.unregister();
        }
    }

    @Override
    public void onRemindChanged(RemindChoice oldChoice, RemindChoice newChoice) {

    }

    /**
     * Pushes the edited choice back to the holder, which may call onRemindChanged.
     */
    protected void applyChoice() {
        remindHolder.dispatchRemind(remindChoice);
    }

}
