/*
 * Runs the Setup tab under Robolectric and checks that its analog list, digital list and device
 * page read from and write to the analog, digital, device and colour databases. Each test starts
 * from a reset app and a freshly built activity, with the main looper drained. row() builds a row
 * through the adapter, and edit() opens a row's dialog, fills its fields and presses OK. The last
 * test then opens the Real tab and checks that a colour picked here colours the matching chart
 * line.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import static net.torvifen.rnd.iotgateway.GatewayTestSupport.freshApp;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.idleUntil;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.message;
import static net.torvifen.rnd.iotgateway.GatewayTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import net.torvifen.rnd.iotgateway.DataStruct.AnalogData_CheckBox;
import net.torvifen.rnd.iotgateway.DataStruct.Color_Struct;
import net.torvifen.rnd.iotgateway.DataStruct.Setup_DigitalData;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.RealDataPageTab.RealPageTab;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.ColorDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DeviceDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The analog, digital and device settings, kept in the databases. */
@RunWith(RobolectricTestRunner.class)
public class SetupTabTest {

    SetupTab setup;
    AnalogDBManager analog;
    DigitalDBManager digital;

    @Before
    public void setUp() throws Exception {
        freshApp();
        setup = Robolectric.buildActivity(SetupTab.class).setup().get();
        // Robolectric queues main-looper work, so it is run here before any view or database is
        // read.
        idle();
        analog = AnalogDBManager.getInstance(RuntimeEnvironment.getApplication());
        digital = DigitalDBManager.getInstance(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ListView list(int id) {
        return (ListView) setup.findViewById(id);
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row for any position, laid out or not,
        // with the listeners getView sets on it. Clicks on that row still reach the databases, as
        // the tests below show.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row, fills the dialog's fields and presses OK. */
    static void edit(ListView list, int position, int[] fields, String... values) {
        // The position is passed as the item id as well.
        list.performItemClick(row(list, position), position, position);
        // The dialog opened by the row click is the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // fields[i] receives values[i], so values needs at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) ((EditText) dialog.findViewById(fields[i])).setText(values[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void analogListShowsHundredItemsAndTicksAtMostTen() {
        ListView list = list(R.id.Setup_Analog_ListView);
        assertEquals(100, list.getAdapter().getCount());
        assertEquals("T-Lube Oil", text(row(list, 0), R.id.Setup_Analog_Name));
        assertEquals("Total Fuel Consumption", text(row(list, 37), R.id.Setup_Analog_Name));
        assertEquals("Spare", text(row(list, 38), R.id.Setup_Analog_Name));
        // The number column is 1-based: position 99 shows "100".
        assertEquals("100", text(row(list, 99), R.id.Setup_Analog_No));

        // The first ten rows are ticked, which is the most the list accepts.
        for (int position = 0; position < 10; position++) row(list, position).findViewById(R.id.Setup_Analog_Selected).performClick();
        assertEquals(10, analog.selectedCount());
        // Database ids are positions plus one, so position 0 is id 1.
        assertTrue(analog.Select_id(1).isSelect());

        CheckBox eleventh = (CheckBox) row(list, 10).findViewById(R.id.Setup_Analog_Selected);
        // The eleventh tick is refused: a toast is shown, the box is unchecked again and the count
        // stays at 10.
        eleventh.performClick();
        assertEquals("10개이상입니다", ShadowToast.getTextOfLatestToast());
        assertFalse(eleventh.isChecked());
        assertEquals(10, analog.selectedCount());
    }

    @Test
    public void analogEditStoresNameMinMaxUnlessOneIsEmpty() {
        ListView list = list(R.id.Setup_Analog_ListView);
        int[] fields = {R.id.Setup_Dialog_Name_EditText, R.id.Setup_Dialog_Min_EditText, R.id.Setup_Dialog_Max_EditText};
        // Position 38 is id 39, the first Spare item.
        edit(list, 38, fields, "Exhaust", "-20", "600");
        AnalogData_CheckBox item = analog.Select_id(39);
        assertEquals("Exhaust", item.getName());
        assertEquals(-20.0, item.getMin(), 0.0);
        assertEquals(600.0, item.getMax(), 0.0);
        assertEquals("Exhaust", text(row(list, 38), R.id.Setup_Analog_Name));

        // An empty Min discards the whole edit: the name and Max keep their old values too.
        edit(list, 38, fields, "Other", "", "700");
        assertEquals("Exhaust", analog.Select_id(39).getName());
        assertEquals(600.0, analog.Select_id(39).getMax(), 0.0);

        // A lone sign, which the signed decimal field lets a user type, changes nothing either.
        edit(list, 38, fields, "Other", "-", "700");
        assertEquals("Exhaust", analog.Select_id(39).getName());
        assertEquals(600.0, analog.Select_id(39).getMax(), 0.0);
    }

    @Test
    public void digitalListTicksAndEditsRowsUnlessGroupOrBitIsEmpty() {
        setup.findViewById(R.id.Setup_DigitalBtn).performClick();
        idle();
        ListView list = list(R.id.Setup_Digital_ListView);
        // 160 rows, each with a group, a bit and a name.
        assertEquals(160, list.getAdapter().getCount());
        View row = row(list, 33);
        assertEquals("3", text(row, R.id.Setup_Digital_Group));
        assertEquals("2", text(row, R.id.Setup_Digital_Bit));
        assertEquals("HI T-Charge Air", text(row, R.id.Setup_Digital_ItemName));

        row.findViewById(R.id.Setup_Digital_Selected).performClick();
        // Ticking a row makes getname(group, bit) return that row's name.
        assertEquals("HI T-Charge Air", digital.getname(3, 2));

        int[] fields = {R.id.Setup_Digital_Group_EditText, R.id.Setup_Digital_Bit_EditText, R.id.Setup_Digital_Name_EditText};
        // Position 33 is id 34. Its group and bit are overwritten, and the name is then found
        // under the new pair (11, 16).
        edit(list, 33, fields, "11", "16", "Fire Alarm");
        Setup_DigitalData item = digital.Select_id(34);
        assertEquals(11, item.getGroup());
        assertEquals(16, item.getBit());
        assertEquals("Fire Alarm", digital.getname(11, 16));

        // An empty Bit rejects the whole edit, leaving group and name as they were.
        edit(list, 33, fields, "12", "", "Other");
        assertEquals(11, digital.Select_id(34).getGroup());
        assertEquals("Fire Alarm", digital.Select_id(34).getName());

        // Digits past the int range change nothing either.
        edit(list, 33, fields, "99999999999", "3", "Other");
        assertEquals(11, digital.Select_id(34).getGroup());
        assertEquals("Fire Alarm", digital.Select_id(34).getName());
    }

    @Test
    public void chosenIntervalIsStoredAndShownOnReturn() {
        setup.findViewById(R.id.Setup_DeviceBtn).performClick();
        idle();
        Spinner spinner = (Spinner) setup.findViewById(R.id.real_interval_spinner);
        // The spinner offers 11 intervals, and position 2 stores 300.
        assertEquals(11, spinner.getAdapter().getCount());
        spinner.setSelection(2);
        idle();
        assertEquals(300, DeviceDBManager.getInstance(setup).getinterval());

        // Leaving for the analog page and coming back rebuilds the device page, so the spinner
        // position must be restored from the database.
        setup.findViewById(R.id.Setup_AnalogBtn).performClick();
        idle();
        setup.findViewById(R.id.Setup_DeviceBtn).performClick();
        idle();
        assertEquals(2, ((Spinner) setup.findViewById(R.id.real_interval_spinner)).getSelectedItemPosition());
        assertEquals(300, DeviceDBManager.getInstance(setup).getinterval());
    }

    @Test
    public void pickedChannelColourIsStoredAndDrawsThatRealLine() throws Exception {
        setup.findViewById(R.id.Setup_DeviceBtn).performClick();
        idle();
        setup.findViewById(R.id.real_color_btn).performClick();
        idle();
        ListView channels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.Setup_Real_Color_ListView);
        assertEquals(10, channels.getAdapter().getCount());
        View third = row(channels, 2);
        // Row 2 is labelled Channel 3 and is stored under key 3.
        assertEquals("Channel 3", text(third, R.id.Setup_Deivce_RealPage_Color_TV));
        third.findViewById(R.id.Setup_Deivce_RealPage_Color_Btn).performClick();

        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.redSeekBar)).setProgress(10);
        ((SeekBar) picker.findViewById(R.id.greenSeekBar)).setProgress(120);
        ((SeekBar) picker.findViewById(R.id.blueSeekBar)).setProgress(230);
        ((Button) picker.findViewById(R.id.okColorButton)).performClick();
        // The three seek bar positions are stored unchanged as red, green and blue.
        Color_Struct stored = ColorDBManager.getInstance(setup).getColor(3);
        assertEquals(10, stored.getRed());
        assertEquals(120, stored.getGreen());
        assertEquals(230, stored.getBlue());

        publish("");
        // Ticking items 1 to 3 gives three lines, so the third line, at data set index 2, takes
        // channel 3's colour.
        for (int id = 1; id <= 3; id++) analog.update(id, 1);
        Intent intent = new Intent(setup, RealPageTab.class).putExtra("clientID", "setup-tab-test");
        ActivityController<RealPageTab> controller = Robolectric.buildActivity(RealPageTab.class, intent).setup();
        LineChart chart = (LineChart) controller.get().findViewById(R.id.ChartLayout);
        publish(message(new double[] {1, 2, 3}, new int[0]));
        idleUntil(() -> chart.getLineData().getDataSetCount() == 3);
        LineData data = chart.getLineData();
        assertEquals(Color.rgb(10, 120, 230), data.getDataSetByIndex(2).getColor());
        // This test has no tearDown, so it closes its own Real tab and publishes the empty payload
        // itself.
        controller.pause().stop().destroy();
        publish("");
    }
}
