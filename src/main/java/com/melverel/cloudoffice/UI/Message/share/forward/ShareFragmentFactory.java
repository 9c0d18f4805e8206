package com.melverel.cloudoffice.UI.Message.share.forward;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.share.fragment.CheckShareMulMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareCustomerMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareDialogFragement;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareFileMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareLocationMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareMulMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.SharePicMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareSingleMargeMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareSingleMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareWebUrlMsgFragment;

import java.util.ArrayList;

/**
 * 按分享类型创建对应的分享弹窗
 */
public class ShareFragmentFactory {

    /**
     * Returns null for any actionId not listed; callers must handle that. fid and folderName are
     * passed only to the merge and multi-message dialogs.
     */
    public static ShareDialogFragement createShareFragment(int actionId, BaseItem baseItem, ArrayList<ShareItem> shareItems, String fid, String
            folderName) {
        MethodBeat.i(62103);
        ShareDialogFragement shareFragment = null;
        switch (actionId) {
            case R.id.share_customer_card:
            case R.id.forward_customer_card:
                shareFragment = ShareCustomerMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;

            // Several single-item actions share one dialog; the actionId is passed through so the
            // dialog knows which action it serves.
            case R.id.forward_multi_chat:
            case R.id.share_single_msg:
            case R.id.forward_single_msg:
            case R.id.share_wifi:
            case R.id.forward_single_officefile_msg:
                shareFragment = ShareSingleMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;

            case R.id.forward_location:
                shareFragment = ShareLocationMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;

            case R.id.forward_single_marge_msg:
            case R.id.forward_single_marge_msg_from_note:
                shareFragment = ShareSingleMargeMsgFragment.newInstance(actionId, baseItem, shareItems, fid, folderName);
                break;

            // These ids are the same marks ShareMsgService branches on when the send is
            // dispatched.
            case R.id.forward_mul_msg:
            case R.id.share_upload_pic:
            case R.id.forward_marge_msg:
            case R.id.share_mul_msg:
                shareFragment = ShareMulMsgFragment.newInstance(actionId, baseItem, shareItems, fid, folderName);
                break;

            // The file-picture share uses the same dialog as the picture shares below.
            case R.id.share_file_pic:
                shareFragment = SharePicMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;
            case R.id.share_dynamic:
            case R.id.share_business_card:
            case R.id.forward_business_card:
            case R.id.share_url:
            case R.id.share_115_home_url:
            case R.id.forward_url:
            case R.id.forward_dynamic:
                shareFragment = ShareWebUrlMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;
            case R.id.share_pic:
            case R.id.share_upload_pic_screen_shot:
            case R.id.forward_pic:
                shareFragment = SharePicMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;
            case R.id.share_file:
                shareFragment = ShareFileMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;
            case R.id.check_share_mul_msg:
                shareFragment = CheckShareMulMsgFragment.newInstance(actionId, baseItem, shareItems);
                break;

            default:
                break;
        }
        MethodBeat.o(62103);
        return shareFragment;
    }
}
