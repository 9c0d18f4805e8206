/*
 * Builds and drives an action menu on top of DialogPlus. The nested Builder only records settings,
 * and build() hands it to the constructor. The constructor resolves the content holder, adapter,
 * header view, footer layout, height and gravity, then creates the DialogPlus once. Item clicks
 * then flow through onItemClick (interceptor, separator check, item listener, otherwise dismiss),
 * and other view clicks flow through onButtonClick (cancel id, otherwise the per-id listener map).
 * The handlers read the listener and interceptor fields at click time, so setters called after
 * build() still take effect.
 */
package com.melverel.cloudoffice.Util;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.dialog.MenuGridAdapter;
import com.melverel.cloudoffice.Util.dialog.MenuGroupAdapter;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.dialog.MenuListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Action Dialog
 *
 */
public class ActionDialog {
    /**
     * Receives the grouped adapter when no single adapter applies; only its first entry is ever
     * handed to DialogPlus.
     */
    List<BaseAdapter> adapters;
    private DialogPlus dialog;
    /**
     * Holds the single adapter, either from the builder or created in the constructor. It is null
     * on the grouped path or with a holder of another type, and then refreshAdapter does nothing.
     */
    private BaseAdapter adapter;
    private OnDialogItemClickListener itemClickListener;
    private Map<Integer, View.OnClickListener> clickListeners;
    private ItemClickInterceptor interceptor;
    /**
     * Governs only the custom back-press handler; the builder's cancelable flag is passed to
     * DialogPlus separately.
     */
    private boolean backCancelable = true;

    /**
     * Reads every setting from the builder once; later changes to that builder do not reach this
     * dialog.
     */
    ActionDialog(final Builder builder) {
        MethodBeat.i(89286);
        this.adapters = new ArrayList();
        Context context = builder.context;
        adapter = builder.adapter;
        Holder delegate = builder.adapterDelegate;
        boolean grouped = false;

        // Holders are chosen in this order: an explicit holder wins; otherwise a positive
        // itemCount picks a grid with itemCount columns when useGridAdapter is set, else a list.
        // Example: setItemCount(3) without setStyle gives a ListHolder, while setStyle(3) gives
        // GridHolder(3).
        if (delegate == null && builder.itemCount > 0) {
            if (builder.useGridAdapter)
                delegate = new GridHolder(builder.itemCount);
            else
                delegate = new ListHolder();
        }
        // Reached only when no holder was chosen above, so useDefaultAdapter matters only with
        // itemCount 0 and no explicit holder; it switches from the flat items list to the item
        // groups.
        if (delegate == null && builder.useDefaultAdapter) {
            delegate = new ListHolder();
            grouped = true;
        }
        // An adapter supplied through the builder is used as is, and the items and groups are
        // ignored. A holder of any other type leaves both adapter and adapters empty.
        if (adapter == null) {
            if (grouped)
                // DialogPlus shows one adapter, so the groups go into one adapter with dividers.
                adapters.add(new MenuGroupAdapter(context, builder.adapterGroups));
            else if (delegate instanceof ListHolder)
                adapter = new MenuListAdapter(context, builder.items);
            else if (delegate instanceof GridHolder)
                adapter = new MenuGridAdapter(context, builder.items, builder.itemCount);
        }

        int padding;
        // -1 is the unset marker meaning the default dimension; an explicit 0 removes the padding.
        if (builder.padding == -1) {
            padding = context.getResources().getDimensionPixelSize(R.dimen.mh);
        } else {
            padding = builder.padding;
        }

        int headerLayout;
        // -1 selects the default header layout, while 0 turns off the inflated header entirely.
        if (builder.headerLayout == -1) {
            headerLayout = R.layout.abg;
        } else {
            headerLayout = builder.headerLayout;
        }
        View customView = builder.customView;
        // A supplied custom view replaces the inflated header, so the title and title color
        // settings are not applied to it.
        if (customView == null && headerLayout != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            customView = inflater.inflate(headerLayout, null);
            // Title and color are applied only when the layout contains a header_title view;
            // otherwise they are dropped without notice.
            if (customView != null && builder.title != null && customView.findViewById(R.id.header_title) != null) {
                ((TextView) customView.findViewById(R.id.header_title)).setText(builder.title);
            }
            // titleColor is a color resource id, resolved against the context here.
            if (customView != null && builder.titleColor != 0 && customView.findViewById(R.id.header_title) != null) {
                ((TextView) customView.findViewById(R.id.header_title)).setTextColor(ContextCompat.getColor(context, builder.titleColor));
            }
        }
        int layout;
        // This layout is what gets passed to setFooter below; -1 selects the default layout.
        if (builder.itemLayout == -1)
            layout = R.layout.abc;
        else
            layout = builder.itemLayout;
        // 0 is the unset gravity and places the sheet at the bottom.
        int gravity = builder.gravity == 0 ? Gravity.BOTTOM : builder.gravity;
        // Only the list adapter takes a text color; grid, grouped and custom adapters ignore this
        // setting.
        if (builder.itemTextColor != 0 && adapter instanceof MenuListAdapter) {
            ((MenuListAdapter) adapter).setTextColor(builder.itemTextColor);
        }

        // Stored on the instance rather than captured in the lambdas, because the click handlers
        // read these fields on each click.
        setOnItemClickListener(builder.itemClickListener);
        setClickListeners(builder.clickListeners);
        // Height falls back in order: the fixed height, then maxHeight, then wrap content.
        // Example: height 0 and maxHeight 800 give 800 px.
        DialogPlusBuilder actionDialogBuilder = DialogPlus.newDialog(context)
                .setContentBackgroundResource(builder.backgroundColor)
                .setContentHeight(builder.height != 0 ? builder.height
                        : (builder.maxHeight != 0 ? builder.maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT))
                .setPadding(padding, padding, padding, padding);
        if (delegate != null) {
            actionDialogBuilder.setContentHolder(delegate);
        }

        // A single adapter takes precedence over the grouped one.
        if (adapter != null) {
            actionDialogBuilder.setAdapter(adapter);
        } else if (adapters.size() > 0) {
            actionDialogBuilder.setAdapter(adapters.get(0));
        }

        if (customView != null) {
            actionDialogBuilder.setHeader(customView);
        }
        dialog = actionDialogBuilder
                .setFooter(layout)
                .setGravity(gravity)
                .setOverlayBackgroundResource(R.color.ak)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {
                        MethodBeat.i(89658);
                        // back closes the dialog unless setCancelable(false) was called
                        if (backCancelable) {
                            dialog.dismiss();
                        }
                        MethodBeat.o(89658);
                    }
                })
                .setOnItemClickListener((sheet, item, view, position) -> onItemClick(sheet, item, view, position))
                .setOnClickListener((sheet, button) -> {
                    onButtonClick(sheet, button);
                })
                .setExpanded(false)
                .setCancelable(builder.cancelable)
                .create();
        MethodBeat.o(89286);
    }

    /**
     * Handles a tap on a content row and stops at the first step that consumes it. A step consumes
     * the tap when the interceptor returns true, when the item has type -1 (which neither acts nor
     * dismisses), or when the item listener returns true. Otherwise the sheet is dismissed.
     */
    private void onItemClick(DialogPlus sheet, Object itemView, View view, int pos) {
        MethodBeat.i(89294);
        if (interceptor != null && interceptor.intercept(sheet, itemView, view, pos)) {
            MethodBeat.o(89294);
            return;
        }
        // Any item the interceptor does not claim must be a MenuItem2, so a custom adapter with
        // items of another type needs an interceptor that consumes every click.
        MenuItem2 item = (MenuItem2) itemView;
        if (item.getType() == -1) {
            MethodBeat.o(89294);
            return;
        }
        if (itemClickListener != null && itemClickListener.onDialogItemClick(sheet, item.getId(), item)) {
            MethodBeat.o(89294);
            return;
        }
        sheet.dismiss();
        MethodBeat.o(89294);
    }

    /**
     * The cancel id always dismisses and never reaches the map. Other ids run their mapped
     * listener without dismissing, and unmapped ids are ignored.
     */
    private void onButtonClick(DialogPlus sheet, View view) {
        MethodBeat.i(89293);
        if (view.getId() == R.id.cancel) {
            sheet.dismiss();
        } else if (clickListeners != null) {
            View.OnClickListener l = clickListeners.get(view.getId());
            if (l != null) {
                l.onClick(view);
            }
        }
        MethodBeat.o(89293);
    }

    /**
     * Returns the DialogPlus holder view, which contains the adapter's rows.
     */
    public View getView() {
        MethodBeat.i(89287);
        View view = dialog.getHolderView();
        MethodBeat.o(89287);
        return view;
    }

    public void show() {
        MethodBeat.i(89288);
        dialog.show();
        MethodBeat.o(89288);
    }

    /**
     * Changes only the back-key behaviour at runtime; the cancelable flag given to DialogPlus at
     * build time is unaffected.
     */
    public void setCancelable(boolean cancelable) {
        MethodBeat.i(89289);
        backCancelable = cancelable;
        MethodBeat.o(89289);
    }

    public boolean isShowing() {
        MethodBeat.i(89290);
        boolean result = dialog != null && dialog.isShowing();
        MethodBeat.o(89290);
        return result;
    }

    public void dismiss() {
        MethodBeat.i(89291);
        if (dialog != null)
            dialog.dismiss();
        MethodBeat.o(89291);
    }

    public DialogPlus getDialog() {
        return dialog;
    }

    /**
     * Takes effect even after build, since onItemClick reads the field on every click; with null,
     * every click on a non-separator row dismisses.
     */
    public void setOnItemClickListener(OnDialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setInterceptor(ItemClickInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Replaces the whole map built through Builder.setClickListener rather than merging into it.
     */
    public void setClickListeners(Map<Integer, View.OnClickListener> clickListeners) {
        this.clickListeners = clickListeners;
    }

    /**
     * Acts only while the dialog is visible and only on a MenuListAdapter; grid, grouped and
     * custom adapters are left as they are.
     */
    public void refreshAdapter() {
        MethodBeat.i(89292);
        if (dialog != null && dialog.isShowing()) {
            if (adapter != null && adapter instanceof MenuListAdapter) {
                ((MenuListAdapter) adapter).refresh();
            }
        }
        MethodBeat.o(89292);
    }

    /**
     * Fluent collector of settings: every setter returns the builder, and nothing is checked until
     * build().
     */
    public static class Builder {
        @LayoutRes
        private int headerLayout;
        @LayoutRes
        private int itemLayout;
        private int height;
        private Context context;
        private String title;
        private View customView;
        private List<MenuItem2> items;
        private boolean cancelable;
        private int backgroundColor;
        /**
         * -1 marks the padding as unset; the constructor then uses the default dimension.
         */
        private int padding = -1;
        private int gravity;
        private BaseAdapter adapter;
        /**
         * When set, this holder overrides both the grid style and the default-adapter flag.
         */
        private Holder adapterDelegate;
        /**
         * Serves both as the grid column count and as the trigger for creating a holder at all.
         */
        private int itemCount;
        private Map<Integer, View.OnClickListener> clickListeners;
        private boolean useDefaultAdapter;
        private boolean useGridAdapter = false;
        private OnDialogItemClickListener itemClickListener;

        /**
         * Groups are keyed by insertion order: the first group is key 0, the next 1, and so on.
         */
        private SparseArray<List<MenuItem2>> adapterGroups = new SparseArray<>();

        /**
         * -1 for both layouts means use the defaults; cancelable starts true and the background is
         * the platform white color resource.
         */
        public Builder(Context context) {
            MethodBeat.i(89660);
            headerLayout = -1;
            itemLayout = -1;
            cancelable = true;
            backgroundColor = android.R.color.white;
            this.context = context;
            items = new ArrayList<>();
            clickListeners = new HashMap<>();
            MethodBeat.o(89660);
        }

        /**
         * The name resource is resolved to text now, with the builder's context, so the item
         * stores a string rather than a resource id.
         */
        public Builder addItem(int id, @DrawableRes int icon, @StringRes int name) {
            MethodBeat.i(89661);
            items.add(new MenuItem2(id, icon, context.getString(name)));
            MethodBeat.o(89661);
            return this;
        }

        /**
         * Same as addItem, but the item is skipped when condition is false, so a conditional menu
         * fits in one chained expression.
         */
        public Builder addItemIf(int id, @DrawableRes int icon, @StringRes int name, boolean condition) {
            MethodBeat.i(89662);
            if (condition) {
                items.add(new MenuItem2(id, icon, context.getString(name)));
            }
            MethodBeat.o(89662);
            return this;
        }

        /**
         * The key is the current size, so groups keep the order they were added in; adding the
         * same list twice shows it twice.
         */
        public Builder addItemGroup(List<MenuItem2> list) {
            MethodBeat.i(89663);
            adapterGroups.put(adapterGroups.size(), list);
            MethodBeat.o(89663);
            return this;
        }

        public Builder setUseDefaultAdapter(boolean use) {
            useDefaultAdapter = use;
            return this;
        }

        public Builder setAdapterDelegate(Holder adapterDelegate) {
            this.adapterDelegate = adapterDelegate;
            return this;
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setItemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder setHeaderLayout(@LayoutRes int headerLayout) {
            this.headerLayout = headerLayout;
            return this;
        }

        public Builder setItemLayout(@LayoutRes int itemLayout) {
            this.itemLayout = itemLayout;
            return this;
        }

        public Builder setItemClickListener(OnDialogItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * Registering the same id again replaces the earlier listener. An entry for R.id.cancel
         * never runs, because the cancel button dismisses first.
         */
        public Builder setClickListener(@IdRes int id, View.OnClickListener clickListener) {
            MethodBeat.i(89664);
            clickListeners.put(id, clickListener);
            MethodBeat.o(89664);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundColor(@ColorRes int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 0 为列表；大于 0 时为每行 style 个的宫格
         */
        public Builder setStyle(int style) {
            // A style of 0 or less turns the grid off but leaves itemCount unchanged. Example:
            // setStyle(4) then setStyle(0) keeps itemCount 4, so the constructor chooses a list
            // holder.
            useGridAdapter = style > 0;
            if (style > 0) {
                itemCount = style;
            }
            return this;
        }

        @ColorRes
        private int titleColor;
        @ColorRes
        private int itemTextColor;
        private int maxHeight;

        public Builder setTitleColor(@ColorRes int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setItemTextColor(@ColorRes int itemTextColor) {
            this.itemTextColor = itemTextColor;
            return this;
        }

        /**
         * Height (in px) of the scrolling content when no height is set; callers set it only for
         * lists known to be longer. 0 wraps the content.
         */
        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** The dialog shows the item layout as its footer, so this is the same setting. */
        public Builder setFooterLayout(@LayoutRes int footerLayout) {
            return setItemLayout(footerLayout);
        }

        /** A grid of columnCount items a row, as setStyle. */
        public Builder setColumnCount(int columnCount) {
            return setStyle(columnCount);
        }

        /** The holder that lays out the content, e.g. a grid holder with its own column count. */
        public Builder setConfigurator(Holder configurator) {
            return setAdapterDelegate(configurator);
        }

        /**
         * Each call builds a new dialog from the builder's current state.
         */
        public ActionDialog build() {
            MethodBeat.i(89665);
            ActionDialog dialog = new ActionDialog(this);
            MethodBeat.o(89665);
            return dialog;
        }
    }

    /**
     * Returning true keeps the sheet open; false lets onItemClick dismiss it.
     */
    public interface OnDialogItemClickListener {
        boolean onDialogItemClick(DialogPlus sheet, int id, MenuItem2 item);
    }

    /**
     * Returning true consumes the click before the separator check and the item listener run, and
     * the sheet stays open.
     */
    public interface ItemClickInterceptor {
        boolean intercept(DialogPlus sheet, Object itemView, View view, int pos);
    }
}
