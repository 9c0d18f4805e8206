package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.CityList;
import com.melverel.cloudoffice.UI.circle.model.RecentPlaces;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;

import rx.Observable;

/**
 * Read-only sources for job positions and city lists, each returned as an Observable.
 */
public interface CircleDataSource2 {

    Observable<ResumeOptions> fetchJobPositions();

    Observable<CityList> fetchCities();

    Observable<RecentPlaces> fetchCityByCode(String code);
}
