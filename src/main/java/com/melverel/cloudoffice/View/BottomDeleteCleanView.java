package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

/**
 * desc 底部删除，清空布局
 */

public class BottomDeleteCleanView extends LinearLayout {
    private int textColor;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private boolean showCount;
    private TextView leftButton, rightButton;
    private View leftLayout, rightLayout;
    private boolean extraFlag;


    private OnClickLayoutButtonListener clickListener;

    public BottomDeleteCleanView(Context context) {
        this(context, null);
    }

    public BottomDeleteCleanView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDeleteCleanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.iw, this);
        leftLayout = findViewById(R.id.btn_left_layout);
        rightLayout = findViewById(R.id.btn_right_layout);
        leftButton = (TextView) findViewById(R.id.btn_left);
        rightButton = (TextView) findViewById(R.id.btn_right);

        // throttled clicks: at most one per 800 ms
        com.jakewharton.rxbinding.view.RxView.clicks(leftLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::handleLeftClick);
        // The right layout gets the same 800 ms throttle, so repeated taps within that window
        // reach onRightClick only once.
        com.jakewharton.rxbinding.view.RxView.clicks(rightLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::handleRightClick);
        // Attributes are read only when inflated from XML. The programmatic constructor keeps the
        // defaults: no drawables, showCount false, textColor 0.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BottomDeleteCleanView, defStyleAttr, 0);
            try {
                // textColor is stored but never applied here, since setTextColor is private and is
                // not called from this class.
                textColor = ta.getColor(0, 0);
                leftDrawable = ta.getDrawable(1);
                rightDrawable = ta.getDrawable(3);
                showCount = ta.getBoolean(2, false);
                // Reading can throw on bad resource values. The exception is logged, and any
                // fields not yet read keep their defaults.
                extraFlag = ta.getBoolean(4, false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally returns the TypedArray even when reading failed.
                ta.recycle();
            }
        }
        // This must run after the attributes are read, because otherwise both drawables are still
        // null and nothing is set.
        updateDrawables();
    }

    private void handleRightClick(Void avoid) {
        if (clickListener != null) {
            clickListener.onRightClick();
        }
    }

    private void handleLeftClick(Void avoid) {
        if (clickListener != null) {
            clickListener.onLeftClick();
        }
    }

    private void setTextColor(int color) {
        if (leftButton != null && rightButton != null) {
            leftButton.setTextColor(color);
            rightButton.setTextColor(color);
        }
    }


    private void updateDrawables() {
        if (leftDrawable != null && leftButton != null) {
            leftButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }
        if (rightDrawable != null && rightButton != null) {
            rightButton.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        }
    }


    /**
     * A count of zero or less disables the left button and shows the plain label. A positive count
     * with showCount set shows the label formatted with the count.
     */
    public void setSelectedCount(int count) {
        if (leftButton != null) {
            leftButton.setEnabled(count > 0);
            leftButton.setText(count > 0 && showCount ? getContext().getString(R.string.auu, count) : getContext().getString(R.string.au7));
        }
    }


    public void setOnClickLayoutButtonListener(OnClickLayoutButtonListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickLayoutButtonListener {
        void onLeftClick();

        void onRightClick();
    }
}
