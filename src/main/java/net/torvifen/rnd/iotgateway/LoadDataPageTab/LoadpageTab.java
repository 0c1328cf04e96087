/*
 * Shows load readings as a line chart, with two tabs that swap fragments in one container.
 * onCreate wires up the tab buttons and the chart, and on a first launch it attaches the load-data
 * fragment. loadData_Click stores the chosen load names and builds the value fragment that the
 * second tab shows. drawChart turns a list of PHP_LoadData rows into up to five colored lines, one
 * per datavalue column, and keeps those rows so onValueSelected can map a tapped x index back to
 * its row. Each tap rebuilds a list of name, time and value and pushes it to the attached value
 * fragment.
 */
package net.torvifen.rnd.iotgateway.LoadDataPageTab;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.Color_Struct;
import net.torvifen.rnd.iotgateway.DataStruct.LoadValue_DataStruct;
import net.torvifen.rnd.iotgateway.DataStruct.PHP_LoadData;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.ColorDBManager;

/**
 * Serves as the click listener for both tab buttons and as the chart's selection listener, so all
 * the callbacks below share the fields declared here.
 */
public class LoadpageTab extends FragmentActivity implements View.OnClickListener, OnChartValueSelectedListener {
    FragmentManager myFragmentManager =null;
    FragmentTransaction fragmentTransaction =null;

    /**
     * Created once in onCreate and reused by the first tab, so the same instance is attached each
     * time that tab is reopened.
     */
    LoadPage_LoadData_Fragment stListFragment=null;
    /**
     * Replaced on each loadData_Click; the second tab attaches whichever instance is held here at
     * click time.
     */
    LoadPage_LoadValue_Fragment loadPageLoadItemFragment=null;

    /**
     * These tags let findFragmentByTag tell which tab's fragment is currently attached in the
     * container.
     */
    static final String LoadData_Tag="LoadData";
    static final String LoadValue_Tag="LoadValue";

    /**
     * Rebuilt from scratch on every chart selection, so it holds only the values of the last
     * tapped point.
     */
    ArrayList<LoadValue_DataStruct> LoadValueArrayList=null;

    Button LoadDataBtn=null;
    Button LoadValueBtn=null;

    TextView LoaddataSelecttv=null;
    TextView LoadvalueSelecttv=null;

    LineChart mChart=null;
    FrameLayout stContainer=null;

    ColorDBManager colorDBManager=null;

    LineData data =null;
    int timeinterval=0;

    /**
     * Rows from the last drawChart call; a row's list index equals the x index of its chart
     * entries, which is how a tap is mapped back to its row.
     */
    ArrayList<PHP_LoadData>analog_dataSets=null;

    XAxis xl;

    /**
     * Names from the last loadData_Click; position i selects datavalue column i+1 when a point is
     * tapped.
     */
    ArrayList<String> Loadname = new ArrayList<String>();

    /**
     * Reused between draws and emptied at the start of drawChart, so lines from an earlier draw do
     * not pile up.
     */
    ArrayList<ILineDataSet> lineDataSets=new ArrayList<ILineDataSet>();
    AnalogDBManager analogDBManager=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_main);

        analogDBManager=AnalogDBManager.getInstance(this);
        colorDBManager= ColorDBManager.getInstance(this);

        myFragmentManager = getSupportFragmentManager();

        stListFragment=new LoadPage_LoadData_Fragment();
        loadPageLoadItemFragment=new LoadPage_LoadValue_Fragment();

        LoadDataBtn=(Button)findViewById(R.id.secondtabbutton1);
        LoadValueBtn=(Button)findViewById(R.id.secondtabbutton2);

        LoaddataSelecttv=(TextView)findViewById(R.id.load_loaddata_selected_tv);
        LoadvalueSelecttv=(TextView)findViewById(R.id.load_laodvalue_selected_tv);

        stContainer =(FrameLayout)findViewById(R.id.secondtabcontainer);
        mChart = (LineChart) findViewById(R.id.Load_ChartLayout);

        LoadValueBtn.setOnClickListener(this);
        LoadDataBtn.setOnClickListener(this);

        // Only on a first launch; after a recreation the fragment manager restores the attached
        // fragment itself, and adding it again would stack a second one in the container.
        if(savedInstanceState==null){
            // Cyan marks the selected tab's indicator and black marks the other; onClick flips the
            // same two colors.
            LoaddataSelecttv.setBackgroundColor(Color.rgb(0, 227, 255));
            LoadvalueSelecttv.setBackgroundColor(Color.rgb(0, 0, 0));
            fragmentTransaction=myFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.secondtabcontainer,stListFragment,LoadData_Tag);
            fragmentTransaction.commit();
        }

        mChart.setOnChartValueSelectedListener(this);

    }


    public void loadData_Click(ArrayList<String> arrayList)
    {

        // The fragment returned by newInstance, carrying the chosen names, replaces the one built
        // in onCreate.
        loadPageLoadItemFragment=new LoadPage_LoadValue_Fragment().newInstance(arrayList);

        // The names are copied into this list rather than keeping the caller's list, so later
        // changes to that list do not alter the names used for taps.
        Loadname.clear();
        Loadname.addAll(arrayList);

    }


    public void drawChart(ArrayList<PHP_LoadData>arrayList){
        // Start time for the draw-time log at the end.
        long mStartTime = System.currentTimeMillis();


        analog_dataSets=arrayList;

        lineDataSets.clear();

        // addChart restyles the chart and resets it to an empty LineData before the real data is
        // built.
        addChart();

        //db에서 Load 이름 가져온다.
         ArrayList<String> name = analogDBManager.LoadSelect_Name();

        //실제 entries값.
        ArrayList<Entry> entry_Value = new ArrayList<>();
        ArrayList<Entry> entry_Value2 = new ArrayList<>();
        ArrayList<Entry> entry_Value3 = new ArrayList<>();
        ArrayList<Entry> entry_Value4 = new ArrayList<>();
        ArrayList<Entry> entry_Value5 = new ArrayList<>();

        //Time값 저장.
        ArrayList<String> xaxesValue = new ArrayList<>();

        //RealValue부분에 넣은다.
        for (int i = 0; i<analog_dataSets.size(); i++) {
            // Each row gives one entry per column, with its row index as the x index, so all five
            // lists and xaxesValue stay the same length and aligned; a row 0 with datavalue1 of
            // 12.5 becomes Entry(12.5, 0).
            entry_Value.add(new Entry((float)analog_dataSets.get(i).getDatavalue1(), i));
            entry_Value2.add(new Entry((float)analog_dataSets.get(i).getDatavalue2(), i));
            entry_Value3.add(new Entry((float)analog_dataSets.get(i).getDatavalue3(), i));
            entry_Value4.add(new Entry((float)analog_dataSets.get(i).getDatavalue4(), i));
            entry_Value5.add(new Entry((float)analog_dataSets.get(i).getDatavalue5(), i));
            xaxesValue.add(analog_dataSets.get(i).getTime());

        }

        //Data설정.라인 데이터 셋으로.. 설정 해준다.
        for (int i=0;i<name.size();i++){
            Color_Struct color_dataStruct=null;
            // Color rows are looked up starting from 1, so the name at index 0 takes color 1.
            color_dataStruct=colorDBManager.getColor(i+1);

            int Red=color_dataStruct.getRed();
            int Green=color_dataStruct.getGreen();
            int Blue=color_dataStruct.getBlue();

            // Name index i picks column i+1: index 0 draws datavalue1 and index 4 draws
            // datavalue5; names past the fifth get no line.
            if(i==0) {

                LineDataSet lineDataSet1 = new LineDataSet(entry_Value, name.get(i));
                lineDataSet1.setHighLightColor(Color.rgb(Red,Green,Blue));
                lineDataSet1.setDrawCircles(false);
                lineDataSet1.setColor(Color.rgb(Red,Green,Blue));
                lineDataSets.add(lineDataSet1);

            }else if(i==1){

                LineDataSet lineDataSet2 = new LineDataSet(entry_Value2, name.get(i));
                lineDataSet2.setHighLightColor(Color.rgb(Red,Green,Blue));
                lineDataSet2.setDrawCircles(false);
                lineDataSet2.setColor(Color.rgb(Red,Green,Blue));
                lineDataSets.add(lineDataSet2);



            }else if(i==2){

                LineDataSet lineDataSet3 = new LineDataSet(entry_Value3, name.get(i));
                lineDataSet3.setHighLightColor(Color.rgb(Red,Green,Blue));
                lineDataSet3.setDrawCircles(false);
                lineDataSet3.setColor(Color.rgb(Red,Green,Blue));
                lineDataSets.add(lineDataSet3);


            }else if(i==3){

                LineDataSet lineDataSet4 = new LineDataSet(entry_Value4, name.get(i));
                lineDataSet4.setHighLightColor(Color.rgb(Red,Green,Blue));
                lineDataSet4.setDrawCircles(false);
                lineDataSet4.setColor(Color.rgb(Red,Green,Blue));
                lineDataSets.add(lineDataSet4);


            }else if(i==4){

                LineDataSet lineDataSet5 = new LineDataSet(entry_Value5, name.get(i));
                lineDataSet5.setHighLightColor(Color.rgb(Red,Green,Blue));
                lineDataSet5.setDrawCircles(false);
                lineDataSet5.setColor(Color.rgb(Red,Green,Blue));
                lineDataSets.add(lineDataSet5);


            }

        }



        // X labels are the row times, one per x index; this local data is separate from the empty
        // data field that addChart set.
        LineData data = new LineData(xaxesValue, lineDataSets);
        mChart.setData(data);
        // Caps the visible x range at the number of rows, e.g. 40 rows allow a view spanning up to
        // 40 indices.
        mChart.setVisibleXRange(0, analog_dataSets.size());

        // Redraws so the new data shows.
        mChart.invalidate();



        long mTime=System.currentTimeMillis()-mStartTime;
        // Logs the draw time in seconds, e.g. 250 ms logs 0.25.
        Log.i("drawing time",""+mTime/1000.0);




    }



    /**
     * Creates an empty list on first use, so callers get a non-null list even before any draw;
     * after drawChart it returns the list that was passed in.
     */
    ArrayList<PHP_LoadData> getAnalog_dataSets(){
        if(analog_dataSets==null){
         analog_dataSets=new ArrayList<PHP_LoadData>();
        }

        return analog_dataSets;

    }



    /**
     * Styles the chart and clears its data; drawChart calls it before each draw, so these settings
     * are reapplied every time.
     */
    private void addChart(){

        mChart.setDescription("");
        mChart.setNoDataTextDescription("No data for the moment");

        // enable value highlighting
        mChart.setHighlightPerTapEnabled(true);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setDrawGridBackground(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);
        // set an alternative background color
        mChart.setBackgroundColor(Color.LTGRAY);

        // add data
        data = new LineData();
        data.setValueTextColor(Color.BLACK);

        // add empty data
        mChart.setData(data);

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);


        xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setAvoidFirstLastClipping(true);


        YAxis yl = mChart.getAxisLeft();
        yl.setTextColor(Color.BLACK);
        // Fixes the left axis maximum at 150 instead of letting it follow the data.
        yl.setAxisMaxValue(150f);
        yl.setDrawGridLines(true);

        YAxis yl2 = mChart.getAxisRight();
        // Only the left axis is shown.
        yl2.setEnabled(false);

    }


    /**
     * Builds a smoothed line set with no entries and fixed holo-blue styling, bound to the left
     * axis.
     */
    LineDataSet createSet(){
        LineDataSet set = new LineDataSet(null, "온도");
        set.setDrawCubic(true);
        set.setCubicIntensity(0.2f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setCircleColor(ColorTemplate.getHoloBlue());
        set.setLineWidth(1f);
        set.setCircleSize(2f);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.RED);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(10f);


        return set;
    }


    @Override
    public void onClick(View view) {

        switch (view.getId())
        {

            case R.id.secondtabbutton1:

                // Non-null only while the data fragment is attached, since replace removes the
                // other tab's fragment; tapping the tab that is already open therefore changes
                // nothing.
                LoadPage_LoadData_Fragment fragment1=(LoadPage_LoadData_Fragment)myFragmentManager.findFragmentByTag(LoadData_Tag);

                LoaddataSelecttv.setBackgroundColor(Color.rgb(0, 227, 255));
                LoadvalueSelecttv.setBackgroundColor(Color.rgb(0, 0, 0));

                if(fragment1==null){
                    fragmentTransaction=myFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.secondtabcontainer,stListFragment,LoadData_Tag);
                    fragmentTransaction.commit();
                }
                break;

            case R.id.secondtabbutton2:

                LoaddataSelecttv.setBackgroundColor(Color.rgb(0, 0, 0));
                LoadvalueSelecttv.setBackgroundColor(Color.rgb(0, 227, 255));

                LoadPage_LoadValue_Fragment fragment=(LoadPage_LoadValue_Fragment)myFragmentManager.findFragmentByTag(LoadValue_Tag);

                if (fragment==null) {
                    fragmentTransaction=myFragmentManager.beginTransaction();
                    // Attaches whatever loadPageLoadItemFragment holds now: the instance from the
                    // last loadData_Click, or the one from onCreate if there was none.
                    fragmentTransaction.replace(R.id.secondtabcontainer, loadPageLoadItemFragment,LoadValue_Tag);
                    fragmentTransaction.commit();

                }

                break;

        }


    }

    /**
     * Uses the x-index form of Entry, so entry.getXIndex gives the row position in
     * analog_dataSets.
     */
    @Override
    public void onValueSelected(Entry entry,int dataSetIndex, Highlight highlight) {

        int pos;
        LoadValueArrayList=new ArrayList<>();

        double LoadValue=0;

        // Tapping the third point gives pos 2, and for name index 1 the value is row 2's
        // datavalue2.
        pos = entry.getXIndex();

        // With no rows the list stays empty, and that empty list is still pushed below.
        if(analog_dataSets.size()>0)
        {
            Log.i("size",""+analog_dataSets.size());

            for (int i=0;i<Loadname.size();i++){

                 String LoadName= Loadname.get(i);

                 // Name index i reads column i+1 of the tapped row, matching the line order that
                 // drawChart built.
                 if(i==0){
                     LoadValue=analog_dataSets.get(pos).getDatavalue1();

                 }else if(i==1){

                     LoadValue=analog_dataSets.get(pos).getDatavalue2();

                 }else if(i==2){
                     LoadValue=analog_dataSets.get(pos).getDatavalue3();

                 }else if(i==3){
                     LoadValue=analog_dataSets.get(pos).getDatavalue4();

                 }else if(i==4){
                     LoadValue=analog_dataSets.get(pos).getDatavalue5();

                 }

                 // Every name gets the same time, the one from the tapped row.
                 String DateValue=analog_dataSets.get(pos).getTime(); //Date

                 LoadValue_DataStruct dataStruct=new LoadValue_DataStruct(LoadName,DateValue,LoadValue);

                 LoadValueArrayList.add(dataStruct);

            }



        }

        LoadPage_LoadValue_Fragment fragment=(LoadPage_LoadValue_Fragment)myFragmentManager.findFragmentByTag(LoadValue_Tag);


        // Values are pushed to the value fragment attached under its tag, which after a recreation
        // is not loadPageLoadItemFragment; without one the selection is dropped.
        if(fragment!=null) {
            fragment.setData(LoadValueArrayList);
        }

    }

    /**
     * Nothing is cleared when the selection is removed; the value fragment keeps the last list it
     * received.
     */
    @Override
    public void onNothingSelected() {

    }
}
