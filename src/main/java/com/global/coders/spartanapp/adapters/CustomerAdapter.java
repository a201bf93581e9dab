/*
 * Feeds a spinner with ComplaintDetail entries, showing each entry's customer name in a plain grey
 * TextView. The last list element is reserved as a hint: the closed spinner shows its customer
 * name as grey placeholder text, and the open dropdown collapses its row to zero height. Both view
 * methods build a new TextView on every call and test the position against getCount() - 1. The
 * hint must therefore already be the final list element whenever the adapter draws.
 */
package com.global.coders.spartanapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import java.util.List;

public final class CustomerAdapter extends ArrayAdapter<ComplaintDetail> {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), CustomerAdapter.class);
    /**
     * The same list reference is handed to the superclass, and every count, lookup and hint check
     * reads from it, so an item appended after the hint would itself become the hint.
     */
    private final List<ComplaintDetail> values ;



    public CustomerAdapter(Context context, @LayoutRes int spinner, List<ComplaintDetail> values){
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
     * With 4 values, rows 0 to 2 show customer names and row 3 gets height 0. With an empty list
     * no position matches, because getCount() - 1 is -1.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){

        logger.logError("inside getDropdown");
        TextView txtView = new TextView(getContext());
        txtView.setTextColor(Color.parseColor("#8A8A8C"));
        txtView.setTextSize(16);
        txtView.setPadding(10,10,10,10);
        // The last entry is the hint; hide it in the dropdown
        if (position == getCount() - 1) {
            logger.logError("getDropdown count=="+values.size());
            logger.logError("getDropdown values=="+ values.toString());
            txtView.setHeight(0);
        }
        else {
            txtView.setText(values.get(position).getCustomerame());
        }
        return txtView;
    }

    @Override
    public ComplaintDetail getItem(int i){
        return values.get(i);    }

    @Override
    public long getItemId(int position){
        return position;
    }



    /**
     * Draws the closed spinner with text size 16 and padding 0, 5, 10, 5. When the last position
     * is selected, its name is set as hint rather than text, so it shows as a placeholder.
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
        txtView.setTextSize(16);
        txtView.setPadding(0, 5, 10, 5);
        if (i == getCount() - 1) {
            logger.logError("inside if");
            txtView.setHintTextColor(Color.parseColor("#8A8A8C")); //Placeholder color of Hint
            txtView.setHint(getItem(getCount() - 1).getCustomerame());
        }
        else {
            txtView.setText(values.get(i).getCustomerame());
        }
        return txtView;
    }
}
