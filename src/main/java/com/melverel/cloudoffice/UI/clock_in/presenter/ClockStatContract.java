package com.melverel.cloudoffice.UI.clock_in.presenter;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.clock_in.model.ClockStatModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contract for the statistics screen: show methods for the first load, update methods for
 * refreshed data.
 */
public interface ClockStatContract {
    interface ClockStatView {

        void showSummary(ClockStatSummary summary) ;

        void showMembers(ClockMemberList clockMemberList) ;

        void updateSummary(ClockStatSummary summary);

        void updateMembers(ClockMemberList memberList);

    }

    /**
     * Keeps the view weakly so pending requests do not keep the screen alive; there is no detach,
     * so the reference is never nulled.
     */
    abstract class ClockStatPresenter extends RxPresenter {

        protected ClockStatModel model;
        private Reference<ClockStatView> viewRef;

        public ClockStatPresenter(ClockStatView view, ClockStatModel model) {
            this.setView(view);
            this.model = model;
        }

        public void setView(ClockStatView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * Call before getView, since the weakly held view may already be gone.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public ClockStatView getView() {
            // Returns null once the view has been collected.
            return viewRef.get();
        }


        public abstract void load(String month, String department);
        public abstract void loadWithType(String stateType, String type, int crumb);
    }
}
