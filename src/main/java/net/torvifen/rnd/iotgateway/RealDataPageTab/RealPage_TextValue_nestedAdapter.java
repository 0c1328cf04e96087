/*
 * Draws one list row per name in dataList, showing a label and a value. Until setdata supplies
 * TextValue_Data entries, rows show only the names; after that, each row whose index is below the
 * entry count takes both its label and its value from that entry. dataList is the caller's own
 * list object, so the caller controls the row count, while setdata replaces the values without
 * redrawing.
 */
package net.torvifen.rnd.iotgateway.RealDataPageTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.TextValue_Data;
import net.torvifen.rnd.iotgateway.R;

public class RealPage_TextValue_nestedAdapter extends BaseAdapter {
    /**
     * Starts empty so rows can be drawn before any values arrive.
     */
    ArrayList<TextValue_Data> textValue_datas = new ArrayList<TextValue_Data>();
    private LayoutInflater inflater = null;
    /**
     * Held by reference, so changes the fragment makes to its list show up at the next redraw.
     */
    ArrayList<String> dataList;
    Context context;

    public RealPage_TextValue_nestedAdapter(Context context, ArrayList<String> dataList) {
     this.dataList = dataList;
     this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the rows to update.
     */
    public void setdata(ArrayList<TextValue_Data> textvalue_datas){
        this.textValue_datas = textvalue_datas;
    }

    @Override
    public int getCount() {
        // The row count follows the name list, not the value list, so a shorter value list leaves
        // the last rows without values.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder{
        TextView textLabel;
        TextView textValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;
        if(convertView == null){
            rowView = inflater.inflate(R.layout.real_textvalue_netsted_adapter, null);
            holder.textLabel = (TextView)rowView.findViewById(R.id.Real_TextValue_Label);
            holder.textValue = (TextView)rowView.findViewById(R.id.Real_TextValue_Value);

            rowView.setTag(holder);
        }
        else {
            rowView=convertView;
            holder = (Holder)rowView.getTag();
        }

        // A row with no value yet, as before any values arrive, shows only its label
        if(textValue_datas.size() > position){
            // Both texts come from the value entry, so the label shown is that entry's name, not
            // dataList at the same index.
            holder.textValue.setText(textValue_datas.get(position).getValue());
            holder.textLabel.setText(textValue_datas.get(position).getName());
        }
        else
            holder.textLabel.setText(dataList.get(position));

        return rowView;
    }

}
