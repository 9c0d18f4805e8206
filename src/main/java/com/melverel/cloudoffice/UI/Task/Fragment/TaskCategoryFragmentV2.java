package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 任务过滤 Fragment V2
 */
public class TaskCategoryFragmentV2 extends BaseFragment {

    @BindView(R.id.layout_bg)
    LinearLayout layout_bg;

    /************ 三组RecyclerView ************/
    @BindView(R.id.recycler_view_type)
    RecyclerView recycler_view_type;
    CategoryAdapter2 typeAdapter;

    @BindView(R.id.recycler_view_priority)
    RecyclerView recycler_view_priority;
    CategoryAdapter2 priorityAdapter;

    @BindView(R.id.recycler_view_state)
    RecyclerView recycler_view_state;
    CategoryAdapter2 stateAdapter;

    /************ 数据源 ************/
    private List<CategoryItem> typeItems;          // 类型列表
    private List<CategoryItem> priorityItems;      // 优先级列表
    private Map<String, List<CategoryItem>> stateItemsByType;  // 状态列表：根据类型动态变化

    /************ 外部可见的 Filter ************/
    protected TaskCategoryModel filter;

    /************ 选中状态追踪 ************/
    private CategoryItem selectedType;
    private CategoryItem selectedPriority;
    private CategoryItem selectedState;

    private OnScreenListener screenListener;

    @BindView(R.id.layout_priority)
    LinearLayout layout_priority;

    @BindView(R.id.layout_state)
    LinearLayout layout_state;

    @BindView(R.id.layout_type)
    LinearLayout layout_type;

    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    public void setScreenListener(OnScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    public static TaskCategoryFragmentV2 newInstance() {
        MethodBeat.i(82276);
        TaskCategoryFragmentV2 fragment = new TaskCategoryFragmentV2();
        MethodBeat.o(82276);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(82277);
        super.onCreate(savedInstanceState);
        MethodBeat.o(82277);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82278);
        super.onActivityCreated(savedInstanceState);
        setupRecyclers();
        loadItems();
        bindListeners();
        MethodBeat.o(82278);
    }

    /****************************** 初始化方法 ******************************/

    /**
     * 初始化 RecyclerView 和 Adapter
     */
    private void setupRecyclers() {
        MethodBeat.i(82279);
        // 配置类型列表 RecyclerView
        recycler_view_type.setLayoutManager(createGridLayoutManager());
        typeAdapter = new CategoryAdapter2();
        recycler_view_type.setAdapter(typeAdapter);

        // 配置优先级 RecyclerView
        recycler_view_priority.setLayoutManager(createGridLayoutManager());
        priorityAdapter = new CategoryAdapter2();
        recycler_view_priority.setAdapter(priorityAdapter);

        // 配置状态 RecyclerView
        recycler_view_state.setLayoutManager(createGridLayoutManager());
        stateAdapter = new CategoryAdapter2();
        recycler_view_state.setAdapter(stateAdapter);
        MethodBeat.o(82279);
    }

    /**
     * 加载所有数据和选中状态
     */
    private void loadItems() {
        MethodBeat.i(82280);
        // 类型列表
        typeItems = new ArrayList<>();
        // Each index in this array is the type position saved in filter.selectedPositionType and
        // is also passed to mapScheduleType and getStateArrayRes, so reordering entries changes
        // both mappings.
        String[] typeLabels = getResources().getStringArray(R.array.c0);

        for (int i = 0; i < typeLabels.length; i++) {
            // 为每个类型项设置label、position；若filter对应selectedPositionType则设为默认选中
            boolean selected = filter != null && i == filter.selectedPositionType;
            typeItems.add(new CategoryItem(typeLabels[i], i, selected));
        }
        typeAdapter.setItems(typeItems);

        // 优先级列表
        priorityItems = new ArrayList<>();
        String[] priorityLabels = getResources().getStringArray(R.array.bw);

        for (int i = 0; i < priorityLabels.length; i++) {
            boolean selected = (filter != null) ? (i == filter.selectedPositionPriority) : (i == 0);
            priorityItems.add(new CategoryItem(priorityLabels[i], i, selected));
        }
        priorityAdapter.setItems(priorityItems);

        // 状态列表（根据类型动态变化）
        stateItemsByType = new HashMap<>();
        for (int typeIdx = 0; typeIdx < typeLabels.length; typeIdx++) {
            String typeKey = typeLabels[typeIdx];
            String[] stateLabels = getResources().getStringArray(getStateArrayRes(typeIdx));
            List<CategoryItem> stateItems = new ArrayList<>();

            for (int stateIdx = 0; stateIdx < stateLabels.length; stateIdx++) {
                // The saved state index is marked in every type's list, not just the selected
                // type's. A type with fewer states simply gets no mark.
                boolean selected = (filter != null) ? (stateIdx == filter.selectedPositionState) : (stateIdx == 0);
                stateItems.add(new CategoryItem(stateLabels[stateIdx], stateIdx, selected));
            }
            stateItemsByType.put(typeKey, stateItems);
        }

        // 默认加载与选中类型对应的状态列表
        int defaultTypePosition = (filter == null || filter.selectedPositionType < 0) ? 0 : filter.selectedPositionType;
        stateAdapter.setItems(stateItemsByType.get(typeLabels[defaultTypePosition]));

        // 根据filter状态更新优先级和状态区域显示
        if (filter != null) {
            // 无选中类型或类型为2时隐藏优先级区域；无选中类型时隐藏状态区域
            layout_priority.setVisibility(filter.selectedPositionType >= 0 && filter.selectedPositionType != 2 ? View.VISIBLE : View.GONE);
            layout_state.setVisibility(filter.selectedPositionType < 0 ? View.GONE : View.VISIBLE);

            // The saved positions are used directly as list indexes, so they must be either
            // negative or inside the current array sizes.
            if (filter.selectedPositionType >= 0) {
                selectedType = typeItems.get(filter.selectedPositionType);
            }
            if (filter.selectedPositionPriority >= 0) {
                selectedPriority = priorityItems.get(filter.selectedPositionPriority);
            }
            if (filter.selectedPositionState >= 0 && filter.selectedPositionType >= 0) {
                String currentType = typeLabels[filter.selectedPositionType];
                selectedState = stateItemsByType.get(currentType).get(filter.selectedPositionState);
            }
        }
        MethodBeat.o(82280);
    }

    /**
     * 绑定所有点击事件
     */
    private void bindListeners() {
        MethodBeat.i(82281);
        // 背景点击
        com.jakewharton.rxbinding.view.RxView.clicks(layout_bg)
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(this::onBackgroundClick);

        // 三组RecyclerView的item点击事件
        typeAdapter.setItemClickListener(this::onTypeSelected);
        priorityAdapter.setItemClickListener(this::onPrioritySelected);
        stateAdapter.setItemClickListener(this::onStateSelected);

        // 重置按钮
        com.jakewharton.rxbinding.view.RxView.clicks(tv_reset)
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(this::onResetClick);

        // 确认按钮
        com.jakewharton.rxbinding.view.RxView.clicks(tv_ok)
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(this::onOkClick);
        MethodBeat.o(82281);
    }

    /****************************** RxJava 事件处理 ******************************/

    /**
     * 背景点击事件
     */
    private void onBackgroundClick(Void unused) {
        MethodBeat.i(82286);
        // The instanceof check is already false for null, so the popups close only when the host
        // is TaskTagSearchActivity.
        if (getActivity() != null && getActivity() instanceof TaskTagSearchActivity) {
            ((TaskTagSearchActivity) getActivity()).dismissPopups();
        }
        MethodBeat.o(82286);
    }

    /**
     * 类型项选中事件
     */
    private void onTypeSelected(CategoryItem item, int position) {
        MethodBeat.i(82285);
        // The adapter calls this before it updates its own selection marks. The state adapter is
        // replaced here, so the type adapter's later loop is unaffected.
        selectedType = item;

        // 根据类型更新下级联动显示
        layout_priority.setVisibility(position != 2 ? View.VISIBLE : View.GONE);

        if (position == 2) {
            selectedPriority = null;
        } else {
            // This is null if the priority list is empty.
            selectedPriority = priorityAdapter.getItem(0);
        }

        layout_state.setVisibility(View.VISIBLE);

        // 联动更新状态列表
        String currentType = typeItems.get(position).getLabel();
        // The state list must be swapped before selectItem(0) below, so that the first item of the
        // new type's list is the one marked and read back.
        stateAdapter.setItems(stateItemsByType.get(currentType));

        // 重置下级选中
        priorityAdapter.selectItem(0);
        stateAdapter.selectItem(0);
        // This is null when the new state list is empty. onOkClick then treats the state as
        // unselected.
        selectedState = stateAdapter.getItem(0);
        MethodBeat.o(82285);
    }

    /**
     * 优先级项选中事件
     */
    private void onPrioritySelected(CategoryItem item, int position) {
        selectedPriority = item;
    }

    /**
     * 状态项选中事件
     */
    private void onStateSelected(CategoryItem item, int position) {
        selectedState = item;
    }

    /**
     * 重置按钮点击事件
     */
    private void onResetClick(Void unused) {
        MethodBeat.i(82284);
        // 重置所有选中状态
        selectedType = null;
        selectedPriority = null;
        selectedState = null;

        // 清空所有选中显示
        typeAdapter.deselectAll();
        priorityAdapter.deselectAll();
        stateAdapter.deselectAll();

        // 隐藏下级选项
        layout_priority.setVisibility(View.GONE);
        layout_state.setVisibility(View.GONE);
        MethodBeat.o(82284);
    }

    /**
     * 确认按钮点击事件
     */
    private void onOkClick(Void unused) {
        MethodBeat.i(82283);
        StringBuilder categoryString = new StringBuilder();
        if (filter == null) {
            MethodBeat.o(82283);
            return;
        }

        // 设置默认值
        filter.type = 0;
        filter.schtype = 0;
        // Role 8 is also the value the state switch uses for index 0 and for unknown indexes.
        filter.role = 8;
        filter.level = -1;
        filter.process = 0;

        // 处理类型选择
        if (selectedType != null) {
            filter.schtype = mapScheduleType(selectedType.getPosition());
            categoryString.append(selectedType.getLabel());
            // Positions are written back so that a later loadItems call restores the same marks.
            filter.selectedPositionType = selectedType.position;
        } else {
            categoryString.append(getActivity().getString(R.string.cyq));
            filter.selectedPositionType = -1;
        }

        // 处理优先级选择
        if (selectedPriority != null) {
            // The level is the raw priority index, and -1 means no priority is selected.
            filter.level = selectedPriority.getPosition();
            categoryString.append("/");
            categoryString.append(selectedPriority.getLabel());
            filter.selectedPositionPriority = selectedPriority.position;
        } else {
            filter.selectedPositionPriority = -1;
        }

        // 处理状态选择
        if (selectedState != null) {
            filter.selectedPositionState = selectedState.position;
            categoryString.append("/");
            categoryString.append(selectedState.getLabel());

            // 根据状态设置role和process
            switch (selectedState.getPosition()) {
                case 1:
                    switch (filter.schtype) {
                        case 2:
                            filter.role = 7;
                            break;
                        case 1:
                        case 3:
                            filter.process = 1;
                            break;
                    }
                    break;
                case 2:
                    switch (filter.schtype) {
                        case 2:
                            filter.role = 1;
                            break;
                        case 1:
                        case 3:
                            filter.process = 2;
                            break;
                    }
                    break;
                case 3:
                    switch (filter.schtype) {
                        case 2:
                            filter.role = 9;
                            break;
                        case 1:
                        case 3:
                            filter.process = 3;
                            filter.role = 8;
                            break;
                    }
                    break;
                case 4:
                    switch (filter.schtype) {
                        case 2:
                            filter.role = 2;
                            break;
                        case 1:
                        case 3:
                            filter.role = 7;
                            break;
                    }
                    break;
                case 5:
                    if (filter.schtype == 1 || filter.schtype == 3) {
                        filter.role = 6;
                    }
                    break;
                case 6:
                    if (filter.schtype == 1 || filter.schtype == 3) {
                        filter.role = 1;
                    }
                    break;
                case 7:
                    if (filter.schtype == 1 || filter.schtype == 3) {
                        filter.role = 2;
                    }
                    break;
                default:
                    filter.role = 8;
                    break;
            }
        } else {
            // In this branch selectedState is always null, so the text depends only on whether a
            // priority was chosen. Example: "TypeLabel/PriorityLabel/" plus the R.string.fa text.
            categoryString.append("/");
            if (selectedState == null && selectedPriority == null) {
                // 没有选择任何状态或优先级
                categoryString.append(getActivity().getString(R.string.cyo));
            } else {
                // 选择了优先级但没有状态
                categoryString.append(getActivity().getString(R.string.fa));
            }
            filter.selectedPositionState = -1;
        }

        if (screenListener != null) {
            // The text is built as type, then "/priority" if chosen, then "/state" or a
            // placeholder.
            screenListener.onScreen(categoryString.toString(), filter);
        }
        MethodBeat.o(82283);
    }

    /****************************** 辅助方法 ******************************/

    /**
     * 创建 GridLayoutManager（4列）
     */
    private GridLayoutManager createGridLayoutManager() {
        MethodBeat.i(82282);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        MethodBeat.o(82282);
        return manager;
    }

    /**
     * 类型索引 → schtype 映射
     */
    private int mapScheduleType(int position) {
        // Type index 0 gives 1, index 1 gives 3, and index 2 gives 2. Any other index also gives
        // 1.
        switch (position) {
            case 1: return 3;
            case 2: return 2;
            default: return 1;
        }
    }

    /**
     * 类型索引 → 状态数组资源ID 映射
     */
    private int getStateArrayRes(int typeIndex) {
        // This must follow the same type index order as R.array.c0. Index 0 and any unknown index
        // share R.array.bz.
        switch (typeIndex) {
            case 1: return R.array.bx;
            case 2: return R.array.by;
            default: return R.array.bz;
        }
    }

    public void setFilter(TaskCategoryModel filter) {
        this.filter = filter;
    }

    public interface OnScreenListener {
        void onScreen(String text, TaskCategoryModel model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u3;
    }

    /****************************** RecyclerView Adapter ******************************/

    /**
     * 自定义 RecyclerView Adapter，支持单选逻辑（每次只能选中一项）
     */
    private static class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CategoryItem> items;
        private OnItemClickListener itemClickListener;

        /**
         * Item 点击回调接口
         */
        public interface OnItemClickListener {
            void onItemClick(CategoryItem item, int position);
        }

        /**
         * The adapter keeps its own list, but the CategoryItem objects are shared with the
         * fragment's lists. Selection flags therefore survive when the state list is switched.
         */
        public CategoryAdapter2() {
            MethodBeat.i(82728);
            items = new ArrayList<>();
            MethodBeat.o(82728);
        }

        /**
         * 设置新的数据源（清空旧数据）
         */
        public void setItems(List<CategoryItem> newItems) {
            MethodBeat.i(82729);
            // Clearing without a notify and then adding triggers only one notifyDataSetChanged.
            clearItems(false);
            addItems(newItems);
            MethodBeat.o(82729);
        }

        /**
         * 添加数据（同时通知数据变化）
         */
        public void addItems(List<CategoryItem> newItems) {
            MethodBeat.i(82730);
            items.addAll(newItems);
            notifyDataSetChanged();
            MethodBeat.o(82730);
        }

        /**
         * 清空数据
         */
        public void clearItems(boolean notify) {
            MethodBeat.i(82731);
            items.clear();
            if (notify) {
                notifyDataSetChanged();
            }
            MethodBeat.o(82731);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodBeat.i(82739);
            ItemViewHolder holder = createItemHolder(parent, viewType);
            MethodBeat.o(82739);
            return holder;
        }

        /**
         * 创建 ViewHolder
         */
        public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            MethodBeat.i(82732);
            ItemViewHolder holder = new ItemViewHolder(
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.aju, parent, false)
            );
            MethodBeat.o(82732);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MethodBeat.i(82738);
            bindItem((ItemViewHolder) holder, position);
            MethodBeat.o(82738);
        }

        /**
         * 绑定数据到 ViewHolder
         */
        public void bindItem(ItemViewHolder holder, int position) {
            MethodBeat.i(82733);
            CategoryItem item = items.get(position);

            // 设置文本和选中状态
            holder.labelView.setText(item.getLabel());
            holder.setSelectedState(item.isSelected());

            // 绑定点击事件
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(click -> onItemClicked(item, position, click));
            MethodBeat.o(82733);
        }

        /**
         * Item 点击处理（单选逻辑）
         */
        private void onItemClicked(CategoryItem item, int position, Void unused) {
            MethodBeat.i(82741);
            // 通知外部回调
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }

            // 更新选中状态（单选逻辑）
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
            MethodBeat.o(82741);
        }

        @Override
        public int getItemCount() {
            MethodBeat.i(82734);
            int size = items.size();
            MethodBeat.o(82734);
            return size;
        }

        /**
         * 获取指定位置的 Item
         */
        public CategoryItem getItem(int position) {
            MethodBeat.i(82735);
            if (position >= 0 && position < items.size()) {
                CategoryItem item = items.get(position);
                MethodBeat.o(82735);
                return item;
            }
            MethodBeat.o(82735);
            // Callers receive null for an empty list or an out-of-range index instead of an
            // exception.
            return null;
        }

        /**
         * 选中指定位置（单选）
         */
        public void selectItem(int position) {
            MethodBeat.i(82736);
            // Any position outside the list, such as -1, clears every mark.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
            MethodBeat.o(82736);
        }

        /**
         * 取消单项选中
         */
        private static void deselectItem(CategoryItem item) {
            MethodBeat.i(82740);
            item.setSelected(false);
            MethodBeat.o(82740);
        }

        /**
         * 取消所有选中
         */
        public void deselectAll() {
            MethodBeat.i(82737);
            Stream.of(items).forEach(item -> deselectItem(item));
            notifyDataSetChanged();
            MethodBeat.o(82737);
        }

        public void setItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }
    }

    /****************************** RecyclerView ViewHolder ******************************/

    /**
     * 自定义 RecyclerView ViewHolder，直接使用 ImageView 控制选中状态
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView checkIcon;
        TextView labelView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            MethodBeat.i(82288);
            checkIcon = itemView.findViewById(R.id.iv_selected);
            labelView = itemView.findViewById(R.id.tv_item);
            // INVISIBLE rather than GONE keeps the label's position the same whether or not the
            // row is selected.
            checkIcon.setVisibility(View.INVISIBLE);
            MethodBeat.o(82288);
        }

        /**
         * 设置选中状态 - 通过 ImageView 显隐和文字颜色控制选中样式
         */
        public void setSelectedState(boolean selected) {
            MethodBeat.i(82289);
            checkIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            labelView.setTextColor(
                YYWCloudOfficeApplication.getInstance().getResources()
                    .getColor(selected ? R.color.ds : R.color.cz)
            );
            MethodBeat.o(82289);
        }
    }

    /**
     * 分类项数据类
     */
    private static class CategoryItem {
        /**
         * This is the index within its own array, and it is used as the saved position and the
         * level value.
         */
        String label;
        int position;
        boolean selected;

        public CategoryItem(String label, int position, boolean selected) {
            MethodBeat.i(82219);
            setLabel(label);
            setPosition(position);
            setSelected(selected);
            MethodBeat.o(82219);
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
