package com.melverel.cloudoffice.UI.Me.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.Fragment.AttendanceSlideCalendarTimeDialogFragment;

import java.util.Date;

/**
 * SlideDateTimePicker helper class
 * Builder class for easy creation
 */
public class SlideDateTimeDialogHelper {

    private com.melverel.cloudoffice.UI.Me.Fragment.AttendanceSlideCalendarTimeDialogFragment.DateTimeRangeListener listener;
    private Date initialDate;
    private Date minDate;
    private Date maxDate;
    private boolean timeSpecified;
    private boolean is24Hour;
    private int theme;
    private int indicatorColor;
    private int accentColor;
    private int textColor;
    private int headerColor;
    private int backgroundColor;


    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    private FragmentManager fragmentManager;

    /**
     * Creates a new dialog helper with a fragment manager, removing a dialog that is still shown
     * @param fragmentManager  - Fragment manager that will handle dialog
     */
    public SlideDateTimeDialogHelper(FragmentManager fragmentManager) {
        MethodBeat.i(78001);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A dialog still registered under this tag is removed, so show2 does not stack a second
        // copy under the same tag.
        Fragment prev = fragmentManager.findFragmentByTag("tagSlideDateTimeDialogFragment");
        if (prev != null) {
            ft.remove(prev);
            // Committed only when something was removed; an empty transaction is never committed.
            ft.commit();
        }

        this.fragmentManager = fragmentManager;
        MethodBeat.o(78001);
    }

    /**
     * Sets the DateTimeRangeListener that is notified when user selects date time
     * @param listener      - A listener that will be notified when the user selects a date time
     */
    public void setListener(com.melverel.cloudoffice.UI.Me.Fragment.AttendanceSlideCalendarTimeDialogFragment.DateTimeRangeListener listener){
        this.listener = listener;
    }

    /**
     * Sets the initial date to start with
     * @param initialDate   - Date that the date time picker should focus on first
     */
    public void setInitialDate(Date initialDate){
        this.initialDate = initialDate;
    }

    /**
     * Sets the min date the user can pick
     * @param minDate       - The minimum date the user can pick
     */
    public void setMinDate(Date minDate){
        this.minDate = minDate;
    }

    /**
     * The max date the user can pick
     * @param maxDate       - The maximum date the user can pick
     */
    public void setMaxDate(Date maxDate){
        this.maxDate = maxDate;
    }

    /**
     * Tells whether to show or not show time
     * @param timeSpecified  - show or hide the time (if the user is not specifying the time explicitly)
     */
    private void setTimeSpecified(boolean timeSpecified){
        this.timeSpecified = timeSpecified;
    }

    /**
     * Tells whether to show 12-hour or 24-hour time picker
     * @param is24Hour      - (boolean) true - show 24 hour time, false - show 12 hour time
     */
    public void setIs24Hour(boolean is24Hour){
        MethodBeat.i(78002);
        setTimeSpecified(true);
        this.is24Hour = is24Hour;
        MethodBeat.o(78002);
    }

    /**
     * Set the theme of the SlideDateTimePicker
     * @param theme        The styling of the SlideDateTimePicker
     */
    public void setTheme(int theme){
        this.theme = theme;
    }

    /**
     * Sets the color used to indicate the chosen date time
     * @param indicatorColor    The color used to indicate the date time chosen
     */
    public void setIndicatorColor(int indicatorColor){
        this.indicatorColor = indicatorColor;
    }

    /**
     * Shows the SlideDateTimePicker Fragment
     */
    public void show2() {
        MethodBeat.i(78003);
        // The listener is required; the NullPointerException is thrown before any dialog is
        // created.
        if(listener == null){
            NullPointerException exception = new NullPointerException("Attempting to bind null listener to SlideDateTimePicker");
            MethodBeat.o(78003);
            throw exception;
        }

        // With no initial date, the current moment is used, so min and max dates are not applied
        // to it here.
        if (initialDate == null) {
            setInitialDate(new Date());
        }

        // Create a new instance of DialogFragment
        com.melverel.cloudoffice.UI.Me.Fragment.AttendanceSlideCalendarTimeDialogFragment dialogFragment = com.melverel.cloudoffice.UI.Me.Fragment.AttendanceSlideCalendarTimeDialogFragment.newInstance(listener, initialDate, minDate, maxDate, timeSpecified, is24Hour, theme, indicatorColor,accentColor,  textColor,headerColor,backgroundColor);
        // The same tag is looked up by the constructor, so the two must stay equal.
        dialogFragment.show(fragmentManager, "tagSlideDateTimeDialogFragment"); //Show the time picker
        MethodBeat.o(78003);
    }

    /**
     * Builder class for creation of dialog
     */
    public static class Builder{
        private AttendanceSlideCalendarTimeDialogFragment.DateTimeRangeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private boolean timeSpecified;
        private boolean is24Hour;
        private int theme;
        private int indicatorColor;
        private int accentColor;
        private int textColor;
        private int headerColor;
        private int backgroundColor;

        private FragmentManager fragmentManager;

        /**
         * Constructor for the the helper Builder that takes in the FragmentManager instance
         * @param fragmentManager - The FragmentManager for the retrieved activity
         */
        public Builder(FragmentManager fragmentManager){
            this.fragmentManager = fragmentManager;
        }

        public Builder withMinDate(Date date){
            this.minDate = date;
            return this;
        }

        public Builder with24Hour(boolean is24Hour){
            this.timeSpecified = true;
            this.is24Hour = is24Hour;
            return this;
        }

        public Builder withIndicatorColor(int indicatorColor){
            this.indicatorColor = indicatorColor;
            return this;
        }

        /**
         * Build returns the created SlideDateTimePicker
         * @return Returns the SlideDateTimePicker with the specified options
         */
        public SlideDateTimeDialogHelper build(){
            MethodBeat.i(78136);
            //Build a SlideDateTimePicker
            SlideDateTimeDialogHelper slideDateTimeDialogHelper = new SlideDateTimeDialogHelper(fragmentManager);
            slideDateTimeDialogHelper.setListener(listener);
            slideDateTimeDialogHelper.setInitialDate(initialDate);
            slideDateTimeDialogHelper.setMinDate(minDate);
            slideDateTimeDialogHelper.setMaxDate(maxDate);
            slideDateTimeDialogHelper.setTimeSpecified(timeSpecified);
            // Always called, so a helper from the builder always has timeSpecified true, even when
            // with24Hour was never used.
            slideDateTimeDialogHelper.setIs24Hour(is24Hour);
            slideDateTimeDialogHelper.setTheme(theme);
            slideDateTimeDialogHelper.setIndicatorColor(indicatorColor);
            slideDateTimeDialogHelper.setAccentColor(accentColor);
            slideDateTimeDialogHelper.setTextColor(textColor);
            slideDateTimeDialogHelper.setHeaderColor(headerColor);
            slideDateTimeDialogHelper.setBackgroundColor(backgroundColor);

            MethodBeat.o(78136);
            return slideDateTimeDialogHelper;
        }
    }
}
