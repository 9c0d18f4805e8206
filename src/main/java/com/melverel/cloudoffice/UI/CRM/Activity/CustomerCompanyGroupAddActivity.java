/*
 * Reads a customer id, circle id, state and an optional company from the extras. It builds a
 * single-line name field, prefilled with the company's name, and adds it to the layout's content
 * container. Pressing Done calls submit, which stores the trimmed name in the company and opens
 * the customer edit screen. submit then posts the company through CustomerEvent, addressed by that
 * screen's simple class name, and closes.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.event.CustomerEvent;

/**
 * 为客户新建所属公司：输入公司名后，把公司交给客户编辑页（CustomerEvent）并打开它。
 */
public class CustomerCompanyGroupAddActivity extends AbsDynamicCloseActivity {

    private String customerId;
    private String circleId;
    private int customerState;
    private CrmGroup group;
    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customer_id");
        circleId = intent.getStringExtra("circleID");
        customerState = intent.getIntExtra("customer_state", 0);
        // Without a company extra, a new empty CrmGroup is used, so submit always has an object to
        // fill.
        group = intent.getParcelableExtra("customer_group");
        if (group == null) {
            group = new CrmGroup();
        }
        nameEdit = new EditText(this);
        nameEdit.setSingleLine(true);
        nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEdit.setText(group.getName());
        // Only the Done action submits; other actions return false and keep their default
        // handling.
        nameEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        // If the layout has no content container, the field is never shown.
        if (content != null) {
            content.addView(nameEdit, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * An empty name is not accepted.
     */
    protected void submit() {
        // Whitespace-only input trims to empty and is ignored. For example, "  " leaves the screen
        // open with nothing sent.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        group.setName(name);
        // The edit screen is started before the event is posted, and the event addresses it by its
        // simple class name.
        CustomerDetailEditActivity.launch(this, customerId, customerState);
        CustomerEvent.post(group, CustomerDetailEditActivity.class.getSimpleName());
        finish();
    }

    /**
     * The company is put in the intent as a Parcelable, so onCreate works on a copy rebuilt from
     * the extras.
     */
    public static void launch(Context context, String customerId, String circleId, int customerState, CrmGroup group) {
        Intent intent = new Intent(context, CustomerCompanyGroupAddActivity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("circleID", circleId);
        intent.putExtra("customer_state", customerState);
        intent.putExtra("customer_group", group);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
