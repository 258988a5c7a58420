/*
 * Lists the user's network cards page by page through a presenter. This activity acts as the
 * presenter's view: it supplies the date range and receives load results and recharge-check
 * results as callbacks. The card list and the set of checked IoT numbers are shared by the
 * adapter, the row and choose-all handlers, and the load callbacks. Every change to the checked
 * set ends in showChosen so the count, the choose-all box and the rows stay in step. A recharge
 * runs in two steps: the cooperation check runs first, and its success callback opens the recharge
 * screen.
 */
package com.pelvenix.operation.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetExpiredCardResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.NetworkCard;
import com.pelvenix.operation.ui.presenter.MyNetworkCardListPresenter;
import com.pelvenix.operation.ui.view.INetworkCardListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * My IoT network cards: all of them, or those expiring between two dates; cards are checked for a
 * recharge (all at once with "choose all"), the cloud checks the cooperation of the checked cards
 * and the recharge opens with them. The actions list the card orders and add a card.
 */
public class MyNetworkCardActivity extends BaseActivity implements INetworkCardListView {

    /**
     * Built in initViews and released in onDestroy.
     */
    private MyNetworkCardListPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows in display order; a refresh replaces them and a further page is appended.
     */
    private final List<NetworkCard> cards = new ArrayList<>();
    /**
     * Checked IoT numbers; a set, so toggling and choose-all never store a number twice, and
     * insertion order is the order the recharge screen receives.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private final CardAdapter adapter = new CardAdapter();
    /**
     * The last page loaded successfully; it only moves forward in the success callback.
     */
    private int pageNo = 1;
    /** The page asked for last: 1 on a refresh, the next one on load more. */
    private int requestedPage = 1;
    /**
     * Page count reported by the last successful response; load more stops once pageNo reaches it.
     */
    private int totalPage = 1;
    /**
     * True only while the date query option is selected; it decides whether getStartTime and
     * getEndTime return dates.
     */
    private boolean byDate;
    private Button startTime;
    private Button endTime;
    private CheckBox cbChooseAll;
    private TextView tvChooseNumber;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyNetworkCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_card;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_network_card);
        TextView tvOrders = findViewById(R.id.iv_action_2);
        tvOrders.setText(R.string.my_order);
        tvOrders.setOnClickListener(v -> MyOrderActivity.launch(this));
        TextView tvAdd = findViewById(R.id.iv_action_3);
        tvAdd.setText(R.string.card_add);
        tvAdd.setOnClickListener(v -> AddNetworkCardActivity.launch(this));
        presenter = new MyNetworkCardListPresenter(this);

        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        // Default range runs from today to one month later, each formatted by date.
        Calendar now = Calendar.getInstance();
        startTime.setText(date(now));
        now.add(Calendar.MONTH, 1);
        endTime.setText(date(now));
        startTime.setOnClickListener(v -> pickDate(startTime));
        endTime.setOnClickListener(v -> pickDate(endTime));
        ((RadioGroup) findViewById(R.id.query_type_rg)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any other radio button turns the date filter off, and the list reloads either way.
            byDate = checkedId == R.id.query_rb;
            findViewById(R.id.date_layout).setVisibility(byDate ? View.VISIBLE : View.GONE);
            refresh();
        });
        // Hidden at start to match byDate being false before any radio change.
        findViewById(R.id.date_layout).setVisibility(View.GONE);

        ListView lvCards = findViewById(R.id.lv_network_card);
        lvCards.setAdapter(adapter);
        lvCards.setOnItemClickListener((parent, view, position, id) -> toggle(cards.get(position)));
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        // Example: with pageNo 2 and totalPage 3 it asks for page 3; at page 3 of 3 it reports no
        // more data instead.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (pageNo < totalPage) {
                requestedPage = pageNo + 1;
                presenter.getExpiredCardList(AuthManager.getInstance().getUser().getUserUid(), requestedPage);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        cbChooseAll = findViewById(R.id.cb_choose_all);
        // Clears first, so unticking the box leaves nothing checked and ticking it checks every
        // card loaded so far.
        cbChooseAll.setOnClickListener(v -> {
            checked.clear();
            if (cbChooseAll.isChecked()) {
                for (NetworkCard card : cards) {
                    checked.add(card.getIotNo());
                }
            }
            showChosen();
        });
        tvChooseNumber = findViewById(R.id.tv_choose_number);
        findViewById(R.id.bnt_recharge).setOnClickListener(v -> {
            // The cooperation check is skipped when nothing is checked.
            if (checked.isEmpty()) {
                ToastUtils.showShort(R.string.card_choose_first);
                return;
            }
            // The checked IoT numbers are sent as one comma-separated string, e.g. two cards A and
            // B become "A,B".
            presenter.checkIotRechargeCoopeExpireDate(android.text.TextUtils.join(",", checked),
                    AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserUid());
        });
        showChosen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // also after adding a card
        refresh();
    }

    /**
     * Resetting requestedPage to 1 makes the success callback clear the list rather than append.
     */
    private void refresh() {
        requestedPage = 1;
        presenter.getExpiredCardList(AuthManager.getInstance().getUser().getUserUid(), 1);
    }

    /**
     * Calendar months count from 0, so month 0 prints as 01; the result is zero-padded
     * year-month-day.
     */
    private static String date(Calendar c) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The dialog always opens at today, not at the date the button already shows, and picking a
     * date reloads from page 1.
     */
    private void pickDate(Button target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            target.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day));
            refresh();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Flips the card's state: remove returns false when the number was not checked, and only then
     * is it added.
     */
    private void toggle(NetworkCard card) {
        if (!checked.remove(card.getIotNo())) {
            checked.add(card.getIotNo());
        }
        showChosen();
    }

    /**
     * Choose-all shows ticked only when the list is non-empty and every listed card is checked,
     * e.g. 3 of 3 but not 2 of 3 or 0 of 0.
     */
    private void showChosen() {
        tvChooseNumber.setText(getString(R.string.card_chosen, checked.size()));
        cbChooseAll.setChecked(!cards.isEmpty() && checked.size() == cards.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Returns null while the date filter is off; the range is only read when byDate is true.
     */
    @Override
    public String getStartTime() {
        return byDate ? startTime.getText().toString() : null;
    }

    @Override
    public String getEndTime() {
        return byDate ? endTime.getText().toString() : null;
    }

    @Override
    public void getExpiredCardListStarted() {
        ((TextView) findViewById(R.id.tv_load_status)).setText(R.string.card_loading);
    }

    /**
     * Both spinners are stopped whichever request this answers. A non-"0" error code leaves the
     * current list and page untouched and shows the server message.
     */
    @Override
    public void getExpiredCardListSuccess(GetExpiredCardResponse response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        TextView status = findViewById(R.id.tv_load_status);
        if (response == null || !"0".equals(response.getErrorCode())) {
            status.setText(response == null ? getString(R.string.card_load_failed) : response.getErrorMsg());
            return;
        }
        List<NetworkCard> page = response.getData() == null ? new ArrayList<>() : response.getData();
        // Taken from every successful page, so a refreshed result with fewer pages also limits
        // load more.
        totalPage = response.getTotalPage();
        // page 1 starts the list again
        if (requestedPage == 1) {
            cards.clear();
        }
        // pageNo advances only here, so a failed load more leaves it unchanged and the same page
        // is asked for again.
        pageNo = requestedPage;
        cards.addAll(page);
        // Drops checked numbers whose cards are no longer listed, so a refresh with fewer cards
        // cannot send stale ones to the recharge.
        Set<String> listed = new LinkedHashSet<>();
        for (NetworkCard card : cards) {
            listed.add(card.getIotNo());
        }
        checked.retainAll(listed);
        status.setText(cards.isEmpty() ? getString(R.string.no_data) : getString(R.string.card_count, cards.size()));
        showChosen();
    }

    /**
     * A failure keeps the cards already shown and only changes the status text.
     */
    @Override
    public void getExpiredCardListFailed() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ((TextView) findViewById(R.id.tv_load_status)).setText(R.string.card_load_failed);
    }

    @Override
    public void checkIotRechargeCoopeExpireDateStarted() {
    }

    /**
     * Passes a copy of the checked set in its insertion order, so later toggles here do not change
     * what the recharge screen received.
     */
    @Override
    public void checkIotRechargeCoopeExpireDateSuccess() {
        ArrayList<String> chosen = new ArrayList<>(checked);
        DataRechargeActivity.launch(this, chosen);
    }

    @Override
    public void checkIotRechargeCoopeExpireDateFailed(String error) {
        // An empty message is replaced by the generic load-failed text.
        ToastUtils.showShort(error.isEmpty() ? getString(R.string.card_load_failed) : error);
    }

    /** One row a card: checked or not, ICCID, device, plant, expiry and days left. */
    private class CardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public NetworkCard getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; rows carry no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given, so every field below is reset on each call.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_card, parent, false);
            NetworkCard card = getItem(position);
            CheckBox cb = view.findViewById(R.id.cb_card_item);
            cb.setChecked(checked.contains(card.getIotNo()));
            // The listener is set again on every bind because a recycled row may still hold the
            // listener of another card.
            cb.setOnClickListener(v -> toggle(card));
            ((TextView) view.findViewById(R.id.tv_card_number)).setText(card.getIotNo());
            ((TextView) view.findViewById(R.id.tv_device_sn)).setText(card.getDeviceSn());
            ((TextView) view.findViewById(R.id.tv_plant_name)).setText(card.getPlantName());
            ((TextView) view.findViewById(R.id.tv_date_due)).setText(getString(R.string.card_expires, card.getExpireDate()));
            ((TextView) view.findViewById(R.id.tv_remaining_days)).setText(card.getRemainingDays() < 0
                    ? getString(R.string.card_expired) : getString(R.string.card_days_left, card.getRemainingDays()));
            return view;
        }
    }
}
