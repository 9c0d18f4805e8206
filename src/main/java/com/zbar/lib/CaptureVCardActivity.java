package com.zbar.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.VCardCompatParser;
import com.melverel.cloudoffice.UI.Me.entity.model.BusinessCard;
import com.melverel.cloudoffice.UI.Me.entity.model.ContactField;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ShareUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.LinearListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a VCard passed as text and lets the user save it to the contacts.
 */
public class CaptureVCardActivity extends BaseActivity implements LinearListView.OnItemClickListener,
        VCardAdapter.VCardAdapterListener {
    public static final String TAG;
    private String vCardInfo;
    private BusinessCard vCard;
    private List<ContactField> vCardItems = new ArrayList<>();
    private VCardAdapter vCardAdapter;

    @BindView(R.id.face)
    ImageView mIvFace;

    @BindView(R.id.name)
    TextView mTvName;

    @BindView(R.id.company)
    TextView mTvCompany;

    @BindView(R.id.position)
    TextView mTvPosition;

    @BindView(R.id.list)
    LinearListView mListView;

    static {
        MethodBeat.i(33572);
        TAG = CaptureVCardActivity.class.getSimpleName();
        MethodBeat.o(33572);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(33560);
        super.onCreate(savedInstanceState);
        // After recreation the raw text is taken from the saved state, so the card is parsed again
        // from the same string.
        if (savedInstanceState == null)
            vCardInfo = getIntent().getStringExtra("info");
        else
            vCardInfo = savedInstanceState.getString("info");
        vCard = new VCardCompatParser(this).parse(vCardInfo);
        // Unparseable text closes the screen right away; no adapter is set up and populateViews
        // never runs.
        if (vCard == null) {
            Logger.log(TAG, "VCard为空了");
            finish();
            MethodBeat.o(33560);
            return;
        }

        vCardAdapter = new VCardAdapter(this);
        mListView.setAdapter(vCardAdapter);
        vCardAdapter.setListener(this);
        mListView.setOnItemClickListener(this);
        populateViews();
        MethodBeat.o(33560);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("info", vCardInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(33561);
        MenuItem item = menu.add(0, 1, 0, R.string.cp2);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean z = super.onCreateOptionsMenu(menu);
        MethodBeat.o(33561);
        return z;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(33562);
        if (item.getItemId() == 1) {
            // Saving works from the raw text and parses it again, so the dialog does not rely on
            // the card shown on screen.
            if (!TextUtils.isEmpty(vCardInfo))
                showSaveContactDialog(vCardInfo);
        }
        boolean z = super.onOptionsItemSelected(item);
        MethodBeat.o(33562);
        return z;
    }

    private void populateViews() {
        MethodBeat.i(33563);
        ImageLoader.loadAvatar(this, vCard.getImgUrl(), mIvFace);
        if (!TextUtils.isEmpty(vCard.getCardName())) {
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(vCard.getCardName());
        } else
            mTvName.setVisibility(View.GONE);
        // Only the first company and first position go in the header, yet every entry also appears
        // in the list below.
        if ((vCard.getCompanies() != null) && (vCard.getCompanies().size() > 0)) {
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText(vCard.getCompanies().get(0).getValue());
        } else
            mTvCompany.setVisibility(View.GONE);
        if ((vCard.getPositions() != null) && (vCard.getPositions().size() > 0)) {
            mTvPosition.setVisibility(View.VISIBLE);
            mTvPosition.setText(vCard.getPositions().get(0).getValue());
        } else
            mTvPosition.setVisibility(View.GONE);

        // List order sets the row positions that onItemClick looks up, so the order of these
        // groups is the order on screen. The group getters are expected to return non-null lists,
        // since addAll throws on null.
        vCardItems.clear();
        vCardItems.addAll(vCard.getMobiles());
        vCardItems.addAll(vCard.getEmails());
        vCardItems.addAll(vCard.getHomepages());
        vCardItems.addAll(vCard.getCompanies());
        vCardItems.addAll(vCard.getPositions());
        vCardItems.addAll(vCard.getAddresses());
        vCardItems.addAll(vCard.getExtras());

        // the remark is shown as an extra item of type 4
        if (!TextUtils.isEmpty(vCard.getRemark())) {
            ContactField contactField = new ContactField();
            contactField.setType(4);
            contactField.setName(getString(R.string.atd));
            contactField.setValue(vCard.getRemark());
            // The remark is always the last row.
            vCardItems.add(vCardItems.size(), contactField);
        }
        vCardAdapter.setItems(vCardItems);
        MethodBeat.o(33563);
    }

    private void showSaveContactDialog(String vCardInfo) {
        MethodBeat.i(33564);
        Logger.log("dev", "showSaveVcard2ContactDialog-----" + vCardInfo);
        final BusinessCard parse = new VCardCompatParser(CaptureVCardActivity.this).parse(vCardInfo);
        // The dialog index picks the saveContact flag: 0 passes false and 1 passes true.
        String[] items = {getResources().getString(R.string.aiw), getResources().getString(R.string.aka)};
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(this).setItems(items, (dialog1, which) -> onSaveChoiceSelected(parse, dialog1, which))
                                                                       .buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(33564);
    }

    private void onSaveChoiceSelected(BusinessCard bc, DialogInterface dialog, int which) {
        MethodBeat.i(33571);
        // Any other index does nothing.
        switch (which) {
            case 0: {
                ShareUtils.saveContact(this, false, bc);
            }
            break;
            case 1: {
                ShareUtils.saveContact(this, true, bc);
            }
            break;
        }
        MethodBeat.o(33571);
    }

    public CaptureVCardActivity() {
        MethodBeat.i(33559);
        MethodBeat.o(33559);
    }

    public static void start(Context context, String trim) {
        MethodBeat.i(33565);
        Intent intent = new Intent(context, CaptureVCardActivity.class);
        intent.putExtra("info", trim);
        context.startActivity(intent);
        MethodBeat.o(33565);
    }

    @Override
    public void copyText(String trim) {
        MethodBeat.i(33566);
        // Empty or null values are ignored so no empty copy, call or map request is made; the
        // helpers' failures are caught and only printed.
        if (TextUtils.isEmpty(trim)) {
            MethodBeat.o(33566);
            return;
        }

        try {
            DisplayUtil.copyText(this, trim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33566);
    }

    @Override
    public void callPhone(String trim) {
        MethodBeat.i(33567);
        if (TextUtils.isEmpty(trim)) {
            MethodBeat.o(33567);
            return;
        }
        try {
            DisplayUtil.callPhone(this, trim, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33567);
    }

    @Override
    public void sendSms(String trim) {
        MethodBeat.i(33568);
        if (TextUtils.isEmpty(trim)) {
            MethodBeat.o(33568);
            return;
        }
        try {
            // An SMS value is opened as a URL, so it has to be in a form WebUtils.openUrl can
            // open.
            WebUtils.openUrl(this, trim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33568);
    }

    @Override
    public void openMap(String trim) {
        MethodBeat.i(33569);
        if (TextUtils.isEmpty(trim)) {
            MethodBeat.o(33569);
            return;
        }
        try {
            MapNavigator.showMapChooser(this, trim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33569);
    }


    @Override
    public void onItemClick(LinearListView parent, View view, final int position, long id) {
        MethodBeat.i(33570);
        // The position matches vCardItems because the same list is passed to the adapter.
        ContactField contactField = vCardItems.get(position);
        // item types: 1 opens a choice dialog, 2, 6 and 3/5 go to the matching listener action
        if (contactField.getType() == 1) {
            final String value = contactField.getValue();
            String[] items = {
                    value, getString(R.string.a6e), getString(R.string.cry)
            };

            AlertDialog dialog = new MessageDialogs.ListDialogBuilder(this)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MethodBeat.i(33605);
                            // Row 0 shows the value itself and has no action.
                            switch (which) {
                                case 1:
                                    DisplayUtil.copyText(CaptureVCardActivity.this, value);
                                    break;

                                case 2:
                                    DisplayUtil.sendMessage(CaptureVCardActivity.this, value, "");
                                    break;
                            }
                            MethodBeat.o(33605);
                        }
                    }).show();

            // These are set after show(), on the dialog returned from it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        } else if (contactField.getType() == 2) {
            callPhone(contactField.getValue());
        } else if (contactField.getType() == 6) {
            sendSms(contactField.getValue());
        } else if (contactField.getType() == 3 || contactField
                .getType() == 5) {
            openMap(contactField.getValue());
        }
        MethodBeat.o(33570);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ar;
    }

    @Override
    protected int getTitleResId() {
        return R.string.db9;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Called after the superclass handler, with the focus state.
        MethodBeat.at(this, hasFocus);
    }

}
