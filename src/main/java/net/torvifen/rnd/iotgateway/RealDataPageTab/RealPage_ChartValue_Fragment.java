/*
 * Shows one chart value per cell in a single-choice grid, with the data read from the shared
 * AnalogDBManager instance. onCreateView builds the grid and the adapter, and onStart, onResume
 * and setData then swap the adapter's list for a new one and redraw. Each refresh first copies the
 * adapter's selected position into mSelectedPosition, so getmSelectedPosition reports the
 * selection as it stood at the last refresh. The adapter keeps that selection, so it survives a
 * data reload.
 */
package net.torvifen.rnd.iotgateway.RealDataPageTab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.ChartValue_Data;
import net.torvifen.rnd.iotgateway.DataStruct.alarmData;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;

public class RealPage_ChartValue_Fragment extends Fragment {

    public static String[] stringList = {"1", "2", "3", };
    GridView gv;
    AnalogDBManager analogDBManager = null;
    alarmData alarmdata = null;
    ArrayList<Integer> alarmArrayList = new ArrayList<Integer>();

    View view = null;

    /**
     * Selection cached from the adapter at the last refresh; -1 means no cell was selected.
     */
    int mSelectedPosition = -1;


    RealPage_ChartValue_nestedAdpater gridAdapter = null;

    ArrayList<ChartValue_Data> ChartValue_ArrayList =null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        analogDBManager = AnalogDBManager.getInstance(getActivity());
        view = inflater.inflate(R.layout.real_chartvalue_fragment, null);
        gv = (GridView)view.findViewById(R.id.gridView);
        gv.setChoiceMode(GridView.CHOICE_MODE_SINGLE);

        // The list is passed to the adapter by reference, so the fragment and the adapter share it
        // until a refresh replaces it.
        ChartValue_ArrayList = analogDBManager.ChartValue_Init();

        gridAdapter = new RealPage_ChartValue_nestedAdpater(view.getContext(), ChartValue_ArrayList);
        gv.setAdapter(gridAdapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The position is read before the reload, so it is the selection made against the list
        // that is about to be replaced.
        mSelectedPosition = gridAdapter.getSelectedPosition();
        ChartValue_ArrayList = analogDBManager.ChartValue_Init();
        // setdata only swaps the reference; the notify call below is what makes the grid redraw.
        gridAdapter.setdata(ChartValue_ArrayList);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSelectedPosition = gridAdapter.getSelectedPosition();
        ChartValue_ArrayList = analogDBManager.ChartValue_Init();
        gridAdapter.setdata(ChartValue_ArrayList);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the DB-loaded list with one from the caller; gridAdapter must already exist, so
     * call this only after onCreateView.
     */
    public void setData(ArrayList<ChartValue_Data> chartValue_arrayList) {
        mSelectedPosition = gridAdapter.getSelectedPosition();
        ChartValue_ArrayList = chartValue_arrayList;
        gridAdapter.setdata(ChartValue_ArrayList);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the cached value, not the adapter's live one, so a click made after the last refresh
     * is not reflected here.
     */
    public int getmSelectedPosition() {
        return mSelectedPosition;
    }
}
