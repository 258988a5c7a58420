/*
 * Lists Australian areas fetched from the cloud and hands the tapped one back to the caller.
 * initViews wires the back button, the search icon and list taps, then starts a search with an
 * empty keyword so the list fills when the screen opens. Each search cancels the one before it. On
 * the main thread it replaces the shared areas list and rebuilds the adapter from it, so row
 * positions always match indexes in areas.
 */
package com.pelvenix.operation.ui.register_plant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.FindAuCitysResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.share.exception.ApiException;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Australian area search: the cloud's areas matching the typed words; a pick answers result
 * code 1000 with "ausCityInfo".
 */
public class SelectAusAreaActivity extends BaseActivity {
    /**
     * Holds the beans behind the rows; row i is built from areas.get(i), so the click handler can
     * look a bean up by position.
     */
    private final List<FindAuCitysResponse.AusCityDataBean> areas = new ArrayList<>();
    private ListView lvArea;
    /**
     * The search in flight, kept so that a newer search or onDestroy can unsubscribe it.
     */
    private Subscription search;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_aus_area;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.register_aus_area);
        EditText etSearch = findViewById(R.id.et_search);
        lvArea = findViewById(R.id.lv_area);
        // The keyword is trimmed, so an entry of only spaces searches the same as the empty first
        // load.
        findViewById(R.id.iv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        lvArea.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // Indexing by position works only because the adapter was rebuilt from areas in the
            // same callback that filled it.
            data.putExtra("ausCityInfo", areas.get(position));
            setResult(1000, data);
            finish();
        });
        // Fills the list once on open, using an empty keyword.
        search("");
    }

    private void search(String keyword) {
        // Cancelling the earlier search stops a slower old reply from overwriting the rows of the
        // newer one.
        if (search != null) search.unsubscribe();
        // The request runs on an IO thread and its reply is handled on the main thread, where
        // areas and the list view are touched; an ApiException shows its own message, any other
        // error a network message, and the rows are left as they were.
        search = new OauthServiceImpl().findAuCitys(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    areas.clear();
                    // Null data leaves the list empty instead of failing.
                    if (response.getData() != null) areas.addAll(response.getData());
                    List<String> rows = new ArrayList<>();
                    for (FindAuCitysResponse.AusCityDataBean a : areas) {
                        // Builds the row text; for example, state "A", region "B" and sub-region
                        // "C" give "A, B, C".
                        rows.add(a.getState() + ", " + a.getRegion() + ", " + a.getSubRegion());
                    }
                    lvArea.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
                }, e -> ToastUtils.showShort(e instanceof ApiException ? ((ApiException) e).getErrorMsg()
                        : getString(R.string.network_error)));
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before teardown keeps a late reply from touching the list of a destroyed
        // activity.
        if (search != null) search.unsubscribe();
        super.onDestroy();
    }
}
