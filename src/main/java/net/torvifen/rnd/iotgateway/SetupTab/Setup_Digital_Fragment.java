/*
 * Lists the digital items that DigitalDBManager.AllselectedItem() returns, and opens an edit
 * dialog when a row is tapped. The dialog is filled from the record Select_id(position + 1). OK
 * parses group and bit, then updates that record by its _id together with the name. The list is
 * then reloaded from the database and the adapter refreshed. onStart reloads the list as well, so
 * the view follows the database whenever the fragment is shown.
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

import net.torvifen.rnd.iotgateway.DataStruct.Setup_DigitalData;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

public class Setup_Digital_Fragment extends Fragment implements AdapterView.OnItemClickListener {


    LayoutInflater inflater;
    ListView listView;
    Setup_Digital_nested_Adapter setup_DigitalNestedAdapter = null;
    View view = null;
    DigitalDBManager digitalDBManager = null;
    ArrayList<Setup_DigitalData> setupDigitalDataArrayList = null;
    /**
     * Record of the row tapped last; the OK handler reads it, so it is set before the dialog is
     * shown.
     */
    Setup_DigitalData SelectedDigitalData = null;


    /**
     * Replaced on each tap, so the OK handler reads the fields of the dialog currently open.
     */
    EditText Edit_Name = null;
    EditText Edit_Group = null;
    EditText Edit_Bit = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        digitalDBManager = DigitalDBManager.getInstance(getActivity());
        setupDigitalDataArrayList = digitalDBManager.AllselectedItem();
        this.inflater = inflater;
        view = inflater.inflate(R.layout.setup_digital_fragment,null);

        listView = (ListView) view.findViewById(R.id.Setup_Digital_ListView);
        setup_DigitalNestedAdapter = new Setup_Digital_nested_Adapter(view.getContext(),setupDigitalDataArrayList);
        listView.setAdapter(setup_DigitalNestedAdapter);
        listView.setOnItemClickListener(this);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start so that changes stored elsewhere appear; on first display the
        // list is therefore loaded twice.
        setupDigitalDataArrayList = digitalDBManager.AllselectedItem();
        setup_DigitalNestedAdapter.setdata(setupDigitalDataArrayList);
        setup_DigitalNestedAdapter.notifyDataSetChanged();

    }

    //리스트뷰 클릭시 다이얼로그 생성
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


        View dialogView = inflater.inflate(R.layout.setup_nested_digital_dialog,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Set DigitalItem");
        builder.setView(dialogView);

        // The record is found by position + 1, for example id 3 for the third row, while the
        // update below uses that record's own _id.
        SelectedDigitalData = digitalDBManager.Select_id(position+1);

        Edit_Group = (EditText) dialogView.findViewById(R.id.Setup_Digital_Group_EditText);
        Edit_Bit = (EditText) dialogView.findViewById(R.id.Setup_Digital_Bit_EditText);
        Edit_Name = (EditText) dialogView.findViewById(R.id.Setup_Digital_Name_EditText);

        // The int values are turned into text by concatenating them with an empty string.
        Edit_Group.setText(SelectedDigitalData.getGroup()+"");
        Edit_Bit.setText(SelectedDigitalData.getBit()+"");
        Edit_Name.setText(SelectedDigitalData.getName());


        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // The name is not checked, so an empty name is saved; only group and bit must be
                // filled in.
                String Edit_Group_Text = Edit_Group.getText().toString();
                String Edit_Bit_Text = Edit_Bit.getText().toString();

             //둘 다 빈것이 아니면 실행.
            if(!Edit_Group_Text.isEmpty() && !Edit_Bit_Text.isEmpty()){

                // Text that is not a whole number, such as one past the int range, leaves the
                // item unchanged, as an empty field does.
                int group;
                int bit;
                try {
                    group = Integer.parseInt(Edit_Group_Text);
                    bit = Integer.parseInt(Edit_Bit_Text);
                } catch (NumberFormatException e) {
                    // Returning here skips the update, and the dialog still closes as usual after
                    // its button is pressed.
                    return;
                }

                //id 값으로 데이터베이스의 해당 항목을 갱신합니다.
                digitalDBManager.update(SelectedDigitalData.get_id(), group, bit, Edit_Name.getText().toString());
                //어댑터 갱신
                setupDigitalDataArrayList = digitalDBManager.AllselectedItem();
                // The whole list is reloaded from the database rather than the one changed item
                // being patched.
                setup_DigitalNestedAdapter.setdata(setupDigitalDataArrayList);


                setup_DigitalNestedAdapter.notifyDataSetChanged();
            }

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel stores nothing and only shows a toast.
                Toast.makeText(getActivity(),"취소합니다",Toast.LENGTH_SHORT).show();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        // Logs the name of the record being edited.
        Log.i("click item",SelectedDigitalData.getName());
    }
}
