/*
 * Wraps an OkHttp response body so that reading it reports download progress as a whole
 * percentage. source() wraps the real source once in a counting ForwardingSource. Each read adds
 * to the byte total and, when the percentage changes, posts it to the main thread for the listener
 * stored under this url.
 */
package com.melverel.cloudoffice.Application.glide;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 读取图片回复时按百分比通知 ExpiredImageInterceptor 中为该地址登记的监听（主线程）
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * One handler on the main looper, shared by all bodies, so listeners run on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final String url;
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.url = url;
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Built once, so the byte total and last percentage carry across every read of this
            // body.
            bufferedSource = Okio.buffer(progressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source progressSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            int lastProgress = -1;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                long fullLength = contentLength();
                if (bytesRead == -1) {
                    // End of stream counts as the full length, so the last report is 100.
                    totalBytesRead = fullLength;
                } else {
                    totalBytesRead += bytesRead;
                }
                if (fullLength > 0) {
                    // Example: 250 of 1000 bytes gives 25. An unknown length (-1) or a length of 0
                    // skips reporting.
                    int progress = (int) (100f * totalBytesRead / fullLength);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        notifyProgress(progress);
                    }
                }
                return bytesRead;
            }
        };
    }

    private void notifyProgress(final int progress) {
        // Looked up at each change, so a listener added or removed mid-download takes effect from
        // the next percentage.
        final ProgressListener listener = ExpiredImageInterceptor.progressListeners.get(url);
        if (listener != null) {
            MAIN_HANDLER.post(() -> listener.onProgress(progress));
        }
    }
}
