/*
 * Lets the user set start and end time, whole day, reminder, repeat rule and common type before a
 * new schedule is created. Values come from saved state when the screen is re-created and from
 * intent extras otherwise, with defaults filled in. Reminder, repeat and type are chosen on child
 * screens whose results return through onActivityResult under their own request codes. putResult
 * writes the choices under the same key_* keys for both saved state and the result, and pressing
 * back confirms them. onCreate uses the view fields right after super.onCreate, so they must be
 * bound by then.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.OnDateSetListener;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.SlideDateTimePicker;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.util.ArrayList;
import java.util.Date;

/**
 * 新建日程前设置时间: 开始/结束时间、全天、提醒、重复、常用类型.
 * 以 launchForResult 打开时把所选结果返回调用方 (key_* extras, 与 CalendarInputFragment 的 997 分支对应);
 * 其余入口在确认后打开新建日程页并带上所选时间.
 */
public class CalendarAddSetTimeActivity extends CalendarBaseActivity {

    /**
     * The three request codes tell the child screens apart in onActivityResult, so they must stay
     * distinct.
     */
    private static final int REQUEST_REMIND = 994;
    private static final int REQUEST_REPEAT = 995;
    private static final int REQUEST_TYPE = 998;

    TextView mStartTimeSetTime;
    TextView mEndTimeSetTime;
    TextView mRemindText;
    TextView mRepeatText;
    SwitchButton mWholeDaySwitch;
    LinearListView mListView;
    TextView mCommonTypeText;
    View calendar_location_layout;
    TextView tv_voice_calendar;

    /**
     * These entry values are read only from the intent, never from saved state, because putResult
     * does not store them.
     */
    private boolean forResult;
    private boolean withVoice;
    private Date startDate;
    private Date endDate;
    private boolean lunarTime;
    private boolean wholeDay;
    private boolean multi;
    private RemindChoice remindChoice;
    private RepeatRule repeatChoice;
    private ScheduleTypeList calendarType;
    private ArrayList<OfficeLocation> locationList;
    private CloudContact user;
    private ArrayList<CalendarEvent3.CalendarUser> inviteUsers;
    private String resumeId;
    private String interviewNo;

    /**
     * Passes every current choice, so the screen opens with them. key_for_result makes back return
     * the choices instead of opening the new-schedule screen; no user or multi flag is sent on
     * this path.
     */
    public static void launchForResult(Fragment fragment, String gid, int requestCode, long startTime, long endTime,
                                       boolean lunarTime, boolean wholeDay, RemindChoice remindChoice, RepeatRule repeatChoice,
                                       ScheduleTypeList calendarType, ArrayList<OfficeLocation> locationList) {
        Intent intent = new Intent(fragment.getActivity(), CalendarAddSetTimeActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_for_result", true);
        intent.putExtra("key_start_time", startTime);
        intent.putExtra("key_end_time", endTime);
        intent.putExtra("key_time_lunar", lunarTime);
        intent.putExtra("key_whole_day", wholeDay);
        intent.putExtra("key_remind_choice", remindChoice);
        intent.putExtra("key_repeat_choice", repeatChoice);
        intent.putExtra("key_calendar_type", calendarType);
        intent.putParcelableArrayListExtra("key_location_list", locationList);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void launch(Context context, String gid, CloudContact user, boolean multi, long startTime, long endTime, boolean lunarTime) {
        context.startActivity(buildIntent(context, gid, user, multi, startTime, endTime, lunarTime));
    }

    public static void launchWithVoice(Context context, String gid, CloudContact user, boolean multi, long startTime, long endTime, boolean lunarTime) {
        Intent intent = buildIntent(context, gid, user, multi, startTime, endTime, lunarTime);
        intent.putExtra("key_with_voice", true);
        context.startActivity(intent);
    }

    public static void launchForInvite(Context context, String gid, ArrayList<CalendarEvent3.CalendarUser> inviteUsers, boolean multi) {
        // Start and end of 0 mean unset, so onCreate starts at the current time and ends one hour
        // later.
        Intent intent = buildIntent(context, gid, null, multi, 0, 0, false);
        intent.putParcelableArrayListExtra("key_invite_user_list", inviteUsers);
        context.startActivity(intent);
    }

    public static void launchWithResume(Context context, String gid, String resumeId, String interviewNo, long startTime, long endTime) {
        Intent intent = buildIntent(context, gid, null, false, startTime, endTime, false);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("recruit_invite_id", interviewNo);
        context.startActivity(intent);
    }

    /**
     * Casting user to Parcelable picks the Parcelable overload of putExtra. Outside an Activity
     * context, FLAG_ACTIVITY_NEW_TASK is required to start the screen.
     */
    private static Intent buildIntent(Context context, String gid, CloudContact user, boolean multi, long startTime, long endTime, boolean lunarTime) {
        Intent intent = new Intent(context, CalendarAddSetTimeActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_user_id", (android.os.Parcelable) user);
        intent.putExtra("key_multi", multi);
        intent.putExtra("key_start_time", startTime);
        intent.putExtra("key_end_time", endTime);
        intent.putExtra("key_time_lunar", lunarTime);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Saved state wins over the extras for times, lunar, whole day, reminder, repeat, type and
        // locations, which are the values putResult saves. After re-creation the user's edits
        // therefore come back rather than the launch values.
        Bundle source = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        forResult = intent.getBooleanExtra("key_for_result", false);
        withVoice = intent.getBooleanExtra("key_with_voice", false);
        multi = intent.getBooleanExtra("key_multi", false);
        user = intent.getParcelableExtra("key_user_id");
        inviteUsers = intent.getParcelableArrayListExtra("key_invite_user_list");
        resumeId = intent.getStringExtra("resume_id");
        interviewNo = intent.getStringExtra("recruit_invite_id");
        long start = source != null ? source.getLong("key_start_time", 0) : 0;
        long end = source != null ? source.getLong("key_end_time", 0) : 0;
        // An unset start is now, an unset end is one hour after the start.
        startDate = new Date(start > 0 ? start : System.currentTimeMillis());
        // For example, with start 0 and the current time 10:00 the end becomes 11:00; with start
        // 14:00 and end 0 the end becomes 15:00.
        endDate = new Date(end > 0 ? end : startDate.getTime() + 60 * 60 * 1000L);
        lunarTime = source != null && source.getBoolean("key_time_lunar", false);
        wholeDay = source != null && source.getBoolean("key_whole_day", false);
        if (source != null) {
            remindChoice = source.getParcelable("key_remind_choice");
            repeatChoice = source.getParcelable("key_repeat_choice");
            calendarType = source.getParcelable("key_calendar_type");
            locationList = source.getParcelableArrayList("key_location_list");
        }
        // Defaults are filled only when neither the saved state nor the extras gave a value.
        if (remindChoice == null) {
            remindChoice = RemindChoice.createDefault();
        }
        if (repeatChoice == null) {
            // The default repeat rule is built from the start time, so it depends on startDate
            // being set above.
            repeatChoice = RepeatRule.fromTime(startDate.getTime());
        }
        mWholeDaySwitch.setChecked(wholeDay);
        // Toggling only changes the flag and redraws; the start and end dates are left as they
        // are.
        mWholeDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            wholeDay = isChecked;
            showTimes();
        });
        tv_voice_calendar.setVisibility(withVoice ? View.VISIBLE : View.GONE);
        // The location row is shown only when a non-empty list came in; it stays hidden otherwise.
        calendar_location_layout.setVisibility(locationList != null && !locationList.isEmpty() ? View.VISIBLE : View.GONE);
        showTimes();
        showRemindRepeat();
        showCalendarType();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the current choices here lets onCreate's saved-state branch restore them after
        // re-creation.
        putResult(outState);
    }

    private void putResult(Bundle bundle) {
        bundle.putLong("key_start_time", startDate.getTime());
        bundle.putLong("key_end_time", endDate.getTime());
        bundle.putBoolean("key_time_lunar", lunarTime);
        bundle.putBoolean("key_whole_day", wholeDay);
        bundle.putParcelable("key_remind_choice", remindChoice);
        bundle.putParcelable("key_repeat_choice", repeatChoice);
        bundle.putParcelable("key_calendar_type", calendarType);
        bundle.putParcelableArrayList("key_location_list", locationList);
    }

    private void showTimes() {
        mStartTimeSetTime.setText(CalendarDateFormatter.formatFullDateTime(startDate));
        mEndTimeSetTime.setText(CalendarDateFormatter.formatFullDateTime(endDate));
    }

    private void showRemindRepeat() {
        mRemindText.setText(remindChoice.getDisplayText(this));
        mRepeatText.setText(repeatChoice.getDescription(this));
    }

    private void showCalendarType() {
        // Shows the first type's name; a null type or an empty type list shows blank text.
        if (calendarType != null && calendarType.getTypes().size() > 0) {
            mCommonTypeText.setText(calendarType.getTypes().get(0).name);
        } else {
            mCommonTypeText.setText("");
        }
    }

    void onStartTimeClick() {
        pickTime(startDate, date -> {
            // The end keeps its distance from the start when the start moves past it.
            long span = endDate.getTime() - startDate.getTime();
            startDate = date;
            // For example, start 9:00 and end 10:00 give a span of one hour. A new start of 11:00
            // moves the end to 12:00, while 9:30 keeps the end at 10:00. If the old span was not
            // positive, one hour is used.
            if (!endDate.after(startDate)) {
                endDate = new Date(startDate.getTime() + (span > 0 ? span : 60 * 60 * 1000L));
            }
            showTimes();
        });
    }

    void onEndTimeClick() {
        pickTime(endDate, date -> {
            // An end before the start is not taken.
            if (date.before(startDate)) {
                // A rejected pick keeps the old end without notice; an end equal to the start is
                // accepted, since only an earlier one is refused.
                return;
            }
            endDate = date;
            showTimes();
        });
    }

    void onRemindClick() {
        CalendarRemindMainActivity.start(this, remindChoice, REQUEST_REMIND);
    }

    void onRepeatClick() {
        CalendarRepeatMainActivity.launch(this, repeatChoice, REQUEST_REPEAT);
    }

    void onCommonTypeClick() {
        CalendarTypeFilterActivity.startForEdit(this, gid, true, REQUEST_TYPE);
    }

    private interface DatePicked {
        void onPicked(Date date);
    }

    /**
     * Opens a 24-hour date-time picker at the initial date; the callback runs only when the user
     * sets a value.
     */
    private void pickTime(Date initial, DatePicked callback) {
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setInitialDate(initial)
                .setIs24HourTime(true)
                .setListener(new OnDateSetListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        callback.onPicked(date);
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one without data, leaves every choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_REMIND:
                RemindChoice remind = data.getParcelableExtra("key_remind_choice");
                if (remind != null) {
                    remindChoice = remind;
                }
                showRemindRepeat();
                break;
            case REQUEST_REPEAT:
                RepeatRule repeat = data.getParcelableExtra("key_repeat_choice");
                if (repeat != null) {
                    repeatChoice = repeat;
                }
                showRemindRepeat();
                break;
            case REQUEST_TYPE:
                // Unlike reminder and repeat, a missing type extra is stored as null, which clears
                // the type and shows blank text.
                calendarType = data.getParcelableExtra("key_calendar_type");
                showCalendarType();
                break;
        }
    }

    /**
     * Leaving the screen confirms the choice: the caller gets it back, or the new-event screen
     * opens with it.
     */
    @Override
    public void onBackPressed() {
        // setResult runs before super.onBackPressed finishes the screen, so the caller receives
        // the same key_* bundle that saved state uses.
        if (forResult) {
            Intent result = new Intent();
            Bundle bundle = new Bundle();
            putResult(bundle);
            result.putExtras(bundle);
            setResult(RESULT_OK, result);
        } else {
            // Every choice and entry value, including the invitees and resume data from the
            // intent, is handed to the new-schedule screen.
            new CalendarAddH5Activity.Builder(this)
                    .setGroupId(gid)
                    .setUser(user)
                    .setInviteUserList(inviteUsers)
                    .setMulti(multi)
                    .setStartTime(startDate.getTime())
                    .setEndTime(endDate.getTime())
                    .setLunarTime(lunarTime)
                    .setWholeDay(wholeDay)
                    .setRemindChoice(remindChoice)
                    .setRepeatChoice(repeatChoice)
                    .setCalendarType(calendarType)
                    .setLocationList(locationList)
                    .setResumeId(resumeId)
                    .setRecruitInviteId(interviewNo)
                    .start();
        }
        // The screen finishes after either path, so confirming always closes it.
        super.onBackPressed();
    }
}
