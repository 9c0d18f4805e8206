package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceOperations;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.View.LoadDialog;

/**
 * Older base that gets its presenter from ContactPresenterFactory instead of ContactPresenter.
 */
public abstract class ContactBaseFragment extends BaseFragment {
    protected ChoiceOperations presenter;

    protected LoadDialog loadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses choose whether a presenter exists; when not, presenter stays null and
        // onDestroy skips it.
        if (shouldCreatePresenter()) {
            presenter = ContactPresenterFactory.create(createPresenter());
            presenter.clear();
        }
    }

    protected abstract boolean shouldCreatePresenter();

    protected abstract ContactCallbackView createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public void showLoading(String message) {
        // The dialog is created lazily once and reused for later messages.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }

        loadDialog.setMessage(message);

        loadDialog.show();
    }

    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
