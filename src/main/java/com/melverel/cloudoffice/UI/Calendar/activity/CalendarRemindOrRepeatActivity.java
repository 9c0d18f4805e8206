package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarRemindFragment;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemindOption;

/**
 * Screen for choosing either a reminder or a repeat option, depending on key_show_remind. The
 * caller gets both selections back, along with the mode flag.
 */
public class CalendarRemindOrRepeatActivity extends CalendarBaseActivity implements AdapterView.OnItemClickListener {


    /**
     * 提醒/重复选择页面
     */
    private CalendarRemindFragment remindFragment;


    /**
     * showRemind: 是否是设置提醒 ，false 则为设置重复
     */
    private boolean showRemind = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42924);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A missing extra gives -1 for both remind and repeat, and the fragment receives that
            // value unchanged.
            int mRemind = getIntent().getIntExtra("key_remind", -1);
            int mRepeat = getIntent().getIntExtra("key_repeat", -1);
            showRemind = getIntent().getBooleanExtra("key_show_remind", true);
            remindFragment = CalendarRemindFragment.newInstance(showRemind, mRemind, mRepeat);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, remindFragment).commit();
        } else {//从异常销毁重建
            // After recreation the FragmentManager has already re-added the fragment. Adding a new
            // one here would stack a second fragment in the container.
            remindFragment = (CalendarRemindFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            showRemind = getIntent().getBooleanExtra("key_show_remind", true);
        }

        if (!showRemind) {
            setTitle(getString(R.string.zs));
        } else {
            setTitle(getString(R.string.zr));
        }
        MethodBeat.o(42924);
    }

    private void finishWithResult() {
        MethodBeat.i(42925);
        // Without a fragment there is nothing to report, so the screen stays open and no result is
        // set.
        if (remindFragment == null) {
            MethodBeat.o(42925);
            return;
        }

        CalendarRemindOption remind = remindFragment.getRemindSelection();
        CalendarRemindOption repeat = remindFragment.getRepeatSelection();

        Intent intent = new Intent();
        // Both selections are always returned, plus showRemind, so the caller can tell which of
        // the two this screen edited.
        intent.putExtra("key_remind", remind);
        intent.putExtra("key_repeat", repeat);
        intent.putExtra("key_show_remind", showRemind);
        setResult(RESULT_OK, intent);
        finish();
        MethodBeat.o(42925);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(42926);
        finishWithResult();
        MethodBeat.o(42926);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
