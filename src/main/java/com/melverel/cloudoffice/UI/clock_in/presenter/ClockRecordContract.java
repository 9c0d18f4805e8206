package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockRecordModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract pairing the record screen's view callbacks with the presenter that feeds them month
 * data or date-range config.
 */
public interface ClockRecordContract {
    interface ClockRecordView {
        void showRecordsByTime(ClockMonthData data);

        void showRecordsByDate(ClockInConfig details);

    }

    /**
     * Holds the view only weakly, so a finished screen can be collected while a request is still
     * in flight.
     */
    abstract class ClockRecordPresenter extends RxPresenter {
        protected ClockRecordModel model;
        private Reference<ClockRecordView> viewRef;

        public ClockRecordPresenter(ClockRecordView view, ClockRecordModel model) {
            this.setView(view);
            this.model = model;
        }

        public void setView(ClockRecordView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * After this, getView would throw because viewRef is null; check isViewAttached first.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * False both after detachView and once the weakly held view has been collected.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * May return null when the view was collected; throws if detachView already cleared the
         * reference.
         */
        public ClockRecordView getView() {
            return viewRef.get();
        }


        public abstract void load(Context context, String url, String method, String day, int limit, String sort);
        public abstract void loadRange(Context context, String userId, long start, long end, int limit, String sort);
    }
}
