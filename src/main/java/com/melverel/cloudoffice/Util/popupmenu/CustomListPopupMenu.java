package com.melverel.cloudoffice.Util.popupmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.core.widget.PopupWindowCompat;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

@Deprecated
public class CustomListPopupMenu implements View.OnClickListener, AdapterView.OnItemClickListener, ShowableListMenu {

    private MenuHolder params;
    private PopupWindow popupWindow;
    private ListView listView;
    private PopupMenuAdapter adapter;
    private TextView anchorView;
    private float density;

    @Override
    public void show() {
        MethodBeat.i(89619);
        createListView();
        if (params.anchor != null) {
            // An explicit anchor wins over the menu item's text view. Offsets are in dp scaled by
            // density, e.g. at density 2 this is (-10, 30) px. If neither anchor is usable,
            // nothing is shown.
            PopupWindowCompat.showAsDropDown(popupWindow, params.anchor, (int) (-5 * density), (int) (15 * density), Gravity.RIGHT);
        } else if (anchorView != null && params.menuItem.isEnabled()) {
            PopupWindowCompat.showAsDropDown(popupWindow, anchorView, (int) (-5 * density), (int) (10 * density), Gravity.RIGHT);
        }
        MethodBeat.o(89619);
    }

    private void createListView() {
        MethodBeat.i(89620);
        // Reuse the list while it exists; dismiss() nulls it so the next show builds a fresh one.
        if (listView == null) {
            listView = new ListView(params.context);
            if (params.selector != null) {
                listView.setSelector(params.selector);
            }
            listView.setDivider(null);
            listView.setPadding(0, 0, 0, 0);
            listView.setAdapter(adapter);
            listView.setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);
            listView.setOnItemClickListener(this);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
            popupWindow.setContentView(listView);
        }
        MethodBeat.o(89620);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(89621);
        popupWindow.dismiss();
        // Detach the list so the window does not hold the old view, matching the null listView
        // below.
        popupWindow.setContentView(null);
        listView = null;
        MethodBeat.o(89621);
    }

    @Override
    public boolean isShowing() {
        MethodBeat.i(89622);
        boolean showing = popupWindow.isShowing();
        MethodBeat.o(89622);
        return showing;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(89623);
        show();
        MethodBeat.o(89623);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(89624);
        // Clear the checked flag before running the callback so the red dot is gone if the menu is
        // shown again.
        adapter.getItems().get(position).setChecked(false);
        adapter.notifyDataSetChanged();
        // The callback is looked up in params.items by the same position, so that list must stay
        // index-aligned with the adapter's items.
        params.items.get(position).getCallback().call();
        dismiss();
        MethodBeat.o(89624);
    }

    /**
     * Settings shared by the popup; context is required by createListView().
     */
    public static class MenuHolder {

        private Context context;
        private View anchor;
        private MenuItem menuItem;
        private List<PopupItem> items;
        private Drawable selector;

    }
}
