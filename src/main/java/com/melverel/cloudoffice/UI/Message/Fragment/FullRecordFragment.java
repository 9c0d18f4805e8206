package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Inflates a fixed layout. The arguments are optional; without them both params stay null.
 */
public class FullRecordFragment extends Fragment {
    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(58811);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString("param1");
            this.mParam2 = getArguments().getString("param2");
        }
        MethodBeat.o(58811);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(58812);
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View inflate = inflater.inflate(R.layout.sa, container, false);
        MethodBeat.o(58812);
        return inflate;
    }
}
