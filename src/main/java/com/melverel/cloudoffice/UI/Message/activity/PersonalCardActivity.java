package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a contact card from a title, a picture URL and a JSON description, all passed as intent
 * extras.
 */
public class PersonalCardActivity extends BaseActivity {

    @BindView(R.id.company_layout)
    View company_layout;

    @BindView(R.id.company_tx_value)
    TextView company_tx_value;

    @BindView(R.id.email_layout)
    View email_layout;

    @BindView(R.id.email_tx_value)
    TextView email_tx_value;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.mobile_tx_value)
    TextView mobile_tx_value;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.name_id)
    TextView name_id;

    @BindView(R.id.phone_layout)
    View phone_layout;

    @BindView(R.id.position_tx_value)
    TextView position_tx_value;

    @BindView(R.id.postion_layout)
    View postion_layout;
    private static String KEY_TITLE = "title";
    private static String KEY_PIC_URL = "picUrl";
    private static String KEY_DESC = "desc";
    private String mobile = "";
    private String company = "";
    private String email = "";
    private String position = "";
    private String userId = "";
    private String detailJson;
    private String picUrl;
    private String title;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(56357);
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // getExtras() is dereferenced straight away, so starting this screen without extras
        // throws; CardLauncher always adds a bundle.
        this.title = getIntent().getExtras().getString(KEY_TITLE);
        this.picUrl = getIntent().getExtras().getString(KEY_PIC_URL);
        this.detailJson = getIntent().getExtras().getString(KEY_DESC);
        parseDetail();
        populateViews();
        MethodBeat.o(56357);
    }

    /**
     * Reads the known keys from the description JSON; keys that are missing keep their empty
     * default.
     */
    private void parseDetail() {
        MethodBeat.i(56358);
        if (TextUtils.isEmpty(this.detailJson)) {
            MethodBeat.o(56358);
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(this.detailJson);
            if (jSONObject.has("mobile")) {
                this.mobile = jSONObject.getString("mobile");
            }
            if (jSONObject.has("company")) {
                this.company = jSONObject.getString("company");
            }
            if (jSONObject.has("email")) {
                this.email = jSONObject.getString("email");
            }
            if (jSONObject.has("position")) {
                this.position = jSONObject.getString("position");
            }
            if (jSONObject.has("user_id")) {
                this.userId = jSONObject.getString("user_id");
            }
        } catch (JSONException ignored) {
        }
        MethodBeat.o(56358);
    }

    private void populateViews() {
        MethodBeat.i(56359);
        GlideApp.with(this).load(ImageUrlHelper.getInstance().convertUrl(this.picUrl)).placeholder(R.drawable.default_avatar).transform(new AvatarTransform(this)).dontAnimate().into(this.image);
        this.name.setText(this.title);
        this.name_id.setText(this.userId);
        this.mobile_tx_value.setText(this.mobile);
        this.company_tx_value.setText(this.company);
        this.email_tx_value.setText(this.email);
        this.position_tx_value.setText(this.position);
        // A row with an empty value is hidden, while a row that has a value keeps its visibility
        // from the layout.
        if (TextUtils.isEmpty(this.mobile)) {
            this.phone_layout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.company)) {
            this.company_layout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.email)) {
            this.email_layout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.position)) {
            this.postion_layout.setVisibility(View.GONE);
        }
        MethodBeat.o(56359);
    }

    @OnClick({R.id.company_image})
    public void searchAdress() {
        MethodBeat.i(56360);
        // Without a company there is nothing to search for on the map, so the click does nothing.
        if (TextUtils.isEmpty(this.company)) {
            MethodBeat.o(56360);
        } else {
            MapNavigator.showMapChooser(this, this.company);
            MethodBeat.o(56360);
        }
    }

    @OnClick({R.id.email_image})
    public void email() {
        MethodBeat.i(56361);
        // Without an address no email is started.
        if (TextUtils.isEmpty(this.email)) {
            MethodBeat.o(56361);
        } else {
            DisplayUtil.sendEmail((Context) this, this.email, (String) null, (String) null);
            MethodBeat.o(56361);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_card;
    }

    @Override
    protected int getTitleResId() {
        return R.string.personal_card_title;
    }

    /**
     * Builder that packs title, picture URL and description into the extras under the same keys
     * onCreate reads.
     */
    public static class CardLauncher {
        private String desc;
        private String picUrl;
        private String title;

        public CardLauncher setTitle(String str) {
            this.title = str;
            return this;
        }

        public CardLauncher setPicUrl(String str) {
            this.picUrl = str;
            return this;
        }

        public CardLauncher setDesc(String str) {
            this.desc = str;
            return this;
        }

        /**
         * The activity class is passed in, so a subclass of PersonalCardActivity can reuse the
         * same extras.
         */
        public void launch(Context context, Class cls) {
            MethodBeat.i(54852);
            Intent intent = new Intent(context, cls);
            Bundle bundle = new Bundle();
            bundle.putString(PersonalCardActivity.KEY_TITLE, this.title);
            bundle.putString(PersonalCardActivity.KEY_PIC_URL, this.picUrl);
            bundle.putString(PersonalCardActivity.KEY_DESC, this.desc);
            intent.putExtras(bundle);
            context.startActivity(intent);
            MethodBeat.o(54852);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
