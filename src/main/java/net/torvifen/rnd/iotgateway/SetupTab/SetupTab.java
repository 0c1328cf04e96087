/*
 * Hosts the setup screen, where three buttons switch a single container between the analog,
 * digital and device setup fragments. onCreate builds the three fragments once, wires the buttons
 * to onClick and, on a first launch, adds the analog fragment and highlights its indicator. Each
 * click recolors the three indicator views so that only the chosen one is cyan. It then replaces
 * the container content only if no fragment with that tag is found in the manager, so pressing the
 * button of the page already shown changes nothing but the colors.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.torvifen.rnd.iotgateway.R;

public class SetupTab extends FragmentActivity implements View.OnClickListener{
    /**
     * The tags passed to add and replace. onClick looks fragments up by these tags to tell which
     * one is already shown.
     */
    final static String SetupAnalog_Tag = "Setup_Analog";
    final static String SetupDevice_Tag = "Setup_Device";
    final static String SetupDigital_Tag = "Setup_Digital";

    /**
     * Fragment instances created in onCreate and passed to every replace, so the same object is
     * shown each time its page is chosen.
     */
    FragmentManager myFragmentManager = null;
    /**
     * Holds the most recent transaction; a new one is begun for every change because a committed
     * transaction cannot be committed again.
     */
    FragmentTransaction fragmentTransaction = null;
    Setup_Analog_Fragment setup_analogFragment = null;
    Setup_Device_Fragment setup_deviceFragment = null;
    Setup_Digital_Fragment setup_digitalFragment = null;

    Button DeviceBtn = null;
    Button AnalogBtn = null;
    Button DigitalBtn = null;

    /**
     * Colored strips that mark the active page: cyan rgb(0,227,255) for the selected one and black
     * for the others.
     */
    TextView AnalogSelectTV = null;
    TextView DigitalSelectTV = null;
    TextView DeviceSelectTV = null;

    FrameLayout Setup_Container = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_main);
        // Keeps the display on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        myFragmentManager = getSupportFragmentManager();
        setup_analogFragment = new Setup_Analog_Fragment();
        setup_deviceFragment = new Setup_Device_Fragment();
        setup_digitalFragment = new Setup_Digital_Fragment();

        DeviceBtn = (Button) findViewById(R.id.Setup_DeviceBtn);
        AnalogBtn = (Button) findViewById(R.id.Setup_AnalogBtn);
        DigitalBtn = (Button) findViewById(R.id.Setup_DigitalBtn);

        AnalogSelectTV = (TextView) findViewById(R.id.setup_analog_selected_tv);
        DigitalSelectTV = (TextView) findViewById(R.id.setup_digital_selected_tv);
        DeviceSelectTV = (TextView) findViewById(R.id.setup_device_selected_tv);

        Setup_Container = (FrameLayout) findViewById(R.id.Setup_Container);

        DeviceBtn.setOnClickListener(this);
        AnalogBtn.setOnClickListener(this);
        DigitalBtn.setOnClickListener(this);

        // With a saved state the manager restores the previously shown fragment itself, so the
        // analog fragment is added only on a fresh start, which avoids stacking a second copy.
        if(savedInstanceState == null)
        {
            AnalogSelectTV.setBackgroundColor(Color.rgb(0,227,255));
            DigitalSelectTV.setBackgroundColor(Color.rgb(0,0,0));
            DeviceSelectTV.setBackgroundColor(Color.rgb(0,0,0));
            fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.Setup_Container,setup_analogFragment,SetupAnalog_Tag);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.Setup_AnalogBtn:
                // A non-null result means the analog page is already in the manager, so only the
                // colors are reset.
                Setup_Analog_Fragment setup_analogFragment_Tag = (Setup_Analog_Fragment) myFragmentManager.findFragmentByTag(SetupAnalog_Tag);
                AnalogSelectTV.setBackgroundColor(Color.rgb(0,227,255));
                DigitalSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                DeviceSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                if(setup_analogFragment_Tag == null) {
                    fragmentTransaction = myFragmentManager.beginTransaction();
                    // replace removes whatever page is in the container and adds this one under
                    // its tag, which later lookups depend on.
                    fragmentTransaction.replace(R.id.Setup_Container, setup_analogFragment, SetupAnalog_Tag);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.Setup_DigitalBtn:
                Setup_Digital_Fragment setup_digitalFragment_Tag = (Setup_Digital_Fragment) myFragmentManager.findFragmentByTag(SetupDigital_Tag);
                AnalogSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                DigitalSelectTV.setBackgroundColor(Color.rgb(0,227,255));
                DeviceSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                if(setup_digitalFragment_Tag== null)
                {
                    fragmentTransaction = myFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.Setup_Container, setup_digitalFragment,SetupDigital_Tag);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.Setup_DeviceBtn:
                AnalogSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                DigitalSelectTV.setBackgroundColor(Color.rgb(0,0,0));
                DeviceSelectTV.setBackgroundColor(Color.rgb(0,227,255));
                // This lookup comes after the recoloring, but the outcome is the same as in the
                // other two cases.
                Setup_Device_Fragment setup_deviceFragment_Tag = (Setup_Device_Fragment)myFragmentManager.findFragmentByTag(SetupDevice_Tag);
                if(setup_deviceFragment_Tag==null)
                {
                    fragmentTransaction = myFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.Setup_Container, setup_deviceFragment,SetupDevice_Tag);
                    fragmentTransaction.commit();
                }
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
