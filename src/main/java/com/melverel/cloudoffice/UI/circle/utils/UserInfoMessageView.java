package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

public class UserInfoMessageView extends LinearLayout {

    private TextView labelView;
    private EditText tipView;

    private String labelText, tipText, hintText;

    private boolean lineVisible = true;

    public UserInfoMessageView(Context context) {
        this(context, null);
    }

    public UserInfoMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The indices below must match the attribute order of the UserInfoMessageView styleable: 0
        // label, 1 line visibility, 2 tip, 3 hint.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.UserInfoMessageView);

        try {
            labelText = attributes.getString(0);
            tipText = attributes.getString(2);
            // When the attribute is absent, the field default of true is kept, so the divider
            // shows.
            lineVisible = attributes.getBoolean(1, lineVisible);
            hintText = attributes.getString(3);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            attributes.recycle();
        }

        View layout = inflate(getContext(), R.layout.ai9, this);

        labelView = layout.findViewById(R.id.tv_label);
        tipView = layout.findViewById(R.id.tv_tip);

        View lineView = layout.findViewById(R.id.line);
        if (lineVisible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }

        // Shows the XML values; views inflated without attributes get empty label and tip.
        bindData(labelText, tipText, hintText);
    }

    public void bindData(String label, String tip, String hint) {
        // Guards calls made before inflation; before that point nothing happens.
        if (labelView != null && tipView != null) {
            labelView.setText(TextUtils.isEmpty(label) ? "" : label);
            tipView.setText(TextUtils.isEmpty(tip) ? "" : tip);
            tipView.setHint(hint);
        }
    }

    /**
     * Setting a tip always makes the whole view visible.
     */
    public void setTip(String tip) {
        setTipVisible(true, tip);
    }

    public void setTipVisible(boolean visible, String tip){
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        if (tipView != null) {

            tipView.setText(TextUtils.isEmpty(tip) ? "" : tip);
        }
    }

    public String getTipText() {
        // Returns an empty string, never null, when there is no view or no text.
        return tipView != null && !TextUtils.isEmpty(tipView.getText()) ? tipView.getText().toString() : "";
    }
}
