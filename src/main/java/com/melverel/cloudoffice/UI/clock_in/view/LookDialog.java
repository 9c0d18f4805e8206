/*
 * A dialog fragment that lists the Wi-Fi networks that count for clocking in. setData keeps only
 * the WifiItem entries of the list it is given. onCreateDialog passes a copy of them to a
 * LookDialogAdapter shown in an alert with an OK button. The items live only in a field, not in
 * fragment arguments, so they must be set before the dialog is created.
 */
package com.melverel.cloudoffice.UI.clock_in.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melverel.cloudoffice.UI.clock_in.adapter.LookDialogAdapter;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看打卡 WIFI：lists the Wi-Fi networks (name and MAC) that count for clocking in.
 */
public class LookDialog extends DialogFragment {
    private final List<WifiItem> items = new ArrayList<>();

    /**
     * Entries that are not WifiItem are skipped.
     */
    public void setData(List list) {
        // Each call replaces the earlier items. A null list leaves the dialog empty.
        items.clear();
        if (list != null) {
            for (Object o : list) {
                if (o instanceof WifiItem) {
                    items.add((WifiItem) o);
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LookDialogAdapter adapter = new LookDialogAdapter(requireContext());
        // The adapter gets a copy, so a later setData call does not change rows that are already
        // shown.
        adapter.setItems(new ArrayList<>(items));
        ListView listView = new ListView(requireContext());
        listView.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext())
                .setView(listView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
