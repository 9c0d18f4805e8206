package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for the recruit filter: sections, work places and wheel selections.
 */
@SuppressWarnings("ALL")
public interface RecruitFilterContract {

    interface RecruitFilterView {

        void onSectionLoaded(ResumeSectionGroup sectionGroup);

        void onWorkPlaceLoaded(WorkPlace workPlace);

        void onWheelItem(androidwheelview.dusunboy.github.com.library.model.AddressModel item);
    }

    /**
     * Holds the filter view through a weak reference so the presenter does not keep it alive.
     */
    abstract class RecruitFilterPresenter extends RxPresenter {

        private Reference<RecruitFilterView> viewRef;

        protected RecruitSettingSource2 dataSource;

        /**
         * The view is attached before dataSource is set.
         */
        public RecruitFilterPresenter(RecruitFilterView ViewContract, RecruitSettingSource2 settingSource2) {

            attachView(ViewContract);
            dataSource = settingSource2;
        }

        // 依附视图
        public void attachView(RecruitFilterView view) {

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
        public RecruitFilterView getView() {

            // Only call this while attached; after detachView viewRef is null and this call
            // throws.
            return viewRef.get();
        }
    }
}
