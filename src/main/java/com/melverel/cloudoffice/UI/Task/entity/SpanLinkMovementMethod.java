package com.melverel.cloudoffice.UI.Task.entity;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;

public class SpanLinkMovementMethod extends LinkMovementMethod {
    private static SpanLinkMovementMethod instance;

    /**
     * Lazily created shared instance; the null check is not synchronized, so it is meant for the
     * UI thread.
     */
    public static SpanLinkMovementMethod getInstance() {
        MethodBeat.i(79189);

        if (instance == null)
            instance = new SpanLinkMovementMethod();

        SpanLinkMovementMethod result = instance;
        MethodBeat.o(79189);
        return result;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        MethodBeat.i(79190);

        int action = event.getAction();
        // Only down and up are handled; move and cancel fall through and return false.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view coordinates to layout coordinates by removing
            // padding and adding scroll.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            ClickableImageSpan[] imageSpan = buffer.getSpans(off, off, ClickableImageSpan.class);
            // A ClickableSpan wins over an image span at the same offset; only the first span of
            // each kind is used.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // The click fires on up, while down only highlights the span's range.
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                MethodBeat.o(79190);
                return true;
            } else if (imageSpan.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    imageSpan[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(imageSpan[0]), buffer.getSpanEnd(imageSpan[0]));
                }
                MethodBeat.o(79190);
                return true;
            } else {
                // A tap on plain text clears any highlight left by an earlier down.
                Selection.removeSelection(buffer);
            }
        }

        MethodBeat.o(79190);
        return false;
    }
}
