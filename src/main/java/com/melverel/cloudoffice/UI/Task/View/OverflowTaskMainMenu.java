package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.MenuAdapter;
import com.melverel.cloudoffice.Util.Utils;

/**
 * Popup menu of task actions that reports the chosen item's id to a listener and then closes.
 */
public class OverflowTaskMainMenu extends PopupWindow {

    private Context context;
    private ListView listView;
    private OnItemClickListener itemClickListener;
    private boolean selectedFlag = false;

    public OverflowTaskMainMenu(Context context, boolean flag) {
        super(context);
        this.selectedFlag = flag;
        setupView(context);
    }

    private void setupView(Context context) {
        this.context = context;
        View rootView = View.inflate(this.context, 2130903302, null);
        listView = (ListView) rootView.findViewById(R.id.list_view_overflow_task_popup);

        setContentView(rootView);
        TypedValue typedValue = new TypedValue();
        // Resolves a theme attribute to a colour resource used to tint the popup background.
        this.context.getTheme().resolveAttribute(2130772392, typedValue, true);

        Drawable backgroundDrawable = this.context.getResources().getDrawable(2130837565);
        if (backgroundDrawable != null) {
            // SRC_ATOP recolours only the opaque pixels of the drawable, keeping its shape.
            backgroundDrawable.setColorFilter(this.context.getResources().getColor(typedValue.resourceId), PorterDuff.Mode.SRC_ATOP);
        }
        setBackgroundDrawable(backgroundDrawable);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed width of 150dp; the height follows the list content.
        setWidth(Utils.dp2px(this.context, 150.f));
        setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);

        populateItems();
        update();
    }

    private void populateItems() {
        final MenuAdapter adapter = new MenuAdapter(context);

        Drawable taskCreateIcon = context.getResources().getDrawable(2130837564);
        Drawable taskFilterIcon = context.getResources().getDrawable(2130837566);
        Drawable taskFilterIconSelected = context.getResources().getDrawable(2130837567);
        String taskCreateLabel = context.getResources().getString(2131165896);
        String taskFilterLabel = context.getResources().getString(2131165841);
        String taskFilterLabelSelected = context.getResources().getString(2131165843);

        MenuAdapter.MenuItem2 itemCreateTask = new MenuAdapter.MenuItem2(R.id.menu_create_task, taskCreateIcon, taskCreateLabel);
        MenuAdapter.MenuItem2 itemFilterTask = new MenuAdapter.MenuItem2(R.id.menu_filter_task, taskFilterIcon, taskFilterLabel);
        MenuAdapter.MenuItem2 itemFilterTaskSelected = new MenuAdapter.MenuItem2(2131624838, taskFilterIconSelected, taskFilterLabelSelected);
        // Only the third item shows an indicator, and only when the menu was created with the flag
        // set.
        itemFilterTaskSelected.showNotice = selectedFlag;
        adapter.addItem(itemCreateTask);
        adapter.addItem(itemFilterTask);
        adapter.addItem(itemFilterTaskSelected);
        listView.setAdapter(adapter);

        // Set listener
        listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(adapter, parent, view, position, id));
    }

    final void onItemSelected(MenuAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            // The listener gets the item's menu id rather than its list position, so reordering
            // the items does not change what callers receive.
            int clickItemId = adapter.getItem(position).menuId;
            itemClickListener.onMenuItemClicked(clickItemId);
        }

        // Close popup
        this.dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onMenuItemClicked(int menuId);
    }
}
