package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * 电话号码输入控件
 */

public class CountryCodeEditText extends RelativeLayout implements View.OnClickListener {

    private View countryLayout;
    private TextView tipText;
    private EditText mobileEdit;
    private ImageView tipIcon;
    private TextView countryName;
    public int countryCodeWidth;
    private int tipHeight;
    private PopupWindow tipPopup;
    private TextView popupText;
    private Callback callback;

    public CountryCodeEditText(Context context) {
        this(context, null);
    }

    public CountryCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(42002);
        initViews(context);
        MethodBeat.o(42002);
    }

    private void initViews(Context context) {
        MethodBeat.i(42003);
        // The inflated layout must contain every id looked up below, or the later calls throw a
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.aah, this, true);
        tipText = (TextView) findViewById(R.id.tv_country_code);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        tipIcon = (ImageView) findViewById(R.id.iv_tip);
        countryName = (TextView) findViewById(R.id.tv_country_name);
        countryLayout = findViewById(R.id.ll_country);
        layoutWidths(context);
        setClickListeners();
        MethodBeat.o(42003);
    }

    private void layoutWidths(Context context) {
        MethodBeat.i(42004);
        // Focuses the number field and opens the keyboard after 400 ms, giving the window time to
        // attach.
        mobileEdit.requestFocus();
        KeyboardUtils.showSoftInput(mobileEdit, 400L);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels, height = displayMetrics.heightPixels;
        // Measures the country block against the screen size before layout, so its width is known
        // already in the constructor.
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        countryLayout.measure(w, h);
        countryCodeWidth = countryLayout.getMeasuredWidth();
        // The number field is overlaid by the country block, so its left padding equals that
        // block's width; 30 dp extra on the right leaves room for trailing content.
        int left = countryCodeWidth;
        int right = mobileEdit.getPaddingRight() + PayUtils.dpToPx(context, 30.0F);
        int top = mobileEdit.getPaddingTop();
        int bottom = mobileEdit.getPaddingBottom();
        mobileEdit.setPadding(left, top, right, bottom);

        // Pins the code label to its measured width so later text changes do not move the number
        // field.
        tipText.getLayoutParams().width = tipText.getMeasuredWidth();

        // The icon and the name share a width, so switching between them keeps the layout stable.
        int countryNameWidth = Math.max(tipIcon.getMeasuredWidth(), countryName.getMeasuredWidth());
        tipIcon.getLayoutParams().width = countryNameWidth;
        countryName.getLayoutParams().width = countryNameWidth;
        switchTipAndName(true);
        MethodBeat.o(42004);
    }

    public void hideKeyboard() {
        MethodBeat.i(42005);
        KeyboardUtils.hideSoftInput(mobileEdit);
        MethodBeat.o(42005);
    }

    private void switchTipAndName(boolean enterNumber) {
        MethodBeat.i(42006);
        if (enterNumber) {
            tipIcon.setVisibility(INVISIBLE);
            countryName.setVisibility(VISIBLE);
        } else {
            tipIcon.setVisibility(VISIBLE);
            countryName.setVisibility(INVISIBLE);
        }
        MethodBeat.o(42006);
    }

    private void setClickListeners() {
        MethodBeat.i(42007);
        tipIcon.setOnClickListener(this);
        tipText.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        MethodBeat.o(42007);
    }

    private void ensurePopup() {
        MethodBeat.i(42008);
        if (tipPopup == null) {
            popupText = new TextView(getContext());
            popupText.setTextSize(16);
            popupText.setTextColor(Color.WHITE);
            popupText.setBackgroundResource(R.drawable.xt);
            measureTipHeight(popupText);
            popupText.setGravity(Gravity.CENTER);
            // Created once and reused; tipHeight is measured first because showTipPopup uses it
            // for the vertical offset.
            tipPopup = new PopupWindow(popupText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipPopup.setTouchable(true);
            tipPopup.setFocusable(false);
            tipPopup.setAnimationStyle(0);
            tipPopup.setOutsideTouchable(true);
            // A non-null background lets outside touches and the back key dismiss the popup on
            // older platform versions.
            tipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        MethodBeat.o(42008);
    }

    private void showTipPopup(View anchor, String info) {
        MethodBeat.i(42009);
        ensurePopup();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupText.setText(info);
        // Shows the popup about half its own height above the anchor's top and 20 px left of it;
        // for example, with a 40 px tip height it sits 15 px above.
        tipPopup.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, location[0] - 20, location[1] - tipHeight / 2 + 5);
        MethodBeat.o(42009);
    }

    private void measureTipHeight(TextView popupText) {
        MethodBeat.i(42010);
        TextView textView = new TextView(getContext());
        // Sample text sized like popupText, giving the height of a single line of the tip.
        textView.setText("测试");
        textView.setTextSize(popupText.getTextSize());
        textView.setTextColor(popupText.getTextColors());
        textView.setBackgroundDrawable(popupText.getBackground());
        int widthSpec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
        textView.measure(widthSpec, heightSpec);
        tipHeight = textView.getMeasuredHeight();
        MethodBeat.o(42010);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(42011);
        // Clicks do nothing until a callback is set.
        switch (v.getId()) {
            case R.id.iv_tip:
                if (callback != null) showTipPopup(v, callback.getTipMessage());
                break;
            case R.id.ll_country:
            case R.id.tv_country_code:
                if (callback != null) callback.onCountryClick();
                break;
        }

        MethodBeat.o(42011);
    }

    public EditText getEditText() {
        return mobileEdit;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onCountryClick();

        String getTipMessage();
    }

    public void setTipText(String tipText) {
        MethodBeat.i(42012);
        this.tipText.setText(tipText);
        MethodBeat.o(42012);
    }

    public void setMobileText(String mobile) {
        MethodBeat.i(42013);
        mobileEdit.setText(mobile);
        // Puts the cursor at the end of the new text.
        setSelection(getMobileLength());
        MethodBeat.o(42013);
    }

    public String getMobileText() {
        MethodBeat.i(42014);
        String mobile = mobileEdit.getText().toString();
        MethodBeat.o(42014);
        return mobile;
    }

    public void setSelection(int index) {
        MethodBeat.i(42015);
        mobileEdit.setSelection(index);
        MethodBeat.o(42015);
    }

    public int getMobileLength() {
        MethodBeat.i(42016);
        int length = mobileEdit.length();
        MethodBeat.o(42016);
        return length;
    }

    public void setCountryName(String countryName) {
        MethodBeat.i(42017);
        if (countryName == null) {
            MethodBeat.o(42017);
            return;
        }
        this.countryName.setText(countryName);
        // A name of at most two characters counts as plain number entry and shows the name; a
        // longer name shows the tip icon instead.
        boolean enterNumber = countryName.length() <= 2;
        switchTipAndName(enterNumber);
        // The matching country allows at most 11 digits; every other country allows 115
        // characters.
        if (TextUtils.equals(getResources().getString(R.string.aph), countryName)) {
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            mobileEdit.setFilters(filters);
        } else {
            InputFilter[] filters = {new InputFilter.LengthFilter(115)};
            mobileEdit.setFilters(filters);
        }
        MethodBeat.o(42017);
    }

    public void scheduleTipClick() {
        MethodBeat.i(42018);
        // Posted so the popup is shown only after the icon is attached and laid out; the length
        // rule matches setCountryName.
        if (countryName.getText().length() > 2) tipIcon.post(this::performTipClick);
        MethodBeat.o(42018);
    }

    private void performTipClick() {
        MethodBeat.i(42019);
        tipIcon.performClick();
        MethodBeat.o(42019);
    }

}
