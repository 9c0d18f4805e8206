package com.melverel.cloudoffice.UI.circle.presenter2;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.UI.circle.model.ResumeInfo3;
import com.melverel.cloudoffice.UI.circle.presenter.CircleContract;
import com.melverel.cloudoffice.UI.circle.request.CircleFilterLoader;
import com.melverel.cloudoffice.UI.circle.request.CircleSettingsLoader;

import rx.functions.Action1;

/**
 * Loads circle filter and settings data and forwards each item to a
 * CircleContract.CirclePresenter. This presenter registers itself with that target when it is
 * built.
 */
public class CircleMemberPresenter extends RxPresenter implements CircleContract.CircleView {
    private CircleContract.CirclePresenter view;

    public CircleMemberPresenter(@NonNull CircleContract.CirclePresenter presenter) {
        MethodBeat.i(84686);
        this.view = presenter;
        // Hands this presenter to the target, which links the two both ways.
        this.view.setPresenter(this);
        MethodBeat.o(84686);
    }

    /**
     * Counts as detached when there is no target, no activity, or the activity is finishing. Every
     * callback checks this before touching the view.
     */
    public boolean isViewDetached() {
        MethodBeat.i(84687);
        if (view == null) {
            MethodBeat.o(84687);
            return true;
        }
        if (view.getActivity() == null) {
            MethodBeat.o(84687);
            return true;
        }
        if (view.getActivity().isFinishing()) {
            MethodBeat.o(84687);
            return true;
        }
        MethodBeat.o(84687);
        return false;
    }


    @Override
    public void showMessage(String gid) {
        MethodBeat.i(84688);

        Action1 onNext = new Action1() {

            @Override
            public void call(Object object) {
                MethodBeat.i(84679);
                handleAddTopic((ResumeInfo3) object);
                MethodBeat.o(84679);
            }

            public void handleAddTopic(ResumeInfo3 topic) {
                MethodBeat.i(84678);
                if (!isViewDetached()) {
                    view.onAddTopic(topic);
                }
                MethodBeat.o(84678);
            }
        };

        Action1 onError = new Action1() {

            @Override
            public void call(Object object) {
                MethodBeat.i(84695);
                handleError((Throwable) object);
                MethodBeat.o(84695);
            }

            public void handleError(Throwable throwable) {
                MethodBeat.i(84694);
                if (!isViewDetached()) {
                    // The error may wrap a ResumeInfo3 payload, which is treated as a topic to
                    // remove. Other payloads and null are ignored.
                    Object shared = RxSimpleThrowable.unwrap(throwable);
                    if (shared == null) {
                        MethodBeat.o(84694);
                        return;
                    } else if (shared instanceof ResumeInfo3) {
                        view.onRemoveTopic((ResumeInfo3) shared);
                    }
                }
                MethodBeat.o(84694);
            }
        };

        // ioTransformer applies the threading. The subscription is kept through addSubscription.
        addSubscription(new CircleFilterLoader(view.getActivity(), gid)
                .asObservable()
                .compose(ioTransformer())
                .subscribe(onNext, onError));
        MethodBeat.o(84688);
    }

    @Override
    public void onDataLoaded() {
        MethodBeat.i(84689);
        // Raw Action1 types are used, so the element and error casts are unchecked until the
        // lambdas run.
        Action1 onNext = (Action1<GroupSelection>) member -> onMembersLoaded(member);
        Action1 onError = (Action1<Throwable>) throwable -> onMembersError(throwable);

        addSubscription(new CircleSettingsLoader(view.getActivity())
                .asObservable()
                .compose(ioTransformer())
                .subscribe(onNext, onError));
        MethodBeat.o(84689);
    }

    private void onMembersError(Throwable throwable) {
        MethodBeat.i(84690);
        if (isViewDetached()) {
            MethodBeat.o(84690);
            return;
        }
        // Only RxSimpleThrowable errors that carry a GroupSelection lead to onRemoveItem; all
        // other errors are dropped without a message.
        if (throwable instanceof RxSimpleThrowable) {
            Object shared = RxSimpleThrowable.unwrap(throwable);
            if (shared == null) {
                MethodBeat.o(84690);
                return;
            } else if (shared instanceof GroupSelection) {
                view.onRemoveItem((GroupSelection) shared);
            }
        }
        MethodBeat.o(84690);
    }

    private void onMembersLoaded(GroupSelection member) {
        MethodBeat.i(84691);
        if (isViewDetached()) {
            MethodBeat.o(84691);
            return;
        }
        view.onAddItem(member);
        MethodBeat.o(84691);
    }
}
