package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.ControlStateEvent;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class FileAllMoreFragment extends BaseFragment {
    private butterknife.Unbinder unbinder;


    @BindViews({R.id.file_cate_all, R.id.file_cate_doc, R.id.file_cate_pic, R.id.file_cate_music,
            R.id.file_cate_video, R.id.file_cate_zip, R.id.file_cate_app, R.id.file_cate_fav})
    View[] cateViews;

    @BindView(R.id.fake_bg)
    View fakeBg;

    private FragmentManager childFragmentManager;

    /**
     * Type "0" selects the first category, the all-files view.
     */
    private String defaultType = "0";
    private String typeFilter = defaultType;
    private String tag;

    public static FileAllMoreFragment newInstance(String typeFilter, String tag) {
        MethodBeat.i(49219);
        FileAllMoreFragment pop = new FileAllMoreFragment();

        Bundle args = new Bundle();
        args.putString("more_type_filter", typeFilter);
        args.putString("tag", tag);
        pop.setArguments(args);

        MethodBeat.o(49219);
        return pop;
    }

    @Override
    public Context getContext() {
        MethodBeat.i(49220);
        FragmentActivity activity = getActivity();
        MethodBeat.o(49220);
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(49221);
        // Retaining the instance keeps typeFilter and tag across configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // 保存一个外层fragment的管理器
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // The parent's child manager is kept because dismiss removes this fragment through it.
            // Without a parent it stays null and dismiss does nothing.
            childFragmentManager = parentFragment.getChildFragmentManager();
        }
        MethodBeat.o(49221);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(49222);
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        initData();
        MethodBeat.o(49222);
    }

    public void onEventMainThread(SelectionState state) {
        MethodBeat.i(49223);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(49223);
            return;
        }
        // The network check runs first, so with no network a toast shows even when state is null.
        if (state == null) {
            MethodBeat.o(49223);
            return;
        }

        // Only unselected states move the highlight to the category named by the note.
        if (state.isSelected()) {
            MethodBeat.o(49223);
            return;
        }
        selectCate(findCateView(state.getNote()));
        MethodBeat.o(49223);
    }

    public void dismiss() {
        MethodBeat.i(49224);
        // commitAllowingStateLoss lets the removal go through after state is saved instead of
        // throwing.
        if (getActivity() != null && !getActivity().isFinishing() && childFragmentManager != null) { // Activity还在运行
            childFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
        MethodBeat.o(49224);
    }

    @OnClick({R.id.file_cate_all, R.id.file_cate_doc, R.id.file_cate_pic, R.id.file_cate_music,
            R.id.file_cate_video, R.id.file_cate_zip, R.id.file_cate_app, R.id.file_cate_fav})
    void onClick(View view) {
        MethodBeat.i(49225);
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(49225);
            return;
        }
        // 避免快速点击
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(49225);
            return;
        }

        selectCate(view);

        // indexOfCate returns "" for the first view, since its loop starts at 1. That "" is sent
        // as the filter; only the "0" and "7" checks below remap values.
        typeFilter = indexOfCate(view);
        if (TextUtils.equals("0", typeFilter)) {
            typeFilter = "0";
        } else if (TextUtils.equals("7", typeFilter)) {
            // Index 7, the favourites view, maps to filter "-1"; findCateView maps "-1" back to
            // index 7.
            typeFilter = "-1";
        }

        ControlStateEvent.post(false, typeFilter, tag);
        close();
        MethodBeat.o(49225);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(49226);
        View rootView = null;
        int id = getLayoutId();
        if (id != 0) {
            rootView = inflater.inflate(id, container, false);
            // unbinder is released in onDestroy, not onDestroyView, because the instance is
            // retained.
            unbinder = ButterKnife.bind(this, rootView);
        }
        MethodBeat.o(49226);
        return rootView;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(49227);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroy();

        EventBusUtil.unregister(this);
        MethodBeat.o(49227);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49228);
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            // A missing filter becomes "", which findCateView treats as position 0.
            typeFilter = args.getString("more_type_filter", "");
            tag = args.getString("tag", "");

            selectCate(findCateView(typeFilter));
        } else {
            selectCate(cateViews[0]);
        }

        // The backdrop shows after 180 ms. The null check covers a view that is unbound before
        // then.
        fakeBg.postDelayed(this::showFakeBg, 180L);
        fakeBg.setOnClickListener(this::onFakeBgClick);
        MethodBeat.o(49228);
    }

    private void showFakeBg() {
        MethodBeat.i(49235);
        if (fakeBg != null) {
            fakeBg.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(49235);
    }

    private void onFakeBgClick(View view) {
        MethodBeat.i(49234);
        close();
        MethodBeat.o(49234);
    }

    private void selectCate(View view) {
        MethodBeat.i(49229);
        // Every item is cleared to the gray colour and icon first, so only the given view ends up
        // highlighted.
        for (View v : cateViews) {
            v.setSelected(false);
            if (v instanceof RelativeLayout) {
                // 不是选中状态,就是灰色的图标
                RelativeLayout item = (RelativeLayout) v;
                // 文字是第二个子控件
                TextView tv = (TextView) item.getChildAt(1);
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.d0));
                setCateIcon(item, false);
            }
        }
        view.setSelected(true);
        if (view instanceof RelativeLayout) {
            RelativeLayout item = (RelativeLayout) view;
            // 文字是第二个子控件
            TextView tv = (TextView) item.getChildAt(1);
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.ug));
            setCateIcon(item, true);
        }
        MethodBeat.o(49229);
    }

    /**
     * 设置选中菜单项的对应图标
     */
    private void setCateIcon(ViewGroup group, boolean isSelected) {
        MethodBeat.i(49230);
        ImageView iv = (ImageView) group.getChildAt(0);
        int resId;
        // Each icon id has a selected and an unselected drawable; any other id falls to the
        // default pair.
        switch (iv.getId()) {
            case R.id.iv_2:
                resId = isSelected ? R.drawable.a0l : R.drawable.a0d;
                break;
            case R.id.iv_3:
                resId = isSelected ? R.drawable.a0q : R.drawable.a0i;
                break;
            case R.id.iv_4:
                resId = isSelected ? R.drawable.a0m : R.drawable.a0e;
                break;
            case R.id.iv_5:
                resId = isSelected ? R.drawable.a0n : R.drawable.a0f;
                break;
            case R.id.iv_6:
                resId = isSelected ? R.drawable.a0p : R.drawable.a0h;
                break;
            case R.id.iv_7:
                resId = isSelected ? R.drawable.a0o : R.drawable.a0g;
                break;
            case R.id.iv_8:
                resId = isSelected ? R.drawable.a0j : R.drawable.a0b;
                break;
            default:
                resId = isSelected ? R.drawable.a0k : R.drawable.a0c;
                break;
        }
        iv.setImageResource(resId);
        MethodBeat.o(49230);
    }

    private View findCateView(String note) {
        MethodBeat.i(49231);
        int position = 0;
        if (!TextUtils.isEmpty(note)) {
            //收藏
            if (TextUtils.equals("-1", note)) {
                position = Integer.parseInt("7");
            } else {
                // Any note other than "-1" must be an integer from 0 to 7. Other text throws
                // NumberFormatException, and a number outside that range indexes past cateViews.
                position = Integer.parseInt(note);
            }

        }

        View v = cateViews[position];
        MethodBeat.o(49231);
        return v;
    }

    private String indexOfCate(View view) {
        MethodBeat.i(49232);
        String typeFilter = "";
        // Starts at 1, so the first view and any unknown view both return "".
        for (int i = 1; i < cateViews.length; i++) {
            if (view == cateViews[i]) {
                typeFilter = String.valueOf(i);
                break;
            }
        }
        MethodBeat.o(49232);
        return typeFilter;
    }

    public void close() {
        MethodBeat.i(49233);
        dismiss();
        MethodBeat.o(49233);
    }

    private void initListeners() {
    }

    private void initData() {
    }


    private void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.t3;
    }
}
