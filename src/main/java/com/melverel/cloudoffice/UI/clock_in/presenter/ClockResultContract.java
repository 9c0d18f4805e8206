package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockResultModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for showing the response to a clock-in submission.
 */
public interface ClockResultContract {
    interface ClockResultView {
        void showResult(RecordResponse result);
    }

    /**
     * Weakly holds the view so a pending submission does not keep the screen in memory.
     */
    abstract class ClockResultPresenter extends RxPresenter {

        protected ClockResultModel model;
        private Reference<ClockResultView> viewRef;

        public ClockResultPresenter(ClockResultView view, ClockResultModel model) {
            this.setView(view);
            this.model = model;
        }

        public void setView(ClockResultView view) {
            this.viewRef = new WeakReference<>(view);
        }

        public boolean isViewAttached() {
            // Check this before getView, because the view may already be collected.
            return viewRef != null && viewRef.get() != null;
        }

        public ClockResultView getView() {
            // May return null after collection.
            return viewRef.get();
        }


        public abstract void load(Context context, String url, String method, String startTime, String endTime, String address, String remark, String ver, int limit);
    }

}
