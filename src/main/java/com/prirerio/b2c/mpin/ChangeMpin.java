/*
 * Lets the user replace the stored MPIN through three rows of four single-character boxes:
 * current, new and confirm. onCreateView loads the stored MPIN from SharedPreference into old_Pin,
 * binds the views with findIds, then gives each row a focus chain that jumps forward as a digit is
 * typed and back as one is deleted. The submit button runs changePin. changePin joins each row
 * into one string, checks the current row against old_Pin and the new row against the confirm row,
 * and only then writes the new MPIN back through SharedPreference. findIds must run before the
 * focus methods and the click listener, since they all dereference the box fields.
 */
package com.prirerio.b2c.mpin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.prirerio.b2c.R;
import com.prirerio.b2c.utils.SharedPreference;

public class ChangeMpin extends Fragment {

    /**
     * Twelve boxes, four per row. The number word in each name is the box's position in its row,
     * which is also the order changePin joins the digits in.
     */
    private EditText current_oneEdt,current_twoEdt,current_threeEdt,current_fourEdt,confirm_oneEdt,
    confirm_twoEdt,confirm_threeEdt,confirm_fourEdt,newoneEdt,newtwoEdt,newthreeEdt,newfourEdt;
    Button submitBtn;
    SharedPreference share;

    /**
     * old_Pin holds the MPIN that the current row is compared against. It is loaded each time the
     * view is created and replaced after a successful change.
     */
    String mPinStr = "",newPinStr = "",confirmPinStr = "",old_Pin = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_mpin, container, false);

        // The stored MPIN is read only here, so changePin compares against this value or against
        // the last value it saved itself.
        share = SharedPreference.getInstance(getActivity());
        old_Pin = share.getMpin(SharedPreference.MPIN);
        // findIds has to come first: the three focus methods and the click listener below all use
        // the box and button fields it assigns.
        findIds(view);
        currentPinFocus();
        newPinFocus();
        confirmPinFocus();


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePin();
            }
        });

        return view;
    }

    /**
     * Confirm-row focus chain. onTextChanged moves focus forward when a box holds exactly one
     * character, so box one goes to two, two to three and three to four; box four has no forward
     * move. afterTextChanged moves focus back when a box is emptied. Box two always returns to box
     * one, while boxes three and four return only if the previous box still has text. Box one has
     * no backward move.
     */
    private void confirmPinFocus() {
        confirm_oneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Deleting also calls onTextChanged, but the length is then 0, so only a single
                // typed character moves focus. A second character in the same box gives length 2
                // and does nothing.
                if (confirm_oneEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    confirm_twoEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirm_twoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (confirm_twoEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    confirm_threeEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: after typing 5 in box one and 7 in box two, deleting the 7 leaves box
                // two empty, and focus returns to box one.
                if(confirm_twoEdt.getText().toString().trim().length() == 0 ){
                    confirm_oneEdt.requestFocus();
                }
            }
        });
        confirm_fourEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The test on box three keeps focus in box four when the box before it is already
                // empty.
                if(confirm_fourEdt.getText().toString().trim().length() == 0 && confirm_threeEdt.getText().toString().trim().length() != 0 ){
                    confirm_threeEdt.requestFocus();
                }

            }
        });
        confirm_threeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (confirm_threeEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    confirm_fourEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(confirm_threeEdt.getText().toString().trim().length() == 0 && confirm_twoEdt.getText().toString().trim().length() != 0 ){
                    confirm_twoEdt.requestFocus();
                }
            }
        });
    }

    /**
     * The same forward and backward focus chain as the confirm row, applied to the new-PIN boxes.
     */
    private void newPinFocus() {

        newoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (newoneEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    newtwoEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        newtwoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (newtwoEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    newthreeEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(newtwoEdt.getText().toString().trim().length() == 0 ){
                    newoneEdt.requestFocus();
                }
            }
        });
        newfourEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(newfourEdt.getText().toString().trim().length() == 0 && newthreeEdt.getText().toString().trim().length() != 0 ){
                    newthreeEdt.requestFocus();
                }

            }
        });
        newthreeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (newthreeEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    newfourEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(newthreeEdt.getText().toString().trim().length() == 0 && newtwoEdt.getText().toString().trim().length() != 0 ){
                    newtwoEdt.requestFocus();
                }
            }
        });
    }
    /**
     * The same focus chain again for the current-PIN boxes. No listener moves focus from the last
     * box of one row to the first box of the next.
     */
    private void currentPinFocus(){
        current_oneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (current_oneEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    current_twoEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        current_twoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (current_twoEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    current_threeEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(current_twoEdt.getText().toString().trim().length() == 0 ){
                    current_oneEdt.requestFocus();
                }
            }
        });
        current_fourEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(current_fourEdt.getText().toString().trim().length() == 0 && current_threeEdt.getText().toString().trim().length() != 0 ){
                    current_threeEdt.requestFocus();
                }

            }
        });
        current_threeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (current_threeEdt.getText().toString().length()==1)   //size as per your requirement
                {
                    current_fourEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(current_threeEdt.getText().toString().trim().length() == 0 && current_twoEdt.getText().toString().trim().length() != 0 ){
                    current_twoEdt.requestFocus();
                }
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: current row
     * complete, current row matches old_Pin, new row complete, confirm row complete, then new
     * equals confirm. Each row is the trimmed text of its four boxes joined in order. With one
     * digit per box this gives a four-character string, so a shorter row means at least one box
     * was empty or held only whitespace.
     */
    private void changePin() {
        String current_one = current_oneEdt.getText().toString().trim();
        String current_two = current_twoEdt.getText().toString().trim();
        String current_three = current_threeEdt.getText().toString().trim();
        String current_four = current_fourEdt.getText().toString().trim();
        String new_one = newoneEdt.getText().toString().trim();
        String new_two = newtwoEdt.getText().toString().trim();
        String new_three = newthreeEdt.getText().toString().trim();
        String new_four = newfourEdt.getText().toString().trim();
        String confirm_one = confirm_oneEdt.getText().toString().trim();
        String confirm_two = confirm_twoEdt.getText().toString().trim();
        String confirm_three = confirm_threeEdt.getText().toString().trim();
        String confirm_four = confirm_fourEdt.getText().toString().trim();

        String current_Pin = current_one+current_two+current_three+current_four;
        String new_Pin = new_one+new_two+new_three+new_four;
        String confirm_Pin = confirm_one+confirm_two+confirm_three+confirm_four;

        // Length is only a lower bound: this check rejects rows with an empty box, while the match
        // below decides whether the content is right.
        if(current_Pin.length() < 4){
            Toast.makeText(getActivity(), "Please enter current valid 4 digit MPIN", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: with old_Pin "1234", boxes 1, 2, 3, 4 join to "1234" and pass, while 1, 2, 4, 3
        // join to "1243" and stop here. The comparison ignores case.
        if(!current_Pin.equalsIgnoreCase(old_Pin)){
            Toast.makeText(getActivity(), "Please enter current valid current MPIN", Toast.LENGTH_SHORT).show();
            return;
        }
        if(new_Pin.length() < 4){
            Toast.makeText(getActivity(), "Please enter new valid 4 digit MPIN", Toast.LENGTH_SHORT).show();
            return;
        }
        if(confirm_Pin.length() < 4){
            Toast.makeText(getActivity(), "Please enter confirm valid 4 digit confirm MPIN", Toast.LENGTH_SHORT).show();
            return;
        }
        // new_Pin is saved only when the confirm row matches it; the boxes are left filled either
        // way.
        if(confirm_Pin.equalsIgnoreCase(new_Pin)){
            // Writing to SharedPreference keeps the new MPIN. Copying it into old_Pin as well
            // means a second change in the same view must enter the new value as the current one.
            share.setMpin(SharedPreference.MPIN,new_Pin);
            old_Pin = new_Pin;
            Toast.makeText(getActivity(), "MPIN has been changed successfully", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getActivity(), "Your confirm pin is wrong", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Binds every field used by the focus chains and changePin; the ids come from the change_mpin
     * layout inflated in onCreateView.
     */
    private void findIds(View view) {
        submitBtn = view.findViewById(R.id.submitBtn);
        current_oneEdt = view.findViewById(R.id.current_oneEdt);
        current_twoEdt = view.findViewById(R.id.current_twoEdt);
        current_threeEdt = view.findViewById(R.id.current_threeEdt);
        current_fourEdt = view.findViewById(R.id.current_fourEdt);
        confirm_oneEdt = view.findViewById(R.id.confirm_oneEdt);
        confirm_twoEdt = view.findViewById(R.id.confirm_twoEdt);
        confirm_threeEdt = view.findViewById(R.id.confirm_threeEdt);
        confirm_fourEdt = view.findViewById(R.id.confirm_fourEdt);
        newoneEdt = view.findViewById(R.id.newoneEdt);
        newtwoEdt = view.findViewById(R.id.newtwoEdt);
        newthreeEdt = view.findViewById(R.id.newthreeEdt);
        newfourEdt = view.findViewById(R.id.newfourEdt);
    }
}
