/*
 * Shows the stored analog items in a list and lets the user edit one item's name, minimum and
 * maximum through a dialog. onCreateView gets the shared AnalogDBManager, loads all items and
 * attaches the adapter. onStart reloads them, so the list matches the database each time the
 * fragment becomes visible. A tap opens a dialog filled from the database row for that position,
 * and its OK button writes the parsed values back and refreshes the adapter from a fresh query.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.AnalogData_CheckBox;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;

public class Setup_Analog_Fragment extends Fragment implements AdapterView.OnItemClickListener {

    Setup_Analog_nested_Adapter setup_AnalogNestedAdapter =null;
    /**
     * Kept from onCreateView so that onItemClick can inflate the dialog layout.
     */
    LayoutInflater inflater;
    View view = null;
    ListView listView;

    AnalogDBManager analogDBManager = null;
    ArrayList<AnalogData_CheckBox> setupAnalogDataArrayList = null;
    /**
     * Row loaded for the last tapped item; the OK handler uses its _id when writing back.
     */
    AnalogData_CheckBox selectedanalogData = null;

    /**
     * Fields rather than locals, so the OK listener reads the views of the dialog currently shown;
     * each tap replaces them.
     */
    EditText Edit_Name = null;
    EditText Edit_Min = null;
    EditText Edit_Max = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        analogDBManager = AnalogDBManager.getInstance(getActivity());
        setupAnalogDataArrayList = analogDBManager.AllselectedItem();
        this.inflater = inflater;
        view = inflater.inflate(R.layout.setup_analog_fragment,null);
        listView = (ListView)view.findViewById(R.id.Setup_Analog_ListView);
        setup_AnalogNestedAdapter = new Setup_Analog_nested_Adapter(view.getContext(), setupAnalogDataArrayList);
        listView.setAdapter(setup_AnalogNestedAdapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, since the data read in onCreateView may be out of date after
        // returning to this page.
        setupAnalogDataArrayList = analogDBManager.AllselectedItem();
        setup_AnalogNestedAdapter.setdata(setupAnalogDataArrayList);
        setup_AnalogNestedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View dialogView = inflater.inflate(R.layout.setup_nested_analog_dialog,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Set AnalogItem");
        builder.setView(dialogView);
        // The row is found by _id = position + 1, which matches the tapped row as long as list
        // order follows _id from 1 upward: position 0 reads _id 1.
        selectedanalogData = analogDBManager.Select_id(position+1);

        Edit_Name = (EditText)dialogView.findViewById(R.id.Setup_Dialog_Name_EditText);
        Edit_Min = (EditText)dialogView.findViewById(R.id.Setup_Dialog_Min_EditText);
        Edit_Max = (EditText)dialogView.findViewById(R.id.Setup_Dialog_Max_EditText);

        Edit_Name.setText(selectedanalogData.getName());
        // Appending "" turns the numeric min and max into text for the edit fields.
        Edit_Min.setText(selectedanalogData.getMin()+"");
        Edit_Max.setText(selectedanalogData.getMax()+"");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String EMin,EMax;
                EMin= Edit_Min.getText().toString();
                EMax = Edit_Max.getText().toString();
                if(EMin.isEmpty()||EMax.isEmpty())
                {
                    // a missing value leaves the stored item unchanged
                }
                else
                {
                    double Edit_Min_Double;
                    double Edit_Max_Double;
                    try {
                        Edit_Min_Double = Double.parseDouble(Edit_Min.getText().toString());
                        Edit_Max_Double = Double.parseDouble(Edit_Max.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is not a number, such as a lone "-", leaves the item unchanged too
                        return;
                    }
                    // The name is stored as typed, even when empty; only min and max must parse.
                    analogDBManager.update(selectedanalogData.get_id(),Edit_Name.getText().toString(),Edit_Min_Double,Edit_Max_Double);
                    // A fresh query, rather than a change to the cached item, keeps the list
                    // identical to the stored rows.
                    setupAnalogDataArrayList = analogDBManager.AllselectedItem();
                    setup_AnalogNestedAdapter.setdata(setupAnalogDataArrayList);
                    setup_AnalogNestedAdapter.notifyDataSetChanged();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel writes nothing and only shows a short toast.
                Toast.makeText(getActivity(), "취소합니다", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builder.create();
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Logs the tapped item's name as soon as the dialog is shown, before any edit is made.
        Log.i("click item", selectedanalogData.getName());
    }
}
