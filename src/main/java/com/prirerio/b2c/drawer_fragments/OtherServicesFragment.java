/*
 * Presents a set of service tiles and routes each tap to its screen. Most tiles start an activity
 * directly, and the rating tile swaps a fragment into the host's frame container. The mileage tile
 * first checks the NLP_USER_ISLOGIN preference that is written at login. When that flag is not
 * "true", showDialog offers to restart the app at MainActivity instead.
 */
package com.prirerio.b2c.drawer_fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.prirerio.b2c.MainActivity;
import com.prirerio.b2c.R;
import com.prirerio.b2c.nlp_module.activity.ChangePasswordActivity_NLP;
import com.prirerio.b2c.other_services_module.bharat_gas.OtherServicesBharatGasActivity;
import com.prirerio.b2c.other_services_module.feedback.OtherServicesFeedback;
import com.prirerio.b2c.other_services_module.milage_calculator.OtherServicesMileageCalculator;
import com.prirerio.b2c.other_services_module.rating.OtherServicesRating;
import com.prirerio.b2c.other_services_module.tyre_pressure.OtherServicesTyrePressure;
import com.prirerio.b2c.utils.SharedPreference;

public class OtherServicesFragment extends Fragment {

    RelativeLayout bharatgas_tv, mileage_cal_tv, type_pressure_tv, feedback_tv, rating_tv, changePass_tv;
    SharedPreference share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_other_services, container, false);
        bharatgas_tv = (RelativeLayout) view.findViewById(R.id.bharatgas_tv);
        mileage_cal_tv = (RelativeLayout) view.findViewById(R.id.mileage_cal_tv);
        type_pressure_tv = (RelativeLayout) view.findViewById(R.id.type_pressure_tv);
        feedback_tv = (RelativeLayout) view.findViewById(R.id.feedback_tv);
        rating_tv = (RelativeLayout) view.findViewById(R.id.rating_tv);
        changePass_tv = (RelativeLayout) view.findViewById(R.id.changePass_tv);
        // This tile, like the feedback and tyre-pressure tiles, opens its screen with no login
        // check.
        bharatgas_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OtherServicesBharatGasActivity.class);
                startActivity(intent);
            }
        });

        // Fetched after the first listener is attached but before any click can run. This works
        // because the mileage listener reads share only when it is tapped.
        share = SharedPreference.getInstance(getActivity());

        mileage_cal_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text "true", in any letter case, counts as logged in. Any other stored
                // text shows the login prompt.
                if (share.getValue(SharedPreference.NLP_USER_ISLOGIN).equalsIgnoreCase("true")) {
                    Intent intent = new Intent(getActivity(), OtherServicesMileageCalculator.class);
                    startActivity(intent);
                } else {
                    showDialog();
                }

            }
        });

        feedback_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OtherServicesFeedback.class);
                startActivity(intent);
            }
        });
        type_pressure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), OtherServicesTyrePressure.class);
                startActivity(intent);
            }
        });
        rating_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tiles, this one stays inside the host activity. The rating
                // fragment replaces whatever is in the frame container and is added to the back
                // stack, so Back returns to this menu.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, new OtherServicesRating()).addToBackStack(null).commit();
            }
        });
        // The change-password tile is hidden, so it cannot be tapped while GONE even though a
        // listener is attached below.
        changePass_tv.setVisibility(View.GONE);
        changePass_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity_NLP.class);
                startActivity(intent);
            }
        });
        return view;
    }


    /**
     * Asks the user to log in; Cancel only closes the dialog.
     */
    public void showDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Alert!")
                .setMessage("You are not Logged in, Please Login First.")
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent newIntent = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                        // task and makes a fresh MainActivity its root, so Back cannot return to
                        // this screen.
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(newIntent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
