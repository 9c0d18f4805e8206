package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailEditActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.event.CustomerEvent;
import com.melverel.cloudoffice.UI.CRM.event.ModelHolder;
import com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.ActivityView;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;

/**
 * The callback field is declared after the constructor, but field initializers run first, so the
 * callback is not null when CRMPresenter receives it.
 */
public class CustomerGroupPresenterImpl implements CustomerGroupPresenter {
    private CRMPresenter model;
    private ActivityView view;
    private String groupId;
    private CrmGroup groupInfo;

    public CustomerGroupPresenterImpl(ActivityView view) {
        MethodBeat.i(50709);
        this.view = view;
        model = new CRMPresenter(view.getActivityContext(), callback);
        MethodBeat.o(50709);
    }

    public ResultCallback callback = new ResultCallback() {

        @Override
        public void onResult(ModelHolder marker) {
            MethodBeat.i(50645);
            super.onResult(marker);
            // On success the group info is broadcast and the activity finishes, so this step is
            // skipped when the activity is gone.
            if (view.getActivityContext() == null || view.getActivityContext().isFinishing()) {
                MethodBeat.o(50645);
                return;
            }

            // The view is refreshed before the success or failure branch so the progress state
            // clears in both cases.
            view.refresh();
            if (marker.isSuccess()) {
                CustomerDetailEditActivity.launchWithContact(view.getActivityContext(), groupId, "", 2, marker.getModel());
                // groupId and groupInfo must be set before submit, or null values are launched and
                // posted.
                CustomerEvent.post(groupInfo, CustomerDetailEditActivity.class.getSimpleName());
                view.getActivityContext().finish();
            } else {
                view.showSubmitFailed();
            }
            MethodBeat.o(50645);
        }
    };

    @Override
    public void submit(String ocr_token) {
        MethodBeat.i(50710);
        // The progress message is shown first and cleared later by refresh in the callback.
        view.setProgress(R.string.c27);
        model.uploadCamCard(ocr_token);
        MethodBeat.o(50710);
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setGroupInfo(CrmGroup item) {
        this.groupInfo = item;
    }

}
