package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;

import java.util.List;

/**
 * Immutable page of dynamic images plus a total count, which may exceed the number of items on
 * this page.
 */
public class DynamicPage {
    private List<DynamicImageModel> items;
    private int total;

    public DynamicPage(List<DynamicImageModel> items, int total) {
        this.items = items;
        this.total = total;
    }

    public List<DynamicImageModel> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
