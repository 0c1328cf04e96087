/*
 * Shows one row per channel, labelled "Channel n", and paints each row's button with the colour
 * that ColorDBManager.getColor(n) returns. Tapping a button opens a ColorPicker seeded with that
 * stored colour. The picker's OK button writes the chosen RGB back with updateColor, closes the
 * picker and repaints the button. The list passed in only decides how many rows there are; the
 * colours always come from the database.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pes.androidmaterialcolorpickerdialog.ColorPicker;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.Color_Struct;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.ColorDBManager;

public class Setup_Device_Color_nested_Adapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    Context context = null;
    /**
     * Its items are never read by getView; only its size counts, through getCount().
     */
    ArrayList <Color_Struct> arrayList = new ArrayList<Color_Struct>();
    ColorDBManager colorDBManager;
    Activity activity =null;

    /**
     * Written by the OK handler of whichever picker was used last; all rows share them.
     */
    int selectedColorR , selectedColorG, selectedColorB;



    public Setup_Device_Color_nested_Adapter(Context context, ArrayList<Color_Struct> arrayList,Activity activity){
        this.context = context;
        this.arrayList = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        colorDBManager = ColorDBManager.getInstance(context);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView textView;
        Button btn;

        public Button getbtn(){
            return btn;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        View rowView;
        // Channel number and database id; for example, position 0 gives "Channel 1" and colour id
        // 1.
        final int findID = position + 1;


        if (convertView == null) {
            rowView = inflater.inflate(R.layout.setup_device_realpage_color_adapter, null);
            holder.textView = (TextView) rowView.findViewById(R.id.Setup_Deivce_RealPage_Color_TV);
            holder.btn = (Button) rowView.findViewById(R.id.Setup_Deivce_RealPage_Color_Btn);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) rowView.getTag();


        }


        if(arrayList.size()>0)
        {
            holder.textView.setText("Channel " + findID);
            // The colour is read from the database on every bind, so a recycled row shows the
            // current stored colour.
            final Color_Struct positionColor = colorDBManager.getColor(findID);

            holder.btn.setBackgroundColor(Color.rgb(positionColor.getRed(), positionColor.getGreen(), positionColor.getBlue()));

            // holder is reassigned above, so it cannot be captured by the inner listener; this
            // final copy can.
            final Holder finalHolder = holder;
            holder.btn.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Seeded with the colour read when the row was last bound, not with a fresh
                    // database read.
                    final ColorPicker colorPicker = new ColorPicker(activity, positionColor.getRed(), positionColor.getGreen(), positionColor.getBlue());
                    colorPicker.show();

                // The OK button is fetched from the picker after show() and given its own
                // listener, so the choice is handled here.
                final Button okColor = (Button) colorPicker.findViewById(R.id.okColorButton);
                    okColor.setOnClickListener(new Button.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedColorR = colorPicker.getRed();
                            selectedColorG = colorPicker.getGreen();
                            selectedColorB = colorPicker.getBlue();

                            Color_Struct selectedColor = new Color_Struct(selectedColorR,selectedColorG,selectedColorB);

                            // The colour is stored under the channel id before the picker closes
                            // and the button is repainted.
                            colorDBManager.updateColor(findID, selectedColor);
                            colorPicker.dismiss();
                            finalHolder.getbtn().setBackgroundColor(Color.rgb(selectedColorR, selectedColorG, selectedColorB));
                        }
                    });
                }
            });


        }


        return rowView;
    }
}
