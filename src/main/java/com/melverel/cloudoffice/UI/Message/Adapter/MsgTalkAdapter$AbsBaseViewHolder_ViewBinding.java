package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the view fields shared by every chat row holder. Subclasses chain to this constructor
 * first and to its unbind, so each level only handles the fields it adds.
 */
public class MsgTalkAdapter$AbsBaseViewHolder_ViewBinding<T extends MsgTalkAdapter.AbsBaseViewHolder>
  implements Unbinder
{
  protected T target;

  public MsgTalkAdapter$AbsBaseViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Optional lookups leave the field null when the layout has no such id, so row layouts may
    // omit the avatar, name, check box or time view.
    target.headerView = Utils.findOptionalViewAsType(source, R.id.message_item_face, "field 'headerView'",
            ImageView.class);
    target.user_name = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'user_name'",
            TextView.class);
    target.chk = Utils.findOptionalViewAsType(source, R.id.chk, "field 'chk'",
            ThemeCheckView.class);
    target.crtTimeView = Utils.findOptionalViewAsType(source, R.id.itemtime, "field 'crtTimeView'",
            TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerView = null;
    target.user_name = null;
    target.chk = null;
    target.crtTimeView = null;

    // Clearing the target last marks the binding as spent.
    this.target = null;
  }
}
