/*
 * Lists every signal as a name and value row: analog names from AnalogDBManager, then twenty alarm
 * names. onCreateView shows only the names, and setData later fills in values read reflectively
 * from an alarmDataSet. dataList is the same list object the adapter holds, so clearing and
 * refilling it here changes the adapter's row count directly. Values are matched to names only by
 * index, name i taking field "datavalue" followed by i+1.
 */
package net.torvifen.rnd.iotgateway.RealDataPageTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.TextValue_Data;
import net.torvifen.rnd.iotgateway.DataStruct.alarmData;
import net.torvifen.rnd.iotgateway.DataStruct.alarmDataSet;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

public class RealPage_TextValue_Fragment extends Fragment {

    public static String[] stringList = {"1", "2", "3", };
    ListView listView;
    alarmData alarmdata = null;
    ArrayList<TextValue_Data> textValue_datas = new ArrayList<TextValue_Data>();
    View view = null;
    alarmDataSet alarmdataSet = null;
    ArrayList<Integer> alarmArrayList = new ArrayList<Integer>();
    ArrayList<String> dataList = new ArrayList<String>();
    AnalogDBManager analogDBManager = null;
    DigitalDBManager digitalDBManager = null;
    String digitalname = null;

    RealPage_TextValue_nestedAdapter listAdapter=null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.real_textvalue_fragment, null);
        listView = (ListView)view.findViewById(R.id.listView);

        analogDBManager = AnalogDBManager.getInstance(getActivity());
        digitalDBManager = DigitalDBManager.getInstance(getActivity());

        // alarmArrayList is cleared here but is not otherwise used in this class.
        alarmArrayList.clear();

        dataList.clear();
        dataList.addAll(analogDBManager.AllgetName());
        // Order matters: analog names come first, so their indexes match the low-numbered value
        // fields read in setData.
        dataList.addAll(ArrayListdigital());
        listAdapter = new RealPage_TextValue_nestedAdapter(view.getContext(), dataList);
        listView.setAdapter(listAdapter);
        return view;
    }

    /**
     * Builds the twenty names Alarm01 through Alarm20, padding with a zero below 10 so each number
     * has two digits, as in Alarm09 but Alarm10.
     */
    public ArrayList<String> ArrayListdigital(){
        ArrayList<String> strings = new ArrayList<String>();
        for(int i = 1 ; i < 21 ; i++) {
            String digitalname;
            if(i < 10){
                digitalname = "Alarm0" + i;
                strings.add(digitalname);
            }
            else{
                digitalname = "Alarm" + i;
                strings.add(digitalname);
            }

        }
        return strings;
    }

    public void setData(alarmDataSet alarmdataSet){
        this.alarmdataSet = alarmdataSet;
        // Clearing this list empties the adapter's row list too, since both refer to the same
        // object.
        dataList.clear();
        textValue_datas.clear();
        dataList.addAll(analogDBManager.AllgetName());
        dataList.addAll(ArrayListdigital());

        // Values are read by field name "datavalue1", "datavalue2", ...
        for(int i = 0 ; i < dataList.size() ; i++){
            // Field names count from 1, so index 0 reads "datavalue1" and index 19 reads
            // "datavalue20".
            int i1= i + 1;
            String s = "datavalue" + i1;
            try {
                Field field = alarmdataSet.getvalue(s);
                // The first 100 entries are read as Double and every later one as Integer; for
                // example index 100 reads "datavalue101" as an Integer.
                if(i < 100){
                    double datavalue= (Double) field.get(alarmdataSet);
                    TextValue_Data textValue_data = new TextValue_Data(dataList.get(i), "" + datavalue);
                    textValue_datas.add(textValue_data);
                }
                else {
                    int datavalue= (Integer) field.get(alarmdataSet);
                    TextValue_Data textValue_data = new TextValue_Data(dataList.get(i), "" + datavalue);
                    textValue_datas.add(textValue_data);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The row count still comes from dataList; rows beyond the end of textValue_datas show
        // only their label.
        listAdapter.setdata(textValue_datas);
        listAdapter.notifyDataSetChanged();
    }
}
