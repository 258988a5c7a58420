/*
 * Shows one profile page for either a service company or a user who asks for repairs, chosen by
 * the TYPE extra (1, the default, means a company). initViews reads the extras, binds the views
 * and calls load, which starts two independent io-thread requests. One fetches the detail, which
 * show flattens into a fixed array of seven strings. The other fetches the first page of served
 * orders, which records flattens into three strings each. Both results are applied on the main
 * thread; the records list is shared with RecordAdapter and replaced as a whole before each
 * redraw, and onDestroy cancels both requests.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.widget.UIHelper;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetCompanyOpRecordResponse;
import com.pelvenix.operation.api.response.GetServiceCompanyDetailResponse;
import com.pelvenix.operation.api.response.GetlaunchUserDetailResponse;
import com.pelvenix.operation.api.response.GetlaunchUserOpRecordResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.FragmentServiceProviderDetailBinding;
import com.pelvenix.operation.ui.presenter.IOperationServiceImpl;
import com.pelvenix.operation.ui.view.IOperationService;
import com.pelvenix.operation.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The page of a service company (type 1) or of a user who asks for repairs (type 2): contact,
 * score, orders served, address, since when, what it offers, and the orders it served. A company
 * page opened from the library offers to ask this company for a repair.
 */
public class ServiceProviderActivity extends BaseActivity {
    /**
     * Intent extra keys written by launch and read in initViews.
     */
    private static final String USER_ID = "USER_ID", LAT = "LAT", LON = "LON", TYPE = "TYPE", FROM_ORDER = "FROM_ORDER";
    /**
     * Type value for a company; any other value is handled as a user.
     */
    private static final int COMPANY = 1;

    private final IOperationService service = new IOperationServiceImpl();
    /**
     * Rows for RecordAdapter, each {plant, finish time, evaluation}; they are only changed on the
     * main thread.
     */
    private final List<String[]> records = new ArrayList<>();
    private UIHelper uiHelper;
    private FragmentServiceProviderDetailBinding detail;
    private TextView tvName, tvPhone, tvOrders, tvNoRecords;
    private RatingBar rbScore;
    private Subscription detailSubscription, recordSubscription;
    private String userId;
    private int type;

    /**
     * @param fromOrder true when opened from an order: the page then only shows the company.
     */
    public static void launch(Context context, String userId, String latitude, String longitude, int type, boolean fromOrder) {
        // Every extra is set here, so a page opened this way always carries its id, coordinates,
        // type and origin.
        Intent intent = new Intent(context, ServiceProviderActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(LAT, latitude);
        intent.putExtra(LON, longitude);
        intent.putExtra(TYPE, type);
        intent.putExtra(FROM_ORDER, fromOrder);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_provider;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(USER_ID);
        // A missing type falls back to the company page.
        type = getIntent().getIntExtra(TYPE, COMPANY);
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(type == COMPANY ? R.string.op_lib_company_title : R.string.op_lib_user_title);
        tvName = findViewById(R.id.tv_sp_name);
        tvPhone = findViewById(R.id.tv_sp_phone);
        tvOrders = findViewById(R.id.tv_sp_orders);
        rbScore = findViewById(R.id.rb_sp_score);
        tvNoRecords = findViewById(R.id.tv_sp_no_records);
        // The detail block is a separate layout, bound by view binding onto the container already
        // present in this layout.
        detail = FragmentServiceProviderDetailBinding.bind(findViewById(R.id.ll_service_provider_detail));
        RecyclerView rv = findViewById(R.id.rv_sp_records);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(new RecordAdapter());
        View ask = findViewById(R.id.tv_sp_ask_repair);
        boolean fromOrder = getIntent().getBooleanExtra(FROM_ORDER, false);
        // The ask-repair link shows only for a company page that was not reached from an order.
        ask.setVisibility(type == COMPANY && !fromOrder ? View.VISIBLE : View.GONE);
        // The coordinates are read again from the intent on click and passed on with the company
        // id.
        ask.setOnClickListener(v -> RepairOrderActivity_toC.launch(this, 0, null, userId,
                getIntent().getStringExtra(LAT), getIntent().getStringExtra(LON)));
        uiHelper = UIHelper.attachToActivity(this);
        load();
    }

    private void load() {
        // The dark progress covers only the detail request; the records request runs without it.
        uiHelper.showDarkProgress();
        // The type picks which service call and which show overload run; both yield the same array
        // shape.
        detailSubscription = Observable.fromCallable(() -> type == COMPANY
                        ? show(service.getServiceCompanyDetail(userId))
                        : show(service.aunchUserDetail(userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> {
                    uiHelper.hideDarkProgress();
                    // A one-element array is the refusal form from show. It holds the cloud's
                    // message (empty when there was no response), so it is toasted and the page
                    // fields are left unset.
                    if (d.length == 1) {
                        ToastUtils.showShort(d[0]);
                        return;
                    }
                    tvName.setText(d[0]);
                    tvPhone.setText(d[1]);
                    detail.tvAdress.setText(d[2]);
                    detail.tvCreateTime.setText(getString(R.string.op_lib_since, d[3]));
                    // The description is rendered as HTML in a WebView with no base URL.
                    detail.desWebview.loadDataWithBaseURL(null, d[4], "text/html", "utf-8", null);
                    tvOrders.setText(getString(R.string.op_lib_orders, d[5]));
                    // d[6] is the score that show turned into text, read back as a float for the
                    // rating bar; e.g. a score of 4.5 travels as "4.5".
                    rbScore.setRating(Float.parseFloat(d[6]));
                }, e -> {
                    // On a thrown error the spinner closes and the page stays empty, with only a
                    // log entry.
                    uiHelper.hideDarkProgress();
                    AppLog.e(e.toString());
                });
        // Only page 1 of the served orders is requested.
        recordSubscription = Observable.fromCallable(() -> type == COMPANY
                        ? records(service.getCompanyOpRecord(userId, 1))
                        : records(service.launchUserOpRecord(userId, 1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The list is cleared before adding, so a new result never stacks onto old
                    // rows.
                    records.clear();
                    records.addAll(list);
                    // The empty notice also shows when the cloud refused or sent no data, since
                    // records then returns an empty list.
                    tvNoRecords.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    ((RecyclerView) findViewById(R.id.rv_sp_records)).getAdapter().notifyDataSetChanged();
                }, e -> AppLog.e(e.toString()));
    }

    /** The page's texts in order, or just the cloud's message when it refused. */
    private static String[] show(GetServiceCompanyDetailResponse r) {
        // A null response, a non-"0" error code or missing data all give the one-element refusal
        // form, with an empty message for a null response. Otherwise the seven fields come in the
        // order the subscriber reads them: name, phone, address, creation time, description, order
        // count, score.
        if (r == null || !"0".equals(r.getErrorCode()) || r.getData() == null) return new String[]{r == null ? "" : r.getErrorMsg()};
        GetServiceCompanyDetailResponse.Detail d = r.getData();
        return new String[]{d.getName(), d.getPhone(), d.getAddress(), d.getCreateTime(), d.getDescription(), d.getOperationNum(), String.valueOf(d.getSynthesizeScore())};
    }

    /**
     * Same shape as the company overload, built from the launch-user response, so load handles
     * both types alike.
     */
    private static String[] show(GetlaunchUserDetailResponse r) {
        if (r == null || !"0".equals(r.getErrorCode()) || r.getData() == null) return new String[]{r == null ? "" : r.getErrorMsg()};
        GetlaunchUserDetailResponse.Detail d = r.getData();
        return new String[]{d.getName(), d.getPhone(), d.getAddress(), d.getCreateTime(), d.getDescription(), d.getOperationNum(), String.valueOf(d.getSynthesizeScore())};
    }

    /**
     * A refused or empty response yields an empty list rather than null, which the subscriber
     * turns into the no-records notice.
     */
    private static List<String[]> records(GetCompanyOpRecordResponse r) {
        List<String[]> list = new ArrayList<>();
        if (r != null && "0".equals(r.getErrorCode()) && r.getData() != null) {
            for (GetCompanyOpRecordResponse.Record x : r.getData()) list.add(new String[]{x.getPlantName(), x.getFinishTime(), x.getEvaluate()});
        }
        return list;
    }

    /**
     * Same mapping as the company overload, applied to the launch-user record response.
     */
    private static List<String[]> records(GetlaunchUserOpRecordResponse r) {
        List<String[]> list = new ArrayList<>();
        if (r != null && "0".equals(r.getErrorCode()) && r.getData() != null) {
            for (GetlaunchUserOpRecordResponse.Record x : r.getData()) list.add(new String[]{x.getPlantName(), x.getFinishTime(), x.getEvaluate()});
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests are cancelled, so neither callback touches views after the activity is
        // destroyed.
        if (detailSubscription != null) detailSubscription.unsubscribe();
        if (recordSubscription != null) recordSubscription.unsubscribe();
    }

    /** The orders served: plant, when finished, the rating given. */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sp_record, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Row views are looked up on every bind, and an empty evaluation is shown as an empty
            // string.
            String[] r = records.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_sp_record_plant)).setText(r[0]);
            ((TextView) holder.itemView.findViewById(R.id.tv_sp_record_time)).setText(r[1]);
            ((TextView) holder.itemView.findViewById(R.id.tv_sp_record_evaluate)).setText(TextUtils.isEmpty(r[2]) ? "" : r[2]);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
