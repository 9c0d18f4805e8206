package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a resource-id toast. It must run on the UI thread, as Toaster posts it.
 */
final class Toaster$1
    implements Runnable
{

    final Context context;
    final int resId;
    final int duration;

    Toaster$1(Context context, int resId, int duration)
    {
        this.context = context;
        this.resId = resId;
        this.duration = duration;
    }

    @Override
    public void run()
    {
        Toast.makeText(context, resId, duration).show();
    }
}
