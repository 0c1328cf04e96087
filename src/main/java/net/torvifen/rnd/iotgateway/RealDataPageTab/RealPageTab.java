/*
 * Shows live gateway readings received over MQTT as a scrolling line chart plus a value panel that
 * can be switched between a chart-value fragment and a text fragment. onStart connects on a worker
 * thread and subscribes, and each arriving payload is posted to ChartViewHandler, which runs on
 * the main thread. There the payload is parsed as a comma-separated frame between "$" and "!"
 * markers: AllParsingSet feeds the attached fragment, and ChartView_ArrayData fills the rows
 * loaded from AnalogDBManager. The rows are then either plotted at once or averaged over several
 * messages by interval_drawChart before addChartEntry appends one point per series. Fields such as
 * dataSets, sec, ChartDraw_ArrayList, xvalwidth and passChartName carry state from one message to
 * the next, and onCreate must build the managers, chart and lists before the first message is
 * handled.
 */
package net.torvifen.rnd.iotgateway.RealDataPageTab;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.github.mikephil.charting.utils.ColorTemplate;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import net.torvifen.rnd.iotgateway.DataStruct.Analog_DataSet;
import net.torvifen.rnd.iotgateway.DataStruct.ChartValue_Data;
import net.torvifen.rnd.iotgateway.DataStruct.Color_Struct;
import net.torvifen.rnd.iotgateway.DataStruct.Digital_DataSet;
import net.torvifen.rnd.iotgateway.DataStruct.alarmData;
import net.torvifen.rnd.iotgateway.DataStruct.alarmDataSet;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.ColorDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DeviceDBManager;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own two tab buttons, so onClick handles only the ids of firsttabbutton1 and
 * firsttabbutton2.
 */
public class RealPageTab extends FragmentActivity implements View.OnClickListener{

    String topic        = "test1";
	String content      = "Message from MqttPublishSample";
	int qos             = 2;
	/**
	 * The broker URI can be overridden with the "iotgateway.broker" system property; onStart reads
	 * this field each time it builds a client.
	 */
	String broker       = System.getProperty("iotgateway.broker", "tcp://203.0.113.10:1883");
	/**
	 * Paho's in-memory persistence keeps in-flight message state only for the life of the process.
	 */
	MemoryPersistence persistence = new MemoryPersistence();
    /**
     * Assigned on the worker thread in onStart and used again in onStop; a new client replaces it
     * on every onStart.
     */
    MqttClient sampleClient 	  = null;
    /**
     * Written from the MQTT callback thread; the handler gets its own copy of the payload through
     * Message.obj, so it does not read this field.
     */
    String receivedMessage = null;
    /**
     * Built in onCreate on the main thread, so its handleMessage runs on that thread's looper.
     */
    ChartViewHandler chartViewHandler = null;
    private LineChart mChart = null;
    /**
     * Position within the current averaging window of interval_drawChart; 0 means the next message
     * starts a new window. Every branch of the handler that clears the chart resets it to 0.
     */
    int sec = 0;
    /**
     * Reloaded from DeviceDBManager on each message; its value decides both the averaging window
     * and the visible x range.
     */
    int real_interval = 15;
    Button button1 = null;
    Button button2 = null;
    /**
     * Kept from addChart so the x axis can be configured in one place.
     */
    XAxis xl = null;
    TextView chartSelectTV = null;
    TextView textSelectTV = null;
    Bundle bundle = null;
    Intent intent = null;

    String clientid = null;
    String dataset = null;

    FragmentTransaction fragmentTransaction = null;

    /**
     * Number of x labels left visible by chartLineSelected. It is derived from real_interval in
     * the handler, for example 300 / 6 = 50.
     */
    int xvalwidth = 0;
    /**
     * One series per row, index-aligned with the rows passed to addChartEntry. Null means the
     * series list is rebuilt on the next plotted point, which is how the clearing branches of the
     * handler force fresh series.
     */
    ArrayList<LineDataSet> dataSets = null;

    /**
     * Tags under which the two fragments are placed in maincontainer. The handler and onClick find
     * the attached fragment by these tags.
     */
    static final String TAG_1 = "FRAGMENT_1";
    static final String TAG_2 = "FRAGMENT_2";
    FrameLayout container;

    /**
     * Rows reloaded from AnalogDBManager on every message and filled with that message's values by
     * ChartView_ArrayData.
     */
    ArrayList<ChartValue_Data> ChartValue_ArrayList = null;
    /**
     * Rows that addChartEntry plots. For the two shortest intervals they mirror the latest rows;
     * otherwise interval_drawChart keeps a running sum in them.
     */
    ArrayList<ChartValue_Data> ChartDraw_ArrayList = null;
    AnalogDBManager analogDBManager = null;
    DeviceDBManager deviceDBManager = null;
    ColorDBManager colorDBManager   = null;
    
    /**
     * Fragments are created once in onCreate; onClick swaps these same instances in and out of the
     * container.
     */
    FragmentManager myFragmentManager;
    RealPage_ChartValue_Fragment myFragment1;
    RealPage_TextValue_Fragment  myFragment2;


    /**
     * The handler compares the two name lists on each message. A difference clears the chart, and
     * passChartName is then set to the current list so that plotting resumes with the next
     * message.
     */
    ArrayList<String> currentChartName = null;
    ArrayList<String> passChartName = null;

    /**
     * Index of the series drawn highlighted, taken from the chart fragment; -1 means that no
     * series is selected.
     */
    int     mSelectedPosition = -1;

    ArrayList<String> testmqtt = new ArrayList<>();

    /**
     * Turns each posted payload into fragment and chart updates. Only this path touches views, so
     * the MQTT thread never modifies UI state directly.
     */
    public class ChartViewHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {  															
            if(!msg.toString().equals("")) {
                intent = new Intent();
                // Names, interval and rows are read again on every message, so changes to the
                // stored settings take effect from the next message without restarting the screen.
                currentChartName = analogDBManager.CompareName();
                real_interval = deviceDBManager.getinterval();
                ChartValue_ArrayList = analogDBManager.ChartValue_Init();
                String str = (String) msg.obj;
                long start = System.currentTimeMillis();
                // A payload that is not a complete frame is dropped here, before any chart or
                // fragment state changes, so the screen keeps showing the last good data.
                alarmDataSet subjson = AllParsingSet(str);
                if (subjson == null) {
                    return;
                }

                // On the first valid message the previous names are seeded with the current ones,
                // so the first comparison below matches and plotting starts at once.
                if (passChartName == null) {
                    passChartName = currentChartName;
                }
                // Parses the same payload again, this time as 100 doubles, and writes each row's
                // value into ChartValue_ArrayList.
                ChartView_ArrayData(str);

                // Only one of the two fragments is attached at a time. The chart-value fragment
                // gets the row list; otherwise the text fragment gets the full parsed set. Both are
                // taken by tag, since after a recreation the attached ones are the restored
                // instances, not myFragment1 and myFragment2.
                RealPage_ChartValue_Fragment fr2 = (RealPage_ChartValue_Fragment) (myFragmentManager.findFragmentByTag(TAG_1));

                // The chart-value fragment receives the row list, not the parsed set.
                if (fr2 != null) {
                    fr2.setData(ChartValue_ArrayList);
                } else {
                    ((RealPage_TextValue_Fragment) myFragmentManager.findFragmentByTag(TAG_2)).setData(subjson);
                }
                // With an unchanged, non-empty name list, the interval picks the plotting mode: 15
                // or 60 plot every message; 300 or 600 average 6 messages; 1800, 3600 or 7200
                // average 10; 10800 or 21600 average 15; 43200 or 86400 average 20. Any other
                // value plots nothing and leaves xvalwidth unchanged.
                if (currentChartName.size() > 0 && currentChartName.equals(passChartName)) {
                    if (real_interval == 15 || real_interval == 60) {
                        // For these two intervals the visible width equals the interval itself, so
                        // 60 keeps 60 labels in view.
                        xvalwidth = real_interval;
                        // The plotted list is refilled with references to the current rows, and
                        // addChartEntry adds one point for this message.
                        ChartDraw_ArrayList.clear();
                        ChartDraw_ArrayList.addAll(ChartValue_ArrayList);
                        addChartEntry(ChartValue_ArrayList);
                    } else if (real_interval == 300 || real_interval == 600) {
                        // For example, 600 gives 600 / 6 = 100 visible labels, with one point
                        // added every 6 messages.
                        xvalwidth = real_interval / 6;
                        interval_drawChart(6);
                    } else if (real_interval == 1800 || real_interval == 3600 || real_interval == 7200) {
                        // For example, 3600 gives 3600 / 20 = 180 visible labels, with one point
                        // every 10 messages.
                        xvalwidth = real_interval / 20;
                        interval_drawChart(10);
                    } else if (real_interval == 10800 || real_interval == 21600) {
                        // For example, 21600 gives 21600 / 100 = 216 visible labels, with one
                        // point every 15 messages.
                        xvalwidth = real_interval / 100;
                        interval_drawChart(15);
                    } else if (real_interval == 43200 || real_interval == 86400) {
                        // For example, 86400 gives 86400 / 100 = 864 visible labels, with one
                        // point every 20 messages.
                        xvalwidth = real_interval / 100;
                        interval_drawChart(20);
                    }
                } else if (currentChartName.size() > 0 && !currentChartName.equals(passChartName)) {
                    // The set of channels changed. Values, x labels and the averaging window are
                    // dropped, and dataSets is set to null so that the next plotted point builds
                    // one new series per row. Storing the new names lets the next message take the
                    // plotting branch.
                    sec = 0;
                    dataSets = null;
                    mChart.clearValues();
                    mChart.getLineData().getXVals().clear();
                    mChart.notifyDataSetChanged();
                    passChartName = currentChartName;
                } else if (currentChartName.size() == 0 && passChartName.size() > 0) {
                    // No names are configured any more, so the chart is emptied. passChartName
                    // keeps the old list, so if the same names come back they match and plotting
                    // resumes.
                    sec = 0;
                    dataSets = null;
                    mChart.clearValues();
                    mChart.getLineData().getXVals().clear();
                    mChart.notifyDataSetChanged();
                } else {
                    // The only case left is that both lists are empty; the chart is cleared in the
                    // same way.
                    sec = 0;
                    dataSets = null;
                    mChart.clearValues();
                    mChart.getLineData().getXVals().clear();
                    mChart.notifyDataSetChanged();
                }
                // Runs after every message, even one that added no point, so the highlight and the
                // scroll position always match the current data.
                chartLineSelected();
                long setchartlinestart = System.currentTimeMillis();
                long totaltime = setchartlinestart - start;
                // Logs the handling time of this message in seconds.
                Log.i("Inspection Time", totaltime / 1000.0 + "");
            }
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Keeps the display awake while this screen is visible, so the live chart stays on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        // The launching intent must carry a "clientID" extra, which onStart uses as the MQTT
        // client id. An intent with no extras makes getExtras() return null here.
        clientid = intent.getExtras().getString("clientID");

        colorDBManager = ColorDBManager.getInstance(this);
        analogDBManager = AnalogDBManager.getInstance(this);
        // Filled here so that the row list is non-null before the first message arrives.
        ChartValue_ArrayList = analogDBManager.ChartValue_Init();
        deviceDBManager = DeviceDBManager.getInstance(this);

        myFragmentManager = getSupportFragmentManager();
        myFragment1 = new RealPage_ChartValue_Fragment();
        myFragment2 = new RealPage_TextValue_Fragment();

		// Must exist before the first message, because the handler clears and refills it.
		ChartDraw_ArrayList = new ArrayList<ChartValue_Data>();
        setContentView(R.layout.real_main);
        // The handler is created on the main thread, which binds it to the main looper that later
        // runs handleMessage.
        chartViewHandler = new ChartViewHandler();



        mChart = (LineChart) findViewById(R.id.ChartLayout);

        button1 =(Button)findViewById(R.id.firsttabbutton1);
        button2 =(Button)findViewById(R.id.firsttabbutton2);

        chartSelectTV = (TextView)findViewById(R.id.real_chartvalue_selected_tv);
        textSelectTV = (TextView)findViewById(R.id.real_textvalue_selected_tv);
        container = (FrameLayout)findViewById(R.id.maincontainer);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        // addChart installs an empty LineData. Both addChartEntry and the clearing branches of the
        // handler rely on getData() and getLineData() being non-null.
        addChart();

        // On a fresh start, the chart fragment is added and its tab is marked as selected. After a
        // recreation, the FragmentManager restores whichever tagged fragment was attached, so
        // nothing is added again.
        if (savedInstanceState == null) {
            chartSelectTV.setBackgroundColor(Color.rgb(0,227,255));
            textSelectTV.setBackgroundColor(Color.rgb(0, 0, 0));

            fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.maincontainer, myFragment1, TAG_1);
            fragmentTransaction.commit();
        }
	}



    @Override
    protected void onStart() {
        super.onStart();
        // The connection is made off the main thread, because MqttClient.connect blocks and
        // Android does not allow network access on the main thread.
        Thread mthread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new client with the same client id is built on every onStart; onStop
                    // closes the previous one.
                    sampleClient = new MqttClient(broker, clientid, persistence);
                    MqttConnectOptions connOpts = new MqttConnectOptions();
                    connOpts.setCleanSession(true);

                    // The callback is installed before the subscribe call, so that no message
                    // delivered on the subscription arrives without a listener.
                    sampleClient.connect();
                    sampleClient.setCallback(new MqttCallback() {
                        @Override
                        public void connectionLost(Throwable throwable) {
                            Log.i("connecttionlost", throwable.toString());
                        }

                        @Override
                        public void messageArrived(String mqttTopic, MqttMessage mqttMessage) {
                            // Runs on the Paho client thread. It only hands the payload text to
                            // the handler, which does all the parsing and drawing on the main
                            // thread.
                            receivedMessage = mqttMessage.toString();
                            Message message = chartViewHandler.obtainMessage();
                            message.obj = receivedMessage;
                            chartViewHandler.sendMessage(message);
                        }

                        @Override
                        public void deliveryComplete(IMqttDeliveryToken mqttDeliveryToken) {

                        }
                    });
                    // Subscribes at QoS 0, so each message is delivered at most once and is never
                    // redelivered.
                    sampleClient.subscribe("IoT_gateway", 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mthread.start();
    }

    /**
     * Ends the connection that onStart made; a return to the screen runs onStart again, which
     * connects a new client, so the old one must not stay connected beside it.
     */
    @Override
    public void onStop(){
        super.onStop();
        try{
            // The client is disconnected before close, because Paho refuses to close a client that
            // is still connected.
            sampleClient.disconnect();
            sampleClient.close();
        }catch (MqttException e) {
            e.printStackTrace();
        }
    }
   
	
	/**
	 * Sets the look and interaction of the chart once, and gives it an empty LineData to which
	 * series and points are added later.
	 */
	private void addChart(){

        mChart.setDescription("");
        mChart.setNoDataTextDescription("No data for the moment");

        mChart.setHighlightPerTapEnabled(true); // enable marker and dashed line when tapping on values
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setPinchZoom(true);
        mChart.setBackgroundColor(Color.LTGRAY);

        // The empty data object is what addChartEntry later finds through getData() and appends
        // series to.
        LineData data = new LineData();
        data.setValueTextColor(Color.BLACK);

        // add empty data
        mChart.setData(data);

        // get the legend
        Legend l = mChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);

        xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // The left axis is fixed at 0 to 100 rather than following the data, so the scaled values
        // from addChartEntry are drawn against this constant range.
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        // Every series from createSet depends on the left axis, so the right axis is hidden.
        rightAxis.setEnabled(false);


	}
	
	/**
	 * Builds an empty series labelled with the row's name, drawn as a cubic curve on the left
	 * axis. The blue colour set here is replaced in addChartEntry on each plotted point by the
	 * colour from ColorDBManager.
	 */
	LineDataSet createSet(String name) {
		  	  
	    LineDataSet set = new LineDataSet(null, name);

        set.setDrawCubic(true);
        set.setCubicIntensity(0.2f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
	    set.setColor(ColorTemplate.getHoloBlue());
	    set.setCircleColor(ColorTemplate.getHoloBlue());
	    set.setLineWidth(1f);
	    set.setCircleSize(2f);
	    set.setFillAlpha(65);
	    set.setFillColor(ColorTemplate.getHoloBlue());
	    set.setHighLightColor(Color.rgb(244, 117, 177));
	    set.setValueTextColor(Color.BLACK);
	    set.setValueTextSize(10f);  
	    return set;  
	}


    @Override
    public void onClick(View view) {
        // In both tabs, the indicator colours change on every tap, but the fragment is replaced
        // only if the wanted one is not attached yet, so repeated taps do not recreate it.
        switch (view.getId()) {
            case R.id.firsttabbutton1:
                RealPage_ChartValue_Fragment fr1 = (RealPage_ChartValue_Fragment) (myFragmentManager.findFragmentByTag(TAG_1));
                chartSelectTV.setBackgroundColor(Color.rgb(0,227,255));
                textSelectTV.setBackgroundColor(Color.rgb(0,0,0));

                if (fr1 == null) {
                    fragmentTransaction = myFragmentManager.beginTransaction();
                    // Replacing removes the text fragment, so the handler's TAG_1 lookup succeeds
                    // again and the chart fragment receives the row list.
                    fragmentTransaction.replace(
                            R.id.maincontainer, myFragment1, TAG_1);
                    fragmentTransaction.commit();
                }
                break;

            case R.id.firsttabbutton2:
                RealPage_TextValue_Fragment fr2 = (RealPage_TextValue_Fragment) (myFragmentManager.findFragmentByTag(TAG_2));
                chartSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                textSelectTV.setBackgroundColor(Color.rgb(0,227,255));
                if (fr2 == null) {
                    fragmentTransaction = myFragmentManager.beginTransaction();
                    // After this replace the TAG_1 lookup in the handler finds nothing, so the
                    // parsed set goes to the text fragment instead.
                    fragmentTransaction.replace(R.id.maincontainer, myFragment2, TAG_2);
                    fragmentTransaction.commit();
                }
                break;
        }
    }
	
	/**
	 * Appends one x label and one point per row. When dataSets is null it first creates the
	 * series, one per row and in row order.
	 */
	private void addChartEntry(ArrayList<ChartValue_Data> chartdata) {  
        LineData data = mChart.getData(); 
        double rate = 0.0;
        double valuemin = 0.0;
        double valueentry = 0.0;
        LineDataSet set;
        LineDataSet addset;
        Color_Struct graphcolor;
        String striname;
        // getData() is non-null once addChart has run, so this guard only skips the work if the
        // chart was never set up.
        if (data != null) {   
        	
        	// The list is rebuilt with one slot per row, taking any series already at that index
        	// in the chart data. After clearValues there are none, so every slot is null and is
        	// filled by the loop below.
        	if(dataSets == null){
        		dataSets = new ArrayList<LineDataSet>();

        		for(int i =0; i<chartdata.size(); i++){
        			set = (LineDataSet) data.getDataSetByIndex(i);
    	        	dataSets.add(set);
		        }	       	
        	}
        	        	
        	// New series are created and appended in index order. This keeps each series at the
        	// same index in LineData as in dataSets, which addEntry below relies on.
        	for (int i = 0; i < dataSets.size(); i++) {
        	      if(dataSets.get(i) == null){
	                	striname = chartdata.get(i).getName();	                	
	                	addset = createSet(striname);
	                	dataSets.set(i, addset);	                	
	                	data.addDataSet(addset);	             	              	  
        	     }
             }

            // One timestamp label is added per call, shared by every series at this x index.
            data.addXValue("" + CurrentTime());  

            for(int i=0; i<dataSets.size(); i++){
            	set = dataSets.get(i);
				// Colours are stored by 1-based position, so row 0 takes colour 1.
				int Colornumber = i+1;
				graphcolor = colorDBManager.getColor(Colornumber);
				set.setColor(Color.rgb(graphcolor.getRed(), graphcolor.getGreen(), graphcolor.getBlue()));
				rate = chartdata.get(i).getRate();
				valuemin = chartdata.get(i).getMin();
				valueentry = chartdata.get(i).getData();

                // Both branches compute (value + min) / rate, since min - |v| equals min + v when
                // v is not positive. For example, v = 50, min = 10, rate = 2 gives 30, and v = -20
                // with the same min and rate gives -5. A rate of 0 gives an infinite or NaN
                // result, because double division does not throw.
                if(valueentry > 0){
                    valueentry = (valueentry +valuemin)/rate;
                }else{
                    valueentry = (valuemin-Math.abs(valueentry)) /rate;
                }

                // The x index is the series' own entry count, so all series stay in step with the
                // shared labels when they were created together.
                data.addEntry(new Entry ((float) valueentry, set.getEntryCount()), i);
			}
            deviceDBManager.getinterval();
            mChart.notifyDataSetChanged();
        }
    }

    /**
     * Reapplies the highlight of the selected series and scrolls the view so that the newest
     * xvalwidth labels are shown. It does nothing until series exist.
     */
    void chartLineSelected(){
        mSelectedPosition = myFragment1.getmSelectedPosition();
        LineData data = mChart.getLineData();
        LineDataSet lineset = null;

        if(dataSets != null){
            for(int i = 0; i<dataSets.size(); i++){
                lineset = dataSets.get(i);
                // The selected series is drawn 3 wide and red, and every other series is set back
                // to 1 wide. Colours are reset from ColorDBManager on each plotted point, so a
                // series that loses the selection regains its own colour at the next plot.
                if(i == mSelectedPosition){
                    lineset.setLineWidth(3f);
                    lineset.setColor(Color.RED);
                }else if(mSelectedPosition != -1 || i != mSelectedPosition){
                    lineset.setLineWidth(1f);
                }
                lineset.notifyDataSetChanged();
            }
            data.notifyDataChanged();
            // Limits the view to xvalwidth labels and scrolls to the latest ones. For example,
            // with 100 labels and a width of 50, the view moves to x = 51.
            mChart.setVisibleXRange(0, xvalwidth);
            mChart.moveViewToX(data.getXValCount() - xvalwidth + 1);
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }


    /**
     * Copies this payload's analog values into the rows. Each row's id selects the field
     * "datavalue" + id, so id 7 reads datavalue7.
     */
    void ChartView_ArrayData(String jsonstr){
		
		// A null result means a malformed or short frame; the rows then keep the values that
		// ChartValue_Init gave them.
		Analog_DataSet datajson = Parsing_MQTTAnalogData(jsonstr);	
		if (datajson == null) {
			return;
		}
		
		int id = 0;
		Double getdata = 0.0;
		String valueName = "";
		
		for(int i = 0; i < ChartValue_ArrayList.size(); i++){ 
			id = ChartValue_ArrayList.get(i).get_id();
			valueName = "datavalue"+id;			
			try {
	        	// The field is looked up by name on Analog_DataSet and read through reflection. A
	        	// missing field or a value that is not a Double is printed, and that row keeps its
	        	// previous data while the loop continues.
	        	Field field = datajson.getvalue(valueName);
	        	getdata = (Double)field.get(datajson);
	        	ChartValue_ArrayList.get(i).setData(getdata);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
		}		
	}	
	/**
	 * Reads the JSON keys dataname1 to dataname3 and datavalue1 to datavalue3, each given as a
	 * string holding an integer. Any missing key or non-integer text is swallowed, and the method
	 * returns null.
	 */
	alarmData jsonParsing(String str) {
		alarmData subdata = null;
		int dataname1, datavalue1, dataname2,datavalue2,dataname3,datavalue3;
		 try {
	        JSONObject jsonObject = new JSONObject(str);	                
	         
	        dataname1 =  Integer.parseInt(jsonObject.getString("dataname1"));
	        datavalue1 = Integer.parseInt(jsonObject.getString("datavalue1"));	      
	        dataname2 =  Integer.parseInt(jsonObject.getString("dataname2"));
	        datavalue2 = Integer.parseInt(jsonObject.getString("datavalue2"));	
	        dataname3 =  Integer.parseInt(jsonObject.getString("dataname3"));
	        datavalue3 = Integer.parseInt(jsonObject.getString("datavalue3"));	
	                          
	         subdata = new alarmData(1, dataname1, datavalue1, dataname2,datavalue2,dataname3,datavalue3, "");
		 }catch(Exception e){
		        
		 }
		 return subdata;
	}
	
	 /**
	  * Reads the JSON keys datavalue101 to datavalue120 as integer strings into a Digital_DataSet.
	  * One missing or non-integer key makes the whole result null, because the exception is
	  * swallowed before the object is built.
	  */
	 Digital_DataSet JsonParsing_MQTTDigitalData(String str){
		Digital_DataSet subdata = null;
		int datavalue101 = 0;
		int datavalue102 = 0;
		int datavalue103 = 0;
		int datavalue104 = 0;
		int datavalue105 = 0;
		int datavalue106 = 0;
		int datavalue107 = 0;
		int datavalue108 = 0;
		int datavalue109 = 0;
		int datavalue110 = 0;
		int datavalue111 = 0;
		int datavalue112 = 0;
		int datavalue113 = 0;
		int datavalue114 = 0;
		int datavalue115 = 0;
		int datavalue116 = 0;
		int datavalue117 = 0;
		int datavalue118 = 0;
		int datavalue119 = 0;
		int datavalue120 = 0;
		
		
		 try {
	        JSONObject jsonObject = new JSONObject(str);	                
	         	                      
	        datavalue101 = Integer.parseInt(jsonObject.getString("datavalue101"));	                             
	        datavalue102 = Integer.parseInt(jsonObject.getString("datavalue102"));	                             	                             
	        datavalue103 = Integer.parseInt(jsonObject.getString("datavalue103"));	                 
	        datavalue104 = Integer.parseInt(jsonObject.getString("datavalue104"));	                             	                             	                             
	        datavalue105 = Integer.parseInt(jsonObject.getString("datavalue105"));	               
	        datavalue106 = Integer.parseInt(jsonObject.getString("datavalue106"));	                             	                             	                             
	        datavalue107 = Integer.parseInt(jsonObject.getString("datavalue107"));	               
	        datavalue108 = Integer.parseInt(jsonObject.getString("datavalue108"));	                             	                             	                             
	        datavalue109 = Integer.parseInt(jsonObject.getString("datavalue109"));	                     
	        datavalue110 = Integer.parseInt(jsonObject.getString("datavalue110"));	             
	        datavalue111 = Integer.parseInt(jsonObject.getString("datavalue111"));	                 
	        datavalue112 = Integer.parseInt(jsonObject.getString("datavalue112"));	
	        datavalue113 = Integer.parseInt(jsonObject.getString("datavalue113"));	               
	        datavalue114 = Integer.parseInt(jsonObject.getString("datavalue114"));	  
	        datavalue115 = Integer.parseInt(jsonObject.getString("datavalue115"));	                 
	        datavalue116 = Integer.parseInt(jsonObject.getString("datavalue116"));	            
	        datavalue117 = Integer.parseInt(jsonObject.getString("datavalue117"));	               
	        datavalue118 = Integer.parseInt(jsonObject.getString("datavalue118"));	      
	        datavalue119 = Integer.parseInt(jsonObject.getString("datavalue119"));	                 
	        datavalue120 = Integer.parseInt(jsonObject.getString("datavalue120"));	                             	                             	                             
	            
	        subdata = new Digital_DataSet(datavalue101,datavalue102,datavalue103,datavalue104,datavalue105,
	        							datavalue106,datavalue107,datavalue108,datavalue109,datavalue110,
	        							datavalue111,datavalue112,datavalue113,datavalue114,datavalue115,
	        							datavalue116,datavalue117,datavalue118,datavalue119,datavalue120);
		 }catch(Exception e){
		        
		 }
		 return subdata;				
	}
	
	 /**
	  * Reads 120 integer values from JSON keys datavalue1 to datavalue120 into an alarmDataSet.
	  * Any failure is swallowed and the result is null.
	  */
	 alarmDataSet jsonParsingSet(String str) {
		alarmDataSet subdata = null;	
		
		int datavalue1,datavalue2,datavalue3,datavalue4,datavalue5,
		datavalue6,datavalue7,datavalue8,datavalue9,datavalue10,
		datavalue11,datavalue12,datavalue13,datavalue14,datavalue15,
		datavalue16,datavalue17,datavalue18,datavalue19,datavalue20,
		datavalue21,datavalue22,datavalue23,datavalue24,datavalue25,
		datavalue26,datavalue27,datavalue28,datavalue29,datavalue30,
		datavalue31,datavalue32,datavalue33,datavalue34,datavalue35,
		datavalue36,datavalue37,datavalue38,datavalue39,datavalue40,
		datavalue41,datavalue42,datavalue43,datavalue44,datavalue45,
		datavalue46,datavalue47,datavalue48,datavalue49,datavalue50,
		datavalue51,datavalue52,datavalue53,datavalue54,datavalue55,
		datavalue56,datavalue57,datavalue58,datavalue59,datavalue60,
		datavalue61,datavalue62,datavalue63,datavalue64,datavalue65,
		datavalue66,datavalue67,datavalue68,datavalue69,datavalue70,
		datavalue71,datavalue72,datavalue73,datavalue74,datavalue75,
		datavalue76,datavalue77,datavalue78,datavalue79,datavalue80,
		datavalue81,datavalue82,datavalue83,datavalue84,datavalue85,
		datavalue86,datavalue87,datavalue88,datavalue89,datavalue90,
		datavalue91,datavalue92,datavalue93,datavalue94,datavalue95,
		datavalue96,datavalue97,datavalue98,datavalue99,datavalue100,
		datavalue101,datavalue102,datavalue103,datavalue104,datavalue105,
		datavalue106,datavalue107,datavalue108,datavalue109,datavalue110,
		datavalue111,datavalue112,datavalue113,datavalue114,datavalue115,
		datavalue116,datavalue117,datavalue118,datavalue119,datavalue120;
		
		 try {
	        JSONObject jsonObject = new JSONObject(str);	                
	         	                      
	        // The three dataname keys are parsed only as a check: the results are discarded, but a
	        // missing or non-integer one aborts the whole parse.
	        Integer.parseInt(jsonObject.getString("dataname1"));
	        Integer.parseInt(jsonObject.getString("dataname2"));
	        Integer.parseInt(jsonObject.getString("dataname3"));
	        
	        datavalue1 = Integer.parseInt(jsonObject.getString("datavalue1"));	                             
	        datavalue2 = Integer.parseInt(jsonObject.getString("datavalue2"));	                             	                             
	        datavalue3 = Integer.parseInt(jsonObject.getString("datavalue3"));	                             	                             	                             
	        datavalue4 = Integer.parseInt(jsonObject.getString("datavalue4"));	                             	                             
	        datavalue5 = Integer.parseInt(jsonObject.getString("datavalue5"));	               
	        datavalue6 = Integer.parseInt(jsonObject.getString("datavalue6"));	                             	                             	                             
	        datavalue7 = Integer.parseInt(jsonObject.getString("datavalue7"));	               
	        datavalue8 = Integer.parseInt(jsonObject.getString("datavalue8"));	                             	                             	                             
	        datavalue9 = Integer.parseInt(jsonObject.getString("datavalue9"));	                     
	        datavalue10 = Integer.parseInt(jsonObject.getString("datavalue10"));	             
	        datavalue11 = Integer.parseInt(jsonObject.getString("datavalue11"));	                 
	        datavalue12 = Integer.parseInt(jsonObject.getString("datavalue12"));	
	        datavalue13 = Integer.parseInt(jsonObject.getString("datavalue13"));	               
	        datavalue14 = Integer.parseInt(jsonObject.getString("datavalue14"));	                 	                 
	        datavalue15 = Integer.parseInt(jsonObject.getString("datavalue15"));	                
	        datavalue16 = Integer.parseInt(jsonObject.getString("datavalue16"));	                
	        datavalue17 = Integer.parseInt(jsonObject.getString("datavalue17"));	               
	        datavalue18 = Integer.parseInt(jsonObject.getString("datavalue18"));	                 
	        datavalue19 = Integer.parseInt(jsonObject.getString("datavalue19"));	            
	        datavalue20 = Integer.parseInt(jsonObject.getString("datavalue20"));
	        datavalue21 = Integer.parseInt(jsonObject.getString("datavalue21"));	               
	        datavalue22 = Integer.parseInt(jsonObject.getString("datavalue22"));	                 
	        datavalue23 = Integer.parseInt(jsonObject.getString("datavalue23"));	                 
	        datavalue24 = Integer.parseInt(jsonObject.getString("datavalue24"));	                 
	        datavalue25 = Integer.parseInt(jsonObject.getString("datavalue25"));	               
	        datavalue26 = Integer.parseInt(jsonObject.getString("datavalue26"));	                             	                             	                             
	        datavalue27 = Integer.parseInt(jsonObject.getString("datavalue27"));	               
	        datavalue28 = Integer.parseInt(jsonObject.getString("datavalue28"));	                             	                             	                             
	        datavalue29 = Integer.parseInt(jsonObject.getString("datavalue29"));	                     
	        datavalue30 = Integer.parseInt(jsonObject.getString("datavalue30"));	             
	        datavalue31 = Integer.parseInt(jsonObject.getString("datavalue31"));	                 
	        datavalue32 = Integer.parseInt(jsonObject.getString("datavalue32"));	
	        datavalue33 = Integer.parseInt(jsonObject.getString("datavalue33"));	               
	        datavalue34 = Integer.parseInt(jsonObject.getString("datavalue34"));	                 	                 
	        datavalue35 = Integer.parseInt(jsonObject.getString("datavalue35"));	                
	        datavalue36 = Integer.parseInt(jsonObject.getString("datavalue36"));	                
	        datavalue37 = Integer.parseInt(jsonObject.getString("datavalue37"));	               
	        datavalue38 = Integer.parseInt(jsonObject.getString("datavalue38"));	                 
	        datavalue39 = Integer.parseInt(jsonObject.getString("datavalue39"));	            
	        datavalue40 = Integer.parseInt(jsonObject.getString("datavalue40"));
	        datavalue41 = Integer.parseInt(jsonObject.getString("datavalue41"));	               
	        datavalue42 = Integer.parseInt(jsonObject.getString("datavalue42"));	                 
	        datavalue43 = Integer.parseInt(jsonObject.getString("datavalue43"));	                 
	        datavalue44 = Integer.parseInt(jsonObject.getString("datavalue44"));	                 
	        datavalue45 = Integer.parseInt(jsonObject.getString("datavalue45"));	               
	        datavalue46 = Integer.parseInt(jsonObject.getString("datavalue46"));	                             	                             	                             
	        datavalue47 = Integer.parseInt(jsonObject.getString("datavalue47"));	               
	        datavalue48 = Integer.parseInt(jsonObject.getString("datavalue48"));	                             	                             	                             
	        datavalue49 = Integer.parseInt(jsonObject.getString("datavalue49"));	                     
	        datavalue50 = Integer.parseInt(jsonObject.getString("datavalue50"));	             
	        datavalue51 = Integer.parseInt(jsonObject.getString("datavalue51"));	                 
	        datavalue52 = Integer.parseInt(jsonObject.getString("datavalue52"));	
	        datavalue53 = Integer.parseInt(jsonObject.getString("datavalue53"));	               
	        datavalue54 = Integer.parseInt(jsonObject.getString("datavalue54"));	                 	                 
	        datavalue55 = Integer.parseInt(jsonObject.getString("datavalue55"));	                
	        datavalue56 = Integer.parseInt(jsonObject.getString("datavalue56"));	                
	        datavalue57 = Integer.parseInt(jsonObject.getString("datavalue57"));	               
	        datavalue58 = Integer.parseInt(jsonObject.getString("datavalue58"));	                 
	        datavalue59 = Integer.parseInt(jsonObject.getString("datavalue59"));	            
	        datavalue60 = Integer.parseInt(jsonObject.getString("datavalue60"));
	        datavalue61 = Integer.parseInt(jsonObject.getString("datavalue61"));	               
	        datavalue62 = Integer.parseInt(jsonObject.getString("datavalue62"));	                 
	        datavalue63 = Integer.parseInt(jsonObject.getString("datavalue63"));	                 
	        datavalue64 = Integer.parseInt(jsonObject.getString("datavalue64"));	                 
	        datavalue65 = Integer.parseInt(jsonObject.getString("datavalue65"));	               
	        datavalue66 = Integer.parseInt(jsonObject.getString("datavalue66"));	                             	                             	                             
	        datavalue67 = Integer.parseInt(jsonObject.getString("datavalue67"));	               
	        datavalue68 = Integer.parseInt(jsonObject.getString("datavalue68"));	                             	                             	                             
	        datavalue69 = Integer.parseInt(jsonObject.getString("datavalue69"));	                     
	        datavalue70 = Integer.parseInt(jsonObject.getString("datavalue70"));	             
	        datavalue71 = Integer.parseInt(jsonObject.getString("datavalue71"));	                 
	        datavalue72 = Integer.parseInt(jsonObject.getString("datavalue72"));	
	        datavalue73 = Integer.parseInt(jsonObject.getString("datavalue73"));	               
	        datavalue74 = Integer.parseInt(jsonObject.getString("datavalue74"));	                 	                 
	        datavalue75 = Integer.parseInt(jsonObject.getString("datavalue75"));	                
	        datavalue76 = Integer.parseInt(jsonObject.getString("datavalue76"));	                
	        datavalue77 = Integer.parseInt(jsonObject.getString("datavalue77"));	               
	        datavalue78 = Integer.parseInt(jsonObject.getString("datavalue78"));	                 
	        datavalue79 = Integer.parseInt(jsonObject.getString("datavalue79"));	            
	        datavalue80 = Integer.parseInt(jsonObject.getString("datavalue80"));
	        datavalue81 = Integer.parseInt(jsonObject.getString("datavalue81"));	               
	        datavalue82 = Integer.parseInt(jsonObject.getString("datavalue82"));	                 
	        datavalue83 = Integer.parseInt(jsonObject.getString("datavalue83"));	                 
	        datavalue84 = Integer.parseInt(jsonObject.getString("datavalue84"));	                 
	        datavalue85 = Integer.parseInt(jsonObject.getString("datavalue85"));	               
	        datavalue86 = Integer.parseInt(jsonObject.getString("datavalue86"));	                             	                             	                             
	        datavalue87 = Integer.parseInt(jsonObject.getString("datavalue87"));	               
	        datavalue88 = Integer.parseInt(jsonObject.getString("datavalue88"));	                             	                             	                             
	        datavalue89 = Integer.parseInt(jsonObject.getString("datavalue89"));	                     
	        datavalue90 = Integer.parseInt(jsonObject.getString("datavalue90"));	             
	        datavalue91 = Integer.parseInt(jsonObject.getString("datavalue91"));	                 
	        datavalue92 = Integer.parseInt(jsonObject.getString("datavalue92"));	
	        datavalue93 = Integer.parseInt(jsonObject.getString("datavalue93"));	               
	        datavalue94 = Integer.parseInt(jsonObject.getString("datavalue94"));	                 	                 
	        datavalue95 = Integer.parseInt(jsonObject.getString("datavalue95"));	                
	        datavalue96 = Integer.parseInt(jsonObject.getString("datavalue96"));	                
	        datavalue97 = Integer.parseInt(jsonObject.getString("datavalue97"));	               
	        datavalue98 = Integer.parseInt(jsonObject.getString("datavalue98"));	                 
	        datavalue99 = Integer.parseInt(jsonObject.getString("datavalue99"));	            
	        datavalue100 = Integer.parseInt(jsonObject.getString("datavalue100"));
	        datavalue101 = Integer.parseInt(jsonObject.getString("datavalue101"));	               
	        datavalue102 = Integer.parseInt(jsonObject.getString("datavalue102"));	                 
	        datavalue103 = Integer.parseInt(jsonObject.getString("datavalue103"));	                 
	        datavalue104 = Integer.parseInt(jsonObject.getString("datavalue104"));	                 
	        datavalue105 = Integer.parseInt(jsonObject.getString("datavalue105"));	               
	        datavalue106 = Integer.parseInt(jsonObject.getString("datavalue106"));	                             	                             	                             
	        datavalue107 = Integer.parseInt(jsonObject.getString("datavalue107"));	               
	        datavalue108 = Integer.parseInt(jsonObject.getString("datavalue108"));	                             	                             	                             
	        datavalue109 = Integer.parseInt(jsonObject.getString("datavalue109"));	                     
	        datavalue110 = Integer.parseInt(jsonObject.getString("datavalue110"));	             
	        datavalue111 = Integer.parseInt(jsonObject.getString("datavalue111"));	                 
	        datavalue112 = Integer.parseInt(jsonObject.getString("datavalue112"));	
	        datavalue113 = Integer.parseInt(jsonObject.getString("datavalue113"));	               
	        datavalue114 = Integer.parseInt(jsonObject.getString("datavalue114"));	                 	                 
	        datavalue115 = Integer.parseInt(jsonObject.getString("datavalue115"));	                
	        datavalue116 = Integer.parseInt(jsonObject.getString("datavalue116"));	                
	        datavalue117 = Integer.parseInt(jsonObject.getString("datavalue117"));	               
	        datavalue118 = Integer.parseInt(jsonObject.getString("datavalue118"));	                 
	        datavalue119 = Integer.parseInt(jsonObject.getString("datavalue119"));	            
	        datavalue120 = Integer.parseInt(jsonObject.getString("datavalue120"));	                             	                             	                             
	        
	        subdata =  new alarmDataSet(datavalue1,datavalue2,datavalue3,datavalue4,datavalue5,
			        					datavalue6,datavalue7,datavalue8,datavalue9,datavalue10,
			        					datavalue11,datavalue12,datavalue13,datavalue14,datavalue15,
			        					datavalue16,datavalue17,datavalue18,datavalue19,datavalue20,
			        					datavalue21,datavalue22,datavalue23,datavalue24,datavalue25,
			        					datavalue26,datavalue27,datavalue28,datavalue29,datavalue30,
			        					datavalue31,datavalue32,datavalue33,datavalue34,datavalue35,
			        					datavalue36,datavalue37,datavalue38,datavalue39,datavalue40,
			        					datavalue41,datavalue42,datavalue43,datavalue44,datavalue45,
			        					datavalue46,datavalue47,datavalue48,datavalue49,datavalue50,
			        					datavalue51,datavalue52,datavalue53,datavalue54,datavalue55,
			        					datavalue56,datavalue57,datavalue58,datavalue59,datavalue60,
			        					datavalue61,datavalue62,datavalue63,datavalue64,datavalue65,
			        					datavalue66,datavalue67,datavalue68,datavalue69,datavalue70,
			        					datavalue71,datavalue72,datavalue73,datavalue74,datavalue75,
			        					datavalue76,datavalue77,datavalue78,datavalue79,datavalue80,
			        					datavalue81,datavalue82,datavalue83,datavalue84,datavalue85,
			        					datavalue86,datavalue87,datavalue88,datavalue89,datavalue90,
			        					datavalue91,datavalue92,datavalue93,datavalue94,datavalue95,
			        					datavalue96,datavalue97,datavalue98,datavalue99,datavalue100,
			        					datavalue101,datavalue102,datavalue103,datavalue104,datavalue105,
			        					datavalue106,datavalue107,datavalue108,datavalue109,datavalue110,
			        					datavalue111,datavalue112,datavalue113,datavalue114,datavalue115,
			        					datavalue116,datavalue117,datavalue118,datavalue119,datavalue120);
											    

		 }catch(Exception e){
		        
		 }
		 return subdata;
	}
	 
	 /**
	  * JSON form of the 100 analog values, each an integer string. Only JSONException is caught,
	  * so a present but non-integer value throws NumberFormatException out of this method to its
	  * caller.
	  */
	 Analog_DataSet JsonParsing_MQTTAnalogData(String str){
		 
		 Analog_DataSet subdata = null;	
		 
		int datavalue1,datavalue2,datavalue3,datavalue4,datavalue5,
		datavalue6,datavalue7,datavalue8,datavalue9,datavalue10,
		datavalue11,datavalue12,datavalue13,datavalue14,datavalue15,
		datavalue16,datavalue17,datavalue18,datavalue19,datavalue20,
		datavalue21,datavalue22,datavalue23,datavalue24,datavalue25,
		datavalue26,datavalue27,datavalue28,datavalue29,datavalue30,
		datavalue31,datavalue32,datavalue33,datavalue34,datavalue35,
		datavalue36,datavalue37,datavalue38,datavalue39,datavalue40,
		datavalue41,datavalue42,datavalue43,datavalue44,datavalue45,
		datavalue46,datavalue47,datavalue48,datavalue49,datavalue50,
		datavalue51,datavalue52,datavalue53,datavalue54,datavalue55,
		datavalue56,datavalue57,datavalue58,datavalue59,datavalue60,
		datavalue61,datavalue62,datavalue63,datavalue64,datavalue65,
		datavalue66,datavalue67,datavalue68,datavalue69,datavalue70,
		datavalue71,datavalue72,datavalue73,datavalue74,datavalue75,
		datavalue76,datavalue77,datavalue78,datavalue79,datavalue80,
		datavalue81,datavalue82,datavalue83,datavalue84,datavalue85,
		datavalue86,datavalue87,datavalue88,datavalue89,datavalue90,
		datavalue91,datavalue92,datavalue93,datavalue94,datavalue95,
		datavalue96,datavalue97,datavalue98,datavalue99,datavalue100;
		
		 try {
	        JSONObject jsonObject = new JSONObject(str);	                
	         	                      
	        datavalue1 = Integer.parseInt(jsonObject.getString("datavalue1"));	                             
	        datavalue2 = Integer.parseInt(jsonObject.getString("datavalue2"));	                             	                             
	        datavalue3 = Integer.parseInt(jsonObject.getString("datavalue3"));	                             	                             	                             
	        datavalue4 = Integer.parseInt(jsonObject.getString("datavalue4"));	                             	                             
	        datavalue5 = Integer.parseInt(jsonObject.getString("datavalue5"));	               
	        datavalue6 = Integer.parseInt(jsonObject.getString("datavalue6"));	                             	                             	                             
	        datavalue7 = Integer.parseInt(jsonObject.getString("datavalue7"));	               
	        datavalue8 = Integer.parseInt(jsonObject.getString("datavalue8"));	                             	                             	                             
	        datavalue9 = Integer.parseInt(jsonObject.getString("datavalue9"));	                     
	        datavalue10 = Integer.parseInt(jsonObject.getString("datavalue10"));	             
	        datavalue11 = Integer.parseInt(jsonObject.getString("datavalue11"));	                 
	        datavalue12 = Integer.parseInt(jsonObject.getString("datavalue12"));	
	        datavalue13 = Integer.parseInt(jsonObject.getString("datavalue13"));	               
	        datavalue14 = Integer.parseInt(jsonObject.getString("datavalue14"));	                 	                 
	        datavalue15 = Integer.parseInt(jsonObject.getString("datavalue15"));	                
	        datavalue16 = Integer.parseInt(jsonObject.getString("datavalue16"));	                
	        datavalue17 = Integer.parseInt(jsonObject.getString("datavalue17"));	               
	        datavalue18 = Integer.parseInt(jsonObject.getString("datavalue18"));	                 
	        datavalue19 = Integer.parseInt(jsonObject.getString("datavalue19"));	            
	        datavalue20 = Integer.parseInt(jsonObject.getString("datavalue20"));
	        
	        datavalue21 = Integer.parseInt(jsonObject.getString("datavalue21"));	               
	        datavalue22 = Integer.parseInt(jsonObject.getString("datavalue22"));	                 
	        datavalue23 = Integer.parseInt(jsonObject.getString("datavalue23"));	                 
	        datavalue24 = Integer.parseInt(jsonObject.getString("datavalue24"));	                 
	        datavalue25 = Integer.parseInt(jsonObject.getString("datavalue25"));	               
	        datavalue26 = Integer.parseInt(jsonObject.getString("datavalue26"));	                             	                             	                             
	        datavalue27 = Integer.parseInt(jsonObject.getString("datavalue27"));	               
	        datavalue28 = Integer.parseInt(jsonObject.getString("datavalue28"));	                             	                             	                             
	        datavalue29 = Integer.parseInt(jsonObject.getString("datavalue29"));	                     
	        datavalue30 = Integer.parseInt(jsonObject.getString("datavalue30"));	             
	        datavalue31 = Integer.parseInt(jsonObject.getString("datavalue31"));	                 
	        datavalue32 = Integer.parseInt(jsonObject.getString("datavalue32"));	
	        datavalue33 = Integer.parseInt(jsonObject.getString("datavalue33"));	               
	        datavalue34 = Integer.parseInt(jsonObject.getString("datavalue34"));	                 	                 
	        datavalue35 = Integer.parseInt(jsonObject.getString("datavalue35"));	                
	        datavalue36 = Integer.parseInt(jsonObject.getString("datavalue36"));	                
	        datavalue37 = Integer.parseInt(jsonObject.getString("datavalue37"));	               
	        datavalue38 = Integer.parseInt(jsonObject.getString("datavalue38"));	                 
	        datavalue39 = Integer.parseInt(jsonObject.getString("datavalue39"));	            
	        datavalue40 = Integer.parseInt(jsonObject.getString("datavalue40"));
	        
	        datavalue41 = Integer.parseInt(jsonObject.getString("datavalue41"));	               
	        datavalue42 = Integer.parseInt(jsonObject.getString("datavalue42"));	                 
	        datavalue43 = Integer.parseInt(jsonObject.getString("datavalue43"));	                 
	        datavalue44 = Integer.parseInt(jsonObject.getString("datavalue44"));	                 
	        datavalue45 = Integer.parseInt(jsonObject.getString("datavalue45"));	               
	        datavalue46 = Integer.parseInt(jsonObject.getString("datavalue46"));	                             	                             	                             
	        datavalue47 = Integer.parseInt(jsonObject.getString("datavalue47"));	               
	        datavalue48 = Integer.parseInt(jsonObject.getString("datavalue48"));	                             	                             	                             
	        datavalue49 = Integer.parseInt(jsonObject.getString("datavalue49"));	                     
	        datavalue50 = Integer.parseInt(jsonObject.getString("datavalue50"));	             
	        datavalue51 = Integer.parseInt(jsonObject.getString("datavalue51"));	                 
	        datavalue52 = Integer.parseInt(jsonObject.getString("datavalue52"));	
	        datavalue53 = Integer.parseInt(jsonObject.getString("datavalue53"));	               
	        datavalue54 = Integer.parseInt(jsonObject.getString("datavalue54"));	                 	                 
	        datavalue55 = Integer.parseInt(jsonObject.getString("datavalue55"));	                
	        datavalue56 = Integer.parseInt(jsonObject.getString("datavalue56"));	                
	        datavalue57 = Integer.parseInt(jsonObject.getString("datavalue57"));	               
	        datavalue58 = Integer.parseInt(jsonObject.getString("datavalue58"));	                 
	        datavalue59 = Integer.parseInt(jsonObject.getString("datavalue59"));	            
	        datavalue60 = Integer.parseInt(jsonObject.getString("datavalue60"));
	        
	        
	        datavalue61 = Integer.parseInt(jsonObject.getString("datavalue61"));	               
	        datavalue62 = Integer.parseInt(jsonObject.getString("datavalue62"));	                 
	        datavalue63 = Integer.parseInt(jsonObject.getString("datavalue63"));	                 
	        datavalue64 = Integer.parseInt(jsonObject.getString("datavalue64"));	                 
	        datavalue65 = Integer.parseInt(jsonObject.getString("datavalue65"));	               
	        datavalue66 = Integer.parseInt(jsonObject.getString("datavalue66"));	                             	                             	                             
	        datavalue67 = Integer.parseInt(jsonObject.getString("datavalue67"));	               
	        datavalue68 = Integer.parseInt(jsonObject.getString("datavalue68"));	                             	                             	                             
	        datavalue69 = Integer.parseInt(jsonObject.getString("datavalue69"));	                     
	        datavalue70 = Integer.parseInt(jsonObject.getString("datavalue70"));	             
	        datavalue71 = Integer.parseInt(jsonObject.getString("datavalue71"));	                 
	        datavalue72 = Integer.parseInt(jsonObject.getString("datavalue72"));	
	        datavalue73 = Integer.parseInt(jsonObject.getString("datavalue73"));	               
	        datavalue74 = Integer.parseInt(jsonObject.getString("datavalue74"));	                 	                 
	        datavalue75 = Integer.parseInt(jsonObject.getString("datavalue75"));	                
	        datavalue76 = Integer.parseInt(jsonObject.getString("datavalue76"));	                
	        datavalue77 = Integer.parseInt(jsonObject.getString("datavalue77"));	               
	        datavalue78 = Integer.parseInt(jsonObject.getString("datavalue78"));	                 
	        datavalue79 = Integer.parseInt(jsonObject.getString("datavalue79"));	            
	        datavalue80 = Integer.parseInt(jsonObject.getString("datavalue80"));
	        
	        
	        datavalue81 = Integer.parseInt(jsonObject.getString("datavalue81"));	               
	        datavalue82 = Integer.parseInt(jsonObject.getString("datavalue82"));	                 
	        datavalue83 = Integer.parseInt(jsonObject.getString("datavalue83"));	                 
	        datavalue84 = Integer.parseInt(jsonObject.getString("datavalue84"));	                 
	        datavalue85 = Integer.parseInt(jsonObject.getString("datavalue85"));	               
	        datavalue86 = Integer.parseInt(jsonObject.getString("datavalue86"));	                             	                             	                             
	        datavalue87 = Integer.parseInt(jsonObject.getString("datavalue87"));	               
	        datavalue88 = Integer.parseInt(jsonObject.getString("datavalue88"));	                             	                             	                             
	        datavalue89 = Integer.parseInt(jsonObject.getString("datavalue89"));	                     
	        datavalue90 = Integer.parseInt(jsonObject.getString("datavalue90"));	             
	        datavalue91 = Integer.parseInt(jsonObject.getString("datavalue91"));	                 
	        datavalue92 = Integer.parseInt(jsonObject.getString("datavalue92"));	
	        datavalue93 = Integer.parseInt(jsonObject.getString("datavalue93"));	               
	        datavalue94 = Integer.parseInt(jsonObject.getString("datavalue94"));	                 	                 
	        datavalue95 = Integer.parseInt(jsonObject.getString("datavalue95"));	                
	        datavalue96 = Integer.parseInt(jsonObject.getString("datavalue96"));	                
	        datavalue97 = Integer.parseInt(jsonObject.getString("datavalue97"));	               
	        datavalue98 = Integer.parseInt(jsonObject.getString("datavalue98"));	                 
	        datavalue99 = Integer.parseInt(jsonObject.getString("datavalue99"));	            
	        datavalue100 = Integer.parseInt(jsonObject.getString("datavalue100"));	                                  
	        
	        subdata = new Analog_DataSet(datavalue1, datavalue2, datavalue3, datavalue4,datavalue5,
							             datavalue6, datavalue7, datavalue8, datavalue9,datavalue10,
							             datavalue11,datavalue12,datavalue13,datavalue14,datavalue15,
							             datavalue16,datavalue17,datavalue18,datavalue19,datavalue20,
							             datavalue21,datavalue22,datavalue23,datavalue24,datavalue25,
							             datavalue26,datavalue27,datavalue28,datavalue29,datavalue30,
							             datavalue31,datavalue32,datavalue33,datavalue34,datavalue35,
							             datavalue36,datavalue37,datavalue38,datavalue39,datavalue40,
							             datavalue41,datavalue42,datavalue43,datavalue44,datavalue45,
							             datavalue46,datavalue47,datavalue48,datavalue49,datavalue50,
							             datavalue51,datavalue52,datavalue53,datavalue54,datavalue55,
							             datavalue56,datavalue57,datavalue58,datavalue59,datavalue60,
							             datavalue61,datavalue62,datavalue63,datavalue64,datavalue65,
							             datavalue66,datavalue67,datavalue68,datavalue69,datavalue70,
							             datavalue71,datavalue72,datavalue73,datavalue74,datavalue75,
							             datavalue76,datavalue77,datavalue78,datavalue79,datavalue80,
							             datavalue81,datavalue82,datavalue83,datavalue84,datavalue85,
							             datavalue86,datavalue87,datavalue88,datavalue89,datavalue90,
							             datavalue91,datavalue92,datavalue93,datavalue94,datavalue95,
							             datavalue96,datavalue97,datavalue98,datavalue99,datavalue100);
		 }catch(JSONException e){
			 e.printStackTrace();
		 }	 	 
		 return subdata;
	}

    /**
     * Uses the same "$" ... "!" grammar as AllParsingSet, but needs only 100 values, all read as
     * doubles. Returns null on a parse failure or when fewer than 100 values arrive. Values past
     * the 100th are ignored.
     */
    Analog_DataSet Parsing_MQTTAnalogData(String str){

        boolean Started = false;

        // StringTokenizer returns no empty tokens, so two commas in a row count as one separator,
        // and an omitted value shifts every later value down by one position.
        StringTokenizer st = new StringTokenizer(str, ",");
        String data_item;
        ArrayList<Double> datavalue = new ArrayList<>();
        try {
            while (st.hasMoreTokens()) {
                data_item = st.nextToken();
                // The value check runs before the marker checks, so "$" itself is never parsed and
                // "!" ends collection. Tokens outside the markers are skipped, and a second "$ ...
                // !" section appends more values. Markers must match a whole token exactly.
                if(Started && !data_item.equals("!")){
                    datavalue.add(Double.parseDouble(data_item));
                }
                if(data_item.equals("$"))
                    Started = true;
                if (data_item.equals("!"))
                    Started = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
        // For example, "$,1.5,2,!" collects two values and returns null. A frame with 120 values
        // passes, and values 101 to 120 are ignored.
        if (datavalue.size() < 100) {
            return null;
        }

        Analog_DataSet subdata = new Analog_DataSet(datavalue.get(0), datavalue.get(1),datavalue.get(2),datavalue.get(3),
                                                    datavalue.get(4),datavalue.get(5),datavalue.get(6),datavalue.get(7),
                                                    datavalue.get(8),datavalue.get(9),datavalue.get(10),datavalue.get(11),
                                                    datavalue.get(12),datavalue.get(13),datavalue.get(14),datavalue.get(15),
                                                    datavalue.get(16),datavalue.get(17),datavalue.get(18),datavalue.get(19),
                                                    datavalue.get(20),datavalue.get(21),datavalue.get(22),datavalue.get(23),
                                                    datavalue.get(24),datavalue.get(25),datavalue.get(26),datavalue.get(27),
                                                    datavalue.get(28),datavalue.get(29),datavalue.get(30),datavalue.get(31),
                                                    datavalue.get(32),datavalue.get(33),datavalue.get(34),datavalue.get(35),
                                                    datavalue.get(36),datavalue.get(37),datavalue.get(38),datavalue.get(39),
                                                    datavalue.get(40),datavalue.get(41),datavalue.get(42),datavalue.get(43),
                                                    datavalue.get(44),datavalue.get(45),datavalue.get(46),datavalue.get(47),
                                                    datavalue.get(48),datavalue.get(49),datavalue.get(50),datavalue.get(51),
                                                    datavalue.get(52),datavalue.get(53),datavalue.get(54),datavalue.get(55),
                                                    datavalue.get(56),datavalue.get(57),datavalue.get(58),datavalue.get(59),
                                                    datavalue.get(60),datavalue.get(61),datavalue.get(62),datavalue.get(63),
                                                    datavalue.get(64),datavalue.get(65),datavalue.get(66),datavalue.get(67),
                                                    datavalue.get(68),datavalue.get(69),datavalue.get(70),datavalue.get(71),
                                                    datavalue.get(72),datavalue.get(73),datavalue.get(74),datavalue.get(75),
                                                    datavalue.get(76),datavalue.get(77),datavalue.get(78),datavalue.get(79),
                                                    datavalue.get(80),datavalue.get(81),datavalue.get(82),datavalue.get(83),
                                                    datavalue.get(84),datavalue.get(85),datavalue.get(86),datavalue.get(87),
                                                    datavalue.get(88),datavalue.get(89),datavalue.get(90),datavalue.get(91),
                                                    datavalue.get(92),datavalue.get(93),datavalue.get(94),datavalue.get(95),
                                                    datavalue.get(96),datavalue.get(97),datavalue.get(98),datavalue.get(99));
        return subdata;
    }



    /**
     * Parses the full frame: the first 100 values between the markers are read as doubles, and the
     * values after them are also read as integers. It returns null on a number that cannot be
     * parsed or when fewer than 100 doubles or 20 integers arrive; values beyond those counts are
     * ignored.
     */
    alarmDataSet AllParsingSet(String str){

        boolean Started = false;
        int datacount = 0;

        StringTokenizer st = new StringTokenizer(str, ",");
        String data_item;
        ArrayList<Double> datavalue = new ArrayList<>();
        ArrayList<Integer> datavalue1 = new ArrayList<>();
        try {
            while (st.hasMoreTokens()) {
                data_item = st.nextToken();
                // Each value goes into the double list, so a 120-value frame puts all 120 there,
                // of which only the first 100 are used.
                if(Started && !data_item.equals("!")){
                    if(!data_item.equals("") && data_item.length() != 0){
                        datavalue.add(Double.parseDouble(data_item));
                    }else{
                        datavalue.add(0.0);
                    }
                    // Counting starts at the first value after "$", so the 101st value is the
                    // first one also stored as an integer.
                    datacount++;
                    // values after the first 100 are digital (integer) values
                    if(datacount > 100){
                        if(!data_item.equals("") && data_item.length() != 0){
                            // Integer.parseInt accepts no decimal point, so a value such as "1.0"
                            // in this part of the frame makes the whole parse return null.
                            datavalue1.add(Integer.parseInt(data_item));
                        }else{
                            datavalue1.add(0);
                        }

                    }
                }
                if(data_item.equals("$"))
                    Started = true;
                if (data_item.equals("!"))
                    Started = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
        // For example, 120 values give 100 doubles and 20 integers and pass; 119 values give only
        // 19 integers and return null.
        if (datavalue.size() < 100 || datavalue1.size() < 20) {
            return null;
        }

        alarmDataSet subdata = new alarmDataSet(datavalue.get(0), datavalue.get(1),datavalue.get(2),datavalue.get(3),
                                                datavalue.get(4),datavalue.get(5),datavalue.get(6),datavalue.get(7),
                                                datavalue.get(8),datavalue.get(9),datavalue.get(10),datavalue.get(11),
                                                datavalue.get(12),datavalue.get(13),datavalue.get(14),datavalue.get(15),
                                                datavalue.get(16),datavalue.get(17),datavalue.get(18),datavalue.get(19),
                                                datavalue.get(20),datavalue.get(21),datavalue.get(22),datavalue.get(23),
                                                datavalue.get(24),datavalue.get(25),datavalue.get(26),datavalue.get(27),
                                                datavalue.get(28),datavalue.get(29),datavalue.get(30),datavalue.get(31),
                                                datavalue.get(32),datavalue.get(33),datavalue.get(34),datavalue.get(35),
                                                datavalue.get(36),datavalue.get(37),datavalue.get(38),datavalue.get(39),
                                                datavalue.get(40),datavalue.get(41),datavalue.get(42),datavalue.get(43),
                                                datavalue.get(44),datavalue.get(45),datavalue.get(46),datavalue.get(47),
                                                datavalue.get(48),datavalue.get(49),datavalue.get(50),datavalue.get(51),
                                                datavalue.get(52),datavalue.get(53),datavalue.get(54),datavalue.get(55),
                                                datavalue.get(56),datavalue.get(57),datavalue.get(58),datavalue.get(59),
                                                datavalue.get(60),datavalue.get(61),datavalue.get(62),datavalue.get(63),
                                                datavalue.get(64),datavalue.get(65),datavalue.get(66),datavalue.get(67),
                                                datavalue.get(68),datavalue.get(69),datavalue.get(70),datavalue.get(71),
                                                datavalue.get(72),datavalue.get(73),datavalue.get(74),datavalue.get(75),
                                                datavalue.get(76),datavalue.get(77),datavalue.get(78),datavalue.get(79),
                                                datavalue.get(80),datavalue.get(81),datavalue.get(82),datavalue.get(83),
                                                datavalue.get(84),datavalue.get(85),datavalue.get(86),datavalue.get(87),
                                                datavalue.get(88),datavalue.get(89),datavalue.get(90),datavalue.get(91),
                                                datavalue.get(92),datavalue.get(93),datavalue.get(94),datavalue.get(95),
                                                datavalue.get(96),datavalue.get(97),datavalue.get(98),datavalue.get(99),
                                                datavalue1.get(0), datavalue1.get(1),datavalue1.get(2),datavalue1.get(3),
                                                datavalue1.get(4),datavalue1.get(5),datavalue1.get(6),datavalue1.get(7),
                                                datavalue1.get(8),datavalue1.get(9),datavalue1.get(10),datavalue1.get(11),
                                                datavalue1.get(12),datavalue1.get(13),datavalue1.get(14),datavalue1.get(15),
                                                datavalue1.get(16),datavalue1.get(17),datavalue1.get(18),datavalue1.get(19));
        return subdata;


    }




	/**
	 * Builds the x-axis label from the current time in the default time zone, as a four-digit
	 * year, month and day separated by dots, followed by a 24-hour time with seconds.
	 */
	String CurrentTime(){
		long now = System.currentTimeMillis();
		SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA);
		Date date = new Date(now);
		String dTime = sdfNow.format(date);
		return dTime;	
	}

    /**
     * Averages each row over `second` consecutive messages and plots one point per window; sec
     * counts the messages already taken in. It relies on ChartDraw_ArrayList and
     * ChartValue_ArrayList having the same length and order, which holds while the name list is
     * unchanged, because a change makes the handler reset sec to 0.
     */
    void interval_drawChart(int second) {
        ChartValue_Data drawdata;
        if (sec == 0) {
            // The first message of a window stores references to its rows. From then on these row
            // objects serve as the accumulators and are changed in place.
            ChartDraw_ArrayList.clear();
            for (int i = 0; i < ChartValue_ArrayList.size(); i++) {
                ChartDraw_ArrayList.add(i, ChartValue_ArrayList.get(i));
            }
            sec = sec + 1;
        } else if (sec > 0 && sec < second - 1) {
            for (int i = 0; i < ChartDraw_ArrayList.size(); i++) {
                double sum = ChartDraw_ArrayList.get(i).getData() + ChartValue_ArrayList.get(i).getData();
                drawdata = ChartDraw_ArrayList.get(i);
                drawdata.setData((int) sum);
                ChartDraw_ArrayList.set(i, drawdata);
            }
            sec = sec + 1;
        } else if (sec == second - 1) {
            for (int i = 0; i < ChartDraw_ArrayList.size(); i++) {
                double sum = ChartDraw_ArrayList.get(i).getData() + ChartValue_ArrayList.get(i).getData();
                // The cast applies to sum before the division, so this is integer division.
                // Continuing the example, 56 + 14 = 70, and 70 / 6 gives 11.
                int divide = (int) sum / second;
                drawdata = ChartDraw_ArrayList.get(i);
                drawdata.setData(divide);
                ChartDraw_ArrayList.set(i, drawdata);
            }
            // The averaged rows are plotted and the window restarts with the next message.
            addChartEntry(ChartDraw_ArrayList);
            sec = 0;
        } else {
            // Reached when sec has run past the window, for example when the interval drops from a
            // 20-message window to a 6-message one while sec is 10. The partial sum is discarded
            // and the next message starts a fresh window.
            ChartDraw_ArrayList.clear();
            sec = 0;
        }
    }
}
