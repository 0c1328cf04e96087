/*
 * Runs the live-data tab under Robolectric and drives it with messages published through the
 * broker, then reads back the chart, the value grid and the text list. Before each test, setUp
 * resets the app, publishes an empty payload and ticks analog items 1 and 3. start() opens the tab
 * and waits for its client to connect. send() publishes one message and waits until the grid shows
 * it, so each test runs in the order start(), then sends, then asserts.
 */
package net.torvifen.rnd.iotgateway.RealDataPageTab;

import static net.torvifen.rnd.iotgateway.GatewayTestSupport.freshApp;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.idleUntil;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.rowText;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.message;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DeviceDBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Real tab's live chart, value grid and text list, fed through the broker. */
@RunWith(RobolectricTestRunner.class)
public class RealPageTabTest {

    ActivityController<RealPageTab> controller;
    RealPageTab real;

    @Before
    public void setUp() throws Exception {
        freshApp();
        // An empty payload is published here and again in tearDown, because the entry and label
        // counts asserted below assume the tab sees only the messages its own test sends.
        publish("");
        // Ticked: 1 T-Lube Oil (-40..150) and 3 Engine Speed (0..3000).
        AnalogDBManager analog = AnalogDBManager.getInstance(RuntimeEnvironment.getApplication());
        // update(id, 1) ticks the item. send() puts item 1's value at index 0 and item 3's value
        // at index 2 of the message, and leaves item 2 at 0.
        analog.update(1, 1);
        analog.update(3, 1);
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null when start() failed before the activity was built, so the guard
        // keeps tearDown from throwing a second error.
        if (controller != null) controller.pause().stop().destroy();
        publish("");
    }

    void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealPageTab.class).putExtra("clientID", "real-tab-test");
        controller = Robolectric.buildActivity(RealPageTab.class, intent).setup();
        real = controller.get();
        // Tests publish only after this returns, once the tab's client exists and reports itself
        // connected.
        idleUntil(() -> real.sampleClient != null && real.sampleClient.isConnected());
    }

    LineData chart() {
        return ((LineChart) real.findViewById(R.id.ChartLayout)).getLineData();
    }

    View gridCell(int position) {
        return real.myFragment1.gv.getChildAt(position);
    }

    String gridValue(int position) {
        return ((TextView) gridCell(position).findViewById(R.id.realdatatextview)).getText().toString();
    }

    void send(double lubeOil, double engineSpeed) throws Exception {
        publish(message(new double[] {lubeOil, 0, engineSpeed}, new int[0]));
        // Cell 0 showing the new lube value is the sign that the tab has handled the message; "" +
        // 55.0 gives "55.0", the text the grid holds.
        idleUntil(() -> gridValue(0).equals("" + lubeOil));
    }

    @Test
    public void messageDrawsOneScaledLinePerTickedItemAndFillsTheGrid() throws Exception {
        start();
        send(55, 600);
        idleUntil(() -> chart().getDataSetCount() == 2);

        ILineDataSet lube = chart().getDataSetByIndex(0), speed = chart().getDataSetByIndex(1);
        assertEquals("T-Lube Oil", lube.getLabel());
        assertEquals("Engine Speed", speed.getLabel());
        // Each value is drawn as a percentage of its item's range. T-Lube Oil spans 190, so 55
        // gives (55 + 40) / 1.9 = 50, and Engine Speed spans 3000, so 600 gives 20.
        assertEquals((55 + 40) / 1.9, lube.getEntryForIndex(0).getVal(), 1e-4);
        assertEquals(600 / 30.0, speed.getEntryForIndex(0).getVal(), 1e-4);
        // Colours of Color.DB channels 1 and 2.
        assertEquals(Color.rgb(255, 255, 255), lube.getColor());
        assertEquals(Color.rgb(0, 0, 0), speed.getColor());
        assertEquals(1, chart().getXValCount());
        // Each message adds one x label of the form yyyy.MM.dd HH:mm:ss.
        assertTrue(chart().getXVals().get(0).matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The grid lists only ticked items in id order, so cell 1 holds item 3 and not item 2.
        assertEquals("Engine Speed", ((TextView) gridCell(1).findViewById(R.id.RealPage_ChartValue_radioButton)).getText().toString());
        assertEquals("600.0", gridValue(1));
    }

    @Test
    public void tappedRadioButtonDrawsItsLineRedAndWide() throws Exception {
        start();
        send(55, 600);
        gridCell(1).findViewById(R.id.RealPage_ChartValue_radioButton).performClick();
        // A second message is needed for the new style to show, since the wait below checks for
        // two entries in Engine Speed's line.
        send(60, 700);
        idleUntil(() -> chart().getDataSetByIndex(1).getEntryCount() == 2);

        assertEquals(Color.RED, chart().getDataSetByIndex(1).getColor());
        assertEquals(3f, chart().getDataSetByIndex(1).getLineWidth(), 0f);
        // Only the tapped line changes: the other keeps width 1 and its channel colour.
        assertEquals(1f, chart().getDataSetByIndex(0).getLineWidth(), 0f);
        assertEquals(Color.rgb(255, 255, 255), chart().getDataSetByIndex(0).getColor());
    }

    @Test
    public void recreatedTabFillsTheGridItRestored() throws Exception {
        start();
        controller.recreate();
        real = controller.get();
        idleUntil(() -> real.sampleClient != null && real.sampleClient.isConnected());
        // The fragment is found by tag after recreate, so the test checks that the instance the
        // fragment manager restored is the one that gets filled.
        RealPage_ChartValue_Fragment restored = (RealPage_ChartValue_Fragment) real.getSupportFragmentManager().findFragmentByTag(RealPageTab.TAG_1);
        publish(message(new double[] {55, 0, 600}, new int[0]));
        idleUntil(() -> ((TextView) restored.gv.getChildAt(1).findViewById(R.id.realdatatextview)).getText().toString().equals("600.0"));
    }

    @Test
    public void textTabListsAnalogAndAlarmValuesOfTheMessage() throws Exception {
        start();
        real.findViewById(R.id.firsttabbutton2).performClick();
        idleUntil(() -> real.myFragment2.isResumed());
        // This message has one analog value and one alarm value.
        publish(message(new double[] {55.5}, new int[] {3}));
        ListView list = real.myFragment2.listView;
        idleUntil(() -> rowText(list, 0, R.id.Real_TextValue_Value).equals("55.5"));

        // 120 rows are 100 analog items followed by 20 alarms, so row 100 is Alarm01 and row 119
        // is Alarm20.
        assertEquals(120, list.getAdapter().getCount());
        assertEquals("T-Lube Oil", rowText(list, 0, R.id.Real_TextValue_Label));
        assertEquals("Spare", rowText(list, 99, R.id.Real_TextValue_Label));
        // Row 99 had no value in the message and shows 0.0.
        assertEquals("0.0", rowText(list, 99, R.id.Real_TextValue_Value));
        assertEquals("Alarm01", rowText(list, 100, R.id.Real_TextValue_Label));
        assertEquals("3", rowText(list, 100, R.id.Real_TextValue_Value));
        assertEquals("Alarm20", rowText(list, 119, R.id.Real_TextValue_Label));
    }


    @Test
    public void longIntervalPlotsTheMeanOfSixMessages() throws Exception {
        // The stored interval is 300, the value the Setup tab stores for its third spinner choice.
        DeviceDBManager.getInstance(RuntimeEnvironment.getApplication()).update(300);
        start();
        for (int k = 1; k <= 5; k++) send(10 * k, 0);
        // Five messages in, the chart still has no line.
        assertEquals(0, chart().getDataSetCount());

        send(60, 0);
        idleUntil(() -> chart().getDataSetCount() == 2);
        assertEquals(1, chart().getDataSetByIndex(0).getEntryCount());
        // mean of 10..60 is 35, scaled over -40..150
        assertEquals((35 + 40) / 1.9, chart().getDataSetByIndex(0).getEntryForIndex(0).getVal(), 1e-4);
    }

    @Test
    public void changedTickedItemsRestartTheChart() throws Exception {
        start();
        send(55, 600);
        idleUntil(() -> chart().getDataSetCount() == 2);
        // This ticks item 2 (T-Coolant) while the chart already holds lines for items 1 and 3.
        AnalogDBManager.getInstance(RuntimeEnvironment.getApplication()).update(2, 1);
        send(56, 600);
        // The first message after the ticked set changes empties both the lines and the x labels.
        assertEquals(0, chart().getDataSetCount());
        assertEquals(0, chart().getXValCount());

        send(57, 600);
        idleUntil(() -> chart().getDataSetCount() == 3);
        assertEquals("T-Coolant", chart().getDataSetByIndex(1).getLabel());
        // The restarted chart holds only the message sent after the reset.
        assertEquals(1, chart().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void messageWithTooFewValuesChangesNothing() throws Exception {
        start();
        // This message carries three values, which the test name counts as too few.
        publish("$,1,2,3,!");
        send(55, 600);
        idleUntil(() -> chart().getDataSetCount() == 2);
        // One entry and one x label show that the short message added no point.
        assertEquals(1, chart().getDataSetByIndex(0).getEntryCount());
        assertEquals(1, chart().getXValCount());
    }
}
