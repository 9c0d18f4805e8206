package com.melverel.cloudoffice.UI.user.contact.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.StringListAdapter;

import java.util.List;

/**
 * Dialog that lists plain strings under a header row. Item clicks are reported to the listener as
 * positions within the string list, not within the ListView.
 */
public class RenewalAlertDialog extends AlertDialog implements AdapterView.OnItemClickListener {

    public interface OnRenewalItemClickListener {
        void onItemClick(int position);
    }

    private StringListAdapter adapter;
    private ListView listView;
    private Context context;
    private String content;
    private List<String> items;
    private TextView headerTextView;
    private OnRenewalItemClickListener listener;

    protected RenewalAlertDialog() {
        super(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66139);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af3);
        listView = (ListView) findViewById(R.id.renewal_list);
        listView.setOnItemClickListener(this);
        adapter = new StringListAdapter(context);
        listView.setAdapter(adapter);

        // The header must be inflated here first, because setHeaderText writes into the TextView
        // this call creates.
        addHeaderView(context);
        setHeaderText(content);
        setItems(items);


        MethodBeat.o(66139);

    }

    public void addHeaderView(Context context) {
        MethodBeat.i(66140);
        View headerView = LayoutInflater.from(context).inflate(R.layout.af4, null);
        headerTextView = (TextView) headerView.findViewById(R.id.text_content);
        headerTextView.setTextColor(context.getResources().getColor(R.color.ni));
        // Passing false makes the header row unselectable, so taps on it never reach onItemClick.
        // The adjusted position below therefore never goes negative.
        listView.addHeaderView(headerView, null, false);
        MethodBeat.o(66140);
    }

    /**
     * The adapter is only created in onCreate, so this call and setHeaderText need the dialog to
     * have been created first.
     */
    public void setItems(List<String> items) {
        MethodBeat.i(66141);
        adapter.setItems(items);
        MethodBeat.o(66141);
    }

    public void setHeaderText(String content) {
        MethodBeat.i(66142);
        headerTextView.setText(content);
        MethodBeat.o(66142);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(66143);
        if (listener != null) {
            // the header row is not part of the item list
            listener.onItemClick(position - listView.getHeaderViewsCount());
        }
        MethodBeat.o(66143);
    }
}
