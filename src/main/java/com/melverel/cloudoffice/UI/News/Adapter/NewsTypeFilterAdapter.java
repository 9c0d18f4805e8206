package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.CommonTypeViewHolder;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Category filter list; the item whose cate_id equals selectedCateId is drawn highlighted.
 */
public class NewsTypeFilterAdapter extends RecyclerView.Adapter<NewsTypeFilterAdapter.ViewHolder>
{

    private LayoutInflater inflater;
    private Context context;
    private List<NewsCategoryList.NewsCategory> categories;
    private int selectedCateId = 0;
    private OnCategoryClickListener listener;

    public NewsTypeFilterAdapter(Context context)
    {
        MethodBeat.i(71940);
        this.context = context;
        inflater = LayoutInflater.from(context);
        categories = new ArrayList<>();
        MethodBeat.o(71940);
    }

    public void setListener(OnCategoryClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current categories stay, unlike an empty list, which clears
     * them.
     */
    public void setCategories(List<NewsCategoryList.NewsCategory> list)
    {
        MethodBeat.i(71941);
        if (null != list) {
            categories.clear();
            categories.addAll(list);
            notifyDataSetChanged();
        }
        MethodBeat.o(71941);
    }

    /**
     * Does not refresh the views; call notifyDataSetChanged after it, or the highlight stays on
     * the old item until a rebind.
     */
    public void setSelectedCateId(int id)
    {
        this.selectedCateId = id;
    }

    @Override
    public int getItemViewType(int position)
    {
        MethodBeat.i(71942);
        NewsCategoryList.NewsCategory category = categories.get(position);
        int viewType;
        // cate_id -3 gets view type 2, -1 and -2 share type 1, and any other id gets 0.
        if (category.cate_id == -3) {
            viewType = 2;
        }
        else if (category.cate_id == -1|| category.cate_id == -2) {
            viewType = 1;
        } else {
            viewType = 0;
        }
        MethodBeat.o(71942);
        return viewType;
    }

    @Override
    public NewsTypeFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        MethodBeat.i(71943);
        NewsTypeFilterAdapter.ViewHolder holder = new NewsTypeFilterAdapter.ViewHolder(
                inflater.inflate(R.layout.adh, parent, false),viewType);
        MethodBeat.o(71943);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsTypeFilterAdapter.ViewHolder holder, final int position)
    {
        MethodBeat.i(71944);
        final NewsCategoryList.NewsCategory category = categories.get(position);
        holder.textView.setText(category.name);
        holder.textView.setSelected(selectedCateId == category.cate_id);
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the highlight of a previous item.
        if (selectedCateId == category.cate_id) {
            holder.textView.setTextColor(Color.WHITE);
            ThemeDrawableUtils.setViewBackground(holder.textView,
                    ThemeDrawableUtils.createRoundedDrawable(context,
                            ThemeDrawableUtils.themePrimaryColor(context),4,0,0));
        } else {
            holder.textView.setTextColor(Color.parseColor("#1A2535"));
            ThemeDrawableUtils.setViewBackground(holder.textView,
                    ThemeDrawableUtils.createRoundedDrawable(context,Color.parseColor("#f5f5f5"),4,0,0));
        }

        // clicks are throttled to at most one per second
        com.jakewharton.rxbinding.view.RxView.clicks(holder.textView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((aVoid) -> {
            // The listener is read when the click arrives, not at bind time, so a listener set
            // later is still used, and a null one is skipped.
            com.annimon.stream.Optional.ofNullable(listener).ifPresent((listener) -> {
                listener.onClick(holder, category, position);
            });
        });
        MethodBeat.o(71944);
    }

    @Override
    public int getItemCount()
    {
        MethodBeat.i(71945);
        int count = categories.size();
        MethodBeat.o(71945);
        return count;
    }

    public static class ViewHolder extends CommonTypeViewHolder
    {

        public ViewHolder(View view,int viewType)
        {
            super(view,viewType);
        }
    }

    public interface OnCategoryClickListener
    {
        void onClick(NewsTypeFilterAdapter.ViewHolder holder, NewsCategoryList.NewsCategory category, int position);
    }

}
