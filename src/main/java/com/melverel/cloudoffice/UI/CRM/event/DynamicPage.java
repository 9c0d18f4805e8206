package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;

import java.util.List;

/**
 * Immutable set of dynamic images to browse, with the position of the image shown first.
 */
public class DynamicPage {
    private List<DynamicImageModel> items;
    private int position;

    public DynamicPage(List<DynamicImageModel> items, int position) {
        this.items = items;
        this.position = position;
    }

    public List<DynamicImageModel> getPictures() {
        return items;
    }

    public int getPosition() {
        return position;
    }
}
