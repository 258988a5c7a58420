/*
 * Holds the form state that lives outside the form's widgets: country code, time zone id, Chinese
 * area code, map position, the Australian city and a cached Australian server list. The country,
 * time zone and area pickers load or read their lists, show a ListDialog or the address selector,
 * and write the choice both into this state and back to the view. Device checks and on-server
 * joins report through view callbacks or a completion Runnable. fillCommon copies this state and
 * the view's text into a RegisterPlant before registerPlant or updatePlant sends it. Requests the
 * user waits on call requestStarted and requestFinish around them.
 */
package com.pelvenix.operation.ui.register_plant;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AuConnectBean;
import com.pelvenix.operation.api.response.AuServerEnum;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.FindAuCitysResponse;
import com.pelvenix.operation.api.response.GetProvincesListResponse;
import com.pelvenix.operation.api.response.GetTimeZoneListResponse;
import com.pelvenix.operation.api.response.RegisterPlantJsonObject;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.model.CheckInverterDeviceSnBean;
import com.pelvenix.operation.model.CountryStore;
import com.pelvenix.operation.model.RegisterPlant;
import com.pelvenix.operation.share.exception.ApiException;
import com.pelvenix.operation.share.response.DefaultResponse;
import com.pelvenix.operation.share.view.ListDialog;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.widget.addressselector.AddressSelector;
import com.pelvenix.operation.widget.addressselector.CityInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The plant form's logic: country, time zone, area and map position, the Australian server,
 * serial checks, and the add and edit requests.
 */
public class RegisterPlantPresenter extends IPresenter<IRegisterPlantView> {
    /**
     * Used for the Australian server calls and for registering and updating plants.
     */
    private final OauthServiceImpl service = new OauthServiceImpl();
    /**
     * Empty means no country is chosen yet, which chooseTimeZone and the form's save test for.
     */
    private String countryCode = "";
    private String timeZone = "";
    /**
     * Set only when a full province, city and area path is chosen. Partial choices reset it to
     * empty.
     */
    private String areaCode = "";
    /**
     * Coordinates are kept as strings and sent as they are, and are empty when unknown.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Null until an Australian city is chosen or loaded. Its id goes into the saved Australian
     * address.
     */
    private FindAuCitysResponse.AusCityDataBean ausCity;
    /**
     * Null until loaded, which is what lets loadAuServers fetch only when nothing is cached.
     */
    private List<AuServerEnum> auServerList;
    /** The provinces, cities and areas loaded so far. */
    private final List<List<CityInterface>> areaLevels = new ArrayList<>(java.util.Arrays.asList(
            new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));

    public RegisterPlantPresenter(IRegisterPlantView iView) {
        super(iView);
    }

    /**
     * Requires the view to be a Fragment with a context. requireContext throws if it is detached.
     */
    private Context context() {
        return ((Fragment) iView).requireContext();
    }

    // ---- country, time zone, area ----

    public void showCountryDialog() {
        List<CountryStore> countries = GlobalDataManager.getInstance().getCountryStoreList();
        if (countries == null || countries.isEmpty()) {
            // The list loads at start; ask again and let the user retry.
            GlobalDataManager.getInstance().init();
            // Reported through requestFailed so the user sees the retry hint, and no dialog opens.
            iView.requestFailed(context().getString(R.string.data_loading_retry));
            return;
        }
        String[] names = new String[countries.size()];
        // Dialog rows follow the store list's order, so the tapped position indexes the same list.
        for (int i = 0; i < names.length; i++) names[i] = countries.get(i).getName();
        ListDialog dialog = new ListDialog(context());
        dialog.show();
        dialog.setData(names);
        dialog.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            setCountry(countries.get(position).getCode(), countries.get(position).getName());
        });
    }

    /** A new country clears the time zone, area and Australian choices that belonged to the old one. */
    public void setCountry(String code, String name) {
        // Picking the same country again keeps the current time zone, area and Australian city.
        if (!code.equals(countryCode)) {
            timeZone = "";
            areaCode = "";
            ausCity = null;
            iView.setTimeZone("");
            iView.showAreaResult("");
        }
        countryCode = code;
        iView.showCountry(name);
        iView.showSpecialViewByCountryCode(code);
        if ("AU".equals(code)) {
            // the Australian section starts open for a server choice, with what is filled so far
            loadAuServers();
            // LFDI, server IP and tip are passed empty with access type 0, so earlier connection
            // details are not carried over. Street fields and NMI are read back from the view and
            // kept.
            iView.setAusSpecialView(ausCity == null ? "" : ausCity.getState(), ausCity == null ? "" : ausCity.getRegion(),
                    ausCity == null ? "" : ausCity.getSubRegion(), iView.getStreetType(), iView.getStreet(), iView.getNo(),
                    iView.getNMI(), "", 0, "", "");
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setTimeZoneId(String timeZoneId) {
        // Null is stored as empty, so the later isEmpty and equals checks never see null.
        timeZone = timeZoneId == null ? "" : timeZoneId;
    }

    /** A saved plant's time zone, shown by the name the country's time zone list gives its id (the id until the list comes). */
    public void showTimeZone(String timeZoneId) {
        setTimeZoneId(timeZoneId);
        // The id is shown first. The lookup below replaces it with a display name if one matches.
        iView.setTimeZone(timeZone);
        if (TextUtils.isEmpty(timeZone)) return;
        // Captured so an answer arriving after the user picked another zone is ignored, because
        // timeZone no longer equals id.
        String id = timeZone;
        // Errors are ignored here, so the id simply stays on screen.
        addSubscription(GlobalDataManager.getInstance().getTimeZoneList(countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getData() == null || !id.equals(timeZone)) return;
                    for (GetTimeZoneListResponse.TimeZoneBean zone : response.getData()) {
                        // Matches on the Windows id, the same value chooseTimeZone stores.
                        if (id.equals(zone.getWindowsId())) iView.setTimeZone(zone.getDisplayName());
                    }
                }, e -> { }));
    }

    public void chooseTimeZone() {
        if (TextUtils.isEmpty(countryCode)) {
            iView.requestFailed(context().getString(R.string.register_choose_country_first));
            return;
        }
        iView.requestStarted();
        addSubscription(GlobalDataManager.getInstance().getTimeZoneList(countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    iView.requestFinish();
                    List<GetTimeZoneListResponse.TimeZoneBean> zones = response.getData();
                    // An empty list ends the progress display but opens no dialog and reports
                    // nothing.
                    if (zones == null || zones.isEmpty()) return;
                    String[] names = new String[zones.size()];
                    for (int i = 0; i < names.length; i++) names[i] = zones.get(i).getDisplayName();
                    ListDialog dialog = new ListDialog(context());
                    dialog.show();
                    dialog.setData(names);
                    dialog.setOnItemClickListener((parent, view, position, id) -> {
                        dialog.dismiss();
                        // The id is stored for saving while the display name is shown. They are
                        // different strings.
                        timeZone = zones.get(position).getWindowsId();
                        iView.setTimeZone(zones.get(position).getDisplayName());
                    });
                }, this::fail));
    }

    /** Province, city and area of a Chinese plant, level by level from the cloud. */
    public void showArea() {
        iView.getChooseAddressLayout().setVisibility(View.VISIBLE);
        AddressSelector selector = iView.getAddressSelector();
        // Three tabs: province, city, area.
        selector.setTabAmount(3);
        selector.setOnItemClickListener((s, province, city, area, index, position) -> {
            StringBuilder text = new StringBuilder(province.getCityName());
            // index is the deepest level tapped. Example: index 1 joins the province and city
            // names with no separator and resets areaCode.
            if (index >= 1) text.append(city.getCityName());
            if (index >= 2) {
                text.append(area.getCityName());
                // Only a choice at area level sets the code and hides the selector.
                areaCode = area.getCityCode();
                iView.getChooseAddressLayout().setVisibility(View.GONE);
            } else {
                areaCode = "";
            }
            iView.showAreaResult(text.toString());
        });
        // Lets the selector request a level by index and parent code through loadAreas.
        selector.setDataQuest((index, code) -> loadAreas(selector, index, code));
        // Starts with the provinces, which need no parent code.
        loadAreas(selector, 0, "");
    }

    private void loadAreas(AddressSelector selector, int level, String parentCode) {
        addSubscription(Observable.fromCallable(() -> {
                    // Level 0 uses the province call. Cities and areas both use loadAreas with the
                    // parent's code.
                    Call<GetProvincesListResponse> call = level == 0
                            ? JsonHttpClient.getInstence().getJsonApiService().loadProvinces(parentCode)
                            : JsonHttpClient.getInstence().getJsonApiService().loadAreas(parentCode);
                    // execute blocks, which is why this runs inside fromCallable on the IO
                    // scheduler.
                    GetProvincesListResponse body = call.execute().body();
                    // A missing body or a code other than "0" becomes an IOException. Since that
                    // is not an ApiException, fail shows the generic network error rather than the
                    // server message.
                    if (body == null || !"0".equals(body.getError_code())) {
                        throw new IOException(body == null ? "" : body.getError_msg());
                    }
                    return body.getProvincesList();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<CityInterface> items = new ArrayList<>();
                    if (list != null) {
                        for (GetProvincesListResponse.Provinces_area a : list) items.add(new City(a));
                    }
                    // Replacing one level empties all deeper ones, so a new province drops the old
                    // cities and areas.
                    areaLevels.set(level, items);
                    for (int i = level + 1; i < 3; i++) areaLevels.set(i, new ArrayList<>());
                    selector.setCityList(areaLevels.get(0), areaLevels.get(1), areaLevels.get(2));
                }, this::fail));
    }

    // ---- position ----

    /** The map screens answer "lat", "lon" and, where they found one, "address". */
    public void getPositionFromMap(Intent data) {
        // Missing extras become empty strings.
        latitude = nonNull(data.getStringExtra("lat"));
        longitude = nonNull(data.getStringExtra("lon"));
        String address = data.getStringExtra("address");
        // A map answer without an address leaves the typed address untouched.
        if (!TextUtils.isEmpty(address)) iView.showPlantAddress(address);
    }

    /** The phone's last known position, asking for the permission first where it is not held. */
    public void getLocationWithSystemApi(boolean permissionAsked) {
        Context context = context();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks only when the caller has not asked yet. A call with true while still denied
            // returns silently.
            if (!permissionAsked) iView.requsetLocationPermissions();
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Enabled providers only, and the most recent fix among them wins by timestamp.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
        }
        // With no fix at all, the previous position is kept.
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setPosition(String latitude, String longitude) {
        this.latitude = nonNull(latitude);
        this.longitude = nonNull(longitude);
    }

    // ---- Australia ----

    /** A saved plant's area, kept for the save unless another is chosen. */
    public void setAusCity(String cityId, String state, String region, String subRegion) {
        // An empty id leaves the current city unchanged.
        if (!TextUtils.isEmpty(cityId)) ausCity = new FindAuCitysResponse.AusCityDataBean(cityId, state, region, subRegion);
    }

    public void parseAusCityInfo(FindAuCitysResponse.AusCityDataBean city) {
        ausCity = city;
        iView.setAusStateView(city.getState(), city.getRegion(), city.getSubRegion());
    }

    public List<AuServerEnum> getAuServerList() {
        return auServerList;
    }

    private void loadAuServers() {
        // Cached after the first success. A failed load leaves it null, so the next Australian
        // selection tries again.
        if (auServerList != null) return;
        addSubscription(service.getAuServerEnums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> auServerList = bean.getData(), this::fail));
    }

    /** Connects a saved plant to the chosen CSIP server; the answer shows its LFDI. */
    public void connectAuServer(Fragment fragment, int auAreaCode) {
        // The connection is made against the plant's uid, so a new plant must be saved first.
        String plantUid = iView.getPlantUid();
        if (TextUtils.isEmpty(plantUid)) {
            iView.requestFailed(context().getString(R.string.register_save_plant_first));
            return;
        }
        iView.requestStarted();
        addSubscription(service.connectAuServer(plantUid, auAreaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    iView.requestFinish();
                    AuConnectBean.DataBean data = bean.getData();
                    // Redraws the Australian section with the server's connection details, keeping
                    // the area and the typed street fields.
                    iView.setAusSpecialView(ausCity == null ? "" : ausCity.getState(), ausCity == null ? "" : ausCity.getRegion(),
                            ausCity == null ? "" : ausCity.getSubRegion(), iView.getStreetType(), iView.getStreet(), iView.getNo(),
                            iView.getNMI(), data.getLfdi(), data.getAccessType(), data.getServerIp(), data.getAuModeSetingTip());
                }, this::fail));
    }

    // ---- devices ----

    public void checkDeviceSn(String deviceSn) {
        // Empty input is rejected without a request.
        if (TextUtils.isEmpty(deviceSn)) {
            iView.requestFailed(context().getString(R.string.register_input_sn));
            return;
        }
        iView.requestStarted();
        addSubscription(JsonHttpClient.getInstence().getJsonApiService()
                .checkInverterDeviceSn(AuthManager.getInstance().getUser().getToken(),
                        AuthManager.getInstance().getUser().getUserUid(), deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    iView.requestFinish();
                    // A nonzero code or missing data shows the server message. Only an actual
                    // device record reaches checkDeviceSnSuccess.
                    if (response.getError_code() != 0 || response.getData() == null) {
                        iView.requestFailed(response.getError_msg());
                    } else {
                        iView.checkDeviceSnSuccess(response.getData());
                    }
                }, this::fail));
    }

    /** On a saved plant a device joins or leaves at once. */
    public void addDeviceToPlant(String plantUid, String deviceSn, Runnable done) {
        // The unused parameters are sent as empty strings, and the presenter's current position
        // goes along with the device.
        deviceRequest(() -> (BaseResponse<?>) JsonHttpClient.getInstence().getJsonApiService()
                .addInvertersToPlant(AuthManager.getInstance().getUser().getUserUid(), deviceSn, plantUid, "",
                        AuthManager.getInstance().getUser().getToken(), "", "", "", longitude, latitude)
                .execute().body(), done);
    }

    public void deleteDeviceFromPlant(String plantUid, String deviceSn, Runnable done) {
        deviceRequest(() -> {
            com.google.gson.JsonObject body = JsonHttpClient.getInstence().getJsonApiService()
                    .deleteInverter(AuthManager.getInstance().getUser().getUserUid(), plantUid, deviceSn)
                    .execute().body();
            // A missing body throws, and fail turns that into the network error message.
            if (body == null) throw new IOException();
            // The raw JSON is parsed into the common response so deviceRequest can read its error
            // code.
            return new com.google.gson.Gson().fromJson(body, BaseResponse.class);
        }, done);
    }

    private void deviceRequest(java.util.concurrent.Callable<BaseResponse<?>> request, Runnable done) {
        iView.requestStarted();
        addSubscription(Observable.fromCallable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    iView.requestFinish();
                    // A null response fails with an empty message. done runs only on error code 0.
                    if (response == null) {
                        iView.requestFailed("");
                    } else if (response.getError_code() != 0) {
                        iView.requestFailed(response.getError_msg());
                    } else {
                        done.run();
                    }
                }, this::fail));
    }

    // ---- save ----

    /**
     * Fills the fields the form shares (name, power, country, time zone, address, position,
     * Australian address) into the plant.
     */
    public void fillCommon(RegisterPlant plant) {
        // Name, power and address are trimmed. Street fields and NMI are passed exactly as the
        // view returns them.
        plant.setPlantName(iView.getPlantName().trim());
        plant.setSystemPower(iView.getPlantPower().trim());
        plant.setCountryCode(countryCode);
        plant.setTimeZone(timeZone);
        plant.setAreaCode(areaCode);
        plant.setAddress(iView.getPlantAddress().trim());
        plant.setLatitude(latitude);
        plant.setLongitude(longitude);
        // Only Australian plants carry street and NMI fields. The city id is empty when no city is
        // known.
        if ("AU".equals(countryCode)) {
            plant.setAusAddress(ausCity == null ? "" : ausCity.getCityId(), iView.getStreetType(), iView.getStreet(),
                    iView.getNo(), iView.getNMI());
        }
    }

    public void registerPlant(RegisterPlant plant) {
        iView.requestStarted();
        addSubscription(service.registerPlant(plant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RegisterPlantJsonObject result) -> {
                    iView.requestFinish();
                    // Passes on the uid the server assigned to the new plant.
                    iView.registerSuccess(result.getPlantUid());
                }, this::fail));
    }

    public void updatePlant(RegisterPlant plant, String plantUid) {
        iView.requestStarted();
        addSubscription(service.updatePlant(plant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DefaultResponse result) -> {
                    iView.requestFinish();
                    // The update answer carries no uid, so the one passed in is handed to the
                    // view.
                    iView.registerSuccess(plantUid);
                }, this::fail));
    }

    private void fail(Throwable e) {
        // An ApiException shows its own message. Anything else shows the generic network error.
        iView.requestFailed(e instanceof ApiException ? ((ApiException) e).getErrorMsg()
                : context().getString(R.string.network_error));
    }

    /** A province, city or area as the selector lists it. */
    private static class City implements CityInterface {
        /**
         * Adapts a response item to the selector's interface, reading name and code on each call.
         */
        private final GetProvincesListResponse.Provinces_area area;

        City(GetProvincesListResponse.Provinces_area area) {
            this.area = area;
        }

        @Override
        public String getCityName() {
            return area.getName();
        }

        @Override
        public String getCityCode() {
            return area.getCode();
        }
    }

    /**
     * Maps null to empty and returns any other string unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
