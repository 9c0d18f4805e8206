package com.melverel.cloudoffice.UI.clock_in.model;

import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;

import rx.Observable;

/**
 * Loaders for the daily summary and the member list for one day.
 */
public interface ClockStatModel {
    Observable<ClockStatSummary> loadSummary(String token, String date);

    /**
     * memberType is sent as the t parameter to select the member group.
     */
    Observable<ClockMemberList> loadMembers(String token, String date, int memberType);
}
