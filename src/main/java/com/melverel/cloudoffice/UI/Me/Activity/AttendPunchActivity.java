package com.melverel.cloudoffice.UI.Me.Activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.Base.response.ApiResultHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.EmptyEvent;
import com.melverel.cloudoffice.UI.Me.event.HolderEvent;
import com.melverel.cloudoffice.UI.Me.presenter.MemberPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.LocationPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceIdInfo;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceIdLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceDetailLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListResult;
import com.melverel.cloudoffice.UI.Me.view.ProgressButtonView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * Punch screen: loads today's punch status with request 11300 and sends a punch with request
 * 11301.
 */
public class AttendPunchActivity extends AbsAttendPunchActivity {

    private MemberPresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(75280);
        super.onCreate(bundle);
        this.presenter = new LocationPresenter(this);
        showLoadingDialog();
        this.presenter.onSelect(11300);
        // Registered for the whole life of the activity and unregistered in onDestroy; a missing
        // unregister would leak the activity through the bus.
        EventBus.getDefault().register(this);
        MethodBeat.o(75280);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75281);
        super.onDestroy();
        this.presenter.detachView(this);
        EventBus.getDefault().unregister(this);
        MethodBeat.o(75281);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(75282);
        super.onResume();
        MethodBeat.o(75282);
    }

    @Override
    public void onDetailLoaded(ResultHolder<AttendanceDetailLoader> holder, AttendanceDetailLoader loader) {
        MethodBeat.i(75283);
        if (ApiResultHelper.handleResult(this, 11300, holder, loader)) {
            AttendanceListResult data = (AttendanceListResult) loader.getData();
            if (data != null) {
                updatePunchData(holder, data);
            }
        }
        MethodBeat.o(75283);
    }

    @Override
    public void onIdLoaded(ResultHolder<AttendanceIdLoader> holder, AttendanceIdLoader loader) {
        MethodBeat.i(75284);
        boolean z = true;
        // The button tag holds which punch comes next; the same flag picks the label for both
        // success and error.
        if (!((Boolean) this.pbAttend.getTag())) {
            z = false;
        }
        if (ApiResultHelper.handleResult(this, 11301, holder, loader)) {
            // A punch counts as done only when a non-zero aid is returned; a zero aid leaves the
            // button in its loading state.
            if (loader.getData() != null && ((AttendanceIdInfo) loader.getData()).getAid() != 0) {
                this.pbAttend.setState(ProgressButtonView.ProgressButtonState.COMPLETE, z ? getString(R.string.cv9) : getString(R.string.cv7));
                // Flipping the tag switches the next press to the other punch type.
                this.pbAttend.setTag(Boolean.valueOf(!z));
                // Posting the event lets other subscribers refresh after a successful punch.
                EventBus.getDefault().post(new HolderEvent(null));
            }
        } else {
            this.pbAttend.setState(ProgressButtonView.ProgressButtonState.ERROR, z ? getString(R.string.cv7) : getString(R.string.cv9));
        }
        MethodBeat.o(75284);
    }

    @OnClick({R.id.pb_attend})
    public void onClick(View view) {
        MethodBeat.i(75285);
        // With no network the click does nothing, and no message is shown.
        if (view.getId() == R.id.pb_attend && NetworkUtils.isNetworkAvailable(this)) {
            if (this.hint.isLocationUnavailable()) {
                ToastUtils.show(this, getString(R.string.bkd));
            } else {
                AMapLocation location = this.hint.getLocation();
                // A null location also does nothing; the button stays in its previous state.
                if (location != null) {
                    String address = location.getAddress();
                    this.pbAttend.setState(ProgressButtonView.ProgressButtonState.LOADING, null);
                    String ipAddress = NetworkUtils.getIpAddress(this);
                    // The network prefix is joined directly onto the IP address with no separator.
                    String networkInfo = NetworkUtils.getNetworkTypeName(this) + ipAddress;
                    this.presenter.onLocate(11301, DisplayUtil.getDeviceId(this), networkInfo, "26.0.0", this.hint.getLongitude(), this.hint.getLatitude(), address);
                }
            }
        }
        MethodBeat.o(75285);
    }

    public void onItemClick(ListView listView, View view, int i, long j) {
        MethodBeat.i(75286);
        // The position indexes items directly, so items must match the list adapter order.
        AttendPunchDetailActivity.start(this, this.dataList.get(i).getActionId());
        MethodBeat.o(75286);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        MethodBeat.i(75287);
        context.startActivity(new Intent(context, AttendPunchActivity.class));
        MethodBeat.o(75287);
    }

    /**
     * The status is reloaded every time the animation ends.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        MethodBeat.i(75288);
        showLoadingDialog();
        this.presenter.onSelect(11300);
        MethodBeat.o(75288);
    }

    @Override
    protected void loadData() {
    }

    /**
     * The reload here shows no loading dialog, unlike onCreate and onAnimationEnd.
     */
    public void onEventMainThread(EmptyEvent emptyEvent) {
        MethodBeat.i(75289);
        this.presenter.onSelect(11300);
        MethodBeat.o(75289);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
