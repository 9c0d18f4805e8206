package com.melverel.cloudoffice.UI.CRM.event;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowGroupModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.CRMDynamicItem;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowUserModel;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Event describing selected groups and users under a title.
 */
public class CustomerCollector {
    protected ContactSelection owner;
    private String title;
    private DynamicAllowModel source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DynamicAllowModel getSource() {
        return source;
    }

    public void setSource(DynamicAllowModel source) {
        this.source = source;
    }

    public ContactSelection getOwner() {
        return owner;
    }

    public void setOwner(ContactSelection owner) {
        this.owner = owner;
    }

    /**
     * Builds and posts a new CustomerCollector; this instance's fields stay unchanged. Only items
     * of type 1 are collected. A null groups list fails at groups.size().
     */
    public void collect(String title, List<CRMDynamicItem> groups, ContactSelection owner) {
        MethodBeat.i(52934);
        CustomerCollector ev = new CustomerCollector();
        List<DynamicAllowGroupModel> cates = new ArrayList<>();
        List<DynamicAllowUserModel> users = new ArrayList<>();
        // Sorts each item into cates or users.
        Stream.of(groups).forEach(item -> collectItem(cates, users, item));
        DynamicAllowModel model = new DynamicAllowModel();
        StringBuffer summary = new StringBuffer();
        StringBuilder cateIds = new StringBuilder();
        StringBuilder userIds = new StringBuilder();
        // Each id is followed by a comma, so the trailing comma stays; for example, users 7 and 9
        // give "7,9,".
        if (users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                userIds.append(users.get(i).getUserId()).append(",");
            }
            // The summary counts come first, so two users and three groups read as "2<users
            // text>,3<groups text>".
            summary.append(users.size()).append(YYWCloudOfficeApplication.getInstance().getString(R.string.aq7));
        }
        if (cates.size() > 0) {
            for (int i = 0; i < cates.size(); i++) {
                cateIds.append(cates.get(i).getCateId()).append(",");
            }
            // The separator appears only when both parts are present.
            if (users.size() > 0) {
                summary.append(",");
            }
            summary.append(cates.size()).append(YYWCloudOfficeApplication.getInstance().getString(R.string.aq6));
        }
        model.setSummary(summary);
        model.setGroups(cates);
        model.setUsers(users);
        model.groupText = cateIds;
        model.userText = userIds;
        // The max count is the size of the whole input list, including skipped items.
        model.setMaxCount(groups.size());
        ev.setTitle(title);
        ev.setSource(model);
        ev.setOwner(owner);
        EventBus.getDefault().post(ev);
        MethodBeat.o(52934);
    }

    /**
     * Items whose type is not 1 are ignored.
     */
    private static void collectItem(List<DynamicAllowGroupModel> cates, List<DynamicAllowUserModel> users, CRMDynamicItem item) {
        MethodBeat.i(52935);
        if (item.getType() == 1) {
            if (item.isGroup()) {
                // Group ids must be numeric; otherwise parseInt throws NumberFormatException and
                // aborts collect.
                cates.add(new DynamicAllowGroupModel(item.getName(), Integer.parseInt(item.getId()), false, null));
            } else {
                users.add(new DynamicAllowUserModel(item.getName(), item.getId(), item.getFace(), false, null));
            }
        }
        MethodBeat.o(52935);
    }
}
