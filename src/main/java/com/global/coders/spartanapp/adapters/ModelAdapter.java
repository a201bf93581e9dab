/*
 * Feeds a spinner with MachineModel entries, showing each entry's model string in a grey TextView
 * at text size 13 with padding 10 on all sides. The final list element doubles as a hint: the
 * closed spinner renders its model string as placeholder hint text, and the open dropdown hides
 * its row by giving it zero height. Every view is built anew on each call, and the hint row is
 * found only by comparing the position with getCount() - 1.
 */
package com.global.coders.spartanapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.global.coders.spartanapp.models.MachineModel;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import java.util.List;

public final class ModelAdapter extends ArrayAdapter<MachineModel> {

    private final Logger logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), ModelAdapter.class);
    /**
     * This list is shared with the superclass. The count, item lookups and hint position all come
     * from it, so the hint has to stay at its end.
     */
    private final List<MachineModel> values ;



    public ModelAdapter(Context context, @LayoutRes int spinner, List<MachineModel> values){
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
     * With 5 values, positions 0 to 3 show model strings and position 4 becomes a zero-height row.
     * An empty list never reaches the hint branch, because getCount() - 1 is -1.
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
            txtView.setText(values.get(position).getModel());
        }
        return txtView;
    }

    @Override
    public MachineModel getItem(int i){
        return values.get(i);    }

    @Override
    public long getItemId(int position){
        return position;
    }



    /**
     * When the selection is the last position, the model string of that last element becomes hint
     * text. Any other position shows its model string as real text.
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
            txtView.setHint(getItem(getCount() - 1).getModel());
        }
        else {
            txtView.setText(values.get(i).getModel());
        }
        return txtView;
    }
}
