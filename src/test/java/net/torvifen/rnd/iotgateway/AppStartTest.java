package net.torvifen.rnd.iotgateway;

import static net.torvifen.rnd.iotgateway.GatewayTestSupport.freshApp;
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
import net.torvifen.rnd.iotgateway.SetupTab.SetupTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher hands myTabHost a client id, and its four tabs open their screens.
 * With -Drun.seconds=N the app then keeps running N seconds, handling gateway messages, before a
 * PNG of each tab is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherStartsTabHostWithItsFourTabs() throws Exception {
        freshApp();
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(myTabHost.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("clientID"));
        assertTrue(launcher.isFinishing());

        myTabHost host = Robolectric.buildActivity(myTabHost.class, next).setup().get();
        TabHost tabHost = host.getTabHost();
        String[] labels = {"Real", "Load", "Alarm", "Setup"};
        Class<?>[] screens = {RealPageTab.class, LoadpageTab.class, AlarmPageTab.class, SetupTab.class};
        int[] views = {R.id.ChartLayout, R.id.Load_ChartLayout, R.id.Alarm_Realalarmlistview, R.id.Setup_Container};
        assertEquals(4, tabHost.getTabWidget().getTabCount());
        for (int i = 0; i < 4; i++) {
            tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView indicator = (TextView) tabHost.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(labels[i], indicator.getText().toString());
            Activity screen = host.getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], screen.getClass());
            assertTrue(screen.findViewById(views[i]).isShown());
        }

        tabHost.setCurrentTab(0);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("run.seconds", 0);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (int i = 0; i < 4; i++) {
            tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            savePng(host.getWindow().getDecorView(), new File("target/screens/" + labels[i] + ".png"));
        }
    }

    static void savePng(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
