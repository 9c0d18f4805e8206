package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;

/**
 * 创建圈子第一步：填写圈子名称，下一步进入圈子资料填写（创建模式）
 */
public class CircleCreateAcitivity extends BaseActivity {
    private static final String AGREEMENT_URL = "http://vip.cloudpay.example/agreement.html";

    @BindView(R.id.et_circle_name)
    EditText circle_name;

    public static void start(Context context, int freeId) {
        Intent intent = new Intent(context, CircleCreateAcitivity.class);
        intent.putExtra("free_id", freeId);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText nameInput = new EditText(this);
        nameInput.setId(R.id.et_circle_name);
        nameInput.setSingleLine(true);
        root.addView(nameInput);
        Button next = new Button(this);
        next.setId(R.id.circle_create_next);
        next.setText(R.string.c0_);
        root.addView(next);
        TextView agreement = new TextView(this);
        agreement.setId(R.id.circle_service_agreement);
        root.addView(agreement);
        setContentView(root);
        ButterKnife.bind(this);
    }

    public void createCircle() {
        String name = circle_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            circle_name.requestFocus();
            return;
        }
        GroupInfo info = new GroupInfo();
        info.setName(name);
        CircleWriteInfoActivity.start(this, true, info);
        finish();
    }

    public void toAgreement() {
        ServiceWebActivity.launchHiddenBrowser(this, AGREEMENT_URL);
    }
}
