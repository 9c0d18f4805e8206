package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Activity.ResumeDetailActivity;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5ActivityV2;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.List;

public class ResumeLinkHelper {

    /**
     * 打开源自招聘
     * @param context
     * @param url
     */
    public static void openRecruitUrl(Context context,String url){
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("resume_id");
        String gid = uri.getQueryParameter("gid");
        // Without a gid query parameter, the gid comes from the path: "/m/123/..." gives "123",
        // "/123/x" gives "123". A single segment leaves gid null.
        if(TextUtils.isEmpty(gid)){
            List<String> pathList = uri.getPathSegments();
            if(pathList!=null&&pathList.size()>1){
                if(TextUtils.equals("m",pathList.get(0))){
                    gid = pathList.get(1);
                }else
                    gid = pathList.get(0);
            }
        }

        RecruitResult.RecruitCandidate candidate =  new RecruitResult.RecruitCandidate();
        candidate.setDetailUrl(url);
        candidate.setResumeId(id);

        RecruitDetailActivity.startWithGid(context,gid,candidate);
    }

    /**
     * 打开源自职友圈
     * @param context
     * @param url
     */
    public static void openResumeUrl(Context context,String url){
        Uri uri = Uri.parse(url);
        String gid = uri.getQueryParameter("gid");
        String id = uri.getQueryParameter("_id");
        String name = uri.getQueryParameter("subject");
        String avatar = uri.getQueryParameter("picuUrl");

        String u = uri.getQueryParameter("u");
        String s = uri.getQueryParameter("_s");
        // Only when both _id and _s are present does the H5 resume page open; otherwise the detail
        // page is used with gid, avatar and name.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(s)) {
            RecruitResumeH5ActivityV2.startWithIds(context, url, "", gid, id, u);
        } else {
            ResumeDetailActivity.start(context, url, gid, avatar, name);
        }
    }

    public static String buildSnapViewUrl(String gid,String s,String id,String u,String groupId){
        String host ;
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            // The test environment swaps the host for its rc counterpart; everything else in the
            // URL is the same.
            host = "http://resume.office.example/?ac=snap_view".replace("office.example", "office-rc.example");
        } else {
            host = "http://resume.office.example/?ac=snap_view";
        }
        // Values are appended as they are, without URL encoding, so a null argument ends up as the
        // text "null".
        StringBuilder iniUrl = new StringBuilder(host)
                .append("&_s=").append(s)
                .append("&gid=").append(gid)
                .append("&_id=").append(id)
                .append("&u=").append(u)
                .append("&group_id=").append(groupId);
        CalendarUtils.reportEvent("",  "  iniUrl " + iniUrl.toString());

        return iniUrl.toString();

    }
}
