package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a text toast. It must run on the UI thread, as Toaster posts it.
 */
final class Toaster$2
    implements Runnable
{

    final Context context;
    final String text;
    final int duration;

    Toaster$2(Context context, String text, int duration)
    {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run()
    {
        Toast.makeText(context, text, duration).show();
    }
}
