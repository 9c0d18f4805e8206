package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 带点击效果的TextView
 */
public class ClickableTextView extends AppCompatTextView {

    public ClickableTextView(Context context) {
        this(context, null);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(41996);
        // Defaults to custom touch handling, so onTouchEvent reports only what the span movement
        // marks as consumed.
        this.customTouch = true;
        // One shared movement instance serves every view of this class; it keeps no per-view
        // state.
        setMovementMethod(SpanClickMovement.getInstance());
        MethodBeat.o(41996);
    }

    private boolean touchConsumed;
    private boolean customTouch;

    public void setCustomTouch(boolean customTouch) {
        this.customTouch = customTouch;
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    public OnMeasureListener measureListener;

    public void setOnMeasureListener(OnMeasureListener listener) {
        measureListener = listener;
    }

    /**
     * In custom mode the result is only whether a ClickableSpan was hit, letting touches elsewhere
     * fall through to the parent.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        MethodBeat.i(41997);
        if (customTouch) {
            // Reset before dispatch; SpanClickMovement sets it to true during super.onTouchEvent
            // when a span is under the finger.
            touchConsumed = false;
            super.onTouchEvent(event);
            MethodBeat.o(41997);
            return touchConsumed;
        } else {
            // Without custom touch, every touch event calls performClick, so one tap can fire the
            // click listener on down and again on up.
            performClick();
            boolean result = super.onTouchEvent(event);
            MethodBeat.o(41997);
            return result;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(41998);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Notified after every measure pass, which can run several times per layout.
        if (measureListener != null) measureListener.onMeasured();
        MethodBeat.o(41998);
    }

    /**
     * Removes every BackgroundColorSpan in the text, not only the one this class added, and resets
     * the text after each removal.
     */
    private static void clearHighlight(@NonNull TextView widget, @NonNull Spannable buffer) {
        MethodBeat.i(41999);
        final BackgroundColorSpan[] highlights = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan highlight : highlights) {
            buffer.removeSpan(highlight);
            widget.setText(buffer);
        }
        MethodBeat.o(41999);
    }

    private static class SpanClickMovement extends LinkMovementMethod {

        /**
         * Created lazily on first use; access is expected from the UI thread only.
         */
        static SpanClickMovement instance;

        public static SpanClickMovement getInstance() {
            MethodBeat.i(41907);
            if (instance == null) instance = new SpanClickMovement();
            MethodBeat.o(41907);
            return instance;
        }

        @Override
        public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
            MethodBeat.i(41908);
            final int action = event.getAction();

            // Only down and up do hit-testing; move is swallowed so a drag never scrolls or
            // selects.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_DOWN:
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts the touch point from view coordinates to layout coordinates: strip
                    // padding, then add scroll.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // Taps past the end of a line still map to the nearest offset, hence the
                    // bounds check below.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        ClickableSpan clickableSpan = link[0];
                        int spanStart = buffer.getSpanStart(clickableSpan);
                        int spanEnd = buffer.getSpanEnd(clickableSpan);
                        // The end of the span and the line end are exclusive, so a tap in empty
                        // space after the last character is not a hit.
                        if (off >= spanStart && off < spanEnd && off < layout.getLineEnd(line)) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                // Highlights the span while pressed; the highlight is removed on
                                // up or cancel.
                                buffer.setSpan(new BackgroundColorSpan(widget.getResources().getColor(R.color.iq)), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                widget.setText(buffer);
                                Selection.setSelection(buffer,
                                        buffer.getSpanStart(link[0]),
                                        buffer.getSpanEnd(link[0]));
                            } else if (action == MotionEvent.ACTION_UP) {
                                clearHighlight(widget, buffer);
                                link[0].onClick(widget);
                            }
                        }
                        // Marked consumed even when the tap misses the span bounds, so the parent
                        // still does not get this event.
                        if (widget instanceof ClickableTextView) {
                            ((ClickableTextView) widget).touchConsumed = true;
                        }
                        MethodBeat.o(41908);
                        return true;
                    } else {
                        // No span here: clears any selection and hands the event to the default
                        // touch scrolling, returning false so the parent can handle it.
                        Selection.removeSelection(buffer);
                        Touch.onTouchEvent(widget, buffer, event);
                        MethodBeat.o(41908);
                        return false;
                    }
                case MotionEvent.ACTION_MOVE:
                    MethodBeat.o(41908);
                    return true;
                // A cancelled press must drop the highlight, since no up event will arrive to
                // clear it.
                case MotionEvent.ACTION_CANCEL: {
                    clearHighlight(widget, buffer);
                    MethodBeat.o(41908);
                    return true;
                }
                default: {
                    boolean onTouchEvent = Touch.onTouchEvent(widget, buffer, event);
                    MethodBeat.o(41908);
                    return onTouchEvent;
                }
            }
        }

    }

    public interface OnMeasureListener {

        void onMeasured();
    }
}
