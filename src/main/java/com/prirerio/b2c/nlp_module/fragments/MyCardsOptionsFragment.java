/*
 * Shows a menu of six card-related rows and opens a separate activity for the row that is tapped.
 * onCreateView finds each row and sets this fragment as its click listener, and onClick maps the
 * tapped view's id to the activity to start. Each tap starts a new activity with a bare Intent
 * that carries no extras.
 */
package com.prirerio.b2c.nlp_module.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.activity.AddCardActivity;
import com.prirerio.b2c.nlp_module.activity.AddOnCardListActivity;
import com.prirerio.b2c.nlp_module.activity.BalanceTransferActivity;
import com.prirerio.b2c.nlp_module.activity.CardReIssuanceActivity;
import com.prirerio.b2c.nlp_module.activity.SRHCardListActivity;
import com.prirerio.b2c.nlp_module.activity.ViewPointToCashActivity;
import com.prirerio.b2c.retrofit.ApiClient_NLP;
import com.prirerio.b2c.retrofit.ApiInterface;
import com.prirerio.b2c.utils.SharedPreference;

public class MyCardsOptionsFragment extends Fragment implements View.OnClickListener {
    /**
     * Each row is clickable as a whole, and all six share the single onClick below.
     */
    RelativeLayout ll_balancetransfer,ll_viewpoint_to_cash,ll_srh,ll_reissuecard,ll_add_newcard,ll_list_of_add_on_cards;
    ApiInterface apiInterface;
    SharedPreference sharedPreference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.ui_my_card_options,container,false);
        sharedPreference = SharedPreference.getInstance(getActivity());
        apiInterface = ApiClient_NLP.getClient().create(ApiInterface.class);

        ll_balancetransfer = (RelativeLayout)v.findViewById(R.id.ll_balancetransfer);
        ll_viewpoint_to_cash = (RelativeLayout)v.findViewById(R.id.ll_viewpoint_to_cash);
        ll_srh = (RelativeLayout)v.findViewById(R.id.ll_srh);
        ll_reissuecard= (RelativeLayout)v.findViewById(R.id.ll_reissuecard);
        ll_add_newcard= (RelativeLayout)v.findViewById(R.id.ll_add_newcard);
        ll_list_of_add_on_cards= (RelativeLayout)v.findViewById(R.id.ll_list_of_add_on_cards);

        // Every row goes through this fragment's onClick, so a new row needs both a listener
        // registered here and a matching case there.
        ll_balancetransfer.setOnClickListener(this);
        ll_viewpoint_to_cash.setOnClickListener(this);
        ll_srh.setOnClickListener(this);
        ll_reissuecard.setOnClickListener(this);
        ll_add_newcard.setOnClickListener(this);
        ll_list_of_add_on_cards.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the view id, and an id that matches no case does nothing. Each case passes
        // only the target class, so the started activity gets no data from this screen.
        switch (v.getId()){

            case R.id.ll_balancetransfer:
                startActivity(new Intent(getActivity(), BalanceTransferActivity.class));
                break;
            case R.id.ll_viewpoint_to_cash:
                startActivity(new Intent(getActivity(), ViewPointToCashActivity.class));
                break;
            case R.id.ll_srh:
                startActivity(new Intent(getActivity(), SRHCardListActivity.class));
                break;
            case R.id.ll_reissuecard:
                startActivity(new Intent(getActivity(), CardReIssuanceActivity.class));
                break;
            case R.id.ll_add_newcard:
                startActivity(new Intent(getActivity(), AddCardActivity.class));
                break;
            case R.id.ll_list_of_add_on_cards:
                startActivity(new Intent(getActivity(), AddOnCardListActivity.class));
                break;
        }

    }

}
