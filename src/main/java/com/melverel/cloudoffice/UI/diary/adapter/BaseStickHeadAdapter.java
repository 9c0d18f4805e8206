package com.melverel.cloudoffice.UI.diary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.UI.diary.model.BaseResponse;

import java.util.List;

/**
 * 时刻轴adapter 粘性布局使用
 */
public abstract class BaseStickHeadAdapter<T extends BaseResponse> extends RecyclerView.Adapter {
    protected Context context;
    List<T> items;

    //添加时刻轴尾部
    protected View headerView;
    boolean hasFooter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        bindViewHolder(baseViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    /**
     * The view type comes from each item's getCode6(). With hasFooter set, the single extra
     * position past the items gets type 5.
     */
    @Override
    public int getItemViewType(int position) {

        if (hasFooter) {
            if (position < items.size()) {
                return items.get(position).getCode6();
            } else {
                return 5;
            }
        }
        return items.get(position).getCode6();
    }

    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // createItemViewHolder is called even for type 5. That holder is dropped when the footer
        // wrapper is returned.
        BaseViewHolder viewHolder = createItemViewHolder(parent, viewType);
        // 5: footer view type
        if (viewType == 5) {
            FrameLayout footerContent = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            footerContent.setLayoutParams(params);

            // The footer row shows headerView, wrapped in a centered full-width FrameLayout.
            footerContent.addView(headerView);
            return new BaseViewHolder(footerContent) {
                @Override
                public void bindData(int position) {

                }
            };
        }
        return viewHolder;
    }

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // The footer adds exactly one row after the items. items must be set before this is
        // called.
        if (hasFooter) {
            return items.size() + 1;
        }
        return items.size();
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定数据
         */
        public abstract void bindData(int position);

    }
}
