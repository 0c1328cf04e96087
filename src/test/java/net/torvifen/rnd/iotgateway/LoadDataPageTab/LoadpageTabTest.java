/*
 * Runs the Load tab against a local logging server that serves rows from
 * stubs/server/loaddata.csv, and points the app at that server through the iotgateway.server
 * property. The tests tick Analog.DB load items, start the tab, pick the start and end times
 * through the date and time dialogs, and press search. They then check the chart's x labels, one
 * data set per ticked item with its values and colour, and the value list after a tap on the
 * chart. Other tests cover the five-item limit, a search with only one time picked, an unreachable
 * server and a search that ends after the tab is recreated.
 */
package net.torvifen.rnd.iotgateway.LoadDataPageTab;

import static net.torvifen.rnd.iotgateway.GatewayTestSupport.freshApp;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.idleUntil;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.rowText;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sun.net.httpserver.HttpServer;

import dataparsing.LoggingServer;

import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

/** Choosing load items, searching the logging server, values at a tapped time. */
@RunWith(RobolectricTestRunner.class)
public class LoadpageTabTest {

    HttpServer server;
    AnalogDBManager analog;
    ActivityController<LoadpageTab> controller;
    LoadpageTab load;

    @Before
    public void setUp() throws Exception {
        freshApp();
        // Port 0 lets the system choose a free port, which the next line reads back into the
        // property, so no fixed port is needed.
        server = LoggingServer.start(0, Paths.get("stubs/server/loaddata.csv"));
        System.setProperty("iotgateway.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Obtained after freshApp, so the manager belongs to this test's application.
        analog = AnalogDBManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Kept out of setUp so that each test can tick items before the tab is created.
     */
    void start() {
        controller = Robolectric.buildActivity(LoadpageTab.class).setup();
        load = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    ListView itemList() {
        return (ListView) load.findViewById(R.id.sf_listview);
    }

    CheckBox itemBox(int position) {
        // Builds a new row for the position without a recycled view; its checkbox is then clicked
        // directly, as a tap would.
        return (CheckBox) itemList().getAdapter().getView(position, null, itemList()).findViewById(R.id.Load_selected);
    }

    LineChart chart() {
        return (LineChart) load.findViewById(R.id.Load_ChartLayout);
    }

    void clickSearchNineTenToNineTwenty() {
        // Month 11 is the twelfth month, because DatePickerDialog months are zero-based; this
        // matches the -12- in the labels checked below.
        pick(load, R.id.Load_StartDate, 2026, 11, 17, 9, 10);
        pick(load, R.id.Load_EndDate, 2026, 11, 17, 9, 20);
        load.findViewById(R.id.Load_SearchBtn).performClick();
    }

    void searchNineTenToNineTwenty() throws Exception {
        clickSearchNineTenToNineTwenty();
        // Two data sets are expected because every test that calls this ticks two items.
        idleUntil(() -> chart().getLineData().getDataSetCount() == 2);
    }

    @Test
    public void sixthLoadItemIsRefused() {
        start();
        // Ticks the first five rows. loadselectedCount reads the database, so the clicks must be
        // written through to it.
        for (int position = 0; position < 5; position++) itemBox(position).performClick();
        assertEquals(5, analog.loadselectedCount());

        CheckBox sixth = itemBox(5);
        sixth.performClick();
        // The sixth tick is refused with a toast, the box is unticked again, and neither the count
        // nor the sixth row's stored flag changes.
        assertEquals("5개이상입니다", ShadowToast.getTextOfLatestToast());
        assertFalse(sixth.isChecked());
        assertEquals(5, analog.loadselectedCount());
        assertFalse(analog.AllLoadItem().get(5).isSelect());
    }

    @Test
    public void searchChartsOneLinePerTickedItemFromTheLoggedRows() throws Exception {
        analog.loadupdate(1, 1);
        analog.loadupdate(3, 1);
        start();
        searchNineTenToNineTwenty();

        LineData data = chart().getLineData();
        // The span holds three logged rows; the first is at the start time and the third at the
        // end time.
        assertEquals("2026-12-17 09:10:00", data.getXVals().get(0));
        assertEquals("2026-12-17 09:20:00", data.getXVals().get(2));
        // The data sets follow the ticked ids: id 1 gives T-Lube Oil first and id 3 gives Engine
        // Speed second.
        ILineDataSet lube = data.getDataSetByIndex(0), speed = data.getDataSetByIndex(1);
        assertEquals("T-Lube Oil", lube.getLabel());
        assertEquals("Engine Speed", speed.getLabel());
        float[] lubeRows = {30.1f, 27.0f, 22.4f}, speedRows = {15.4f, 13.2f, 13.4f};
        assertEquals(3, lube.getEntryCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(lubeRows[i], lube.getEntryForIndex(i).getVal(), 1e-4f);
            assertEquals(speedRows[i], speed.getEntryForIndex(i).getVal(), 1e-4f);
        }
        assertEquals(Color.rgb(255, 255, 255), lube.getColor());
        assertEquals(Color.rgb(0, 0, 0), speed.getColor());
    }

    @Test
    public void searchBeforeBothDatesArePickedPostsNothing() throws Exception {
        analog.loadupdate(1, 1);
        start();
        pick(load, R.id.Load_StartDate, 2026, 11, 17, 9, 10);
        load.findViewById(R.id.Load_SearchBtn).performClick();
        // Nothing is posted, so there is no event to wait for; the test sleeps briefly, idles, and
        // then checks that no progress dialog opened and nothing was charted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertNull(load.stListFragment.analog_dataSets);
        assertNull(chart().getLineData());
    }

    @Test
    public void searchThatReachesNoServerSaysSoAndDrawsNothing() throws Exception {
        analog.loadupdate(1, 1);
        // Port 1 on the loopback address normally refuses connections, so the search fails
        // quickly.
        System.setProperty("iotgateway.server", "http://127.0.0.1:1");
        start();
        clickSearchNineTenToNineTwenty();
        // Right after the click the latest dialog is the search's progress dialog, and its closing
        // marks the end of the request.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());

        assertEquals("Loading Data failed", ShadowToast.getTextOfLatestToast());
        assertNull(chart().getLineData());
    }

    @Test
    public void searchThatEndsAfterTheTabWasRecreatedLeavesTheNewTabAsItIs() throws Exception {
        analog.loadupdate(1, 1);
        start();
        clickSearchNineTenToNineTwenty();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The tab is recreated while the request is running; when the result arrives, the new
        // instance's chart must stay empty.
        controller.recreate();
        load = controller.get();
        idleUntil(() -> !progress.isShowing());

        assertNull(chart().getLineData());
    }

    @Test
    public void valueTabListsTickedNamesThenTheTappedRowsValues() throws Exception {
        analog.loadupdate(1, 1);
        analog.loadupdate(3, 1);
        start();
        searchNineTenToNineTwenty();
        load.findViewById(R.id.secondtabbutton2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView values = (ListView) load.findViewById(R.id.LoadItem_ListView);
        // There is one row per ticked item, and before any tap each value reads 0.0.
        assertEquals(2, values.getAdapter().getCount());
        assertEquals("T-Lube Oil", rowText(values, 0, R.id.Load_TextValue_Label));
        assertEquals("0.0", rowText(values, 0, R.id.Load_TextValue_Value));

        // A tap at the right edge is nearest to the last row, 09:20.
        LineChart chart = chart();
        long now = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at the same point make a tap. At x = width - 1, the
        // chart's right edge, the nearest row is the last one.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Time : 2026-12-17 09:20:00", ((TextView) load.findViewById(R.id.Load_TimeValue)).getText().toString());
        assertEquals("Engine Speed", rowText(values, 1, R.id.Load_TextValue_Label));
        // After the tap, both values come from the last logged row: 22.4 for T-Lube Oil and 13.4
        // for Engine Speed.
        assertEquals("22.4", rowText(values, 0, R.id.Load_TextValue_Value));
        assertEquals("13.4", rowText(values, 1, R.id.Load_TextValue_Value));
    }

}
