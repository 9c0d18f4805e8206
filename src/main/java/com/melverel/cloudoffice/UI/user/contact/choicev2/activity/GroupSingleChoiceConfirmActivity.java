package com.melverel.cloudoffice.UI.user.contact.choicev2.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev2.event.ChoiceEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

/**
 * Single-choice group picker: keeps the last CloudGroup reported by onChoiceChanged and commits
 * only that one group when the user confirms.
 */
public class GroupSingleChoiceConfirmActivity extends DefaultGroupChoiceActivity {
    CloudGroup selectedGroup;

    @Override
    protected void parseIntent(Intent data) {
        MethodBeat.i(66390);
        super.parseIntent(data);
        // Posts a CloudGroup with this gid and the category id from the "contact_cate_id" extra;
        // the builder writes that extra, so a null category id is posted if setCateId was never
        // called.
        CloudGroup group = new CloudGroup();
        group.setGid(gid);
        group.setCateId(data.getStringExtra("contact_cate_id"));
        ContactGroupResult2 result = new ContactGroupResult2();
        result.setGid(gid);
        result.getGroups().add(group);
        ChoiceEvent.post(result);
        MethodBeat.o(66390);
    }

    @Override
    public void onItemAction(boolean checked, ContactItem item, String eventFlag, int op) {
        // Later events overwrite earlier ones, so only the most recent group is kept; unchecking
        // the kept group clears it.
        if (item != null && item instanceof CloudGroup) {
            if (checked) {
                selectedGroup = (CloudGroup) item;
            } else if (item.equals(selectedGroup)) {
                selectedGroup = null;
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(66391);
        boolean result = super.onPrepareOptionsMenu(menu);
        // Forces the OK item visible whatever the parent decided.
        menu.findItem(R.id.ok).setVisible(true);
        MethodBeat.o(66391);
        return result;
    }

    @Override
    protected void confirmSelection() {
        MethodBeat.i(66392);
        // With nothing chosen the screen just closes and nothing is committed.
        if (selectedGroup == null) {
            finish();
            MethodBeat.o(66392);
            return;
        }

        ContactSelection selection = new ContactSelection();
        selection.select(selectedGroup);
        selection.deliver(choiceSign, choiceMode);
        finish();
        MethodBeat.o(66392);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aoc;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static class GroupSingleChoiceBuilder extends GroupChoiceBuilder {
        private String cateId;

        public GroupSingleChoiceBuilder(Context ctx) {
            super(ctx);
        }

        public GroupSingleChoiceBuilder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66389);
            super.fillIntent(intent);
            intent.putExtra("contact_cate_id", cateId);
            MethodBeat.o(66389);
        }
    }
}
