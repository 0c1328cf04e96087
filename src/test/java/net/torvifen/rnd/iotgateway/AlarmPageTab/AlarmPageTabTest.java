/*
 * Drives the alarm tab through the MQTT broker. Each test publishes gateway messages whose digital
 * words carry alarm bits, idles the main looper until the tab's adapter reaches the expected
 * count, and then checks the rows. Setup clears the retained message, ticks three Digital.DB rows,
 * starts the tab and waits until its client is connected. Teardown destroys the tab before
 * clearing the retained message again.
 */
package net.torvifen.rnd.iotgateway.AlarmPageTab;

import static net.torvifen.rnd.iotgateway.GatewayTestSupport.freshApp;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.idleUntil;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.message;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.publish;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import net.torvifen.rnd.iotgateway.DataStruct.Alarm_Compare;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

/** Alarms from the digital words of each gateway message. */
@RunWith(RobolectricTestRunner.class)
public class AlarmPageTabTest {

    ActivityController<AlarmPageTab> controller;
    AlarmPageTab alarm;

    @Before
    public void setUp() throws Exception {
        freshApp();
        // Removes any message retained by an earlier run, so the new tab does not start with stale
        // alarms.
        publish("");
        DigitalDBManager digital = DigitalDBManager.getInstance(RuntimeEnvironment.getApplication());
        // Ids run sixteen to a group, so id = (group - 1) * 16 + bit; for example, (3 - 1) * 16 +
        // 2 = 34.
        digital.update(1, 1);   // group 1 bit 1 "Load Generator ON"
        digital.update(7, 1);   // group 1 bit 7, no name
        digital.update(34, 1);  // group 3 bit 2 "HI T-Charge Air"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmPageTab.class).putExtra("clientID", "alarm-tab-test");
        controller = Robolectric.buildActivity(AlarmPageTab.class, intent).setup();
        alarm = controller.get();
        // Waiting here means the first publish of every test goes to a client that is already
        // connected.
        idleUntil(() -> alarm.sampleClient != null && alarm.sampleClient.isConnected());
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        publish("");
    }

    Alarm_Compare item(int position) {
        return (Alarm_Compare) alarm.listAdapter.getItem(position);
    }

    String shownName(int position) {
        return rowText((ListView) alarm.findViewById(R.id.Alarm_Realalarmlistview), position, R.id.Alarm_Name);
    }

    @Test
    public void alarmsListNewestFirstKeepTheirFirstTimeAndLeaveWhenCleared() throws Exception {
        // Digital word 1 sets only bit 1 of group 1, because bit n has the value 2^(n-1).
        publish(message(new double[0], new int[] {1}));
        idleUntil(() -> alarm.listAdapter.getCount() == 1);
        assertEquals("Load Generator ON", shownName(0));
        Date firstSeen = item(0).getDate();

        // Sleeping makes the second alarm's first-seen time strictly later, which the after()
        // check below needs.
        Thread.sleep(20);
        // Group 1 keeps bit 1 set and group 3 gains bit 2. The new alarm must come first, and the
        // older one must keep its original date.
        publish(message(new double[0], new int[] {1, 0, 2}));
        idleUntil(() -> alarm.listAdapter.getCount() == 2);
        assertEquals("HI T-Charge Air", shownName(0));
        assertEquals("Load Generator ON", shownName(1));
        assertEquals(firstSeen, item(1).getDate());
        assertTrue(item(0).getDate().after(firstSeen));

        // Group 1's word drops to 0, so its alarm must leave while group 3's alarm stays.
        publish(message(new double[0], new int[] {0, 0, 2}));
        idleUntil(() -> alarm.listAdapter.getCount() == 1);
        assertEquals("HI T-Charge Air", shownName(0));
    }

    @Test
    public void stoppedTabEndsItsConnectionAndListsAlarmsAgainOnReturn() throws Exception {
        MqttClient first = alarm.sampleClient;
        // Stopping must disconnect the client. After resuming, the test waits for a different
        // client object that is connected, then checks that alarms are listed again.
        controller.pause().stop();
        assertFalse(first.isConnected());

        controller.restart().resume();
        idleUntil(() -> alarm.sampleClient != first && alarm.sampleClient.isConnected());
        publish(message(new double[0], new int[] {1}));
        idleUntil(() -> alarm.listAdapter.getCount() == 1);
    }

    @Test
    public void setBitWhoseRowIsUntickedOrUnnamedListsNothing() throws Exception {
        // group 1: bit 2 (not ticked) and bit 7 (ticked, no name); group 3: bit 2 (ticked, named)
        publish(message(new double[0], new int[] {2 | 64, 0, 2}));
        // The test waits only for the first row and then requires exactly one. The word 2|64 = 66
        // sets bits 2 and 7 of group 1 and the word 2 sets bit 2 of group 3, yet only group 3's
        // alarm may appear.
        idleUntil(() -> alarm.listAdapter.getCount() > 0);
        assertEquals(1, alarm.listAdapter.getCount());
        assertEquals(3, item(0).getGroup());
        assertEquals(2, item(0).getBit());
    }
}
