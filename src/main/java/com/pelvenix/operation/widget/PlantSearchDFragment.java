/*
 * Collects plant search criteria in a full-screen dialog and passes them to the host through
 * SearchPlantCallback. The country comes back from CountrySelectActivity through onActivityResult,
 * and the country code decides which place rows show. The province, city and area each open a
 * picker filled by a background request for the user's plant cities. The inflated view, the typed
 * text and the selected codes all live on the instance, so they survive between openings when the
 * host reuses the dialog. A scanned serial can arrive before the view exists; it is held in
 * pendingSn and written to the field once the view is built.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.activity.CountrySelectActivity;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full search of the older plant list: name, serial (typed or scanned), capacity range and the
 * place (a country; in China a province, city and area from the cities of the user's plants,
 * elsewhere a typed city). Search hands every field to the host; reset clears them.
 */
public class PlantSearchDFragment extends DialogFragment {
    /**
     * Request code for the country picker; onActivityResult acts only on a result that carries it.
     */
    private static final int REQUEST_COUNTRY = 2;
    /**
     * Country code compared with countryCode in showPlaceRows, search and onActivityResult to
     * choose between the three China rows and the typed city.
     */
    private static final String CHINA = "CN";

    @BindView(R.id.et_plant_name)
    EditText et_plant_name;
    @BindView(R.id.et_sn_code)
    EditText et_sn_code;
    @BindView(R.id.et_capacity_min)
    EditText et_capacity_min;
    @BindView(R.id.et_capacity_max)
    EditText et_capacity_max;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.row_china_province)
    TableRow row_china_province;
    @BindView(R.id.row_china_city)
    TableRow row_china_city;
    @BindView(R.id.row_china_area)
    TableRow row_china_area;
    @BindView(R.id.tv_china_province)
    TextView tv_china_province;
    @BindView(R.id.tv_china_city)
    TextView tv_china_city;
    @BindView(R.id.tv_china_area)
    TextView tv_china_area;
    @BindView(R.id.row_forgien_city)
    TableRow row_forgien_city;
    @BindView(R.id.et_foreign_city)
    EditText et_foreign_city;
    @BindView(R.id.tv_pop_select_rest)
    TextView tv_pop_select_rest;
    @BindView(R.id.tv_pop_select_commit)
    TextView tv_pop_select_commit;

    private View view;
    /**
     * Codes start as empty strings, not null, so equality checks and the callback never see null;
     * an empty countryCode hides all four place rows.
     */
    private String countryCode = "", provinceCode = "", cityCode = "", areaCode = "";
    /** Typed into the SN field before the view exists (a scan that came back early). */
    private String pendingSn;

    /**
     * Either callback may be unset; every use checks for null first, so without one that tap
     * simply does nothing.
     */
    private GetQRcodeCallback getQRcodeCallback;
    private SearchPlantCallback searchPlantCallback;

    public interface GetQRcodeCallback {
        void QRcodeCallback();
    }

    public interface SearchPlantCallback {
        void searchPlantCallback(String plantName, String sn, String capacityMin, String capacityMax,
                                 String countryCode, String provinceCode, String cnCityCode, String areaCode,
                                 String foreignCity);
    }

    public void setGetQRcodeCallback(GetQRcodeCallback getQRcodeCallback) {
        this.getQRcodeCallback = getQRcodeCallback;
    }

    public void setSearchPlantCallback(SearchPlantCallback searchPlantCallback) {
        this.searchPlantCallback = searchPlantCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has an effect only before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host reuses this dialog, so the fields keep what was typed between openings.
        if (view == null) {
            // The view is inflated only once and kept in a field, so the same EditTexts and their
            // contents are returned on every later opening.
            view = inflater.inflate(R.layout.view_pop_select_plant, null);
            // Binding happens once, together with inflation; the @BindView fields stay null until
            // this line runs, and setSnText relies on that.
            ButterKnife.bind(this, view);
            // The rows must be laid out for the current country right after binding; with the
            // initial empty code this hides all of them.
            showPlaceRows();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Alpha 0x70 is 112 of 255, about 44 %, so the window shows a semi-transparent black
        // background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x70000000));
        // A serial that arrived while et_sn_code was still null is applied now that binding has
        // run, and is then cleared so it is not applied again.
        if (pendingSn != null) {
            setSnText(pendingSn);
            pendingSn = null;
        }
        return view;
    }

    /** China takes province, city and area; any other country a typed city. */
    private void showPlaceRows() {
        // Example: "CN" shows province, city and area and hides the foreign city; "DE" shows only
        // the foreign city; "" hides all four rows.
        boolean china = CHINA.equals(countryCode);
        row_china_province.setVisibility(china ? View.VISIBLE : View.GONE);
        row_china_city.setVisibility(china ? View.VISIBLE : View.GONE);
        row_china_area.setVisibility(china ? View.VISIBLE : View.GONE);
        row_forgien_city.setVisibility(china || TextUtils.isEmpty(countryCode) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_country, R.id.tv_china_province, R.id.tv_china_city, R.id.tv_china_area,
            R.id.tv_pop_select_rest, R.id.tv_pop_select_commit, R.id.img_code_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country:
                // The fragment's own startActivityForResult is used so the result comes back to
                // onActivityResult in this class.
                startActivityForResult(new Intent(getActivity(), CountrySelectActivity.class), REQUEST_COUNTRY);
                break;
            case R.id.tv_china_province:
            case R.id.tv_china_city:
            case R.id.tv_china_area:
                // All three China levels share one picker routine; the tapped view decides which
                // code is set.
                pickPlace((TextView) v);
                break;
            case R.id.img_code_scan:
                if (getQRcodeCallback != null) getQRcodeCallback.QRcodeCallback();
                break;
            case R.id.tv_pop_select_rest:
                reset();
                break;
            case R.id.tv_pop_select_commit:
                // The dialog closes only when search accepts the input; on a capacity error it
                // stays open with the fields as typed.
                if (search()) dismiss();
                break;
        }
    }

    /**
     * Hands the fields to the host. Both capacities given with the maximum below the minimum is
     * refused with a message and the dialog stays open.
     */
    private boolean search() {
        String min = et_capacity_min.getText().toString().trim();
        String max = et_capacity_max.getText().toString().trim();
        // The check runs only when both bounds are given. Example: min "10" and max "5" give a
        // toast and false; min "10" with an empty max passes both strings on as they are.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            try {
                if (Double.parseDouble(max) < Double.parseDouble(min)) {
                    ToastUtils.showShort(R.string.systemPower_error);
                    return false;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showShort(R.string.systemPower_error);
                return false;
            }
        }
        // For China the typed city is sent as empty, so only the three codes describe the place.
        String foreignCity = CHINA.equals(countryCode) ? "" : et_foreign_city.getText().toString().trim();
        if (searchPlantCallback != null) {
            searchPlantCallback.searchPlantCallback(et_plant_name.getText().toString().trim(),
                    et_sn_code.getText().toString().trim(), min, max, countryCode, provinceCode, cityCode,
                    areaCode, foreignCity);
        }
        // Returns true even when no callback is set, so the dialog still closes.
        return true;
    }

    private void reset() {
        et_plant_name.setText("");
        et_sn_code.setText("");
        et_capacity_min.setText("");
        et_capacity_max.setText("");
        et_foreign_city.setText("");
        tv_country.setText("");
        tv_china_province.setText("");
        tv_china_city.setText("");
        tv_china_area.setText("");
        countryCode = "";
        provinceCode = "";
        cityCode = "";
        areaCode = "";
        // countryCode is now empty, so this hides every place row.
        showPlaceRows();
    }

    /**
     * Offers the cities the user's plants stand in; the chosen one fills the tapped level.
     */
    private void pickPlace(final TextView target) {
        final Activity activity = getActivity();
        User user = AuthManager.getInstance().getUser();
        // With no activity or no signed-in user, the tap does nothing and no request is made.
        if (activity == null || user == null) return;
        final String passKey = user.getUserUid();
        final String token = user.getToken();
        // The blocking Retrofit execute runs inside fromCallable on the io scheduler; the result
        // is handled on the main thread.
        Observable.fromCallable(() -> {
                    BaseResponse<List<PlantCityBean>> body = JsonHttpClient.getInstence().getJsonApiService()
                            .getPlantCityList(passKey, token).execute().body();
                    // A missing body or a non-zero error_code becomes an IOException, which
                    // reaches the error handler and shows the load-failed toast.
                    if (body == null || body.getError_code() != 0) {
                        throw new IOException(body == null ? "" : body.getError_msg());
                    }
                    return body.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // An empty list shows no picker; isAdded stops a picker from opening after the
                    // dialog was removed while the request was in flight.
                    if (cities == null || cities.isEmpty() || !isAdded()) return;
                    String[] names = new String[cities.size()];
                    // names is built in the order of cities, so the picker index maps straight
                    // back to the matching PlantCityBean.
                    for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
                    OptionPicker picker = new OptionPicker(activity, names);
                    picker.setOnOptionPickListener((index, item) -> {
                        target.setText(item);
                        // The code is read by index from the same list, so the text shown and the
                        // stored code always belong to one city.
                        String code = cities.get(index).getCode();
                        // Targets are compared by reference; any view that is not the province or
                        // city field sets the area code.
                        if (target == tv_china_province) provinceCode = code;
                        else if (target == tv_china_city) cityCode = code;
                        else areaCode = code;
                    });
                    picker.show();
                }, e -> ToastUtils.showShort(R.string.local_load_failed));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the current country and places as they were.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK && data != null) {
            // Reads the extras named countryCode and countryName; a null code becomes "" and hides
            // all place rows.
            String code = data.getStringExtra("countryCode");
            countryCode = code == null ? "" : code;
            tv_country.setText(data.getStringExtra("countryName"));
            // another country drops the places of the one before
            provinceCode = "";
            cityCode = "";
            areaCode = "";
            tv_china_province.setText("");
            tv_china_city.setText("");
            tv_china_area.setText("");
            et_foreign_city.setText("");
            showPlaceRows();
        }
    }

    /**
     * Puts a scanned serial into the SN field; empty text clears it.
     */
    public void setSnText(String text) {
        // Before onCreateView binds the views, the text is held in pendingSn; a null is held as
        // "", which clears the field when it is applied.
        if (et_sn_code == null) {
            pendingSn = text == null ? "" : text;
            return;
        }
        if (TextUtils.isEmpty(text)) {
            et_sn_code.setText("");
        } else {
            et_sn_code.setText(text);
            // Puts the cursor after the last character of the serial.
            et_sn_code.setSelection(text.length());
        }
    }
}
