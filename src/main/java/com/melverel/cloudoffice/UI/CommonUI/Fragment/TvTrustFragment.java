package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;
import com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.CommonContract;
import com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.CommonPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.DataSourceImpl;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Fragment showing a trust statement with a check box and a tip popup; the check box is either
 * toggled locally or sent to the presenter, depending on the auto-update argument.
 */
public class TvTrustFragment extends BaseFragment implements CommonContract.Presenter {
    private static final String CLICK_AUTO_UPDATE = "click_auto_update";
    private static final String CHECK_BOX = "check_box";
    private static final String FRAGMENT_THEME = "fragment_theme";

    @BindView(R.id.trust)
    TextView trustView;

    @BindView(R.id.iv_tip)
    ImageView imageViewBtn;

    @BindView(R.id.check_box_layout)
    LinearLayout mCheckBoxLayout;

    @BindView(R.id.check_box)
    ThemeCheckView themeCheck;


    //checksbox是否选中
    private boolean checkBoxChecked;
    //提交点击checksbox后，是否执行自动更新
    private boolean autoUpdateOnClick;
    //fragment主题
    private boolean themeEnabled;
    //信任状文字
    private String trustText;
    /**
     * Replaced by setPresenter if the presenter created in onActivityCreated registers itself.
     */
    private CommonContract.View2 presenter;
    private int popupX;
    private int popupY;
    private PopupWindow tipPopup;

    /**
     * newInstance never puts FRAGMENT_THEME into the arguments, so themeEnabled starts false
     * unless a saved state restores it as true.
     */
    public static TvTrustFragment newInstance(boolean checkBox, boolean autoupdate) {
        MethodBeat.i(74467);
        TvTrustFragment fragment = new TvTrustFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(CHECK_BOX, checkBox);
        bundle.putBoolean(CLICK_AUTO_UPDATE, autoupdate);
        fragment.setArguments(bundle);
        MethodBeat.o(74467);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.u4;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74468);
        super.onActivityCreated(savedInstanceState);
        // Saved state wins over the arguments, so values changed after creation survive
        // recreation; with neither present, all flags stay false.
        if (savedInstanceState != null) {
            checkBoxChecked = savedInstanceState.getBoolean(CHECK_BOX);
            autoUpdateOnClick = savedInstanceState.getBoolean(CLICK_AUTO_UPDATE);

            themeEnabled = savedInstanceState.getBoolean(FRAGMENT_THEME);
        } else if (getArguments() != null) {
            checkBoxChecked = getArguments().getBoolean(CHECK_BOX);
            autoUpdateOnClick = getArguments().getBoolean(CLICK_AUTO_UPDATE);
            themeEnabled = getArguments().getBoolean(FRAGMENT_THEME);
        }

        DataSourceImpl dataSource = new DataSourceImpl(getActivity());

        presenter = new CommonPresenter(this, dataSource);

        // Listeners are set here rather than in onCreateView because the bound views are only used
        // once the activity exists.
        imageViewBtn.setOnClickListener(this::onTipClick);
        mCheckBoxLayout.setOnClickListener(this::onCheckBoxClick);

        if (themeEnabled) {
            applyTheme();
        }

        // Data is only fetched when the check box argument is set; otherwise the check box keeps
        // its layout default.
        if (checkBoxChecked) {
            loadData();
        }

        // Reapplies text passed in before the view was bound, since setTrustText only stores it
        // while trustView is null.
        setTrustText(trustText);
        MethodBeat.o(74468);
    }

    private void onTipClick(View view) {
        MethodBeat.i(74480);
        showPopup(false);
        MethodBeat.o(74480);
    }

    /**
     * With auto-update the new state is requested from the server and applied later in
     * onDataLoaded; without it the box flips at once.
     */
    private void onCheckBoxClick(View view) {
        MethodBeat.i(74479);
        if (autoUpdateOnClick) {
            if (NetworkChecker.isNetworkAvailable(getActivity())) {
                // Sends the inverse of the current state, so the box only changes if the server
                // reports success.
                presenter.loadTrusted(!themeCheck.isChecked());
            } else {
                ToastUtils.showDefaultError(getActivity());
            }
        } else {
            setCheckedState(!themeCheck.isChecked());
        }
        MethodBeat.o(74479);
    }


    /**
     * Does nothing if called before onActivityCreated has created the presenter.
     */
    public void loadData() {
        MethodBeat.i(74469);
        if (presenter != null) {
            presenter.load();
        }
        MethodBeat.o(74469);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(74470);
        super.onSaveInstanceState(outState);
        outState.putBoolean(CHECK_BOX, checkBoxChecked);
        outState.putBoolean(CLICK_AUTO_UPDATE, autoUpdateOnClick);
        outState.putBoolean(FRAGMENT_THEME, themeEnabled);
        MethodBeat.o(74470);
    }


    /**
     * Returns false while the view is unbound, not only when the box is unchecked.
     */
    public boolean isChecked() {
        MethodBeat.i(74471);
        boolean isChecked = themeCheck != null && themeCheck.isChecked();
        MethodBeat.o(74471);
        return isChecked;
    }

    /**
     * An empty or null text is stored but leaves the previous label on screen.
     */
    public void setTrustText(String trustText) {
        MethodBeat.i(74472);
        this.trustText = trustText;
        if (trustView != null && !TextUtils.isEmpty(trustText)) {
            trustView.setText(getString(R.string.d80) + ": " + trustText);
        }
        MethodBeat.o(74472);
    }

    public void applyTheme() {
        MethodBeat.i(74473);
        if (trustView != null) {
            trustView.setTextColor(ContextCompat.getColor(getActivity(), R.color.ug));
        }
        if (imageViewBtn != null) {
            imageViewBtn.setImageResource(R.mipmap.f_);
        }
        MethodBeat.o(74473);
    }

    private void showPopup(boolean show) {
        MethodBeat.i(74474);
        // Position is computed once and cached; popupX equal to 0 is treated as not yet measured
        // and forces a rebuild.
        if (tipPopup == null || popupX == 0) {
            // 初始化PopupWindow的布局
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.amq, null);
            // 初始化弹出式窗体
            tipPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tipPopup.setTouchable(true);
            // 设置背景颜色
            tipPopup.setBackgroundDrawable(new ColorDrawable());
            // Measuring with unspecified specs gives the content's natural size before it is
            // shown.
            popView.measure(0, 0);
            int w = popView.getMeasuredWidth();
            int h = popView.getMeasuredHeight();
            int[] location = new int[2];
            imageViewBtn.getLocationOnScreen(location);
            // Left edge so that the popup's right sixth sits under the icon's centre; e.g. icon at
            // x 100, width 40, popup width 120 gives 100+20-120+20 = 20.
            popupX = location[0] + imageViewBtn.getWidth() / 2 - w + w / 6;
            // Below the icon with a 4dp gap when show is false, otherwise directly above it by the
            // popup height.
            popupY = !show ? location[1] + imageViewBtn.getHeight() + DensityUtil.dp2px(getActivity(), 4.0F) : location[1] - h;
        }

        // 显示窗口
        tipPopup.showAtLocation(imageViewBtn, Gravity.TOP | Gravity.LEFT, popupX, popupY);
        MethodBeat.o(74474);
    }

    public void dismissPopup() {
        MethodBeat.i(74475);
        // Exceptions from dismiss are logged and swallowed so a call while the window is detached
        // does not crash.
        try {
            if (tipPopup != null) {
                tipPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(74475);
    }


    @Override
    public void onDataLoaded(TrustInfo info) {
        MethodBeat.i(74476);
        // On failure the check box is left unchanged.
        if (info.isSuccess()) {
            setCheckedState(info.isTrusted());
        } else {
            ToastUtils.showDefaultError(getActivity());
        }
        MethodBeat.o(74476);
    }

    private void setCheckedState(boolean checked) {
        MethodBeat.i(74477);
        // Ignored after the views are unbound so late callbacks do not touch cleared fields.
        if (themeCheck == null || trustView == null) {
            MethodBeat.o(74477);
            return;
        }

        themeCheck.setChecked(checked);
        MethodBeat.o(74477);
    }

    @Override
    public void setPresenter(CommonContract.View2 presenter) {
        this.presenter = presenter;
    }
}
