package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.View.PopupMenu;

/**
 * Popup menu that tracks whether it is open, so a single control can toggle it.
 */
public class OverflowMenu extends PopupMenu {
    public OverflowMenu(Context context, View anchorView) {
        super(context, anchorView);
        MethodBeat.i(94639);
        // Resets the flag when the menu closes by itself, for example from an outside tap;
        // otherwise the next toggle would call dismiss on a menu that is already closed.
        setOnDismissListener(menu -> onMenuDismissed(menu));
        MethodBeat.o(94639);
    }

    boolean menuOpen = false;

    private void onMenuDismissed(PopupMenu menu) {
        menuOpen = false;
    }

    public void toggleMenu() {
        MethodBeat.i(94640);
        if (menuOpen) {
            dismiss();
        } else {
            show();
        }
        MethodBeat.o(94640);
    }

    @Override
    public void show() {
        MethodBeat.i(94641);
        super.show();
        menuOpen = true;
        MethodBeat.o(94641);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(94642);
        super.dismiss();
        menuOpen = false;
        MethodBeat.o(94642);
    }
}
