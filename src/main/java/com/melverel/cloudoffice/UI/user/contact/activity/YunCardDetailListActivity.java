package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.YunCardDetailFragment;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;

public class YunCardDetailListActivity extends ContactBaseActivityV2 {

    /**
     * Filled by parseIntent from "key_yun_card"; it can be null if the launching intent did not
     * carry that extra.
     */
    CardModel yunCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62599);
        // The base onCreate must run first: the fragment below uses contactGid and yunCard, so
        // they have to be set by then.
        super.onCreate(savedInstanceState);

        YunCardDetailFragment.YunCardDetailArgs builder = new YunCardDetailFragment.YunCardDetailArgs();
        builder.setContactGid(contactGid);
        builder.setYunCard(yunCard);
        YunCardDetailFragment fragment = builder.create(YunCardDetailFragment.class);

        // replace rather than add: on recreation the restored fragment is swapped for a fresh one
        // built from the intent.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        MethodBeat.o(62599);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62600);
        super.parseIntent(intent);
        yunCard = intent.getParcelableExtra("key_yun_card");
        MethodBeat.o(62600);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9y;
    }

    @Override
    protected int getTitleResId() {
        return R.string.dh8;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Launch builder; the card is written under "key_yun_card", the same key parseIntent reads.
     */
    public static class Builder extends ContactBaseActivityV2.ActivityBuilder {
        private CardModel yunCard;

        public Builder(Context context) {
            super(context);
        }

        public Builder setYunCard(CardModel yunCard) {
            this.yunCard = yunCard;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(62808);
            super.fillIntent(intent);
            intent.putExtra("key_yun_card", yunCard);
            MethodBeat.o(62808);
        }
    }
}
