package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel.RecruitFilterItem;

/**
 * List adapter for recruit filter rows; each row shows either a sex radio group, an inline text
 * input, or a read-only value, depending on the item's field key.
 */
public class FilterAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<RecruitFilterItem> {

    /**
     * Position of the row whose text input was last touched, or -1 when none; used to restore
     * focus after the list rebinds its rows.
     */
    private int focusedPosition = -1;

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(final int position, View convertView, BaseListAdapter.ViewHolder viewHolder) {

        final RecruitFilterItem item = items.get(position);

        final TextView titleView = (TextView) viewHolder.findView(R.id.tv_filter_name);
        final TextView valueView = (TextView) viewHolder.findView(R.id.tv_filter_value);
        final EditText etJobName = (EditText) viewHolder.findView(R.id.et_job_name);
        final TextView tvMustIcon = (TextView) viewHolder.findView(R.id.must_icon);
        final EditText etJobNumber = (EditText) viewHolder.findView(R.id.et_job_number);
        RadioGroup mRadioGroup = (RadioGroup) viewHolder.findView(R.id.radio_group_sex);
        RadioButton rbUnlimited = (RadioButton) viewHolder.findView(R.id.rb_unlimited);
        RadioButton rbMale = (RadioButton) viewHolder.findView(R.id.rb_male);
        RadioButton rbFemale = (RadioButton) viewHolder.findView(R.id.rb_female);

        etJobName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        titleView.setText(item.getTitle());
        // Rows with these field keys show the required marker; every other key hides it, so
        // recycled rows never keep a stale marker.
        if (item.getFieldKey().equals("job_name") || item.getFieldKey().equals("job_position") || item.getFieldKey().equals("job_department") || item.getFieldKey().equals("area_id")) {
            tvMustIcon.setVisibility(View.VISIBLE);
        }else{
            tvMustIcon.setVisibility(View.GONE);
        }

        if (hasField(item, "gender") || hasField(item, "sex")) {
            mRadioGroup.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.GONE);
            etJobName.setVisibility(View.GONE);
            etJobNumber.setVisibility(View.GONE);

            // Index 0, 1 and 2 map to unlimited, male and female; any other index leaves the radio
            // buttons as they were.
            switch (item.getFirstIndex()) {
                case 0:
                    rbUnlimited.setChecked(true);
                    break;
                case 1:
                    rbMale.setChecked(true);
                    break;
                case 2:
                    rbFemale.setChecked(true);
                    break;
            }

            // The listener is attached after the checked state is restored, so setting the initial
            // button does not write back into the item.
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onSexChecked(item, group, checkedId));
        }else if(hasField(item,"job_name") || hasField(item,"job_number")){
            mRadioGroup.setVisibility(View.GONE);

            // Position 0 holds the job name input, position 4 the job number input.
            if(position == 0){
                etJobName.setVisibility(View.VISIBLE);
                etJobNumber.setVisibility(View.GONE);
            }else if(position == 4){
                etJobName.setVisibility(View.GONE);
                etJobNumber.setVisibility(View.VISIBLE);
            }else{
                etJobName.setVisibility(View.GONE);
                etJobNumber.setVisibility(View.GONE);
            }

            valueView.setVisibility(View.GONE);

            // Only a finger lift records the row; returning false lets the EditText still handle
            // the touch and take focus.
            etJobName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        focusedPosition = position;
                    }
                    return false;
                }
            });
            etJobNumber.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        focusedPosition = position;
                    }
                    return false;
                }
            });
            etJobName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.dispatchWindowFocusChanged(hasFocus);
                }
            });
            etJobNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.dispatchWindowFocusChanged(hasFocus);
                }
            });
            etJobName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Always writes to the item at position 0, not to this row's item: the typed text
                    // is its value code and the text shown again when the row is bound.
                    items.get(0).setValueCode(s.toString());
                    items.get(0).setEndText(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            etJobNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Always writes to the item at position 4; this relies on the job number row
                    // sitting at that position.
                    items.get(4).setValueCode(s.toString());
                    items.get(4).setEndText(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Focus is cleared first and only given back to the row that was last touched, so a
            // recycled view does not keep focus for a different row; the marker is then reset to
            // -1 so focus is restored once.
            etJobName.clearFocus();
            etJobNumber.clearFocus();
            if(focusedPosition != -1){
                if(focusedPosition == position){
                    if (focusedPosition == 0) {
                        etJobName.requestFocus();
                    }
                    if (focusedPosition == 4) {
                        etJobNumber.requestFocus();
                    }
                    focusedPosition = -1;
                }
            }
            // Puts the cursor at the end of the current text.
            etJobName.setSelection(etJobName.getText().length());
            etJobNumber.setSelection(etJobNumber.getText().length());
            // A non-empty end text replaces the input's contents only for the rows at positions 0
            // and 4.
            if (!TextUtils.isEmpty(item.getEndText())) {
                if (position == 0) {
                    etJobName.setText(item.getEndText());
                }
                if (position == 4) {
                    etJobNumber.setText(item.getEndText());
                }
            }
        }else{
            mRadioGroup.setVisibility(View.GONE);
            etJobName.setVisibility(View.GONE);
            etJobNumber.setVisibility(View.GONE);
            valueView.setVisibility(View.VISIBLE);

            if(hasField(item,"job_position") || hasField(item,"job_department") || hasField(item,"area_id") || hasField(item,"native_place") || hasField(item,"expiry_time")){
                // With no chosen end text, native place shows one placeholder string and the other
                // selector fields show another.
                if (TextUtils.isEmpty(item.getEndText())) {
                    if (hasField(item, "native_place")) {
                        valueView.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.a9e));
                    } else {
                        valueView.setText(YYWCloudOfficeApplication.getInstance().getString(R.string.cae));
                    }
                } else {
                    valueView.setText(item.getEndText());
                }
            }else{
                // Fields outside the known set show the item's display text.
                valueView.setText(item.getDisplayText());
            }
        }
        return convertView;
    }

    /**
     * Keeps the first index and the range start equal: 0 for unlimited, 1 for male, 2 for female.
     * Unknown ids change nothing.
     */
    private static void onSexChecked(RecruitFilterItem item, RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_unlimited) {
            item.setFirstIndex(0);
            item.setRangeStart(0);
        } else if (checkedId == R.id.rb_male) {
            item.setFirstIndex(1);
            item.setRangeStart(1);
        } else if (checkedId == R.id.rb_female) {
            item.setFirstIndex(2);
            item.setRangeStart(2);
        }
    }

    private boolean hasField(RecruitFilterItem item, String field) {
        return item.getFieldKey().equals(field);
    }


    /**
     * Ignored when the list is null, the item is null, or the position is at or past the end, so
     * this can never append at the end of the list.
     */
    public void insertItem(int position, RecruitFilterItem item) {
        if (items == null || position >= items.size() || item == null)
            return;

        items.add(position, item);
        notifyDataSetChanged();
    }


    /**
     * Ignored when the list is null or the position is at or past the end; a negative position is
     * not checked.
     */
    public void removeItem(int position) {
        if (items == null || position >= items.size())
            return;

        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ain;
    }
}
