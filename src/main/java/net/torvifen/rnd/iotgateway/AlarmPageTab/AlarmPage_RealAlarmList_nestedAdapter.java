/*
 * Supplies the alarm list's rows, each showing when an alarm was first seen and then its name. The
 * adapter keeps the caller's list by reference; getCount, getItem and getView all read whichever
 * list setdata last put in place. Each row view is inflated once and then reused, with a Holder in
 * its tag so the two TextViews are not looked up again.
 */
package net.torvifen.rnd.iotgateway.AlarmPageTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.torvifen.rnd.iotgateway.DataStruct.Alarm_Compare;
import net.torvifen.rnd.iotgateway.R;

/**
 * Read-only rows of the alarm list: the time an alarm was first seen, then its name.
 */
public class AlarmPage_RealAlarmList_nestedAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    Context context;
    ArrayList<Alarm_Compare> alarmArrayList;
    /**
     * The pattern is all digits and separators, so an alarm first seen at 9:05:03 on the 17th of
     * the twelfth month shows as yyyy.12.17 09:05:03.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA);

    public AlarmPage_RealAlarmList_nestedAdapter(Context context, ArrayList<Alarm_Compare> alarmArrayList) {
        this.context = context;
        this.alarmArrayList = alarmArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged.
     */
    public void setdata(ArrayList<Alarm_Compare> arrayList) {
        alarmArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return alarmArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return alarmArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a row's id changes when the list is swapped or
        // reordered.
        return position;
    }

    public class Holder {
        TextView textTime, textName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new Holder is made on every call, but it is kept only when a row is inflated; a reused
        // row replaces it with the one in its tag.
        Holder holder = new Holder();
        View rowView;

        if (convertView == null) {
            rowView = inflater.inflate(R.layout.alarm_realalarmlist_nested_adapter, null);
            holder.textTime = (TextView) rowView.findViewById(R.id.Alarm_Time);
            holder.textName = (TextView) rowView.findViewById(R.id.Alarm_Name);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) rowView.getTag();
        }

        // The position must be below getCount of the current list.
        holder.textTime.setText(timeFormat.format(alarmArrayList.get(position).getDate()));
        holder.textName.setText(alarmArrayList.get(position).getName());
        return rowView;
    }
}
