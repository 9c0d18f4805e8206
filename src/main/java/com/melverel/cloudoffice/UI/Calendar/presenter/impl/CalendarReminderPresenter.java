package com.melverel.cloudoffice.UI.Calendar.presenter.impl;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEmptyModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSectionModel;
import com.melverel.cloudoffice.UI.Calendar.input.view.picker.PickerCallback.TextPickView;
import com.melverel.cloudoffice.UI.Calendar.repository.CalendarLoader;
import com.melverel.cloudoffice.UI.Calendar.request.CalendarUserSettingRequest;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarReminderPresenter  extends RxPresenter {
    private Reference<TextPickView> viewRef;
    private CalendarLoader loader;
    private final String tag = getClass().getSimpleName();
    private ReminderHandler handler;

    /**
     * Holds the presenter weakly, but handleMessage calls the outer presenter's method directly,
     * so the weak reference is never read.
     */
    private class ReminderHandler extends Handler {
        private Reference<CalendarReminderPresenter> presenterRef;
        public ReminderHandler(CalendarReminderPresenter presenter) {
            super();
            presenterRef = new WeakReference<CalendarReminderPresenter>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 100 carries the items left over from the previous batch; handling it sends
            // the next batch.
            if (msg.what == 100) {
                List<CalendarSectionModel.CalendarItem> calendarList = (List<CalendarSectionModel.CalendarItem>) msg.obj;
                processCalendarList(calendarList);
            }
        }
    }

    /**
     * The handler is created on the calling thread's looper, so the presenter must be built on a
     * thread with a looper.
     */
    public CalendarReminderPresenter(TextPickView view, CalendarLoader loader) {
        setView(view);
        this.loader = loader;
        handler = new ReminderHandler(this);
    }

    public void setView(TextPickView view) {
        viewRef = new WeakReference<TextPickView>(view);
    }

    public void detachView() {
        handler.removeMessages(100);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * True until detachView runs, even if the weakly held view was already collected, so getView
     * can still return null.
     */
    public boolean isViewAttached() {
        return viewRef != null;
    }

    public TextPickView getView() {
        return isViewAttached() ? viewRef.get() : null;
    }

    /**
     * Resolves an Activity from the view whether it is an Activity, a platform Fragment or an
     * androidx Fragment; returns null for other types or once detached.
     */
    public Activity resolveViewActivity() {
        if (!isViewAttached())
            return null;

        if (getView() instanceof Activity) {
            return (Activity) getView();
        }

        if (getView() instanceof Fragment) {
            Fragment frag = (Fragment) getView();
            return frag.getActivity();
        }

        if (getView() instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment frag = (androidx.fragment.app.Fragment) getView();
            return frag.getActivity();
        }

        return null;
    }

    /**
     * Assumes a view with an Activity is attached; resolveViewActivity returning null would fail here.
     */
    public void showConfirmDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(resolveViewActivity())
                .setMessage(resolveViewActivity().getResources().getString(R.string.a1z))
                .setNegativeButton(resolveViewActivity().getResources().getString(R.string.a6l), CalendarReminderPresenter::onDialogCancel)
                .setNeutralButton(resolveViewActivity().getResources().getString(R.string.c0_), this::onNeutralClick)
                .create();
        // Buttons exist only after show, so the colors are applied after it.
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ThemeDrawableUtils.themePrimaryColor(resolveViewActivity()));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFF000000);
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setBackgroundColor(resolveViewActivity().getResources().getColor(R.color.ug));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(resolveViewActivity().getResources().getColor(R.color.ug));
    }

    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onNeutralClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        loadCalendars();
    }

    public void loadCalendars() {
        // With no network, the user is told and no request or subscription is made.
        if (!NetworkUtil.isNetworkAvailable((Context) resolveViewActivity())) {
            ToastUtils.showNoNetwork(resolveViewActivity());
            return;
        }

        rx.functions.Action0 action0 = this::showLoading;
        rx.functions.Action1<CalendarSectionModel> action1 = this::onCalendarLoaded;
        rx.functions.Action1<Throwable> throwable = this::onLoadError;
        // showLoading runs on subscribe, before any result arrives; the subscription is tracked so
        // the base presenter can manage it.
        addSubscription(loader.load().compose(ioTransformer()).doOnSubscribe(action0).subscribe(action1, throwable));
    }

    private void showLoading() {
        if (isViewAttached())
            getView().showProgress(resolveViewActivity().getResources().getString(R.string.a21));
    }

    private void onCalendarLoaded(CalendarSectionModel calendarSectionModel) {
        if (!isViewAttached())
            return;

        handleResult(calendarSectionModel);
    }

    /**
     * An error wrapping a CalendarSectionModel shows its section name as the message; any other
     * error shows a generic message.
     */
    private void onLoadError(Throwable e) {
        if (!isViewAttached())
            return;

        Object obj = RxSimpleThrowable.unwrap(e);
        if (obj != null && obj instanceof CalendarSectionModel) {
            CalendarSectionModel model = (CalendarSectionModel) obj;
            getView().showErrorMessage(model.getSectionName());
        } else {
            getView().showErrorMessage(resolveViewActivity().getResources().getString(R.string.a22));
        }
    }

    private void handleResult(CalendarSectionModel calendarSectionModel) {
        // A null model, null item list or empty list all count as nothing to import.
        if (calendarSectionModel == null || calendarSectionModel.getItems() == null || calendarSectionModel.getItems().size() <= 0) {
            if (isViewAttached())
                getView().showErrorMessage(resolveViewActivity().getResources().getString(R.string.a23));
            return;
        }

        processCalendarList(calendarSectionModel.getItems());
    }

    /**
     * Sends items in batches of at most 70. Items taken into a batch are removed from
     * calendarList, and the rest are posted back through the handler, so the list is sent in
     * rounds, e.g. 150 items go as 70, 70 and 10.
     */
    public void processCalendarList(List<CalendarSectionModel.CalendarItem> calendarList) {
        Map<String, String> param = new HashMap<>();

        int index = 0;
        List<CalendarSectionModel.CalendarItem> orignalList = new ArrayList<>();
        for(CalendarSectionModel.CalendarItem item : calendarList) {
            // Every item read counts toward the 70, including items skipped below, so a batch can
            // hold fewer than 70 entries.
            if (orignalList.size() >= 70) {
                break;
            } else {
                orignalList.add(item);
            }

            // Only items that last more than one minute and whose content is not "P1D" are sent.
            if ((item.getEndTime() - item.getStartTime()) > 60 * 1000 && !"P1D".equals(item.getContent())) {
                // Items with both an empty user id and an empty subject are skipped.
                if ("".equals(item.getUserId()) && "".equals(item.getSubject()))
                    continue;

                // UTC items are only taken on these devices
                if (!(("OnePlus".equals(Build.BRAND) && "ONEPLUS A3000".equals(Build.MODEL))
                        || ("Xiaomi".equals(Build.BRAND) && "MI 4W".equals(Build.MODEL))
                        || ("vivo".equals(Build.BRAND) && "vivo X6S A".equals(Build.MODEL))
                        || !"UTC".equals(item.getLocation())))
                    continue;

                // Times are sent in seconds; index numbers only the items actually sent, so the
                // data keys stay contiguous.
                param.put("data[" + index + "][start_time]", item.getStartTime() / 1000 + "");
                param.put("data[" + index + "][end_time]", item.getEndTime() / 1000 + "");
                param.put("data[" + index + "][content]", item.getUserId() + " " + item.getSubject());

                String subject = "";
                if (TextUtils.isEmpty(item.getUserId())) {
                    subject = resolveViewActivity().getResources().getString(R.string.a2w);
                } else {
                    subject = item.getUserId();
                }
                // A subject equal to "标题" gets the start month and day appended; the month is
                // shifted by one, as CalendarDay months start at zero.
                if ("标题".equals(subject))
                    subject += " " + (CalendarDay.from(item.getStartTime()).getMonth() + 1) + "月" + CalendarDay.from(item.getStartTime()).getDay() + "号";

                Logger.error("include_native_calendar", "index = " + index + ", subject = " + subject);
                param.put("data[" + index + "][subject]", subject);
                param.put("data[" + index + "][remind_type]", getRemindType(item.getTimeSlots()) + "");
                param.put("data[" + index + "][ctype]", getRepeatType(item.getColor()) + "");
                param.put("data[" + index + "][allday]", item.getRepeatType() + "");
                param.put("data[" + index + "][is_html]", "1");
                index++;
            }
        }

        // The caller's list is changed in place, so it must be mutable; what remains is the next
        // batch.
        calendarList.removeAll(orignalList);
        Logger.error(tag, "calendarList.size = " + calendarList.size());

        param.put("count", "" + index);
        // When no item in this batch qualified, either finish or go straight to the next batch
        // without a request.
        if (index == 0) {
            if (calendarList.size() == 0) {
                getView().showFinishMessage(resolveViewActivity().getResources().getString(R.string.a23));
            } else {
                Message msg = handler.obtainMessage();
                msg.what = 100;
                msg.obj = calendarList;
                handler.sendMessage(msg);
            }
            return;
        }

        CalendarUserSettingRequest r = new CalendarUserSettingRequest(resolveViewActivity(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        r.putParams(param);
        // The next batch starts only after this save finishes.
        r.setDownloadListener(emptyModel -> onSaveFinished(calendarList, emptyModel));
        r.executeRequest(HttpMethod.Post);
    }

    private void onSaveFinished(List<CalendarSectionModel.CalendarItem> calendarList, CalendarEmptyModel emptyModel) {
        if (!isViewAttached())
            return;

        Logger.error(tag, "setOnFinishListener calendarList.size = " + calendarList.size());
        // Remaining items go back through the handler for another round; when none remain, the
        // save result is shown on the main thread.
        if (calendarList.size() > 0) {
            Message msg = handler.obtainMessage();
            msg.what = 100;
            msg.obj = calendarList;
            handler.sendMessage(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showSaveError(emptyModel));
        }
    }

    private void showSaveError(CalendarEmptyModel emptyModel) {
        getView().showFinishMessage(emptyModel.getMessage());
    }

    /**
     * Maps the first time slot's end hour to a reminder type: 15 or less gives 2, 30 gives 3, 60
     * gives 4, 120 gives 5, 1440 gives 6, 2880 or more gives 7, and anything else, including no
     * slots, gives 1.
     */
    private int getRemindType(List<CalendarSectionModel.CalendarItem.CalendarTimeSlot> timeSlots) {
        if (timeSlots == null || timeSlots.size() <= 0)
            return 1;

        if (timeSlots.get(0).getEndHour() <= 15)
            return 2;

        if (timeSlots.get(0).getEndHour() >= 2880)
            return 7;

        switch (timeSlots.get(0).getEndHour()) {
            case 30:
                return 3;

            case 60:
                return 4;

            case 120:
                return 5;

            case 1440:
                return 6;

            default:
                return 1;
        }
    }

    /**
     * Maps the repeat rule text to a type: daily 2, weekly 3, monthly 5, yearly 7; null, empty or
     * any other rule gives 1. The checks run in that order, so the first FREQ match wins.
     */
    private int getRepeatType(String color) {
        if (color == null || "".equals(color))
            return 1;

        if (color.contains("FREQ=DAILY"))
            return 2;

        if (color.contains("FREQ=WEEKLY"))
            return 3;

        if (color.contains("FREQ=MONTHLY"))
            return 5;

        if (color.contains("FREQ=YEARLY"))
            return 7;

        return 1;
    }
}
