package com.melverel.cloudoffice.Util.config;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.ReceiverInfo;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

/**
 * Organisation preferences in the "setting_org" namespace. Some keys are scoped per group and
 * user; the owner and last-group keys are global.
 */
public class OrgSettings extends PreferenceStore {

    public OrgSettings(String settingsNamespace) {
        super(settingsNamespace);
    }

    public void saveCompanyReceiver(ReceiverInfo receiver) {
        if ( receiver != null ) {
            String gid = receiver.getGid();
            String uid = receiver.getUserId();
            // Nothing is written unless both gid and uid are non-empty, so a receiver is never
            // saved under a partial key.
            if ( !TextUtils.isEmpty(gid) && !TextUtils.isEmpty(uid)) {
                editor.putString(buildScopedKey("transfer_company_receiver_gid", gid, uid), gid);
                editor.putString(buildScopedKey("transfer_company_receiver_uid", gid, uid), uid);
                editor.putString(buildScopedKey("transfer_company_receiver_name", gid, uid), receiver.getReceiverName());
                editor.putString(buildScopedKey("transfer_company_receiver_mobile", gid, uid), receiver.getReceiverMobile());
                editor.putString(buildScopedKey("transfer_company_receiver_id_card_no", gid, uid), receiver.getReceiverIdCardNo());
                editor.putString(buildScopedKey("transfer_company_receiver_image_path", gid, uid), receiver.getReceiverLocalImagePath());
                // apply() writes asynchronously; all six fields go into one batch.
                editor.apply();
            }
        }
    }

    public void saveCompanyOwner(FileInfo mFileInfo) {
        editor.putString("last_group_gid",mFileInfo.getTitle());
        editor.putString("company_owner_name", mFileInfo.getAuthor());
        editor.putString("company_owner_id", mFileInfo.getDir());
        editor.putString("company_owner_mobile", mFileInfo.getOwner());
        editor.putInt("company_yun_card_price", mFileInfo.getState());
        editor.apply();
    }

    public FileInfo getCompanyOwner() {
        FileInfo owner = new FileInfo();
        owner.setTitle(prefs.getString("last_group_gid",""));
        owner.setAuthor(prefs.getString("company_owner_name",""));
        owner.setDir(prefs.getString("company_owner_id",""));
        owner.setOwner(prefs.getString("company_owner_mobile",""));
        // The fallback comes from a resource integer, so it needs the application instance to be
        // up.
        owner.setState(prefs.getInt("company_yun_card_price", YYWCloudOfficeApplication.getInstance().getResources().getInteger(R.integer.u)));
        return owner;
    }

    public void setGroupArr(String value){
        editor.putString("key_arg_group_arr",value);
        editor.apply();
    }

    /** Keeps the raw group list response (the same entry as setGroupArr). */
    public void save(String content) {
        setGroupArr(content);
    }

    public String getGroupArr(){
        return prefs.getString("key_arg_group_arr","");
    }

    public void saveLastGroup(AccountGroup mGroup){
        if(mGroup!=null){
            editor.putString("LAST_GROUP_NAME",mGroup.getAvatar());
            editor.putString("last_group_url",mGroup.getUrl());
            editor.apply();
        }
    }

    /**
     * 设置公司云卡提示状态
     */
    public void setCompanyYunCardTip(boolean isNotTip, String gid) {
        // The flag is stored under the key qualified by the given group.
        String key=buildQualifiedKey("company_yun_card_tip", gid);
        editor.putBoolean(key,isNotTip);
        editor.apply();
    }

    /**
     * 是否提示公司云卡
     */
    public boolean isCompanyYunCardTip(String gid) {
        String key=buildQualifiedKey("company_yun_card_tip", gid);
        // Defaults to true, so the tip is shown until it has been turned off.
        return prefs.getBoolean(key, true);
    }

}
