package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockActionModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for the clock action screen, which checks whether the current position or Wi-Fi is in
 * range.
 */
public interface ClockActionContract {
    interface ClockActionView {
        void showError(int state, String error);

        void showRangeCheck(RangeCheck result);
    }

    /**
     * The view is held weakly; callers must check isViewAttached before using getView's result.
     */
    abstract class ClockActionPresenter extends RxPresenter {


        protected ClockActionModel model;
        private Reference<ClockActionView> viewRef;

        public ClockActionPresenter(ClockActionView view, ClockActionModel model) {
            this.setView(view);
            this.model = model;
        }

        public void setView(ClockActionView view) {
            this.viewRef = new WeakReference<>(view);
        }

        public boolean isViewAttached() {
            // False once the view has been garbage-collected.
            return viewRef != null && viewRef.get() != null;
        }

        public ClockActionView getView() {
            // May be null if the view was collected.
            return viewRef.get();
        }

        public abstract void load(Context context, String url, String method, String address, String remark, String type, String latitude, String longitude);
    }
}
