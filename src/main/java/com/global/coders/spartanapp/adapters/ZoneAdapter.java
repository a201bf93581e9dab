/*
 * Feeds a spinner with ZoneInfo entries, showing each entry's zone name in a grey TextView at text
 * size 13 with padding 10 on all sides. The final list element is a hint entry: the closed spinner
 * shows its zone name as placeholder hint text, and the dropdown collapses its row to zero height.
 * Each view call builds a new TextView and recognises the hint only by position, as getCount() -
 * 1.
 */
package com.global.coders.spartanapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.global.coders.spartanapp.models.ZoneInfo;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import java.util.List;

public final class ZoneAdapter extends ArrayAdapter<ZoneInfo> {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), ZoneAdapter.class);
    /**
     * This is the same list the superclass receives. Count, items and the hint position are all
     * read from it, so the hint must remain its last element.
     */
    private final List<ZoneInfo> values ;



    public ZoneAdapter(Context context, @LayoutRes int spinner, List<ZoneInfo> values){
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
     * With 4 zones plus the hint (size 5), rows 0 to 3 show zone names and row 4 has height 0. An
     * empty list has no hint row to hide, because getCount() - 1 is -1.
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
            txtView.setText(values.get(position).getZonename());
        }
        return txtView;
    }

    @Override
    public ZoneInfo getItem(int i){
        return values.get(i);    }

    @Override
    public long getItemId(int position){
        return position;
    }



    /**
     * For the last position, the zone name of the final element is set as hint text in grey. Other
     * positions show their zone name as normal text.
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
            txtView.setHint(getItem(getCount() - 1).getZonename());
        }
        else {
            txtView.setText(values.get(i).getZonename());
        }
        return txtView;
    }
}
