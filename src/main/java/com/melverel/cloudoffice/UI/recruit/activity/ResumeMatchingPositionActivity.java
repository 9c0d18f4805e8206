package com.melverel.cloudoffice.UI.recruit.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.ResumeMatchingPositionAdapter;
import com.melverel.cloudoffice.UI.recruit.event.StringListEvent;
import com.melverel.cloudoffice.UI.recruit.event.PositionChangedEvent;
import com.melverel.cloudoffice.UI.recruit.event.IntIdEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListPairEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewPositionSelectPositionFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking positions to match a resume. Picks are shown as chips in a two-column grid,
 * and selectedCount mirrors the chip count shown on the confirm button.
 */
public class ResumeMatchingPositionActivity extends RecruitNewPositionSelectPositionActivity {

    @BindView(R.id.list)
    ListViewExtensionFooter list;
    @BindView(R.id.list_search_position)
    ListViewExtensionFooter listSearchPosition;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tag_layout)
    FrameLayout tagLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private ResumeMatchingPositionAdapter adapter;


    private String selectedName;

    private String selectedId;


    private int selectedCount;


    private String tag2;

    private List<String> selectedNames2;


    /**
     * Kept parallel to selectedNames2. Both lists grow together on each selection, and the pair is
     * posted unchanged when the user confirms.
     */
    private List<String> selectedIds;



    private String lastId;

    private String lastName;

    public ResumeMatchingPositionActivity() {
        MethodBeat.i(37117);
        tag2 = "ResumeMatchingPositionActivity";
        selectedNames2 = new ArrayList<>();
        selectedIds = new ArrayList<>();
        MethodBeat.o(37117);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37118);
        super.onCreate(savedInstanceState);
        showLoadDialog();

        initViews();

        // The adapter is created only after loadData returns. Any event delivered synchronously
        // before that point would find the adapter null.
        loadData();

        adapter = new ResumeMatchingPositionAdapter();




        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);

        if(adapter!=null){
            // Deleting a chip reports the deselection to other screens with selected=false, and
            // tags it with this screen's identity so that its own handler ignores it.
            adapter.setDeleteListener(position -> setEmptyState(position));
        }



        MethodBeat.o(37118);
    }


    private void setEmptyState(int position) {
        MethodBeat.i(37128);
        // removeItem returns the removed item. Its key and name are then used to tell listeners
        // which position was dropped.
        JobCategoryModel.JobCategoryItem jobCategoryItem =adapter.removeItem(position);
        selectedNames2.remove(jobCategoryItem.getName());
        selectedIds.remove(jobCategoryItem.getKey());
        EventBusUtil.post(new PositionChangedEvent(jobCategoryItem.getKey(),jobCategoryItem.getName(),false, IdentityUtils.identityString(this)));
        isFragmentVisible();
        invalidateOptionsMenu();



        MethodBeat.o(37128);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fu;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37119);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(37119);

    }

    public void onEventMainThread(PositionChangedEvent event) {
        MethodBeat.i(37120);
        if (event != null) {
            // Events this screen posted itself are skipped, so a deletion made here is never
            // applied twice.
            if (!IdentityUtils.hasIdentity(this, event.getIdentity())) {
                tagLayout.setVisibility(View.VISIBLE);

                if (event.getName() != null) {
                    if (event.isSelected()) {
                        adapter.addItem(new JobCategoryModel.JobCategoryItem(event.getId(),event.getName()));

                        lastName = event.getName();
                        lastId = event.getId();


                        selectedNames2.add(lastName);
                        selectedIds.add(lastId);

                    } else {

                        adapter.removeByName(event.getName());
                        // The names list is matched on getOldName, while the adapter removes by
                        // getName. When the two differ, the adapter and selectedNames2 can drift
                        // apart.
                        selectedNames2.remove(event.getOldName());
                        selectedIds.remove(event.getId());

                        // This reads the item at count - 1 when any chip remains. lastName receives
                        // the name and lastId receives the key, as in the selected branch.
                        if (adapter.getItemCount() > 0) {
                            lastName =  adapter.getItem(adapter.getItemCount()-1).getName();
                            lastId =     adapter.getItem(adapter.getItemCount()-1).getKey();
                        }


                    }
                    isFragmentVisible();
                    supportInvalidateOptionsMenu();
                }

            }
        }
        MethodBeat.o(37120);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37121);
        getMenuInflater().inflate(R.menu.al, menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37121);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(37122);
        MenuItem okMenuItem = menu.findItem(R.id.ok);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        // This title is always replaced by one of the two branches below. With 0 picks the plain
        // label is shown; with 3 picks it reads as the label followed by "(3)".
        okMenuItem.setTitle("确定" + "(" + selectedCount + ")");
        if (selectedCount == 0) {
            okMenuItem.setTitle(R.string.bn2);
        } else {
            okMenuItem.setTitle(getString(R.string.bn2) + "(" + selectedCount + ")");
        }
        // Searching is not offered on this screen, so the menu item is hidden on every menu
        // refresh.
        searchMenuItem.setVisible(false);
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(37122);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37123);

        if (item.getItemId() == R.id.ok) {
            // Confirming with no picks shows a toast and keeps the screen open. With picks, the
            // names and ids are posted with tag2 so a receiver can tell where they came from.
            if (selectedCount > 0) {
                EventBusUtil.post(new StringListEvent(selectedCount, selectedNames2, selectedIds, tag2 ));
                finish();
            } else {
                ToastUtils.showResString(this, R.string.b7a);
            }
        }

        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(37123);
        return onOptionsItemSelected;
    }


    public void isFragmentVisible() {
        MethodBeat.i(37124);
        // The chip count is the single source of truth for selectedCount. The new count is
        // broadcast so the embedded fragment can refresh its own display.
        selectedCount = adapter.getItemCount();
        EventBusUtil.post(new IntIdEvent(selectedCount));
        MethodBeat.o(37124);

    }

    @Override
    public void showFragment() {
        MethodBeat.i(37125);
        super.showFragment();


        // If the activity is already finishing, the fragment is not added. This avoids committing
        // a transaction on a closing activity.
        if (isFinishing()) {
            MethodBeat.o(37125);
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                RecruitNewPositionSelectPositionFragment.newInstance(jobPosition, tag2,selectedCount), "select_position")
                .commit();
        MethodBeat.o(37125);

    }




    @Override
    public void onEventMainThread(StringListPairEvent event) {
        MethodBeat.i(37126);
        if (event != null) {

            tagLayout.setVisibility(View.VISIBLE);
            List<String> values =event.getValues();
            List<String> names = event.getNames();

            // The loop assumes names holds at least as many entries as values. Each value becomes
            // the chip name and the name at the same index becomes its key. selectedIds and
            // selectedNames2 are filled alongside the chips.
            for (int i = 0; i < values.size(); i++) {
                selectedName = values.get(i);
                selectedId = names.get(i);
                adapter.addItem(new JobCategoryModel.JobCategoryItem(selectedId,selectedName));
                selectedNames2.add(selectedName);
                selectedIds.add(selectedId);
            }

            // The count is taken from the event rather than from the adapter, so it may differ
            // from the number of chips until the next isFragmentVisible call.
            selectedCount = event.getId();
            invalidateOptionsMenu();


        }
        MethodBeat.o(37126);


    }


    @Override
    public void onBackPressed() {
        MethodBeat.i(37127);
        finish();
        super.onBackPressed();
        MethodBeat.o(37127);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);

    }
}
