/*
 * Keeps the entries of up to three levels and the entry picked at each, and shows one level at a
 * time as a list under a row of tabs, all built in code. setCityList loads the levels and shows
 * the deepest loaded one. A list tap records the pick, clears deeper picks and tells the
 * OnItemClickListener. When a deeper level is allowed and a data quest is set, the tap also asks
 * for that level by the picked code. The list then changes only when setCityList is called again
 * with the answer.
 */
package com.pelvenix.operation.widget.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Address picker by levels (province, city, area): a row of level tabs over the list of the
 * level shown. A pick asks the data quest for the next level's entries.
 */
public class AddressSelector extends LinearLayout {

    public interface OnDataQuest {
        void onCityDataQuest(int index, String code);
    }

    private final LinearLayout tabs;
    private final ListView listView;
    private final List<List<CityInterface>> levels = new ArrayList<>();
    /**
     * Index 0 is province, 1 city and 2 area. Deeper entries are set to null when a shallower
     * level is picked again.
     */
    private final CityInterface[] picked = new CityInterface[3];
    /**
     * How many levels can be shown; setTabAmount keeps it between 1 and 3.
     */
    private int tabAmount = 3;
    /**
     * Index of the level whose tab is highlighted and whose entries fill the list.
     */
    private int shown;
    private OnItemClickListener onItemClickListener;
    private OnDataQuest dataQuest;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setId(R.id.address_selector_list);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // The three level lists must exist before setCityList, which clears and refills them.
        for (int i = 0; i < 3; i++) levels.add(new ArrayList<>());
    }

    public void setTabAmount(int tabAmount) {
        // For example, 5 becomes 3 and 0 becomes 1.
        this.tabAmount = Math.max(1, Math.min(3, tabAmount));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDataQuest(OnDataQuest dataQuest) {
        this.dataQuest = dataQuest;
    }

    /** The entries of each level; the deepest level that has entries is shown. */
    public void setCityList(List<? extends CityInterface> provinces, List<? extends CityInterface> cities,
                            List<? extends CityInterface> areas) {
        List<?>[] given = {provinces, cities, areas};
        shown = 0;
        for (int i = 0; i < 3; i++) {
            levels.get(i).clear();
            if (given[i] != null) {
                for (Object o : given[i]) levels.get(i).add((CityInterface) o);
            }
            // Only levels below tabAmount count. With provinces and cities given, areas empty and
            // tabAmount 3, shown ends at 1; with tabAmount 1 it stays 0. With every list empty it
            // also stays 0.
            if (i < tabAmount && !levels.get(i).isEmpty()) shown = i;
        }
        refresh();
    }

    private void pick(int position) {
        CityInterface item = levels.get(shown).get(position);
        picked[shown] = item;
        for (int i = shown + 1; i < 3; i++) picked[i] = null;
        int level = shown;
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, picked[0], picked[1], picked[2], level, position);
        }
        // When a data quest is sent, the view is not refreshed here, so the tabs and list stay as
        // they were until setCityList answers. On the last allowed level, or with no data quest,
        // it refreshes instead.
        if (level + 1 < tabAmount && dataQuest != null) {
            dataQuest.onCityDataQuest(level + 1, item.getCityCode());
        } else {
            refresh();
        }
    }

    private void refresh() {
        tabs.removeAllViews();
        for (int i = 0; i <= shown; i++) {
            final int level = i;
            TextView tab = new TextView(getContext());
            // Tabs before the shown level show their pick's name. The shown tab, and any tab
            // without a pick, shows "...".
            tab.setText(picked[i] != null && i < shown ? picked[i].getCityName() : "...");
            tab.setTextColor(i == shown ? Color.parseColor("#F75E5E") : Color.parseColor("#272727"));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 16, 16, 16);
            // A tab tap only switches the shown level and keeps all picks.
            tab.setOnClickListener(v -> {
                shown = level;
                refresh();
            });
            tabs.addView(tab);
        }
        List<String> names = new ArrayList<>();
        for (CityInterface c : levels.get(shown)) names.add(c.getCityName());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
