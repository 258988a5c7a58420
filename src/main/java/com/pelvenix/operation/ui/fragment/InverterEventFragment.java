/*
 * Lists ErrorDataList events in a RecyclerView through EventInfoAdapter, with a no-data text while
 * the list is null or empty. A list can arrive before the view exists; setData then keeps it in
 * pending, and initView replays it once the adapter is built.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.ui.adapter.EventInfoAdapter;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

import java.util.ArrayList;
import java.util.List;

/**
 * The events an inverter recorded, as the cloud lists them: number, time, code and text.
 */
public class InverterEventFragment extends BaseFragment {
    private EventInfoAdapter adapter;
    private TextView tvNoData;
    /**
     * List given before initView; it stays null if none was given or the given list was null.
     */
    private List<ErrorDataList> pending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inverter_event;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_event);
        tvNoData = mRootView.findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EventInfoAdapter(getContext(), recyclerView);
        recyclerView.setAdapter(adapter);
        if (pending != null) {
            setData(pending);
        }
    }

    /** Shows the events; before the page is built they are kept until it is. */
    public void setData(List<ErrorDataList> events) {
        // A null adapter means initView has not run yet, so the list waits in pending.
        if (adapter == null) {
            pending = events;
            return;
        }
        // A null list is shown as an empty one, so the adapter never receives null.
        adapter.setData(events == null ? new ArrayList<>() : events);
        tvNoData.setVisibility(events == null || events.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
