package com.melverel.cloudoffice.Base;

import android.app.Activity;

import com.melverel.cloudoffice.R;

/**
 * Carries a request's data and error state back to the listener.
 */
public class ResultHolder<D> {

    private final Activity activity;
    private final int requestCode;
    private D data;
    private int errorCode;
    private String errorMessage;
    private Exception exception;

    public ResultHolder(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * The exception message is the network error text set just above.
     */
    public void setRuntimeError() {
        setNetworkError();
        exception = new RuntimeException(errorMessage);
    }

    public void setNetworkError() {
        errorMessage = activity.getString(R.string.bt_);
    }

    public void setServerError() {
        errorMessage = activity.getString(R.string.c26);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the exception once and then clears it, so a second call gives null.
     */
    public Exception takeException() {
        Exception e = exception;
        exception = null;
        return e;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
