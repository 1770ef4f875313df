/*
 * Inflates the loyalty layout and reads the login flag each time its view is created. It starts
 * MainActivity on either outcome of that check and still returns the inflated view to the host.
 */
package com.prirerio.b2c.drawer_fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.utils.SharedPreference;

public class LoyaltyFragment extends Fragment {
    SharedPreference sharedPreference;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loyalty, container, false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        if (sharedPreference.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }

        return view;
    }
}
