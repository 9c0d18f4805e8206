package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * Contract of the "create an organization" form: the screen fills a CompanyForm, the presenter
 * posts it and reports the server's answer.
 */
public interface StartupContract {

    interface CompanyCreateContract extends Refreshable {
        void submit(CompanyForm form);
    }

    /**
     * onLoadingStart shows the progress, hideLoading hides it, showResult gets the server's answer and
     * showMessage a request error.
     */
    interface CompanyCreateView extends LoadingView<CompanyCreateContract> {
        void showResult(TaskResult result);
    }

    /** What the screen filled in; each field is sent under the key the presenter gives it. */
    class CompanyForm {
        public String userId;
        public String userName;
        public String phone;
        public String groupName;
        public String location;
        public String categoryId;
        public String memberCount;
        public String contactTime;
        public String dealerId;
        public String recommenderPhone;
        public String founderName;
        public String founderIdNumber;
        public String founderCertificate;
    }
}
