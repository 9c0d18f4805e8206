package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Phone-style input with a tappable country code on the left and a tip on the right that shows
 * either short text or an icon opening a popup.
 */
public class CountryCodeEditText extends LinearLayout implements View.OnClickListener {
    private TextView codeTextView, tipTextView;
    private XMultiSizeEditText editText;
    private ImageView tipIconView;
    private TipCallback callback;
    private PopupWindow popupWindow;
    private TextView popupTextView;
    /**
     * Width the edit_info row measured at creation, capped at the screen width.
     */
    public int editInfoWidth;

    public CountryCodeEditText(Context context) {
        this(context, null);
    }

    public CountryCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94756);
        initView(context);
        MethodBeat.o(94756);
    }


    private void initView(Context context) {
        MethodBeat.i(94757);
        LayoutInflater.from(context).inflate(R.layout.abo, this, true);
        codeTextView = (TextView) findViewById(R.id.textview);
        editText = (XMultiSizeEditText) findViewById(R.id.edittext);
        tipIconView = (ImageView) findViewById(R.id.tip_iv);
        tipTextView = (TextView) findViewById(R.id.tip_tv);
        measureWidths(context);
        bindClickListeners();
        MethodBeat.o(94757);
    }

    private void measureWidths(Context context) {
        MethodBeat.i(94758);
        View editInfo = findViewById(R.id.edit_info);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // Measured at most the screen size before layout so child widths are known during
        // construction.
        editInfo.measure(View.MeasureSpec.makeMeasureSpec(w_screen, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(h_screen, View.MeasureSpec.AT_MOST));
        editInfoWidth = editInfo.getMeasuredWidth();

        int codeTextViewWidth = codeTextView.getMeasuredWidth();
        ViewGroup.LayoutParams codeTextViewLP = codeTextView.getLayoutParams();
        // Pins the code label to its initial measured width so later text changes do not resize
        // it.
        codeTextViewLP.width = codeTextViewWidth;

        // The tip icon and tip text share the wider of their two widths, so toggling between them
        // keeps the edit field's width steady.
        int maxWidth = Math.max(tipIconView.getMeasuredWidth(), tipTextView.getMeasuredWidth());
        ViewGroup.LayoutParams tipIconViewLP = tipIconView.getLayoutParams();
        tipIconViewLP.width = maxWidth;
        tipTextView.getLayoutParams().width = maxWidth;
        setTipVisible(true);
        MethodBeat.o(94758);
    }

    private void setTipVisible(boolean isTipText) {
        MethodBeat.i(94759);
        if (isTipText) {
            tipIconView.setVisibility(GONE);
            tipTextView.setVisibility(VISIBLE);
        } else {
            tipIconView.setVisibility(VISIBLE);
            tipTextView.setVisibility(GONE);
        }
        MethodBeat.o(94759);
    }

    private void bindClickListeners() {
        MethodBeat.i(94760);
        tipTextView.setOnClickListener(this);
        tipIconView.setOnClickListener(this);
        codeTextView.setOnClickListener(this);
        MethodBeat.o(94760);
    }

    private int popupHeight;

    /**
     * Builds the popup lazily and only once; later calls reuse it.
     */
    private void ensurePopup() {
        MethodBeat.i(94761);
        if (popupWindow == null) {
            popupTextView = new TextView(getContext());
            popupTextView.setTextSize(16);
            popupTextView.setTextColor(0xffffffff);
            popupTextView.setBackgroundResource(R.drawable.xt);
            measurePopupHeight(popupTextView);
            popupTextView.setGravity(Gravity.CENTER);
            popupWindow = new PopupWindow(popupTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(false);
            popupWindow.setAnimationStyle(0);
            popupWindow.setOutsideTouchable(true);
            // A non-null background is what lets outside touches dismiss a PopupWindow; the empty
            // bitmap keeps it invisible.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        MethodBeat.o(94761);
    }

    private void showPopup(View anchorView, String notice) {
        MethodBeat.i(94762);
        // Without a window token the anchor is not attached and showing a popup would fail, so the
        // tap is ignored.
        if (anchorView.getWindowToken() == null) {
            MethodBeat.o(94762);
            return;
        }
        ensurePopup();
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        popupTextView.setText(notice);
        int hOff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int vOff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // Places the popup 8dp left of the anchor and about half the popup's height above it,
        // raised by a further 30 pixels and lowered by 2dp.
        popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, locations[0] - hOff, locations[1] - popupHeight / 2 + vOff - 30);
        MethodBeat.o(94762);
    }

    /**
     * Estimates the popup height from a sample TextView with the same size, color and background,
     * since the real one is not yet laid out.
     */
    private void measurePopupHeight(TextView view) {
        MethodBeat.i(94763);
        TextView measureTv = new TextView(getContext());
        measureTv.setText("测试");
        // getTextSize returns pixels while this setter takes sp, so the sample text is sized
        // differently whenever the scaled density is not 1.
        measureTv.setTextSize(view.getTextSize());
        measureTv.setTextColor(view.getTextColors());
        measureTv.setBackgroundDrawable(view.getBackground());
        measureTv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        popupHeight = measureTv.getMeasuredHeight();
        MethodBeat.o(94763);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(94764);
        switch (v.getId()) {
            // Tapping the short tip or the country code both go to the same action.
            case R.id.tip_tv:
            case R.id.textview:
                if (callback != null) {
                    callback.onTipAction();
                }
                break;
            case R.id.tip_iv:
                if (callback != null) {
                    showPopup(v, callback.getTipText());
                }
                break;
        }
        MethodBeat.o(94764);
    }

    public void setCallback(TipCallback callback) {
        this.callback = callback;
    }

    public void setTipText(String tip) {
        MethodBeat.i(94765);
        codeTextView.setText(tip);
        MethodBeat.o(94765);
    }

    public void setText(String text) {
        MethodBeat.i(94766);
        editText.setText(text);
        MethodBeat.o(94766);
    }

    public String getText() {
        MethodBeat.i(94767);
        String str = editText.getText().toString();
        MethodBeat.o(94767);
        return str;
    }

    public void setSelection(int selection) {
        MethodBeat.i(94768);
        editText.setSelection(selection);
        MethodBeat.o(94768);
    }

    public int getTextLength() {
        MethodBeat.i(94769);
        int length = editText.length();
        MethodBeat.o(94769);
        return length;
    }

    public XMultiSizeEditText getEditText() {
        return editText;
    }

    public void setShortTip(String shortTip) {
        MethodBeat.i(94770);
        if (shortTip == null) {
            MethodBeat.o(94770);
            return;
        }
        tipTextView.setText(shortTip);
        // Tips of two characters or fewer show as text; longer ones show the icon, and the full
        // text comes from the callback's popup.
        setTipVisible(shortTip.length() <= 2);
        MethodBeat.o(94770);
    }

    /**
     * The country name shows in the tip place, by the rule of setShortTip.
     */
    public void setCountryName(String countryName) {
        setShortTip(countryName);
    }

    /**
     * Opens the popup only when the tip is long enough to show as the icon, matching the rule in
     * setShortTip.
     */
    public void expandTip() {
        MethodBeat.i(94771);
        int textLength = tipTextView.getText().length();
        if (textLength > 2) {
            tipIconView.performClick();
        }
        MethodBeat.o(94771);
    }

    public interface TipCallback {
        void onTipAction();

        String getTipText();
    }
}
