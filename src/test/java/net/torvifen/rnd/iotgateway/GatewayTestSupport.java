package net.torvifen.rnd.iotgateway;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.ColorDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DeviceDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** What the tests share: a fresh start, the broker as the gateway, and waiting for the UI. */
public class GatewayTestSupport {

    public static final String BROKER = "tcp://127.0.0.1:1883";

    /**
     * Each test has a new application: the database singletons must not keep the last one's
     * context. Points the app at the local broker unless the run names another.
     */
    public static void freshApp() throws Exception {
        if (System.getProperty("iotgateway.broker") == null) System.setProperty("iotgateway.broker", BROKER);
        for (Class<?> c : new Class<?>[] {AnalogDBManager.class, DigitalDBManager.class, ColorDBManager.class, DeviceDBManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /**
     * Publishes one gateway message, retained so that a subscriber whose connection is still
     * under way gets it too; an empty one clears the retained message, as each test does at its
     * end.
     */
    public static void publish(String payload) throws Exception {
        MqttClient gateway = new MqttClient(System.getProperty("iotgateway.broker", BROKER), MqttClient.generateClientId(), new MemoryPersistence());
        gateway.connect();
        gateway.publish("IoT_gateway", payload.getBytes("UTF-8"), 0, true);
        gateway.disconnect();
        gateway.close();
    }

    /** "$,v1,...,v100,d101,...,d120,!" with the given first analog values and digital words, the rest 0. */
    public static String message(double[] analog, int[] digital) {
        StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i < 100; i++) sb.append(',').append(i < analog.length ? analog[i] : 0.0);
        for (int i = 0; i < 20; i++) sb.append(',').append(i < digital.length ? digital[i] : 0);
        return sb.append(",!").toString();
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Taps a date field of the Load tab and answers its two dialogs as a user does: the date
     * first (it opens on top), then the time.
     */
    public static void pick(Activity activity, int field, int year, int month, int day, int hour, int minute) {
        activity.findViewById(field).performClick();
        DatePickerDialog date = null;
        TimePickerDialog time = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DatePickerDialog) date = (DatePickerDialog) d;
            if (d instanceof TimePickerDialog) time = (TimePickerDialog) d;
        }
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in the list's row at position, as the adapter shows it. */
    public static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
