package com.melverel.cloudoffice.View.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Row with a title, a subtitle and an EditText. setEditable switches between editing in the field
 * and showing its text in the subtitle.
 */
public class CustomerEditTextSettingView extends RelativeLayout {
    protected String title;
    protected String hint;
    protected String subTitle;
    protected float titleSize;
    protected float subTitleSize;

    protected EditText editText;
    protected TextView titleView;

    protected TextView subTitleView;
    private ColorStateList titleColor;
    private ColorStateList subTitleColor;

    public CustomerEditTextSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94596);
        initAttrs(context, attrs);
        MethodBeat.o(94596);
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        MethodBeat.i(94597);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.CommonView, 0, 0);

        title = a.getString(6);
        hint = a.getString(5);
        titleSize = a.getDimensionPixelSize(7, DisplayUtil.spToPx(context, 16));
        titleColor = a.getColorStateList(16);

        subTitle = a.getString(13);
        subTitleSize = a.getDimensionPixelSize(15, DisplayUtil.spToPx(context, 16));
        subTitleColor = a.getColorStateList(14);

        a.recycle();

        // Must run before the lookups below. The layout needs title_tv, sub_title_tv and edt.
        inflate(context, R.layout.customer_edit_text_setting_view, this);

        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }

        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        subTitleView.setText(subTitle);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
        if (subTitleColor != null) {
            subTitleView.setTextColor(subTitleColor);
        }

        editText = (EditText) findViewById(R.id.edt);
        editText.setHint(hint);
        MethodBeat.o(94597);
    }

    public void setEditTextStr(String text) {
        MethodBeat.i(94598);
        // Null or empty text leaves the current content in place, so this method cannot clear the
        // field.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // Puts the cursor after the last character of the new text.
            editText.setSelection(text.length());
        }
        MethodBeat.o(94598);
    }

    public String getEditTextStr(){
        MethodBeat.i(94599);
        String text =  editText.getText().toString();
        MethodBeat.o(94599);
        return text;
    }

    /**
     * Copies the field's current text into the subtitle first, so read-only mode shows what was
     * typed. Afterwards exactly one of the two views is visible.
     */
    public void setEditable(boolean editable) {
        MethodBeat.i(94600);
        editText.setVisibility(editable ? VISIBLE : GONE);
        subTitleView.setText(editText.getText());
        subTitleView.setVisibility(editable ? GONE : VISIBLE);
        MethodBeat.o(94600);
    }

    public EditText getEditText() {
        return editText;
    }
}
