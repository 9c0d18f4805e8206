package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.VIPContactSearchFragment;

public class VIPContactSearchActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62870);
        super.onCreate(savedInstanceState);
        // The extras read here use the same keys that start writes.
        String g = getIntent().getStringExtra("contact_gid");
        String cate = getIntent().getStringExtra("contact_cate_id");
        // When no price extra is present, the value comes from the integer resource R.integer.u.
        int price = getIntent().getIntExtra("price", getResources().getInteger(R.integer.u));
        long count = getIntent().getLongExtra("count", 0);
        // start writes 1 for anyType and 2 otherwise; 0 only appears when the activity is opened
        // without start.
        int searchType = getIntent().getIntExtra("search_type", 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, VIPContactSearchFragment.newInstance(g, cate,price, count, searchType), "VIPContactSearchFragment").commit();
        }
        MethodBeat.o(62870);
    }



    /**
     * g is passed through to the fragment without being read here.
     */
    public static void start(Context context, String g, String cateId,int price, long count, boolean anyType) {
        MethodBeat.i(62871);
        Intent intent = new Intent(context, VIPContactSearchActivity.class);
        intent.putExtra("contact_gid", g);
        intent.putExtra("contact_cate_id", cateId);
        intent.putExtra("price", price);
        intent.putExtra("count", count);
        intent.putExtra("search_type", anyType ? 1 : 2);
        context.startActivity(intent);
        MethodBeat.o(62871);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
