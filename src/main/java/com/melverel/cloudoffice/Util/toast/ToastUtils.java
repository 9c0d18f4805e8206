package com.melverel.cloudoffice.Util.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONException;

public class ToastUtils {
    /**
     * Held weakly so a finished toast can be collected; only the most recent shown toast is
     * tracked for cancel().
     */
    private static WeakReference<Toaster> currentToast;

    public static boolean isSessionError(int code) {
        MethodBeat.i(89481);
        // A session error is any auth error code or 90092.
        boolean result = isAuthError(code) || code == 90092;
        MethodBeat.o(89481);
        return result;
    }

    /**
     * タイプをアイコンタイプに変換します
     *
     * @param type エラータイプ
     *
     * @return {@link #ICON_TYPE_SUCCESS}, {@link #ICON_TYPE_ERROR}, {@link #ICON_TYPE_INFO}, それ以外は 0
     */
    private static int toErrorType(Integer type) {
        MethodBeat.i(89482);
        if (type == null) {
            MethodBeat.o(89482);
            return 0;
        }

        if (type == ICON_TYPE_SUCCESS) {
            MethodBeat.o(89482);
            return ICON_TYPE_SUCCESS;
        }

        if (type == ICON_TYPE_ERROR) {
            MethodBeat.o(89482);
            return ICON_TYPE_ERROR;
        }

        if (type == ICON_TYPE_INFO) {
            MethodBeat.o(89482);
            return ICON_TYPE_INFO;
        }

        MethodBeat.o(89482);
        return 0;
    }

    /**
     * エラーバーを表示
     */
    public static void showError(Context context, int code, String message) {
        MethodBeat.i(89483);
        showErrorWithCode(context, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), code, message);
        MethodBeat.o(89483);
    }


    public static void showTaskError(Context context, String tid, @NonNull TaskResult result) {
        MethodBeat.i(89484);
        showErrorWithCode(context, tid, result.code, result.message);
        MethodBeat.o(89484);

    }

    /**
     * Routing order matters: negative codes win first, then auth codes, then 90092, warning codes,
     * 999, 998, 80093 and 0, and any other code falls through to toDurationType. A null context
     * shows nothing.
     */
    public static void showErrorWithCode(Context context, String myUserId, int code, String message) {
        MethodBeat.i(89485);
        if (context == null) {
            MethodBeat.o(89485);
            return;
        }

        // An empty user id falls back to the current user's code, which the phone dialog for
        // warning codes needs.
        if (TextUtils.isEmpty(myUserId)) {
            myUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        if (isNegativeCode(code)) {
            // Negative codes ignore the server message and show a fixed string with the code
            // appended, e.g. code -1 gives "...(-1)".
            show(context, YYWCloudOfficeApplication.getInstance().getString(R.string.bi3) + "(" + code + ")");
        } else if (isAuthError(code)) {
            showWithType(context, message, ToastUtils.ICON_TYPE_ERROR);
        } else if (code == 90092) {
            showWithType(context, message, ToastUtils.ICON_TYPE_ERROR);
        }
        else if (isWarningCode(code)) {
            // Warning codes open a dialog, which needs an Activity; any other context gets an
            // error toast instead.
            if (context instanceof Activity) {
                CloudContactHelper.getInstance().showPhoneDialog((Activity) context, myUserId);
            } else {
                showWithType(context, message, ToastUtils.ICON_TYPE_ERROR);
            }
        } else if (code == 999) {
            showWithType(context, message, ToastUtils.ICON_TYPE_INFO);
        } else if (code == 998) {
            showWithType(context, message, ToastUtils.ICON_TYPE_ERROR);
        } else if (code == 80093) {
            showWithType(context, message, ToastUtils.ICON_TYPE_ERROR);
        } else if (code == 0) {
            showWithType(context, message, ToastUtils.ICON_TYPE_SUCCESS);
        } else {
            // Unlisted codes map to INFO or ERROR icons by toDurationType.
            showWithType(context, message, toDurationType(code));
        }
        MethodBeat.o(89485);
    }

    public static void showGroupMessageError(Context context, String userId, String groupId, int code, String message, boolean isCrossGroup) {
        MethodBeat.i(89486);

        // Without a network the specific error is replaced by the no-network message.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showNoNetwork(context);
            MethodBeat.o(89486);
            return;
        }


        // For cross groups the user id is replaced by this user's member code in that group,
        // falling back to the current user's code if the member has no code.
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP && isCrossGroup) {
            TgroupMember member = TgroupManager.getInstance().findMember(groupId, YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            if (member != null) {

                if (DisplayUtil.isNotEmpty(member.getUserCode())) {
                    userId = member.getUserCode();
                } else {
                    userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
                }
            }
        }

        ToastUtils.showErrorWithCode(context, userId, code, message);
        MethodBeat.o(89486);
    }

    public static void showGroupError(Context context, String userId, String groupId, int code, String message) {
        MethodBeat.i(89487);
        boolean isCross = false;
        // Only group-type ids are looked up; an unknown group counts as not cross.
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (tgroup != null) {
                isCross = tgroup.isCross();
            }
        }
        showGroupMessageError(context, userId, groupId, code, message, isCross);
        MethodBeat.o(89487);
    }

    /**
     * ネットワーク未接続のメッセージを表示します
     */
    public static void showNoNetwork(Context context) {
        MethodBeat.i(89488);
        if (context != null) {
            ToastUtils.showWithType(context, context.getString(R.string.bt_), ToastUtils.ICON_TYPE_INFO);
        }
        MethodBeat.o(89488);
    }

    public static boolean isAuthError(int code) {
        return 90019 == code || 138 == code || 411 == code;
    }

    public static boolean isWarningCode(int code) {
        return code == 93007 || code == 80094;
    }

    private static boolean isNegativeCode(int code) {
        return code < 0;
    }

    /**
     * 予想外の異常
     */
    public static void showException(Context context, Exception e) {
        MethodBeat.i(89489);
        // Only IOException produces a message; other exceptions are dropped silently.
        if (e instanceof IOException) {
            ToastUtils.showResString(context, R.string.bt_);
        } else if (e instanceof JSONException) {
        }
        MethodBeat.o(89489);
    }


    public static void showDefaultError(Context context) {
        MethodBeat.i(89499);
        if (context == null) {
            MethodBeat.o(89499);
            return;
        }

        ToastUtils.showWithType(context, context.getResources().getString(R.string.bt_), ToastUtils.ICON_TYPE_INFO);
        MethodBeat.o(89499);
    }

    /**
     * 文字列リソース
     *
     * @param resId メッセージ文字列の文字列リソースID
     */
    public static void showResString(Context context, @StringRes int resId, Object... args) {
        MethodBeat.i(89490);
        if (context == null) {
            MethodBeat.o(89490);
            return;
        }
        ToastUtils.show(context, context.getString(resId, args));
        MethodBeat.o(89490);
    }

    /**
     * メッセージをバーとして表示します
     *
     * @param message バーメッセージ
     */
    public static void show(Context context, String message) {
        MethodBeat.i(89491);
        showCustom(context, null, message, null, 0);
        MethodBeat.o(89491);
    }

    /**
     * メッセージをバーとして複数のタイプで表示します
     *
     * @param message   バーメッセージ
     * @param errorType エラータイプ
     */
    public static void showWithType(Context context, String message, int errorType) {
        MethodBeat.i(89492);
        showCustom(context, null, message, null, errorType);
        MethodBeat.o(89492);
    }

    /**
     * ドローアブルリソースからバーに表示するアイコンを設定
     *
     * @param iconResId   アイコンのリソースID
     * @param messageResId メッセージ文字列の文字列リソースID
     */
    public static void showIconRes(Context context, @DrawableRes int iconResId, @StringRes int messageResId) {
        MethodBeat.i(89493);
        if (context == null) {
            MethodBeat.o(89493);
            return;
        }
        showIconText(context, iconResId, context.getString(messageResId));
        MethodBeat.o(89493);
    }

    /**
     * ドローアブルリソースからバーに表示するアイコンを設定
     *
     * @param iconResId アイコンのリソースID
     * @param message   バーメッセージ
     */
    public static void showIconText(Context context, @DrawableRes int iconResId, String message) {
        MethodBeat.i(89494);
        if (context == null) {
            MethodBeat.o(89494);
            return;
        }

        showCustom(context, context.getResources().getDrawable(iconResId), message, null, 0);
        MethodBeat.o(89494);
    }

    /**
     * ドローアブルリソースからバーに表示するアイコンを設定
     *
     * @param iconResId アイコンのリソースID
     * @param message   バーメッセージ
     */
    public static void showIconTextWithType(Context context, @DrawableRes int iconResId, String message, int errorType) {
        MethodBeat.i(89495);
        if (context == null) {
            MethodBeat.o(89495);
            return;
        }

        showCustom(context, context.getResources().getDrawable(iconResId), message, null, errorType);
        MethodBeat.o(89495);
    }

    /**
     * メッセージをバーとして複数のタイプ表示します
     *
     * @param message         バーメッセージ
     * @param backgroundDrawable バーの背景
     * @param errorType       エラータイプ
     */
    public static void showCustom(Context context, Drawable iconDrawable, String message, Drawable backgroundDrawable, int errorType) {
        MethodBeat.i(89496);
        if (context == null) {
            MethodBeat.o(89496);
            return;
        }

        // Null, empty or whitespace-only messages show nothing.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            MethodBeat.o(89496);
            return;
        }

        // Messages that look like HTML or script are logged and never shown; logging failures are
        // swallowed so this path cannot throw.
        if (message.contains("<html>") ||
                message.contains("javascript") ||
                message.contains("<!DOCTYPE")) {
            try {
                UploadLog.log(message, new Exception("ToastUtils.show:<" + message + ">"));
            } catch (Exception e1) {
            }
            MethodBeat.o(89496);
            return;
        }

        // Any previous toast is cancelled first so toasts do not queue up behind each other.
        cancel();

        try {
            Toaster toast = createToast(context, iconDrawable, message, backgroundDrawable, errorType);
            if (toast != null) {
                toast.show();
                // Stored only after a successful show, so cancel() never targets a toast that
                // failed to display.
                currentToast = new WeakReference<>(toast);
            }
        } catch (InflateException e) {
            Logger.error(e);
        }
        MethodBeat.o(89496);
    }

    public static Toaster createToast(Context context, Drawable iconDrawable, String message, Drawable backgroundDrawable, int errorType) {
        MethodBeat.i(89497);
        // A toast needs a context and at least a message or an icon; otherwise null is returned.
        if(context == null || (TextUtils.isEmpty(message) && iconDrawable == null)){
            MethodBeat.o(89497);
            return null;
        }

        int initialWidth = context.getResources().getDimensionPixelSize(R.dimen.m6);

        Toaster toast = new DefaultToaster(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The smaller screen side is computed but not used in the sizing below.
        int minToastWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        View toastView = LayoutInflater.from(context).inflate(R.layout.a9z, null);
        View toastContainer =  toastView.findViewById(R.id.content);
        ImageView imageView = (ImageView) toastView.findViewById(R.id.image);
        TextView textView = (TextView) toastView.findViewById(R.id.text);

        //既存のバックグラウンドカラーを使用
        if(backgroundDrawable == null){
            toastView.setBackgroundResource(R.drawable.ae4);
        }

        // Any value other than 1, 2 or 3 becomes 0, which selects the plain icon-or-text layout.
        errorType = toErrorType(errorType);

        // Typed toasts use a fixed type icon and ignore iconDrawable.
        if (isIconType(errorType)) {
            int iconRes = iconResForType(errorType);
            // A type with no icon resource yields no toast at all.
            if (iconRes <= 0) {
                MethodBeat.o(89497);
                return null;
            }

            imageView.setImageResource(iconRes);
            textView.setText(message);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.topMargin = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 7.0f);
            textView.setLayoutParams(params);

            int padding = androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(context, 12.0f);
            toastContainer.setPadding(padding, padding, padding, padding);
            toastView.setMinimumWidth(initialWidth);
            toast.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            if(backgroundDrawable == null){
                toastView.setBackgroundResource(backgroundResForType(errorType));
            }
        } else {
            if(iconDrawable == null){
                imageView.setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(message)){
                textView.setVisibility(View.GONE);
            }

            // Icon above text gets an 8dp gap and 8dp padding; text alone gets 19dp padding and
            // bold text.
            if (iconDrawable != null && !TextUtils.isEmpty(message)) {
                int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
                ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).bottomMargin = marginPx;

                int padding = DisplayUtil.dp2px(context, 8);
                toastContainer.setPadding(padding, padding, padding, padding);

            }

            // This condition is identical to the next one; padding and bold styling apply together
            // to text-only toasts.
            if (iconDrawable == null && !TextUtils.isEmpty(message)) {
                int padding = DisplayUtil.dp2px(context, 19);
                toastContainer.setPadding(padding, padding, padding, padding);
            }

            if (iconDrawable == null && !TextUtils.isEmpty(message)) {
                textView.setTextSize(16.0f);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                toastView.setMinimumWidth(initialWidth);
                toast.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            }else {
                textView.setTextSize(16.0f);
                textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                toastView.setMinimumWidth(initialWidth);
            }

            imageView.setImageDrawable(iconDrawable);
            textView.setText(message);
        }

        // Every toast is short and centred with no offset, whatever the caller's type.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        MethodBeat.o(89497);
        return toast;
    }

    /**
     * トーストをキャンセルします
     */
    public static void cancel() {
        MethodBeat.i(89498);
        if (currentToast != null) {
            Toaster toast = currentToast.get();
            if (toast != null) {
                toast.cancel();
            }
            // The reference is cleared even if the toast was already collected, so a second call
            // does nothing.
            currentToast = null;
        }
        MethodBeat.o(89498);
    }


    /**
     * タイプの背景ドローアブルを取得
     *
     * @param errorType エラータイプ
     */
    private static int backgroundResForType(int errorType) {
        switch (errorType) {
            case ICON_TYPE_SUCCESS:
                return R.drawable.u8;
            case ICON_TYPE_ERROR:
                return R.drawable.u_;
            case ICON_TYPE_INFO:
                return R.drawable.u9;
            // Unknown types fall back to the same default background used before typing.
            default:
                return R.drawable.ae4;
        }
    }

    /**
     * タイプごとにアイコンリソースを取得します
     *
     * @param errorType エラータイプ
     */
    private static int iconResForType(int errorType) {
        // Stays 0 for unknown types, which createToast treats as failure.
        int iconRes = 0;
        switch (errorType) {
            case ICON_TYPE_SUCCESS:
                iconRes = R.mipmap.i4;
                break;
            case ICON_TYPE_ERROR:
                iconRes = R.mipmap.ij;
                break;
            case ICON_TYPE_INFO:
                iconRes = R.drawable.wo;
                break;
        }
        return iconRes;
    }

    /**
     * タイプに基づいて、Toastがアイコン付きかどうかを決定
     *
     * @param errorType エラータイプ
     */
    private static boolean isIconType(int errorType) {
        return errorType == ICON_TYPE_SUCCESS || errorType == ICON_TYPE_INFO || errorType == ICON_TYPE_ERROR;
    }

    /** エラータイプ*/
    private static final int ICON_TYPE_ERROR = 2;
    /** 成功タイプ*/
    private static final int ICON_TYPE_SUCCESS = 1;
    /** ヒントタイプ*/
    private static final int ICON_TYPE_INFO = 3;

    /**
     * Despite its name this returns an icon type: 409, 70302, 70312 and Integer.MAX_VALUE give
     * INFO, everything else ERROR.
     */
    private static int toDurationType(int code) {
        if (code == 409 || code == 70302 || code == 70312 ||
                code == Integer.MAX_VALUE) {
            return ICON_TYPE_INFO;
        }
        return ICON_TYPE_ERROR;
    }

    // Names the screens use for the toasts above.

    public static void showNetworkError(Context context) {
        showNoNetwork(context);
    }

    public static void showNetworkUnavailable(Context context) {
        showNoNetwork(context);
    }

    public static void showNoNetworkHint(Context context) {
        showNoNetwork(context);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showString(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, @StringRes int resId) {
        showResString(context, resId);
    }

    public static void showMessage(Context context, int code, String message) {
        showError(context, code, message);
    }

    public static void showMessage(Context context, @StringRes int resId, Object... args) {
        showResString(context, resId, args);
    }

    /** The error of a request in organisation gid: its message, else the text for code. */
    public static void showMessage(Context context, String gid, int code, String message) {
        showErrorWithCode(context, gid, code, message);
    }

    public static void showMessage(Context context, String gid, String code, String message) {
        int value;
        try {
            value = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            value = 0;
        }
        showErrorWithCode(context, gid, value, message);
    }

    public static void showResult(Context context, String gid, int code, String message) {
        showGroupError(context, null, gid, code, message);
    }

    public static void showResult(Context context, String userId, String gid, int code, String message, boolean isCrossGroup) {
        showGroupMessageError(context, userId, gid, code, message, isCrossGroup);
    }

    public static void showUploadError(Context context, String gid, int code, String message) {
        showErrorWithCode(context, gid, code, message);
    }

    public static void showRes(Context context, @StringRes int resId) {
        showResString(context, resId);
    }

    public static void showResToast(Context context, @StringRes int resId) {
        showResString(context, resId);
    }

    public static void showResource(Context context, @StringRes int resId, Object... args) {
        showResString(context, resId, args);
    }

    public static void showFormatted(Context context, @StringRes int resId, Object... args) {
        showResString(context, resId, args);
    }

    public static void showText(Context context, String message, int type) {
        showWithType(context, message, type);
    }

    public static void showIconMessage(Context context, @DrawableRes int iconResId, @StringRes int messageResId) {
        showIconRes(context, iconResId, messageResId);
    }

    /** message with the given toast type (the type decides the icon and background). */
    public static void showWithIcon(Context context, String icon, int type, String message) {
        showWithType(context, message, type);
    }

    /** The name of a user whose card was opened. */
    public static void showUserInfo(Context context, String name, int gender, String avatarUrl) {
        show(context, name);
    }

    /** A file id the server really gave: neither empty nor "0". */
    public static boolean isValidFileId(String fileId) {
        return !android.text.TextUtils.isEmpty(fileId) && !"0".equals(fileId);
    }

    public static void show(Context context, String message, int type) {
        showWithType(context, message, type);
    }

    public static void show(Context context, @StringRes int resId) {
        showResString(context, resId);
    }

    public static void showError(Context context) {
        showDefaultError(context);
    }

    public static void showError(Context context, String gid, int code, String message) {
        showErrorWithCode(context, gid, code, message);
    }
}
