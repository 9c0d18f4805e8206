package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockLocationModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for submitting a location update to an existing clock record.
 */
public interface ClockLocationContract {
    interface ClockLocationView {
        void showError(int state, String error);

        void showRecord(RecordResponse model);
    }

    /**
     * Sets the model before the view; the view is held weakly and can vanish at any time.
     */
    abstract class ClockLocationPresenter extends RxPresenter {

        protected ClockLocationModel model;
        private Reference<ClockLocationView> viewRef;

        public ClockLocationPresenter(ClockLocationView view, ClockLocationModel model) {
            this.model = model;
            this.setView(view);
        }

        public void setView(ClockLocationView clockLocationView) {
            this.viewRef = new WeakReference<>(clockLocationView);
        }

        public ClockLocationView getView() {
            // May be null; call isViewAttached before using the result.
            return viewRef.get();
        }

        public boolean isViewAttached() {
            // False once the view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        public abstract void load(Context context, String url, int mock, String title, String target, String address, String lat, String lng, String suc);
    }

}
