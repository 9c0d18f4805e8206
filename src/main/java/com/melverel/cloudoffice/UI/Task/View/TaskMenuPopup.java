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

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.MenuAdapter;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Fixed three-item task menu: favorite, apply and notice; a tap reports the item's id and closes
 * the popup.
 */
public class TaskMenuPopup extends PopupWindow {

    private Context context;
    private ListView listView;
    private MenuItemClickListener itemClickListener;
    private boolean favorite;

    public TaskMenuPopup(Context context, boolean favorite) {
        super(context);
        MethodBeat.i(83781);
        this.favorite = favorite;
        initView(context);
        MethodBeat.o(83781);
    }
    private void initView(Context context) {
        MethodBeat.i(83782);
        this.context = context;
        View contentView = View.inflate(this.context, R.layout.amo, null);
        listView = contentView.findViewById(R.id.list_menu);
        setContentView(contentView);

        TypedValue typedValue = new TypedValue();
        // The theme attribute supplies a color resource that tints the popup background.
        this.context.getTheme().resolveAttribute(R.attr.h0, typedValue, true);
        Drawable backgroundDrawable = this.context.getResources().getDrawable(R.drawable.x8);
        if (backgroundDrawable != null) {
            // SRC_ATOP keeps the drawable's shape and replaces its color with the theme color.
            backgroundDrawable.setColorFilter(this.context.getResources().getColor(typedValue.resourceId), PorterDuff.Mode.SRC_ATOP);
        }
        setBackgroundDrawable(backgroundDrawable);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(DisplayUtil.dpToPx(this.context, 150.0F));
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);

        populateMenu();
        update();
        MethodBeat.o(83782);
    }

    private void populateMenu() {
        MethodBeat.i(83783);
        MenuAdapter adapter = new MenuAdapter(this.context);
        Drawable faviriteIcon = this.context.getResources().getDrawable(R.drawable.x7);
        Drawable applyIcon = this.context.getResources().getDrawable(R.drawable.x9);
        Drawable noticeIcon = this.context.getResources().getDrawable(R.drawable.x_);

        String titleFavorite = this.context.getResources().getString(R.string.cz4);
        String titleApply = this.context.getResources().getString(R.string.cpu);
        String titleNotice = this.context.getResources().getString(R.string.cpx);

        MenuAdapter.MenuItem2 favoriteMenu = new MenuAdapter.MenuItem2(R.id.action_favorite, faviriteIcon, titleFavorite);
        MenuAdapter.MenuItem2 applyMenu = new MenuAdapter.MenuItem2(R.id.action_apply, applyIcon, titleApply);
        MenuAdapter.MenuItem2 noticeItem = new MenuAdapter.MenuItem2(R.id.action_notice, noticeIcon, titleNotice);
        // The notice item's flag follows the favorite value passed to the constructor.
        noticeItem.showNotice = favorite;

        // Item order sets the list positions that onMenuItemClick looks up.
        adapter.addItem(favoriteMenu);
        adapter.addItem(applyMenu);
        adapter.addItem(noticeItem);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMenuItemClick(adapter, parent, view, position, id));
        MethodBeat.o(83783);
    }

    private void onMenuItemClick(MenuAdapter adapter, AdapterView parent, View view, int position, long id) {
        MethodBeat.i(83784);
        if (itemClickListener != null) {
            MenuAdapter.MenuItem2 menu = adapter.getItem(position);
            int actionId = menu.menuId;
            itemClickListener.onItemClick(actionId);
        }
        // The popup closes after any tap, even with no listener set.
        dismiss();
        MethodBeat.o(83784);
    }

    public void setItemClickListener(MenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface MenuItemClickListener {
        void onItemClick(int menuId);
    }

}
