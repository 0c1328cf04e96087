/*
 * Backs a list of checkable load rows, showing each item's name. When the user taps a box, it
 * keeps the item's selection flag and a database record in step. Each tap writes 1 or 0 through
 * AnalogDBManager.loadupdate and mirrors the choice in the in-memory item. New selections are
 * refused once loadselectedCount reports five or more.
 */
package net.torvifen.rnd.iotgateway.LoadDataPageTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.AnalogData_CheckBox;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.AnalogDBManager;

public class LoadPage_LoadData_nestedAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;

    Context context=null;
    ArrayList<String> dataList = null;
    ArrayList<AnalogData_CheckBox> loadAnalogDataArrayList=null;
    ArrayList<Integer> LoadDataArrayList = new ArrayList<Integer>();
    Holder holder = null;
    AnalogDBManager analogDBManager;

    public LoadPage_LoadData_nestedAdapter(Context context, ArrayList<AnalogData_CheckBox> dataList) {
        this.context = context;
        this.loadAnalogDataArrayList = dataList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        analogDBManager = AnalogDBManager.getInstance(this.context);
    }

    /**
     * This constructor fills dataList and LoadDataArrayList but not loadAnalogDataArrayList, which
     * getCount, getItem and getView all read, so setdata must supply that list before the adapter
     * is attached.
     */
    public LoadPage_LoadData_nestedAdapter(Context context, ArrayList<String> dataList, ArrayList<Integer> loadDataArrayList) {
        this.context = context;
        this.dataList = dataList;
        LoadDataArrayList = loadDataArrayList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        analogDBManager = AnalogDBManager.getInstance(this.context);
    }

    /**
     * Replaces the list reference only; rows already on screen do not redraw until
     * notifyDataSetChanged is called.
     */
    public void setdata(ArrayList<AnalogData_CheckBox> arrayList){
        loadAnalogDataArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return loadAnalogDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return loadAnalogDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh Holder is built on every call, but for a recycled row it is replaced by the one
        // stored in the view's tag, which already points at that row's label and check box.
        holder = new Holder();

        final int checkBoxPosition = position;
        // The database id is the list position plus one, e.g. the row at position 0 updates record
        // 1, so list order must match the record ids.
        final int findID = position+1;
        View rowView;

        if(convertView == null){
            rowView = inflater.inflate(R.layout.load_loaddata_nested_adapter,null);
            holder.textLabel = (TextView) rowView.findViewById(R.id.Load_Name);
            holder.checkBox = (CheckBox) rowView.findViewById(R.id.Load_selected);

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) rowView.getTag();
        }
        if(loadAnalogDataArrayList.size() > 0){
            holder.textLabel.setText(loadAnalogDataArrayList.get(position).getName());
            holder.checkBox.setFocusable(false);

            // The listener is set again on every bind, so a recycled view acts on its current
            // position instead of the position it was first built for.
            holder.get_checkBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AnalogData_CheckBox checkViewItem = (AnalogData_CheckBox) getItem(checkBoxPosition);

                    if(checkViewItem.isSelect()){
                        analogDBManager.loadupdate(findID,0);
                        loadAnalogDataArrayList.get(checkBoxPosition).setSelect(false);
                    }else{
                        // At most five loads may be selected at once
                        if(!checkViewItem.isSelect() && analogDBManager.loadselectedCount()>=5 ){
                            // A rejected tap is rolled back in the database, in the item and in
                            // the visible box, because the box has already toggled itself by the
                            // time onClick runs.
                            analogDBManager.loadupdate(findID,0);
                            loadAnalogDataArrayList.get(checkBoxPosition).setSelect(false);
                            Toast.makeText(context, "5개이상입니다", Toast.LENGTH_SHORT).show();
                            ((CheckBox) v).setChecked(false);
                        }else{
                            analogDBManager.loadupdate(findID,1);
                            loadAnalogDataArrayList.get(checkBoxPosition).setSelect(true);
                        }
                    }
                }
            });
            // setChecked does not fire the click listener, so restoring the saved state here
            // writes nothing to the database.
            holder.checkBox.setChecked(loadAnalogDataArrayList.get(position).isSelect());
        }
        return rowView;
    }

    public class Holder{
        TextView textLabel;
        CheckBox checkBox;


        public CheckBox get_checkBox(){
            return checkBox;

        }
    }
}
