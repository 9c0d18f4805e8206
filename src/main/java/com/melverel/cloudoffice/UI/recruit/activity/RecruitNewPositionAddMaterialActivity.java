/*
 * Lets the user trim the list of materials a position requires. The list arrives as a parcelable
 * extra and is shown by file name in a ListView built in code, and long-pressing an entry removes
 * it. On back the remaining list, possibly empty, is posted as a PageListEvent with index 0 before
 * the screen closes.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.UI.recruit.event.PageListEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;

import java.util.ArrayList;

/**
 * 准备资料：列出职位要求的资料，长按移除，返回时以 PageListEvent（index 0）交回职位页。
 */
public class RecruitNewPositionAddMaterialActivity extends RecruitBaseActivity {

    /**
     * Every change goes through this list and then refreshList, because the adapter only holds the
     * file names taken from it.
     */
    private ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> materials;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        materials = getIntent().getParcelableArrayListExtra("materials");
        if (materials == null) {
            materials = new ArrayList<>();
        }
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The adapter position matches the list index because refreshList adds names in list
            // order. Returning true consumes the long click.
            materials.remove(position);
            refreshList();
            return true;
        });
        setContentView(listView);
        refreshList();
    }

    private void refreshList() {
        // Rebuilds the names from scratch, so after a removal the rows shift up and stay aligned
        // with materials.
        adapter.clear();
        for (RecruitJobDetail.JobDetailInfo.MaterialFile file : materials) {
            adapter.add(file.getFileName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, so the event goes out before the screen finishes.
        PageListEvent.post(materials, 0);
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void start(Context context, String title, ArrayList<RecruitJobDetail.JobDetailInfo.MaterialFile> materials) {
        Intent intent = new Intent(context, RecruitNewPositionAddMaterialActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("materials", materials);
        context.startActivity(intent);
    }
}
