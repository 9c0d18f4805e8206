package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarTypeFilterFragment;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarTypeFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarUseStateEvent;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;

/**
 * Description: 选择日历类型
 */
public class CalendarTypeFilterActivity extends CalendarBaseActivity {

    /**
     * Set in onCreate on both paths: built on a fresh start, looked up from the container after
     * recreation.
     */
    CalendarTypeFilterFragment filterFragment;

    /**
     * @param can_manage 类型管理器是否可以修改
     */
    public static void start(Context context, String gid, boolean can_manage) {
        MethodBeat.i(42725);
        Intent intent = new Intent(context, CalendarTypeFilterActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_can_manage", can_manage);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(42725);
    }

    /**
     * Same extras as start, plus key_edit_calendar=true. The chosen type, start and end times come
     * back through onActivityResult to the caller's request code.
     */
    public static void startForEdit(Activity activity, String gid, boolean can_manage, int request) {
        MethodBeat.i(42726);
        Intent intent = new Intent(activity, CalendarTypeFilterActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_can_manage", can_manage);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_edit_calendar", true);
        activity.startActivityForResult(intent, request);
        MethodBeat.o(42726);
    }

    @Override
    protected int getTitleResId() {
        return R.string.a2l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42722);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A missing key_can_manage counts as true, so only an explicit false turns management
            // off.
            boolean can_manage = getIntent().getBooleanExtra("key_can_manage", true);
            boolean isEditCalendar = getIntent().getBooleanExtra("key_edit_calendar", false);
            CalendarTypeFragment.Builder builder = new CalendarTypeFragment.Builder();
            // The event bus flag is tied to this activity's identity, so the fragment's events can
            // be matched to this screen.
            builder.setGid(gid).setEventBusFlag(IdentityUtils.identityString(this)).asSingleSelect();
            // Management needs both the caller's permission and permission 4 for this gid. Either
            // one alone is not enough.
            if (can_manage) {
                builder.setCanManage(ContactAuthorityUtil.hasPermission(gid, 4));
            } else {
                builder.setCanManage(false);
            }

            builder.setEditCalendar(isEditCalendar);

            filterFragment = builder.create(CalendarTypeFilterFragment.class);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, filterFragment)
                    .commit();
        } else {
            filterFragment = (CalendarTypeFilterFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
        MethodBeat.o(42722);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42723);
        super.onDestroy();
        MethodBeat.o(42723);
    }

    /**
     * Ignores events for a gid this activity has no identity for. Otherwise, state 2 closes the
     * screen.
     */
    public void onEventMainThread(CalendarUseStateEvent event) {
        MethodBeat.i(42724);
        if (!IdentityUtils.hasIdentity(this, event.getGid())) {
            MethodBeat.o(42724);
            return;
        }
        if (event.getState() == 2) {
            finish();
        }
        MethodBeat.o(42724);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Each picked type opens the use-state screen under request 1000. The result is handled in
     * onActivityResult.
     */
    public void onScheduleTypeSelected(ScheduleTypeList.ScheduleType info) {
        MethodBeat.i(42727);
        CalendarMeetingUseStateNewActivity.startForEdit(this, info, 1000);
        MethodBeat.o(42727);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(42728);
        super.onActivityResult(requestCode, resultCode, data);
        // Other results are ignored and leave the picker open. A cancel from the use-state screen
        // lets the user pick again.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Reuses the launching intent, so the caller gets its own extras back along with the
            // chosen type and times.
            Intent intent = getIntent();
            intent.putExtra("key_calendar_type", (ScheduleTypeList) data.getParcelableExtra("key_calendar_type"));
            // A missing time comes back as 0.
            intent.putExtra("key_start_time", data.getLongExtra("key_start_time", 0));
            intent.putExtra("key_end_time", data.getLongExtra("key_end_time", 0));
            setResult(RESULT_OK, intent);
            finish();
        }
        MethodBeat.o(42728);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(42729);
        // Any finish-type change event closes the picker, whatever its calendar id.
        if (event.isFinishType()) {
            finish();
        }
        MethodBeat.o(42729);
    }
}
