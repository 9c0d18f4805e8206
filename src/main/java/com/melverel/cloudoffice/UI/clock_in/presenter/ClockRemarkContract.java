package com.melverel.cloudoffice.UI.clock_in.presenter;

import android.content.Context;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockRemarkModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for saving a remark on a clock record and showing the saved result.
 */
public interface ClockRemarkContract {
    interface ClockRemarkView {
        void showError(int state, String error);

        void showRemark(RemarkModel model);
    }

    /**
     * Holds the view weakly so a pending save does not keep the screen alive.
     */
    abstract class ClockRemarkPresenter extends RxPresenter {

        protected ClockRemarkModel model;
        private Reference<ClockRemarkView> viewRef;

        public ClockRemarkPresenter(ClockRemarkView view, ClockRemarkModel model) {
            this.setView(view);
            this.model = model;
        }

        public void setView(ClockRemarkView view) {
            this.viewRef = new WeakReference<>(view);
        }

        public boolean isViewAttached() {
            // Guards getView, whose referent may already be collected.
            return viewRef != null && viewRef.get() != null;
        }

        public ClockRemarkView getView() {
            // Null once the view is collected.
            return viewRef.get();
        }


        public abstract void load(Context context, String url, int type, String place, String remark);
    }

}
