/*
 * Renders name and value rows for the load value list, reusing row views through a Holder kept in
 * each view's tag. The adapter keeps a reference to the list it is given, so the fragment's edits
 * to that list appear once notifyDataSetChanged runs.
 */
package net.torvifen.rnd.iotgateway.LoadDataPageTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.LoadValue_DataStruct;
import net.torvifen.rnd.iotgateway.DataStruct.PHP_LoadData;
import net.torvifen.rnd.iotgateway.R;

public class LoadPage_LoadValue_nestedAdapter extends BaseAdapter{

    private LayoutInflater inflater = null;

    Context context=null;
    ArrayList<String> nameArrayList= null;
    ArrayList<PHP_LoadData> arrayList;
    ArrayList<LoadValue_DataStruct> loadValue_dataStructArrayList = null;


    /**
     * The constructor is package-private, so only classes in this package, such as the fragment,
     * can create the adapter.
     */
    LoadPage_LoadValue_nestedAdapter(Context context,ArrayList<LoadValue_DataStruct> arrayList){
        this.context = context;
        loadValue_dataStructArrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps the reference only; the fragment follows this call with notifyDataSetChanged.
     */
    public void setData(ArrayList<LoadValue_DataStruct> arrayList){
        loadValue_dataStructArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return loadValue_dataStructArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        View rowView;

        if(convertView == null){
            rowView = inflater.inflate(R.layout.load_loadvalue_nested_adapter,null);
            holder.textLabel = (TextView) rowView.findViewById(R.id.Load_TextValue_Label);
            holder.textValue = (TextView) rowView.findViewById(R.id.Load_TextValue_Value);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) rowView.getTag();
        }

        if(loadValue_dataStructArrayList.size() >0){
            holder.textLabel.setText(loadValue_dataStructArrayList.get(position).getName());
            // String.valueOf turns the stored value into the text shown, with no rounding or unit
            // added.
            String value = String.valueOf(loadValue_dataStructArrayList.get(position).getValue());
            holder.textValue.setText(value);
        }
        return rowView;
    }

    /**
     * Caches the label and value views, which are looked up once when the row is inflated.
     */
    public class Holder{
        TextView textLabel,textValue;
    }
}
