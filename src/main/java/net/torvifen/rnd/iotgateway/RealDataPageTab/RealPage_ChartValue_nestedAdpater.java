/*
 * Binds a list of ChartValue_Data to grid cells, each showing a radio button labelled with the
 * item's name and a text view with its value. The adapter keeps its own single selection in
 * mSelectedPosition and mSelectedRB, because recycled views would otherwise carry a checked state
 * from another row. setdata only replaces the list, so callers must call notifyDataSetChanged
 * afterwards.
 */
package net.torvifen.rnd.iotgateway.RealDataPageTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.ChartValue_Data;
import net.torvifen.rnd.iotgateway.DataStruct.alarmData;
import net.torvifen.rnd.iotgateway.R;

public class RealPage_ChartValue_nestedAdpater extends BaseAdapter {
    alarmData alarmdata;
    private LayoutInflater inflater = null;

    /**
     * Index of the selected cell, or -1 for none; it keeps its value across setdata calls.
     */
    private int mSelectedPosition = -1;
    /**
     * The radio button view for the selected cell, so a click elsewhere can uncheck it directly
     * without a full redraw.
     */
    private RadioButton mSelectedRB;

    ArrayList<String> arrayList = new ArrayList<String>();
    ArrayList<Integer> alarmArrayList = new ArrayList<Integer>();
    String datavalue1 = "";
    ArrayList<ChartValue_Data> ChartValue_ArrayList =null;
    Context context;

    RealPage_ChartValue_nestedAdpater() {}
    RealPage_ChartValue_nestedAdpater(Context context, ArrayList<ChartValue_Data> chartValue_arrayList) {
        this.context = context;
        this.ChartValue_ArrayList = chartValue_arrayList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must be set before the grid asks for a count, since a null list would throw
        // here.
        return ChartValue_ArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ChartValue_Data element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setdata(ArrayList<ChartValue_Data> ChartValue_ArrayList){
        this.ChartValue_ArrayList = ChartValue_ArrayList;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public class Holder {
        TextView textView;
        RadioButton RadioBtn;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This new Holder is only kept when a row is inflated; a reused view brings back its own
        // Holder from the tag.
        Holder holder = new Holder();
        View rowView;
        if(convertView == null) {
            rowView = inflater.inflate(R.layout.real_chartvalue_nested_adapter, null);
            holder.textView = (TextView)rowView.findViewById(R.id.realdatatextview);
            holder.RadioBtn = (RadioButton)rowView.findViewById(R.id.RealPage_ChartValue_radioButton);

            rowView.setTag(holder);
        }
        else{
            rowView = convertView;
            holder = (Holder)rowView.getTag();
        }

        // An empty list clears the selection, so a later non-empty list starts with nothing
        // checked.
        if(ChartValue_ArrayList.size() > 0 ) {
            holder.RadioBtn.setText(ChartValue_ArrayList.get(position).getName());
            holder.textView.setText("" + ChartValue_ArrayList.get(position).getData());
        }
        else
            mSelectedPosition = -1;

        // Only one radio button stays checked across the grid
        holder.RadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked button checks itself, so only the earlier one needs unchecking. For
                // example, with cell 0 selected, a click on cell 2 unchecks cell 0's button, then
                // sets position 2 and that button as the selection.
                if (position != mSelectedPosition && mSelectedRB != null) {
                    mSelectedRB.setChecked(false);
                }
                mSelectedPosition = position;
                mSelectedRB = (RadioButton)v;
            }
        });

        // Recycled views keep their last checked state, so every bind sets it again from the
        // stored position.
        if(mSelectedPosition != position){
            holder.RadioBtn.setChecked(false);
        }
        else{
            holder.RadioBtn.setChecked(true);
            // Keeps the tracked button pointing at the view now drawing the selected cell, so a
            // later click still unchecks the visible one; it is only replaced when a button is
            // already tracked.
            if(mSelectedRB != null && holder.RadioBtn != mSelectedRB){
                mSelectedRB = holder.RadioBtn;
            }
        }

        return rowView;
    }
}
