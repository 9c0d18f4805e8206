package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakRunnable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.PublishDataSource;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.ohdroid.timepickerlibrary.view.TimeCircleYearAndMonthFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a person's attendance statistics page in a web view. The page can ask, through the
 * JavaScript bridge, for a year-and-month picker, and is then reloaded with the chosen month.
 */
public class PersonStatisticsFragment extends AttendBaseFragment {
    @BindView(R.id.statistics_person_webview)
    CustomWebView webView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    private DialogPlus calendarDialog;
    /**
     * Both are set from startTime when the picker is shown, then by its select listener.
     * selectedMonth is kept zero-based, as Calendar expects.
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;



    /**
     * The gid travels in the arguments under "attend_gid", so it survives the fragment being
     * recreated by the system.
     */
    public static PersonStatisticsFragment newInstance(String gid) {
        MethodBeat.i(69674);
        Bundle bundle1 = new Bundle();
        bundle1.putString("attend_gid", gid);
        PersonStatisticsFragment messageAtFragment = new PersonStatisticsFragment();
        messageAtFragment.setArguments(bundle1);
        MethodBeat.o(69674);
        return messageAtFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69675);
        super.onActivityCreated(savedInstanceState);
        String url = ApiUrls.getInstance().getFileUrl(R.string.h0, getGid());
        WebUtils.configureWebView(webView, true);
        WebUtils.configureCache(webView, getActivity());
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(69722);
                super.onPageStarted(view, url, favicon);
                // Page callbacks can still arrive while the activity is finishing. The progress
                // bar is left alone then.
                if (getActivity()!=null &&getActivity().isFinishing()){
                    MethodBeat.o(69722);
                    return;
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                MethodBeat.o(69722);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(69723);
                super.onPageFinished(view, url);
                if (getActivity()!=null &&getActivity().isFinishing()){
                    MethodBeat.o(69723);
                    return;
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                MethodBeat.o(69723);
            }
        });

        webView.setWebChromeClient(new CustomWebChromeClient(webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(69673);
                super.onProgressChanged(view, newProgress);
                if (getActivity()!=null &&getActivity().isFinishing()){
                    MethodBeat.o(69673);
                    return;
                }
                // Progress can be reported after unbind has cleared mProgressBar, hence the null
                // check.
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
                MethodBeat.o(69673);
            }

        });

        // JavaScript must be on for the page to reach the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);

        JavascriptBridge javascriptInterface = new JavascriptBridge();
        javascriptInterface.setOnSelectedDateTimeListener((startTime, url1) -> PersonStatisticsFragment.this
                .postShowCalendar(startTime, url1));
        // The page calls the bridge by the name "JSInterface2Java". Renaming it here breaks those
        // calls.
        webView.addJavascriptInterface(javascriptInterface, "JSInterface2Java");

        // The URL is loaded last, so the clients and the bridge are in place before the first page
        // starts.
        webView.loadUrl(url);
        MethodBeat.o(69675);
    }
    /**
     * Bridge callbacks run on a WebView background thread, so the picker is built from a task
     * posted to the UI thread.
     */
    private void postShowCalendar(long startTime, String url) {
        MethodBeat.i(69685);
        getActivity().runOnUiThread(new FragmentCallback(PersonStatisticsFragment.this, startTime, url));
        MethodBeat.o(69685);
    }

    /**
     * Order matters: showDatePickerDialog replaces calendarDialog, and setOnDateConfirmListener
     * must attach to the new one.
     */
    private void showCalendarPicker(long startTime, String url) {
        MethodBeat.i(69676);
        showDatePickerDialog(startTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        setOnDateConfirmListener(date -> PersonStatisticsFragment.this.loadDateUrl(url, date), calendar);

        MethodBeat.o(69676);
    }

    /**
     * The page hands a template whose %s takes the chosen date; without one the date is added at
     * the end.
     */
    private static String buildDateUrl(String template, String value) {
        if (template == null) {
            return value;
        }
        return template.contains("%s") ? template.replace("%s", value) : template + value;
    }

    private void loadDateUrl(String url, Date date) {
        MethodBeat.i(69684);
        // The chosen date is sent as epoch milliseconds.
        url = buildDateUrl(url, String.valueOf(date.getTime()));
        webView.loadUrl(url);
        MethodBeat.o(69684);
    }

    /**
     * A null calendar falls back to the current time. The listener goes on the current
     * calendarDialog, so call this only after showDatePickerDialog.
     */
    public void setOnDateConfirmListener(final PublishDataSource.OnSetDateListener dateListener, Calendar calendar) {
        MethodBeat.i(69677);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        final Calendar selectedCalendar = calendar;

        calendarDialog.findViewById(R.id.calendar_time_header_ok).setOnClickListener(view -> {
            MethodBeat.i(69683);
            // Only year, month and day change; the time of day from startTime stays. With
            // startTime at 10:20 on the 15th and April picked, this gives April 1 at 10:20.
            selectedCalendar.set(selectedYear, selectedMonth, 1);
            dateListener.onSetDateTime(selectedCalendar.getTime());
            calendarDialog.dismiss();
            MethodBeat.o(69683);
        });
        MethodBeat.o(69677);
    }

    /**
     * Any earlier dialog and picker fragment are cleared first, so the container holds one picker
     * at a time.
     */
    public void showDatePickerDialog(long startTime) {
        MethodBeat.i(69678);
        Holder customView = new ViewHolder(R.layout.a4o);
        int value = getResources().getDimensionPixelSize(R.dimen.mh);
        dismissCalendarDialog(true);
        removeCalendarFragment();
        calendarDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(customView)
                .setPadding(value, value, value, value)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.color.ak)
                .setExpanded(false)
                .setCancelable(true)
                .setOnDismissListener((OnDismissListener) this::onDialogDismissed)
                .create();

        calendarDialog.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        // The picker takes a 1-based month, while Calendar.MONTH is 0-based. March is 2 here and
        // is passed as 3. onYearMonthChanged undoes the shift.
        TimeCircleYearAndMonthFragment dateTimeFragment = TimeCircleYearAndMonthFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH ) + 1);
        // The picker can be requested from a web callback after state has been saved. A plain
        // commit would throw then.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.calendar_remind_period_interval_time_fragment, dateTimeFragment).commitAllowingStateLoss();

        calendarDialog.findViewById(R.id.calendar_time_header_cancel).setOnClickListener(
                this::onCancelClicked);
        dateTimeFragment.setSelectListener(this::onYearMonthChanged);
        MethodBeat.o(69678);
    }

    /**
     * Removing the picker on dismiss leaves the container empty for the next show.
     */
    private void onDialogDismissed(DialogPlus v) {
        MethodBeat.i(69682);
        removeCalendarFragment();
        MethodBeat.o(69682);
    }

    private void onCancelClicked(View v) {
        MethodBeat.i(69681);
        calendarDialog.dismiss();
        MethodBeat.o(69681);
    }

    /**
     * The picker reports (year, 3) for March, which stores selectedMonth 2.
     */
    private void onYearMonthChanged(int year, int month) {
        selectedYear = year;
        // Calendar months are zero-based
        selectedMonth = month - 1;
    }

    /**
     * Looks the fragment up by container id, so whatever sits there is removed. Does nothing when
     * the container is empty.
     */
    private void removeCalendarFragment() {
        MethodBeat.i(69679);
        Fragment fragmentById = getActivity().getSupportFragmentManager().findFragmentById(R.id
                .calendar_remind_period_interval_time_fragment);
        if (fragmentById != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragmentById).commitAllowingStateLoss();
        }
        MethodBeat.o(69679);
    }

    /**
     * Does nothing without a dialog. In both branches the field is cleared, so the next show
     * builds a new dialog.
     */
    private void dismissCalendarDialog(boolean immediately) {
        MethodBeat.i(69680);
        if (calendarDialog != null) {
            if (immediately) {
                calendarDialog.dismiss();
            } else if (calendarDialog.isShowing()) {
                calendarDialog.dismiss();
            }
            calendarDialog = null;
        }
        MethodBeat.o(69680);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ug;
    }

    /**
     * Carries startTime and url to showCalendarPicker when posted to the UI thread.
     */
    private static class FragmentCallback extends WeakRunnable<PersonStatisticsFragment> {
        private long startTime;
        private String url;

        FragmentCallback(PersonStatisticsFragment fragment, long startTime, String url) {
            super(fragment);
            this.url = url;
            this.startTime = startTime;
        }

        @Override
        public void runWithRef(PersonStatisticsFragment fragment) {
            MethodBeat.i(69670);
            fragment.showCalendarPicker(startTime, url);
            MethodBeat.o(69670);
        }
    }
}
