package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.NotifyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDraftRepository;

/**
 * Presenter for the job preference draft form; it registers itself as the view's listener in the
 * constructor, so the view must be ready to accept it at construction time.
 */
public class RecruitFormPresenter extends RxPresenter implements NotifyContract.NotifyListener {

    private final RecruitDraftRepository dataSource;
    private final NotifyContract.NotifyView view;

    public RecruitFormPresenter(RecruitDraftRepository dataSource, NotifyContract.NotifyView view) {
        this.dataSource = dataSource;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onDone() {
        // A load failure is turned into a JobPreference with success false, so the view always
        // receives onAdded and never a raw exception.
        addSubscription(dataSource.loadDraft()
                .compose(this.<JobPreference>ioTransformer())
                .subscribe(view::onAdded, e -> notifySubmitFailure(e)));
    }

    private void notifySubmitFailure(Throwable e) {
        // The error message is copied into the model; it may be null if the throwable has none.
        JobPreference value = new JobPreference();
        value.setSuccess(false);
        value.setMessage(e.getMessage());
        view.onAdded(value);
    }

    @Override
    public void submit(JobPreference value) {
        addSubscription(dataSource.saveDraft(value)
                .compose(this.<JobPreference>ioTransformer())
                .subscribe(view::onRemoved, e -> notifySaveFailure(e)));
    }

    /**
     * Mirrors the load path: a save failure is reported through onRemoved with success false.
     */
    private void notifySaveFailure(Throwable e) {
        JobPreference value = new JobPreference();
        value.setSuccess(false);
        value.setMessage(e.getMessage());
        view.onRemoved(value);
    }
}
