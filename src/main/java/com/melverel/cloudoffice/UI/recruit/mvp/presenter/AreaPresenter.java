package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import androidwheelview.dusunboy.github.com.library.model.AddressModel;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitFilterContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource2;
import com.melverel.cloudoffice.Util.DisplayUtil;

import org.json.JSONException;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Filter presenter for areas; loads are registered with addSubscription, and callbacks check
 * isViewAttached before calling the view.
 */
public class AreaPresenter extends RecruitFilterContract.RecruitFilterPresenter {

    public AreaPresenter(RecruitFilterContract.RecruitFilterView view, RecruitSettingSource2 dataSource) {
        super(view, dataSource);
    }

    public void loadData() {
        Action0 completeCallback = new Action0() {
            @Override
            public void call() {
                doNothingFourth();
            }
        };
        Action1<ResumeSectionGroup> contextCallback = new Action1<ResumeSectionGroup>() {
            @Override
            public void call(ResumeSectionGroup sections) {
                onDataLoaded(sections);
            }
        };
        Action1<Throwable> errorCallback = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onDataError(e);
            }
        };
        addSubscription(dataSource.loadRecruitSetting()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(completeCallback)
                .subscribe(contextCallback, errorCallback));
    }

    private void onDataLoaded(ResumeSectionGroup sections) {
        if (isViewAttached()) getView().onSectionLoaded(sections);
    }

    private void onDataError(Throwable e) {
        if (isViewAttached()) {
            Object from = RxSimpleThrowable.unwrap(e);
            // A wrapped ResumeSectionGroup is unwrapped but not used, so no sections reach the
            // view on error.
            if (from != null && from instanceof ResumeSectionGroup) {
                ResumeSectionGroup sections = (ResumeSectionGroup) from;
            }
        }
    }

    private static void doNothingFourth() {
    }

    public void loadAreas() {
        Action0 completeCallback = new Action0() {
            @Override
            public void call() {
                doNothingThird();
            }
        };
        Action1<WorkPlace> contextCallback = new Action1<WorkPlace>() {
            @Override
            public void call(WorkPlace place) {
                onAreasLoaded(place);
            }
        };
        Action1<Throwable> errorCallback = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onAreasError(e);
            }
        };
        addSubscription(dataSource.loadRecruitExtra()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(completeCallback)
                .subscribe(contextCallback, errorCallback));
    }

    private void onAreasLoaded(WorkPlace place) {
        if (isViewAttached()) getView().onWorkPlaceLoaded(place);
    }

    private void onAreasError(Throwable e) {
        if (isViewAttached()) {
            Object from = RxSimpleThrowable.unwrap(e);
            // A WorkPlace carried inside the error is shown through onWorkPlaceLoaded exactly as a success
            // would be, so the view cannot tell the two apart.
            if (from != null && from instanceof WorkPlace) {
                WorkPlace place = (WorkPlace) from;
                getView().onWorkPlaceLoaded(place);
            }
        }
    }

    private static void doNothingThird() {
    }

    public void startResourceLoad() {
        // A plain thread is started per call and is not tracked by addSubscription, so it runs on
        // even if the view detaches, and repeated calls parse again in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseResource();
            }
        }).start();
    }

    // Parses the bundled raw resource off the main thread, then delivers it on the main looper.
    private void parseResource() {
        try {
            String arrayStr = DisplayUtil.readRawResource(YYWCloudOfficeApplication.getInstance(),
                    R.raw.c);
            // Parsing can throw JSONException; then nothing is posted and the view never gets
            // showResources.
            final AddressModel area = new AddressModel(arrayStr);
            // Handing off to the main looper keeps the view call on the main thread, since parsing
            // runs on a background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onResourceParsed(area);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onResourceParsed(AddressModel area) {
        // Checked at delivery time because the view may have detached while the resource was being
        // parsed.
        if (isViewAttached()) getView().onWheelItem(area);
    }
}
