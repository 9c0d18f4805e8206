package com.melverel.cloudoffice.UI.diary.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarBaseFragment;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 日程基类，用户的登录信息，以及设置信息
 */
public class DiaryBaseFragment extends CalendarBaseFragment {
    public String userId;
    /**
     * Starts as an empty string so reads before onCreate see a non-null value; onCreate overwrites
     * it from the diary settings.
     */
    public String cookie = "";
    public boolean initialized = false;
    /**
     * Created in onCreate and set back to null in onDestroy, so subclasses must null-check it
     * outside that window.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Only exists after onActivityCreated; null before that.
     */
    private ProgressDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88472);
        super.onCreate(savedInstanceState);
        // Guards against replacing a subscription set a subclass may already have created.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        cookie = SettingManager.getInstance().getDiarySettings().getCookie();
        MethodBeat.o(88472);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88473);
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new FullWidthProgressDialog(getActivity());
        MethodBeat.o(88473);
    }

    @Override
    public void onStart() {
        MethodBeat.i(88474);
        super.onStart();
        MethodBeat.o(88474);
    }

    @Override
    public void onStop() {
        MethodBeat.i(88475);
        super.onStop();
        MethodBeat.o(88475);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88476);
        super.onDestroy();
        // Nulling the field after clearing makes a second onDestroy call a no-op.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = null;
        }
        MethodBeat.o(88476);
    }

    /**
     * 获取Activity的状态
     *
     * @return true/false
     */
    protected boolean isActivityFinishing() {
        MethodBeat.i(88477);
        // A detached fragment has no activity, so null counts as finishing; this also keeps the
        // second getActivity call from running on null.
        boolean finishing = getActivity() == null || getActivity().isFinishing();
        MethodBeat.o(88477);
        return finishing;
    }

    /**
     * 检测网络连接，没有网络时给出提示
     *
     * @return true/false
     */
    protected boolean showNetworkErrorIfUnavailable() {
        MethodBeat.i(88478);
        // Returns true when the network is down, so callers should stop their work on a true
        // result.
        if (!PayUtils.isNetworkConnected(getActivity())) {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.bt_));
            MethodBeat.o(88478);
            return true;
        }
        MethodBeat.o(88478);
        return false;
    }

    /**
     * Activity不在运行状态，调用getActivity的方法会抛异常
     *
     * @param id string id
     * @return 获取资源字符串
     */
    protected String getStringSafely(int id) {
        MethodBeat.i(88479);
        // Returns an empty string instead of throwing when the activity is gone or finishing.
        if (!isActivityFinishing()) {
            String text = getActivity().getResources().getString(id);
            MethodBeat.o(88479);
            return text;
        }
        MethodBeat.o(88479);
        return "";
    }

    protected void showToast(String msg) {
        MethodBeat.i(88480);
        CalendarUtils.showToast(getActivity(), msg);
        MethodBeat.o(88480);
    }
}
