package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.graphics.Color;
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

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Filter panel of invite types with a dependent grid of styles. On confirm it reports a display
 * string, the chosen items and two mapped index codes to the listener.
 */
public class MemberInviteHaveTypeFragment extends BaseFragment {
    @BindView(R.id.recycler_view_type)
    RecyclerView recycler_view_type;
    @BindView(R.id.layout_style)
    LinearLayout layout_style;
    @BindView(R.id.recycler_view_style)
    RecyclerView recycler_view_style;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    private boolean simpleMode = false;//精简模式
    private RecyclerAdapter typeAdapter;
    private RecyclerAdapter styleAdapter;
    private OnInviteSelectListener inviteSelectListener;
    private boolean confirmed = false;//是否已经点击确认按钮
    private boolean typeChosen = false; //标识是否选择了类型
    private boolean styleChosen = false; //标识是否选择了类型下具体的某个item
    private Map<String, List<ItemData>> typeStyles;
    private ItemData selectedType;
    private ItemData selectedStyle;
    private int styleIndex;//上次选中的styleIndex
    private int typeIndex;//上次选中的typeIndex
    private ItemData currentType;//当前type
    private ItemData currentStyle;//当前style
    private boolean resetPending; //标识已经点击重置按钮


    /**
     * Must be called before onActivityCreated. It decides which loader runs, and simple mode never
     * fills typeStyles.
     */
    public void setSimpleMode(boolean simple) {
        this.simpleMode = simple;
    }

    public void setInviteSelectListener(OnInviteSelectListener inviteSelectListener) {
        this.inviteSelectListener = inviteSelectListener;
    }

    /**
     * Restores a previous choice. The loaders read selectedType and selectedStyle to pre-mark
     * items, so call this before the fragment's activity is created.
     */
    public void setInitialSelection(ItemData type, ItemData style, int styleIndex, int typeIndex) {
        this.selectedType = type;
        this.selectedStyle = style;
        this.styleIndex = styleIndex;
        this.typeIndex = typeIndex;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66001);
        super.onActivityCreated(savedInstanceState);
        setupRecyclerViews();
        setupClickListeners();

        // Simple mode shows only types and keeps the style panel hidden. Clicking a type there
        // still runs onTypeItemClick, which reads typeStyles.
        if (this.simpleMode)
            loadSimpleTypes();
        else
            loadTypesAndStyles();
        MethodBeat.o(66001);
    }

    private void setupRecyclerViews() {
        MethodBeat.i(66002);
        recycler_view_type.setLayoutManager(createGridLayoutManager());
        typeAdapter = new RecyclerAdapter();
        recycler_view_type.setAdapter(typeAdapter);
        recycler_view_type.setHasFixedSize(true);

        recycler_view_style.setLayoutManager(createGridLayoutManager());
        styleAdapter = new RecyclerAdapter();
        recycler_view_style.setAdapter(styleAdapter);
        recycler_view_style.setHasFixedSize(true);
        MethodBeat.o(66002);
    }

    private void setupClickListeners() {
        MethodBeat.i(66003);
        typeAdapter.setItemClickListener((view, position, data) -> {
            onTypeItemClick(view, position, data);
        });

        styleAdapter.setItemClickListener((view, position, data) -> {
            onStyleItemClick(view, position, data);
        });
        // Both buttons drop repeated taps within 800 ms, so one quick double tap confirms only
        // once.
        com.jakewharton.rxbinding.view.RxView.clicks(tv_reset)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    onResetClick(aVoid);
                });
        com.jakewharton.rxbinding.view.RxView.clicks(tv_ok)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    onConfirmClick(aVoid);
                });
        // Re-reports the last confirmed selection without applying pending clicks. A style with no
        // type falls back to the default label with indexes 0, 0.
        linAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(65421);
                if (inviteSelectListener != null) {
                    if (selectedType != null && selectedStyle != null) {
                        String inviteItem = selectedType.text + "/" + selectedStyle.text;
                        inviteSelectListener.onInviteSelect(inviteItem, selectedType, selectedStyle, typeIndex, styleIndex);
                    } else if (selectedType == null && selectedStyle == null || selectedType == null && selectedStyle != null) {
                        inviteSelectListener.onInviteSelect(getString(R.string.bnv), null, null, 0, 0);
                    } else if (selectedType != null && selectedStyle == null) {
                        inviteSelectListener.onInviteSelect(selectedType.text, selectedType, null, 0,styleIndex);
                    }
                }
                MethodBeat.o(65421);
            }
        });
        MethodBeat.o(66003);
    }

    private void onTypeItemClick(View view, int position, ItemData data) {
        MethodBeat.i(66012);
        typeChosen = true;
        resetPending = false;
        currentType = data;
        typeAdapter.selectPosition(position);
        // Replaces the style list with this type's list. A type mapped to null, such as types[1],
        // leaves the style grid empty.
        styleAdapter.replaceItems(typeStyles != null ? typeStyles.get(data.text) : null);

        // The first style is preselected by default. With an empty list, currentStyle keeps
        // whatever value it had before.
        if (styleAdapter.items.size() > 0) {
            currentStyle = styleAdapter.items.get(0);
        }
        // Skipped for the two named types. Any other type whose list is empty or null would fail
        // on get(0) here.
        if (currentStyle == null && typeStyles != null && (!data.text.equals(getResources().getString(R.string.bgx)) && !data.text.equals(getResources().getString(R.string.alu)))) {
            currentStyle = typeStyles.get(data.text).get(0);
        }
        // Selects the style by its own index, which matches its position because loaders number
        // styles from 0 in order.
        styleAdapter.selectPosition(currentStyle != null ? currentStyle.index : 0);
        if (styleAdapter.getItemCount() > 0) {
            layout_style.setVisibility(View.VISIBLE);
        } else {
            layout_style.setVisibility(View.GONE);
            // Prevents a style from another type from being confirmed with a type that has no
            // styles.
            currentStyle = null;
        }
        MethodBeat.o(66012);
    }

    private void onStyleItemClick(View view, int position, ItemData data) {
        MethodBeat.i(66011);
        styleChosen = true;
        resetPending = false;
        currentStyle = data;
        styleAdapter.selectPosition(position);
        MethodBeat.o(66011);
    }

    private void onResetClick(Void aVoid) {
        MethodBeat.i(66010);
        typeAdapter.deselectAll();
        styleAdapter.deselectAll();
        // Empties the style list while the type list keeps its items. A type must be clicked again
        // before any style appears.
        styleAdapter.resetItems();
        layout_style.setVisibility(View.GONE);
        // Selections are cleared only at confirm time. Clicking any item in between cancels the
        // pending reset.
        resetPending = true;
        MethodBeat.o(66010);
    }

    private void onConfirmClick(Void aVoid) {
        MethodBeat.i(66009);
        // Pending clicks override the stored selection, but only when they are non-null. After a
        // reset, everything ends up null and the default text is built.
        if (resetPending) {//当点击了重置按钮、selectType、selectStyle、currentType、currentStyle全部置为null。
            selectedType = null;
            selectedStyle = null;
            currentType = null;
            currentStyle = null;
        }
        confirmed = true;
        if (currentStyle != null)
            selectedStyle = currentStyle;
        if (currentType != null)
            selectedType = currentType;
        StringBuilder sb = new StringBuilder();
        typeIndex = 0;
        styleIndex = 0;
        if (selectedType != null) {
            sb.append(selectedType.text);
            // Maps the type and style positions to the codes sent to the listener. Example: type 2
            // with style 3 gives typeIndex 0 and styleIndex -9. Codes not listed stay 0.
            switch (selectedType.index) {//selectedType不为null
                case 0:
                    // No null check here, unlike cases 2 and 3. Type 0 is expected to always have
                    // a style, which onTypeItemClick preselects.
                    switch (selectedStyle.index) {
                        case 1:
                            typeIndex = 1;
                            break;
                        case 2:
                            typeIndex = 6;
                            break;
                        case 3:
                            typeIndex = 3;
                            break;
                        case 4:
                            typeIndex = 2;
                            break;
                    }
                    styleIndex = 2;
                    break;
                case 1:
                    // The code -1 marks a type without styles. The style text is then left out and
                    // selectedStyle is sent as null.
                    styleIndex = -1;
                    break;
                case 2:
                    if (selectedStyle != null) {
                        switch (selectedStyle.index) {
                            case 0:
                                styleIndex = -8;
                                break;
                            case 1:
                                styleIndex = -7;
                                break;
                            case 2:
                                styleIndex = -6;
                                break;
                            case 3:
                                styleIndex = -9;
                                break;
                        }
                    }
                    typeIndex = 0;
                    break;
                case 3:
                    if (selectedStyle != null) {
                        switch (selectedStyle.index) {
                            case 1:
                                typeIndex = 1;
                                break;
                            case 2:
                                typeIndex = 6;
                                break;
                            case 3:
                                typeIndex = 3;
                                break;
                        }
                    }
                    styleIndex = -2;
                    break;
                case 4:
                    // The code 7 is handled like -1 below: no style suffix and no style object.
                    styleIndex = 7;
                    break;
            }
        } else {
            // With no type chosen, the text is two fixed labels joined by "/", and both indexes
            // stay 0.
            sb.append(getActivity().getResources().getString(R.string.b4t));
            sb.append("/");
            sb.append(getActivity().getResources().getString(R.string.bnu));
        }

        // The style suffix is added to the type text to form "type/style".
        if (selectedStyle != null && styleIndex != 7 && styleIndex != -1) {
            sb.append("/");
            sb.append(selectedStyle.text);
        }
        if ((selectedStyle != null && styleIndex == 7) || styleIndex == -1) {
            selectedStyle = null;
        }

        if (this.inviteSelectListener != null) {
            // Arguments are passed as (typeIndex, styleIndex), but the interface names them
            // (styleIndex, typeIndex). Receivers go by position.
            inviteSelectListener.onInviteSelect(sb.toString(), selectedType, selectedStyle, typeIndex, styleIndex);
        }
        MethodBeat.o(66009);
    }

    private void loadSimpleTypes() {
        MethodBeat.i(66004);
        layout_style.setVisibility(View.GONE);
        // Items are numbered by array position. Nothing is preselected in simple mode.
        String types[] = getActivity().getResources().getStringArray(R.array.au);
        List<ItemData> items = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            items.add(new ItemData(types[i], false, i));
        }
        typeAdapter.replaceItems(items);
        MethodBeat.o(66004);
    }

    private boolean isTypeSelected(int oselectedType) {
        MethodBeat.i(66005);
        if (this.selectedType == null) {
            MethodBeat.o(66005);
            return false;
        }
        // Compares against the type's array position, so the restored selection must come from the
        // same string array order.
        boolean result = this.selectedType.index == oselectedType ? true : false;
        MethodBeat.o(66005);
        return result;
    }

    private boolean isTypeStyleSelected(int oselectedType, int oselectedStyle) {
        MethodBeat.i(66006);
        if (this.selectedType == null) {
            MethodBeat.o(66006);
            return false;
        }
        if (this.selectedStyle == null) {
            MethodBeat.o(66006);
            return false;
        }
        // Matches only when both type and style positions are equal, so a saved style is never
        // marked under another type.
        boolean result = (this.selectedType.index == oselectedType && this.selectedStyle.index == oselectedStyle) ? true : false;
        MethodBeat.o(66006);
        return result;
    }

    private void loadTypesAndStyles() {
        MethodBeat.i(66007);
        layout_style.setVisibility(View.GONE);
        String types[] = getActivity().getResources().getStringArray(R.array.ao);
        List<ItemData> items = new ArrayList<>();
        int selectIndex = -1;
        for (int i = 0; i < types.length; i++) {
            items.add(new ItemData(types[i], isTypeSelected(i), i));
            if (isTypeSelected(i)) {
                selectIndex = i;
            }
        }
        typeAdapter.replaceItems(items);

        // Three style arrays serve types 0, 2 and 3. types[1] is mapped to null, and any type
        // beyond index 3 has no entry. The types array must have at least 4 entries.
        int[] typeStylesRes = {R.array.an,
                R.array.am,
                R.array.al
        };
        typeStyles = new HashMap<>();
        List<ItemData> styleItems = new ArrayList<>();
        String styles[] = getActivity().getResources().getStringArray(typeStylesRes[0]);
        for (int i = 0; i < styles.length; i++) {
            styleItems.add(new ItemData(styles[i], isTypeStyleSelected(0, i), i));
        }
        typeStyles.put(types[0], styleItems);
        typeStyles.put(types[1], null);
        styleItems = new ArrayList<>();
        styles = getActivity().getResources().getStringArray(typeStylesRes[1]);
        for (int i = 0; i < styles.length; i++) {
            styleItems.add(new ItemData(styles[i], isTypeStyleSelected(2, i), i));
        }
        typeStyles.put(types[2], styleItems);
        styleItems = new ArrayList<>();
        styles = getActivity().getResources().getStringArray(typeStylesRes[2]);
        for (int i = 0; i < styles.length; i++) {
            styleItems.add(new ItemData(styles[i], isTypeStyleSelected(3, i), i));
        }
        typeStyles.put(types[3], styleItems);

        // Shows the restored type's styles on open. The previous style is already marked through
        // isTypeStyleSelected.
        if (selectIndex >= 0 && selectIndex < items.size()) {
            styleAdapter.replaceItems(typeStyles.get(items.get(selectIndex).text));
            if (styleAdapter.getItemCount() > 0) {
                layout_style.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(66007);
    }

    private GridLayoutManager createGridLayoutManager() {
        MethodBeat.i(66008);
        // Both grids use four columns.
        GridLayoutManager result = new GridLayoutManager(getActivity(), 4);
        MethodBeat.o(66008);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.akn;
    }

    /**
     * The index is the item's position in its source array, and the confirm mapping depends on it.
     * Only text and selected change.
     */
    public static class ItemData {
        private String text;
        private final int index;
        private boolean selected;

        public ItemData(String text, boolean selected, int index) {
            this.text = text;
            this.selected = selected;
            this.index = index;
        }
    }

    public static class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
        private List<ItemData> items;
        private ItemClickListener itemClickListener;

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void resetItems() {
            MethodBeat.i(64957);
            clearItems(true);
            MethodBeat.o(64957);
        }

        public void clearItems(boolean notify) {
            MethodBeat.i(64958);
            // Mutates the adapter's own list. Callers must pass new lists to replaceItems instead
            // of this.items.
            this.items.clear();
            if (notify) {
                notifyDataSetChanged();
            }
            MethodBeat.o(64958);
        }

        public void appendItems(List<ItemData> items) {
            MethodBeat.i(64959);
            // A null list acts as empty, which is how types mapped to null end up with no styles.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
            MethodBeat.o(64959);
        }

        /**
         * Copies the given items into the adapter's list. The ItemData objects are shared with
         * typeStyles, so their selection flags persist between type switches.
         */
        public void replaceItems(List<ItemData> items) {
            MethodBeat.i(64960);
            clearItems(false);
            appendItems(items);
            MethodBeat.o(64960);
        }

        public RecyclerAdapter() {
            MethodBeat.i(64961);
            this.items = new ArrayList<>();
            MethodBeat.o(64961);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodBeat.i(64962);
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ajb, parent, false));
            MethodBeat.o(64962);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            MethodBeat.i(64963);
            int size = this.items.size();
            MethodBeat.o(64963);
            return size;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MethodBeat.i(64964);
            ItemData itemData = items.get(position);
            holder.checkIcon.setVisibility(itemData.selected ? View.VISIBLE : View.GONE);
            holder.textView.setText(itemData.text);
            if (itemData.selected) {
                holder.textView.setTextColor(Color.parseColor("#4F74AA"));
            } else {
                holder.textView.setTextColor(Color.parseColor("#1A2535"));
            }
            // A tap listener is set on each bind and uses the position captured at bind time. Taps
            // within 800 ms are dropped.
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe((v) -> {
                        onItemTapped(holder, position, itemData, v);
                    });
            MethodBeat.o(64964);
        }

        private static void dispatchItemClick(ViewHolder holder, int pos, ItemData itemData, ItemClickListener clickListener) {
            MethodBeat.i(64972);
            clickListener.onItemClick(holder.itemView, pos, itemData);
            MethodBeat.o(64972);
        }

        private void onItemTapped(ViewHolder holder, int pos, ItemData itemData, Void aVoid) {
            MethodBeat.i(64971);
            // Only dispatch when a click listener has been set
            Optional.ofNullable(itemClickListener).ifPresent((clickListener) -> {
                dispatchItemClick(holder, pos, itemData, clickListener);
            });
            MethodBeat.o(64971);
        }

        private static void clearItemSelected(ItemData item) {
            MethodBeat.i(64969);
            item.selected = false;
            MethodBeat.o(64969);
        }

        private static boolean isItemSelected(ItemData item) {
            MethodBeat.i(64970);
            boolean z = item.selected;
            MethodBeat.o(64970);
            return z;
        }

        public void deselectAll() {
            MethodBeat.i(64965);
            Stream.of(this.items)
                    .filter((com.annimon.stream.function.Predicate<ItemData>) (item) -> {
                        return isItemSelected(item);
                    })
                    .forEach((item -> {
                        clearItemSelected(item);
                    }));
            notifyDataSetChanged();
            MethodBeat.o(64965);
        }

        /**
         * A position outside the list leaves every item unselected.
         */
        public void selectPosition(int position) {
            MethodBeat.i(64966);
            for (int i = 0; i < this.items.size(); i++) {
                this.items.get(i).selected = i == position;
            }
            notifyDataSetChanged();
            MethodBeat.o(64966);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView checkIcon;
            TextView textView;

            public ViewHolder(View view) {
                super(view);
                MethodBeat.i(66013);
                checkIcon = view.findViewById(R.id.iv_selected);
                textView = view.findViewById(R.id.tv_item);
                MethodBeat.o(66013);
            }
        }

        public interface ItemClickListener {
            void onItemClick(View view, int pos, ItemData item);
        }
    }

    public interface OnInviteSelectListener {
        /**
         * Parameter names are swapped relative to what callers send: the fourth argument is the
         * type code, the fifth the style code.
         */
        void onInviteSelect(String inviteStyle, ItemData selectType, ItemData selectStyle, int styleIndex, int typeIndex);
    }
}
