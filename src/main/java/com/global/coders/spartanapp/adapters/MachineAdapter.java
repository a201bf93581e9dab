/*
 * Feeds a spinner with MachineInfo entries, showing each entry's machine name in a grey TextView
 * at text size 13. The last list element acts as a hint: in the closed spinner its machine name
 * appears as placeholder hint text, and in the dropdown its row is set to zero height. Each call
 * to getView or getDropDownView creates a fresh TextView and picks the hint case by comparing the
 * position with getCount() - 1.
 */
package com.global.coders.spartanapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.global.coders.spartanapp.models.MachineInfo;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import java.util.List;

public final class MachineAdapter extends ArrayAdapter<MachineInfo> {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), MachineAdapter.class);
    /**
     * This is the list also given to the superclass, and the hint is always whatever sits at its
     * last index.
     */
    private final List<MachineInfo> values ;



    public MachineAdapter(Context context, @LayoutRes int spinner, List<MachineInfo> values){
        super (context,spinner,values);
        this.values = values;

    }

    @Override
    public int getCount(){
        // The count includes the hint row, which is why the view methods treat getCount() - 1 as
        // the hint position.
        return values.size();
    }

    /**
     * For a list of 3 machines plus the hint (size 4), rows 0 to 2 show names and row 3 is
     * squashed to height 0. An empty list has no hint position, since getCount() - 1 is -1.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){

        logger.logError("inside getDropdown");
        TextView txtView = new TextView(getContext());
        txtView.setTextColor(Color.parseColor("#8A8A8C"));
        txtView.setTextSize(13);
        txtView.setPadding(10,10,10,10);
        // The last entry is the hint; hide it in the dropdown
        if (position == getCount() - 1) {
            logger.logError("getDropdown count=="+values.size());
            logger.logError("getDropdown values=="+ values.toString());
            txtView.setHeight(0);
        }
        else {
            txtView.setText(values.get(position).getMachine_name());
        }
        return txtView;
    }

    @Override
    public MachineInfo getItem(int i){
        return values.get(i);    }

    @Override
    public long getItemId(int position){
        return position;
    }



    /**
     * Uses the same size and padding as the dropdown rows. Only the hint position fills the hint
     * property; other positions set real text.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        logger.logError("inside getView");
        logger.logError("count=="+values.size());
        logger.logError("values=="+ values.toString());
        logger.logError("position=="+ i);
        logger.logError("getCount=="+ getCount());
        TextView txtView = new TextView(getContext());
        txtView.setTextColor(Color.parseColor("#8A8A8C"));
        txtView.setTextSize(13);
        txtView.setPadding(10,10,10,10);
        if (i == getCount() - 1) {
            logger.logError("inside if");
            txtView.setHintTextColor(Color.parseColor("#8A8A8C")); //Placeholder color of Hint
            txtView.setHint(getItem(getCount() - 1).getMachine_name());
        }
        else {
            txtView.setText(values.get(i).getMachine_name());
        }
        return txtView;
    }
}
