package com.melverel.cloudoffice.View;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows a text with its web addresses, mail addresses and phone numbers as links;
 * a tap on a link goes to the LinkClickListener (or opens the link when the listener does not
 * take it).
 */
public class LinkTextView extends AppCompatTextView {

    public interface LinkClickListener {
        /** True when the click is handled there. */
        boolean onLinkClick(LinkTextView textView, String url, MotionEvent event);

        /** A tap on the text outside any link; true when the click is handled there. */
        default boolean onTextClick(LinkTextView textView, MotionEvent event) {
            return false;
        }
    }

    private LinkClickListener linkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLinkClickListener(LinkClickListener listener) {
        this.linkClickListener = listener;
    }

    public void setLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        setText(spannable);
    }

    /** The text offset under the touch of event, -1 outside the text. */
    public int getOffsetForEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return -1;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (y < 0 || y >= layout.getHeight()
                || x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return -1;
        }
        return layout.getOffsetForHorizontal(line, x);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getText() instanceof Spannable) {
            int offset = getOffsetForEvent(event);
            if (offset >= 0) {
                URLSpan[] spans = ((Spannable) getText()).getSpans(offset, offset, URLSpan.class);
                if (spans.length > 0) {
                    String url = spans[0].getURL();
                    if (linkClickListener == null || !linkClickListener.onLinkClick(this, url, event)) {
                        spans[0].onClick(this);
                    }
                    return true;
                }
                if (linkClickListener != null && linkClickListener.onTextClick(this, event)) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
