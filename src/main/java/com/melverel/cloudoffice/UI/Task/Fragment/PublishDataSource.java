package com.melverel.cloudoffice.UI.Task.Fragment;

import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;

import java.util.Date;

/**
 * Supplies publish data and callbacks for date and time pickers.
 */
public interface PublishDataSource {
    public abstract TaskPostView.PostData getPublishData();

    public interface OnDateTimeSetListener {
        void onDateTimeSet(String time);
    }

    public interface OnSetDateTimeListener {
        void onSetDateTime(String time);
    }

    /**
     * Takes a Date rather than a formatted string, unlike the two listeners above.
     */
    public interface OnSetDateListener {
        void onSetDateTime(Date date);
    }

}
