package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedContract;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedDataSourceImpl;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;
import com.melverel.cloudoffice.UI.user.first.presenter.FirstUsedPresenter;

/**
 * Variant for the home pager that sends a first-use request once the prompt is created; every
 * callback from that request is ignored.
 */
public class PaymentModePromptDialogFragmentInHomePager extends PaymentModePromptDialogFragment {
    private FirstUsedPresenter payModeLoader;
    private FirstUsedContract.FirstUsedCallbackWrapper payModeRequester;

    public PaymentModePromptDialogFragmentInHomePager() {
        MethodBeat.i(59868);
        payModeRequester = new FirstUsedContract.FirstUsedCallbackWrapper(new FirstUsedContract.FirstUsedCallback() {
            @Override
            public void setPresenter(FirstUsedContract.FirstUsedResult result) {
                MethodBeat.i(59603);
                onResult((FirstUsedContract.FirstUsedResult) result);
                MethodBeat.o(59603);
            }

            // Empty overload; setPresenter forwards the presenter's result here.
            public void onResult(FirstUsedContract.FirstUsedResult firstUsedResult) {
            }

            @Override
            public void onLoaded(FirstUsedResponse firstUsedResponse) {
            }

            @Override
            public void onSubmitted(FirstUsedResponse firstUsedResponse) {
            }
        });
        MethodBeat.o(59868);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(59869);
        super.onActivityCreated(savedInstanceState);
        // Built here, not in the constructor, because the data source needs the activity, which is
        // attached by now.
        this.payModeLoader = new FirstUsedPresenter(this.payModeRequester, new FirstUsedDataSourceImpl(getActivity()));
        requestPrompt();
        MethodBeat.o(59869);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59870);
        super.onDestroy();
        // Null when onActivityCreated never ran, so destroy is skipped in that case.
        if (this.payModeLoader != null) {
            this.payModeLoader.destroy();
        }
        MethodBeat.o(59870);
    }

    private void requestPrompt() {
        MethodBeat.i(59871);
        // Called on every onActivityCreated, so a recreated dialog sends the request again.
        this.payModeLoader.loadByType("210", 1);
        MethodBeat.o(59871);
    }
}
