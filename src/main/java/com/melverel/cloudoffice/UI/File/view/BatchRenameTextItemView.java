package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * 批量重命名文本信息
 */
public class BatchRenameTextItemView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.v_line)
    View vLine;

    private String hint;
    private String titleText;
    private String subTitleText;
    private String contentText;
    private String unit;

    private boolean transparentUnit;

    private boolean arrowVisible;
    private boolean lineVisible;
    private boolean editMode;
    private InputMaxNumberListener inputMaxNumberListener;
    private TextChangeListener textChangeListener;

    public BatchRenameTextItemView(@NonNull Context context) {
        this(context, null);
    }

    public BatchRenameTextItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(50423);
        init(context, attrs);
        MethodBeat.o(50423);
    }


    private void init(Context context, AttributeSet attributeSet) {
        MethodBeat.i(50424);
        inflate(context, R.layout.ai0, this);
        ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, AttrGroups.Styleable.BatchRenameTextItemView, 0, 0);
        // The indices below are positions in the styleable array and must match its declared
        // attribute order.
        transparentUnit = ta.getBoolean(8, false);
        arrowVisible = ta.getBoolean(5, true);
        lineVisible = ta.getBoolean(6, true);
        editMode = ta.getBoolean(7, false);
        hint = ta.getString(1);
        contentText = ta.getString(0);
        titleText = ta.getString(10);
        subTitleText = ta.getString(9);
        unit = ta.getString(11);
        // The multi-line flag is the default input type, so numeric handling applies only when
        // number input is set.
        int inputType = ta.getInt(2, InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        int maxLength = ta.getInt(3, 255);
        int maxNumber = ta.getInt(4, 255);
        ta.recycle();
        etContent.setInputType(inputType);
        vLine.setVisibility(lineVisible ? View.VISIBLE : View.INVISIBLE);
        tvSubTitle.setVisibility(!editMode ? View.VISIBLE : View.GONE);
        etContent.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ivArrow.setVisibility((!editMode && arrowVisible) ? View.VISIBLE : View.GONE);
        tvUnit.setVisibility(transparentUnit ? View.VISIBLE : View.GONE);
        tvTitle.setText(titleText);
        tvSubTitle.setText(subTitleText);
        tvUnit.setText(unit);
        etContent.setHint(hint);
        etContent.setText(contentText);
        // The cursor is put at the end of any initial text.
        etContent.setSelection(etContent.getText().length());
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(50422);
                try {
                    // This is an exact match, so a number type combined with flags skips this
                    // validation.
                    if (inputType == InputType.TYPE_CLASS_NUMBER) {
                        if (!TextUtils.isEmpty(s)) {
                            // Text that does not parse, such as an overflowing value, throws here
                            // and the catch below drops the change silently.
                            int number = Integer.parseInt(s.toString());
                            // Values above the maximum or of zero and below are replaced by the
                            // hint, and the listener gets the limit. With the default, 256 falls
                            // back to the hint and 255 is kept.
                            if (number > maxNumber || number <= 0) {
                                etContent.setText(etContent.getHint());
                                etContent.setSelection(etContent.getHint().length());
                                if (inputMaxNumberListener != null) {
                                    inputMaxNumberListener.onInputMaxNumber(maxNumber);
                                }
                                MethodBeat.o(50422);
                                return;
                            } else {
                                // Leading zeros are stripped, e.g. "007" becomes "7". setText
                                // re-enters this watcher with the clean text.
                                if (!s.toString().equals(String.valueOf(number))) {
                                    etContent.setText(String.valueOf(number));
                                }
                            }
                        }
                        String inputText = s.toString();
                        // An empty field reports the hint value, so listeners never get an empty
                        // number.
                        if (TextUtils.isEmpty(inputText)) {
                            inputText = etContent.getHint().toString();
                        }
                        if (textChangeListener != null) {
                            textChangeListener.onTextChange(inputText);
                        }
                    } else {
                        if (textChangeListener != null) {
                            textChangeListener.onTextChange(s.toString());
                        }
                    }
                } catch (Exception ignore) {

                }

                MethodBeat.o(50422);
            }
        });
        tvSubTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(50470);
                // This watcher shares the listener with the edit field, so either mode sends text
                // through the same callback.
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(s.toString());
                }
                MethodBeat.o(50470);
            }
        });
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                View next = v.focusSearch(FOCUS_FORWARD);
                // Returning true keeps the event only when a next view exists but refuses focus;
                // otherwise default handling goes on.
                return next != null && !next.requestFocus(FOCUS_FORWARD);
            }
            return false;
        });
        MethodBeat.o(50424);
    }

    public EditText getEtContent() {
        return etContent;
    }

    public void setTitleName(String titleName) {
        MethodBeat.i(50425);
        this.titleText = titleName;
        tvTitle.setText(titleName);
        MethodBeat.o(50425);
    }

    public void setSubTitle(String subTitle) {
        MethodBeat.i(50426);
        this.subTitleText = subTitle;
        // In edit mode the text goes to the editor and the plain subtitle view is left unchanged.
        if (editMode) {
            etContent.setText(subTitle);
            etContent.setSelection(etContent.getText().length());
        } else {
            tvSubTitle.setText(subTitle);
        }
        MethodBeat.o(50426);
    }


    public void setSubTitle(@StringRes int subTitleText) {
        MethodBeat.i(50427);
        this.subTitleText = getContext().getString(subTitleText);
        setSubTitle(this.subTitleText);
        MethodBeat.o(50427);
    }

    /**
     * The result follows the mode, reading the editor in edit mode and the label otherwise.
     */
    public String getSubTitleText() {
        MethodBeat.i(50428);
        if (editMode) {
            String generateName = etContent.getText().toString();
            MethodBeat.o(50428);
            return generateName;
        }
        String result = tvSubTitle.getText().toString();
        MethodBeat.o(50428);
        return result;
    }

    public void setSubTitleColor(int color) {
        MethodBeat.i(50429);
        // The argument is a color resource id, not a color value.
        tvSubTitle.setTextColor(getContext().getResources().getColor(color));
        MethodBeat.o(50429);
    }

    public void setInputMaxNumberListener(InputMaxNumberListener inputMaxNumberListener) {
        this.inputMaxNumberListener = inputMaxNumberListener;
    }


    public void setOnTextInputChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }


    public interface InputMaxNumberListener {
        void onInputMaxNumber(int maxNumber);
    }

    public interface TextChangeListener {
        void onTextChange(String text);
    }

}
