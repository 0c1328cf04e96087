/*
 * Checks the app's start path and then saves a picture of each tab. The launcher must pass a
 * non-null clientID to myTabHost and finish, and each of the four tabs must show its label, its
 * activity class and its main view. System properties, which are empty by default, let a manual
 * run tick items, search the Load tab and keep idling before the PNGs are drawn. At the end the
 * test waits until the Real and Alarm tabs' clients are connected, then destroys the host and
 * requires both to be disconnected.
 */
package net.torvifen.rnd.iotgateway;

import static net.torvifen.rnd.iotgateway.GatewayTestSupport.freshApp;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.idleUntil;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import net.torvifen.rnd.iotgateway.AlarmPageTab.AlarmPageTab;
import net.torvifen.rnd.iotgateway.LoadDataPageTab.LoadpageTab;
import net.torvifen.rnd.iotgateway.RealDataPageTab.RealPageTab;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;
import net.torvifen.rnd.iotgateway.SetupTab.SetupTab;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The launcher hands myTabHost a client id, and its four tabs open their screens; then
 * a PNG of each tab is saved under target/screens/. Run by hand (README), it first ticks the
 * Analog.DB ids of -Drun.analog for the Real chart, those of -Drun.load for the Load tab and the
 * Digital.DB ids of -Drun.digital for alarms, searches the Load tab over -Drun.search
 * ("yyyy-MM-dd HH:mm,yyyy-MM-dd HH:mm") and keeps running -Drun.seconds, handling gateway
 * messages, before the PNGs are taken.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherStartsTabHostWithItsFourTabs() throws Exception {
        // Resets the database singletons before they are used, so the ticks below go to this
        // test's application.
        freshApp();
        AnalogDBManager analog = AnalogDBManager.getInstance(RuntimeEnvironment.getApplication());
        DigitalDBManager digital = DigitalDBManager.getInstance(RuntimeEnvironment.getApplication());
        // With a property unset, ids returns an empty list and nothing is ticked.
        for (int id : ids("run.analog")) analog.update(id, 1);
        for (int id : ids("run.load")) analog.loadupdate(id, 1);
        for (int id : ids("run.digital")) digital.update(id, 1);
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the intent the launcher passed to startActivity. The id is generated, so only
        // its presence is checked.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(myTabHost.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("clientID"));
        assertTrue(launcher.isFinishing());

        // Building the host from that intent carries the clientID extra into it.
        ActivityController<myTabHost> controller = Robolectric.buildActivity(myTabHost.class, next).setup();
        myTabHost host = controller.get();
        TabHost tabHost = host.getTabHost();
        // These three arrays are indexed by tab position 0..3 and must follow the order in which
        // the host adds its tabs.
        String[] labels = {"Real", "Load", "Alarm", "Setup"};
        Class<?>[] screens = {RealPageTab.class, LoadpageTab.class, AlarmPageTab.class, SetupTab.class};
        int[] views = {R.id.ChartLayout, R.id.Load_ChartLayout, R.id.Alarm_Realalarmlistview, R.id.Setup_Container};
        assertEquals(4, tabHost.getTabWidget().getTabCount());
        for (int i = 0; i < 4; i++) {
            tabHost.setCurrentTab(i);
            // Idling runs the work posted by the tab switch before the indicator and the views are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            TextView indicator = (TextView) tabHost.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(labels[i], indicator.getText().toString());
            Activity screen = host.getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], screen.getClass());
            assertTrue(screen.findViewById(views[i]).isShown());
        }

        // The property holds two comma-separated times; the first fills Load_StartDate and the
        // second fills Load_EndDate.
        String search = System.getProperty("run.search", "");
        if (!search.isEmpty()) {
            tabHost.setCurrentTab(1);
            Activity load = host.getLocalActivityManager().getCurrentActivity();
            int[] fields = {R.id.Load_StartDate, R.id.Load_EndDate};
            for (int i = 0; i < 2; i++) {
                Calendar at = Calendar.getInstance();
                at.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(search.split(",")[i].trim()));
                // Calendar.MONTH is zero-based, the same base DatePickerDialog.updateDate uses, so
                // it is passed unchanged.
                pick(load, fields[i], at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH),
                        at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
            }
            load.findViewById(R.id.Load_SearchBtn).performClick();
        }
        // The timed wait runs with the Real tab as the current tab.
        tabHost.setCurrentTab(0);
        // run.seconds defaults to 0, so end is the current time and the loop is skipped. With a
        // value of 30, the looper is idled about every 50 ms for roughly 30 s.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("run.seconds", 0);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int i = 0; i < 4; i++) {
            tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Each PNG is drawn from the host's whole decor view, so it includes the tab bar as
            // well as the selected tab.
            savePng(host.getWindow().getDecorView(), new File("target/screens/" + labels[i] + ".png"));
        }

        // Real and Alarm connect to the broker in the background, and end their connections
        // when they stop, so that later tests' messages do not reach this app.
        Activity real = host.getLocalActivityManager().getActivity("Real");
        Activity alarm = host.getLocalActivityManager().getActivity("Alarm");
        idleUntil(() -> client(real).isConnected() && client(alarm).isConnected());
        controller.pause().stop().destroy();
        assertTrue(!client(real).isConnected() && !client(alarm).isConnected());
    }

    /**
     * Reads the field by reflection, so this works for any tab class that declares sampleClient,
     * whatever its access.
     */
    static MqttClient client(Activity tab) throws Exception {
        Field client = tab.getClass().getDeclaredField("sampleClient");
        client.setAccessible(true);
        return (MqttClient) client.get(tab);
    }

    /**
     * Splits on commas, trims each part and skips empty ones, so "1, 3,,5" gives [1, 3, 5]. A part
     * that is not a number throws NumberFormatException.
     */
    static List<Integer> ids(String property) {
        List<Integer> ids = new ArrayList<>();
        for (String id : System.getProperty(property, "").split(",")) {
            if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
        }
        return ids;
    }

    static void savePng(View root, File file) throws Exception {
        // Measures and lays out the view again at its current size with EXACTLY specs before
        // drawing. A zero width or height would make createBitmap throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens if it is missing; try-with-resources closes the stream even if
        // compress throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
