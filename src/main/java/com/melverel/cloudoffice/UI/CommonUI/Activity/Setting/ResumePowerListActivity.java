package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.SchedulesDetailPowerActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsConstants;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerItem;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactListContract;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactListPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CircleView;
import com.melverel.cloudoffice.UI.Me.request.SetPowerLoader;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Power-editing screen reached through launch, which asks the server first and may skip this
 * screen entirely.
 */
public class ResumePowerListActivity extends SchedulesDetailPowerActivity implements CircleView {

    /**
     * Chooses the save path: true calls resumeMember, false calls addMember. It is read once from
     * the "setManager" extra in onCreate.
     */
    boolean setManager;

    ContactListContract presenter;

    /**
     * Loads the power state before opening the screen. If getSetPower() is 1, it posts a cache
     * event and shows a toast instead of opening. Any other value opens the screen with every
     * argument as an intent extra.
     */
    public static void launch(final Context mContext, final String sign, final String gid, final String userId, final PowerList wrapper, final boolean showmenu, final boolean setManager, final String title, final boolean show, final String power) {
        MethodBeat.i(73740);
        // The result is observed on the main thread because the callback shows toasts and starts
        // an activity.
        ((rx.Observable<?>) new SetPowerLoader(mContext, userId, gid).toObservable()).cast(PowerList.class).compose(CalendarUtils.ioToMainTransformer())
                .subscribe(powerList -> {
                    MethodBeat.i(73749);

                    // On a failed state the screen is not opened, and the toast text comes from
                    // the wrapper argument.
                    if (!powerList.isState()) {
                        ToastUtils.show(mContext, wrapper.getErrorMessage());
                        // Each early return closes the trace with MethodBeat.o first, so enter and
                        // exit stay paired.
                        MethodBeat.o(73749);
                        return;
                    }

                    if (powerList.getSetPower() == 1) {
                        EventBusUtil.post(new CacheSettingsConstants());
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.cuu));
                    } else {
                        // The extra keys here must match the ones this class and its parent read;
                        // "setManager" is read in onCreate.
                        Intent intent = new Intent(mContext, ResumePowerListActivity.class);
                        intent.putExtra("extra_sign", sign);
                        intent.putExtra("extra_gid", gid);
                        intent.putExtra("extra_userId", userId);
                        intent.putExtra("extra_wrapper", wrapper);
                        intent.putExtra("extra_showmenu", showmenu);
                        intent.putExtra("setManager", setManager);
                        intent.putExtra("title", title);
                        intent.putExtra("show", show);
                        intent.putExtra("power", power);
                        mContext.startActivity(intent);
                    }
                    MethodBeat.o(73749);

                }, ResumePowerListActivity::logError);
        MethodBeat.o(73740);
    }

    private static void logError(Throwable error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73741);
        // The parent onCreate runs before the presenter, so the inherited adapter and ids exist
        // when loadPowerList uses them.
        super.onCreate(savedInstanceState);

        // Without an intent, setManager keeps its default false, and saving takes the addMember
        // path.
        if (getIntent() != null) {
            setManager = getIntent().getBooleanExtra("setManager", false);
        }

        presenter = new ContactListPresenter(this);

        // Loads the list through the presenter; the results arrive in showMember.
        loadPowerList();
        MethodBeat.o(73741);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy so that presenter callbacks stop reaching a
        // screen being torn down.
        MethodBeat.i(73742);
        presenter.detachView(this);
        super.onDestroy();
        MethodBeat.o(73742);
    }

    private void loadPowerList() {
        MethodBeat.i(73743);
        presenter.loadMemberList(groupId, userId);
        MethodBeat.o(73743);
    }

    /**
     * Left empty because the power list is loaded and shown through the presenter and showMember
     * instead.
     */
    protected void onPowerListLoaded(PowerList power) {

    }

    @Override
    protected void submitSelection() {
        MethodBeat.i(73744);
        // Nothing is saved until the adapter holding the items exists.
        if (adapter == null) {
            MethodBeat.o(73744);
            return;
        }
        List<PowerItem> list = adapter.getItems();
        ParamBundle bundle = new ParamBundle();
        // Each item becomes a key of the form position[desc] with a value of "1" or "0". For
        // example, a selected item with desc "edit" gives position[edit] = "1".
        for (PowerItem item : list) {
            bundle.putParam("position[" + item.getPowerDesc() + "]", String.valueOf(item.isSelected() ? 1 : 0));
        }
        if (setManager) {
            presenter.resumeMember(groupId, bundle);
        } else {
            presenter.addMember(groupId, bundle);
        }
        MethodBeat.o(73744);
    }

    @Override
    public void showMember(PowerList o) {
        MethodBeat.i(73745);
        // A result with setPower 1 means the member's power is already set. The cache event is
        // posted and the screen closes instead of showing items.
        if (o.getSetPower() == 1) {
            EventBusUtil.post(new CacheSettingsConstants());
            finish();
        } else {
            adapter.setItems(o.getModelList());
            updateSelectAllTitle();
            dismissLoadDialog();
        }
        MethodBeat.o(73745);
    }

    /**
     * Shows the server message, then closes the screen.
     */
    @Override
    public void removeMember(PowerList o) {
        MethodBeat.i(73746);
        ToastUtils.show(this,o.getErrorMessage());
        finish();
        MethodBeat.o(73746);
    }

    /**
     * A successful save also posts the cache event, so listeners refresh before the screen closes.
     */
    @Override
    public void showCircle(ListResponse o) {
        MethodBeat.i(73747);
        EventBusUtil.post(new CacheSettingsConstants());
        finish();
        MethodBeat.o(73747);
    }

    /**
     * Only shows the message; the screen stays open.
     */
    @Override
    public void showCircleUpdate(ListResponse o) {
        MethodBeat.i(73748);
        ToastUtils.show(this,o.getMessage());
        MethodBeat.o(73748);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
