/*
 * A static page. The fragment only inflates the fragment_debug__end layout and keeps no state,
 * arguments or callbacks; its public no-argument constructor lets the system recreate it.
 */
package com.quatetia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytaren.youmo.R;

public class Debug_EndFragment extends Fragment {


    public Debug_EndFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_debug__end, container, false);
    }

}
