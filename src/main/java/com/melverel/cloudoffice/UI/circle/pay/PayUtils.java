package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.SparseArray;

import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 通用工具方法
 */
public class PayUtils {


    private static SparseArray<Float> scaleCache = new SparseArray<>();

    /**
     * 检测网络状态
     *
     * @param context 上下文环境
     */
    public static boolean isNetworkConnected(Context context) {
        // Any exception, such as a missing permission, is treated as offline.
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo info = connManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // Rounds to the nearest pixel: 10dp at density 1.5 is 15.0 plus 0.5, truncated to 15; 3dp
        // at 1.5 is 4.5 plus 0.5, giving 5.
        float px = dp * r.getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }

    /**
     * 打开网页
     */
    public static void openWebPage(Context context, String url, boolean showShare) {
        // With no connection, the page is not opened and only a default error toast is shown.
        if (!PayUtils.isNetworkConnected(context)) {
            ToastUtils.showDefaultError(context);
            return;
        }
        try {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            intent.putExtra("show_share", showShare);
            intent.setData(Uri.parse(url));
            // NEW_TASK lets this start from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
