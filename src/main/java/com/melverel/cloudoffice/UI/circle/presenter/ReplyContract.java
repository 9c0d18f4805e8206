package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;

public class ReplyContract {


    /**
     * T fixes which ListResponse subtype the view receives for both data and error.
     */
    public interface View<T extends ListResponse> extends LoadingView<Presenter> {
        void showData(T object);

        void showError(T object);
    }
    public interface Presenter extends Refreshable {

    }
}
