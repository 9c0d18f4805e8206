package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.Util.ColorPalette;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.display.DensityUtil;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.util.List;

/**
 * List of combined groups, each drawn as a bordered letter avatar with a color chosen from the
 * group id.
 */
public class ContactAvatarAdapter extends BaseListAdapter<CombineGroup> {

    protected com.amulyakhare.textdrawable.util.ColorGenerator displayOptions;
    protected ColorPalette avatarStyle;
    protected AvatarDrawable.Builder avatarBuilder;

    public ContactAvatarAdapter(Context context) {
        super(context);
        MethodBeat.i(64623);
        displayOptions = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
        avatarStyle = ColorPalette.accentPalette;
        avatarBuilder = (AvatarDrawable.Builder) AvatarDrawable.builder().configure().strokeWidth(DensityUtil.dp2px(context, 1.0F)).toShapeStep();
        MethodBeat.o(64623);
    }

    public void setItems(List<CombineGroup> items) {
        MethodBeat.i(64624);
        if (items == null) {
            MethodBeat.o(64624);
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        MethodBeat.o(64624);
    }

    @Override
    public int getLayoutId() {
        return R.layout.afn;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(64625);
        CombineGroup item = getItem(position);
        TextView name = (TextView) holder.findView(R.id.name);
        ImageView face = (ImageView) holder.findView(R.id.face);
        name.setText(item.combineName);
        // The combineId must parse as an integer, otherwise NumberFormatException is thrown while
        // binding the row.
        face.setImageDrawable(createAvatar(item, Integer.valueOf(item.combineId).intValue()));
        MethodBeat.o(64625);
        return convertView;
    }

    /**
     * An empty or null name gives an avatar with empty text but still a colored background.
     */
    private Drawable createAvatar(CombineGroup gencontact, int random) {
        MethodBeat.i(64626);
        String t = "";
        if (!TextUtils.isEmpty(gencontact.combineName)) {
            t = DisplayUtil.getAvatarText(gencontact.combineName);
        }

        int color = -488416;
        // Adding 6 before the modulo does not keep negative ids in range: -1 gives 5, but -7 gives
        // -1 and falls to the default color. Position 0 also uses the default, e.g. id 12 gives 0,
        // id 13 gives 1.
        int pos = (random + 6) % 6;
        switch (pos) {
            case 1:
                color = -9721739;
                break;
            case 2:
                color = -12094505;
                break;
            case 3:
                color = -12078138;
                break;
            case 4:
                color = -8550240;
                break;
            case 5:
                color = -5084733;
                break;
        }

        // Fill and border get the same color.
        Drawable ret = avatarBuilder.build(t, color, color);
        MethodBeat.o(64626);
        return ret;
    }
}
