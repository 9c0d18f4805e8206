package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendOutsideStatisticActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendOutsideTraceActivity;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Task.Fragment.PublishDataSource;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.location.LocationHelper;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows a user's outside-attendance trajectory in a web page, and links picks made on that page
 * back to the statistic list.
 */
public class AttendOutsideTraceFragment extends AttendBaseFragment {
    @BindView(R.id.webview_news)
    protected CustomWebView mWebView;

    JavascriptBridge jsBridge;
    private String baseUrl;
    private String traceTime;
    private String traceUserId;
    private AlertDialog locationDialog;
    private boolean loadPending;
    private LocationHelper locator;

    public AttendOutsideTraceFragment() {
        MethodBeat.i(69746);
        jsBridge = new JavascriptBridge();
        // Stays true until a trajectory URL has actually been loaded; isLoadPending exposes it to
        // callers.
        loadPending = true;
        MethodBeat.o(69746);
    }

    public static AttendOutsideTraceFragment newInstance(String traceTime, String traceUserId, String gid) {
        MethodBeat.i(69747);
        AttendOutsideTraceFragment fragment = new AttendOutsideTraceFragment();
        Bundle args = new Bundle();
        args.putString("attend_gid", gid);
        args.putString("outside_trace_time", traceTime);
        args.putString("outside_trace_user_id", traceUserId);
        fragment.setArguments(args);
        MethodBeat.o(69747);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69748);
        super.onActivityCreated(savedInstanceState);
        traceTime = AttendOutsideTraceFragment.this.getArguments().getString("outside_trace_time");
        traceUserId = AttendOutsideTraceFragment.this.getArguments().getString("outside_trace_user_id");
        setupWebView();
        MethodBeat.o(69748);
    }

    void setupWebView() {
        MethodBeat.i(69749);
        WebUtils.configureWebView(mWebView, false);
        // The page calls back under the name "JSInterface2Java", so it must not change without the
        // page changing too.
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(69767);
                // Callbacks can arrive after the activity is gone, so they return early instead of
                // touching it.
                if (getActivity() == null || getActivity().isFinishing() || view == null) {
                    MethodBeat.o(69767);
                    return;
                }
                view.setVerticalFadingEdgeEnabled(false);
                view.setVerticalScrollBarEnabled(false);
                view.setHorizontalFadingEdgeEnabled(false);
                view.setHorizontalScrollBarEnabled(false);
                // Hardware layer only while loading; onPageFinished sets it back to none.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(69767);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(69769);
                WebUtils.handleUrl(getActivity(), url);
                MethodBeat.o(69769);
                // Every link goes to WebUtils.handleUrl and the web view never navigates by
                // itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(69768);
                if (getActivity() == null || getActivity().isFinishing() || view == null) {
                    MethodBeat.o(69768);
                    return;
                }
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);
                view.setVerticalScrollBarEnabled(true);
                view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                AttendOutsideTraceFragment.this.hideProgress();
                MethodBeat.o(69768);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView));
        // Both bridge callbacks may come off the UI thread, so their handlers post to the web view
        // before touching views.
        jsBridge.setOnSelectedDateTimeListener((time, data) -> showDatePickerLater(time, data));
        jsBridge.setOnShowFieldListListener((userId, time) -> postDateToStatistic(userId, time));
        // Without a user id no trajectory is loaded at start.
        if (!TextUtils.isEmpty(traceUserId)) {
            loadCurrentTrajectory();
        }
        MethodBeat.o(69749);
    }

    private void showDatePickerLater(long date, String s) {
        MethodBeat.i(69764);
        if (mWebView != null) {
            mWebView.post(() -> showDatePicker(date, s));
        }
        MethodBeat.o(69764);
    }

    private void showDatePicker(long date, String s) {
        MethodBeat.i(69765);
        Calendar calendar = Calendar.getInstance();
        // Unlike the seconds sent to onDateSelected, this date is read as milliseconds.
        calendar.setTimeInMillis(date);
        showTimePicker(datetime -> loadTrajectory(s, datetime), calendar);
        MethodBeat.o(69765);
    }

    /**
     * The page hands a template whose %s takes the chosen time; without one the time is added at
     * the end.
     */
    private static String buildUrlWithTime(String template, String time) {
        if (template == null) {
            return time;
        }
        return template.contains("%s") ? template.replace("%s", time) : template + time;
    }

    private void loadTrajectory(String s, Date date) {
        MethodBeat.i(69766);
        String url = buildUrlWithTime(s, String.valueOf(date.getTime()));
        mWebView.loadUrl(url);
        MethodBeat.o(69766);
    }

    private void postDateToStatistic(String userId, long date) {
        MethodBeat.i(69762);
        mWebView.post(() -> applyDateToStatistic(userId, date));
        MethodBeat.o(69762);
    }

    private void applyDateToStatistic(String userId, long date) {
        MethodBeat.i(69763);
        // Assumes the host is AttendOutsideStatisticActivity holding a fragment tagged
        // "tag_statistic"; any other host is ignored.
        if (!(getActivity() instanceof AttendOutsideStatisticActivity)) {
            MethodBeat.o(69763);
            return;
        }
        AttendOutsideStatisticFragment fragment = (AttendOutsideStatisticFragment) ((AttendOutsideStatisticActivity) getActivity()).getFragment("tag_statistic");
        ((AttendOutsideStatisticActivity) getActivity()).getViewPager().setCurrentItem(0, true);
        fragment.onDateSelected(userId, date);
        MethodBeat.o(69763);
    }

    /**
     * Builds the trajectory page URL; an empty time or user id and a zero longitude or latitude
     * are left out of the query, but "&time=" is always present.
     */
    public String buildTrajectoryUrl(String traceTime, String userId, double longitude, double latitude) {
        MethodBeat.i(69750);
        StringBuilder builder = new StringBuilder();
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            baseUrl = "https://test.cloud.example/m_r/html/attendance.trajectory.wap.html";
        } else {
            baseUrl = "https://cloud.example/m_r/html/attendance.trajectory.wap.html";
        }
        builder.append(baseUrl).append("?gid=").append(gid).append("&time=");
        try {
            if (!TextUtils.isEmpty(traceTime)) {
                // Time and user id are URL-encoded; the coordinates are appended as plain double
                // text.
                builder.append(URLEncoder.encode(traceTime, "UTF-8"));
            } else {
                builder.append("");
            }
            if (!TextUtils.isEmpty(userId)) {
                String encodeUserId = URLEncoder.encode(userId, "UTF-8");
                builder.append("&user_id=").append(encodeUserId);
            } else {
                builder.append("");
            }
            if (longitude != 0) {
                builder.append("&long=").append(longitude);
            } else {
                builder.append("");
            }
            if (latitude != 0) {
                builder.append("&lat=").append(latitude);
            } else {
                builder.append("");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = builder.toString();
        MethodBeat.o(69750);
        return url;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(69751);
        super.onDestroyView();
        if (locator != null) {
            locator.stopLocation();
        }
        if (mWebView != null) {
            // The web view is destroyed here, so it must not be used after onDestroyView.
            mWebView.destroy();
        }
        MethodBeat.o(69751);
    }

    @Override
    public void onResume() {
        MethodBeat.i(69752);
        super.onResume();
        mWebView.resumeWebView();
        MethodBeat.o(69752);
    }

    @Override
    public void onPause() {
        MethodBeat.i(69753);
        super.onPause();
        mWebView.pauseWebView();
        MethodBeat.o(69753);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a6y;
    }

    /**
     * Loads the trajectory with the company location when it is valid; otherwise it asks for
     * location access through a dialog.
     */
    public void loadCurrentTrajectory() {
        MethodBeat.i(69754);
        if (mWebView == null) {
            MethodBeat.o(69754);
            return;
        }
        LocationInfo myCompany = YYWCloudOfficeApplication.getInstance().getMyCompany();
        if (myCompany != null &&
                DisplayUtil.isValidLocation(myCompany.getLongitude(), myCompany.getLatitude())) {
            mWebView.loadUrl(buildTrajectoryUrl(traceTime, traceUserId, myCompany.getLongitude(), myCompany.getLatitude()));
            loadPending = false;
        } else {
            showPermissionDialog();
        }
        MethodBeat.o(69754);
    }

    public boolean isLoadPending() {
        return loadPending;
    }

    public void showPermissionDialog() {
        MethodBeat.i(69755);
        // The dialog is made once and reused, so repeated calls do not stack dialogs.
        if (locationDialog == null) {
            locationDialog = new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.bn_))
                    .setPositiveButton(getString(R.string.bnb),
                            (dialog, which) -> onPositiveClick(dialog, which))
                    .setNegativeButton(getString(R.string.bna),
                            ((dialog, which) -> onNegativeClick(dialog, which)))
                    .create();
            locationDialog.show();
        } else if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
        MethodBeat.o(69755);
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        MethodBeat.i(69761);
        requestLocation();
        dialog.dismiss();
        MethodBeat.o(69761);
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        MethodBeat.i(69760);
        // In the statistic activity declining returns to the list and leaves the load pending; in
        // the trace activity it closes the screen.
        if (getActivity() instanceof AttendOutsideStatisticActivity) {
            ((AttendOutsideStatisticActivity) getActivity()).getViewPager().setCurrentItem(0, true);
            loadPending = true;
            dialog.dismiss();
        } else if (getActivity() instanceof AttendOutsideTraceActivity) {
            getActivity().finish();
        }
        MethodBeat.o(69760);
    }

    private void requestLocation() {
        MethodBeat.i(69756);
        if (locator == null) {
            locator = new LocationHelper();
        }
        locator.setLocationReceiver(((type, latitude, longitude, location) ->
                onLocationResult(type, latitude, longitude, location)));
        // Location starts only if permission is granted; a denial shows the dialog again.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                getResources().getString(R.string.c4m),
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onGranted(PermissionRequester requester, String[] premissions, int type, int i2, boolean rationale) {
                        MethodBeat.i(69880);
                        locator.startLocation();
                        MethodBeat.o(69880);
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] premissions, int type, int i2) {
                        MethodBeat.i(69881);
                        if (locationDialog != null) {
                            locationDialog.show();
                        }
                        MethodBeat.o(69881);
                        return false;
                    }
                });
        MethodBeat.o(69756);
    }

    private void onLocationResult(int type, double latitude, double longitude, AMapLocation location) {
        MethodBeat.i(69759);
        // Invalid fixes are ignored and location keeps running until a valid one loads the page
        // and stops the locator.
        if (DisplayUtil.isValidLocation(longitude, latitude)) {
            mWebView.loadUrl(buildTrajectoryUrl(traceTime, traceUserId, longitude, latitude));
            loadPending = false;
            locator.stopLocation();
        }
        MethodBeat.o(69759);
    }


    public void showTimePicker(PublishDataSource.OnSetDateListener listener, Calendar calendar) {
        MethodBeat.i(69757);
        Calendar now;

        // A null calendar opens the picker at the current time.
        if (calendar == null) {
            now = Calendar.getInstance();
        } else {
            now = calendar;
        }
        TwoChoiceTimePickFragment fragment = TwoChoiceTimePickFragment.show(getActivity().getSupportFragmentManager(), now.getTime(), false,
                false, true, true, true);
        fragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        fragment.setOnTimeSelectedListener((time, selectedTimeSourceFrom) -> onTimePicked(listener, fragment, time, selectedTimeSourceFrom));
        MethodBeat.o(69757);
    }

    private static void onTimePicked(PublishDataSource.OnSetDateListener listener, TwoChoiceTimePickFragment fragment, int[] time, boolean selectedTimeSourceFrom) {
        MethodBeat.i(69758);
        Date date = TimePickFragment.toDateWithTime(time, selectedTimeSourceFrom);
        if (listener != null) {
            listener.onSetDateTime(date);
        }
        // The picker is dismissed after the listener runs, whether or not a listener was given.
        fragment.dismiss();
        MethodBeat.o(69758);
    }

}
