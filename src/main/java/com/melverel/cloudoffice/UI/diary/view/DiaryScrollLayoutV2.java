package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryListAdaperV2;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class DiaryScrollLayoutV2 extends FrameLayout {


    /**
     * 刷新
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 列表没有数据显示
     */
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * 新增
     */
    @BindView(R.id.float_post_btn)
    FloatingActionButton float_post_btn;


    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.iv_go_top)
    ImageView mIvGoTop;


    /**
     * 是否显示添加按钮
     */
    boolean showFavBtn;

    boolean touchActive = false;

    int pendingState = -1;
    Context context;

    boolean pressed;

    public void setSwipeRefreshLayoutRefresh(boolean b) {
        MethodBeat.i(88853);
        swipeRefreshLayout.setRefreshing(b);
        MethodBeat.o(88853);
    }



    int scrollState = 0;

    public DiaryScrollLayoutV2(Context context) {
        this(context, null);
    }

    public DiaryScrollLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryScrollLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(88850);
        init(context);
        MethodBeat.o(88850);
    }


    private void init(Context context) {
        MethodBeat.i(88851);
        this.context = context;
        // Inflating and binding have to happen before any code that touches the bound views.
        inflate(context, R.layout.a48, this);
        ButterKnife.bind(this);
        initDimens();
        bindListeners();
        initViews();


        // Pull-to-refresh is turned off by default. Its callback goes to onRefreshRequested.
        swipeRefreshLayout.setEnabled(false);

        // 设置为可见
        float_post_btn.setVisibility(View.VISIBLE);

        autoScrollBackLayout.init();
        MethodBeat.o(88851);

    }

    private void initDimens() {
        MethodBeat.i(88852);
        Resources res = context.getResources();
        int topMargin = res.getDimensionPixelSize(R.dimen.bn);
        MethodBeat.o(88852);
    }


    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        MethodBeat.i(88854);
        // Throttled so that rapid repeat taps do not fire the post action more than once.
        CalendarUtils.onThrottledClick(float_post_btn, (packet) -> onPostClicked(packet));

        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        MethodBeat.o(88854);
    }

    /**
     * 点击新增按钮
     *
     * @param v
     */
    private void onPostClicked(Void v) {
        MethodBeat.i(88859);
        if (viewCallBack != null) viewCallBack.onFloatButtonClick();
        MethodBeat.o(88859);
    }

    private void onRefresh() {
        MethodBeat.i(88858);
        if (viewCallBack != null) viewCallBack.onRefreshRequested();
        MethodBeat.o(88858);
    }

    /**
     * 空状态，EmptyView显示
     *
     * @param show
     */
    public void showEmptyState(boolean show) {
        MethodBeat.i(88855);
        if (show) {
            swipeRefreshLayout.setVisibility(GONE);
            empty_view.setVisibility(VISIBLE);
            // In the empty state the add button follows showFavBtn, which overrides the VISIBLE
            // set in init.
            float_post_btn.setVisibility(showFavBtn ? VISIBLE : GONE);
        } else {
            swipeRefreshLayout.setVisibility(VISIBLE);
            empty_view.setVisibility(GONE);
        }
        MethodBeat.o(88855);
    }

    public void setShowFavBtn(boolean showFavBtn) {
        MethodBeat.i(88856);
        this.showFavBtn = showFavBtn;
        float_post_btn.setVisibility(showFavBtn ? VISIBLE : GONE);
        MethodBeat.o(88856);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        MethodBeat.i(88857);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Keeps track of whether a finger is down, and still hands interception to
                // FrameLayout.
                pressed = false;
                break;
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
        }
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(event);
        MethodBeat.o(88857);
        return onInterceptTouchEvent;
    }

    ScrollLayoutCallback viewCallBack;

    public void setViewCallBack(ScrollLayoutCallback viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    private void initViews() {
    }

    public void setAdapter(DiaryListAdaperV2 adapter) {

    }


    /**
     * 回调通知
     */
    public interface ScrollLayoutCallback {
        void onFloatButtonClick();

        void onRefreshRequested();
    }
}
