package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

public class ServiceWebActivity extends WebBrowserActivity {
    public static void launch(Activity activity, @NonNull String url) {
        MethodBeat.i(73582);

        if (activity == null) {
            MethodBeat.o(73582);
            return;
        }

        Intent intent = buildIntent(activity, url, "", false, "", false, false);
        activity.startActivity(intent);

        MethodBeat.o(73582);
    }

    /**
     * This builds the intent by hand instead of using buildIntent, so "gid" and "force_title" are
     * never set, and "hide_browser" is true.
     */
    public static void launchHiddenBrowser(Activity activity, String url) {
        MethodBeat.i(73583);
        Intent intent = new Intent(activity, ServiceWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "");
        intent.putExtra("show_more", false);
        intent.putExtra("hide_browser", true);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(activity));
        intent.putExtra("show_title_close", false);
        activity.startActivity(intent);
        MethodBeat.o(73583);
    }

    /**
     * This is like launchHiddenBrowser but with a caller title and the more-menu enabled.
     */
    public static void launchWithTitle(Activity activity, String url, String title) {
        MethodBeat.i(73584);
        Intent intent = new Intent(activity, ServiceWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_more", true);
        intent.putExtra("hide_browser", true);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(activity));
        intent.putExtra("show_title_close", false);
        activity.startActivity(intent);
        MethodBeat.o(73584);
    }

    /**
     * This sets no "hide_browser" extra, unlike the two launchers above, so the receiver uses its
     * own default.
     */
    public static void launchWithMore(Activity activity, String url) {
        MethodBeat.i(73585);
        Intent intent = new Intent(activity, ServiceWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "");
        intent.putExtra("show_more", true);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(activity));
        intent.putExtra("show_title_close", false);
        activity.startActivity(intent);
        MethodBeat.o(73585);
    }

    public static void launchWithOptions(Activity activity, @NonNull String url, String title, boolean showMore) {
        MethodBeat.i(73586);

        if (activity == null) {
            MethodBeat.o(73586);
            return;
        }

        Intent intent = buildIntent(activity, url, title, showMore, "", false, false);
        activity.startActivity(intent);

        MethodBeat.o(73586);
    }

    public static void launchPlainWithTitle(Activity activity, @NonNull String url, @NonNull String title) {
        MethodBeat.i(73587);

        if (activity == null) {
            MethodBeat.o(73587);
            return;
        }

        Intent intent = buildIntent(activity, url, title, false, "", false, false);
        activity.startActivity(intent);

        MethodBeat.o(73587);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. setFlags replaces any
     * flags already on the intent.
     */
    public static void launchInNewTask(@NonNull Context context, @NonNull String url, String title, boolean showMore, String from, boolean showTitle) {
        MethodBeat.i(73588);
        Intent intent = buildIntent(context, url, title, showMore, from, showTitle, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(73588);
    }

    public static void startWebPage(@NonNull Context context, @NonNull String url, String title, boolean showMore, String from, boolean showTitle, boolean showTitleClose) {
        MethodBeat.i(73589);
        context.startActivity(buildIntent(context, url, title, showMore, from, showTitle, showTitleClose));
        MethodBeat.o(73589);
    }

    /**
     * This is the shared intent factory. "from" is stored under the key "gid", and the theme is
     * taken from the calling context.
     */
    protected static Intent buildIntent(@NonNull Context context, @NonNull String url, String title, boolean showMore, String from, boolean showTitle, boolean showTitleClose) {
        MethodBeat.i(73590);
        Intent intent = new Intent(context, ServiceWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_more", showMore);
        intent.putExtra("gid", from);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));
        intent.putExtra("force_title", showTitle);
        intent.putExtra("show_title_close", showTitleClose);
        MethodBeat.o(73590);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73591);
        // This must be set before super.onCreate, which presumably reads it during setup.
        checkPermission = false;
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        // currentUrl is dereferenced directly, so it must be non-null once super.onCreate returns.
        if (currentUrl.startsWith("https://life.service.example/D")) {
            toolbar.setBackgroundColor(Color.parseColor("#F8F3E6"));
        }
        MethodBeat.o(73591);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(73592);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(73592);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(73593);
        // On the three agreement and privacy pages, Back closes the activity at once instead of
        // going back in web history.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("http://app.service.example/agreement/agreement.html".equals(currentUrl) || "http://service.example/privacy.html".equals(currentUrl)
                    || "https://app.service.example/agreement/Cert.html".equals(currentUrl)) {
                finish();
                MethodBeat.o(73593);
                return true;
            }
            // Every other page, and every other key, goes to the parent's handling.
            boolean onKeyDown = super.onKeyDown(keyCode, event);
            MethodBeat.o(73593);
            return onKeyDown;
        } else {
            boolean onKeyDown2 = super.onKeyDown(keyCode, event);
            MethodBeat.o(73593);
            return onKeyDown2;
        }
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(73594);
        // This repeats the onKeyDown rule for back presses that do not come through onKeyDown.
        if ("http://app.service.example/agreement/agreement.html".equals(currentUrl) || "http://service.example/privacy.html".equals(currentUrl)
                || "https://app.service.example/agreement/Cert.html".equals(currentUrl)) {
            finish();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(73594);
    }

    /**
     * EventBus calls this on the main thread. A true flag reloads the current page, but only on
     * the three agreement and privacy pages.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(73595);
        if (event.getFlag() && ("http://app.service.example/agreement/agreement.html".equals(currentUrl) || "http://service.example/privacy.html".equals(currentUrl)
                || "https://app.service.example/agreement/Cert.html".equals(currentUrl))) {
            mWebView.loadUrl(currentUrl);
        }
        MethodBeat.o(73595);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
