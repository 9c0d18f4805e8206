package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactOrGroup;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * Avatar grid for contacts and groups. The account id picks the current user's group and is parsed
 * as an int for text avatars.
 */
public class CrmAvatarAdapter extends BaseListAdapter<ContactOrGroup> {

    private String accountId;

    public CrmAvatarAdapter(Context context, String accountId) {
        super(context);
        this.accountId = accountId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0o;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(52095);
        ImageView img = (ImageView) holder.findView(R.id.img);
        ContactOrGroup contactOrGroup = items.get(position);
        switch (contactOrGroup.getType()) {
            //联系人
            case 1:
                ImageLoader.loadImage(context, UrlUtils.resolveUrl(contactOrGroup.getAvatar()),
                        img, R.mipmap.ea);
                break;
            //分组
            case 2:
                //本单位
                if ("-115".equals(contactOrGroup.getId())) {
                    com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser()
                            .findGroup(accountId);
                    if (group != null) {
                        ImageLoader.loadImage(context, group.getUrl(), img, R.mipmap.ea);
                    }
                } else {
                    // Uses the first character of the avatar string as avatar text. An empty
                    // string throws, and a non-numeric accountId makes parseInt throw.
                    String text = "" + contactOrGroup.getAvatar().charAt(0);
                    ImageLoadHelper.loadLargeAvatarOrText(context, img, "", text, Integer.parseInt(accountId));
                }
                break;
        }
        MethodBeat.o(52095);
        return convertView;
    }
}
