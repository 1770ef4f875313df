/*
 * Despite its name, a Fragment; it fills two frames of its layout with CardListManagementFragment
 * and MyCardsOptionsFragment.
 */
package com.prirerio.b2c.nlp_module.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.fragments.CardListManagementFragment;
import com.prirerio.b2c.nlp_module.fragments.MyCardsOptionsFragment;

/**
 * The "manage card" tab: the customer's cards above, the card options below (a Fragment, as
 * Dashboard adds it).
 */
public class CardManagementActivity extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_card_management, container, false);
        if (savedInstanceState == null) {
            // The child fragment manager ties both children to this fragment's lifecycle. The null
            // check stops a re-created fragment from adding a second pair over the restored ones.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.card_list_frame, new CardListManagementFragment())
                    .replace(R.id.card_options_frame, new MyCardsOptionsFragment())
                    .commit();
        }
        return view;
    }
}
