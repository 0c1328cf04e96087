/*
 * Stand-in for the colour picker library com.pes.androidmaterialcolorpickerdialog, which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

/**
 * A dialog with a red, a green and a blue slider (0..255) over a preview of the colour, and the
 * button okColorButton, whose click the caller handles.
 */
public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {

    int red, green, blue;
    View colorView;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.color_picker_dialog);
        colorView = findViewById(R.id.colorView);
        setUpSeekBar(R.id.redSeekBar, red);
        setUpSeekBar(R.id.greenSeekBar, green);
        setUpSeekBar(R.id.blueSeekBar, blue);
        colorView.setBackgroundColor(Color.rgb(red, green, blue));
    }

    void setUpSeekBar(int id, int value) {
        SeekBar seekBar = (SeekBar) findViewById(id);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.redSeekBar) red = progress;
        else if (seekBar.getId() == R.id.greenSeekBar) green = progress;
        else blue = progress;
        colorView.setBackgroundColor(Color.rgb(red, green, blue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
