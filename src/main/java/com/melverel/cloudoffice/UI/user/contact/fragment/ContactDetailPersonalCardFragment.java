package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactOptionAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;

/**
 * Shows a contact card as a list with a header row for the face and name; long press copies a
 * field's value.
 */
public class ContactDetailPersonalCardFragment extends ContactDetailPersonalBaseFragment implements AdapterView.OnItemLongClickListener, ContactOptionAdapter.ContactOptionListener {

    @BindView(android.R.id.list)
    ListView mListView;

    protected ContactOptionAdapter adapter;
    ImageView faceView;
    TextView nameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65507);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime.
        EventBusUtil.register(this);
        MethodBeat.o(65507);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(65508);
        super.onViewCreated(view, savedInstanceState);
        mListView.setOnItemLongClickListener(this);
        MethodBeat.o(65508);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65509);
        super.onActivityCreated(savedInstanceState);
        adapter = new ContactOptionAdapter(getActivity(), true);
        adapter.setListener(this);
        // The header must be added before setAdapter, so initHeaderView runs first.
        initHeaderView();
        mListView.setAdapter(adapter);
        MethodBeat.o(65509);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65510);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(65510);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_k;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected void onContactDetailLoaded(ContactInfo contactInfo) {
        MethodBeat.i(65511);
        if (mListView == null) {
            MethodBeat.o(65511);
            return;
        }
        if (contactInfo == null) {
            mListView.setVisibility(View.GONE);
            MethodBeat.o(65511);
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        bindContactInfo(contactInfo);
        // Drops only the first field of type 8; removing inside for-each is followed by break to
        // avoid a concurrent modification error.
        List<ContactField> fields = contactInfo.getVisibleDetails();
        for (ContactField field : fields) {
            if (field.type == 8) {
                fields.remove(field);
                break;
            }
        }
        adapter.setItems(fields);
        MethodBeat.o(65511);
    }

    @Override
    public void onSecondaryAction(ContactField detail) {

    }

    @Override
    public void onPrimaryAction(ContactField detail) {

    }

    @Override
    public void showTaskList(LocalPhoto photo) {

    }

    @Override
    public void onTertiaryAction(ContactField detail) {
        MethodBeat.i(65512);
        if (detail == null) {
            MethodBeat.o(65512);
            return;
        }
        DisplayUtil.startCall((Context) getActivity(), detail.value, (String) null, (String) null);
        MethodBeat.o(65512);
    }

    @Override
    public void onQuaternaryAction(ContactField detail) {
        MethodBeat.i(65513);
        if (detail == null) {
            MethodBeat.o(65513);
            return;
        }
        DisplayUtil.sendMessage(getActivity(), detail.value);
        MethodBeat.o(65513);
    }

    @Override
    public void onQuinaryAction(ContactField detail) {
        MethodBeat.i(65514);
        if (detail == null) {
            MethodBeat.o(65514);
            return;
        }
        MapNavigator.showMapChooser(getActivity(), detail.value);
        MethodBeat.o(65514);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65515);
        // Positions include the header row, so the header count is subtracted to get the adapter
        // index.
        final ContactField item = adapter.getItem(position - mListView.getHeaderViewsCount());
        String[] itemsNormal = {getString(R.string.ap7)};
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(itemsNormal, (dialog1, which) -> onDialogItemClick(item, dialog1, which))
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        MethodBeat.o(65515);
        return true;
    }

    private void onDialogItemClick(final ContactField item, final DialogInterface dialog, final int which) {
        MethodBeat.i(65520);
        // Index 0 is the only dialog item, the copy action.
        if (which == 0) {
            DisplayUtil.copyToClipboard(item.value, getActivity());
        }
        MethodBeat.o(65520);
    }


    protected void initHeaderView() {
        MethodBeat.i(65516);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.aa8, null);
        faceView = header.findViewById(R.id.face);
        nameView = header.findViewById(R.id.name);
        // Added as not selectable, so the header row takes no clicks.
        mListView.addHeaderView(header, null, false);
        MethodBeat.o(65516);
    }

    protected void bindContactInfo(final ContactInfo contactInfo) {
        MethodBeat.i(65517);
        ImageLoader
                .loadAvatar(getContext(), contactInfo.faceUrl, faceView);
        nameView.setText(contactInfo.userName);
        MethodBeat.o(65517);
    }

    public void loadFace(final String faceUrl) {
        MethodBeat.i(65518);
        ImageLoader
                .loadAvatar(this.getContext(), faceUrl, this.faceView);
        MethodBeat.o(65518);
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
        MethodBeat.i(65519);
        // Only a non-empty face url replaces the avatar; other events are ignored.
        if (event != null) {
            ContactInfo contactInfo = event.group;
            if (contactInfo != null) {
                if (!TextUtils.isEmpty(contactInfo.faceUrl)) {
                    this.loadFace(contactInfo.faceUrl);
                }
            }
        }
        MethodBeat.o(65519);
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }
}
