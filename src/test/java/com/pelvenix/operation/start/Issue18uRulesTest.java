package com.pelvenix.operation.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.adapter.PlantLocationListAdapter;
import com.pelvenix.operation.widget.PoupWorkingDaySelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Rules of the app's working-day popup (on the module's popup base) and of the plant row beside the map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoTerminate.class)
public class Issue18uRulesTest {

    @Test
    public void workingDaysNeedOneDayAndComeBackAsChosen() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<Map<Integer, Integer>>> confirmed = new ArrayList<>();
        PoupWorkingDaySelect none = new PoupWorkingDaySelect(page, null);
        none.setWeekDaysSetCallBackToChgSet2(confirmed::add);
        none.getContentView().findViewById(R.id.tv_add).performClick();
        assertEquals("Please set a value", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // Only keys 0 to 6 are taken: Wednesday is chosen, key 9 is dropped.
        Map<Integer, Integer> given = new HashMap<>();
        given.put(2, 1);
        given.put(9, 1);
        PoupWorkingDaySelect wednesday = new PoupWorkingDaySelect(page, given);
        wednesday.setWeekDaysSetCallBackToChgSet2(confirmed::add);
        wednesday.getContentView().findViewById(R.id.tv_add).performClick();
        // Lets ButterKnife's click guard, shared by every screen, take taps again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.size());
        assertEquals(7, confirmed.get(0).size());
        assertEquals(1, (int) confirmed.get(0).get(2).get(2));
        assertEquals(0, (int) confirmed.get(0).get(0).get(0));
    }

    @Test
    public void plantRowShowsNotAvailableForNoPower() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        PlantLocationListAdapter adapter = new PlantLocationListAdapter(list, null);
        Plant plant = new Plant();
        plant.setPlantname("Depot Grid");
        plant.setTodayElectricity(12.5);
        plant.setAddress("Berlin");
        adapter.setData(Collections.singletonList(plant));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Power now: N/A", text(row.itemView, R.id.tv_running_power));
        assertEquals("Energy today: 12.5 kWh", text(row.itemView, R.id.tv_today));
        assertEquals("Total energy: N/A", text(row.itemView, R.id.tv_total));
        assertEquals("Address: Berlin", text(row.itemView, R.id.tv_address));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
