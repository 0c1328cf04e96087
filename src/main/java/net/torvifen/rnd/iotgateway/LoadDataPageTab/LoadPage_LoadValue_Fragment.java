/*
 * Shows one row per load name, each with a value, plus a time label. onCreateView seeds the list
 * with a 0.0 placeholder for each name. setData later swaps in real values and shows the time of
 * the first entry. The host activity must be a LoadpageTab, because onCreateView casts it to read
 * its data sets.
 */
package net.torvifen.rnd.iotgateway.LoadDataPageTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.LoadValue_DataStruct;
import net.torvifen.rnd.iotgateway.DataStruct.PHP_LoadData;
import net.torvifen.rnd.iotgateway.R;

public class LoadPage_LoadValue_Fragment extends Fragment {

    View view = null;
    TextView textView = null;
    ListView listView;
    LoadPage_LoadValue_nestedAdapter listAdapter = null;
    ArrayList<PHP_LoadData> php_loadDatas =null;
    ArrayList<String> namearrayList = new ArrayList<String>();
    ArrayList<LoadValue_DataStruct> loadValue_dataStructArrayList = new ArrayList<LoadValue_DataStruct>();

    /**
     * Called on an existing instance, but returns a new fragment that shares the caller's list
     * object rather than a copy of it.
     */
    public LoadPage_LoadValue_Fragment newInstance(ArrayList<String> arr){
        LoadPage_LoadValue_Fragment fragment = new LoadPage_LoadValue_Fragment();
        fragment.namearrayList = arr;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.load_loadvalue_fragment,null);
        textView = (TextView) view.findViewById(R.id.Load_TimeValue);
        listView = (ListView) view.findViewById(R.id.LoadItem_ListView);
        php_loadDatas = ((LoadpageTab)getActivity()).getAnalog_dataSets();
        // Clearing first stops rows from doubling when the view is created again for the same
        // fragment.
        loadValue_dataStructArrayList.clear();


        for(int i=0; i<namearrayList.size(); i++){
            LoadValue_DataStruct loadValue_dataStruct = new LoadValue_DataStruct(namearrayList.get(i),0.0);
            loadValue_dataStructArrayList.add(loadValue_dataStruct);
        }

        listAdapter = new LoadPage_LoadValue_nestedAdapter(view.getContext(), loadValue_dataStructArrayList);
        listView.setAdapter(listAdapter);

        return view;
    }

    public void setData(ArrayList<LoadValue_DataStruct> arrayList){

        loadValue_dataStructArrayList.clear();
        loadValue_dataStructArrayList.addAll(arrayList);
        // Reads element 0, so an empty list throws IndexOutOfBoundsException; setData also needs
        // onCreateView to have run, since textView and listAdapter are assigned only there.
        textView.setText("Time : " + loadValue_dataStructArrayList.get(0).getTime());
        listAdapter.setData(loadValue_dataStructArrayList);
        listAdapter.notifyDataSetChanged();
    }
}
