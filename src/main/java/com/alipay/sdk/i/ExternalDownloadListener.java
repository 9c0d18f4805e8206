package com.alipay.sdk.i;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Download requests from a web view are handed to whichever app handles a VIEW intent for the URL,
 * rather than downloaded in-process.
 */
final class ExternalDownloadListener implements DownloadListener {
    final Context context;

    ExternalDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        MethodBeat.i(10056);
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            MethodBeat.o(10056);
        } catch (Throwable e) {
            MethodBeat.o(10056);
        }
    }
}
