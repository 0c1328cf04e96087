/*
 * Sets the device's reporting interval and channel colours. A spinner chooses the interval, stored
 * in seconds through DeviceDBManager. A button opens a dialog that lists the channel colours
 * through Setup_Device_Color_nested_Adapter. onStart moves the spinner to the stored interval, and
 * selecting an entry writes the matching number of seconds. The mapping between index and seconds
 * is kept in two switch statements that must stay in step with each other and with the spinner's
 * entries.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.Color_Struct;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.ColorDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DeviceDBManager;

public class Setup_Device_Fragment extends Fragment implements AdapterView.OnItemSelectedListener , View.OnClickListener{

/**
 * Kept so that onClick can inflate the colour dialog's layout later.
 */
LayoutInflater inflater;
    View view = null;

    Spinner spinner = null;
    Button real_color_button = null;
    DeviceDBManager deviceDBManager = null;
    ColorDBManager colorDBManager= null;
    Setup_Device_Color_nested_Adapter listadapter = null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        deviceDBManager = DeviceDBManager.getInstance(getActivity());
        colorDBManager = ColorDBManager.getInstance(getActivity());

        view = inflater.inflate(R.layout.setup_device_fragment,null);
        this.inflater=inflater;
        spinner = (Spinner)view.findViewById(R.id.real_interval_spinner);
        real_color_button = (Button) view.findViewById(R.id.real_color_btn);
        spinner.setOnItemSelectedListener(this);
        real_color_button.setOnClickListener(this);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Run on each start so the spinner matches the stored interval whenever the fragment
        // becomes visible.
        checkDB_selectionPosition();
    }

    /**
     * Maps stored seconds to a spinner index; for example, 300 selects index 2. A value not listed
     * leaves the spinner where it was.
     */
    void checkDB_selectionPosition(){
        //저장된 주기에 맞춰 스피너 위치를 설정한다.
        int interval = deviceDBManager.getinterval();

        switch (interval){
            case 15 : spinner.setSelection(0);
                break;
            case 60 : spinner.setSelection(1);
                break;
            case 300 : spinner.setSelection(2);
                break;
            case 600 : spinner.setSelection(3);
                break;
            case 1800 : spinner.setSelection(4);
                break;
            case 3600 : spinner.setSelection(5);
                break;
            case 7200 : spinner.setSelection(6);
                break;
            case 10800 : spinner.setSelection(7);
                break;
            case 21600 : spinner.setSelection(8);
                break;
            case 43200 : spinner.setSelection(9);
                break;
            case 86400 : spinner.setSelection(10);
                break;
        }

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        //15초, 1분, 5분, 10분, 30분, 1시간, 2, 3, 6, 12, 24시간

        int interval;


        // Reverse mapping from index to seconds; for example, position 4 stores 1800 (30 minutes).
        // The value is read back and logged, and a position outside 0 to 10 writes nothing.
        switch (position){
            //15초
            case 0 :deviceDBManager.update(15);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //1분
            case 1 :deviceDBManager.update(60);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //5분
            case 2 : deviceDBManager.update(300);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //10분
            case 3 : deviceDBManager.update(600);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //30분
            case 4 : deviceDBManager.update(1800);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //1시간
            case 5 : deviceDBManager.update(3600);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //2시간
            case 6 : deviceDBManager.update(7200);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //3시간
            case 7 : deviceDBManager.update(10800);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //6 시간
            case 8 : deviceDBManager.update(21600);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //12 시간
            case 9 : deviceDBManager.update(43200);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
            //24 시간
            case 10 : deviceDBManager.update(86400);
                interval = deviceDBManager.getinterval();
                Log.i("interval",interval+"");
                break;
        }
    }

    /**
     * No action is taken, so the stored interval stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }

    @Override
    public void onClick(View v) {
        // Only the colour button is handled; clicks from any other view do nothing.
        switch (v.getId()){


            case R.id.real_color_btn :
                View dialogView = inflater.inflate(R.layout.setup_device_realpage_color,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Set Channel Color");

                ListView listView = (ListView) dialogView.findViewById(R.id.Setup_Real_Color_ListView);


                // A new adapter is built from getAllColor() each time the dialog opens; the list's
                // size sets how many channel rows appear.
                ArrayList<Color_Struct> color_structArrayList = colorDBManager.getAllColor();
                // getActivity() is passed because the adapter opens its ColorPicker with that
                // Activity.
                listadapter = new Setup_Device_Color_nested_Adapter(view.getContext(),color_structArrayList,getActivity());
                listView.setAdapter(listadapter);

                builder.setView(dialogView);
                AlertDialog dialog = builder.create();

                // A touch outside does not close the dialog, which has no buttons of its own.
                dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                break;




        }
    }
}
