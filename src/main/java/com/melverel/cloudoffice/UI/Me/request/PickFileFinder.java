package com.melverel.cloudoffice.UI.Me.request;

import com.activeandroid.query.Select;
import com.melverel.cloudoffice.UI.Me.entity.FileModel;

import java.io.File;
import java.util.List;

public class PickFileFinder {


    public String findFilePath(String pickId){

        // Only the first match is used when several rows share the pick id.
        List<FileModel> items = new Select().from(FileModel.class)
                .where("PickId = ?",pickId)
                .execute();

         if (items != null && items.size() > 0){
            String path = items.get(0).getPath();
            // A recorded path whose file no longer exists gives null, like no match.
            if (new File(path).exists()){
                return path;
            }
        }
        return null;
    }
}
