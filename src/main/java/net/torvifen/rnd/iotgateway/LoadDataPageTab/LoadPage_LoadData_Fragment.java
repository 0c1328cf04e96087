/*
 * Lets the user pick a start and an end date-time in dialogs, then fetches rows of up to five
 * value columns for that range over HTTP and passes them to the host activity's drawChart. The
 * date and time listeners fill the text fields, the Startdate/Starttime strings and two
 * Load_DateStruct objects; the search click checks those structs, reads the selected ids and names
 * from AnalogDBManager, turns the ids into column names and starts a worker thread. The worker
 * posts a form request, parses the JSON array into PHP_LoadData rows and sends them through
 * LoadChartHandler, which runs on the main thread. Most state lives in fields shared by the click
 * handler, the listeners and the worker, so the request uses whatever those fields hold when the
 * worker runs. A second request and parse pair reads a fixed 100-value row format for a date range
 * alone.
 */
package net.torvifen.rnd.iotgateway.LoadDataPageTab;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.torvifen.rnd.iotgateway.DataStruct.AnalogData_CheckBox;
import net.torvifen.rnd.iotgateway.DataStruct.Analog_DataSet;
import net.torvifen.rnd.iotgateway.DataStruct.Load_DateStruct;
import net.torvifen.rnd.iotgateway.DataStruct.PHP_LoadData;
import net.torvifen.rnd.iotgateway.DataStruct.alarmDataSet;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosted by a LoadpageTab activity: the search click and the handler cast getActivity() to that
 * type, so any other host would fail with a ClassCastException.
 */
public class LoadPage_LoadData_Fragment extends Fragment implements View.OnClickListener{
    ListView listView = null;
    View view = null;
    AnalogDBManager analogDBManager = null;
    alarmDataSet alarmdataSet = null;
    /**
     * Both lists are emptied in onCreateView, so a recreated view starts with them empty.
     */
    ArrayList<Integer> alarmArrayList = new ArrayList<>();
    ArrayList<String> dataList = new ArrayList<>();
    LoadPage_LoadData_nestedAdapter loadPageLoadDatanestedAdapter = null;
    TextView startDate = null, endDate = null; Button DataSearch = null;
    /**
     * These structs record the picked date and time parts; the search click treats a struct whose
     * year, month and day are all zero as not yet picked.
     */
    Load_DateStruct startload_dateStruct = new Load_DateStruct();
    Load_DateStruct endload_dateStruct = new Load_DateStruct();
    DatePickerDialog startdatePickerDialog = null; TimePickerDialog startTimePickerDialog = null;
    /**
     * Filled from the database in onCreateView and shown in the list through the adapter.
     */
    ArrayList<AnalogData_CheckBox> AnalogAllName = new ArrayList<>();

    /**
     * Request objects written by Search_PHP and Search on each call; a call replaces whatever the
     * previous call left here.
     */
    HttpPost httppost = null;
    HttpResponse response = null;
    HttpClient httpclient = null;
    List<NameValuePair> nameValuePairs = null;
    HttpURLConnection httpURLConnection = null;

    /**
     * Body stream of the latest response; closed after it has been read to the end.
     */
    private InputStream is = null;
    /**
     * The dialog of the latest search click; both the worker's UI runnable and the handler read
     * this field when they run.
     */
    ProgressDialog dialog = null;
    boolean startBtnIsClick = false;
    String httpstartdate = null;
    String httpenddate = null;

    /**
     * Built in onCreateView so its messages are handled on the main thread.
     */
    LoadChartHandler loadChartHandler = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, layout attributes that depend on a parent are not applied here; the
        // fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.load_loaddata_fragment, null);
        listView = (ListView)view.findViewById(R.id.sf_listview);
        startDate = (TextView)view.findViewById(R.id.Load_StartDate); endDate = (TextView)view.findViewById(R.id.Load_EndDate);
        DataSearch = (Button)view.findViewById(R.id.Load_SearchBtn);
        // The manager supplies the list items now and the selected ids and names at search time.
        analogDBManager = AnalogDBManager.getInstance(getActivity());

        // The current time becomes the initial value of every picker; Calendar.MONTH is
        // zero-based, like the month DatePickerDialog expects.
        GregorianCalendar calendar = new GregorianCalendar();
        year = calendar.get(Calendar.YEAR); month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH); hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // Replaces the empty list made at construction, so the adapter below gets the database
        // items.
        AnalogAllName = analogDBManager.AllLoadItem();

        // The fragment handles all three clicks in onClick, told apart by view id.
        startDate.setOnClickListener(this); endDate.setOnClickListener(this); DataSearch.setOnClickListener(this);

        // A Handler made without a Looper binds to the thread that makes it, here the main thread,
        // which lets the worker's results touch views.
        loadChartHandler = new LoadChartHandler();

        // onCreateView can run again on the same fragment instance when its view is recreated, and
        // the fields keep their contents, so the lists are emptied each time.
        alarmArrayList.clear(); dataList.clear();

        loadPageLoadDatanestedAdapter = new LoadPage_LoadData_nestedAdapter(view.getContext(), AnalogAllName);
        listView.setAdapter(loadPageLoadDatanestedAdapter);


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Load_StartDate :
                // The time dialog is shown first and the date dialog last, which places the date
                // dialog on top so the user answers it first; the time listener builds Starttime
                // from Startdate, so the date must be set before the time.
                startdatePickerDialog = new DatePickerDialog(getActivity(), startdateSetListener, year, month, day);
                startTimePickerDialog = new TimePickerDialog(getActivity(), starttimeSetListener, hour, minute, false);
                startTimePickerDialog.show(); startdatePickerDialog.show();
                break;
            case R.id.Load_EndDate :
                // Same order as for the start: the date dialog, shown last, comes up above the
                // time dialog, and endtimeSetListener joins the already set Enddate into Endtime.
                new TimePickerDialog(getActivity(), endtimeSetListener, hour, minute, false).show();
                new DatePickerDialog(getActivity(), enddateSetListener, year, month, day).show();
                break;
            case R.id.Load_SearchBtn :
                // Default column names, kept for every slot that the selected ids below do not
                // fill.
                datavalue1 = "datavalue96"; datavalue2 = "datavalue97"; datavalue3 = "datavalue98"; datavalue4 = "datavalue99"; datavalue5="datavalue100";

                // search only when both start and end dates have been chosen
                if(!((startload_dateStruct.getYear() == 0 && startload_dateStruct.getDay() == 0 && startload_dateStruct.getMonth() == 0) ||
                        (endload_dateStruct.getYear() == 0 && endload_dateStruct.getDay() == 0 && endload_dateStruct.getMonth() == 0)
                        || endload_dateStruct.getYear() == 0)){

                    // An indeterminate progress dialog with an empty title; it stays up until the
                    // code dismisses it.
                    dialog = ProgressDialog.show(getActivity(), "", "Loading Data", true);

                    // idarray supplies the column numbers of the request; strarray goes to the
                    // activity.
                    ArrayList<Integer> idarray = analogDBManager.LoadSelect_id();
                    ArrayList<String> strarray = analogDBManager.LoadSelect_Name();

                    LoadpageTab loadpageTab = (LoadpageTab) getActivity();
                    // The activity receives the selected names on the UI thread, before the fetch
                    // starts.
                    loadpageTab.loadData_Click(strarray);

                    // Only the first five ids are used; extra ids are ignored and missing ones
                    // keep their defaults. Example: idarray [3, 7] gives datavalue1 "datavalue3"
                    // and datavalue2 "datavalue7", while datavalue3 to datavalue5 stay
                    // "datavalue98", "datavalue99" and "datavalue100".
                    for(int i = 0; i<idarray.size(); i++){
                        if(i == 0) datavalue1 = "datavalue"+idarray.get(i);
                        else if(i == 1) datavalue2 = "datavalue"+idarray.get(i);
                        else if(i == 2) datavalue3 = "datavalue"+idarray.get(i);
                        else if(i == 3) datavalue4 = "datavalue"+idarray.get(i);
                        else if(i == 4) datavalue5 = "datavalue"+idarray.get(i);
                    }

                    new Thread(new Runnable() {                                                   //멀티스레드 생성 및 시작 asyncktask 사용 안함
                        @Override
                        public void run() {
                            // Times the whole fetch and parse; the log shows seconds, so 1530 ms
                            // prints as 1.53.
                            long start1 = System.currentTimeMillis();
                            // Starttime, Endtime and the datavalue fields are read when the thread
                            // runs, not copied at the click, and the result is also stored in the
                            // analog_dataSets field.
                            analog_dataSets = Search_PHP(Starttime, Endtime, datavalue1, datavalue2, datavalue3, datavalue4, datavalue5);
                            long end1 = System.currentTimeMillis();
                            Log.i("loaddata parsing",""+(end1-start1)/1000.0);
                            // obtainMessage takes a pooled message with this handler already set
                            // as its target.
                            Message chartMsg = loadChartHandler.obtainMessage();
                            // May be null when the request or the read failed; the handler then
                            // says so instead of drawing.
                            chartMsg.obj = analog_dataSets;
                            loadChartHandler.sendMessage(chartMsg);
                            // The activity taken at the click: the fragment may have left it by now.
                            loadpageTab.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread, which a dialog must be dismissed
                                    // from; the handler dismisses the same field as well.
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).start();

                }
                break;
        }
    }

    /**
     * Keeps the picked start date as a "yyyy-MM-dd" string for the time listener, and its parts in
     * startload_dateStruct for the search check.
     */
    private DatePickerDialog.OnDateSetListener startdateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Startdate = "";
            // Only the date fields are set on this calendar; the current time of day it carries
            // does not appear in the date-only format.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year); calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // monthOfYear is zero-based like Calendar.MONTH, and "MM" prints it one-based, so
            // monthOfYear 0 formats as "01" with no adjustment.
            Format formatter = new SimpleDateFormat("yyyy-MM-dd"); Startdate = formatter.format(calendar.getTime());
            // The struct keeps the zero-based month, so a January date has month 0 here and passes
            // the search check only because its year and day are not zero.
            startload_dateStruct.setYear(year); startload_dateStruct.setMonth(monthOfYear);
            startload_dateStruct.setDay(dayOfMonth);
        }
    };

    /**
     * Initial picker values, set only in onCreateView; the listener parameters named year and
     * minute shadow these fields and never change them.
     */
    int year = 0, month = 0, day = 0, hour = 0, minute = 0;
    /**
     * Starttime and Endtime hold "yyyy-MM-dd HH:mm:ss" strings that Search_PHP sends as the
     * startdate and enddate parameters.
     */
    String Startdate, Enddate, Starttime, Endtime, Startdatetime, EndDatetime;

    /**
     * Column names sent as data1 to data5; the search click fills them before each request.
     */
    String datavalue1=""; String datavalue2=""; String datavalue3=""; String datavalue4=""; String datavalue5="";

    /**
     * Completes the start value: appends the picked time to Startdate and shows the result in the
     * start text view.
     */
    private TimePickerDialog.OnTimeSetListener starttimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Seconds are fixed at zero, so hourOfDay 14 and minute 5 format as "14:05:00".
            int second = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            // "HH" gives the 0 to 23 hour that onTimeSet reports, even though the dialog was
            // opened in 12-hour mode.
            Format formatter = new SimpleDateFormat("HH:mm:ss");
            String formattedTime = formatter.format(calendar.getTime());
            // Uses whatever Startdate holds now, so the start date dialog has to be answered
            // before this one.
            Starttime = Startdate + " " + formattedTime;
            startload_dateStruct.setHour(hourOfDay);
            startload_dateStruct.setMinute(minute);
            startDate.setText(Starttime);
        }
    };

    /**
     * Mirrors the start date listener for the end of the range, filling Enddate and
     * endload_dateStruct.
     */
    private DatePickerDialog.OnDateSetListener enddateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Enddate = "";
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year); calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Format formatter = new SimpleDateFormat("yyyy-MM-dd"); Enddate = formatter.format(calendar.getTime());
            endload_dateStruct.setYear(year); endload_dateStruct.setMonth(monthOfYear);
            endload_dateStruct.setDay(dayOfMonth);
        }
    };

    /**
     * Mirrors the start time listener: Endtime becomes Enddate plus "HH:mm:ss" with zero seconds,
     * and the end text view shows it.
     */
    private TimePickerDialog.OnTimeSetListener endtimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            endload_dateStruct.setHour(hourOfDay);
            endload_dateStruct.setMinute(minute);
            int second = 0;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay); calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            Format formatter = new SimpleDateFormat("HH:mm:ss");
            String formattedTime = formatter.format(calendar.getTime());
            Endtime = Enddate + " " + formattedTime;
            endDate.setText(Endtime);
        }
    };

    /**
     * Posts the range and the five column names as a form and parses the reply into PHP_LoadData
     * rows. It blocks on the network, so it runs on the worker thread; a call on the main thread
     * is refused by Android's network-on-main-thread check.
     */
    ArrayList<PHP_LoadData> Search_PHP(String startdate, String enddate, String datavalue1, String datavalue2, String datavalue3, String datavalue4, String datavalue5){
        ArrayList<PHP_LoadData> analog_dataSetArrayList = null;
        try{
            long phpstart = System.currentTimeMillis();
            // A new client for every call; the client and request are stored in the shared fields.
            httpclient = new DefaultHttpClient();

            // The server base comes from the "iotgateway.server" system property when it is set,
            // otherwise from the default, and the script path is appended to it.
            httppost = new HttpPost(System.getProperty("iotgateway.server", "http://203.0.113.10") + "/dataparsing/loaddata3.php");

            // Seven parameters: the two range ends and the five column names, in this order.
            nameValuePairs = new ArrayList<NameValuePair>(7);
            nameValuePairs.add(new BasicNameValuePair("startdate", startdate));
            nameValuePairs.add(new BasicNameValuePair("enddate", enddate));
            nameValuePairs.add(new BasicNameValuePair("data1", datavalue1));
            nameValuePairs.add(new BasicNameValuePair("data2", datavalue2));
            nameValuePairs.add(new BasicNameValuePair("data3", datavalue3));
            nameValuePairs.add(new BasicNameValuePair("data4", datavalue4));
            nameValuePairs.add(new BasicNameValuePair("data5", datavalue5));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Sends the request and waits for the full response; any failure from here to parsing
            // jumps to the empty catch.
            response = httpclient.execute(httppost);
            HttpEntity responseResultEntity = response.getEntity();
            long phpend = System.currentTimeMillis();
            Log.i("php response",""+(phpend-phpstart)/1000.0);
            // A response without an entity leaves the result null.
            if(responseResultEntity != null){
                long start1 = System.currentTimeMillis();
                is = responseResultEntity.getContent();
                // UTF-8 decoding with an 8-character buffer; the line loop below reads the whole
                // body.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while((line = reader.readLine()) != null){
                    // A newline is added back after each line; JSON parsing ignores it as
                    // whitespace.
                    sb.append(line+"\n");
                }
                is.close();
                String result = sb.toString();
                long end1 = System.currentTimeMillis();
                Log.i("phppage parsing",""+(end1 - start1)/1000.0);
                if(result != null) {
                    long start2 = System.currentTimeMillis();
                    // The parser returns the rows read before its first bad row, so the list can
                    // be shorter than the reply.
                    analog_dataSetArrayList = PHP_JsonParsing(result);
                    long end2 = System.currentTimeMillis();
                    Log.i("android parsing",""+(end2 - start2)/1000.0);
                    Log.i("arraylistsize", ""+analog_dataSetArrayList.size());
                }
            }
        }catch (Exception e){
        }
        // Null when the request or read threw or there was no entity, otherwise the parsed list,
        // possibly empty.
        return analog_dataSetArrayList;
    }

    /**
     * Same request and read steps as Search_PHP, but sends only the two range ends to a different
     * script and parses 100-value rows.
     */
    ArrayList<Analog_DataSet> Search(String startdate, String enddate){
        ArrayList<Analog_DataSet> analog_dataSetArrayList = null;
        try{
            long phpstart = System.currentTimeMillis();
            httpclient = new DefaultHttpClient();

            httppost = new HttpPost(System.getProperty("iotgateway.server", "http://203.0.113.10") + "/dataparsing/loaddata2.php");

            // Two parameters here: startdate and enddate.
            nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("startdate", startdate));
            nameValuePairs.add(new BasicNameValuePair("enddate", enddate));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Blocking call, so it too has to run off the main thread.
            response = httpclient.execute(httppost);
            HttpEntity responseResultEntity = response.getEntity();
            long phpend = System.currentTimeMillis();
            Log.i("php response",""+(phpend-phpstart)/1000.0);
            // As in Search_PHP, no entity means a null result.
            if(responseResultEntity != null){
                long start1 = System.currentTimeMillis();
                is = responseResultEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while((line = reader.readLine()) != null){
                    sb.append(line+"\n");
                }
                is.close();
                String result = sb.toString();
                long end1 = System.currentTimeMillis();
                Log.i("phppage parsing",""+(end1 - start1)/1000.0);
                if(result != null) {
                    long start2 = System.currentTimeMillis();
                    // Rows with fewer than 100 parseable values stop the parse, as described at
                    // LoadData_phpPage_JsonParsing.
                    analog_dataSetArrayList = LoadData_phpPage_JsonParsing(result);
                    long end2 = System.currentTimeMillis();
                    Log.i("android parsing",""+(end2 - start2)/1000.0);
                    Log.i("arraylistsize", ""+analog_dataSetArrayList.size());
                }
            }
        }catch (Exception e){
        }
        // Null after any failure before parsing, otherwise the parsed list.
        return analog_dataSetArrayList;
    }

    /**
     * Turns a JSON array of objects into PHP_LoadData rows, one per object, with five numbers and
     * a time string each.
     */
    ArrayList<PHP_LoadData> PHP_JsonParsing(String str){
        ArrayList<PHP_LoadData> LoadDataArrayList = new ArrayList<>();
        try{
            // The whole reply must be one JSON array; anything else throws at once and the empty
            // list is returned.
            JSONArray jsonArray = new JSONArray(str);
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString also returns numeric JSON values as text, so each field may arrive as
                // a number or a string, as long as parseDouble accepts it.
                double datavalue1 = Double.parseDouble(jsonObject.getString("datavalue1"));
                double datavalue2 = Double.parseDouble(jsonObject.getString("datavalue2"));
                double datavalue3 = Double.parseDouble(jsonObject.getString("datavalue3"));
                double datavalue4 = Double.parseDouble(jsonObject.getString("datavalue4"));
                double datavalue5 = Double.parseDouble(jsonObject.getString("datavalue5"));
                // The time stays a string and is passed on unparsed.
                String time = jsonObject.getString("time");
                // The constructor takes the time first, then the five values.
                PHP_LoadData php_loadData = new PHP_LoadData(time, datavalue1, datavalue2, datavalue3, datavalue4, datavalue5);
                LoadDataArrayList.add(php_loadData);
            }
        }catch (Exception e){
        }
        // A missing key or a non-numeric value in any row throws inside the loop, so only the rows
        // before it are returned. Example: with three objects and the second lacking datavalue4,
        // the list holds one row.
        return LoadDataArrayList;
    }

    /**
     * Same pattern as PHP_JsonParsing for rows of 100 values, datavalue1 to datavalue100, plus a
     * time string.
     */
    ArrayList<Analog_DataSet> LoadData_phpPage_JsonParsing(String str){
        ArrayList<Analog_DataSet> LoadDataArrayList = new ArrayList<>();
        try{
            // Input that is not a JSON array yields an empty list.
            JSONArray jsonArray = new JSONArray(str);
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each of the 100 keys must be present and numeric; the first one that is not ends
                // the whole parse.
                double datavalue1 = Double.parseDouble(jsonObject.getString("datavalue1"));
                double datavalue2 = Double.parseDouble(jsonObject.getString("datavalue2"));
                double datavalue3 = Double.parseDouble(jsonObject.getString("datavalue3"));
                double datavalue4 = Double.parseDouble(jsonObject.getString("datavalue4"));
                double datavalue5 = Double.parseDouble(jsonObject.getString("datavalue5"));
                double datavalue6 = Double.parseDouble(jsonObject.getString("datavalue6"));
                double datavalue7 = Double.parseDouble(jsonObject.getString("datavalue7"));
                double datavalue8 = Double.parseDouble(jsonObject.getString("datavalue8"));
                double datavalue9 = Double.parseDouble(jsonObject.getString("datavalue9"));
                double datavalue10 = Double.parseDouble(jsonObject.getString("datavalue10"));
                double datavalue11 = Double.parseDouble(jsonObject.getString("datavalue11"));
                double datavalue12 = Double.parseDouble(jsonObject.getString("datavalue12"));
                double datavalue13 = Double.parseDouble(jsonObject.getString("datavalue13"));
                double datavalue14 = Double.parseDouble(jsonObject.getString("datavalue14"));
                double datavalue15 = Double.parseDouble(jsonObject.getString("datavalue15"));
                double datavalue16 = Double.parseDouble(jsonObject.getString("datavalue16"));
                double datavalue17 = Double.parseDouble(jsonObject.getString("datavalue17"));
                double datavalue18 = Double.parseDouble(jsonObject.getString("datavalue18"));
                double datavalue19 = Double.parseDouble(jsonObject.getString("datavalue19"));
                double datavalue20 = Double.parseDouble(jsonObject.getString("datavalue20"));
                double datavalue21 = Double.parseDouble(jsonObject.getString("datavalue21"));
                double datavalue22 = Double.parseDouble(jsonObject.getString("datavalue22"));
                double datavalue23 = Double.parseDouble(jsonObject.getString("datavalue23"));
                double datavalue24 = Double.parseDouble(jsonObject.getString("datavalue24"));
                double datavalue25 = Double.parseDouble(jsonObject.getString("datavalue25"));
                double datavalue26 = Double.parseDouble(jsonObject.getString("datavalue26"));
                double datavalue27 = Double.parseDouble(jsonObject.getString("datavalue27"));
                double datavalue28 = Double.parseDouble(jsonObject.getString("datavalue28"));
                double datavalue29 = Double.parseDouble(jsonObject.getString("datavalue29"));
                double datavalue30 = Double.parseDouble(jsonObject.getString("datavalue30"));
                double datavalue31 = Double.parseDouble(jsonObject.getString("datavalue31"));
                double datavalue32 = Double.parseDouble(jsonObject.getString("datavalue32"));
                double datavalue33 = Double.parseDouble(jsonObject.getString("datavalue33"));
                double datavalue34 = Double.parseDouble(jsonObject.getString("datavalue34"));
                double datavalue35 = Double.parseDouble(jsonObject.getString("datavalue35"));
                double datavalue36 = Double.parseDouble(jsonObject.getString("datavalue36"));
                double datavalue37 = Double.parseDouble(jsonObject.getString("datavalue37"));
                double datavalue38 = Double.parseDouble(jsonObject.getString("datavalue38"));
                double datavalue39 = Double.parseDouble(jsonObject.getString("datavalue39"));
                double datavalue40 = Double.parseDouble(jsonObject.getString("datavalue40"));
                double datavalue41 = Double.parseDouble(jsonObject.getString("datavalue41"));
                double datavalue42 = Double.parseDouble(jsonObject.getString("datavalue42"));
                double datavalue43 = Double.parseDouble(jsonObject.getString("datavalue43"));
                double datavalue44 = Double.parseDouble(jsonObject.getString("datavalue44"));
                double datavalue45 = Double.parseDouble(jsonObject.getString("datavalue45"));
                double datavalue46 = Double.parseDouble(jsonObject.getString("datavalue46"));
                double datavalue47 = Double.parseDouble(jsonObject.getString("datavalue47"));
                double datavalue48 = Double.parseDouble(jsonObject.getString("datavalue48"));
                double datavalue49 = Double.parseDouble(jsonObject.getString("datavalue49"));
                double datavalue50 = Double.parseDouble(jsonObject.getString("datavalue50"));
                double datavalue51 = Double.parseDouble(jsonObject.getString("datavalue51"));
                double datavalue52 = Double.parseDouble(jsonObject.getString("datavalue52"));
                double datavalue53 = Double.parseDouble(jsonObject.getString("datavalue53"));
                double datavalue54 = Double.parseDouble(jsonObject.getString("datavalue54"));
                double datavalue55 = Double.parseDouble(jsonObject.getString("datavalue55"));
                double datavalue56 = Double.parseDouble(jsonObject.getString("datavalue56"));
                double datavalue57 = Double.parseDouble(jsonObject.getString("datavalue57"));
                double datavalue58 = Double.parseDouble(jsonObject.getString("datavalue58"));
                double datavalue59 = Double.parseDouble(jsonObject.getString("datavalue59"));
                double datavalue60 = Double.parseDouble(jsonObject.getString("datavalue60"));
                double datavalue61 = Double.parseDouble(jsonObject.getString("datavalue61"));
                double datavalue62 = Double.parseDouble(jsonObject.getString("datavalue62"));
                double datavalue63 = Double.parseDouble(jsonObject.getString("datavalue63"));
                double datavalue64 = Double.parseDouble(jsonObject.getString("datavalue64"));
                double datavalue65 = Double.parseDouble(jsonObject.getString("datavalue65"));
                double datavalue66 = Double.parseDouble(jsonObject.getString("datavalue66"));
                double datavalue67 = Double.parseDouble(jsonObject.getString("datavalue67"));
                double datavalue68 = Double.parseDouble(jsonObject.getString("datavalue68"));
                double datavalue69 = Double.parseDouble(jsonObject.getString("datavalue69"));
                double datavalue70 = Double.parseDouble(jsonObject.getString("datavalue70"));
                double datavalue71 = Double.parseDouble(jsonObject.getString("datavalue71"));
                double datavalue72 = Double.parseDouble(jsonObject.getString("datavalue72"));
                double datavalue73 = Double.parseDouble(jsonObject.getString("datavalue73"));
                double datavalue74 = Double.parseDouble(jsonObject.getString("datavalue74"));
                double datavalue75 = Double.parseDouble(jsonObject.getString("datavalue75"));
                double datavalue76 = Double.parseDouble(jsonObject.getString("datavalue76"));
                double datavalue77 = Double.parseDouble(jsonObject.getString("datavalue77"));
                double datavalue78 = Double.parseDouble(jsonObject.getString("datavalue78"));
                double datavalue79 = Double.parseDouble(jsonObject.getString("datavalue79"));
                double datavalue80 = Double.parseDouble(jsonObject.getString("datavalue80"));
                double datavalue81 = Double.parseDouble(jsonObject.getString("datavalue81"));
                double datavalue82 = Double.parseDouble(jsonObject.getString("datavalue82"));
                double datavalue83 = Double.parseDouble(jsonObject.getString("datavalue83"));
                double datavalue84 = Double.parseDouble(jsonObject.getString("datavalue84"));
                double datavalue85 = Double.parseDouble(jsonObject.getString("datavalue85"));
                double datavalue86 = Double.parseDouble(jsonObject.getString("datavalue86"));
                double datavalue87 = Double.parseDouble(jsonObject.getString("datavalue87"));
                double datavalue88 = Double.parseDouble(jsonObject.getString("datavalue88"));
                double datavalue89 = Double.parseDouble(jsonObject.getString("datavalue89"));
                double datavalue90 = Double.parseDouble(jsonObject.getString("datavalue90"));
                double datavalue91 = Double.parseDouble(jsonObject.getString("datavalue91"));
                double datavalue92 = Double.parseDouble(jsonObject.getString("datavalue92"));
                double datavalue93 = Double.parseDouble(jsonObject.getString("datavalue93"));
                double datavalue94 = Double.parseDouble(jsonObject.getString("datavalue94"));
                double datavalue95 = Double.parseDouble(jsonObject.getString("datavalue95"));
                double datavalue96 = Double.parseDouble(jsonObject.getString("datavalue96"));
                double datavalue97 = Double.parseDouble(jsonObject.getString("datavalue97"));
                double datavalue98 = Double.parseDouble(jsonObject.getString("datavalue98"));
                double datavalue99 = Double.parseDouble(jsonObject.getString("datavalue99"));
                double datavalue100 = Double.parseDouble(jsonObject.getString("datavalue100"));
                // The time string is read after all values, so a row missing only its time also
                // stops the parse.
                String time = jsonObject.getString("time");

                // Unlike PHP_LoadData, this constructor takes the 100 values first and the time
                // last.
                Analog_DataSet analogDataSet = new Analog_DataSet(datavalue1,
                        datavalue2,
                        datavalue3,
                        datavalue4,
                        datavalue5,
                        datavalue6,
                        datavalue7,
                        datavalue8,
                        datavalue9,
                        datavalue10,
                        datavalue11,
                        datavalue12,
                        datavalue13,
                        datavalue14,
                        datavalue15,
                        datavalue16,
                        datavalue17,
                        datavalue18,
                        datavalue19,
                        datavalue20,
                        datavalue21,
                        datavalue22,
                        datavalue23,
                        datavalue24,
                        datavalue25,
                        datavalue26,
                        datavalue27,
                        datavalue28,
                        datavalue29,
                        datavalue30,
                        datavalue31,
                        datavalue32,
                        datavalue33,
                        datavalue34,
                        datavalue35,
                        datavalue36,
                        datavalue37,
                        datavalue38,
                        datavalue39,
                        datavalue40,
                        datavalue41,
                        datavalue42,
                        datavalue43,
                        datavalue44,
                        datavalue45,
                        datavalue46,
                        datavalue47,
                        datavalue48,
                        datavalue49,
                        datavalue50,
                        datavalue51,
                        datavalue52,
                        datavalue53,
                        datavalue54,
                        datavalue55,
                        datavalue56,
                        datavalue57,
                        datavalue58,
                        datavalue59,
                        datavalue60,
                        datavalue61,
                        datavalue62,
                        datavalue63,
                        datavalue64,
                        datavalue65,
                        datavalue66,
                        datavalue67,
                        datavalue68,
                        datavalue69,
                        datavalue70,
                        datavalue71,
                        datavalue72,
                        datavalue73,
                        datavalue74,
                        datavalue75,
                        datavalue76,
                        datavalue77,
                        datavalue78,
                        datavalue79,
                        datavalue80,
                        datavalue81,
                        datavalue82,
                        datavalue83,
                        datavalue84,
                        datavalue85,
                        datavalue86,
                        datavalue87,
                        datavalue88,
                        datavalue89,
                        datavalue90,
                        datavalue91,
                        datavalue92,
                        datavalue93,
                        datavalue94,
                        datavalue95,
                        datavalue96,
                        datavalue97,
                        datavalue98,
                        datavalue99,
                        datavalue100, time);
                // Rows are added in the order of the JSON array.
                LoadDataArrayList.add(analogDataSet);
            }
        }catch (Exception e){
        }
        // Holds every row that parsed before the first failure, or all rows if none failed.
        return LoadDataArrayList;
    }


    /**
     * Written by the worker thread with the latest result; the handler receives the same list
     * through the message.
     */
    ArrayList<PHP_LoadData> analog_dataSets = null;

    /**
     * Receives the fetched rows on the UI thread, hands them to the activity's chart, or says that
     * the fetch failed, and closes the progress dialog.
     */
    public class LoadChartHandler extends Handler {
        /**
         * Runs on the main thread because the handler was created there in onCreateView.
         */
        @Override
        public void handleMessage(Message msg) {
            // obj is exactly what Search_PHP returned, so it is null when the fetch failed.
            ArrayList<PHP_LoadData> message_arrayList = (ArrayList<PHP_LoadData>)msg.obj;
            // The activity is looked up when the message arrives, not when the search started.
            LoadpageTab loadpageTab = (LoadpageTab) getActivity();
            // Null once the fragment has left its activity during the fetch, as on a recreation:
            // its chart is gone, so nothing is drawn.
            if (loadpageTab != null) {
                if (message_arrayList != null) {
                    loadpageTab.drawChart(message_arrayList);
                } else {
                    Toast.makeText(loadpageTab, "Loading Data failed", Toast.LENGTH_SHORT).show();
                }
            }
            // Dismisses the dialog of the latest search click, whether the rows were drawn, the
            // fetch failed, or the fragment had left its activity.
            dialog.dismiss();
        }
    }


}
