/*
 * Shows digital setup entries as list rows, each with group, bit, name and a checkbox. Tapping a
 * checkbox flips that entry's selection in the in-memory list and writes 1 or 0 to the database
 * through DigitalDBManager. Row views are recycled, and a Holder stored in each row's tag caches
 * its child views. setdata swaps the backing list that getCount, getItem and getView all read.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

import net.torvifen.rnd.iotgateway.DataStruct.Setup_DigitalData;
import net.torvifen.rnd.iotgateway.R;
import net.torvifen.rnd.iotgateway.SQliteDataBase.DigitalDBManager;

public class Setup_Digital_nested_Adapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater=null;
    ArrayList<Setup_DigitalData> setupDigitalDataArrayList = null;
    DigitalDBManager digitalDBManager;


    /**
     * Gets the inflater and the shared DigitalDBManager instance once, so every getView call
     * reuses them.
     */
    public Setup_Digital_nested_Adapter(Context context, ArrayList<Setup_DigitalData> setupDigitalDataArrayList ) {
        this.context        = context;
        this.setupDigitalDataArrayList = setupDigitalDataArrayList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        digitalDBManager = DigitalDBManager.getInstance(this.context);
    }
    /**
     * Only replaces the list reference and does not notify observers, so rows already on screen
     * redraw only when the list view next binds them.
     */
    public void setdata(ArrayList<Setup_DigitalData> setupDigitalDataArrayList1){
            this.setupDigitalDataArrayList = setupDigitalDataArrayList1;
    }

    /**
     * Caches one row's child views so that a recycled row avoids repeated findViewById lookups.
     */
    public class Holder
    {
        TextView Setup_Digital_group;
        TextView Setup_Digital_bit;
        TextView Setup_Digital_name;
        CheckBox Setup_Digital_selected;

        public CheckBox getSetup_Digital_selected() {
            return Setup_Digital_selected;
        }
    }

    @Override
    public int getCount() {
        return setupDigitalDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return setupDigitalDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Copied into a final local so that the click listener below can read the position this
        // bind used.
        final int checkBoxPosition = position;
        // database rows are 1-based
        final int findID = position+1;
        View rowView;
        Holder holder=new Holder();
        // A fresh row is inflated and its holder is stored as the tag, while a recycled row gets
        // its holder back from that tag.
        if(convertView == null)
        {
            rowView = inflater.inflate(R.layout.setup_digital_nested_adapter, null);
            holder.Setup_Digital_group = (TextView) rowView.findViewById(R.id.Setup_Digital_Group);
            holder.Setup_Digital_bit = (TextView) rowView.findViewById(R.id.Setup_Digital_Bit);
            holder.Setup_Digital_name = (TextView) rowView.findViewById(R.id.Setup_Digital_ItemName);
            holder.Setup_Digital_selected=(CheckBox) rowView.findViewById(R.id.Setup_Digital_Selected);
            rowView.setTag(holder);
        }
        else {
            rowView = convertView;
            holder=(Holder)rowView.getTag();
        }

        if(setupDigitalDataArrayList.size()>0){
            // Concatenating with an empty string turns the group and bit values into text for
            // setText.
            String group    = ""+setupDigitalDataArrayList.get(position).getGroup();
            String bit              = ""+setupDigitalDataArrayList.get(position).getBit();
            String name              = setupDigitalDataArrayList.get(position).getName();

            holder.Setup_Digital_group.setText(group);
            holder.Setup_Digital_bit.setText(bit);
            holder.Setup_Digital_name.setText(name);

            // Keeps the checkbox from taking focus from the list row itself.
            holder.Setup_Digital_selected.setFocusable(false);

            // The listener is set again on every bind, so a recycled row acts on its new position
            // and not on the one it showed before.
            holder.getSetup_Digital_selected().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Setup_DigitalData checkViewItem = (Setup_DigitalData) getItem(checkBoxPosition);
                    // At position 2, a selected entry is written as update(3, 0) and becomes
                    // unselected in memory, while an unselected one is written as update(3, 1).
                    if (checkViewItem.isSelect() == true) {
                        digitalDBManager.update(findID, 0);

                        setupDigitalDataArrayList.get(checkBoxPosition).setSelect(false);
                    } else {
                        digitalDBManager.update(findID, 1);

                        setupDigitalDataArrayList.get(checkBoxPosition).setSelect(true);
                    }
                }
            });
            // Calling setChecked does not trigger the click listener, so binding only shows the
            // stored state and writes nothing to the database.
            holder.Setup_Digital_selected.setChecked(setupDigitalDataArrayList.get(position).isSelect());
        }
        return rowView;
    }



}
