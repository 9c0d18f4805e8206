package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.event.IndexEvent;
import com.melverel.cloudoffice.UI.File.event.NameCountEvent;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * A menu fragment for picking a file category filter, a sort order and a list or thumbnail mode.
 * Each choice is posted as an event and then the fragment closes.
 */
public class FileMoreFragment extends BaseFragment {

    /**
     * The order of these views gives the category index: position 0 means all (filter ""), and
     * position 7 is sent as filter "-1". findCateView and getCateIndex both depend on this order.
     */
    @BindViews({
            R.id.file_cate_all, R.id.file_cate_doc
            , R.id.file_cate_pic, R.id.file_cate_music, R.id.file_cate_video, R.id.file_cate_zip
            , R.id.file_cate_app, R.id.file_cate_fav
    })
    View[] cateViews;

    /**
     * The order of these views has to match the indexes returned by findSortView.
     */
    @BindViews({
            R.id.file_sort_az, R.id.file_sort_new, R.id.file_sort_before
            , R.id.file_sort_za, R.id.file_sort_big, R.id.file_sort_small
    })
    View[] sortViews;

    /**
     * Index 0 is list mode ("0" and IndexEvent 0) and index 1 is thumbnail mode; the text and
     * image arrays below use the same two positions.
     */
    @BindViews({R.id.file_mode_list, R.id.file_mode_thumb})
    View[] modelViews;

    @BindViews({R.id.tvList, R.id.tvThumb})
    TextView[] tvModelViews;

    @BindViews({R.id.ivList, R.id.ivThumb})
    ImageView[] ivModelViews;

    @BindView(R.id.file_action_cancel)
    ImageView cancel;

    @BindView(R.id.fake_bg)
    View fakeBg;

    /**
     * Only "0" means list mode; any other value is treated as thumbnail mode.
     */
    private String modelMode = "0";
    /**
     * 1 means ascending and 0 means descending, as set by onSortClick.
     */
    private int sortAscending;
    private String sortKey;
    private String filterType;
    private String tag;

    public static FileMoreFragment newInstance(String modelMode, int sortAscending,
                                               String sortKey, String filterType, String tag) {
        MethodBeat.i(50170);
        FileMoreFragment fragment = new FileMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("more_type_mode", modelMode);
        bundle.putInt("more_type_asc", sortAscending);
        bundle.putString("more_type_order", sortKey);
        bundle.putString("more_type_filter", filterType);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        MethodBeat.o(50170);
        return fragment;
    }

    @Override
    public Context getContext() {
        MethodBeat.i(50171);
        FragmentActivity activity = getActivity();
        MethodBeat.o(50171);
        return activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.t4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(50172);
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so SelectionState events keep
        // arriving while the view is gone; the handler touches cateViews, which can be null at
        // that point.
        EventBusUtil.register(this);
        MethodBeat.o(50172);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(50173);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(50173);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(50174);
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupData();
        setupListeners();
        MethodBeat.o(50174);
    }

    /**
     * A SelectionState with isSelected() false moves the highlight to the category named by its
     * note. With no network, the event is dropped and a toast is shown.
     */
    public void onEventMainThread(SelectionState sateState) {
        MethodBeat.i(50175);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(50175);
            return;
        }
        if (null != sateState) {
            if (sateState.isSelected()) {
                MethodBeat.o(50175);
                return;
            }
            // The note has to be "", "-1" or a number from 0 to 7; anything else makes
            // findCateView throw.
            View cateView = findCateView(sateState.getNote());
            selectCateView(cateView);
        }
        MethodBeat.o(50175);
    }

    private void setupListeners() {

    }

    private void setupData() {

    }

    private void setupViews() {
    }

    /**
     * 展示假背景
     * 实现那种过渡动画感
     */
    private void showFakeBg() {
        MethodBeat.i(50189);
        if (this.fakeBg != null) {
            this.fakeBg.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(50189);
    }

    /**
     * 假背景被点击
     */
    private void onFakeBgClick(View view) {
        MethodBeat.i(50188);
        dismissAfterSelection();
        MethodBeat.o(50188);
    }

    /**
     * 取消
     */
    @OnClick(R.id.file_action_cancel)
    void cancelFragment(View view) {
        MethodBeat.i(50177);
        dismissFragment();
        MethodBeat.o(50177);
    }

    /**
     * 结束界面
     */
    public void dismissFragment() {
        MethodBeat.i(50176);
        // The removal is skipped when the fragment is detached or the activity is finishing, since
        // there is then no manager to commit to.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
        MethodBeat.o(50176);
    }


    @OnClick({
            R.id.file_cate_all, R.id.file_cate_doc
            , R.id.file_cate_pic, R.id.file_cate_music, R.id.file_cate_video, R.id.file_cate_zip
            , R.id.file_cate_app, R.id.file_cate_fav
    })
    void onClick(View view) {
        MethodBeat.i(50178);
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50178);
            return;
        }

        // Taps within 1000 ms of the last one are ignored.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(50178);
            return;
        }

        selectCateView(view);

        // getCateIndex returns "" for the first view (all), so the "0" check below never matches
        // here and "" is already the all filter. Position 7 becomes "-1". For example, the pic
        // view at position 2 posts filter "2".
        this.filterType = getCateIndex(view);
        if (TextUtils.equals("0", filterType)) {
            filterType = "";
        } else if (TextUtils.equals("7", filterType)) {
            filterType = "-1";
        }

        // The tag from the arguments is sent with the event so that the listener can tell whose
        // menu it came from.
        SelectionState.post(false, this.filterType, tag);

        dismissAfterSelection();
        MethodBeat.o(50178);
    }

    @OnClick({
            R.id.file_sort_az, R.id.file_sort_new, R.id.file_sort_before
            , R.id.file_sort_za, R.id.file_sort_big, R.id.file_sort_small
    })
    void onSortClick(View view) {
        MethodBeat.i(50179);
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50179);
            return;
        }

        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(50179);
            return;
        }

        // Each sort id sets a key and a direction. For example, file_sort_big gives file_size with
        // 0, largest first. An id not listed here would keep the previous values.
        if (view.getId() == R.id.file_sort_az) {
            this.sortKey = "file_name";
            this.sortAscending = 1;
        }

        if (view.getId() == R.id.file_sort_new) {
            this.sortKey = "user_ptime";
            this.sortAscending = 0;
        }

        if (view.getId() == R.id.file_sort_before) {
            this.sortKey = "user_ptime";
            this.sortAscending = 1;
        }

        if (view.getId() == R.id.file_sort_za) {
            this.sortKey = "file_name";
            this.sortAscending = 0;
        }

        if (view.getId() == R.id.file_sort_big) {
            this.sortKey = "file_size";
            this.sortAscending = 0;
        }

        if (view.getId() == R.id.file_sort_small) {
            this.sortKey = "file_size";
            this.sortAscending = 1;
        }

        // The highlight is updated before the event is posted, so it matches the values that were
        // sent.
        selectSortView(view);
        NameCountEvent.post(this.sortKey, this.sortAscending);

        dismissAfterSelection();
        MethodBeat.o(50179);
    }

    @OnClick({R.id.file_mode_list, R.id.file_mode_thumb})
    void onModeClick(View view) {
        MethodBeat.i(50180);
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(50180);
            return;
        }

        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(50180);
            return;
        }
        // Any id other than file_mode_list is treated as thumbnail mode.
        if (view.getId() == R.id.file_mode_list) {
            this.modelViews[0].setSelected(true);
            this.modelViews[1].setSelected(false);
            this.tvModelViews[0].setTextColor(getResources().getColor(R.color.ps));
            this.tvModelViews[1].setTextColor(getResources().getColor(R.color.o6));
            this.ivModelViews[0].setImageResource(R.mipmap.y5);
            this.ivModelViews[0].setVisibility(View.VISIBLE);
            this.ivModelViews[1].setVisibility(View.INVISIBLE);

            IndexEvent.post(0);
        } else {
            this.modelViews[1].setSelected(true);
            this.modelViews[0].setSelected(false);
            this.tvModelViews[1].setTextColor(getResources().getColor(R.color.ps));
            this.tvModelViews[0].setTextColor(getResources().getColor(R.color.o6));
            this.ivModelViews[0].setVisibility(View.INVISIBLE);
            this.ivModelViews[1].setVisibility(View.VISIBLE);
            this.ivModelViews[1].setImageResource(R.mipmap.y5);

            IndexEvent.post(1);
        }

        dismissAfterSelection();
        MethodBeat.o(50180);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(50181);
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing mode defaults to list ("0") and a missing filter to all ("").
            this.modelMode = arguments.getString("more_type_mode", "0");
            this.sortKey = arguments.getString("more_type_order");
            // A missing asc value reads as 0 (descending), and a missing order makes findSortView
            // fall back to name ascending.
            this.sortAscending = arguments.getInt("more_type_asc");
            this.filterType = arguments.getString("more_type_filter", "");
            this.tag = arguments.getString("tag", "");

            View cateView = findCateView(this.filterType);
            selectCateView(cateView);
            View sortView = findSortView(this.sortKey, this.sortAscending);
            selectSortView(sortView);
            if ("0".equals(modelMode)) {
                this.modelViews[0].setSelected(true);
                this.modelViews[1].setSelected(false);
                this.tvModelViews[0].setTextColor(getResources().getColor(R.color.ps));
                this.tvModelViews[1].setTextColor(getResources().getColor(R.color.o6));
                this.ivModelViews[0].setImageResource(R.mipmap.y5);
                this.ivModelViews[0].setVisibility(View.VISIBLE);
                this.ivModelViews[1].setVisibility(View.INVISIBLE);
            } else {
                this.modelViews[1].setSelected(true);
                this.modelViews[0].setSelected(false);
                this.tvModelViews[1].setTextColor(getResources().getColor(R.color.ps));
                this.tvModelViews[0].setTextColor(getResources().getColor(R.color.o6));
                this.ivModelViews[1].setImageResource(R.mipmap.y5);
                this.ivModelViews[0].setVisibility(View.INVISIBLE);
                this.ivModelViews[1].setVisibility(View.VISIBLE);
            }
        } else {
            // Without arguments, sort and mode are left without a highlight; only the all category
            // is selected.
            selectCateView(cateViews[0]);
        }

        // The backdrop appears 180 ms later so that it lines up with the menu's entry transition.
        // Tapping it closes the menu without changing anything.
        fakeBg.postDelayed(() -> showFakeBg(), 180L);
        fakeBg.setOnClickListener(view -> onFakeBgClick(view));
        MethodBeat.o(50181);
    }

    /**
     * Clears every category and then highlights the given one. Each RelativeLayout entry must hold
     * its check ImageView at child 0 and its label TextView at child 1, or the casts fail.
     * cateView must not be null.
     */
    private void selectCateView(View cateView) {
        MethodBeat.i(50182);
        for (View view : cateViews) {
            view.setSelected(false);
            if (view instanceof RelativeLayout) {
                RelativeLayout vLayout = (RelativeLayout) view;
                TextView tvHint = (TextView) vLayout.getChildAt(1);
                tvHint.setTextColor(getResources().getColor(R.color.o6));

                ImageView ivSelected = (ImageView) vLayout.getChildAt(0);
                ivSelected.setVisibility(View.INVISIBLE);
            }
        }
        cateView.setSelected(true);
        if (cateView instanceof RelativeLayout) {
            RelativeLayout vLayout = (RelativeLayout) cateView;
            TextView tvHint = (TextView) vLayout.getChildAt(1);
            tvHint.setTextColor(getResources().getColor(R.color.ps));

            ImageView ivSelected = (ImageView) vLayout.getChildAt(0);
            ivSelected.setImageResource(R.mipmap.y5);
            ivSelected.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(50182);
    }

    /**
     * Same layout rule as selectCateView: the check image is at child 0 and the label at child 1.
     */
    private void selectSortView(View sortView) {
        MethodBeat.i(50183);
        for (View view : sortViews) {
            view.setSelected(false);
            if (view instanceof RelativeLayout) {
                RelativeLayout vLayout = (RelativeLayout) view;
                TextView tvHint = (TextView) vLayout.getChildAt(1);
                tvHint.setTextColor(getResources().getColor(R.color.o6));

                ImageView ivSelected = (ImageView) vLayout.getChildAt(0);
                ivSelected.setVisibility(View.INVISIBLE);
            }
        }
        sortView.setSelected(true);
        if (sortView instanceof RelativeLayout) {
            RelativeLayout vLayout = (RelativeLayout) sortView;
            TextView tvHint = (TextView) vLayout.getChildAt(1);
            tvHint.setTextColor(getResources().getColor(R.color.ps));

            ImageView ivSelected = (ImageView) vLayout.getChildAt(0);
            ivSelected.setImageResource(R.mipmap.y5);
            ivSelected.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(50183);
    }

    /**
     * Maps a filter string to a view. "" or null gives 0 (all), "-1" gives 7, and any other value
     * is parsed as the index. A value that is not a number throws, and one outside 0 to 7
     * overflows the array.
     */
    private View findCateView(String cateIndex) {
        MethodBeat.i(50184);
        int index = 0;
        if (!TextUtils.isEmpty(cateIndex)) {
            if (TextUtils.equals("-1", cateIndex)) {
                index = Integer.parseInt("7");
            } else {
                index = Integer.parseInt(cateIndex);
            }
        }

        View view = cateViews[index];
        MethodBeat.o(50184);
        return view;
    }

    /**
     * Returns the view for a key and direction pair, using the same pairs that onSortClick sets.
     * Any unknown pair falls back to name ascending at index 0.
     */
    private View findSortView(String _sortKey, int _mistSortAscending) {
        MethodBeat.i(50185);

        // 按名字升序
        if ("file_name".equals(_sortKey) && _mistSortAscending == 1) {
            View view = sortViews[0];
            MethodBeat.o(50185);
            return view;
        }

        // 按时间
        if ("user_ptime".equals(_sortKey) && _mistSortAscending == 0) {
            View view = sortViews[1];
            MethodBeat.o(50185);
            return view;
        }

        if ("user_ptime".equals(_sortKey) && _mistSortAscending == 1) {
            View view = sortViews[2];
            MethodBeat.o(50185);
            return view;
        }

        // 按文件名降序
        if ("file_name".equals(_sortKey) && _mistSortAscending == 0) {
            View view = sortViews[3];
            MethodBeat.o(50185);
            return view;
        }

        // 按文件大小降序
        if ("file_size".equals(_sortKey) && _mistSortAscending == 0) {
            View view = sortViews[4];
            MethodBeat.o(50185);
            return view;
        }

        if ("file_size".equals(_sortKey) && _mistSortAscending == 1) {
            View view = sortViews[5];
            MethodBeat.o(50185);
            return view;
        }

        View view = sortViews[0];
        MethodBeat.o(50185);
        return view;
    }

    /**
     * 返回索引
     */
    private String getCateIndex(View view) {
        MethodBeat.i(50186);
        String index = "";
        // The search starts at 1, so the all view and any view not in the array both return "".
        for (int i = 1; i < cateViews.length; i++) {
            if (view == cateViews[i]) {
                index = String.valueOf(i);
                break;
            }
        }

        MethodBeat.o(50186);

        return index;
    }

    /**
     * 选择结束
     */
    public void dismissAfterSelection() {
        MethodBeat.i(50187);
        dismissFragment();
        MethodBeat.o(50187);
    }
}
