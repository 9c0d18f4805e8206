package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.ListDialog.ListDialogBuilder;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络工具类：
 *  1.网络连接判断
 *  2.手机号格式化
 */


public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * A null context gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        MethodBeat.i(89750);

        if (context == null) {
            MethodBeat.o(89750);

            return false;
        }

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = netInfo != null && netInfo.isConnected();

        MethodBeat.o(89750);
        return isAvailable;
    }

    /**
     * Unlike isNetworkConnected, context must be non-null here.
     */
    public static boolean isWifiConnected(Context context) {
        MethodBeat.i(89751);

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        boolean isWifiConnected = info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI;

        MethodBeat.o(89751);

        return isWifiConnected;
    }

    // 判断是否有效手机号
    /**
     * Opens the dialer with the number filled in; the user still confirms the call.
     */
    public static void callNumber(String phoneNumber, Context context) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isValidPhoneNumber(String phoneNum) {
        MethodBeat.i(89752);

        // Exactly 11 ASCII digits with nothing else. A null phoneNum throws from matcher.
        Pattern pattern = Pattern.compile("^\\d{11}$");
        Matcher matcher = pattern.matcher(phoneNum);
        boolean result = matcher.matches();

        MethodBeat.o(89752);

        return result;

    }

    // 从输入手机号中提取有效号码（去除空格）
    public static String extractPhoneNumber(String phoneNum) {
        MethodBeat.i(89753);

        if (TextUtils.isEmpty(phoneNum)) {
            MethodBeat.o(89753);

            return null;
        }
        // Only spaces are removed: "138 1234 5678" becomes "13812345678", but hyphenated input
        // returns null.
        phoneNum = phoneNum.replace(" ", "");
        if (isValidPhoneNumber(phoneNum)) {
            MethodBeat.o(89753);

            // The length is exactly 11 here, so this returns the whole string.
            return phoneNum.substring(phoneNum.length() - 11);
        }
        MethodBeat.o(89753);

        return null;
    }

    // 获取本机号码（去除 +86 或开头的 0）
    public static String getLocalPhoneNumber(Context context) {
        MethodBeat.i(89754);

        TelephonyManager telMgr =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Prefix removal: "+8613812345678" becomes "13812345678"; a single leading 0 is dropped. A
        // SecurityException from getLine1Number is not caught here.
        String number = telMgr.getLine1Number();

        if (!TextUtils.isEmpty(number)) {
            // 去除前缀
            if (number.startsWith("+86")) {
                number = number.substring(3);
            } else if (number.startsWith("0")) {
                number = number.substring(1);
            }

            // 验证格式是否正确
            if (isValidPhoneNumber(number)) {
                MethodBeat.o(89754);

                return number;
            }
        }

        MethodBeat.o(89754);

        return null;
    }

    // 隐藏手机号中间6位（例如：138******00）
    public static String maskPhoneNumber(String phoneNum) {
        MethodBeat.i(89755);

        if (TextUtils.isEmpty(phoneNum)) {
            MethodBeat.o(89755);

            return "";
        }

        // Anything that is not 11 digits is returned unchanged.
        if (!isValidPhoneNumber(phoneNum)) {
            MethodBeat.o(89755);

            return phoneNum;
        }

        // The input is already 11 digits, so splitting on non-digits and rejoining leaves it
        // unchanged.
        String[] phoneArray = phoneNum.split("[^0-9]");
        String phone = "";

        for (int i = 0; i < phoneArray.length; i++) {
            phone += phoneArray[i];
        }

        StringBuilder modifySb = new StringBuilder();
        // Keeps the first 3 and last 2 digits: "13812345678" becomes "138******78".
        modifySb.append(phone.substring(0, 3)).append("******").append(phone.substring(9, 11));
        String modifyPhone = modifySb.toString(); // 隐藏部分

        MethodBeat.o(89755);

        return modifyPhone;
    }

    // 格式化手机号（138 0000 0000）
    public static String formatPhoneNumber(String phoneNum) {
        MethodBeat.i(89756);

        // phoneNum must be non-null; unlike maskPhoneNumber there is no empty check.
        if (!isValidPhoneNumber(phoneNum)) {
            MethodBeat.o(89756);

            return phoneNum;
        }

        String[] phoneArray = phoneNum.split("[^0-9]");
        String phone = "";

        for (int i = 0; i < phoneArray.length; i++) {
            phone += phoneArray[i];
        }

        StringBuilder modifySb = new StringBuilder();
        // Groups as 3-4-4: "13812345678" becomes "138 1234 5678".
        modifySb.append(phone.substring(0, 3)).append(' ').append(phone.substring(3, 7))
                .append(' ').append(phone.substring(7, 11));
        String modifyPhone = modifySb.toString();

        MethodBeat.o(89756);

        return modifyPhone;
    }

    // 获取运营商信息（中国移动、联通、电信）
    public static String getCarrierName(Context context) {
        MethodBeat.i(89757);

        String carrierName = "未知";

        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reading the subscriber id may throw SecurityException, which leaves "未知". Unlisted
            // prefixes also stay "未知".
            String imsi = tm.getSubscriberId();

            if (imsi != null) {
                if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                    carrierName = "中国移动";
                } else if (imsi.startsWith("46001")) {
                    carrierName = "中国联通";
                } else if (imsi.startsWith("46003")) {
                    carrierName = "中国电信";
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        MethodBeat.o(89757);

        return carrierName;
    }


    // 检查应用是否安装
    public static boolean isAppInstalled(Context context, String packageName,
                                         int versionCode) {
        MethodBeat.i(89758);

        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(packageName, 0);
            // A versionCode of 0 or less accepts any version; otherwise the installed versionCode
            // must be at least this. Not installed gives false.
            boolean installed = packageInfo != null
                    && (versionCode <= 0 || packageInfo.versionCode >= versionCode);
            MethodBeat.o(89758);

            return installed;
        } catch (Exception e) {
            MethodBeat.o(89758);

            return false;
        }
    }


    // 新建联系人并跳转到编辑页
    public static void addContact(Context context, boolean notAddToContact, String phoneNum) {
        MethodBeat.i(89759);

        Intent intent = null;
        Uri uri = ContactsContract.Contacts.CONTENT_URI;

        // true opens the insert-or-edit chooser; false inserts a new contact directly. The number
        // goes in the "secondary_phone" extra.
        if (notAddToContact) {
            intent = new Intent("android.intent.action.INSERT_OR_EDIT");
            intent.setType("vnd.android.cursor.item/contact");
        } else {
            intent = new Intent(Intent.ACTION_INSERT, uri);
        }

        if (phoneNum != null) {
            intent.putExtra("secondary_phone", phoneNum);
        }

        // NEW_TASK allows starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        MethodBeat.o(89759);
    }

    // 显示手机号操作弹窗（拨打、短信、复制、收藏）
    public static void showContactActionDialog(final String phoneNumber, Context context) {
        MethodBeat.i(89760);

        String[] items = context.getResources().getStringArray(R.array.b0);
        // Falls back to the top activity when context is not an Activity; that value must be a
        // non-null Activity for the cast.
        Context mContext =
                context instanceof Activity ? context : com.melverel.cloudoffice.AppManager.getInstance().getTopActivity();
        AlertDialog dividerDialog =
                new ListDialogBuilder((Activity) mContext).setTitle(phoneNumber).setItems(items,
                        (dialog, which) -> {
                            // Cases 0–3 must stay in step with the order of items in R.array.b0.
                            switch (which) {
                                case 0: // 拨打电话
                                    DisplayUtil.dialPhone(context, phoneNumber);
                                    break;
                                case 1: // 发短信
                                    DisplayUtil.sendSms(context, phoneNumber, "");
                                    break;
                                case 2: // 复制
                                    ClipboardUtil.copyText(phoneNumber, context);
                                    ToastUtils.show(context,
                                            context.getString(R.string.aqe));
                                    break;
                                case 3: // 收藏到通讯录
                                    addContact(context, false, phoneNumber);
                                    break;
                            }
                        }).show();

        dividerDialog.setCancelable(true);
        dividerDialog.setCanceledOnTouchOutside(true);

        MethodBeat.o(89760);
    }


    /**
     * 判断设备是否是小米手机
     * @return 是小米手机返回 true，否则返回 false
     */
    public static boolean isXiaomiDevice() {
        MethodBeat.i(89761);
        // Exact, case-sensitive manufacturer match.
        boolean isXiaomi = "Xiaomi".equals(Build.MANUFACTURER);
        MethodBeat.o(89761);
        return isXiaomi;
    }

    /**
     * 在字符串两侧加上括号
     *
     * @param input 输入的字符串
     * @return 加上括号后的字符串
     */
    public static String wrapInParentheses(String input) {
        MethodBeat.i(89762);
        // Empty or null input returns "" rather than "()".
        if (TextUtils.isEmpty(input)) {
            MethodBeat.o(89762);

            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(").append(input).append(")");
        String result = sb.toString();
        MethodBeat.o(89762);

        return result;
    }

    public static int getScreenHeight(Activity atv) {
        MethodBeat.i(89763);

        // A null activity gives 0.
        if (atv == null) {

            MethodBeat.o(89763);

            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        atv.getWindowManager().getDefaultDisplay().getMetrics(dm);

        MethodBeat.o(89763);

        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity atv) {
        MethodBeat.i(89764);

        // A null activity gives 0.
        if (atv == null) {

            MethodBeat.o(89764);

            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        atv.getWindowManager().getDefaultDisplay().getMetrics(dm);

        MethodBeat.o(89764);

        return dm.widthPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // 格式化手机号显示（138 0000 0000），非 11 位号码原样返回
    public static String formatMobile(String mobile) {
        return formatPhoneNumber(mobile);
    }

    // 检查应用是否安装，且版本号不低于 versionCode
    public static boolean isPackageInstalled(Context context, String packageName, int versionCode) {
        return isAppInstalled(context, packageName, versionCode);
    }
}
