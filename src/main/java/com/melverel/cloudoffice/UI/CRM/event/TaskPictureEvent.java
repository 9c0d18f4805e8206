/*
 * Holds the picture list as passed, without copying it, and the index of the tapped picture;
 * neither can be reassigned.
 */
package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicPicture;

import java.util.List;

/**
 * 图片浏览事件：动态的全部图片及点击的位置。
 */
public class TaskPictureEvent {

    private final List<DynamicPicture> pictures;
    private final int position;

    public TaskPictureEvent(List<DynamicPicture> pictures, int position) {
        this.pictures = pictures;
        this.position = position;
    }
}
