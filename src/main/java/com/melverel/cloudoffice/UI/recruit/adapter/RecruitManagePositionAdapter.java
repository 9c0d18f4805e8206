package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult.JobCategoryGroup.JobCategoryItem;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理职位Adapter
 */
public class RecruitManagePositionAdapter extends RecyclerView.Adapter<RecruitManagePositionAdapter.ViewHolder> {

  private Context context;
  private LayoutInflater inflater;
  private List<JobCategoryItem> items;
  private OnPositionClickListener listener;
  private Drawable icon;

  /**
   * The themed icon is built once here and shared by every row.
   */
  public RecruitManagePositionAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    items = new ArrayList<>();
    icon = ThemeDrawableUtils.tintWithThemeColor(context, context.getResources().getDrawable(R.mipmap.ei));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecruitManagePositionAdapter.ViewHolder holder, int position) {
    bindItem(holder, position);
  }

  public void setItems(List<JobCategoryItem> items) {
    if (items != null) {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  /**
   * 清除所有数据
   */
  public void clearItems() {
    items.clear();
    notifyDataSetChanged();
  }

  /**
   * Removal is matched with indexOf, so it depends on JobCategoryItem.equals. Only the first match
   * is removed.
   */
  public void removeItem(JobCategoryItem data) {
    int index = items.indexOf(data);
    if (index > -1) {
      items.remove(index);
      notifyItemRemoved(index);
    }
  }

  /**
   * 用于添加或删除当前点击的item
   *
   * @param data
   * @return boolean 如果是false则是删除当前的item 如果是true 则是添加当前的item
   */
  public boolean toggleItem(JobCategoryItem data) {
    int index = items.indexOf(data);
    if (index > -1) {
      items.remove(index);
      notifyItemRemoved(index);
      return false;
    } else {
      items.add(data);
      notifyItemInserted(items.size() - 1);
      return true;
    }
  }

  public void setListener(OnPositionClickListener listener) {
    this.listener = listener;
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.a1m, parent, false);
    return new ViewHolder(itemView);
  }

  /**
   * Every row is drawn as selected with a theme-colored fill, because the list holds only chosen
   * positions.
   */
  public void bindItem(final ViewHolder holder, int position) {
    final JobCategoryItem item = items.get(position);
    holder.label.setText(item.getJobName());
    holder.label.setSelected(true);
    holder.label.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    GradientDrawable bg = (GradientDrawable) holder.label.getBackground();
    bg.setColor(ThemeDrawableUtils.themePrimaryColor(context));
    ThemeDrawableUtils.setViewBackground(holder.label, bg);
    // Captures the bound item, so a click after a removal reports the item rather than a position.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onPositionClick(holder, item);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    TextView label;

    public ViewHolder(View itemView) {
      super(itemView);
      label = (TextView) itemView.findViewById(R.id.text_city_name);
    }

  }

  public interface OnPositionClickListener {
    void onPositionClick(ViewHolder holder, JobCategoryItem data);
  }
}
