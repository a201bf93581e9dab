/*
 * Feeds a spinner with ComplaintInfo entries, showing each entry's nature-of-complaint text in a
 * grey TextView at text size 13. The last list element serves as a hint: the closed spinner shows
 * its text as placeholder hint, and the dropdown gives its row zero height. getView and
 * getDropDownView each create a new TextView per call and choose the hint branch when the position
 * equals getCount() - 1. The list therefore needs its hint entry appended last before the spinner
 * draws.
 */
package com.global.coders.spartanapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.global.coders.spartanapp.models.ComplaintInfo;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import java.util.List;

public final class NatureOfComplaintAdapter extends ArrayAdapter<ComplaintInfo> {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), NatureOfComplaintAdapter.class);
    /**
     * The reference passed to the superclass is kept here, and every lookup reads this list
     * directly.
     */
    private final List<ComplaintInfo> values ;



    public NatureOfComplaintAdapter(Context context, @LayoutRes int spinner, List<ComplaintInfo> values){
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
     * Given 3 values, rows 0 and 1 show complaint texts and row 2 collapses to height 0. An empty
     * list leaves getCount() - 1 at -1, so no row is hidden.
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
            txtView.setText(values.get(position).getNature_of_complaints());
        }
        return txtView;
    }

    @Override
    public ComplaintInfo getItem(int i){
        return values.get(i);    }

    @Override
    public long getItemId(int position){
        return position;
    }



    /**
     * Builds the closed spinner's view. The last position goes through the hint path, so its text
     * appears in the hint color instead of as selected text.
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
            txtView.setHint(getItem(getCount() - 1).getNature_of_complaints());
        }
        else {
            txtView.setText(values.get(i).getNature_of_complaints());
        }
        return txtView;
    }
}
