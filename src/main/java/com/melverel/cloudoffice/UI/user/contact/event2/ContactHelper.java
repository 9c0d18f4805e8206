package com.melverel.cloudoffice.UI.user.contact.event2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.Util.ColorPalette;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.LogUtil;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.AvatarDrawable;

/**
 * Singleton holding the image loader, palette and a round, 1dp-bordered avatar builder.
 */
public class ContactHelper {

    private static ContactHelper instance;
    protected com.amulyakhare.textdrawable.util.ColorGenerator imageLoader;
    protected ColorPalette styles;
    private AvatarDrawable.AvatarDrawableBuilder avatarBuilder;

    public static ContactHelper getInstance() {
        MethodBeat.i(62445);

        // Double-checked locking; the field is not volatile.
        if (instance == null) {
            synchronized (ContactHelper.class) {
                if (instance == null) {
                    instance = new ContactHelper();
                }
            }
        }

        ContactHelper contactHelper = instance;

        MethodBeat.o(62445);

        return contactHelper;
    }


    public ContactHelper() {
        MethodBeat.i(62446);

        imageLoader = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
        styles = ColorPalette.accentPalette;
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        avatarBuilder = AvatarDrawable.builder().configure().strokeWidth(DensityUtil.dp2px(app, 1.0F)).toShapeStep().oval();

        MethodBeat.o(62446);
    }

    /**
     * Returns 0 when no ancestor color is found, which callers treat as "no color".
     */
    protected int getGroupColor(CloudGroup group) {
        MethodBeat.i(62447);

        if (group == null || TextUtils.isEmpty(group.getParentId())) {
            MethodBeat.o(62447);
            return 0;
        }

        // walks up the parent chain until a group with its own color is found
        CloudGroup d = CloudGroupDao.getInstance().findGroup(group.getAccount(), group.getGid(), group.getParentId());
        if (d != null) {
            if (!TextUtils.isEmpty(d.getColor())) {
                // Color.parseColor throws on text it cannot parse.
                int color = Color.parseColor(d.getColor());

                MethodBeat.o(62447);

                return color;
            } else {
                int groupColor = getGroupColor(d);
                MethodBeat.o(62447);
                return groupColor;
            }
        }

        MethodBeat.o(62447);

        return 0;
    }

    public Drawable createGroupIcon(CloudGroup group) {
        MethodBeat.i(62448);

        if (group == null) {
            group = new CloudGroup();
        }

        String name = "";

        if (!TextUtils.isEmpty(group.getCateName())) {
            name = DisplayUtil.avatarText(group.getCateName());
        }

        // The root group is compared by identity below to decide transparency.
        CloudGroup rg = group.getRootGroup();
        rg.getCateId();

        int color;
        if (!TextUtils.isEmpty(group.getColor())) {
            color = Color.parseColor(group.getColor());
        } else {

            color = getGroupColor(group);

            if (color == 0) {
                // Falls back to one of five colors chosen by category id; Integer.valueOf throws
                // on a non-numeric id. The +5 does not change the sign of the remainder, so a
                // negative id still gives a negative case and picks the default color. For
                // example, id 7 gives (7+5)%5 = 2.
                switch ((Integer.valueOf(group.getCateId()) + 5) % 5) {
                    case 0:
                        color = 0x6BA875;
                        break;
                    case 1:
                        color = 0x4773D7;
                        break;
                    case 2:
                        color = 0x47B3C6;
                        break;
                    case 3:
                        color = 0x7D88A0;
                        break;
                    case 4:
                        color = 0xB269C3;
                        break;
                    default:
                        color = 0xF88C20;
                        break;
                }
            }
        }

        AvatarDrawable ans = this.avatarBuilder.build(name, color, color);
        int alpha;

        // sub groups are drawn slightly transparent
        if (rg != group) {
            // 255 * 0.8 gives an alpha of 204.
            alpha = (int) (255 * 0.8f);
        } else {
            alpha = 255;
        }
        ans.getPaint().setAlpha(alpha);

        MethodBeat.o(62448);

        return ans;
    }

    public void appendCount(TextView textView, int count) {
        MethodBeat.i(62449);

        // Zero or negative counts append nothing.
        if (count <= 0) {
            MethodBeat.o(62449);
            return;
        }

        int rgb = Color.parseColor("#999999");
        // Adds three leading spaces and one trailing space around the count, drawn in grey.
        textView.append(TextUtil.colorText("   " + count + " ", rgb));

        MethodBeat.o(62449);
    }


    /**
     * Writes a contact log line under the "contactlog" tag.
     */
    public static void log(String msg) {
        LogUtil.d("contactlog", msg);
    }
}
