/*
 * Builds the main screen as four tabs (Real, Load, Alarm and Setup), each backed by its own
 * activity, and shows the first. It passes the client id it was launched with on to the Real and
 * Alarm tabs. It also starts a service in another package, and it stops the same service when the
 * screen is destroyed.
 */
package net.torvifen.rnd.iotgateway;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import net.torvifen.rnd.iotgateway.AlarmPageTab.AlarmPageTab;
import net.torvifen.rnd.iotgateway.LoadDataPageTab.LoadpageTab;
import net.torvifen.rnd.iotgateway.RealDataPageTab.RealPageTab;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;
import net.torvifen.rnd.iotgateway.SetupTab.SetupTab;

public class myTabHost extends TabActivity  {
    Intent ServiceIntent = null;
    AnalogDBManager analogDBManager = null;
    DigitalDBManager digitalDBManager = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabhost);
        TabHost tabHost = this.getTabHost();
        String clientid;
        Intent intent = getIntent();
        // The launching intent must carry extras; if it has none, getExtras returns null and this
        // call throws.
        clientid = intent.getExtras().getString("clientID");

        analogDBManager = AnalogDBManager.getInstance(this);
        digitalDBManager = DigitalDBManager.getInstance(this);
        //tab page real page
        TabHost.TabSpec firstTab =  tabHost.newTabSpec("Real");
        firstTab.setIndicator("Real");
        Intent first = new Intent(this,RealPageTab.class);
        first.putExtra("clientID",clientid);
        firstTab.setContent(first);

        //tab page Load page
        TabHost.TabSpec secondTab =tabHost.newTabSpec("Load");
        secondTab.setIndicator("Load");
        // Unlike the Real and Alarm tabs, the Load tab gets no client id.
        Intent second  = new Intent(this,LoadpageTab.class);
        secondTab.setContent(second);

        //tab page Alarm page
        TabHost.TabSpec thirdTab =tabHost.newTabSpec("Alarm");
        thirdTab.setIndicator("Alarm");
        Intent third = new Intent(this,AlarmPageTab.class);
        third.putExtra("clientID",clientid);
        thirdTab.setContent(third);

        //tab page Setup page
        TabHost.TabSpec setupTab =tabHost.newTabSpec("Setup ");
        setupTab.setIndicator("Setup");
        Intent Setup = new Intent(this,SetupTab.class);
        setupTab.setContent(Setup);

        //adding
        tabHost.addTab(firstTab);
        tabHost.addTab(secondTab);
        tabHost.addTab(thirdTab);
        tabHost.addTab(setupTab);

        // Tabs are indexed in the order they were added, so index 0 selects Real.
        tabHost.setCurrentTab(0);

        // The service is found by its action and package name rather than by class, and it
        // receives the same client id.
        ServiceIntent = new Intent("com.example.kyj.test8.TimeCheck").putExtra("clientID",clientid);
        ServiceIntent.setPackage("com.example.kyj.test8");
        startService(ServiceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The intent is stopped with the same action and package it was started with, so it refers
        // to that service.
        ServiceIntent.setPackage("com.example.kyj.test8");
        stopService(ServiceIntent);
    }
}
