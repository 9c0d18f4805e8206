package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.melverel.cloudoffice.R;

import java.io.IOException;

import org.json.JSONException;

/**
 * Shows toasts from any thread by posting to the activity's UI thread.
 */
public class Toaster
{
    private static void showToastResource(Activity activity, int resId, int duration)
    {
        if(activity != null)
        {
            // The application context is captured so the toast outlives a finishing activity.
            Application application = activity.getApplication();
            activity.runOnUiThread(new Toaster$1(application, resId, duration));
        }
    }

    private static void showToastText(Activity activity, String text, int duration)
    {
        // A null activity or empty text shows nothing.
        if(activity != null && !TextUtils.isEmpty(text))
        {
            Application application = activity.getApplication();
            activity.runOnUiThread(new Toaster$2(application, text, duration));
        }
    }

    public static void showToast(Activity context, int resId)
    {
        showToastResource(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity context, String text)
    {
        showToastText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * IOException maps to the network message, JSONException to the parse message, and everything
     * else, including null, to the unknown message.
     */
    public static void showErrorToast(Activity activity, Exception error)
    {
        if(error instanceof IOException)
            showToast(activity, R.string.network_error);
        else
        if(error instanceof JSONException)
            showToast(activity, R.string.json_error);
        else
            showToast(activity, R.string.unknown_error);
    }
}
