/*
 * Runs the automatic clock-in on IntentService's worker thread, handling one start intent at a
 * time. A controller kept per signed-in user decides whether clocking in is possible. If it is,
 * the controller hands back the current record, which is submitted with the location helper's
 * latest data. If it is not, the pending alarm check is cancelled. Callers start the service
 * through startWithAction, sendAction or sendActionForGroup. A group extra replaces the account's
 * current group for that run.
 */
package com.melverel.cloudoffice.UI.clock_in.auto;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockShiftForwarder;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockLocationModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;
import com.melverel.cloudoffice.Util.AccountUtil;

import rx.schedulers.Schedulers;

/**
 * 自动打卡：启动应用、规则变化或闹钟到点时检查当前能否打卡，能打则提交
 */
public class AutoClockInService extends IntentService {

    public static final String ACTION_START_APP = "action_start_app";
    public static final String ACTION_CLOCK_IN_CHANGED = "action_clock_in_changed";
    public static final String ACTION_ALARM = "action_clock_in_alarm";
    private static final String EXTRA_GROUP = "group";

    /**
     * Static, so it lives across intents for as long as the process does. onHandleIntent rebuilds
     * it when the signed-in user changes.
     */
    private static AutoClockInController controller;
    private static String controllerUserId;

    public AutoClockInService() {
        super("AutoClockInService");
    }

    public static Intent newIntent(Context context, String action) {
        Intent intent = new Intent(context, AutoClockInService.class);
        intent.setAction(action);
        return intent;
    }

    public static void startWithAction(String action) {
        Context context = YYWCloudOfficeApplication.getInstance();
        context.startService(newIntent(context, action));
    }

    /**
     * Same as startWithAction.
     */
    public static void sendAction(String action) {
        startWithAction(action);
    }

    public static void sendActionForGroup(String action, String group) {
        Context context = YYWCloudOfficeApplication.getInstance();
        Intent intent = newIntent(context, action);
        intent.putExtra(EXTRA_GROUP, group);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String userId = AccountUtil.getCurrentUid();
        // With no signed-in user there is nothing to check.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Example: once user B signs in after A, the next intent replaces A's controller, so no
        // state carries over between accounts.
        if (controller == null || !userId.equals(controllerUserId)) {
            controller = new AutoClockInController(userId);
            controllerUserId = userId;
        }
        // A rule change discards the controller's state before the check runs.
        if (ACTION_CLOCK_IN_CHANGED.equals(intent.getAction())) {
            controller.reset();
        }
        // When clocking in is not possible, any pending alarm set through ClockInHelper is
        // cancelled and nothing is submitted.
        if (!controller.canClockIn()) {
            ClockInHelper.clear();
            return;
        }
        String group = intent.getStringExtra(EXTRA_GROUP);
        // Final because the callback captures it. An empty or missing extra means the account's
        // current group.
        final String groupId = TextUtils.isEmpty(group) ? AccountUtil.getCurrentGroupId() : group;
        controller.performClockIn(new AutoClockInCallback() {
            @Override
            public void onRecordReady(ClockDayInfo.ClockRecord currentRecord) {
                submit(groupId, currentRecord);
            }

            // No record is available, so nothing is submitted.
            @Override
            public void onUnavailable() {
            }
        });
    }

    /**
     * Sends the clock-in the same way the clock-in screen does, with the helper's latest location.
     */
    private static void submit(String groupId, ClockDayInfo.ClockRecord record) {
        Context context = YYWCloudOfficeApplication.getInstance();
        ClockInLocationHelper helper = ClockInLocationHelper.getInstance();
        // subscribeOn(Schedulers.io()) runs the submit on the IO scheduler. Both the response and
        // any error are discarded. Coordinates are sent in their string form.
        new ClockShiftForwarder(new ClockLocationModelImpl())
                .submitLocation(context, groupId, record.getClockId(), ClockInLocationHelper.getDeviceId(context),
                        helper.getWifiName(context), helper.getLatitude() + "", helper.getLongitude() + "",
                        helper.getAddress(), helper.getPoiName())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, e -> { });
    }
}
