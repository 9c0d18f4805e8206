package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.StyleableAttrs;

/**
 * description: 求职应聘Item
 **/
public class FindjobTextView extends LinearLayout {
    ImageView iconView;

    TextView titleView;

    TextView subTitleView;

    EditText editText;

    ImageView arrowView;

    View dividerLine;

    private String title;
    private ColorStateList titleColor;
    private ColorStateList subTitleColor;
    private String subTitle;

    private Drawable icon;
    private boolean arrowVisible;
    private boolean dividerVisible;
    private boolean editMode;
    private int titleTextSize;
    private int subTitleTextSize;
    private String subTitleHint;

    private final int reservedR = 16;
    private final int reservedS = 16;
    private final int reservedT = 16;
    private final int reservedU = 16;
    private final int reservedV = 16;
    private final int reservedW = 16;

    /**
     * This constructor neither reads attributes nor inflates the layout, so the child view fields
     * stay null.
     */
    public FindjobTextView(Context context) {
        super(context);
        subTitle = "";
        subTitleHint = "";
    }

    public FindjobTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93826);

        subTitle = "";
        subTitleHint = "";
        initAttributes(context, attrs);

        MethodBeat.o(93826);
    }

    public FindjobTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(93827);

        subTitle = "";
        subTitleHint = "";
        initAttributes(context, attrs);

        MethodBeat.o(93827);
    }

    /**
     * 获取自定义属性
     */

    private void initAttributes(Context context, AttributeSet attrs) {
        MethodBeat.i(93828);

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                StyleableAttrs.FindjobTextView);

        // attribute indices within the FindjobTextView styleable
        title = ta.getString(10);
        subTitle = ta.getString(7);
        subTitleHint = ta.getString(8);
        titleColor = ta.getColorStateList(1);
        subTitleColor = ta.getColorStateList(0);
        icon = ta.getDrawable(2);
        arrowVisible = ta.getBoolean(3, false);
        dividerVisible = ta.getBoolean(5, false);
        editMode = ta.getBoolean(4, false);
        // Sizes are in pixels and are applied with COMPLEX_UNIT_PX. The fallback of 16 is 16 px,
        // not sp.
        titleTextSize = ta.getDimensionPixelSize(9, 16);
        subTitleTextSize = ta.getDimensionPixelSize(6, 16);

        // Recycled before inflating; the TypedArray must not be read after this line.
        ta.recycle();

        // inflate layout
        inflate(context, R.layout.abt, this);

        iconView = (ImageView) findViewById(R.id.search_icon);
        // The icon view is only made visible when an icon is supplied; otherwise it keeps the
        // visibility from the layout.
        if (null != icon) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(VISIBLE);
        }

        titleView = (TextView) findViewById(R.id.search_tittle);
        setTextOrHide(titleView, title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        if (null != titleColor) {
            titleView.setTextColor(titleColor);
        }
        subTitleView = (TextView) findViewById(R.id.search_sub);
        setTextOrHide(subTitleView, subTitle);
        editText = (EditText) findViewById(R.id.search_sub_edit);

        // setTextOrHide hid the empty subtitle, so it is shown again here with the hint as its
        // text. The colour set below therefore applies to the hint as well.
        if( TextUtils.isEmpty(subTitle) ) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitleHint);
        }

        if (null != subTitleColor) {
            subTitleView.setTextColor(subTitleColor);
        }
        else {
            subTitleView.setTextColor(getResources().getColor(R.color.ni));
        }
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        arrowView = (ImageView) findViewById(R.id.arrow);
        arrowView.setVisibility(arrowVisible ? VISIBLE : GONE);
        dividerLine = findViewById(R.id.divider_line);
        dividerLine.setVisibility(dividerVisible ? VISIBLE : INVISIBLE);
        // Edit mode swaps the text view for the edit text. The edit text still receives the
        // subtitle and hint in either mode.
        if (editMode) {
            subTitleView.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
        }
        editText.setText(subTitle);
        editText.setHint(subTitleHint);

        MethodBeat.o(93828);

    }

    /**
     * 设置TextView值
     */
    private void setTextOrHide(TextView textView, String text) {
        MethodBeat.i(93829);

        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(GONE);
        }
        MethodBeat.o(93829);
    }

    /**
     * 设置主标题
     */
    public void setTitle(String title) {
        MethodBeat.i(93830);

        // Only the text changes. A title hidden at inflation because it was empty stays hidden.
        titleView.setText(title);

        MethodBeat.o(93830);
    }

    /**
     * 设置副标题
     */
    public void setSubTitle(String subTitle) {
        MethodBeat.i(93831);

        // Both views get the value. An empty value shows the hint in the text view without
        // changing its visibility.
        this.subTitle = subTitle;
        subTitleView.setText(subTitle);
        editText.setText(subTitle);
        if(TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitleHint);
        }
        MethodBeat.o(93831);
    }

    public String getSubTitleHint() {
        return subTitleHint;
    }

    /**
     * The stored subtitle takes precedence. What is typed in the edit text is returned only while
     * the stored subtitle is empty.
     */
    public String getSubTitle() {
        MethodBeat.i(93832);

        if(!TextUtils.isEmpty(subTitle)) {
            MethodBeat.o(93832);
            return subTitle;
        }else{
            String stgString = editText.getText().toString();
            MethodBeat.o(93832);
            return stgString;
        }

    }

    public EditText getEditText() {
        return editText;
    }

    public String getTitle() {
        MethodBeat.i(93833);

        String stgString = titleView.getText().toString();
        MethodBeat.o(93833);
        return stgString;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        MethodBeat.i(93834);

        // The subtitle view gets the listener only if it is visible at call time, so in edit mode
        // it does not.
        if (subTitleView.getVisibility() == View.VISIBLE) {
            subTitleView.setOnClickListener(l);
        }
        super.setOnClickListener(l);
        MethodBeat.o(93834);
    }
}
