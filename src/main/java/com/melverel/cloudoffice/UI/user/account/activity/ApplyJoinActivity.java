package com.melverel.cloudoffice.UI.user.account.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * Screen for applying to join; it only prefills the phone from the current account, the other
 * bound fields are left as the layout sets them.
 */
public class ApplyJoinActivity extends AccountBaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.et_paper)
    EditText etPaper;
    @BindView(R.id.et_code)
    EditText etCode;
    AccountManager2 account;

    @Override
    public int getLayoutResId() {
        return R.layout.a6r;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67606);
        super.onCreate(savedInstanceState);
        // The account manager may be null, so the phone label is filled only when an account
        // exists and otherwise keeps its layout text.
        account = YYWCloudOfficeApplication.getInstance().getAccountManager();
        if (account != null) {
            tvPhone.setText(account.getMobile());
        }
        MethodBeat.o(67606);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(67607);
        AccountManager2 account2 = YYWCloudOfficeApplication.getInstance().getAccountManager();
        // The extra item is added only when the account has a non-null, empty group list; any
        // other state falls back to the base menu.
        if (account2 != null && account2.getGroups() != null && account2.getGroups().size() == 0) {
            // This id must match the check in onOptionsItemSelected, which consumes the tap
            // without doing anything else.
            int itemId = 111;
            MenuItem menuItem = menu.add(0, itemId, 0, R.string.b7z);
            MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            MethodBeat.o(67607);
            return true;
        } else {
            boolean result = super.onCreateOptionsMenu(menu);
            MethodBeat.o(67607);
            return result;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(67608);
        int itemId = item.getItemId();
        // Item 111 is consumed here so the base class never sees it.
        if (itemId == 111) {
            MethodBeat.o(67608);
            return true;
        } else {
            boolean result = super.onOptionsItemSelected(item);
            MethodBeat.o(67608);
            return result;
        }
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67609);
        super.onDestroy();
        MethodBeat.o(67609);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
