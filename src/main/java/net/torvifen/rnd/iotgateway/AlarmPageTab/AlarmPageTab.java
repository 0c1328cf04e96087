/*
 * Shows the currently active digital alarms received over MQTT as a list, newest first. onStart
 * connects a client on a background thread and subscribes; each arriving payload is posted to
 * AlarmListHandler, which runs on the main thread. The handler uses DigitalParsing to extract the
 * words and Intto16Bit to split each word into bits, then digitalAlarms to turn set bits into
 * named alarms. It then carries over first-seen dates from the previous message, sorts by date and
 * refreshes the adapter. addArrayList and past_alarmList are shared state between messages, and
 * onStop ends the client that onStart made.
 */
package net.torvifen.rnd.iotgateway.AlarmPageTab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.StringTokenizer;

import net.torvifen.rnd.iotgateway.DataStruct.Alarm_Compare;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.RealDataPageTab.RealPageTab;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

public class AlarmPageTab extends Activity{
    FragmentManager myFragmentManager;
    FrameLayout container;
    /**
     * The iotgateway.broker system property overrides the broker URI; without it the default given
     * here is used.
     */
    String broker = System.getProperty("iotgateway.broker", "tcp://203.0.113.10:1883");
    /**
     * The same in-memory persistence object is handed to every client that onStart creates.
     */
    MemoryPersistence persistence = new MemoryPersistence();
    MqttClient sampleClient = null;
    /**
     * The adapter holds this same list object, so the handler clears and refills it in place
     * rather than replacing it.
     */
    ArrayList<Alarm_Compare> addArrayList = null;
    Intent intent = null;
    /**
     * Alarms from the previous message, sorted by date; used to keep each alarm's first-seen time
     * across messages.
     */
    ArrayList<Alarm_Compare> past_alarmList = null;
    String receivedMessage = null;
    AlarmListHandler alarmListHandler = null;
    String clientid = null;
    DigitalDBManager digitalDBManager = null;

    ListView listView = null;
    AlarmPage_RealAlarmList_nestedAdapter listAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        past_alarmList = new ArrayList<>();
        setContentView(R.layout.alarm_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        addArrayList =new ArrayList<>();
        intent = new Intent(getBaseContext(),RealPageTab.class);
        // Created in onCreate on the main thread, so with the no-argument constructor its messages
        // are handled on the main looper, where the list and adapter may be touched.
        alarmListHandler = new AlarmListHandler();

        digitalDBManager = DigitalDBManager.getInstance(this);

        listView = (ListView)findViewById(R.id.Alarm_Realalarmlistview);

        // The adapter is given addArrayList itself, so later in-place changes show after
        // notifyDataSetChanged.
        listAdapter =  new AlarmPage_RealAlarmList_nestedAdapter(AlarmPageTab.this,addArrayList);
        listView .setAdapter(listAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting is network work, which Android does not allow on the main thread, so it runs
        // on its own thread.
        Thread thread =new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every connection uses the fixed client id "1" regardless of the clientid
                    // field.
                    sampleClient = new MqttClient(broker, "1", persistence);
                    MqttConnectOptions connOpts = new MqttConnectOptions();
                    connOpts.setCleanSession(true);
                    sampleClient.connect();
                    // The callback is set before subscribing, so messages delivered once the
                    // subscription is active reach messageArrived.
                    sampleClient.setCallback(new MqttCallback() {
                        @Override
                        public void connectionLost(Throwable throwable) {
                            Log.i("connecttionlost", throwable.toString());

                        }

                        @Override
                        public void messageArrived(String mqttTopic, MqttMessage mqttMessage) {
                            // Runs on the MQTT client's thread; the payload is only handed off
                            // here, and all parsing and UI work happen in the handler.
                            receivedMessage = mqttMessage.toString();
                            Message alarmMsg = alarmListHandler.obtainMessage();
                            alarmMsg.obj = receivedMessage;
                            alarmListHandler.sendMessage(alarmMsg);
                        }

                        @Override
                        public void deliveryComplete(IMqttDeliveryToken mqttDeliveryToken) {

                        }
                    });
                    // Subscribes to the single topic "IoT_gateway" with QoS 0, so messages missed
                    // while disconnected are not redelivered.
                    sampleClient.subscribe("IoT_gateway",0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    // onStart connects a new client each time, so the one it made is ended here.
    @Override
    protected void onStop() {
        super.onStop();
        try {
            sampleClient.disconnect();
            sampleClient.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the alarm list from one payload: it parses the words, expands the bits and turns
     * set bits into named alarms, then keeps earlier dates, sorts and publishes to the adapter.
     */
    public class AlarmListHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long start1=System.currentTimeMillis();
            addArrayList.clear();
            String message = (String)msg.obj;
            // Only the first ten words become alarm groups 1 to 10; the switch has no case for
            // index 10 or above, so later words are ignored.
            ArrayList<Integer> digital_dataSet = DigitalParsing(message);

            for(int i = 0; i<digital_dataSet.size();i++){
                boolean[] bits = Intto16Bit(digital_dataSet.get(i));
                ArrayList<Alarm_Compare> data;
                switch (i){
                    case 0:
                        data = digitalAlarms(1,bits);
                        addArrayList.addAll(data);
                        break;
                    case 1:
                        data = digitalAlarms(2,bits);
                        addArrayList.addAll(data);
                        break;
                    case 2:
                        data = digitalAlarms(3,bits);
                        addArrayList.addAll(data);
                        break;
                    case 3:
                        data = digitalAlarms(4,bits);
                        addArrayList.addAll(data);
                        break;
                    case 4:
                        data = digitalAlarms(5,bits);
                        addArrayList.addAll(data);
                        break;
                    case 5:
                        data = digitalAlarms(6,bits);
                        addArrayList.addAll(data);
                        break;
                    case 6:
                        data = digitalAlarms(7,bits);
                        addArrayList.addAll(data);
                        break;
                    case 7:
                        data = digitalAlarms(8,bits);
                        addArrayList.addAll(data);
                        break;
                    case 8:
                        data = digitalAlarms(9,bits);
                        addArrayList.addAll(data);
                        break;
                    case 9:
                        data = digitalAlarms(10,bits);
                        addArrayList.addAll(data);
                        break;

                }
            }

            //알람 생성시간 상대적으로 비교해서 시간 유지
            if(past_alarmList.equals(null)){
                past_alarmList.addAll(addArrayList);

            }else{
                // For each new alarm that matches a past one by group and bit, the old date
                // replaces the new one. An alarm that stays set keeps the time it first appeared.
                // One that clears is dropped, because past_alarmList is replaced below.
                for(int i = 0;i<addArrayList.size();i++){
                    for(int j = 0; j<past_alarmList.size(); j++){
                        if(addArrayList.get(i).getGroup()==past_alarmList.get(j).getGroup())
                            if(addArrayList.get(i).getBit() == past_alarmList.get(j).getBit())
                            addArrayList.get(i).setDate(past_alarmList.get(j).getDate());
                    }
                }

                // Measures parsing, bit expansion, name lookups and date merging, logged in
                // seconds; 250 ms logs as 0.25.
                long end1=System.currentTimeMillis();
                Log.i("All Alarm Time",""+((end1-start1)/1000.0));
                //알람 생성 오름차순 정렬
                Collections.sort(addArrayList, new Comparator<Alarm_Compare>(){
                    // Orders by date ascending; any exception from the comparison, for example
                    // from a missing date, is rethrown as IllegalArgumentException.
                    public int compare(Alarm_Compare obj1, Alarm_Compare obj2) {
                        try {
                            return obj1.getDate().compareTo(obj2.getDate());
                        } catch (Exception e) {
                            throw new IllegalArgumentException();
                        }
                    }
                });
                // The sorted list becomes the baseline for the next message, so the history covers
                // only the immediately previous payload.
                past_alarmList.clear();
                past_alarmList.addAll(addArrayList);
            }
            // Reversing the ascending order puts the most recently raised alarms at the top of the
            // list.
            Collections.reverse(addArrayList);
            listAdapter.setdata(addArrayList);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps bit index k to point k+1 in the given group and adds an alarm for each set bit whose
     * name the database returns non-empty. For example, group 3 with bits 0 and 2 set looks up
     * points 1 and 3.
     */
    ArrayList<Alarm_Compare> digitalAlarms(int group, boolean[] bit){
        ArrayList<Alarm_Compare> alarmlist = new ArrayList<Alarm_Compare>();
        Alarm_Compare alarm_compare ;
        // Every alarm built in one call gets the same timestamp; the handler may later replace it
        // with an earlier one.
        Date date = CurrentTime();

        if (bit[0]) {
            String name = digitalDBManager.getname(group, 1);
            // A point with an empty name produces no alarm even when its bit is set.
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 1, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[1]) {
            String name = digitalDBManager.getname(group, 2);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 2, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[2]) {
            String name = digitalDBManager.getname(group, 3);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 3, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[3]) {
            String name = digitalDBManager.getname(group, 4);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 4, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[4]) {
            String name = digitalDBManager.getname(group, 5);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 5, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[5]) {
            String name = digitalDBManager.getname(group, 6);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 6, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[6]) {
            String name = digitalDBManager.getname(group, 7);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 7, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[7]) {
            String name = digitalDBManager.getname(group, 8);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 8, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[8]) {
            String name = digitalDBManager.getname(group, 9);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 9, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[9]) {
            String name = digitalDBManager.getname(group, 10);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 10, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[10]) {
            String name = digitalDBManager.getname(group, 11);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 11, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[11]) {
            String name = digitalDBManager.getname(group, 12);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 12, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[12]) {
            String name = digitalDBManager.getname(group, 13);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 13, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[13]) {
            String name = digitalDBManager.getname(group, 14);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 14, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[14]) {
            String name = digitalDBManager.getname(group, 15);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 15, name, date);
                alarmlist.add(alarm_compare);
            }
        }
        if (bit[15]) {
            String name = digitalDBManager.getname(group, 16);
            if (!name.equals("")) {
                alarm_compare = new Alarm_Compare(group, 16, name, date);
                alarmlist.add(alarm_compare);
            }
        }

        return alarmlist;
    }

    /**
     * Reads the twenty string fields datavalue101 to datavalue120 as integers, in that order. All
     * values are parsed before any is added, so a missing key or a non-numeric value anywhere
     * yields an empty list.
     */
    ArrayList<Integer> JsonParsing_MQTTDigitalData(String receivedMessage){
        ArrayList<Integer> result_JsonString = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(receivedMessage);
            int digital_01 = Integer.parseInt(json.getString("datavalue101"));
            int digital_02 = Integer.parseInt(json.getString("datavalue102"));
            int digital_03 = Integer.parseInt(json.getString("datavalue103"));
            int digital_04 = Integer.parseInt(json.getString("datavalue104"));
            int digital_05 = Integer.parseInt(json.getString("datavalue105"));
            int digital_06 = Integer.parseInt(json.getString("datavalue106"));
            int digital_07 = Integer.parseInt(json.getString("datavalue107"));
            int digital_08 = Integer.parseInt(json.getString("datavalue108"));
            int digital_09 = Integer.parseInt(json.getString("datavalue109"));
            int digital_10 = Integer.parseInt(json.getString("datavalue110"));
            int digital_11 = Integer.parseInt(json.getString("datavalue111"));
            int digital_12 = Integer.parseInt(json.getString("datavalue112"));
            int digital_13 = Integer.parseInt(json.getString("datavalue113"));
            int digital_14 = Integer.parseInt(json.getString("datavalue114"));
            int digital_15 = Integer.parseInt(json.getString("datavalue115"));
            int digital_16 = Integer.parseInt(json.getString("datavalue116"));
            int digital_17 = Integer.parseInt(json.getString("datavalue117"));
            int digital_18 = Integer.parseInt(json.getString("datavalue118"));
            int digital_19 = Integer.parseInt(json.getString("datavalue119"));
            int digital_20 = Integer.parseInt(json.getString("datavalue120"));

            result_JsonString.add(digital_01);
            result_JsonString.add(digital_02);
            result_JsonString.add(digital_03);
            result_JsonString.add(digital_04);
            result_JsonString.add(digital_05);
            result_JsonString.add(digital_06);
            result_JsonString.add(digital_07);
            result_JsonString.add(digital_08);
            result_JsonString.add(digital_09);
            result_JsonString.add(digital_10);
            result_JsonString.add(digital_11);
            result_JsonString.add(digital_12);
            result_JsonString.add(digital_13);
            result_JsonString.add(digital_14);
            result_JsonString.add(digital_15);
            result_JsonString.add(digital_16);
            result_JsonString.add(digital_17);
            result_JsonString.add(digital_18);
            result_JsonString.add(digital_19);
            result_JsonString.add(digital_20);

        }catch (Exception e){
        }
        return  result_JsonString;
    }

    /**
     * Splits the payload on commas and keeps the tokens between a "$" and the following "!". The
     * first 100 such tokens are skipped, and every later one is parsed as an integer. The counter
     * is never reset, so a second "$" frame continues the count from where the first left off.
     */
    ArrayList<Integer> DigitalParsing(String message) {
        int i = 0;
        boolean Started = false;
        String data_item;
        ArrayList<Integer> Digital_Data = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(message, ",");
        while (st.hasMoreTokens()) {
            data_item = st.nextToken();
            // The "$" that opens a frame is not counted, because Started becomes true only after
            // this check; the "!" that closes it is excluded explicitly.
            if (Started && !data_item.equals("!")) {
                i++;
                if (i > 100) {
                    // A non-numeric token past the hundredth makes parseInt throw, which is not
                    // caught here.
                    Digital_Data.add(Integer.parseInt(data_item));
                }
            }
            if (data_item.equals("$")) {
                Started = true;
            }
            if (data_item.equals("!")) {
                Started = false;
            }
        }
        return Digital_Data;
    }

    /**
     * Bit i of the word goes to bits[i], least significant first; 5 gives bits[0] and bits[2]
     * true. Only the low 16 bits are read.
     */
    boolean[] Intto16Bit(int data){
        boolean [] bits = new boolean[16];
        // Zero leaves the array at its default of all false.
        if(data!=0){
            for(int i=15; i>=0;i--){
                bits[i] = (( 1 << i) & data )!=0;
            }
        }
        return bits;
    }

    Date CurrentTime(){
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        return date;
    }
}
