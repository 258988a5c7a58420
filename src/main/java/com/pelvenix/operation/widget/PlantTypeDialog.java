/*
 * Shows a focusable, white, content-sized popup with three plant-type choices and reports the
 * chosen one as an integer code to a listener that the caller sets. The constructor inflates the
 * layout and binds the three views and their click handler through ButterKnife before it
 * configures the window.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;

public class PlantTypeDialog extends PopupWindow {

    @BindView(R.id.rb_gridplant)
    TextView rb_gridplant;

    @BindView(R.id.rb_storeplant)
    TextView rb_storeplant;

    @BindView(R.id.rb_mixedplant)
    TextView rb_mixedplant;

    private PlantTypeClickListener plantTypeClickListener;

    /**
     * Must be set before the popup is shown, because onClick calls the listener with no null
     * check.
     */
    public void setPlantTypeClickListener(PlantTypeClickListener plantTypeClickListener) {
        this.plantTypeClickListener = plantTypeClickListener;
    }

    public PlantTypeDialog(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_plant_selecttype, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        setClippingEnabled(false);
        // Focusable so the popup receives key events such as back while it is shown.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.rb_gridplant,R.id.rb_mixedplant,R.id.rb_storeplant})
    public void onClick(View view){
        // Codes are grid 0, store 1, mixed 2, which differs from the order of the cases; for
        // example, a tap on rb_mixedplant sends 2.
        switch (view.getId()) {
            case R.id.rb_gridplant:
                plantTypeClickListener.selectPlantType(0);
                break;
            case R.id.rb_mixedplant:
                plantTypeClickListener.selectPlantType(2);
                break;
            case R.id.rb_storeplant:
                plantTypeClickListener.selectPlantType(1);
                break;
            default:
                break;
        }
    }

    public interface PlantTypeClickListener {
        void selectPlantType(int id);
    }
}
