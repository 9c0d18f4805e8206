/*
 * Static helpers for the screens, grouped by topic; no instance is needed. A few groups keep
 * process-wide state: the click guards hold the last click times in static fields and in a
 * WeakHashMap keyed by target, all behind the class lock, and getSessionId caches one id per
 * process. Many public methods are aliases that forward to a single implementation (dpToPx,
 * isFastClick, dialPhone, sendSms, openUrl, performAction, formatDuration, getAvatarText), so a
 * change in behaviour belongs in that implementation. Intents go through the private
 * startActivity, which adds FLAG_ACTIVITY_NEW_TASK outside an Activity and turns launch failures
 * into a false result.
 */
package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.items.IconItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: dp/sp to pixels with the display metrics, screen sizes,
 * click throttling, clipboard, phone/mail/sms/url intents, file and url type checks, size and
 * duration texts, colours, device ids and small serialisation helpers.
 */
public class DisplayUtil {
    /**
     * An optional leading "+", then 5 to 20 digits, hyphens or blanks; performAction tries this
     * only after the mail and url checks fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9\\-\\s]{5,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+$");
    /**
     * Only http, https and ftp with an explicit scheme and no whitespace; a bare host without a
     * scheme is not a url here.
     */
    private static final Pattern WEB_URL = Pattern.compile("^(https?|ftp)://[^\\s]+$", Pattern.CASE_INSENSITIVE);
    /**
     * Lower-case extensions; isImageName lower-cases the extension of the name before comparing.
     */
    private static final String[] IMAGE_EXTS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};
    /** A voice message may be recalled/changed within this time after it was sent (seconds). */
    private static final long EDITABLE_SECONDS = 2 * 60;
    /**
     * One day in seconds, the window that isRecent uses.
     */
    private static final long RECENT_SECONDS = 24 * 60 * 60;

    /**
     * Last accepted click for isFastClick(long). It is shared by all callers, so a tap anywhere
     * blocks a tap anywhere else for the interval.
     */
    private static long lastClickTime;
    /**
     * Last tap for isFastDoubleClick; unlike lastClickTime, it is updated on every call.
     */
    private static long lastDoubleClickTime;
    /**
     * Click times per target; weak keys let views and listeners be collected without removing them
     * by hand.
     */
    private static final WeakHashMap<Object, Long> CLICK_TIMES = new WeakHashMap<>();
    /**
     * Set once by getSessionId and kept for the life of the process.
     */
    private static String sessionId;

    // ---------------------------------------------------------------- density

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getDimensionPx(Context context, float dp) {
        // applyDimension followed by a cast truncates, so this can be one pixel below dpToPx: 10dp
        // at density 2.75 gives 27 here and 28 there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Like dpToPx, but keeps the sign of negative offsets when rounding. */
    public static int dpToPxOffset(Context context, int dp) {
        float px = dp * getDensity(context);
        // Rounds half away from zero: -10dp at density 2.75 gives -28, where dpToPx gives -27.
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, so the user's font size setting enlarges the result.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    // ---------------------------------------------------------------- screen

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWindowHeight(Activity activity) {
        // Once the decor view has been laid out, its visible frame leaves out the status bar and a
        // shown keyboard; before layout the full screen height is used.
        View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        if (decor != null && decor.getHeight() > 0) {
            android.graphics.Rect rect = new android.graphics.Rect();
            decor.getWindowVisibleDisplayFrame(rect);
            return rect.height();
        }
        return getScreenHeight(activity);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 24dp when the system dimension is missing.
        return id > 0 ? res.getDimensionPixelSize(id) : dpToPx(context, 24);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 when the system dimension is missing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** A screen narrower than 360dp or lower than 600dp counts as compact. */
    public static boolean isCompactScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 1080x1920 px at density 3 is 360x640dp and is not compact; at density 3.5 the
        // width is about 308dp, so the screen is compact.
        return dm.widthPixels / dm.density < 360 || dm.heightPixels / dm.density < 600;
    }

    public static boolean isTablet(Context context) {
        // Large and xlarge screen layouts count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null view is ignored.
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeGlobalLayoutListener(view, listener);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeGlobalLayoutListener(view, listener);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------- clicks

    /** True when the previous click (of any caller) lies less than interval ms back; records this click. */
    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        // Inside the interval the stored time is left unchanged, so the window counts from the
        // last accepted click. With 500 ms, taps at 0, 300 and 600 ms give false, true, false.
        boolean fast = now - lastClickTime < interval;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** True when the previous click on the same target lies less than interval ms back. */
    public static synchronized boolean isFastClick(Object target, long interval) {
        long now = System.currentTimeMillis();
        // A target seen for the first time is never fast; keys compare by equals, so equal objects
        // share one slot.
        Long last = CLICK_TIMES.get(target);
        boolean fast = last != null && now - last < interval;
        if (!fast) {
            CLICK_TIMES.put(target, now);
        }
        return fast;
    }

    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastDoubleClickTime < interval;
        // The time is stored on every call, so a series of taps each under the interval keeps
        // returning true: taps at 0, 300 and 600 ms with 500 ms give false, true, true.
        lastDoubleClickTime = now;
        return fast;
    }

    public static boolean isDoubleClick(long interval) {
        return isFastDoubleClick(interval);
    }

    public static boolean isThrottled(Object target, long interval) {
        return isFastClick(target, interval);
    }

    public static boolean isRepeatClick(Object target, long interval) {
        return isFastClick(target, interval);
    }

    public static boolean isRepeatedClick(Object target, long interval) {
        return isFastClick(target, interval);
    }

    // ---------------------------------------------------------------- context

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // Activity is found or a wrapper returns itself as its base.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Application and service contexts count as alive.
        return true;
    }

    public static boolean isContextValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isContextAlive(context);
    }

    public static boolean canShowDialog(Context context) {
        // The context itself must be an Activity, so a wrapped activity context is refused even
        // when the activity is alive.
        return context instanceof Activity && isContextAlive(context);
    }

    // ---------------------------------------------------------------- clipboard

    public static void copyToClipboard(String text, Context context) {
        copyToClipboard(text, context, false);
    }

    public static void copyToClipboard(String text, Context context, boolean showToast) {
        // A null text or context does nothing, not even the toast.
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
        if (showToast) {
            Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyText(String text, Context context) {
        copyToClipboard(text, context, false);
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(text, context, false);
    }

    public static void copyText(String text, Context context, boolean showToast) {
        copyToClipboard(text, context, showToast);
    }

    public static void copyCode(String text, Context context) {
        copyToClipboard(text, context, true);
    }

    // ---------------------------------------------------------------- intents

    private static boolean startActivity(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. Any exception,
        // such as no app to handle the intent, returns false instead of propagating.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String cleanPhone(String phone) {
        // Removes blanks, hyphens and brackets: "(010) 123-456" becomes "010123456"; a leading "+"
        // stays.
        return phone == null ? "" : phone.replaceAll("[\\s\\-()]", "");
    }

    public static void dialPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cleanPhone(phone))));
    }

    public static void callPhone(Context context, String phone) {
        dialPhone(context, phone);
    }

    /**
     * name and label are not read here or in callNumber and startCall; each forwards to dialPhone.
     */
    public static void callPhone(Context context, String phone, String name, String label) {
        dialPhone(context, phone);
    }

    public static void callNumber(Context context, String phone, String name, String label) {
        dialPhone(context, phone);
    }

    public static void startCall(Context context, String phone, String name, String label) {
        dialPhone(context, phone);
    }

    public static void dialNumber(Context context, String phone) {
        dialPhone(context, phone);
    }

    public static void dial(Context context, String phone) {
        dialPhone(context, phone);
    }

    public static void contactMobile(Context context, String mobile) {
        dialPhone(context, mobile);
    }

    public static void handlePhoneNumber(Context context, String phone) {
        dialPhone(context, phone);
    }

    public static void sendSms(Context context, String phone, String body) {
        // Unlike dialPhone and sendEmail there is no early return, so a null phone becomes an
        // empty recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + cleanPhone(phone)));
        if (!TextUtils.isEmpty(body)) {
            // "sms_body" is the extra that messaging apps read for the prefilled text.
            intent.putExtra("sms_body", body);
        }
        startActivity(context, intent);
    }

    public static void sendSms(Context context, String phone, String body, String label) {
        sendSms(context, phone, body);
    }

    public static void sendMessage(Context context, String phone) {
        sendSms(context, phone, null);
    }

    public static void sendMessage(Context context, String phone, String body) {
        sendSms(context, phone, body);
    }

    public static void sendMessage(Context context, String phone, String body, String label) {
        sendSms(context, phone, body);
    }

    public static void sendEmail(Context context, String email, String subject, String body) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(body)) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        startActivity(context, intent);
    }

    public static void composeEmail(Context context, String email, String subject, String body) {
        sendEmail(context, email, subject, body);
    }

    public static void handleEmail(Context context, String email, String subject, String body) {
        // Strips a "mailto:" prefix (seven characters) so that sendEmail does not double it.
        sendEmail(context, email.startsWith("mailto:") ? email.substring(7) : email, subject, body);
    }

    /** Opens a value of a contact field: a phone number is dialled, a mail address mailed, a url opened. */
    public static void performAction(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String v = value.trim();
        if (EMAIL.matcher(v).matches()) {
            sendEmail(context, v, null, null);
        } else if (isUrl(v)) {
            openUrl(v, context, true);
        } else if (PHONE.matcher(v).matches()) {
            dialPhone(context, v);
        } else {
            copyToClipboard(v, context, true);
        }
    }

    public static void showValue(Context context, String value) {
        performAction(context, value);
    }

    public static void show(Context context, String value) {
        performAction(context, value);
    }

    public static void openLink(Context context, String url, String title) {
        openUrl(url, context, true);
    }

    public static void openUrl(Context context, String url) {
        openUrl(url, context, true);
    }

    /** Opens url in a browser; a url without scheme gets http://. */
    public static void openUrl(String url, Context context, boolean newTask) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(formatUrl(url)));
        // Even with newTask false, startActivity still adds the flag when the context is no
        // Activity.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(context, intent);
    }

    public static void openLink(String url, Context context, boolean newTask) {
        openUrl(url, context, newTask);
    }

    public static void open(String url, Context context, boolean newTask) {
        openUrl(url, context, newTask);
    }

    public static void show(String url, Context context, boolean newTask) {
        openUrl(url, context, newTask);
    }

    /** Shows text in a toast, the long duration when longDuration is set. */
    public static void showTip(String text, Context context, boolean longDuration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens a url found in text, otherwise copies the text. */
    public static void openFile(String text, Context context) {
        // isUrl needs the whole trimmed text to be one url with a scheme, so a url inside longer
        // text is copied, not opened.
        if (isUrl(text)) {
            openUrl(text, context, true);
        } else {
            copyToClipboard(text, context, false);
        }
    }

    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        String u = url.trim();
        // Texts that already carry "://", "mailto:" or "tel:" are left as they are; a blank text
        // becomes empty and gets no prefix.
        if (!u.isEmpty() && !u.contains("://") && !u.startsWith("mailto:") && !u.startsWith("tel:")) {
            u = "http://" + u;
        }
        return u;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        startActivity(context, intent);
    }

    public static void openAppSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // If the settings screen cannot be started for a result, it is started plainly without
        // one.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            openAppSettings(activity);
        }
    }

    public static void openMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // When no store app handles the market scheme, the store's web page is opened instead.
        if (!startActivity(context, intent)) {
            openUrl("https://play.google.com/store/apps/details?id=" + context.getPackageName(), context, true);
        }
    }

    public static void shareFile(Context context, String title, String text, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (file != null && file.exists()) {
            intent.setType(isImageName(file.getName()) ? "image/*" : "*/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            intent.setType("text/plain");
        }
        // The chooser is shown every time, so the user picks the target even when a default app
        // exists.
        startActivity(context, Intent.createChooser(intent, title));
    }

    /** Puts the chosen phone number of a contact into the edit text, the first one when several. */
    public static void selectPhone(Context context, EditText editText, List<String> phones, String contactsId) {
        if (editText == null || phones == null || phones.isEmpty()) {
            return;
        }
        // With one number, or a context that cannot show a dialog, the first number is filled in
        // directly; otherwise a list dialog lets the user pick. contactsId is not read.
        if (phones.size() == 1 || !canShowDialog(context)) {
            editText.setText(cleanPhone(phones.get(0)));
            // Moves the cursor to the end of the inserted number.
            editText.setSelection(editText.getText().length());
            return;
        }
        final String[] items = phones.toArray(new String[0]);
        // items keeps the order of phones, so the tapped index selects the matching number.
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
            editText.setText(cleanPhone(items[which]));
            editText.setSelection(editText.getText().length());
        }).show();
    }

    // ---------------------------------------------------------------- apps and services

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is the
            // "not installed" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final String DISK_PACKAGE = "com.melverel.disk";
    public static final String YYW_PACKAGE = "com.melverel.yyw";

    public static boolean isDiskAppInstalled(Context context) {
        return isAppInstalled(context, DISK_PACKAGE);
    }

    public static boolean isYYWInstalled(Context context) {
        return isAppInstalled(context, YYW_PACKAGE);
    }

    public static boolean isClientInstalled(Context context) {
        return isYYWInstalled(context);
    }

    /** Starts the disk app with the scanned content, or its store page when it is missing. */
    public static void launchApp(Context context, String content) {
        // A null launch intent makes this open the store page instead, and content is dropped.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(DISK_PACKAGE);
        if (intent == null) {
            openUrl("market://details?id=" + DISK_PACKAGE, context, true);
            return;
        }
        intent.putExtra("content", content);
        startActivity(context, intent);
    }

    private static IconItem appItem(Context context, String packageName) {
        IconItem item = new IconItem();
        // url holds the package name; for an unknown package the name falls back to the package
        // name and icon stays unset.
        item.url = packageName;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            item.name = String.valueOf(pm.getApplicationLabel(info));
            item.icon = pm.getApplicationIcon(info);
        } catch (PackageManager.NameNotFoundException e) {
            item.name = packageName;
        }
        return item;
    }

    public static IconItem getAppInfo(Context context, String packageName) {
        return appItem(context, packageName);
    }

    public static IconItem getAppItem(Context context, String packageName) {
        return appItem(context, packageName);
    }

    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a service start from the background throws IllegalStateException; the
            // same intent is then started as a foreground service, and that service must call
            // startForeground soon after.
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }

    public static void startServiceCompat(Context context, Intent intent) {
        startService(context, intent);
    }

    /** Like startService, but a refused start is swallowed. */
    public static ComponentName startServiceSafely(Context context, Intent intent) {
        // Unlike startService there is no foreground retry; any failure returns null.
        try {
            return context.startService(intent);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getProcessName(Context context) {
        // From Android P the platform reports the process name directly; before that the name is
        // looked up by pid among the running processes, with the package name as the last
        // fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** Push is set up in the main process only. */
    public static boolean shouldInitPush(Context context) {
        // The main process carries exactly the package name, while a process declared with a ":"
        // suffix does not match and is skipped.
        return context.getPackageName().equals(getProcessName(context));
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected wifi network counts; mobile data or a network still connecting gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isRefreshDisabled() {
        // True only below Lollipop.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    // ---------------------------------------------------------------- device

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the stored random id when ANDROID_ID is null or empty.
        return TextUtils.isEmpty(id) ? getUniqueDeviceId(context) : id;
    }

    /** A device id kept in the app's preferences, made once from a random UUID. */
    public static String getUniqueDeviceId(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = sp.getString("unique_device_id", null);
        // Created on first use and kept in the "device_info" preferences, so later calls return
        // the same id until the app data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("unique_device_id", id).apply();
        }
        return id;
    }

    /**
     * The context is not read; the text is the manufacturer, a blank, then the model.
     */
    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getRemark(Context context) {
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    /** The device address as the server sees it: the device id and model. */
    public static String getAddress(Context context) {
        // The form is the device id, "@", then the model.
        return getDeviceId(context) + "@" + Build.MODEL;
    }

    /** One id per process start. */
    public static synchronized String getSessionId(Context context) {
        // The first caller fixes the id as the unique device id, a dash and the current time in
        // ms; the method is synchronized, so concurrent first calls get the same value.
        if (sessionId == null) {
            sessionId = getUniqueDeviceId(context) + "-" + System.currentTimeMillis();
        }
        return sessionId;
    }

    public static String getSessionKey(Context context) {
        return getSessionId(context);
    }

    // ---------------------------------------------------------------- colours

    /** Multiplies each colour channel by factor (0..1 darkens). */
    public static int shadeColor(int color, float factor) {
        int a = Color.alpha(color);
        // Each channel is capped at 255, so factors above 1 lighten without overflow, and alpha is
        // kept: 0xFF808080 with 0.5 gives 0xFF404040.
        int r = Math.min(255, Math.round(Color.red(color) * factor));
        int g = Math.min(255, Math.round(Color.green(color) * factor));
        int b = Math.min(255, Math.round(Color.blue(color) * factor));
        return Color.argb(a, r, g, b);
    }

    public static int darkenColor(int color, float factor) {
        return shadeColor(color, factor);
    }

    public static int scaleColor(int color, float factor) {
        return shadeColor(color, factor);
    }

    /**
     * Delegates to ThemeDrawableUtils; the highlight and mention colours use the same value.
     */
    public static int getThemeColor(Context context) {
        return ThemeDrawableUtils.themePrimaryColor(context);
    }

    public static int themeColor(Context context) {
        return getThemeColor(context);
    }

    public static int getHighlightColor(Context context) {
        return getThemeColor(context);
    }

    public static int getTextColor(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves textColorPrimary from the theme: a colour resource is read through
        // ContextCompat, a raw colour value is returned as it is, and black is used when the
        // attribute is missing.
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, tv, true)) {
            if (tv.resourceId != 0) {
                return ContextCompat.getColor(context, tv.resourceId);
            }
            return tv.data;
        }
        return Color.BLACK;
    }

    /** text with every occurrence of keyword coloured with colorRes. */
    public static SpannableString highlightText(Context context, String text, String keyword, int colorRes) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return span;
        }
        // Without a context, colorRes is used directly as the colour value rather than as a
        // resource id.
        int color = context != null ? ContextCompat.getColor(context, colorRes) : colorRes;
        // Each new search starts after the end of the previous hit, so matches never overlap:
        // "aaa" with "aa" colours only the first two characters. Matching is case-sensitive.
        int index = text.indexOf(keyword);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keyword, index + keyword.length());
        }
        return span;
    }

    public static SpannableString highlightText(String text, String keyword, int colorRes) {
        return highlightText(com.melverel.cloudoffice.Application.YYWCloudOfficeApplication.getInstance(), text, keyword, colorRes);
    }

    // ---------------------------------------------------------------- bitmaps

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The drawable's own bitmap is returned as it is, so changes to the result show in the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is at least 1 pixel.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    // ---------------------------------------------------------------- files and urls

    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        // The query part is cut off first, and an extension is taken only when the last dot lies
        // after the last slash: "a/b.c/file?x=1.png" gives "", while "photo.JPG" gives "JPG" with
        // its case kept.
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash && dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static boolean isImageName(String name) {
        String ext = getExtension(name).toLowerCase(Locale.US);
        for (String e : IMAGE_EXTS) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGifFileName(String name) {
        return "gif".equalsIgnoreCase(getExtension(name));
    }

    public static boolean isGifUrl(String url) {
        return isGifFileName(url);
    }

    /** Reads the file head: GIF87a/GIF89a. */
    public static boolean isGifFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] head = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(head) < 6) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Only the first four bytes are compared ("GIF8"), which covers both GIF87a and GIF89a; a
        // read of fewer than six bytes is rejected before that.
        return head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
    }

    public static boolean isGif(File file) {
        return isGifFile(file);
    }

    public static boolean isGif(String path) {
        // The name is checked first; only a name without the gif extension leads to reading the
        // file head.
        return path != null && (isGifFileName(path) || isGifFile(new File(path)));
    }

    /** True when the file decodes as an image. */
    public static boolean checkImageFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the image size without allocating pixels; an undecodable
        // file leaves outWidth at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static boolean isImageFile(String path) {
        return path != null && (isImageName(path) || checkImageFile(new File(path)));
    }

    public static boolean isImageUrl(String url) {
        return url != null && isImageName(url);
    }

    public static boolean isPictureUrl(String url) {
        return isImageUrl(url);
    }

    public static boolean isSpecialFile(String name) {
        String ext = getExtension(name).toLowerCase(Locale.US);
        return "svg".equals(ext) || "tif".equals(ext) || "tiff".equals(ext) || "psd".equals(ext);
    }

    public static boolean isLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        return path.startsWith("/") && new File(path).exists();
    }

    /** A path that names no existing file. */
    public static boolean isInvalidPath(String path) {
        return !isLocalFile(path);
    }

    /** A local path that can be played/previewed directly. */
    public static boolean isPreviewPath(String path) {
        return isLocalFile(path);
    }

    public static boolean isUrl(String text) {
        return text != null && WEB_URL.matcher(text.trim()).matches();
    }

    public static boolean isWebUrl(String text) {
        return isUrl(text);
    }

    public static String readRawText(Context context, int rawId) {
        // Reads the whole raw resource and decodes it as UTF-8; a missing resource or a read
        // failure gives "".
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | Resources.NotFoundException e) {
            return "";
        }
    }

    public static String readRawResource(Context context, int rawId) {
        return readRawText(context, rawId);
    }

    public static String readRawFile(Context context, int rawId) {
        return readRawText(context, rawId);
    }

    // ---------------------------------------------------------------- texts

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** size in bytes as "12.5MB", with the given number of decimals. */
    public static String formatFileSize(long size, int decimals) {
        // Zero and negative sizes give "0B" without decimals.
        if (size <= 0) {
            return "0B";
        }
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. 13107200 bytes with one
        // decimal gives "12.5MB", and 1536 with no decimals gives "2KB" because %.0f rounds half
        // up.
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + Math.max(0, decimals) + "f", value) + SIZE_UNITS[unit];
    }

    public static String formatSize(long size, int decimals) {
        return formatFileSize(size, decimals);
    }

    public static String formatSize(float size, int decimals) {
        // The float is truncated to whole bytes first.
        return formatFileSize((long) size, decimals);
    }

    /** seconds as "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        // Example: 59 gives "00:59" and 3661 gives "1:01:01"; below an hour the minutes take two
        // digits.
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** milliseconds as "mm:ss". */
    public static String formatTime(int millis) {
        // Dividing by 1000 truncates, so 1999 ms shows "00:01".
        return formatDuration(millis / 1000);
    }

    public static void showVideoTime(long seconds, TextView view) {
        if (view == null) {
            return;
        }
        // A zero or negative duration hides the view (GONE) instead of showing "00:00".
        if (seconds > 0) {
            view.setText(formatDuration(seconds));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVideoTime(long seconds, TextView view) {
        showVideoTime(seconds, view);
    }

    public static void showPlayTime(long seconds, TextView view) {
        showVideoTime(seconds, view);
    }

    public static void showPlayLength(long seconds, TextView view) {
        showVideoTime(seconds, view);
    }

    public static void showDuration(long seconds, TextView view) {
        showVideoTime(seconds, view);
    }

    /** Shows the end time of an organisation: days/hours left when within thirty days, else the date. */
    public static void showExpirationTime(TextView view, AccountManager2.AccountGroup group, Context context) {
        if (view == null || group == null) {
            return;
        }
        long end = group.getGpEndTime();
        // An end time of 0 hides the view.
        if (end == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        // DateUtils here is this package's helper, not the Android one. With at least one full day
        // left, R.string.cxi gets the days and the end date; otherwise R.string.cxj gets the
        // hours. Both are shown in R.color.q3.
        if (DateUtils.isWithinNextThirtyDays(end)) {
            if (DateUtils.daysUntil(end) >= 1) {
                view.setText(String.format(context.getString(R.string.cxi), DateUtils.daysUntil(end), DateFormatUtil.formatDateText(new Date(end))));
            } else {
                view.setText(String.format(context.getString(R.string.cxj), DateUtils.hoursUntil(end)));
            }
            view.setTextColor(ContextCompat.getColor(context, R.color.q3));
        } else {
            // Outside the thirty-day window only the end date is shown, through R.string.bbe in
            // R.color.fq.
            view.setText(context.getString(R.string.bbe, DateFormatUtil.formatDateText(new Date(end))));
            view.setTextColor(ContextCompat.getColor(context, R.color.fq));
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void showExpiration(TextView view, AccountManager2.AccountGroup group, Context context) {
        showExpirationTime(view, group, context);
    }

    public static void showCompanyExpiration(TextView view, AccountManager2.AccountGroup group, Context context) {
        showExpirationTime(view, group, context);
    }

    /** A dialog with an optional title, a message, a negative and a positive button. */
    public static AlertDialog showDialog(Context context, int titleRes, int messageRes, int negativeRes, int positiveRes,
                                         DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A zero resource id leaves that part out; passing 0 for negativeRes shows a dialog with
        // one button.
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, negative);
        }
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, positive);
        }
        return builder.show();
    }

    /** As showDialog, with the positive button text in positiveColorRes. */
    public static AlertDialog showDialog(Context context, int titleRes, int messageRes, int negativeRes, int positiveRes, int positiveColorRes,
                                         DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        AlertDialog dialog = showDialog(context, titleRes, messageRes, negativeRes, positiveRes, negative, positive);
        // The button exists only after show(), which showDialog has already called; a dialog
        // without a positive button keeps its colours.
        if (positiveColorRes != 0 && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, positiveColorRes));
        }
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, int titleRes, int messageRes, int negativeRes, int positiveRes,
                                                DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        return showDialog(context, titleRes, messageRes, negativeRes, positiveRes, negative, positive);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNumeric(String text) {
        // Digits only, with no sign or decimal point: "-1" and "1.5" give false.
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    public static boolean isNumber(String text) {
        return isNumeric(text);
    }

    public static boolean isPhoneNumber(String text) {
        // Two forms: "1" followed by ten digits, or 6 to 15 digits with an optional "+". Blanks or
        // hyphens make the check fail.
        return text != null && text.matches("^1\\d{10}$|^\\+?\\d{6,15}$");
    }

    /** The text shown in a round avatar: the last two characters of a name, or its initial for latin names. */
    public static String getAvatarText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String n = name.trim();
        if (n.isEmpty()) {
            return "";
        }
        char first = n.charAt(0);
        // A first character below 0x2E80, as in "alice", gives its upper-cased initial "A"; a
        // higher one gives the last two characters of the trimmed name, or the whole name when it
        // has at most two.
        if (first < 0x2E80) {
            return String.valueOf(Character.toUpperCase(first));
        }
        return n.length() <= 2 ? n : n.substring(n.length() - 2);
    }

    public static String avatarText(String name) {
        return getAvatarText(name);
    }

    public static String getLabelText(String name) {
        return getAvatarText(name);
    }

    public static String toDisplayText(String name) {
        return getAvatarText(name);
    }

    /** Upper-case first letter of the pinyin (or latin) name, "#" for anything else. */
    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // The letter from PinyinUtil is upper-cased; an empty result or anything outside A to Z,
        // such as a digit, falls back to "#".
        String letter = PinyinUtil.getFirstLetter(name.trim());
        if (TextUtils.isEmpty(letter)) {
            return "#";
        }
        char c = Character.toUpperCase(letter.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public static String getInitial(String name) {
        return getFirstLetter(name);
    }

    public static String toIndexKey(String name) {
        return getFirstLetter(name);
    }

    /** The first letters of each word (or pinyin syllable), upper case. */
    public static String getInitials(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Words are split on whitespace. A word starting below 0x2E80 adds only its first letter,
        // so "john smith" gives "JS"; any other word adds the first letter of each of its
        // characters and skips those that map to "#".
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (word.charAt(0) < 0x2E80) {
                sb.append(Character.toUpperCase(word.charAt(0)));
            } else {
                for (int i = 0; i < word.length(); i++) {
                    String l = getFirstLetter(word.substring(i, i + 1));
                    if (!"#".equals(l)) {
                        sb.append(l);
                    }
                }
            }
        }
        return sb.toString();
    }

    /** Mentions "@name " of the text coloured with the theme colour. */
    public static SpannableString formatMentionText(Context context, String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text)) {
            return span;
        }
        int color = getThemeColor(context);
        // A mention is "@" followed by characters up to the next blank or "@", so "@a@b" colours
        // "@a" and "@b" separately, and a lone "@" stays plain.
        java.util.regex.Matcher m = Pattern.compile("@[^\\s@]+").matcher(text);
        while (m.find()) {
            span.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Content that is no plain text: an emotion tag, a card or a json payload. */
    public static boolean isSpecialContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String c = content.trim();
        // JSON object text counts, and so does bracketed text of at most eight characters such as
        // "[smile]"; a longer "[...]" text counts as plain.
        return (c.startsWith("{") && c.endsWith("}")) || (c.startsWith("[") && c.endsWith("]") && c.length() <= 8);
    }

    public static String trimChar(String text, char c) {
        if (text == null) {
            return null;
        }
        int start = 0;
        int end = text.length();
        // Strips runs of c from both ends only: "xxaxbxx" with 'x' gives "axb", and a text made
        // only of c gives "".
        while (start < end && text.charAt(start) == c) {
            start++;
        }
        while (end > start && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(start, end);
    }

    public static String join(List<String> items) {
        // Joined with commas and no blanks; a null list gives "".
        return items == null ? "" : TextUtils.join(",", items);
    }

    public static String joinList(List<String> items) {
        return join(items);
    }

    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    public static String randomString(int length, boolean upper, boolean lower, boolean digits) {
        // The chosen character sets are concatenated, and digits are used when none is chosen; a
        // length of 0 gives "".
        String chars = (upper ? UPPER : "") + (lower ? LOWER : "") + (digits ? DIGITS : "");
        if (chars.isEmpty()) {
            chars = DIGITS;
        }
        // Each character is drawn independently and uniformly from the pool.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The name of a region code; the code itself when it is no known one. */
    public static String getAreaName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // The display name is in the device's default locale; an unknown code comes back as the
        // code itself, which the equalsIgnoreCase check catches.
        Locale locale = new Locale("", code);
        String name = locale.getDisplayCountry();
        return TextUtils.isEmpty(name) || name.equalsIgnoreCase(code) ? code : name;
    }

    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    // ---------------------------------------------------------------- time

    /** time in seconds; true when more than the editable span has passed since then. */
    public static boolean isTimeExpired(long sendTimeSeconds) {
        // Example: sent at 1000 s and checked at 1121 s gives 121 > 120, so true; exactly 120 s is
        // not yet expired. Only seconds are accepted, unlike isExpired.
        return System.currentTimeMillis() / 1000 - sendTimeSeconds > EDITABLE_SECONDS;
    }

    /** time in seconds or milliseconds; true when it lies in the past. */
    public static boolean isExpired(long time) {
        // Values below 10^11 are taken as seconds and multiplied by 1000; e.g. 1600000000 becomes
        // 1600000000000 ms.
        long millis = time < 100000000000L ? time * 1000 : time;
        return millis < System.currentTimeMillis();
    }

    /** time in seconds; true when within the last day. */
    public static boolean isRecent(long timeSeconds) {
        // The bound is inclusive, so exactly 86400 s ago still counts as recent, and future times
        // count too.
        return System.currentTimeMillis() / 1000 - timeSeconds <= RECENT_SECONDS;
    }

    // ---------------------------------------------------------------- locations

    public static boolean isValidLocation(double longitude, double latitude) {
        // (0, 0) is treated as no location; otherwise longitude must lie within ±180 and latitude
        // within ±90.
        return !(longitude == 0 && latitude == 0) && Math.abs(longitude) <= 180 && Math.abs(latitude) <= 90;
    }

    public static boolean isValidCoordinate(double latitude, double longitude) {
        // Takes latitude first and swaps the arguments into the longitude-first order of
        // isValidLocation.
        return isValidLocation(longitude, latitude);
    }

    /** GCJ-02 to BD-09; returns {latitude, longitude}. */
    public static double[] toBaiduCoordinates(double latitude, double longitude) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * xPi);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * xPi);
        // Index 0 holds the latitude and index 1 the longitude.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    // ---------------------------------------------------------------- data

    private static final Gson GSON = new Gson();

    /** A copy of object through its json form. */
    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T object) {
        if (object == null) {
            return null;
        }
        // Round-trips through Gson with the runtime class, so only the fields Gson serialises are
        // copied; transient fields are left out.
        return (T) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    public static <T> T copyTgroup(T group) {
        return deepCopy(group);
    }

    public static byte[] serialize(Object object) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Java serialisation of the whole object graph; a non-serialisable object raises
        // NotSerializableException, which is an IOException, and gives null.
        try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
            out.writeObject(object);
        } catch (IOException e) {
            return null;
        }
        // bos is read after the stream has closed, so all buffered output has been flushed into
        // it.
        return bos.toByteArray();
    }

    public static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        // Any read failure or unknown class gives null, which cannot be told apart from a stored
        // null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static void putValue(String key, String value, JSONObject json) {
        try {
            // In this JSONObject a null value removes the key instead of storing JSON null.
            json.put(key, value);
        } catch (JSONException e) {
            // a null key is the only failure; nothing is stored then
        }
    }

    public static AlertDialog showConfirmDialog(Context context, int titleRes, int messageRes, int negativeRes, int positiveRes, int positiveColorRes,
                                                DialogInterface.OnClickListener negative, DialogInterface.OnClickListener positive) {
        return showDialog(context, titleRes, messageRes, negativeRes, positiveRes, positiveColorRes, negative, positive);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any connected active network counts, wifi or mobile, unlike isWifiConnected.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void removeListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeGlobalLayoutListener(view, listener);
    }

    public static String getStackTrace(Throwable t) {
        return getStackTraceString(t);
    }
}
