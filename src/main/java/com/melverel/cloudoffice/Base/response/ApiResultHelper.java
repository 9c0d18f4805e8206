package com.melverel.cloudoffice.Base.response;

import android.app.Activity;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class ApiResultHelper {


    public static <T extends StateResponse> boolean handleResult(Activity activity, int request, ResultHolder<T> resultHolder, T result) {
        return handleResult(activity, request, resultHolder, result, true);
    }

    /**
     * Returns true only when the request code matches, the holder has no exception, the result is
     * non-null, and state is 1.
     */
    public static <T extends StateResponse> boolean handleResult(Activity activity, int request, ResultHolder<T> resultHolder, T result, boolean showErrorMsg) {
        boolean isCorrect = processResponse(activity, request, resultHolder);
        if (isCorrect) {
            if(result!=null){
                if (!result.isSuccess()) {
                    // Server failures toast only when showErrorMsg is true; the holder's message
                    // takes precedence over the server message when non-empty.
                    if (showErrorMsg)  showError(activity, resultHolder.getException(), result.getCode(),resultHolder.getErrorMessage(),result.getMessage());
                    return false;
                }else{
                    return true;
                }
            }
            // A matched request with a null result counts as failure without any toast.
            return false;
        }else{
            return isCorrect;
        }

    }

    /**
     * A holder for another request code returns false silently, so each screen can ignore results
     * meant for others.
     */
    public static <T extends StateResponse> boolean processResponse(Activity activity, int request, ResultHolder<T> resultHolder) {
        if (resultHolder == null) return false;
        if (isSameCode(request, resultHolder.getRequestCode())) {
            // The holder's exception is toasted here, before the result itself is checked.
            return !showErrorMessage(activity, resultHolder);
        }
        return false;
    }

    public static <T extends StateResponse> boolean showErrorMessage(Activity activity, ResultHolder<T> resultHolder) {
        // A null holder is treated as an error, but nothing is shown.
        if (resultHolder == null) return true;
        if (resultHolder.getException() != null) {
            showError(activity, resultHolder.getException(), getErrorMessage(resultHolder.getException(), resultHolder.getErrorMessage()));
            return true;
        }

        return false;
    }

    public static void showError(Activity activity, Exception exception, String errorString) {
        if (exception != null) exception.printStackTrace();
        ToastUtils.show(activity, errorString);
    }

    public static void showError(Activity activity, Exception exception, int code, String errorString, String serverMsg) {
        if (exception != null) exception.printStackTrace();
        ToastUtils.showError(activity,code, TextUtils.isEmpty(errorString) ? serverMsg : errorString);
    }

    public static String getErrorMessage(Exception exception, String defaultErrorStr) {
        // The exception is ignored, and the holder's message is always returned unchanged.
        return defaultErrorStr;
    }


    public static boolean isSameCode(int src, int dest) {
        return src == dest;
    }
}
