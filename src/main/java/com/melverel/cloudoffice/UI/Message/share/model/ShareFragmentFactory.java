package com.melverel.cloudoffice.UI.Message.share.model;

import com.melverel.cloudoffice.UI.Message.Model.BaseModel;
import com.melverel.cloudoffice.UI.Message.share.fragment.CheckShareMulMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareBusinessCardMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareDialogFragement;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareMulMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareNormalMsgFragement;
import com.melverel.cloudoffice.UI.Message.share.fragment.SharePicMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareSingleMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareVcardMsgFragment;
import com.melverel.cloudoffice.UI.Message.share.fragment.ShareWebUrlMsgFragment;

import java.util.ArrayList;

/**
 * Picks the dialog fragment that matches a share type id.
 */
public class ShareFragmentFactory {

    /**
     * Returns null when the type matches no case, so callers must check the result.
     */
    public static ShareDialogFragement create(int type, BaseModel baseModel, ArrayList<ShareModel> shareModel){
        ShareDialogFragement instance = null;
        // type is the numeric id of the share kind
        switch (type) {
            // Two ids map to the same multi-message fragment.
            case 2131623950:
            case 2131623977:
                instance = ShareMulMsgFragment.newInstance(type, baseModel, shareModel);
                break;
            case 2131623951:
                instance = ShareNormalMsgFragement.newInstance(type, baseModel, shareModel);
                break;
            case 2131623952:
            case 2131623979:
                instance = SharePicMsgFragment.newInstance(type, baseModel,shareModel);
                break;
            case 2131623953:
                instance = ShareSingleMsgFragment.newInstance(type,baseModel,shareModel);
                break;
            case 2131623980:
                instance = ShareWebUrlMsgFragment.newInstance(type,baseModel,shareModel);
                break;
            case 2131623981:
				instance = ShareVcardMsgFragment.newInstance(type,baseModel,shareModel);
                break;
            case 2131623974:
                instance = ShareBusinessCardMsgFragment.newInstance(type,baseModel,shareModel);
                break;
            // This id has no case in ShareMsgContextFactory, so sharing through that factory with
            // it sends nothing.
            case 2131623941:
                instance = CheckShareMulMsgFragment.newInstance(type,baseModel,shareModel);
                break;
        }

        return instance;
    }
}
