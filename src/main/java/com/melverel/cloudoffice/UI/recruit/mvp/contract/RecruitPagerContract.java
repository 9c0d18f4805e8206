package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for the recruit pager: conditions, work places and errors.
 */
@SuppressWarnings("ALL")
public interface RecruitPagerContract {

    /**
     * Only this view is held by the presenter; RecruitPagerView is not referenced here.
     */
    interface RecruitPagerDataView {

        void onConditionsLoaded(ResumeConditionGroup conditionGroup);
    }

    interface RecruitPagerView {

        void onError(int code, String msg);

        void onWorkPlaceLoaded(WorkPlace workPlace);
    }

    interface RecruitPagerViewMarker extends Destroyable {

    }

    /**
     * Holds its data view through a weak reference so the view is not kept alive by the presenter.
     */
    abstract class RecruitPagerPresenter extends RxPresenter implements RecruitPagerViewMarker{

        private Reference<RecruitPagerContract.RecruitPagerDataView> viewRef;

        protected RecruitInfoSource2 dataSource;

        /**
         * The view is attached before dataSource is set.
         */
        public RecruitPagerPresenter(RecruitPagerDataView ViewContract, RecruitInfoSource2 infoSource){

            attachView(ViewContract);
            dataSource = infoSource;
        }

        // 依附视图
        public void attachView(RecruitPagerDataView view) {

            // Calling this again replaces the earlier view.
            viewRef = new WeakReference<>(view);
        }

        // 剥离视图
        public void detachView() {

            // Safe to call more than once.
            if (viewRef != null) {

                viewRef.clear();
                viewRef = null;
            }
        }

        // 是否有视图
        public boolean isViewAttached() {

            // False after detachView or once the view has been collected.
            return viewRef != null && viewRef .get() != null;
        }

        // 得到视图
        public RecruitPagerDataView getView() {

            // Only call this while attached; after detachView viewRef is null and this call
            // throws.
            return viewRef.get();
        }
    }
}
