package net.torvifen.rnd.iotgateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.eclipse.paho.client.mqttv3.MqttClient;

/**
 * Launcher: starts the tab host with a unique MQTT client id.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, myTabHost.class).putExtra("clientID", MqttClient.generateClientId()));
        finish();
    }
}
