package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockDetailModel;
import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for the clock detail screen, with separate success and error callbacks.
 */
public interface ClockDetailContract {
    interface ClockDetailView {
        void showDetail(PlaceholderModel model);

        void showError(int state, String error);

    }

    /**
     * Assigns the model before the view, unlike most sibling presenters; both must be set before
     * any request runs.
     */
    abstract class ClockDetailPresenter extends RxPresenter {

        protected ClockDetailModel model;
        private Reference<ClockDetailView> viewRef;

        public ClockDetailPresenter(ClockDetailView view, ClockDetailModel model) {
            this.model = model;
            this.setView(view);
        }

        public void setView(ClockDetailView clockDetailView) {
            this.viewRef = new WeakReference<>(clockDetailView);
        }

        public boolean isViewAttached() {
            // False when the weakly held view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        public ClockDetailView getView() {
            // May be null if the view was collected; check isViewAttached first.
            return viewRef.get();
        }

        public abstract void load(Context context, String url);
    }
}
