package com.melverel.cloudoffice.UI.diary.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CalendarUtils {
    private static rx.subjects.PublishSubject<String> messageSubject;
    private static String lastMessage = "";
    private static boolean sendingToast = false;

    /**
     * Returns the labels of the month before and after the given day, as {previous, next}.
     */
    public static String[] getAdjacentMonthLabels(CalendarDay calendarDay) {
        MethodBeat.i(88271);
        String[] labels = new String[2];
        Calendar instance = Calendar.getInstance();
        calendarDay.copyTo(instance);
        // The step back then two forward lands on the month after the
        // original, rolling the year as needed.
        instance.add(Calendar.MONTH, -1);
        CalendarDay previousMonth = CalendarDay.from(instance);
        instance.add(Calendar.MONTH, 2);
        CalendarDay nextMonth = CalendarDay.from(instance);
        String previousLabel = previousMonth.getMonthLabel();
        String nextLabel = nextMonth.getMonthLabel();
        labels[0] = previousLabel;
        labels[1] = nextLabel;
        MethodBeat.o(88271);
        return labels;
    }

    public static String getWeekdayName(Context context, Calendar calendar) {
        MethodBeat.i(88272);
        // DAY_OF_WEEK runs from 1 for Sunday through 7, so the array is indexed 0 to 6 starting
        // at Sunday.
        String str = context.getResources().getStringArray(R.array.g)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        MethodBeat.o(88272);
        return str;
    }

    /**
     * Takes epoch seconds, not millis. Example: a day of 5 March gives "03-05" this year,
     * "2020-03-05" in another year.
     */
    public static String formatDateLabel(long seconds) {
        MethodBeat.i(88273);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(seconds * 1000);
        CalendarDay day = CalendarDay.from(instance);
        boolean sameYear = CalendarDay.today().getYear() == day.getYear();
        // Month is zero-based here, so 1 is added before padding to two digits.
        StringBuilder monthText = new StringBuilder(String.valueOf(day.getMonth() + 1));
        if (day.getMonth() + 1 < 10) {
            monthText.insert(0, "0");
        }
        StringBuilder dayText = new StringBuilder(String.valueOf(day.getDay()));
        if (day.getDay() < 10) {
            dayText.insert(0, "0");
        }
        if (sameYear) {
            String label = String.format("%s-%s", monthText.toString(), dayText);
            MethodBeat.o(88273);
            return label;
        }
        String label = String.format("%d-%s-%s", Integer.valueOf(day.getYear()), monthText.toString(), dayText);
        MethodBeat.o(88273);
        return label;
    }

    /**
     * Field 5 is DAY_OF_MONTH; the input is epoch seconds.
     */
    public static int getDayOfMonth(long seconds) {
        MethodBeat.i(88274);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(seconds * 1000);
        int i = instance.get(Calendar.DAY_OF_MONTH);
        MethodBeat.o(88274);
        return i;
    }

    /**
     * Keys are prefix + index + suffix, e.g. ("a[", "]", {"x","y"}) gives a[0]]=x and a[1]]=y; an
     * empty array gives an empty map.
     */
    public static HashMap buildIndexedMap(String prefix, String suffix, String[] values) {
        MethodBeat.i(88275);
        HashMap hashMap = new HashMap();
        int i = 0;
        for (String value : values) {
            hashMap.put(new StringBuilder(prefix).append(i).append(suffix).toString(), value);
            i++;
        }
        MethodBeat.o(88275);
        return hashMap;
    }

    public static void forwardIndexedEntries(String prefix, String suffix, String[] values, RequestParams requestParams) {
        MethodBeat.i(88276);
        // Map order is not the array order, so entries reach the params in no fixed order.
        for (Map.Entry entry : (Set<Map.Entry>) buildIndexedMap(prefix, suffix, values).entrySet()) {
            requestParams.put((String) entry.getKey(), (String) entry.getValue());
        }
        MethodBeat.o(88276);
    }

    /**
     * Month is zero-based: it indexes the English name array directly, and is shown as month + 1
     * otherwise.
     */
    public static String formatYearMonth(Context context, int year, int month) {
        MethodBeat.i(88277);
        StringBuilder sb = new StringBuilder();
        // Compared by identity, so only the Locale.ENGLISH constant itself takes the English
        // branch.
        if (LocaleManager.getInstance(context).getSelectedLocale() == Locale.ENGLISH) {
            sb.append(context.getResources().getStringArray(R.array.l)[month]);
            sb.append(",");
            sb.append(year);
        } else {
            sb.append(String.format("%d年%d月", Integer.valueOf(year), Integer.valueOf(month + 1)));
        }
        String result = sb.toString();
        MethodBeat.o(88277);
        return result;
    }

    public static String formatShortYearMonth(Context context, int year, int month) {
        MethodBeat.i(88278);
        // Year is cut to two digits, e.g. 2024 becomes 24 and 2005 becomes 5, with no zero
        // padding.
        String formatYearMonth = formatYearMonth(context, year % 100, month);
        MethodBeat.o(88278);
        return formatYearMonth;
    }

    /**
     * The pattern comes from a string resource and a new formatter is made per call, so the date
     * shape follows the app language.
     */
    public static String formatDate(Date date) {
        MethodBeat.i(88279);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgj));
        String format = simpleDateFormat.format(date);
        MethodBeat.o(88279);
        return format;
    }

    public static String formatShortDate(Date date) {
        MethodBeat.i(88280);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgq));
        String format = simpleDateFormat.format(date);
        MethodBeat.o(88280);
        return format;
    }

    public static String formatTime(Date date) {
        MethodBeat.i(88281);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.dgs));
        String format = simpleDateFormat.format(date);
        MethodBeat.o(88281);
        return format;
    }

    // Subscribes on the io scheduler and delivers results on the main thread.
    public static <T> Observable.Transformer<T, T> ioToMainTransformer() {
        MethodBeat.i(88282);
        Observable.Transformer transformer = new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                Observable result;
                MethodBeat.i(88302);
                if (obj instanceof Observable) {
                    // A non-Observable input yields an Observable that fails at once with a bare
                    // Throwable.
                    result = ((Observable) obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                } else {
                    result = Observable.error(new Throwable());
                }
                MethodBeat.o(88302);
                return result;
            }
        };
        MethodBeat.o(88282);
        return transformer;
    }

    public static void onThrottledClick(View view, Action1<Void> action1) {
        MethodBeat.i(88283);
        // Clicks within 1000 ms of the last passed one are dropped.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(action1);
        MethodBeat.o(88283);
    }

    public static void runDelayed(int delay, Action1<Long> action1) {
        MethodBeat.i(88284);
        // The delay is in microseconds, so a value of 1000 waits one millisecond.
        Observable.timer((long) delay, TimeUnit.MICROSECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(action1);
        MethodBeat.o(88284);
    }

    public static void reportEvent(String key, String value) {
    }

    // A repeated message is throttled through the subject; a new one is shown at once.
    public static void showToast(Context context, String message) {
        MethodBeat.i(88285);
        if (messageSubject == null) {
            messageSubject = rx.subjects.PublishSubject.create();
            final Context appContext = YYWCloudOfficeApplication.getInstance();
            // At most one repeated message per second reaches the screen.
            messageSubject.throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(text -> showToastNow(appContext, text));
        }
        // lastMessage starts empty, and a null message would fail in equals.
        if (lastMessage.equals(message)) {
            messageSubject.onNext(message);
        } else {
            ToastUtils.show(context, message);
        }
        lastMessage = message;
        MethodBeat.o(88285);
    }

    private static void showToastNow(Context context, String str) {
        MethodBeat.i(88294);
        ToastUtils.show(context, str);
        MethodBeat.o(88294);
    }

    public static void showDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        MethodBeat.i(88286);
        showDialogWithButtons(context, message, R.string.c0_, R.string.a6l, onClickListener);
        MethodBeat.o(88286);
    }

    public static void showDialogWithButtons(Context context, String message, int positiveTextRes, int negativeTextRes, DialogInterface.OnClickListener onClickListener) {
        MethodBeat.i(88287);
        showFullDialog(context, message, positiveTextRes, negativeTextRes, onClickListener, null, null);
        MethodBeat.o(88287);
    }

    public static void showFullDialog(Context context, String message, int positiveTextRes, int negativeTextRes, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener onDismissListener) {
        MethodBeat.i(88288);
        // The negative button gets its own listener, which is null unless passed to
        // showFullDialog.
        AlertDialog create = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(positiveTextRes, onClickListener).setNegativeButton(negativeTextRes, negativeListener).create();
        create.setCanceledOnTouchOutside(true);
        create.setOnDismissListener(onDismissListener);
        create.setCancelable(true);
        create.show();
        MethodBeat.o(88288);
    }

    /**
     * Returns false without checking the network when called again within 1000 ms.
     */
    public static boolean checkNetworkWithDebounce(Context context) {
        MethodBeat.i(88289);
        if (DisplayUtil.isFastClick(1000)) {
            MethodBeat.o(88289);
            return false;
        }
        boolean checkNetworkAvailable = checkNetworkAvailable(context);
        MethodBeat.o(88289);
        return checkNetworkAvailable;
    }

    public static boolean checkNetworkAvailable(Context context) {
        MethodBeat.i(88290);
        // Shows the default error toast before returning false.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(88290);
            return false;
        }
        MethodBeat.o(88290);
        return true;
    }

    public static boolean isActivityFinished(Activity activity) {
        MethodBeat.i(88291);
        // A null activity counts as finished.
        if (activity != null && !activity.isFinishing()) {
            MethodBeat.o(88291);
            return false;
        }
        MethodBeat.o(88291);
        return true;
    }

    /**
     * State order matters: the first matching entry wins, so pressed beats checked beats selected,
     * and the empty state set is the fallback and must stay last.
     */
    public static StateListDrawable createStateDrawable(Context context, int normalColor, int pressedColor, int checkedColor, int selectedColor, int radius, int strokeWidth, int normalStrokeColor, int activeStrokeColor) {
        MethodBeat.i(88292);
        // A negative stroke width is clamped to 0, and a negative radius becomes 4.
        int max = Math.max(0, strokeWidth);
        if (radius < 0) {
            radius = 4;
        }
        GradientDrawable normalDrawable = ThemeDrawableUtils.createRoundedDrawable(context, normalColor, radius, max, normalStrokeColor);
        GradientDrawable pressedDrawable = ThemeDrawableUtils.createRoundedDrawable(context, pressedColor, radius, max, activeStrokeColor);
        GradientDrawable checkedDrawable = ThemeDrawableUtils.createRoundedDrawable(context, checkedColor, radius, max, activeStrokeColor);
        GradientDrawable selectedDrawable = ThemeDrawableUtils.createRoundedDrawable(context, selectedColor, radius, max, activeStrokeColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{16842919}, pressedDrawable);
        stateListDrawable.addState(new int[]{16842912}, checkedDrawable);
        stateListDrawable.addState(new int[]{16842913}, selectedDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        MethodBeat.o(88292);
        return stateListDrawable;
    }

    public static StateListDrawable createStrokedStateDrawable(Context context, int normalColor, int pressedColor, int checkedColor, int selectedColor, int radius, int strokeWidth, int normalStrokeColor, int activeStrokeColor, int cornerRadius, int borderWidth, int borderColor) {
        MethodBeat.i(88293);
        int max = Math.max(0, strokeWidth);
        if (radius < 0) {
            radius = 4;
        }
        GradientDrawable normalDrawable = ThemeDrawableUtils.createRoundedDrawable(context, normalColor, radius, max, normalStrokeColor);
        // The border and corner radius set here override the stroke and radius from
        // createRoundedDrawable for every state.
        normalDrawable.setStroke(borderWidth, borderColor);
        float f = (float) cornerRadius;
        normalDrawable.setCornerRadius(f);
        GradientDrawable pressedDrawable = ThemeDrawableUtils.createRoundedDrawable(context, pressedColor, radius, max, activeStrokeColor);
        pressedDrawable.setStroke(borderWidth, borderColor);
        pressedDrawable.setCornerRadius(f);
        GradientDrawable checkedDrawable = ThemeDrawableUtils.createRoundedDrawable(context, checkedColor, radius, max, activeStrokeColor);
        checkedDrawable.setStroke(borderWidth, borderColor);
        checkedDrawable.setCornerRadius(f);
        GradientDrawable selectedDrawable = ThemeDrawableUtils.createRoundedDrawable(context, selectedColor, radius, max, activeStrokeColor);
        selectedDrawable.setStroke(borderWidth, borderColor);
        selectedDrawable.setCornerRadius(f);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{16842919}, pressedDrawable);
        stateListDrawable.addState(new int[]{16842912}, checkedDrawable);
        stateListDrawable.addState(new int[]{16842913}, selectedDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        MethodBeat.o(88293);
        return stateListDrawable;
    }

    public static int scaleByDensity(float density, int value) {
        if (value == 0) {
            return 0;
        }
        // Rounds to nearest, e.g. density 1.5 and value 3 gives (int)(4.5 + 0.5) = 5.
        return (int) ((((float) value) * density) + 0.5f);
    }

    /** Runs the upstream on the io scheduler and delivers on the main thread. */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void log(String tag, String message) {
        com.melverel.cloudoffice.Util.Logger.log(tag, message);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
