package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;

import org.json.JSONObject;

/**
 * One row in a sectioned list; position marks the role of the row: 0 header, 3 dynamic entry, 4
 * "see more" footer.
 */
public class DynamicRow {

    private String title;
    private int position;
    private boolean visible;
    private int kind;
    private ContactCard customer;
    private CrmGroup group;
    private DynamicFeed dynamic;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ContactCard getCustomer() {
        return this.customer;
    }

    public CrmGroup getGroup() {
        return this.group;
    }

    public DynamicFeed getDynamic() {
        return this.dynamic;
    }

    public void setDynamic(DynamicFeed dynamic) {
        this.dynamic = dynamic;
    }

    public int getKind() {
        return this.kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Header rows always take position 0; only the header lets the caller set visibility.
     */
    public static DynamicRow createHeader(String title, boolean visible, int kind) {
        MethodBeat.i(52874);
        DynamicRow item = new DynamicRow();
        item.setPosition(0);
        item.setTitle(title);
        item.setKind(kind);
        item.setVisible(visible);
        MethodBeat.o(52874);
        return item;
    }

    /**
     * The footer title is the fixed prefix followed by the given type, so an empty type gives the
     * bare prefix. It is always visible.
     */
    public static DynamicRow createMore(String type, int kind) {
        MethodBeat.i(52875);
        DynamicRow item = new DynamicRow();
        item.setPosition(4);
        item.setTitle("查看更多" + type);
        item.setKind(kind);
        item.setVisible(true);
        MethodBeat.o(52875);
        return item;
    }

    /**
     * Entry rows get position 3 and carry only the parsed feed, with no title or kind set.
     */
    public static DynamicRow fromJson(JSONObject obj) {
        MethodBeat.i(52876);
        DynamicRow row = new DynamicRow();
        row.setPosition(3);
        row.setDynamic(DynamicFeed.fromJsonNoContext(obj));
        MethodBeat.o(52876);
        return row;
    }
}
