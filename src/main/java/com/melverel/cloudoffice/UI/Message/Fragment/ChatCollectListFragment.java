package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

/**
 * 已收藏 Fragment
 */
public class ChatCollectListFragment extends AbsChatCollectListFragment {

    private String contactId;

    private AlertDialog alertDialog;

    /**
     * Builds the fragment with its title string id and contact id in the arguments, where onCreate
     * reads them back under the same keys.
     */
    public static ChatCollectListFragment newInstance(@StringRes int menuTextId, String contactId) {
        MethodBeat.i(59850);
        ChatCollectListFragment fragment = new ChatCollectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title_id", menuTextId);
        bundle.putString("contact_id", contactId);
        fragment.setArguments(bundle);
        MethodBeat.o(59850);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(59851);
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            int menuTextId = getArguments().getInt("title_id");
            contactId = getArguments().getString("contact_id");
            // Maps the menu title resource to the list filter passed to fetchMessages: 0 to 4 for
            // the five categories, -1 for the a7q title. An unknown id leaves position at whatever
            // the base class holds.
            switch (menuTextId) {
                case R.string.a7u:
                    position = 0;
                    break;
                case R.string.a7t:
                    position = 1;
                    break;
                case R.string.a7v:
                    position = 2;
                    break;
                case R.string.a7r:
                    position = 3;
                    break;
                case R.string.a7s:
                    position = 4;
                    break;
                case R.string.a7q:
                    position = -1;
                    break;
                default:
                    break;
            }
        }
        MethodBeat.o(59851);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59852);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(59852);
    }

    @Override
    protected void bindListeners() {
        MethodBeat.i(59853);
        super.bindListeners();

        // Voice items and ordinary items both open the same detail screen, with a non-editable
        // flag and the item type as a string.
        adapter.setItemClickListener((pos, item, view) -> openDetailForVoice(pos, item, view));
        adapter.setNormalClickListener((message, pos, item) -> onItemTap(message, pos, item));
        listView.setOnItemLongClickListener((parent, view, position, id) -> showItemOptions(parent, view, position, id));
        MethodBeat.o(59853);
    }

    /**
     * 打开收藏详情页面
     */
    private void openDetailForVoice(int position, DetailedMessage item, VoiceLineView view) {
        MethodBeat.i(59864);
        ChatCollectDetailActivity.start(getActivity(), item, false, String.valueOf(item.getType()));
        MethodBeat.o(59864);
    }


    private void onItemTap(View message, int position, DetailedMessage item) {
        MethodBeat.i(59863);
        ChatCollectDetailActivity.start(getActivity(), item, false, String.valueOf(item.getType()));
        MethodBeat.o(59863);
    }

    /**
     * Long press shows an options dialog. It always returns true, even for a null item, so the
     * press is consumed and no click follows it.
     */
    private boolean showItemOptions(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(59861);
        final DetailedMessage message = items.get(position);
        if (message == null) {
            MethodBeat.o(59861);
            return true;
        }

        Integer[] menuItems;

        // Cards of type 7 get only two options, so the delete entry moves from index 2 to index 1.
        // handleOptionSelected relies on this array length to tell the layouts apart.
        if (message.getCard() != null && message.getCard().getCardType() == 7) {
            menuItems = new Integer[]{R.string.b9w, R.string.au7};
        } else {
            menuItems = new Integer[]{R.string.b9w, R.string.ap7, R.string.au7};
        }

        String[] str = new String[menuItems.length];

        // Resolves the string ids now so the dialog lists the labels in the same order as
        // menuItems, keeping the index passed to handleOptionSelected aligned with the array.
        for (int i = 0; i < menuItems.length; i++) {
            str[i] = getString(menuItems[i]);
        }

        alertDialog = new AlertDialog.Builder(getActivity())
                .setItems(str, (dialog, which) -> handleOptionSelected(message, menuItems, dialog, which))
                .show();

        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        MethodBeat.o(59861);
        return true;
    }

    /**
     * Maps the chosen index to an action. With no network it shows a toast and returns before the
     * dismiss call at the end, so the options dialog stays open.
     */
    private void handleOptionSelected(DetailedMessage message, Integer[] menuItems, DialogInterface dialog, int which) {
        MethodBeat.i(59862);
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59862);
            return;
        }
        switch (which) {
            case 0:
                presenter.addMessage(message);
                break;
            case 1:
                // Index 1 is delete in the two-entry menu but the middle option in the three-entry
                // menu.
                if (menuItems.length == 2) {
                    showDeleteConfirm(message, dialog);
                } else {
                    presenter.removeMessage(message);
                }
                break;
            case 2:  //删除
                showDeleteConfirm(message, dialog);
                break;
            default:
                break;
        }

        // Dismisses the options dialog even when a delete confirmation has just been shown on top
        // of it.
        dialog.dismiss();
        MethodBeat.o(59862);
    }

    /**
     * Asks for confirmation before deleting. The negative button closes the original options
     * dialog, and the positive button runs deleteItem.
     */
    private void showDeleteConfirm(DetailedMessage message, DialogInterface dialog) {
        MethodBeat.i(59854);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.a7w)
                .setNegativeButton(R.string.a6l, (dialog1, which) -> dismissDialog(dialog, dialog1, which))
                .setPositiveButton(R.string.au7, (dialog12, which) -> deleteItem(message, dialog12, which))
                .create();

        // The dialog buttons exist only after show(), so the colours must be set after this call,
        // or getButton returns no button.
        alertDialog.show();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        MethodBeat.o(59854);
    }

    private static void dismissDialog(DialogInterface dialog, DialogInterface dialog1, int which) {
        MethodBeat.i(59860);
        dialog.dismiss();
        MethodBeat.o(59860);
    }

    /**
     * The network is checked again because time may have passed since the menu was opened. A
     * progress indicator is shown before the presenter request starts.
     */
    private void deleteItem(DetailedMessage message, DialogInterface dialog, int which) {
        MethodBeat.i(59859);
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59859);
            return;
        }
        showProgress(getString(R.string.c7q));
        presenter.searchMessages(message.getType() + "");
        MethodBeat.o(59859);
    }

    /**
     * The presenter talks to the chat message API through the forwarder. The multi-detail fragment
     * builds its presenter the same way.
     */
    @Override
    protected MessageContract.MessageActions createPresenter(MessageContract.MessageView view) {
        MethodBeat.i(59855);
        MessageSharePresenter presenter1 = new MessageSharePresenter(view, new MessageApiForwarder(new ChatMessageApi()));
        MethodBeat.o(59855);
        return presenter1;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(59856);
        // First page request for this contact and filter, with zero as the starting cursor.
        presenter.fetchMessages(contactId, 0, 0, 0, position);
        MethodBeat.o(59856);
    }

    @Override
    protected void loadMoreItems() {
        MethodBeat.i(59857);
        if (adapter.getCount() > 0 && adapter.getItem(adapter.getCount() - 1) != null)
            presenter.fetchMessages(contactId, 0, adapter.getItem(adapter.getCount() - 1).getType(), 0, position);
        MethodBeat.o(59857);
    }

    @Override
    protected ChatCollectListAdapter createAdapter() {
        MethodBeat.i(59858);
        ChatCollectListAdapter adapter = new ChatCollectListAdapter(getActivity());
        MethodBeat.o(59858);
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }
}
