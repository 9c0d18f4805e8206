package com.melverel.cloudoffice.UI.Demo.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;

public class JustForTestFragment extends Fragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout params of the inflated root are dropped and nothing is
        // attached here.
        return inflater.inflate(R.layout.s_, null);
    }
}
