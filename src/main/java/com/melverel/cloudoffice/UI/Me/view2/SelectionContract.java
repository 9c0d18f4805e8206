package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;

/**
 * This groups the selection view, the item and a presenter base.
 */
public interface SelectionContract {

    interface SelectionView extends Callback<SelectionItem> {

        void onStart();

        /**
         * The parameter names are as given, and callers choose the values.
         */
        void onFailure(int expectedModCount, String snapshot);

        void onSuccess(EmptyModel item);

        /**
         * Called after a load ends, on success and on error alike.
         */
        void onFinish();

    }

    interface SelectionItem extends Destroyable {

        void loadMembers(RequestParams params, String id);

    }

    /**
     * The view field is never assigned here, so setPresenter does nothing unless a subclass sets it.
     */
    abstract class SelectionPresenterBase implements SelectionView {

        private SelectionView view;

        @Override
        public void setPresenter(SelectionItem item) {
            // The null check skips forwarding while no view is set.
            if (view != null) {
                view.setPresenter(item);
            }
        }

    }
}
