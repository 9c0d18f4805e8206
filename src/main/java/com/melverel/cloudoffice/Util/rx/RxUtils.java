package com.melverel.cloudoffice.Util.rx;

import android.view.View;

import rx.Subscription;

/**
 * The click throttling of Util.rxutil.RxUtils for callers that pass a View.OnClickListener.
 */
public class RxUtils {
}
