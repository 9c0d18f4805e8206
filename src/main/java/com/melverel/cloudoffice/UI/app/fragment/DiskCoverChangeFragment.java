package com.melverel.cloudoffice.UI.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.NotificationSettings;
import com.melverel.cloudoffice.UI.Me.entity.TextFlagResult;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsLoader;
import com.melverel.cloudoffice.UI.Me.view2.AlbumView;
import com.melverel.cloudoffice.UI.Me.view2.ListView2;
import com.melverel.cloudoffice.UI.app.activity.DiskCoverChangeActivity;
import com.melverel.cloudoffice.UI.app.adapter.DiskCoverAdapter;
import com.melverel.cloudoffice.UI.app.contract.AppContract;
import com.melverel.cloudoffice.UI.app.event.AppKeywordEvent;
import com.melverel.cloudoffice.UI.app.event.BackgroundStatusEvent;
import com.melverel.cloudoffice.UI.app.model.AppItem;
import com.melverel.cloudoffice.UI.app.model.AppItemList;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;
import com.melverel.cloudoffice.UI.app.data.AppDataSourceImpl;
import com.melverel.cloudoffice.UI.app.presenter.AppPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import java.util.concurrent.TimeUnit;

/**
 * Screen for choosing a disk cover from a three-column grid or from a picked picture, plus a
 * switch for the festival_sign setting.
 */
public class DiskCoverChangeFragment extends BaseFragment implements ListView2, AlbumView, AppContract.Presenter {

    public static DiskCoverChangeFragment newInstance() {
        MethodBeat.i(46202);
        DiskCoverChangeFragment fragment = new DiskCoverChangeFragment();
        MethodBeat.o(46202);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.switch_btn)
    CustomSwitchSettingView mSwitchBtn;
    @BindView(R.id.picture_select)
    TextView mCoverPicture;
    private DiskCoverAdapter adapter;
    private AppContract.View2 coverPresenter;
    private SettingsLoader settingPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.t2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(46203);
        super.onActivityCreated(savedInstanceState);
        adapter = new DiskCoverAdapter(getActivity());
        // The grid always shows three covers per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener((item) -> {
            onApplyResult(item);
        });

        AppDataSourceImpl dataSource = new AppDataSourceImpl(getActivity());
        coverPresenter = new AppPresenter(this, dataSource);
        // requestCoverList only calls hideLoading on the presenter; it does not fetch anything
        // itself.
        requestCoverList();

        refreshCovers();

        settingPresenter = new SettingsLoader();
        settingPresenter.attachView(this);
        settingPresenter.loadSettings();
        mSwitchBtn.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                MethodBeat.i(46268);
                RxUtils.logMessage("" + isChecked);
                // The switch state goes to the server as 1 or 0; showSettings reads it back by
                // comparing against 1.
                settingPresenter.postSetting("festival_sign", isChecked ? 1 : 0);
                MethodBeat.o(46268);
            }
        });
        RxUtils.subscribeClick(mCoverPicture, (cover) -> {
            onPictureSelectClick(cover);
        });

        MethodBeat.o(46203);
    }

    private void onApplyResult(AppItem item) {
        MethodBeat.i(46215);
        // With no network, nothing is refreshed and the screen stays open; only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            refreshCovers();
            // A cover that is already checked clears the keyword with an empty string and closes
            // the screen, without sending a new choice.
            if (item.isChecked()) {
                AppKeywordEvent.postKeyword("");
                getActivity().finish();

            } else {
                coverPresenter.showError(item.getType(), item.getCode());
            }
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(46215);
    }

    private void onPictureSelectClick(Void cover) {
        MethodBeat.i(46214);
        // The picture picker is only started when the host is DiskCoverChangeActivity; in any
        // other host the click does nothing.
        if (getActivity() instanceof DiskCoverChangeActivity) {
            ((DiskCoverChangeActivity) getActivity()).startSingleMediaChoice();
        }
        MethodBeat.o(46214);
    }

    /**
     * Redraws the grid so the checked marks follow the current choice.
     */
    private void refreshCovers() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void requestCoverList() {
        MethodBeat.i(46204);
        if (coverPresenter != null) {
            coverPresenter.hideLoading();
        }
        MethodBeat.o(46204);
    }

    public void applyCoverKey(String path) {
        MethodBeat.i(46205);
        // A null or empty path is ignored, so no cover of type 1 is sent without a path.
        if (!TextUtils.isEmpty(path)) {
            coverPresenter.showError(1, path);
        }
        MethodBeat.o(46205);
    }

    @Override
    public void showAppList(AppItemList appItemList) {
        MethodBeat.i(46206);
        // Results can arrive after the view is gone; with no adapter or activity, the result is
        // dropped and the loading state is left unchanged.
        if (adapter == null || getActivity() == null) {
            MethodBeat.o(46206);
            return;
        }
        dismissLoading();
        if (appItemList.isSuccess()) {
            adapter.setItems(appItemList.getItems());
        } else {
            ToastUtils.show(getActivity(), appItemList.getMessage());
        }
        MethodBeat.o(46206);
    }

    @Override
    public void showBanner(BannerInfo bannerInfo) {

    }

    @Override
    public void updateBanner(BannerInfo bannerInfo) {
        MethodBeat.i(46207);
        if (bannerInfo == null || getActivity() == null) {
            MethodBeat.o(46207);
            return;
        }
        dismissLoading();
        if (bannerInfo.isSuccess()) {
            AppKeywordEvent.postKeyword(bannerInfo.getPicSrc());
            // After a successful change, the screen closes 1000 ms later instead of at once.
            RxUtils.scheduleDelayed(1000L, TimeUnit.MILLISECONDS, (delay) -> {
                onDelayFinished(delay);
            });
        } else {
            ToastUtils.showResString(getActivity(), R.string.ct8);
        }
        MethodBeat.o(46207);
    }

    private void onDelayFinished(Long delay) {
        MethodBeat.i(46213);
        // the fragment may have been detached while waiting
        FragmentActivity activity = getActivity();
        // If the activity is already gone when the delay ends, nothing is finished.
        if (activity != null) {
            activity.finish();
        }
        MethodBeat.o(46213);
    }

    @Override
    public void showSettings(NotificationSettings notificationSettings) {
        MethodBeat.i(46208);
        // A failed settings load leaves the switch in whatever state it already has.
        if (notificationSettings.isSuccess()) {
            mSwitchBtn.setChecked(1 == notificationSettings.getFestivalSign());
        }
        MethodBeat.o(46208);
    }

    @Override
    public void showText(TextFlagResult result) {
        MethodBeat.i(46209);
        if (result == null) {
            MethodBeat.o(46209);
            return;
        }
        if (!result.isSuccess()) {
            // revert the switch when the setting could not be saved
            mSwitchBtn.setChecked(!mSwitchBtn.isChecked());
            ToastUtils.show(getActivity(), result.getMessage());
        } else {
            // Only a successful save posts the background event and calls requestCoverList.
            BackgroundStatusEvent.postBackgroundEnabled();
            requestCoverList();
        }
        MethodBeat.o(46209);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(46210);
        FragmentActivity activity = getActivity();
        MethodBeat.o(46210);
        return activity;
    }

    @Override
    public void setPresenter(AppContract.View2 presenter) {
        MethodBeat.i(46212);
        // The object must be an AppContract.View2 or this cast throws; setView then ignores it, so
        // coverPresenter stays the one made in onActivityCreated.
        setView(presenter);
        MethodBeat.o(46212);
    }

    public void setView(AppContract.View2 view) {
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(46211);
        // Both presenters may still be null here if onActivityCreated never ran.
        if (coverPresenter != null) {
            coverPresenter.destroy();
        }
        if (settingPresenter != null) {
            settingPresenter.detachView(this);
        }
        super.onDestroy();
        MethodBeat.o(46211);
    }
}
