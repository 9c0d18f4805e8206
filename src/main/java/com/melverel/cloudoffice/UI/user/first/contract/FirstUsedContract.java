package com.melverel.cloudoffice.UI.user.first.contract;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;

/**
 * 新手引导
 */
public interface FirstUsedContract {

    /**
     * Handle the view gets from the presenter; it adds nothing to Destroyable.
     */
    interface FirstUsedResult extends Destroyable {
    }

    interface FirstUsedCallback extends Callback<FirstUsedResult> {

        void onLoaded(FirstUsedResponse response);

        void onSubmitted(FirstUsedResponse response);
    }

    /**
     * Null-tolerant adapter: with no delegate every callback is a no-op, so a subclass overrides
     * only the events it cares about.
     */
    class FirstUsedCallbackWrapper implements FirstUsedCallback {

        private FirstUsedCallback delegate;

        public FirstUsedCallbackWrapper() {
        }

        public FirstUsedCallbackWrapper(FirstUsedCallback callback) {
            this.delegate = callback;
        }

        @Override
        public void onLoaded(FirstUsedResponse response) {
            MethodBeat.i(66990);
            // A wrapper built with the no-argument constructor has no delegate, so this check
            // keeps it from throwing.
            if (delegate != null) {
                delegate.onLoaded(response);
            }
            MethodBeat.o(66990);
        }

        @Override
        public void onSubmitted(FirstUsedResponse response) {
            MethodBeat.i(66991);
            if (delegate != null) {
                delegate.onSubmitted(response);
            }
            MethodBeat.o(66991);
        }

        @Override
        public void setPresenter(FirstUsedResult result) {
            MethodBeat.i(66992);
            if (delegate != null) {
                delegate.setPresenter(result);
            }
            MethodBeat.o(66992);
        }
    }
}
