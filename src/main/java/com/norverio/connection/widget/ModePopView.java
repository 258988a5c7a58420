/*
 * Builds a popup whose three tappable text rows call the matching method of one listener:
 * per-phase current, per-phase power and total power, in that order. The field is read at tap
 * time, so the listener may be set after construction; until then, taps do nothing.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * Drop-down of the three export limit modes: current per phase, power per phase, total power.
 */
public class ModePopView extends android.widget.PopupWindow {

    public interface PlantOperationClickListener {
        void onCurrentMode();

        void ontPhasePower();

        void onTotalPower();
    }

    /**
     * Null until setPlantOperationClickListener is called; item() checks it before each call.
     */
    private PlantOperationClickListener listener;

    public ModePopView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item(context, R.string.local_phase_current, () -> listener.onCurrentMode()));
        layout.addView(item(context, R.string.local_phase_power, () -> listener.ontPhasePower()));
        layout.addView(item(context, R.string.local_total_power, () -> listener.onTotalPower()));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView item(Context context, int textRes, Runnable action) {
        TextView tv = new TextView(context);
        tv.setText(textRes);
        // 12 dp on every side, so at density 3.0 that is 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // A row tap only calls the listener's method; it does not dismiss the popup.
        tv.setOnClickListener(v -> {
            if (listener != null) {
                action.run();
            }
        });
        return tv;
    }

    public void setPlantOperationClickListener(PlantOperationClickListener listener) {
        this.listener = listener;
    }
}
