package com.melverel.cloudoffice.UI.CommonUI.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CircleView;
import com.melverel.cloudoffice.UI.Me.action.SetMemberTask;
import com.melverel.cloudoffice.UI.Me.request.SetPowerLoader;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class ContactListPresenter extends RxWeakPresenter<CircleView> implements ContactListContract {


    /**
     * The view is set before any load call so the callbacks can find it through getView().
     */
    public ContactListPresenter(CircleView circleView) {
        MethodBeat.i(73069);
        this.setView(circleView);
        MethodBeat.o(73069);
    }

    @Override
    public void loadMemberList(String gid, String uid) {
        MethodBeat.i(73070);
        // The loader runs through the io-to-main transformer, so callbacks touch views on the main
        // thread.
        new SetPowerLoader(getContext(), uid, gid)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(result -> onMemberListLoaded((PowerList) result), error -> showLoadError((Throwable) error));
        MethodBeat.o(73070);
    }

    /**
     * A null view means the screen is gone and the result is dropped. isState() true shows the
     * list, false removes it.
     */
    private void onMemberListLoaded(PowerList powerList) {
        MethodBeat.i(73077);
        CircleView target = getView();
        if (target == null) {
            MethodBeat.o(73077);
            return;
        }
        if (powerList.isState()) {
            target.showMember(powerList);
        } else {
            target.removeMember(powerList);
        }
        MethodBeat.o(73077);
    }

    /**
     * The toast is skipped if the view is gone, even though it only needs the context.
     */
    private void showLoadError(Throwable e) {
        MethodBeat.i(73076);
        CircleView target = getView();
        if (target == null) {
            MethodBeat.o(73076);
            return;
        }
        e.printStackTrace();
        ToastUtils.show(getContext(), getContext().getResources().getString(R.string.bt_));
        MethodBeat.o(73076);
    }

    /**
     * Add sends remove 0, an empty resume tag and mode 0.
     */
    @Override
    public void addMember(String gid, ParamBundle param) {
        MethodBeat.i(73071);
        submitMember(gid, param, 0, "", 0);
        MethodBeat.o(73071);
    }

    /**
     * Resume sends remove 1, the "resume" tag and mode 1; the values must stay paired.
     */
    @Override
    public void resumeMember(String gid, ParamBundle param) {
        MethodBeat.i(73072);
        submitMember(gid, param, 1, "resume", 1);
        MethodBeat.o(73072);
    }

    /**
     * Public, so callers may pass other combinations. Success goes to onSubmitSuccess and errors
     * to onSubmitError.
     */
    public void submitMember(String gid, ParamBundle param, int remove, String resume, int mode) {
        MethodBeat.i(73073);
        new SetMemberTask(getContext(), gid, param, remove, resume, mode)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(result -> onSubmitSuccess((ListResponse) result), error -> onSubmitError((Throwable) error));
        MethodBeat.o(73073);
    }

    /**
     * isState() true shows the circle, false shows the update.
     */
    private void onSubmitSuccess(ListResponse response) {
        MethodBeat.i(73075);
        CircleView target = getView();
        if (target == null) {
            MethodBeat.o(73075);
            return;
        }
        if (response.isState()) {
            target.showCircle(response);
        } else {
            target.showCircleUpdate(response);
        }
        MethodBeat.o(73075);
    }

    private void onSubmitError(Throwable e) {
        MethodBeat.i(73074);
        CircleView target = getView();
        if (target == null) {
            MethodBeat.o(73074);
            return;
        }
        e.printStackTrace();
        ToastUtils.show(getContext(), getContext().getResources().getString(R.string.bt_));
        MethodBeat.o(73074);
    }
}
