package com.melverel.cloudoffice.View.slideexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public class ActionSlideExpandableListView extends ExpandableSlideListView {

    private OnActionClickListener actionListener;

    private int[] actionViewIds = null;

    public ActionSlideExpandableListView(Context context) {
        super(context);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped, so action listeners are reattached on each getView, including
        // for recycled rows.
        super.setAdapter(new ListAdapterWrapper(adapter) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final View itemView = wrapped.getView(position, convertView, parent);
                // With no action ids, or a null row, the row is returned as the wrapped adapter
                // built it.
                if (actionViewIds != null && itemView != null) {
                    for (int viewId : actionViewIds) {
                        View v = itemView.findViewById(viewId);
                        if (v != null) {
                            v.findViewById(viewId).setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (actionListener != null) {
                                        // position is captured per bind, so a recycled row reports
                                        // its current position.
                                        actionListener.onClick(itemView, v, position);
                                    }
                                }
                            });
                        }
                    }
                }

                return itemView;
            }

        });
    }

    public interface OnActionClickListener {
        void onClick(View itemView, View clickedView, int position);
    }

}
