/*
 * Wraps an AndroidX PopupMenu anchored to a view and forwards its menu, inflation, showing and
 * dismissal to it. Its own listener interfaces are adapted onto the AndroidX ones, and the dismiss
 * listener receives this wrapper rather than the AndroidX menu.
 */
package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * 锚定在某个视图上的弹出菜单; 回调里拿到的是本菜单对象.
 */
public class PopupMenu {

    private final androidx.appcompat.widget.PopupMenu popup;

    public PopupMenu(Context context, View anchor) {
        popup = new androidx.appcompat.widget.PopupMenu(context, anchor);
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    public void inflate(int menuRes) {
        popup.inflate(menuRes);
    }

    public void show() {
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * 关闭后按当前菜单项重新弹出.
     */
    public void reshow() {
        // Dismissing before showing makes the popup appear again with whatever items the menu
        // holds now.
        dismiss();
        show();
    }

    public void showAgain() {
        reshow();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // Passing null clears the AndroidX listener; otherwise each click is forwarded to the
        // given listener.
        popup.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // The AndroidX menu argument is dropped and this wrapper is passed on instead.
        popup.setOnDismissListener(listener == null ? null : menu -> listener.onDismiss(this));
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public interface OnDismissListener {
        void onDismiss(PopupMenu menu);
    }
}
