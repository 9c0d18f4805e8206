package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * Behaves exactly like CircleDataRequest2; only the type differs.
 */
public class CircleDataRetryRequest extends CircleDataRequest2 {
    public CircleDataRetryRequest(RequestParams params, Context mContext) {
        super(params, mContext);
    }
}
