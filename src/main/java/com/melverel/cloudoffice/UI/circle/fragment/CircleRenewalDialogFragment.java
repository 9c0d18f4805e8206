package com.melverel.cloudoffice.UI.circle.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.event.EnabledEvent;
import com.melverel.cloudoffice.UI.circle.event.NoticeEvent;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CountResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.model.GroupNews;
import com.melverel.cloudoffice.UI.circle.model.OrderInfo;
import com.melverel.cloudoffice.UI.circle.presenter.DetailContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPaymentPresenterImpl;
import com.melverel.cloudoffice.UI.circle.utils.DateUtil;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;
import com.melverel.cloudoffice.UI.user2.presenter.UserContract;
import com.melverel.cloudoffice.UI.user2.presenter.UserDetailPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.location.LocationHelper;

import de.greenrobot.event.EventBus;

/**
 * 圈子续费
 */
public class CircleRenewalDialogFragment extends BaseDialogFragment implements DetailContract.View, UserContract.UserView {
    /**
     * Main hint line: circle name plus the expiry date, or the renewed-state title after renewal.
     */
    @BindView(R.id.tv_circle_name_hint)
    TextView tv_circle_name_hint;

    @BindView(R.id.tv_circle_name_hint1)
    TextView tv_circle_name_hint1;

    @BindView(R.id.tv_circle_name_hint2)
    TextView tv_circle_name_hint2;

    @BindView(R.id.iv_flag_hint)
    ImageView iv_flag_hint;

    /**
     * This one button starts the renewal check at first; showRenewedState later swaps its text and
     * click action.
     */
    @BindView(R.id.roundedButton)
    RoundedButton bt_circle_renewal;

    /**
     * Set only through bindPresenter/setSubPresenter; loadUserInfo relies on it being set by then.
     */
    UserContract.UserPresenterApi userPresenter;
    private CircleGroup circleModel;
    private String circleName;
    private int circleType;
    private String gid;
    private long expireTime;
    private boolean renewalSuccess;
    /**
     * Set only through attachPresenter, which ignores null, so a later null presenter never clears
     * an earlier one.
     */
    DetailContract.Presenter circlePresenter;
    private int maxCount = 15;
    //定位
    private LocationHelper locationHelper;
    private String address;
    /**
     * 16 days in milliseconds: 86400000 * 16 = 1,382,400,000, which still fits in an int (max
     * 2,147,483,647). It is added to the expiry time, already in milliseconds, to show the date
     * after the extra period.
     */
    private final int renewalDuration = 86400000 * 16;
    /**
     * 366 days in seconds (366 * 86400). It is multiplied by 1000 before being added to a
     * millisecond time.
     */
    private final long yearSeconds = 31622400L;

    public CircleRenewalDialogFragment() {
        super();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.r6;
    }

    @Override
    public void onLoadingStart() {

    }

    //使用bundle传递参数
    public static CircleRenewalDialogFragment newInstance(CircleGroup circleModel, boolean renewalSuc) {
        MethodBeat.i(87491);
        Bundle args = new Bundle();
        args.putParcelable("circleModel_tag", circleModel);
        args.putBoolean("showRenewalSuc", renewalSuc);
        CircleRenewalDialogFragment fragment = new CircleRenewalDialogFragment();
        fragment.setArguments(args);
        MethodBeat.o(87491);
        return fragment;
    }


    /**
     * Saves the current model and success flag under the same keys as the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87492);
        outState.putParcelable("circleModel_tag", circleModel);
        outState.putBoolean("showRenewalSuc", renewalSuccess);
        super.onSaveInstanceState(outState);
        MethodBeat.o(87492);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(87493);
        super.onActivityCreated(savedInstanceState);
        // The new instance is not kept here; circlePresenter is only filled in through
        // attachPresenter.
        new GroupPaymentPresenterImpl(this);
        // initData must run before refreshRenewalView, which reads circleModel, gid and the
        // success flag.
        initData(savedInstanceState);
        refreshRenewalView();
        MethodBeat.o(87493);
    }


    private void initData(Bundle savedInstanceState) {
        MethodBeat.i(87494);
        EventBusUtil.register(this);

        // Saved state is read first, so arguments, when present, overwrite the restored model and
        // flag.
        if (savedInstanceState != null) {
            circleModel = savedInstanceState.getParcelable("circleModel_tag");
            renewalSuccess = savedInstanceState.getBoolean("showRenewalSuc");
        }

        // With no model in the arguments, only gid is taken, and circleType, expireTime and
        // circleName keep their defaults.
        if (getArguments() != null) {
            circleModel = getArguments().getParcelable("circleModel_tag");
            if (circleModel != null) {
                circleType = circleModel.getService().getState();
                expireTime = circleModel.getService().getExpireTime();
                circleName = circleModel.getName();
                gid = circleModel.getGid();
                renewalSuccess = getArguments().getBoolean("showRenewalSuc", false);
            } else {
                gid = getArguments().getString("gid");
                if (!TextUtils.isEmpty(gid)) {
                    circlePresenter.deleteMember(gid);
                }
            }
        }
        DataRepository dataRepository = new DataRepository(getContext());
        new UserDetailPresenter(this,
                new FallbackCloudService(dataRepository, new StubDataApi(getContext())));
        initLocation();
        MethodBeat.o(87494);
    }

    private void refreshRenewalView() {
        MethodBeat.i(87495);

        // After a successful renewal the hint views are not filled here. The same circlePresenter
        // call is made and the screen is updated by its callbacks instead.
        if (renewalSuccess) {
            if (!TextUtils.isEmpty(gid)) {
                circlePresenter.deleteMember(gid);
            }
            MethodBeat.o(87495);
            return;
        }

        // expireTime is in seconds and is converted to milliseconds for formatting. For example,
        // 1,700,000,000 s becomes 1,700,000,000,000 ms.
        if (circleModel.getService().isExpired()) {

            tv_circle_name_hint.setText(getString(R.string.abu, circleName, DateUtil.formatChineseDate((long) expireTime * 1000)));

            tv_circle_name_hint1.setText(getString(R.string.abv, DateUtil.formatIsoDate((long) expireTime * 1000 + renewalDuration)));

            tv_circle_name_hint2.setText(Html.fromHtml(getString(R.string.abw)));

        } else if (circleType == 2) {
            tv_circle_name_hint.setText(getString(R.string.abx, circleName, DateUtil.formatIsoDate((long) expireTime * 1000)));

            tv_circle_name_hint1.setText(getString(R.string.aby));

            tv_circle_name_hint2.setText(getString(R.string.abz));
        }

        // Nothing happens on click without a gid; showMembers handles the result.
        bt_circle_renewal.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(gid)) {
                //点击续费，查询圈范围内成员数量
                circlePresenter.loadMemberList(gid);
            }
        });
        MethodBeat.o(87495);
    }

    public static CircleRenewalDialogFragment show3(Context context, CircleGroup model) {
        MethodBeat.i(87496);
        CircleRenewalDialogFragment dialogFragment = showDialog(context, model, false);
        MethodBeat.o(87496);
        return dialogFragment;
    }

    //显示续费对话框
    public static CircleRenewalDialogFragment showDialog(Context context, CircleGroup model, boolean renewalSuccess) {
        MethodBeat.i(87497);
        CircleRenewalDialogFragment circleRenewalDialogFragment = null;
        if (NetworkChecker.isNetworkAvailable(context)) {
            if (context instanceof FragmentActivity) {
                circleRenewalDialogFragment = CircleRenewalDialogFragment.newInstance(model, renewalSuccess);
                circleRenewalDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), CircleRenewalDialogFragment.class.getSimpleName());
            }
        } else {
            ToastUtils.showDefaultError(context);
        }
        MethodBeat.o(87497);
        return circleRenewalDialogFragment;
    }

    @OnClick(R.id.iv_close_dialog)
    public void clickExit(View target) {
        MethodBeat.i(87498);
        // For a type-2 circle with a gid, the circle's post page is opened before the dialog
        // closes.
        if (target.getId() == R.id.iv_close_dialog) {
            if (circleType == 2 && !TextUtils.isEmpty(gid)) {
                PostMainActivity.start(getActivity(), gid);
            }
            // The state-loss variant lets the dialog close even after the host has saved its
            // state.
            super.dismissAllowingStateLoss();
        }
        MethodBeat.o(87498);
    }


    @Override
    public void attachPresenter(DetailContract.Presenter presenter) {
        if (presenter != null) {
            this.circlePresenter = presenter;
        }
    }


    @Override
    public void showMembers(CountResponse data, Context content) {
        MethodBeat.i(87499);
        if (data != null) {
            //数量大于0时，提示是否使用库存（use_stock）
            if (TextUtils.isEmpty(data.getCount()) || Integer.valueOf(data.getCount()) <= 0) {
                if (circleModel != null) {
                    BuyCircleRenewalDialogFragment.showDialogWithCircle(getContext(), circleModel.getGid(), true, circleModel);
                }
            } else {
                new AlertDialog.Builder(content)
                        .setMessage(getString(R.string.a_c, data.getCount()))
                        .setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MethodBeat.i(87197);
                                // The cancel button closes this renewal dialog, not only the
                                // alert.
                                dismiss();
                                MethodBeat.o(87197);
                            }
                        })
                        .setPositiveButton(R.string.dh1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MethodBeat.i(87450);
                                // The outcome of this stock request comes back through showNews.
                                circlePresenter.updateDetails(gid, "use_stock", "");
                                MethodBeat.o(87450);
                            }
                        })
                        .show();
            }
        }
        MethodBeat.o(87499);
    }

    @Override
    public void showJoinState(OrderInfo info) {
        MethodBeat.i(87500);
        loadUserInfo();
        MethodBeat.o(87500);
    }


    @Override
    public void showNews(GroupNews news) {
        MethodBeat.i(87501);
        GroupInfo2 newsInfoList = (GroupInfo2) news;
        // State -3 only shows a toast; state 1 reloads the details. Any other state is ignored.
        if (newsInfoList.getState() == -3) {
            ToastUtils.showWithType(getContext(), getString(R.string.aa7), 3);
        } else if (newsInfoList.getState() == 1) {
            circlePresenter.loadDetails();
        }
        MethodBeat.o(87501);
    }

    private void loadUserInfo() {
        MethodBeat.i(87502);
        // 7 is passed through as given. The address may still be empty if no location fix has
        // arrived yet.
        userPresenter.loadUser(new RideRecord(getContext(), 7, TextUtils.isEmpty(address) ? "" : address));
        MethodBeat.o(87502);
    }

    //有权进入圈提示框
    private void showRenewedState() {
        MethodBeat.i(87503);
        // Posts an EnabledEvent(false) to the default bus before the view switches to the renewed
        // state.
        EventBus.getDefault().postSticky(new EnabledEvent(false));
        iv_flag_hint.setImageResource(R.mipmap.q8);

        tv_circle_name_hint2.setVisibility(View.GONE);
        tv_circle_name_hint.setText(getString(R.string.ac6, circleName));
        // Before the flag is set, one 366-day year is added to the shown expiry. Example: expiry
        // 1,700,000,000 s shows as 1,700,000,000,000 + 31,622,400,000 ms. After a renewal, the
        // expiry is taken to be already updated.
        long expirTime = (long) expireTime * 1000 + (renewalSuccess ? 0 : yearSeconds * 1000);
        tv_circle_name_hint1.setText(getString(R.string.ac7, DateUtil.formatChineseDate(expirTime)));

        bt_circle_renewal.setText(getString(R.string.c0_));
        // Replaces the renewal click action. Before the success flag is set, the post page is
        // opened before the dialog closes.
        bt_circle_renewal.setOnClickListener(v -> {
            if (!renewalSuccess) {
                PostMainActivity.start(getActivity(), gid);
            }
            super.dismissAllowingStateLoss();
        });
        MethodBeat.o(87503);
    }

    @Override
    public void showMessage(int code, String errorInfo) {
        MethodBeat.i(87504);
        ToastUtils.showWithType(getContext(), errorInfo, 2);
        MethodBeat.o(87504);
    }

    @Override
    public void showDetails(CircleGroup data) {
        MethodBeat.i(87505);
        if (data != null) {
            circleModel = data;
            circleType = data.getService().getState();
            expireTime = data.getService().getExpireTime();
            circleName = data.getName();

            // Without the success flag the renewal texts are rebuilt from the new data; with it,
            // the user's access state is queried.
            if (!renewalSuccess) {
                refreshRenewalView();
            } else {
                //续费完成，刷新用户有权进入圈状态
                loadUserInfo();
            }
        }
        MethodBeat.o(87505);
    }

    @Override
    public void showDetailsUpdate(CircleGroup bean) {
        MethodBeat.i(87506);
        ToastUtils.showWithType(getContext(), bean.getMessage(), 2);
        MethodBeat.o(87506);
    }



    public void onEventMainThread(NoticeEvent noticeEvent) {
        MethodBeat.i(87507);
        if (noticeEvent != null) {
            //刷新用户状态
            loadUserInfo();
        }
        MethodBeat.o(87507);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87508);
        super.onDestroy();
        // Unregisters what initData registered, so bus events stop reaching a destroyed fragment.
        EventBusUtil.unregister(this);
        if (circlePresenter != null) {
            ((GroupPaymentPresenterImpl) circlePresenter).detach();
        }
        MethodBeat.o(87508);
    }

    @Override
    public void setPresenter(UserContract.UserPresenterApi presenter) {
        MethodBeat.i(87514);
        setSubPresenter(presenter);
        MethodBeat.o(87514);
    }

    public void setSubPresenter(UserContract.UserPresenterApi presenter) {
        userPresenter = presenter;
    }

    /**
     * An empty user result is the signal that leads to the renewed-state view.
     */
    @Override
    public void showEmpty() {
        MethodBeat.i(87509);
        showRenewedState();
        MethodBeat.o(87509);
    }

    @Override
    public void showError(String text, int errorCode) {
        MethodBeat.i(87510);
        ToastUtils.showWithType(getContext(), text, 2);
        MethodBeat.o(87510);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoading(boolean loading) {
        MethodBeat.i(87511);
        if (loading) {
            showLoading();
        } else {
            hideLoading16();
        }
        MethodBeat.o(87511);
    }

    @Nullable
    @Override
    public Activity getContainerActivity() {
        MethodBeat.i(87513);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(87513);
        return activity;
    }

    private void initLocation() {
        MethodBeat.i(87512);
        locationHelper = new LocationHelper();
        locationHelper.setLocationReceiver(this::onLocationChanged);
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && locationHelper != null) {
            locationHelper.startLocation();
        }
        MethodBeat.o(87512);
    }

    /**
     * Stops updates after the first callback, so only one address is stored.
     */
    private void onLocationChanged(int reqCode, double latitude, double longitude, AMapLocation aMapLocation) {
        MethodBeat.i(87515);
        locationHelper.stopLocation();
        address = aMapLocation.getAddress();
        MethodBeat.o(87515);
    }

    private com.melverel.cloudoffice.View.LoadDialog loadDialog;

    /**
     * Shows the shared progress dialog over this dialog, as BaseActivity does for screens.
     */
    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new com.melverel.cloudoffice.View.LoadDialog(getActivity());
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoading16() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.cancel();
        }
    }
}
