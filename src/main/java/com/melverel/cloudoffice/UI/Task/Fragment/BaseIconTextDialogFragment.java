package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.IndexRange;

import java.util.List;

/**
 * Grid dialog listing icon-and-label items supplied by subclasses; a tap passes the chosen
 * IndexRange to onItemChosen.
 */
public abstract class BaseIconTextDialogFragment extends DialogFragment {
   private BaseIconTextDialogFragment.CancelListener cancelListener;
   IconTextAdapter adapter;
   protected Unbinder unbinder;
   @BindView(R.id.grid_manager)
   GridView mGridView;
   protected BaseIconTextDialogFragment.ItemSelectListener itemListener;

   /**
    * The position indexes the adapter, which holds exactly what getItems returned.
    */
   private void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
      this.onItemChosen(itemView, this.adapter.getItem(position));
   }

   /**
    * Only cancel, by back or outside touch, reaches the listener; the negative button has no
    * handler, and dismissal by other means does not notify.
    */
   private void onDialogCancel(DialogInterface dialog) {
      if(this.cancelListener != null) {
         this.cancelListener.onDismiss();
      }

   }

   protected abstract void onItemChosen(View itemView, IndexRange item);

   protected abstract String getDialogTitle();

   protected abstract List<IndexRange> getItems();

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The base dialog is discarded; the call is kept only for DialogFragment's own setup.
      super.onCreateDialog(savedInstanceState);
      View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.vy, null);
      this.unbinder = ButterKnife.bind(this, view);
      this.adapter = new BaseIconTextDialogFragment.IconTextAdapter(this.getActivity());
      this.adapter.replaceItems(this.getItems());
      // With one or two items the grid shrinks to two columns so the cells are not spread over
      // empty columns.
      if(this.adapter.getCount() < 3) {
         this.mGridView.setNumColumns(2);
      }

      this.mGridView.setAdapter(this.adapter);
      this.mGridView.setOnItemClickListener((parent, itemView, position, id) -> this.onItemClick(parent, itemView, position, id));
      AlertDialog.Builder builder = (new AlertDialog.Builder(this.getActivity())).setView(view);
      builder.setTitle(this.getDialogTitle());
      builder.setNegativeButton(R.string.a6l, null);
      AlertDialog dialog = builder.create();
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setOnCancelListener(dialogInterface -> this.onDialogCancel(dialogInterface));
      return dialog;
   }

   private class IconTextAdapter extends BaseListAdapter<IndexRange> {
      public IconTextAdapter(Context context) {
         super(context);
      }

      @Override
      public int getLayoutId() {
         return R.layout.a3o;
      }

      @Override
      public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
         MethodBeat.i(81500);
         final ImageView iconView = (ImageView)holder.findView(R.id.iv_drawee_icon);
         final TextView nameView = (TextView)holder.findView(R.id.tv_item_name);
         final IndexRange item = this.getItem(position);
         // IndexRange fields are reused here: start holds a drawable resource id and current a
         // string resource or text for the label.
         iconView.setImageResource(item.start);
         nameView.setText(item.current);
         MethodBeat.o(81500);
         // Returns convertView, so the base adapter must already have inflated it from getLayoutId
         // and attached the holder.
         return convertView;
      }
   }

   public interface ItemSelectListener {
      void onItemSelected(IndexRange item);
   }

   public interface CancelListener {
      void onDismiss();
   }
}
