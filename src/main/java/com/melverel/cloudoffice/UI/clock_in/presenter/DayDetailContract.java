package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.DayDetailModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for the day detail screen; the result carries no data beyond success or failure.
 */
public interface DayDetailContract {
    interface DayDetailView {
        void showDetail(ClockEmptyResult result);
    }

    /**
     * Keeps only a weak reference to the view, so results arriving late may find no view to
     * deliver to.
     */
    abstract class DayDetailPresenter extends RxPresenter {

        protected DayDetailModel model;
        private Reference<DayDetailView> viewRef;

        public DayDetailPresenter(DayDetailView view, DayDetailModel model) {
            this.setView(view);
            this.model = model;
        }

        public void setView(DayDetailView view) {
            this.viewRef = new WeakReference<>(view);
        }

        public boolean isViewAttached() {
            // False once the weakly held view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        public DayDetailView getView() {
            // Null when the view is gone.
            return viewRef.get();
        }


        public abstract void load(Context context, String method, int actionType);
    }

}
