package com.melverel.cloudoffice.Util.popupmenu.v2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.display.DensityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

/**
 * Popup list menu built by Builder. It anchors, in order of preference, to the toolbar's
 * ActionMenuView, an explicit anchor view, or an action view created on a MenuItem. Items can be
 * hidden by position; hiddenItems maps the original position to the removed item.
 */
public class ListPopupMenu implements View.OnClickListener, AdapterView.OnItemClickListener, ShowableListMenu {

    private final PopupWindow popupWindow;
    private Builder builder;
    private MenuAdapter adapter;
    private ListView listView;
    private View actionView;
    private final float density;

    /**
     * Emits once the created anchor has been laid out. show() defers display through it when there
     * is no anchor yet.
     */
    BehaviorSubject<Integer> subject = BehaviorSubject.create();

    /**
     * When true, detaching the created anchor from its window dismisses the popup.
     */
    boolean dismissOnDetach = true;

    private DismissListener dismissListener;
    private SparseArray<MenuItem2> hiddenItems = new SparseArray<>();

    private ListPopupMenu(Builder builder) {
        MethodBeat.i(89632);
        popupWindow = new PopupWindow(builder.context);
        density = builder.context.getResources().getDisplayMetrics().density;
        this.builder = builder;
        init(builder);
        MethodBeat.o(89632);
    }

    private void init(final Builder builder) {
        MethodBeat.i(89633);
        adapter = new MenuAdapter(builder.context, builder.enabled);
        adapter.setMainHeight(builder.viewType);
        adapter.addAll(builder.items);
        // The window is sized to its rows up front, because PopupWindow does not measure a
        // ListView content on its own.
        int[] wh = measureAdapter(adapter);
        popupWindow.setWidth(wh[0]);
        popupWindow.setHeight(wh[1]);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Only the default background depends on SDK level; a builder background is used as given
        // on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setBackgroundDrawable(builder.background == null ? ContextCompat.getDrawable(builder.context, R.drawable.tm) : builder.background);
        } else {
            popupWindow.setBackgroundDrawable(builder.background == null ? ContextCompat.getDrawable(builder.context, R.drawable.tn) : builder.background);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // bindDismissListener() replaces this listener, so after that call dismissListener is no
        // longer notified on dismiss.
        popupWindow.setOnDismissListener(() -> onDismissed());
        if (builder.toolbar != null) {
            // The toolbar's menu view may not exist until layout, so look for it on every layout
            // pass. Stop listening only once it is found.
            builder.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(89656);
                    for (int i = 0, childCount = builder.toolbar.getChildCount(); i < childCount; i++) {
                        View view = builder.toolbar.getChildAt(i);
                        if (view instanceof ActionMenuView) {
                            actionView = view;
                            break;
                        }
                    }
                    if (actionView instanceof ActionMenuView) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            builder.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            builder.toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                    MethodBeat.o(89656);
                }
            });
        } else if (builder.anchor != null && builder.clickable) {
            builder.anchor.setClickable(true);
            builder.anchor.setOnClickListener(this);
        } else if (builder.menuItem != null && (builder.icon != null || builder.iconRes >= 0 || !TextUtils.isEmpty
                (builder.title))) {
            if (!TextUtils.isEmpty(builder.title)) {
                actionView = createAnchorView(builder.context, builder.menuItem, null, builder.title);
            } else if (builder.icon != null) {
                actionView = createAnchorView(builder.context, builder.menuItem, builder.icon, "");
            } else {
                actionView = createAnchorView(builder.context, builder.menuItem, builder.iconRes, "");
            }
            if (builder.clickable) {
                actionView.setClickable(true);
                actionView.setOnClickListener(this);
            }
        }
        MethodBeat.o(89633);
    }

    private void onDismissed() {
        MethodBeat.i(89655);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        setOverlayVisible(false);
        MethodBeat.o(89655);
    }

    public void bindDismissListener() {
        MethodBeat.i(89634);
        // This replaces the listener set in init(), so onDismissed() and the DismissListener stop
        // firing. resetAnchor() also hides the overlay.
        popupWindow.setOnDismissListener(() -> resetAnchor());
        MethodBeat.o(89634);
    }

    private void resetAnchor() {
        MethodBeat.i(89654);
        // Drop the generated action view so the next createAnchorView() builds a new anchor.
        if (builder.menuItem != null && builder.menuItem.getActionView() != null) {
            builder.menuItem.setActionView(null);
        }
        actionView = null;
        setOverlayVisible(false);
        MethodBeat.o(89654);
    }

    public void toggle() {
        MethodBeat.i(89635);
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
        MethodBeat.o(89635);
    }

    private void setOverlayVisible(boolean visible) {
        MethodBeat.i(89636);
        if (builder.context instanceof Activity) {
            // The dimming overlay is found by a fixed id under the content view, so repeated shows
            // never stack more than one overlay.
            final ImageView imageView = (ImageView) ((Activity) builder.context).findViewById(android.R.id.content).findViewById(0x3ffffff);
            if (visible) {
                if (imageView == null) {
                    ImageView view = new ImageView(builder.context);
                    view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setBackgroundColor(builder.context.getResources().getColor(R.color.a8));
                    view.setId(0x3ffffff);
                    ((FrameLayout) ((Activity) builder.context).findViewById(android.R.id.content)).addView(view);
                }

            } else if (imageView != null) {
                ((FrameLayout) (((Activity) builder.context).findViewById(android.R.id.content))).removeView(imageView);
            }

        }
        MethodBeat.o(89636);
    }

    /**
     * create menu anchor text view
     */
    private View createAnchorView(Context context, MenuItem menuItem, int resDrawable, String title) {
        MethodBeat.i(89637);
        View view = createAnchorView(context, menuItem, ContextCompat.getDrawable(context, resDrawable), title);
        MethodBeat.o(89637);
        return view;
    }

    /**
     * create menu anchor text view
     */
    private View createAnchorView(Context context, MenuItem menuItem, Drawable resDrawable, String title) {
        MethodBeat.i(89638);
        // An existing TextView action view is reused, keeping its listeners and its padding.
        if (menuItem.getActionView() != null && menuItem.getActionView() instanceof TextView) {
            View existing = menuItem.getActionView();
            subject.onNext(0x01);
            MethodBeat.o(89638);
            return existing;
        } else {
            final TextView anchor = new TextView(context);
            anchor.setCompoundDrawablesWithIntrinsicBounds(resDrawable, null, null, null);
            // 16dp minus 3.5dp; e.g. at density 2 this gives 32 - 7 = 25 px.
            int padding = (int) (density * 16) - DensityUtil.dp2px(context, 3.5f);

            if (resDrawable == null && !TextUtils.isEmpty(title)) {
                anchor.setText(title);
                anchor.setTextColor(ThemeDrawableUtils.themePrimaryColor(context));
                anchor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Text anchors use half the padding vertically so the label sits in the toolbar
                // height.
                int topRightBottom = padding / 2;
                anchor.setPadding(padding, topRightBottom, padding, topRightBottom);
            } else {
                anchor.setPadding(padding, padding, padding, padding);
            }
            anchor.setBackground(ContextCompat.getDrawable(context, R.drawable.a9));
            menuItem.setActionView(anchor);
            // After the first layout the anchor can be positioned against, so signal the subject
            // once and stop listening.
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MethodBeat.i(89631);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    subject.onNext(0x01);
                    MethodBeat.o(89631);
                }
            });
            anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    MethodBeat.i(89657);
                    // Unregister first so a later reattach and detach does not dismiss twice.
                    anchor.removeOnAttachStateChangeListener(this);
                    if (dismissOnDetach) {
                        dismiss();
                    }
                    MethodBeat.o(89657);
                }
            });
            MethodBeat.o(89638);
            return anchor;
        }
    }

    /**
     * position is an index into builder.items, not into the visible list. A hidden position is
     * ignored, and nothing happens while the adapter is empty.
     */
    public void setItemTitleAndIcon(int position, boolean isVisible, int count) {
        MethodBeat.i(89639);
        if (adapter.getItems().size() == 0) {
            MethodBeat.o(89639);
            return;
        }
        if (hiddenItems.get(position) != null) {
            MethodBeat.o(89639);
            return;
        }
        // builder.items is copied before hidden items are stripped, so the full list stays intact
        // as the index base.
        ArrayList<MenuItem2> items = new ArrayList<>(builder.items);
        items.get(position).setBadgeVisible(isVisible);
        items.get(position).setBadgeCount(count);
        for (int i = 0; i < hiddenItems.size(); i++) {
            items.remove(hiddenItems.valueAt(i));
        }
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
        MethodBeat.o(89639);
    }

    /**
     * isHidden appears inverted against the branches. false stores and removes the item; true
     * restores it. Each branch is a no-op if the position is already in the requested state.
     */
    public ListPopupMenu setItemHidden(int position, boolean isHidden) {
        MethodBeat.i(89640);
        if (adapter.getItems().size() == 0) {
            MethodBeat.o(89640);
            return this;
        }
        ArrayList<MenuItem2> items = new ArrayList<>(builder.items);
        MenuItem2 item = hiddenItems.get(position);
        if (isHidden) {
            if (item == null) {
                MethodBeat.o(89640);
                return this;
            }
            hiddenItems.remove(position);
            for (int i = 0; i < hiddenItems.size(); i++) {
                items.remove(hiddenItems.valueAt(i));
            }
        } else {
            if (item != null) {
                MethodBeat.o(89640);
                return this;
            }
            // Removing by index from the full copy keeps position pointing at the original index.
            // Hidden items are then removed by identity.
            hiddenItems.put(position, items.remove(position));
            for (int i = 0; i < hiddenItems.size(); i++) {
                items.remove(hiddenItems.valueAt(i));
            }
        }
        refreshItems(items);
        MethodBeat.o(89640);
        return this;
    }

    /**
     * Edits the shared MenuItem2 from builder.items, so the change holds even while the item is
     * hidden. An out-of-range position is ignored.
     */
    public void updateItem(final int position, String title, @DrawableRes int iconRes) {
        MethodBeat.i(89641);
        if (adapter.getItems().size() == 0) {
            MethodBeat.o(89641);
            return;
        }
        ArrayList<MenuItem2> items = new ArrayList<>(builder.items);
        if (items.size() - 1 < position) {
            MethodBeat.o(89641);
            return;
        }

        items.get(position).setIconRes(iconRes);
        items.get(position).setTitle(title);

        for (int i = 0; i < hiddenItems.size(); i++) {
            items.remove(hiddenItems.valueAt(i));
        }
        refreshItems(items);
        MethodBeat.o(89641);
    }

    /**
     * The window is re-measured after the item set changes. A showing window must be resized with
     * update(); otherwise the next show uses the new width and height.
     */
    private void refreshItems(ArrayList<MenuItem2> items) {
        MethodBeat.i(89642);
        adapter.replaceItems(items);
        int[] wh = measureAdapter(adapter);
        if (popupWindow.isShowing()) {
            Log.d("HSH_log", "ListPopupMenu_hideOrShowItem: update position ");
            popupWindow.update(wh[0], wh[1]);
        } else {
            popupWindow.setWidth(wh[0]);
            popupWindow.setHeight(wh[1]);
        }
        adapter.notifyDataSetChanged();
        MethodBeat.o(89642);
    }

    @Override
    public void show() {
        MethodBeat.i(89643);
        ensureListView();
        // The overlay is shown before anchoring; showAnchored() removes it again if there is
        // nothing to anchor to.
        setOverlayVisible(true);
        if (builder.toolbar != null && actionView != null) {
            PopupWindowCompat.showAsDropDown(popupWindow, actionView, (int) (-5 * density), (int) (15 * density), Gravity.RIGHT);
        } else if (builder.useCustomOffset) {
            showAt((int) (-5 * DisplayUtil.getDensity(builder.context)), (int) (3 * DisplayUtil.getDensity(builder.context)), Gravity.RIGHT);
        } else if (builder.anchor != null) {
            PopupWindowCompat.showAsDropDown(popupWindow, builder.anchor, (int) (-5 * density), (int) (15 * density), Gravity.RIGHT);
        } else {
            // The created anchor has no position until laid out, so wait for the subject before
            // dropping down.
            subject.subscribe(integer -> showAnchored(integer));
        }
        MethodBeat.o(89643);
    }

    private void showAnchored(Integer integer) {
        MethodBeat.i(89653);
        if (actionView != null && builder.menuItem.isEnabled()) {
            PopupWindowCompat.showAsDropDown(popupWindow, actionView, (int) (-12 * density), (int) (10 * density), Gravity.RIGHT);
        } else {
            setOverlayVisible(false);
        }
        MethodBeat.o(89653);
    }

    public void showAt(int x, int y, int gravity) {
        MethodBeat.i(89644);
        ensureListView();
        setOverlayVisible(true);
        if (builder.toolbar != null && actionView != null) {
            PopupWindowCompat.showAsDropDown(popupWindow, actionView, (int) (-5 * density), (int) (15 * density), Gravity.RIGHT);
        } else if (builder.anchor != null) {
            PopupWindowCompat.showAsDropDown(popupWindow, builder.anchor, x, y, gravity);
        } else {
            // As in showAnchored(), the overlay is removed when the anchor is missing or
            // disabled.
            subject.subscribe(integer -> showAtAnchored(x, y, gravity, integer));
        }
        MethodBeat.o(89644);
    }

    private void showAtAnchored(int x, int y, int gravity, Integer integer) {
        MethodBeat.i(89652);
        if (actionView != null && builder.menuItem.isEnabled()) {
            PopupWindowCompat.showAsDropDown(popupWindow, actionView, x, y, gravity);
        } else {
            setOverlayVisible(false);
        }
        MethodBeat.o(89652);
    }

    public void setAnchorIcon(Drawable drawable, boolean isClick) {
        MethodBeat.i(89645);
        if (actionView != null) {
            // The cast assumes the anchor is a TextView, which holds for a created anchor but not
            // for a toolbar ActionMenuView.
            TextView textView = (TextView) actionView;
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            if (isClick) {
                textView.setBackgroundDrawable(ContextCompat.getDrawable(builder.context, R.drawable.a9));
            } else {
                ((TextView) actionView).setBackgroundDrawable(null);
            }
        }
        MethodBeat.o(89645);
    }

    private void ensureListView() {
        MethodBeat.i(89646);
        if (listView == null) {
            listView = new ListView(builder.context);
            if (builder.selector != null) {
                listView.setSelector(builder.selector);
            } else {
                // Without a builder selector, a default selector is used.
                listView.setSelector(R.drawable.um);
            }
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            listView.setDivider(null);
            listView.setPadding(0, 0, 0, 0);
            listView.setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
            popupWindow.setContentView(listView);
        }
        MethodBeat.o(89646);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(89647);
        popupWindow.dismiss();
        popupWindow.setContentView(null);
        listView = null;
        // The listener is one-shot: it is cleared on an explicit dismiss, so callers must set it
        // again before each show.
        dismissListener = null;
        MethodBeat.o(89647);
    }

    @Override
    public boolean isShowing() {
        MethodBeat.i(89648);
        boolean showing = popupWindow.isShowing();
        MethodBeat.o(89648);
        return showing;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    public View getAnchorView() {
        return actionView;
    }

    /**
     * Returns {max row width, sum of row heights} in px. The row view is recycled across items to
     * avoid inflating one per row. An empty adapter gives {0, 0}.
     */
    private int[] measureAdapter(ListAdapter adapter) {
        MethodBeat.i(89649);
        int count = adapter.getCount();
        View view = null;
        int size[] = new int[2];
        for (int i = 0; i < count; i++) {
            view = adapter.getView(i, view, null);
            view.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT, 0));
            // UNSPECIFIED lets each row report its natural size with no parent constraint.
            int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(wMeasureSpec, hMeasureSpec);
            view.forceLayout();
            size[0] = Math.max(size[0], view.getMeasuredWidth());
            size[1] += view.getMeasuredHeight();
        }
        MethodBeat.o(89649);
        return size;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(89650);
        // The badge is cleared before the callback runs, so a callback that refreshes items still
        // sees it off.
        adapter.getItems().get(position).setBadgeVisible(false);
        adapter.notifyDataSetChanged();
        adapter.getItems().get(position).getCallback().call();
        dismiss();
        MethodBeat.o(89650);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(89651);
        if (builder.onClick != null) {
            builder.onClick.call();
        }
        // Custom offsets are a fixed (-5dp, 3dp) right-aligned drop-down.
        if (builder.useCustomOffset) {
            showAt((int) (-5 * DisplayUtil.getDensity(builder.context)), (int) (3 * DisplayUtil.getDensity(builder.context)), Gravity.RIGHT);
        } else {
            show();
        }
        MethodBeat.o(89651);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Defaults: clickable, adapter disabled flag false, viewType 0, iconRes -1 (none).
     */
    public static class Builder {
        private Context context;
        private MenuItem menuItem;
        private List<MenuItem2> items = new ArrayList<>();
        private Drawable selector;
        private View anchor;
        private boolean clickable;
        private Drawable icon;
        private int iconRes = -1;
        private String title;
        private Toolbar toolbar;
        private Drawable background;
        private rx.functions.Action0 onClick;
        private boolean enabled;
        private int viewType;
        private boolean useCustomOffset;

        public Builder(Context context) {
            MethodBeat.i(89626);
            this.clickable = true;
            this.enabled = false;
            this.useCustomOffset = false;
            this.viewType = 0;
            this.context = context;
            MethodBeat.o(89626);
        }

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        /** The flag the menu adapter picks its row layout by (MenuAdapter compact). */
        public Builder setCheckable(boolean checkable) {
            this.enabled = checkable;
            return this;
        }

        public Builder addItem(String title, @DrawableRes int iconId, rx.functions.Action0 callback) {
            MethodBeat.i(89627);
            Builder result = addItem(title, iconId, false, callback);
            MethodBeat.o(89627);
            return result;
        }

        public Builder addItem(String title, @DrawableRes int iconId, boolean isChecked, rx.functions.Action0 callback) {
            MethodBeat.i(89628);
            this.items.add(new MenuItem2(title, iconId, isChecked, callback));
            MethodBeat.o(89628);
            return this;
        }

        /**
         * Sets the menu item whose action view shows the given icon and serves as anchor.
         */
        public Builder setMenuItemIcon(MenuItem menuItem, @DrawableRes int iconRes) {
            this.menuItem = menuItem;
            this.iconRes = iconRes;
            return this;
        }

        public Builder setToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setOnClickCallback(rx.functions.Action0 callback) {
            this.onClick = callback;
            return this;
        }

        /**
         * Sets the menu item whose action view shows the given icon and serves as anchor.
         */
        public Builder setMenuItemIcon(MenuItem menuItem, Drawable icon) {
            this.menuItem = menuItem;
            this.icon = icon;
            return this;
        }

        public Builder setMenuItemTitle(MenuItem menuItem, String title) {
            this.menuItem = menuItem;
            // The icon is cleared so the title wins in init(); iconRes is left as it was.
            this.icon = null;
            this.title = title;
            return this;
        }

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setCustomOffset() {
            this.useCustomOffset = true;
            return this;
        }

        public ListPopupMenu build() {
            MethodBeat.i(89629);
            ListPopupMenu menu = new ListPopupMenu(this);
            MethodBeat.o(89629);
            return menu;
        }


    }

    public interface DismissListener {
        void onDismiss();
    }


}
