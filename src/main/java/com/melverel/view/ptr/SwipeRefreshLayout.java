package com.melverel.view.ptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.header.PathLoadingLayout;

/**
 * 下拉刷新布局，使用 {@link PathLoadingLayout} 作为加载头
 */
public class SwipeRefreshLayout extends PtrFrame {

    /**
     * Created in the constructor, so it is non-null for every method after construction.
     */
    private PathLoadingLayout headerView;
    private OnRefreshListener onRefreshListener;

    private boolean refreshing = false;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.SwipeRefreshLayoutStyle);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(30732);
        initHeader(context, attrs, defStyle);
        MethodBeat.o(30732);
    }

    private void initHeader(Context context, AttributeSet attrs, int defStyle) {
        MethodBeat.i(30733);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLayout, defStyle, 0);
        a.getDimensionPixelSize(R.styleable.SwipeRefreshLayout_offset_keep_header_while_loading, 0);
        a.recycle();

        // The header is installed both as the header view and as a UI handler, so it receives the
        // PtrUiHandler callbacks.
        headerView = new PathLoadingLayout(context, attrs);
        setHeaderView(headerView);
        addPtrUIHandler(headerView);
        MethodBeat.o(30733);
    }

    public void applyLoadingColor() {
        MethodBeat.i(30734);
        headerView.getPathLoadingView().setViewColor(
                headerView.getPathLoadingView().getColorFromAttr(R.attr.path_loading_color));
        MethodBeat.o(30734);
    }

    /** Follows a theme change: the loading header takes the theme's loading color again. */
    public void updateTheme() {
        applyLoadingColor();
    }


    @Override
    protected void onLayout(boolean flag, int i, int j, int k, int l) {
        MethodBeat.i(30735);
        super.onLayout(flag, i, j, k, l);
        // Reapplied on every layout pass, so the frame follows the header's current keep offset.
        setOffsetToKeepHeaderWhileLoading(headerView.getOffsetToKeepHeaderWhileLoading());
        MethodBeat.o(30735);
    }

    /**
     * 开始刷新
     */
    public void beginRefresh() {
        MethodBeat.i(30736);
        // The refreshing flag is set here and nothing in this class clears it, so the handler runs
        // at most once per instance.
        if (!refreshing) {
            refreshing = true;
            if (ptrHandler != null) {
                ptrHandler.onRefreshBegin(this);
            }
        }
        MethodBeat.o(30736);
    }

    /**
     * This goes by PtrFrame's isRefreshing(), not by the refreshing field; only a change of state
     * triggers autoRefresh or refreshComplete.
     */
    public void setRefreshing(boolean refreshing) {
        MethodBeat.i(30737);

        if (refreshing) {
            if (!isRefreshing()) {
                autoRefresh(false);
            }
        } else {
            if (isRefreshing()) {
                refreshComplete();
            }
        }

        MethodBeat.o(30737);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        MethodBeat.i(30738);
        this.onRefreshListener = onRefreshListener;
        // The wrapper keeps PtrDefaultHandler's scroll check and forwards only onRefreshBegin;
        // with a null listener a refresh does nothing.
        setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(30731);
                if (SwipeRefreshLayout.this.onRefreshListener != null) {
                    SwipeRefreshLayout.this.onRefreshListener.onRefresh();
                }
                MethodBeat.o(30731);
            }
        });
        MethodBeat.o(30738);
    }

    public void setOnRefreshHandler(PtrHandler onRefreshHandler) {
        MethodBeat.i(30739);
        setPtrHandler(onRefreshHandler);
        MethodBeat.o(30739);
    }

    public interface OnRefreshListener     //下拉刷新的事件监听类
    {
        public void onRefresh();
    }

    /**
     * The refresh listener under the name some screens implement.
     */
    public interface SwipeRefreshListener extends OnRefreshListener {
    }

}
