package com.melverel.cloudoffice.View.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.BirthdayUtils;

import java.util.Calendar;

/**
 * Birthday picker with day, month and year NumberPickers that switches between solar and lunar
 * dates. solarDate is [day, month, year]. lunarDate is [day, month, year, leap flag], where a
 * nonzero flag means the leap month.
 */
public class DateConverterFragment extends Fragment implements NumberPicker.OnValueChangeListener {
    String birthday;

    public static DateConverterFragment newInstance(String birthday) {
        MethodBeat.i(93524);
        DateConverterFragment f = new DateConverterFragment();
        Bundle args = new Bundle();
        args.putString("birthday", birthday);
        f.setArguments(args);
        MethodBeat.o(93524);
        return f;
    }

    private View rootView;

    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private boolean isSolar;

    /*
     * Solar date
     */
    private int[] solarDate;

    /*
     * Lunar date
     */
    private int[] lunarDate;

    private int[] defaultSolarDate;

    private int[] defaultLunarDate;

    private String[] lunarDayNames;

    public DateConverterFragment() {
        MethodBeat.i(93525);
        // Lunar day names are read from the application resources in the constructor, so they
        // exist before the fragment is attached.
        lunarDayNames = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.ah);
        MethodBeat.o(93525);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(93526);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            birthday = getArguments().getString("birthday");
        }
        MethodBeat.o(93526);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(93527);
        rootView = inflater.inflate(R.layout.ab3, container, false);


        // Starts at 1 Jan 1985 in solar mode. The real birthday is applied later in
        // onActivityCreated. The defaults are the fallback whenever a conversion returns null.
        isSolar = true;
        this.solarDate = new int[3];
        this.solarDate[0] = 1;
        this.solarDate[1] = 1;
        this.solarDate[2] = 1985;
        this.defaultSolarDate = new int[3];
        this.defaultSolarDate[0] = this.solarDate[0];
        this.defaultSolarDate[1] = this.solarDate[1];
        this.defaultSolarDate[2] = this.solarDate[2];
        this.lunarDate = LunarConverter.solarToLunar(solarDate[0], solarDate[1], solarDate[2]);
        this.defaultLunarDate = LunarConverter.solarToLunar(solarDate[0], solarDate[1], solarDate[2]);
        dayPicker = (NumberPicker) rootView.findViewById(R.id.numpicker_date);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setOnValueChangedListener(this);
        monthPicker = (NumberPicker) rootView.findViewById(R.id.numpicker_month);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setOnValueChangedListener(this);
        yearPicker = (NumberPicker) rootView.findViewById(R.id.numpicker_year);
        yearPicker.setMinValue(1896);
        Calendar cd = Calendar.getInstance();
        yearPicker.setMaxValue(cd.get(Calendar.YEAR));
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearPicker.setOnValueChangedListener(this);
        //设置月份，日期增加一个字
        yearPicker.setFormatter(new YearFormatter());
        monthPicker.setFormatter(new MonthFormatter());
        dayPicker.setFormatter(new DayFormatter());
        // Ranges are set before values, so each value fits within its picker's min and max.
        updatePickerRanges();
        dayPicker.setValue(this.solarDate[0]);
        monthPicker.setValue(this.solarDate[1]);
        yearPicker.setValue(this.solarDate[2]);

        MethodBeat.o(93527);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(93528);
        super.onActivityCreated(savedInstanceState);
        // parseDate's result is read as year, month, day. An invalid date falls back to 1 Jan 1985
        // in setDate.
        int[] date = BirthdayUtils.parseDate(birthday);
        setDate(date[0], date[1], date[2]);
        MethodBeat.o(93528);
    }

    public void setDate(int year, int month, int day) {
        MethodBeat.i(93529);
        // isValidSolarDate takes day, month, year, which is the reverse of this method's parameter
        // order.
        if (LunarConverter.isValidSolarDate(day, month, year)) {
            this.solarDate[0] = day;
            this.solarDate[1] = month;
            this.solarDate[2] = year;
        } else {
            this.solarDate[0] = 1;
            this.solarDate[1] = 1;
            this.solarDate[2] = 1985;
        }
        updatePickerRanges();
        dayPicker.setValue(this.solarDate[0]);
        monthPicker.setValue(this.solarDate[1]);
        yearPicker.setValue(this.solarDate[2]);

        updateLunarFromSolar();
        MethodBeat.o(93529);
    }

    public void switchToLunar() {
        MethodBeat.i(93530);
        // Converts first, while still in solar mode, so the lunar fields match the solar date
        // shown.
        updateLunarFromSolar();
        isSolar = false;
        updatePickerRanges();
        int leap = LunarConverter.getLeapMonth(this.lunarDate[2]);
        boolean hasLeap = leap != Integer.MIN_VALUE;
        dayPicker.setValue(this.lunarDate[0]);
        // In a leap year the leap month takes a picker slot, so later months and the leap month
        // itself move up by one. With a leap after month 4, leap 4 shows at 5 and month 5 shows at
        // 6.
        if ((hasLeap && this.lunarDate[1] > leap) || this.lunarDate[3] != 0) monthPicker.setValue(this.lunarDate[1] + 1);
        else monthPicker.setValue(this.lunarDate[1]);
        yearPicker.setValue(this.lunarDate[2]);
        dayPicker.setFormatter(new LunarDayFormatter());
        dayPicker.setDisplayedValues(this.lunarDayNames);
        monthPicker.setFormatter((NumberPicker.Formatter) null);
        MethodBeat.o(93530);
    }

    public void switchToSolar() {
        MethodBeat.i(93531);
        // Converts before the flag changes, so the lunar values on screen are the ones converted.
        updateSolarFromLunar();
        isSolar = true;
        dayPicker.setDisplayedValues(null);
        dayPicker.setFormatter(new DayFormatter());
        monthPicker.setFormatter(new MonthFormatter());
        updatePickerRanges();
        dayPicker.setValue(this.solarDate[0]);
        monthPicker.setValue(this.solarDate[1]);
        yearPicker.setValue(this.solarDate[2]);
        MethodBeat.o(93531);
    }

    private void updatePickerRanges() {
        MethodBeat.i(93532);
        // Displayed values are cleared before the min and max change. NumberPicker rejects a value
        // array shorter than the range.
        monthPicker.setDisplayedValues(null);
        if (isSolar) {
            int month = solarDate[1];
            int year = solarDate[2];
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(LunarConverter.getSolarMonthDays(month, year));
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
        } else {
            int month = lunarDate[1];
            int year = lunarDate[2];
            int leap = lunarDate[3];
            int l = LunarConverter.getLeapMonth(year);
            boolean hasLeap = l != Integer.MIN_VALUE;
            dayPicker.setMinValue(1);
            if (leap != 0) dayPicker.setMaxValue(LunarConverter.getLeapMonthDays(year));
            else dayPicker.setMaxValue(LunarConverter.getLunarMonthDays(month, year));
            dayPicker.setDisplayedValues(lunarDayNames);
            monthPicker.setMinValue(1);
            String[] months = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.ak);
            if (hasLeap) {
                // A leap year has 13 month slots.
                monthPicker.setMaxValue(13);
                String[] lunarMonthWithLeap = new String[13];
                System.arraycopy(months, 0, lunarMonthWithLeap, 0, months.length);
                lunarMonthWithLeap[12] = "";
                // For a leap month l of 1 or more, index (l+12)%13 is l-1, the name of month l,
                // used to build the leap label.
                String leapMonth = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.dgm, lunarMonthWithLeap[(l + 12) % 13]);
                // Shifts months l..11 up one place and puts the label at index l, which is picker
                // value l+1. With l=4, indexes 4..11 move to 5..12 and index 4 becomes the leap
                // label.
                for (int i = 11; i >= l; i--) lunarMonthWithLeap[i + 1] = lunarMonthWithLeap[i];
                lunarMonthWithLeap[l] = leapMonth;
                monthPicker.setDisplayedValues(lunarMonthWithLeap);
            } else {
                monthPicker.setMaxValue(12);
                monthPicker.setDisplayedValues(months);
            }
        }
        MethodBeat.o(93532);
    }

    @Override
    public void onValueChange(NumberPicker view, int oldValue, int newValue) {
        MethodBeat.i(93533);
        if (isSolar) {
            if (view.equals(dayPicker)) this.solarDate[0] = newValue;
            else if (view.equals(monthPicker)) this.solarDate[1] = newValue;
            else if (view.equals(yearPicker)) this.solarDate[2] = newValue;
        } else {
            if (view.equals(dayPicker)) {
                this.lunarDate[0] = newValue;
            }
            else if (view.equals(monthPicker)) {
                int leap = LunarConverter.getLeapMonth(this.lunarDate[2]);
                // Picker value leap+1 is the leap month: same month number, flag set. Values above
                // it are one higher than the month number.
                if (leap != Integer.MIN_VALUE && newValue == leap + 1) {
                    this.lunarDate[3] = 1;
                    this.lunarDate[1] = newValue - 1;
                }
                else if (leap != Integer.MIN_VALUE && newValue > leap + 1) {
                    this.lunarDate[3] = 0;
                    this.lunarDate[1] = newValue - 1;
                } else {
                    this.lunarDate[3] = 0;
                    this.lunarDate[1] = newValue;
                }
            }
            else if (view.equals(yearPicker)) {
                this.lunarDate[2] = newValue;
                int leap = LunarConverter.getLeapMonth(this.lunarDate[2]);
                // After a year change the leap flag is set only if the current month equals the
                // new year's leap month.
                if (this.lunarDate[1] == leap) this.lunarDate[3] = 1;
                else this.lunarDate[3] = 0;
                updatePickerRanges();
                if ((leap != Integer.MIN_VALUE && this.lunarDate[1] > leap) || this.lunarDate[3] != 0) monthPicker.setValue(this.lunarDate[1] + 1);
                else monthPicker.setValue(this.lunarDate[1]);
            }
        }
        // Runs after every change, so day limits follow the new month, year or leap state.
        updatePickerRanges();
        if (isSolar) this.solarDate[0] = dayPicker.getValue();
        else this.lunarDate[0] = dayPicker.getValue();
        MethodBeat.o(93533);
    }

    private void updateLunarFromSolar() {
        MethodBeat.i(93534);
        // An invalid solar date leaves lunarDate as it was.
        if (!LunarConverter.isValidSolarDate(solarDate[0], solarDate[1], solarDate[2])) {
            MethodBeat.o(93534);
            return;
        }
        this.lunarDate = LunarConverter.solarToLunar(solarDate[0], solarDate[1], solarDate[2]);
        if (this.lunarDate == null) {
            this.lunarDate = defaultLunarDate;
        }
        MethodBeat.o(93534);
    }

    private void updateSolarFromLunar() {
        MethodBeat.i(93535);
        // An invalid lunar date leaves solarDate as it was.
        if (!LunarConverter.isValidLunarDate(lunarDate[0], lunarDate[1], lunarDate[2], lunarDate[3] != 0)) {
            MethodBeat.o(93535);
            return;
        }
        this.solarDate = LunarConverter.lunarToSolar(lunarDate[0], lunarDate[1], lunarDate[2], lunarDate[3] != 0);
        if (this.solarDate == null) {
            this.solarDate = defaultSolarDate;
        }
        MethodBeat.o(93535);
    }

    /**
     * Returns the live array. Its layout depends on the mode: three fields for solar, four for
     * lunar.
     */
    public int[] getCurrentDate() {
        if (isSolar) return solarDate;
        return lunarDate;
    }

    public int[] convertToSolar(int[] lunar) {
        MethodBeat.i(93536);
        int[] solar = LunarConverter.lunarToSolar(lunar[0], lunar[1], lunar[2], lunar[3] != 0);
        if (solar == null) solar = defaultSolarDate;
        MethodBeat.o(93536);
        return solar;
    }

    private static class DayFormatter implements NumberPicker.Formatter {

        @Override
        public String format(int value) {
            MethodBeat.i(93523);
            // Shows the number followed by a unit suffix from resources. YearFormatter and
            // MonthFormatter do the same with their own suffix.
            String tmpStr = String.format("%s" + YYWCloudOfficeApplication.getInstance().getString(R.string.dgn), value);
            MethodBeat.o(93523);
            return tmpStr;
        }
    }

    private static class MonthFormatter implements NumberPicker.Formatter {

        @Override
        public String format(int value) {
            MethodBeat.i(93539);
            String tmpStr = String.format("%s" + YYWCloudOfficeApplication.getInstance().getString(R.string.dgo), value);
            MethodBeat.o(93539);
            return tmpStr;
        }
    }

    private static class YearFormatter implements NumberPicker.Formatter {

        @Override
        public String format(int value) {
            MethodBeat.i(93477);
            String tmpStr = String.format("%s" + YYWCloudOfficeApplication.getInstance().getString(R.string.dgp), value);
            MethodBeat.o(93477);
            return tmpStr;
        }
    }

    private static class LunarDayFormatter implements NumberPicker.Formatter {

        @Override
        public String format(int value) {
            MethodBeat.i(93493);
            String tmpStr = BirthdayUtils.getLunarDay(value);
            MethodBeat.o(93493);
            return tmpStr;
        }
    }
}
