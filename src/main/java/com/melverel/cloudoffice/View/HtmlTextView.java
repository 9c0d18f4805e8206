package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class HtmlTextView extends AppCompatTextView {

    private OnLinkClickListener linkClickListener;
    private CircleRenewalListener circleRenewalListener;

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    public void setCircleRenewalListener(CircleRenewalListener onHtmlImageLoadListener) {
        circleRenewalListener = onHtmlImageLoadListener;
    }

    public interface CircleRenewalListener {
    }

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94248);
        // All instances share one movement method, so link taps go through LinkTouchMovementMethod
        // below.
        setMovementMethod(LinkTouchMovementMethod.getInstance());
        MethodBeat.o(94248);
    }

    /**
     * The returned builder itself stays empty. Constructing it replaces this view's text as a side
     * effect.
     */
    public HtmlBuilder buildHtml(String source) {
        MethodBeat.i(94249);
        HtmlBuilder builder = new HtmlBuilder(source);
        MethodBeat.o(94249);
        return builder;
    }

    /**
     * Shows the HTML source with its links made clickable.
     */
    public void setHtml(String source) {
        buildHtml(source);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public class HtmlBuilder extends SpannableStringBuilder {

        public HtmlBuilder(String source) {
            MethodBeat.i(92763);
            linkify(source);
            MethodBeat.o(92763);
        }

        private void linkify(String source) {
            MethodBeat.i(92764);
            // The parsed HTML is set first so getText returns the view's own copy. If that copy is
            // not Spannable, the parsed text stays as is without clickable links.
            HtmlTextView.this.setText(Html.fromHtml(source));
            CharSequence charSequence = HtmlTextView.this.getText();
            if (charSequence instanceof Spannable) {
                int end = charSequence.length();
                Spannable sp = (Spannable) HtmlTextView.this.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // Copying and then clearing drops every span from the parsed HTML, including
                // styling and the original URLSpans. The result carries only the clickable link
                // spans added below.
                SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
                style.clearSpans();//should clear old spans
                for (URLSpan span : urls) {
                    int start = sp.getSpanStart(span);
                    int end1 = sp.getSpanEnd(span);
                    // getSpanStart returns -1 for a span that is not attached. Such links are
                    // skipped but still logged.
                    if (start >= 0) {
                        LinkClickableSpan clickableSpan = new LinkClickableSpan(new LinkClickListener(span.getURL()));
                        style.setSpan(clickableSpan, start, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    Logger.log("devlog: 链接", new Object[]{span.getURL()});
                }
                HtmlTextView.this.setText(style);
            }
            MethodBeat.o(92764);
        }

        private class LinkClickListener implements OnClickListener {

            private String url;

            LinkClickListener(String url) {
                this.url = url;
            }

            @Override
            public void onClick(View v) {
                MethodBeat.i(94638);
                Logger.log("devlog: 点击后的链接 ", new Object[]{url});
                if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
                    ToastUtils.showDefaultError(YYWCloudOfficeApplication.getInstance());
                    MethodBeat.o(94638);
                    return;
                }
                if (WebUtils.dispatchUrl(YYWCloudOfficeApplication.getInstance(), url)) {
                    MethodBeat.o(94638);
                    return;
                }
                if (linkClickListener != null) {
                    linkClickListener.onLinkClick(url);
                }
                MethodBeat.o(94638);
            }
        }

        class LinkClickableSpan extends ClickableSpan implements OnClickListener {
            private final OnClickListener listener;

            public LinkClickableSpan(OnClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(View view) {
                MethodBeat.i(93084);
                listener.onClick(view);
                MethodBeat.o(93084);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                MethodBeat.i(93085);
                super.updateDrawState(ds);
                // Fixed link style: no underline and color #2777F8 regardless of theme.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#2777F8"));
                MethodBeat.o(93085);
            }
        }
    }


    public static class LinkTouchMovementMethod extends LinkMovementMethod {

        /**
         * Shared by every view using the singleton, so a press in one view and a release in
         * another within 500 ms still counts as a click.
         */
        private long lastClickTime;

        static LinkTouchMovementMethod instance;

        /**
         * Lazy creation with no locking.
         */
        public static LinkTouchMovementMethod getInstance() {
            MethodBeat.i(93452);
            if (instance == null) {
                instance = new LinkTouchMovementMethod();
            }

            LinkTouchMovementMethod movementMethod = instance;
            MethodBeat.o(93452);
            return movementMethod;
        }

        @Override
        public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
            MethodBeat.i(93453);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point from view coordinates to layout coordinates by removing
                // padding and adding scroll. For example, x=120 with 16 left padding and scrollX 0
                // gives 104.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // A zero-length range returns the spans covering that offset. Only the first one
                // is used when links overlap.
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        Selection.removeSelection(buffer);
                        if (System.currentTimeMillis() - lastClickTime < 500L) { // 仅在按下后 500ms 内抬起才触发点击
                            spans[0].onClick(textView);
                        }
                    } else {
                        // Highlights the pressed link and stamps the press time for the 500 ms
                        // check.
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                        lastClickTime = System.currentTimeMillis();
                    }
                    MethodBeat.o(93453);
                    return true;
                }
                // A touch outside any link clears the highlight and lets Touch handle scrolling.
                // Returning false leaves the event unconsumed.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(textView, buffer, event);
                MethodBeat.o(93453);
                return false;
            }
            // Moves and other actions skip hit testing and go straight to scrolling.
            boolean onTouchEvent = Touch.onTouchEvent(textView, buffer, event);
            MethodBeat.o(93453);
            return onTouchEvent;
        }

    }

}
