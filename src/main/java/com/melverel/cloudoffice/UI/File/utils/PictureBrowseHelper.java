package com.melverel.cloudoffice.UI.File.utils;

import android.content.Context;

import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.CommonUI.Model.LabelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a picture browser over a list of URLs, starting at position pos.
 */
public class PictureBrowseHelper {

    public static void showPictureList(Context context, List<String> pics, int pos) {
        List<LabelItem> likeList = new ArrayList<>(pics.size());
        for (String url : pics) {
            // Each URL becomes an item with an empty label and no extra data.
            LabelItem labelItem = new LabelItem(url, "", null);
            likeList.add(labelItem);
        }
        ItemGroup itemGroup = new ItemGroup(pos, likeList);
        PictureBrowserActivity.startFromFile(context, itemGroup, false);
    }
}
