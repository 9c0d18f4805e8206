package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.io.IOException;

import org.json.JSONException;

public class ToastUtil {
    private static void showToast(final Activity activity, final int resId, final int length) {
        MethodBeat.i(89994);
        if (activity == null) {
            MethodBeat.o(89994);
            return;
        }
        // Uses the application context so the toast does not keep a reference to the activity.
        final Context context = activity.getApplication();
        // Posting to the UI thread lets callers on any thread show a toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(89384);
                Toast.makeText(context, resId, length).show();
                MethodBeat.o(89384);
            }
        });
        MethodBeat.o(89994);
    }

    private static void showToast(final Activity activity, final String toast, final int length) {
        MethodBeat.i(89995);
        if (activity == null) {
            MethodBeat.o(89995);
            return;
        }
        // Null or empty messages are dropped without showing anything.
        if (TextUtils.isEmpty(toast)) {
            MethodBeat.o(89995);
            return;
        }
        final Context context = activity.getApplication();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(89081);
                Toast.makeText(context, toast, length).show();
                MethodBeat.o(89081);
            }
        });
        MethodBeat.o(89995);
    }

    public static void showToast(Activity activity, int resId) {
        MethodBeat.i(89996);
        showToast(activity, resId, Toast.LENGTH_SHORT);
        MethodBeat.o(89996);
    }

    public static void showToast(Activity activity, String toast) {
        MethodBeat.i(89997);
        showToast(activity, toast, Toast.LENGTH_SHORT);
        MethodBeat.o(89997);
    }

    /**
     * Only IOException shows a message; a JSONException or any other type shows nothing.
     */
    public static void showErrorToast(Activity activity, Exception exception) {
        MethodBeat.i(89998);
        if (exception instanceof IOException) {
            showToast(activity, R.string.bt_);
        } else if (exception instanceof JSONException) {
        }
        MethodBeat.o(89998);
    }
}
