package com.melverel.cloudoffice.UI.File.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.event.SelectionState;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;

import java.util.ArrayList;

/**
 * 文件列表弹出菜单
 */

public class FileActionMenu {
    /**
     * Holds the most recently built menu; each show call replaces it, and dismissMenu only affects
     * that one.
     */
    ListPopupMenu menu;

    /**
     * Item order fixes the on-screen order. The first entry moves this file; the rest post filter
     * codes "4", "3", "2", "1", "6", "5" and "-1", in that order, not numeric order.
     */
    public void showFileMenu(Context context, FileModel2 model2, View moreOperateBtn) {
        MethodBeat.i(48615);
        menu = new ListPopupMenu.Builder(context).setAnchor(moreOperateBtn).setClickable(false)
                .addItem(context.getString(R.string.baf), R.mipmap.pk, () -> onMoveFileClick(context, model2))
                .addItem(context.getString(R.string.b71), R.mipmap.qx, () -> onOption4(context))
                .addItem(context.getString(R.string.b6z), R.mipmap.qd, () -> onOption3(context))
                .addItem(context.getString(R.string.b70), R.mipmap.qj, () -> onOption2(context))
                .addItem(context.getString(R.string.b6y), R.mipmap.pf, () -> onOption1(context))
                .addItem(context.getString(R.string.b6x), R.mipmap.r0, () -> onOption6(context))
                .addItem(context.getString(R.string.b72), R.mipmap.r1, () -> onOption5(context))
                .addItem(context.getString(R.string.cw4), R.mipmap.ql, () -> onOptionNone(context))
                .build();
        menu.toggle();
        MethodBeat.o(48615);
    }

    /**
     * Moves only the single file that the menu was opened for.
     */
    private void onMoveFileClick(Context context, FileModel2 model2) {
        MethodBeat.i(48635);
        chooseFolderForFile(context, model2);
        MethodBeat.o(48635);
    }

    /**
     * Every option handler posts false with its code. The string code must match whatever receiver
     * of SelectionState reads it.
     */
    private static void onOption4(Context context) {
        MethodBeat.i(48634);
        SelectionState.post(false, "4", context);
        MethodBeat.o(48634);
    }

    private static void onOption3(Context context) {
        MethodBeat.i(48633);
        SelectionState.post(false, "3", context);
        MethodBeat.o(48633);
    }

    private static void onOption2(Context context) {
        MethodBeat.i(48632);
        SelectionState.post(false, "2", context);
        MethodBeat.o(48632);
    }

    private static void onOption1(Context context) {
        MethodBeat.i(48631);
        SelectionState.post(false, "1", context);
        MethodBeat.o(48631);
    }

    private static void onOption6(Context context) {
        MethodBeat.i(48630);
        SelectionState.post(false, "6", context);
        MethodBeat.o(48630);
    }

    private static void onOption5(Context context) {
        MethodBeat.i(48629);
        SelectionState.post(false, "5", context);
        MethodBeat.o(48629);
    }

    /**
     * "-1" is the code for the last menu entry and is shared with onSimpleOptionNone.
     */
    private static void onOptionNone(Context context) {
        MethodBeat.i(48628);
        SelectionState.post(false, "-1", context);
        MethodBeat.o(48628);
    }

    /**
     * Takes no action; the checked flag is ignored.
     */
    public void updateMenu(boolean checked) {
        if (this.menu != null) {

        }
    }

    /**
     * Same codes and order as showFileMenu, except the move entry is replaced by a leading entry
     * that posts true with an empty code.
     */
    public void showSimpleMenu(Context context, View anchor) {
        MethodBeat.i(48616);
        menu = new ListPopupMenu.Builder(context).setAnchor(anchor).setClickable(false)
                .addItem(context.getString(R.string.axm), R.mipmap.qi, () -> onSimpleOptionAll(context))
                .addItem(context.getString(R.string.b71), R.mipmap.qx, () -> onSimpleOption4(context))
                .addItem(context.getString(R.string.b6z), R.mipmap.qd, () -> onSimpleOption3(context))
                .addItem(context.getString(R.string.b70), R.mipmap.qj, () -> onSimpleOption2(context))
                .addItem(context.getString(R.string.b6y), R.mipmap.pf, () -> onSimpleOption1(context))
                .addItem(context.getString(R.string.b6x), R.mipmap.r0, () -> onSimpleOption6(context))
                .addItem(context.getString(R.string.b72), R.mipmap.r1, () -> onSimpleOption5(context))
                .addItem(context.getString(R.string.cw4), R.mipmap.ql, () -> onSimpleOptionNone(context))
                .build();
        menu.toggle();
        MethodBeat.o(48616);
    }

    /**
     * The only handler that posts true; its code is the empty string.
     */
    private static void onSimpleOptionAll(Context context) {
        MethodBeat.i(48627);
        SelectionState.post(true, "", context);
        MethodBeat.o(48627);
    }

    private static void onSimpleOption4(Context context) {
        MethodBeat.i(48626);
        SelectionState.post(false, "4", context);
        MethodBeat.o(48626);
    }

    private static void onSimpleOption3(Context context) {
        MethodBeat.i(48625);
        SelectionState.post(false, "3", context);
        MethodBeat.o(48625);
    }

    private static void onSimpleOption2(Context context) {
        MethodBeat.i(48624);
        SelectionState.post(false, "2", context);
        MethodBeat.o(48624);
    }

    private static void onSimpleOption1(Context context) {
        MethodBeat.i(48623);
        SelectionState.post(false, "1", context);
        MethodBeat.o(48623);
    }

    private static void onSimpleOption6(Context context) {
        MethodBeat.i(48622);
        SelectionState.post(false, "6", context);
        MethodBeat.o(48622);
    }

    private static void onSimpleOption5(Context context) {
        MethodBeat.i(48621);
        SelectionState.post(false, "5", context);
        MethodBeat.o(48621);
    }

    private static void onSimpleOptionNone(Context context) {
        MethodBeat.i(48620);
        SelectionState.post(false, "-1", context);
        MethodBeat.o(48620);
    }


    /**
     * Wraps one file in a list because the folder chooser takes a list.
     */
    private void chooseFolderForFile(Context context, FileModel2 file) {
        MethodBeat.i(48617);
        ArrayList<FileModel2> files = new ArrayList<>(1);
        files.add(file);
        launchFolderChooser(context, files);
        MethodBeat.o(48617);
    }

    /**
     * The chooser opens only from an Activity context with at least one file. Otherwise it returns
     * silently. The group id is taken from the first file only.
     */
    private void launchFolderChooser(Context context, ArrayList<FileModel2> files) {
        MethodBeat.i(48618);
        FileListParams fileListQuery = new FileListParams();
        fileListQuery.setFileCategory(2);
        fileListQuery.setShareFile(true);
        fileListQuery.setShowSysdir(1);

        if (files != null && files.size() > 0 && context instanceof Activity) {
            FileChooseFolderActivity.launchMove((Activity) context, files.get(0).getGroupId(), fileListQuery, files);
        }
        MethodBeat.o(48618);
    }

    /**
     * toggle() both opens and closes, so the isShowing check keeps it from reopening a hidden
     * menu.
     */
    public void dismissMenu() {
        MethodBeat.i(48619);
        if (menu != null && menu.isShowing()) {
            menu.toggle();
        }
        MethodBeat.o(48619);
    }
}
