package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheStats;
import com.melverel.cloudoffice.UI.CommonUI.Activity.TypeSettingActivity;
import com.melverel.cloudoffice.UI.Message.Adapter.TypeSettingAdapter;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent2;
import com.melverel.cloudoffice.UI.Message.event.SettingEvent;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactItemContract;
import com.melverel.cloudoffice.UI.Message.presenter3.TypeSettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.concurrent.TimeUnit;

/**
 * Shows the typesetting menu grid and the chat auto-typesetting switch, keeping currentSetting in
 * step with server loads and events.
 */
public class TypeSettingFragment extends MVPBaseFragment implements ContactItemContract.ContactItemView {


    private ContactItemContract.ContactItemInfo host;

    @BindView(R.id.recycler_view_type_setting)
    RecyclerView recycler_view_type_setting;

    private TypeSettingAdapter adapter;
    @BindView(R.id.reply_more_detail_layout)
    RelativeLayout mAddMoreLayout;
    @BindView(R.id.chk_chat_auto)
    ThemeCheckView chkChatAuto;
    @BindView(R.id.tv_chat_auto)
    TextView tvChatAuto;
    @BindView(R.id.iv_currency)
    TextView ivCurrency;

    TypesettingResponse.TypesettingConfig currentSetting;
    UserSettingContract.UserSettingView presenter16;
    private UserSettingContract.UserSettingPresenter viewCallback;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(58785);
        TypeSettingPresenter typeSettingPresenter = createPresenterImpl();
        MethodBeat.o(58785);
        return typeSettingPresenter;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(58771);
        super.onAttach(context);
        // The host is optional: a context that does not implement the interface leaves it null,
        // and the presenter receives that null.
        if (context instanceof ContactItemContract.ContactItemInfo) {
            host = (ContactItemContract.ContactItemInfo) context;
        }
        MethodBeat.o(58771);
    }

    public TypeSettingFragment() {
        MethodBeat.i(58772);
        viewCallback = new UserSettingContract.PresenterWrapper() {
            @Override
            public void setBusy(boolean busy) {
                MethodBeat.i(59892);
                if (busy) {
                    showLoading();
                } else {
                    hideLoading();
                }
                MethodBeat.o(59892);
            }

            @Override
            public void showItem(TypesettingResponse typesettingResponse) {
                MethodBeat.i(59893);
                // A response arriving after the activity starts finishing is dropped, so no
                // setting is stored or posted.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(59893);
                    return;
                }
                currentSetting = typesettingResponse.getData();
                // The loaded setting is broadcast instead of applied here; the SettingEvent
                // handler below updates the switch.
                SettingEvent.post(currentSetting);
                MethodBeat.o(59893);
            }

            @Override
            public void showError(int errorCode, String error) {
                MethodBeat.i(59894);
                ToastUtils.showWithType(getContext(), error, 2);
                MethodBeat.o(59894);
            }
        };
        MethodBeat.o(58772);
    }

    public static TypeSettingFragment newInstance() {
        MethodBeat.i(58773);
        TypeSettingFragment fragment = new TypeSettingFragment();
        MethodBeat.o(58773);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(58774);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        setupRecyclerView();
        bindClicks();
        CompositeSettingRepository repo = new CompositeSettingRepository(
                new ContextSettingRepository(getContext()),
                new LocalSettingRepository());

        presenter16 = new SettingPresenter(viewCallback, repo);
        // Loading starts from an empty config; the result comes back through viewCallback.
        presenter16.showSettingsItem(new TypesettingResponse.TypesettingConfig());
        MethodBeat.o(58774);
    }

    private void setupRecyclerView() {
        MethodBeat.i(58775);
        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_type_setting.setLayoutManager(layoutManager);
        adapter = new TypeSettingAdapter();
        recycler_view_type_setting.setAdapter(adapter);
        // The presenter already exists here because createPresenter ran in the base fragment.
        adapter.setItems(((TypeSettingPresenter) presenter).getMenuItems());
        MethodBeat.o(58775);
    }

    public void onEventMainThread(ReloadEvent2 event) {
        MethodBeat.i(58776);
        adapter.notifyDataSetChanged();
        MethodBeat.o(58776);
    }

    private void bindClicks() {
        MethodBeat.i(58777);
        adapter.setItemClickListener((View view, int position) -> onAdapterItemClick(view, position));
        chkChatAuto.setOnClickListener((view) -> onAutoChatClick(view));
        // Clicks on this view are throttled to at most one per second, so a double tap opens the
        // activity once.
        RxView.clicks(ivCurrency)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe((Void v) -> onCurrencyClick(v));
        MethodBeat.o(58777);
    }

    private void onAdapterItemClick(View view, int position) {
        MethodBeat.i(58789);
        ((TypeSettingPresenter) presenter).onMenuItemSelected(position, adapter.getItem(position));
        MethodBeat.o(58789);
    }

    private void onAutoChatClick(View view) {
        MethodBeat.i(58788);
        // Before the first load there is no setting, so the switch click sends nothing.
        if (currentSetting != null) {
            // Checked maps to 0 and unchecked to 1, the reverse of the event handlers, which treat
            // non-zero as checked.
            currentSetting.setMsgAutoTypesetting(chkChatAuto.isChecked() ? 0 : 1);
            // Marks the config so showSettingsItem submits it instead of only reading.
            currentSetting.setPost(true);
            presenter16.showSettingsItem(currentSetting);
        }
        MethodBeat.o(58788);
    }

    private void onCurrencyClick(Void v) {
        MethodBeat.i(58787);
        TypeSettingActivity.start(getContext());
        MethodBeat.o(58787);
    }

    public void onEventMainThread(SettingEvent event) {
        MethodBeat.i(58778);
        if (event != null) {
            currentSetting = event.getSetting();
            chkChatAuto.setChecked(currentSetting.getMsgAutoTypesetting() != 0);
        }
        MethodBeat.o(58778);
    }

    public void onEventMainThread(CacheStats stats) {
        MethodBeat.i(58779);
        // A count equal to DEFAULT_VALUE means "not set" and leaves that field unchanged; only the
        // other counts overwrite it.
        if (stats != null && currentSetting != null) {
            if (stats.getTotalCount() != CacheStats.DEFAULT_VALUE)
                currentSetting.setSchAutoTypesetting(stats.getTotalCount());
            if (stats.getCompletedCount() != CacheStats.DEFAULT_VALUE)
                currentSetting.setSchTypesettingOption(stats.getCompletedCount());
            if (stats.getFailedCount() != CacheStats.DEFAULT_VALUE)
                currentSetting.setMsgAutoTypesetting(stats.getFailedCount());
            if (stats.getSkippedCount() != CacheStats.DEFAULT_VALUE)
                currentSetting.setMsgTypesettingOption(stats.getSkippedCount());
            chkChatAuto.setChecked(currentSetting.getMsgAutoTypesetting() != 0);
        }
        MethodBeat.o(58779);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wb;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    protected TypeSettingPresenter createPresenterImpl() {
        MethodBeat.i(58780);
        // getActivity() must be a BaseActivity or this cast fails when the presenter is created.
        TypeSettingPresenter presenter = new TypeSettingPresenter((BaseActivity) getActivity(), host);
        MethodBeat.o(58780);
        return presenter;
    }

    public void setMoreLayoutHeight(int height) {
        MethodBeat.i(58781);
        // Before binding the layout is null, and the height request is then dropped.
        if (mAddMoreLayout != null) {
            ViewGroup.LayoutParams layoutParams = mAddMoreLayout.getLayoutParams();
            layoutParams.height = height;
            mAddMoreLayout.setLayoutParams(layoutParams);
        }
        MethodBeat.o(58781);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(58782);
        Context context = getActivity();
        MethodBeat.o(58782);
        return context;
    }

    @Override
    public void refreshAdapter() {
        MethodBeat.i(58783);
        // The adapter is passed through a wrapper before the callback, so a null adapter before
        // setup need not be notified.
        com.annimon.stream.Optional.ofNullable(adapter).ifPresent((TypeSettingAdapter v) -> notifyAdapter(v));
        MethodBeat.o(58783);
    }

    private static void notifyAdapter(TypeSettingAdapter v) {
        MethodBeat.i(58786);
        v.notifyDataSetChanged();
        MethodBeat.o(58786);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(58784);
        // Unregisters before the base destroy so no event reaches the fragment while it is tearing
        // down.
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(58784);
    }
}
