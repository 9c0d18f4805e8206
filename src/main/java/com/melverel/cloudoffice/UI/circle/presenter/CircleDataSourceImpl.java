package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.circle.model.CityList;
import com.melverel.cloudoffice.UI.circle.model.RecentPlaces;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.circle.request.CircleJobParamsRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleJobRequest;
import com.melverel.cloudoffice.UI.circle.request.CirclePositionListRequest;
import com.melverel.cloudoffice.UI.circle.utils.JobCache;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads city and job data by first reading a bundled cache file, then the network request.
 */
public class CircleDataSourceImpl implements CircleDataSource2 {
    Context context;

    public CircleDataSourceImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<RecentPlaces> fetchCityByCode(final String code) {
        return new CirclePositionListRequest(context, code)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer());
    }

    @Override
    public Observable<CityList> fetchCities() {
        // Network cities are moved to the main thread by the transformer.
        Observable<CityList> network = new CircleJobRequest(context).toObservable();
        Observable<CityList> cities = network
                .compose(CalendarUtils.<CityList>ioToMainTransformer())
                .doOnNext(CircleDataSourceImpl::onCitiesLoaded);

        // Concatenates the cache read, which emits nothing and only completes, with the network
        // result. The first item found is taken and its city list is sorted in place.
        return Observable.concat(Observable.create((Observable.OnSubscribe<CityList>) CircleDataSourceImpl.this::copyCityAsset), cities)
                .subscribeOn(Schedulers.io())
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .map(CircleDataSourceImpl::sortCities);
    }

    /**
     * Reads "city.txt" through JobCache and then completes without emitting, so concat moves on to
     * the network Observable.
     */
    private void copyCityAsset(Subscriber<? super CityList> subscriber) {
        JobCache.readJobCache(context, "city.txt");
        subscriber.onCompleted();
    }

    /**
     * Sorts the list in place and returns the same instance. It relies on the list elements having
     * a natural ordering.
     */
    private static CityList sortCities(CityList cityList) {
        Collections.sort(cityList.getCities());
        return cityList;
    }

    private static void onCitiesLoaded(CityList cityList) {

    }

    @Override
    public Observable<ResumeOptions> fetchJobPositions() {
        Observable<ResumeOptions> network = new CircleJobParamsRequest(context).toObservable();
        Observable<ResumeOptions> options = network
                .compose(CalendarUtils.<ResumeOptions>ioToMainTransformer())
                .doOnNext(CircleDataSourceImpl::onJobPositionsLoaded);

        // Same cache-then-network pattern as fetchCities, but without sorting.
        return Observable.concat(Observable.create((Observable.OnSubscribe<ResumeOptions>) CircleDataSourceImpl.this::copyJobPositionAsset), options).subscribeOn(Schedulers.io()).first()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void copyJobPositionAsset(Subscriber<? super ResumeOptions> subscriber) {
        JobCache.readJobCache(context, "jobposition.txt");
        subscriber.onCompleted();
    }

    private static void onJobPositionsLoaded(ResumeOptions resumeOptions) {

    }
}
