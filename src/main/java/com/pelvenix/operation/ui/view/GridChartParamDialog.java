package com.pelvenix.operation.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses which series of a grid plant's day chart to draw. The series come in groups of one unit;
 * the first chosen group goes on the left axis, a second on the right. Nothing chosen is refused.
 */
public class GridChartParamDialog extends Dialog {

    /** One series: its place in the chart reply (tag), its colour and its name. */
    public static class ChartParam {
        public int tag;
        public int color;
        public String displayLabel;

        public ChartParam(int tag, int color, String displayLabel) {
            this.tag = tag;
            this.color = color;
            this.displayLabel = displayLabel;
        }
    }

    /** The series of one unit. */
    public static class ParamGroup {
        public String unit;
        public List<ChartParam> paramList = new ArrayList<>();

        public ParamGroup(String unit) {
            this.unit = unit;
        }
    }

    public interface OnParamsChosen {
        void onChosen(List<ParamGroup> chosen);
    }

    private final List<ParamGroup> groups;
    private final List<ParamGroup> selected;
    private final OnParamsChosen listener;
    private final List<ChartParam> all = new ArrayList<>();
    private final List<String> units = new ArrayList<>();
    private ListView list;

    public GridChartParamDialog(Context context, List<ParamGroup> groups, List<ParamGroup> selected, OnParamsChosen listener) {
        super(context);
        this.groups = groups;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grid_chart_params);
        setTitle(R.string.grid_chart_params);
        List<String> names = new ArrayList<>();
        for (ParamGroup g : groups) {
            for (ChartParam p : g.paramList) {
                all.add(p);
                units.add(g.unit);
                names.add(p.displayLabel + " (" + g.unit + ")");
            }
        }
        list = findViewById(R.id.lv_grid_params);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        for (ParamGroup g : selected) {
            for (ChartParam p : g.paramList) {
                for (int i = 0; i < all.size(); i++) if (all.get(i).tag == p.tag) list.setItemChecked(i, true);
            }
        }
        findViewById(R.id.tv_grid_params_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_grid_params_confirm).setOnClickListener(v -> confirm());
    }

    /** The checked series by unit, in the order of the groups. */
    private void confirm() {
        List<ParamGroup> chosen = new ArrayList<>();
        for (ParamGroup g : groups) {
            ParamGroup c = new ParamGroup(g.unit);
            for (int i = 0; i < all.size(); i++) {
                if (list.isItemChecked(i) && units.get(i).equals(g.unit)) c.paramList.add(all.get(i));
            }
            if (!c.paramList.isEmpty()) chosen.add(c);
        }
        if (chosen.isEmpty()) {
            Toast.makeText(getContext(), R.string.grid_chart_choose_param, Toast.LENGTH_SHORT).show();
            return;
        }
        listener.onChosen(chosen);
        dismiss();
    }
}
