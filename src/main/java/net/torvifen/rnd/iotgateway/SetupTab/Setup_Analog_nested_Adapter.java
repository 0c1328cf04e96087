/*
 * Binds a list of AnalogData_CheckBox rows to list items that show id, name, min and max beside a
 * checkbox, and writes each checkbox change to AnalogDBManager under database id position + 1. A
 * tap flips the selection both in the database and in the in-memory list. A new selection is
 * refused, and the box is unticked again, once selectedCount() reports 10 or more. setdata swaps
 * the backing list but does not refresh the view, so the caller must follow it with
 * notifyDataSetChanged(). Row views are cached in a Holder stored as the row's tag.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.app.ProgressDialog;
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

public class Setup_Analog_nested_Adapter extends BaseAdapter {


    Context context ;
    ArrayList<AnalogData_CheckBox> setupAnalogDataArrayList= null;
    private LayoutInflater inflater = null;

    ProgressDialog dialog = null;
    AnalogDBManager analogDBManager;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row bound most
     * recently.
     */
    Holder holder = null;

    public  Setup_Analog_nested_Adapter(Context context, ArrayList<AnalogData_CheckBox> setupAnalogDatas){
        this.context = context;
        setupAnalogDataArrayList = setupAnalogDatas;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        analogDBManager = AnalogDBManager.getInstance(this.context);

    }

    /**
     * Replaces the backing list without redrawing; the caller must call notifyDataSetChanged()
     * afterwards.
     */
    public void setdata(ArrayList<AnalogData_CheckBox> arrayList){
        setupAnalogDataArrayList = arrayList;
    }

    @Override
    public int getCount() {
        // The list must not be null, since size() is called on it directly.
        return setupAnalogDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return setupAnalogDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views so that a recycled row skips the findViewById lookups.
     */
    public class Holder {

        TextView Setup_Analog_id;
        TextView Setup_Analog_name;
        TextView Setup_Analog_min;
        TextView Setup_Analog_max;
        CheckBox Setup_Analog_selected;


        public CheckBox getSetup_Analog_selected() {
            return Setup_Analog_selected;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This fresh Holder is used only when a new row is inflated; for a recycled row it is
        // replaced by the one in the tag.
        holder = new Holder();
        final int checkBoxPosition = position;
        // Database ids are taken as position + 1; for example, the third row (position 2) reads
        // and writes database id 3.
        final int findID = position + 1;
        View rowView;


        // A row is inflated and its views are looked up only when there is no recycled view to
        // reuse.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.setup_analog_nested_adapter, null);
            holder.Setup_Analog_id = (TextView) rowView.findViewById(R.id.Setup_Analog_No);
            holder.Setup_Analog_name = (TextView) rowView.findViewById(R.id.Setup_Analog_Name);
            holder.Setup_Analog_min = (TextView) rowView.findViewById(R.id.Setup_Analog_Min);
            holder.Setup_Analog_max = (TextView) rowView.findViewById(R.id.Setup_Analog_Max);
            holder.Setup_Analog_selected = (CheckBox) rowView.findViewById(R.id.Setup_Analog_Selected);
            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (Holder)rowView.getTag();
        }


        // On an empty list nothing is bound, and the row is returned as it was inflated or
        // recycled.
        if(setupAnalogDataArrayList.size()>0){

             String id = setupAnalogDataArrayList.get(position).get_id()+"";
             String name = setupAnalogDataArrayList.get(position).getName();
             String min = setupAnalogDataArrayList.get(position).getMin()+"";
             String max = setupAnalogDataArrayList.get(position).getMax()+"";
            boolean selected = setupAnalogDataArrayList.get(position).isSelect();

            holder.Setup_Analog_id.setText(id);
            holder.Setup_Analog_name.setText(name);
            holder.Setup_Analog_min.setText(min);
            holder.Setup_Analog_max.setText(max);

            // Keeps the checkbox from taking focus, so the ListView row itself can still receive
            // clicks.
            holder.Setup_Analog_selected.setFocusable(false);
            // The listener is set again on each bind, replacing the earlier one, so a recycled row
            // always writes to the position it now shows.
            holder.getSetup_Analog_selected().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled itself before onClick runs, but isSelect()
                    // still holds the old state, so true here means the user just unticked it.
                    AnalogData_CheckBox checkViewItem = (AnalogData_CheckBox) getItem(checkBoxPosition);

                    //checked이면 체크된것 체크가 해제된 것이지.
                    //false로 해줍니다.
                    if(checkViewItem.isSelect()){
                        int falseVal = 0;
                        analogDBManager.update(findID,falseVal);
                        setupAnalogDataArrayList.get(checkBoxPosition).setSelect(false);
                    }
                    //셀렉트 된 아이템이 아니면 선택이 된것.
                    else if(!checkViewItem.isSelect()){
                        //현재 몇개가 선택되었는지 갯수를 구해야 합니다.

                        //만약 현재 셀렉트된 아이템 갯수가 10개 이상이면
                         if(analogDBManager.selectedCount() >= 10){
                             // Reached when 10 or more are already selected; for example, with 10
                             // ticked, an 11th tap stores 0 for this row and unticks the box
                             // again.
                             int falseVal = 0;
                             analogDBManager.update(findID,falseVal);
                             setupAnalogDataArrayList.get(checkBoxPosition).setSelect(false);
                             Toast.makeText(context,"10개이상입니다",Toast.LENGTH_SHORT).show();
                             //셀렉트가 다 차버린 경우이니까  셀렉트를 해지시켜줍니다.
                             ((CheckBox) v).setChecked(false);
                         }
                         //그게 아니면 셀렉트 성공~~
                         else{
                             // Below the limit, the selection is stored as 1 in the database and
                             // mirrored in the list item.
                             int trueVal = 1;
                             analogDBManager.update(findID,trueVal);
                             setupAnalogDataArrayList.get(checkBoxPosition).setSelect(true);
                         }


                    }

                }
            });
            // setChecked does not trigger the click listener, so binding a recycled row sets its
            // box from the data without writing to the database.
            boolean Setup_Analog_selected_bool = setupAnalogDataArrayList.get(position).isSelect();
            holder.Setup_Analog_selected.setChecked(Setup_Analog_selected_bool);


        }
        return rowView;
    }
}
