package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

public class IconTextCheckView extends LinearLayout {
    private ImageView iconView;
    private TextView labelView;
    private TextView tipView;
    private CheckBox checkBox;
    private View lineView;

    public IconTextCheckView(Context context) {
        super(context);
        MethodBeat.i(86167);
        initView(null, 0);
        MethodBeat.o(86167);
    }

    public IconTextCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(86168);
        initView(attrs, 0);
        MethodBeat.o(86168);
    }

    public IconTextCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(86169);
        initView(attrs, defStyle);
        MethodBeat.o(86169);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        MethodBeat.i(86170);
        // Inflating with this as root attaches the children directly, so the returned view is this
        // layout itself.
        View view = inflate(getContext(), R.layout.aib, this);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        labelView = (TextView) view.findViewById(R.id.tv_label);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        checkBox = (CheckBox) view.findViewById(R.id.cbk_view);
        lineView = view.findViewById(R.id.line_view);

        // Without attributes (code-only construction) the children keep whatever the inflated
        // layout defines; none of the defaults below are applied.
        if (attrs != null) {
            // Indices refer to positions in the IconTextCheckView styleable array
            TypedArray array = getContext().obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.IconTextCheckView, defStyle, 0);
            // Falls back to R.mipmap.lm when no icon is declared, so the icon view is never left
            // empty by XML.
            int img_src = array.getResourceId(1, R.mipmap.lm);
            // The default 16 sp is converted to pixels, matching the pixel value returned for a
            // declared dimension.
            float labelSize = array.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            int labelColor = array.getColor(4, getResources().getColor(R.color.ou));
            String label = array.getString(3);
            String tip = array.getString(6);
            boolean checked = array.getBoolean(0, false);
            // The divider line shows unless explicitly disabled; GONE also removes its layout
            // space.
            boolean show_line = array.getBoolean(2, true);
            // All values are read before recycle; the TypedArray must not be touched after this
            // point.
            array.recycle();
            iconView.setImageResource(img_src);
            // Explicit PX unit is required; the value is already in pixels, and the plain
            // setTextSize would treat it as sp.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
            labelView.setTextColor(labelColor);
            labelView.setText(label);
            tipView.setText(tip);
            checkBox.setChecked(checked);
            lineView.setVisibility(show_line ? VISIBLE : GONE);
        }
        MethodBeat.o(86170);
    }

    public void setIcon(@DrawableRes int icon) {
        MethodBeat.i(86171);
        if (iconView != null) {
            iconView.setImageResource(icon);
        }
        MethodBeat.o(86171);
    }

    public void setText(@StringRes int strId) {
        MethodBeat.i(86172);
        if (labelView != null) {
            labelView.setText(strId);
        }
        MethodBeat.o(86172);
    }

    public void setChecked(boolean checked) {
        MethodBeat.i(86173);
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
        MethodBeat.o(86173);
    }

    public boolean isChecked() {
        MethodBeat.i(86174);
        // Returns false rather than throwing if the check box was not found in the layout.
        if (checkBox == null) {
            MethodBeat.o(86174);
            return false;
        }
        boolean checked = checkBox.isChecked();
        MethodBeat.o(86174);
        return checked;
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(86175);
        super.onFinishInflate();
        MethodBeat.o(86175);
    }
}
