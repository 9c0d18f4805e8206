package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * Adds nothing to CircleDataRequest2. It only passes its parameters and context on.
 */
public class CircleSimpleRequest extends CircleDataRequest2 {
    public CircleSimpleRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }
}
