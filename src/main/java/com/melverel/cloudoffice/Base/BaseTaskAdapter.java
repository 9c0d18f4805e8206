/*
 * Keeps one list of search results that mixes schedule rows and file rows. setItems and addItems
 * replace or extend the list, while addTask, updateTask and removeTask keep schedule entries in
 * step with a TaskDetail matched by id. getView turns each entry into a row through a holder
 * chosen by view type. A row is recycled only when rowTypes shows it was inflated for the same
 * type; otherwise a fresh row and holder come from the subclass's layout and factory. The two
 * inner holders read their entry's schedule or file and format its time.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchFile;
import com.melverel.cloudoffice.UI.Search.Model.SearchItem;
import com.melverel.cloudoffice.UI.Search.Model.SearchSchedule;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 任务/文件混合结果列表的基类：子类按行的类型给出布局和行 holder；
 * 任务（日程）行和文件行的 holder 在此实现。
 */
public abstract class BaseTaskAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected final List<SearchItem> items = new ArrayList<>();
    /**
     * Row view to the view type it was inflated for, so a recycled row is reused only for the
     * same type.
     */
    private final Map<View, Integer> rowTypes = new WeakHashMap<>();

    public BaseTaskAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract BindableViewHolder createViewHolder(View view, int viewType);

    /**
     * items is final and refilled in place; a null list just empties it.
     */
    public void setItems(List<SearchItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing but still refreshes the views.
     */
    public void addItems(List<SearchItem> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setList(List<SearchItem> list) {
        setItems(list);
    }

    public void addList(List<SearchItem> list) {
        addItems(list);
    }

    /**
     * A task created elsewhere shows at the top of the list unless it is already listed.
     */
    public void addTask(TaskDetail task) {
        // A schedule that is already listed is updated in place rather than added a second time.
        if (findTask(task) >= 0) {
            updateTask(task);
            return;
        }
        SearchSchedule schedule = new SearchSchedule();
        // A schId of "12" is stored as 12, and findTask matches it later because
        // String.valueOf(12) is "12". A non-numeric id is stored as 0.
        schedule.setSchId(parseId(task.schId));
        schedule.setSubject(task.subject);
        schedule.setStatus(task.status);
        schedule.setPlannedTime(task.plannedTime);
        SearchItem item = new SearchItem();
        // The new entry carries item type 1 with its schedule and goes in at index 0, so it shows
        // first.
        item.setItemType(1);
        item.setSchedule(schedule);
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void updateTask(TaskDetail task) {
        int index = findTask(task);
        if (index < 0) {
            return;
        }
        SearchSchedule schedule = items.get(index).getSchedule();
        schedule.setSubject(task.subject);
        schedule.setStatus(task.status);
        schedule.setPlannedTime(task.plannedTime);
        notifyDataSetChanged();
    }

    public void removeTask(TaskDetail task) {
        int index = findTask(task);
        if (index >= 0) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    private int findTask(TaskDetail task) {
        for (int i = 0; i < items.size(); i++) {
            SearchSchedule schedule = items.get(i).getSchedule();
            // Only entries that have a schedule are compared, so file rows never match. The
            // comparison is by text: a schId of "012" would not match a stored 12.
            if (schedule != null && String.valueOf(schedule.getSchId()).equals(task.schId)) {
                return i;
            }
        }
        return -1;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This is BaseAdapter's getItemViewType unless a subclass overrides it. If it is
        // overridden, getViewTypeCount must cover every type it returns.
        int viewType = getItemViewType(position);
        BindableViewHolder holder;
        Integer rowType = convertView == null ? null : rowTypes.get(convertView);
        // Reuse needs both a recorded type equal to this row's type and a BindableViewHolder in
        // the tag. A row inflated elsewhere, or for another type, is replaced.
        if (rowType != null && rowType == viewType && convertView.getTag() instanceof BindableViewHolder) {
            holder = (BindableViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(getItemLayoutId(viewType), parent, false);
            holder = createViewHolder(convertView, viewType);
            // The type is recorded only for rows inflated here, so only rows this adapter built
            // are ever reused.
            rowTypes.put(convertView, viewType);
        }
        holder.bindData(position);
        return convertView;
    }

    private static String formatTime(long millis) {
        // Builds a new formatter on each call, using the device's default locale and time zone.
        // Callers pass only positive times and show blank text otherwise.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 任务、汇报（日程）行：标题（关键字高亮）、计划时间、分隔线
     */
    public class TaskAndReportViewHodler extends BindableViewHolder {
        protected TextView tv_task_title;
        protected TextView tv_time;
        protected View linear_list_divider;
        protected SearchSchedule taskModel;

        public TaskAndReportViewHodler(View itemView) {
            super(itemView);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            linear_list_divider = itemView.findViewById(R.id.linear_list_divider);
        }

        @Override
        public void bindView(int position) {
            taskModel = getItem(position).getSchedule();
            // The highlighted span is used when one is set, otherwise the plain subject.
            tv_task_title.setText(taskModel.getSpannableString() != null ? taskModel.getSpannableString() : taskModel.getSubject());
            tv_time.setText(taskModel.getPlannedTime() > 0 ? formatTime(taskModel.getPlannedTime()) : "");
        }
    }

    /**
     * 文件行：文件名（关键字高亮）、上传时间、分隔线
     */
    public class FileViewHolder extends BindableViewHolder {
        protected TextView file_name;
        protected TextView tv_time;
        protected View linear_list_divider;
        protected SearchFile fileModel;

        public FileViewHolder(View itemView) {
            super(itemView);
            file_name = itemView.findViewById(R.id.file_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            linear_list_divider = itemView.findViewById(R.id.linear_list_divider);
        }

        @Override
        public void bindView(int position) {
            fileModel = getItem(position).getFile();
            file_name.setText(fileModel.getSpannableString() != null ? fileModel.getSpannableString() : fileModel.getFilename());
            // atime is multiplied by 1000 because formatTime takes milliseconds. For example, an
            // atime of 60 becomes 60000 ms, one minute after the epoch.
            tv_time.setText(fileModel.getAtime() > 0 ? formatTime(fileModel.getAtime() * 1000) : "");
        }
    }
}
