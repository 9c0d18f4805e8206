package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;

/**
 * 支持点击链接的文本控件
 */
public class DynamicTextView extends BaseTextView {
    public interface OnMeasureListener {
        void onMeasured();
    }

    private boolean linkClicked;
    private boolean customTouch = true;

    public DynamicTextView(Context context) {
        this(context, null);
    }

    public DynamicTextView(Context context, AttributeSet attr) {
        super(context, attr);

        setMovementMethod(LinkClickMovement.getInstance());
    }

    public OnMeasureListener measureListener;

    public void setOnMeasureListnter(OnMeasureListener onMeasureListnter) {
        this.measureListener = onMeasureListnter;
    }

    public void setCustomTouch(boolean cusTouch) {
        this.customTouch = cusTouch;
    }

    public static class LinkClickMovement extends LinkMovementMethod {
        static LinkClickMovement instance;

        public static LinkClickMovement getInstance() {
            if (instance == null) {
                instance = new LinkClickMovement();
            }
            return instance;
        }


        @Override
        public boolean onTouchEvent(@NonNull TextView widget,
                                    @NonNull Spannable buffer, @NonNull MotionEvent event) {
            int action = event.getAction();
            // On cancel every highlight span is removed so no pressed link stays coloured.
            if (action == MotionEvent.ACTION_CANCEL) {
                BackgroundColorSpan[] builds = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                for (BackgroundColorSpan span : builds) {
                    buffer.removeSpan(span);
                    widget.setText(buffer);
                }
                return true;
            }
            // Move events are consumed, so dragging neither scrolls the text nor changes the
            // highlight.
            if (action == MotionEvent.ACTION_MOVE) {
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point into layout coordinates by removing padding and adding
                // the scroll offset.
                x -= widget.getTotalPaddingLeft();
                int dy = widget.getTotalPaddingTop();
                y -= dy;

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    ClickableSpan clickableSpan = link[0];
                    int start = buffer.getSpanStart(clickableSpan);
                    int end = buffer.getSpanEnd(clickableSpan);
                    // Touches past the end of the line map to the last offset; they are ignored so
                    // blank space after a link does not fire it.
                    if (off >= start && off < end && off < layout.getLineEnd(line)) {
                        if (action == MotionEvent.ACTION_UP) {
                            BackgroundColorSpan[] builds = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                            for (BackgroundColorSpan span : builds) {
                                buffer.removeSpan(span);
                                widget.setText(buffer);
                            }
                            // Any exception thrown by the link's click handler is swallowed.
                            try {
                                link[0].onClick(widget);
                            } catch (Exception e) {
                            }
                        } else {
                            buffer.setSpan(new BackgroundColorSpan(widget.getResources().getColor(R.color.iq)),
                                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            widget
                                    .setText(buffer);
                            //可对部分字段添加选中效果
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                                    buffer.getSpanEnd(link[0]));
                        }
                    }
                    // Marks the touch as handled by a link so onTouchEvent in the view can return
                    // true.
                    if (widget instanceof DynamicTextView) {
                        ((DynamicTextView) widget).linkClicked = true;
                    }
                } else {
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
                return true;
            }

            return Touch.onTouchEvent(widget, buffer, event);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // In custom mode the view reports the event as handled only when a link was hit, so
        // touches elsewhere reach the parent.
        if (customTouch) {
            linkClicked = false;
            super.onTouchEvent(event);
            return linkClicked;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            measureListener.onMeasured();
        }
    }

    public void setText(DynamicCommentModel model) {
        setText(model.getSpannableBuilder());
    }

    private boolean limitLines;

    @Override
    public boolean hasFocusable() {
        return false;
    }

    public void setLine(boolean limit) {
        limitLines = limit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When limited, text beyond the second line is cut 5 characters before that line's end and
        // an ellipsis is added.
        if (limitLines) {
            Layout layout = getLayout();
            if (null != layout && layout.getLineCount() > 2) {
                int endIdx = layout.getLineEnd(1);
                super.setText(TextUtils.concat(getText().subSequence(0, Math.max(0, endIdx - 5)),
                        "..."));
            }
        }
    }
}
