/*
 * Holds the state shared across the transfer flow: the transfer type, the plants picked from a
 * paged search, and the target user found by name. Each list is a single mutable ArrayList wrapped
 * by a MutableLiveData, which is set again after every in-place change, so observers always
 * receive the same list instance. Network calls run on the io scheduler, deliver on the main
 * thread and drive lceState for loading. One-shot outcomes such as step changes, the selection
 * cap, load-more completion and the transfer result are sent as SingleLiveEvents.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseViewModel;
import com.pelvenix.operation.base.SingleLiveEvent;
import com.pelvenix.operation.share.exception.ApiException;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.ui.loading.LceState;
import com.pelvenix.operation.ui.plant_transfer.response.GetTransferPlantListResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantTransferViewModel extends BaseViewModel {
    
    /**
     * Upper bound on selectedPlantList; selectPlant refuses a 13th plant.
     */
    private static final int MAX_TRANSFER_COUNT = 12;
    
    public LceState lceState = new LceState();
    
    /**
     * Set by PlantTransferActivity from its intent and sent as transferPlantType.
     */
    public int transferType;
    public SingleLiveEvent<Void> nextStep = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> lastStep = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> loadMorePlantFinish = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> plantLimited = new SingleLiveEvent<>();
    public SingleLiveEvent<TransferResult> transferResult = new SingleLiveEvent<>();
    
    /**
     * 当前选择的电站列表
     */
    private final List<TransferPlant> selectedPlantList = new ArrayList<>();
    /**
     * Starts out holding the backing list itself, so the LiveData value and selectedPlantList are
     * one object from the beginning.
     */
    private final MutableLiveData<List<TransferPlant>> _selectPlantList = new MutableLiveData<>(selectedPlantList);
    public LiveData<List<TransferPlant>> selectPlantListLiveData = _selectPlantList;
    
    /**
     * 当前电站列表
     */
    private final List<TransferPlant> plantList = new ArrayList<>();
    private final MutableLiveData<List<TransferPlant>> _plantList = new MutableLiveData<>(plantList);
    public LiveData<List<TransferPlant>> plantListLiveData = _plantList;
    
    /**
     * 目标用户
     */
    private final List<TransferUser> userList = new ArrayList<>();
    private final MutableLiveData<List<TransferUser>> _userList = new MutableLiveData<>(userList);
    public LiveData<List<TransferUser>> userListLiveData = _userList;
    
    
    /**
     * 电站是否已被选中
     */
    public boolean isSelectPlant(TransferPlant plant) {
        // Uses TransferPlant.equals, so a plant matches by plantUid even when it is a different
        // object, such as one rebuilt by a later page load.
        return selectedPlantList.contains(plant);
    }
    
    /**
     * Toggles membership. A selected plant is removed; an unselected one is added unless 12 are
     * already chosen. In that case plantLimited fires with the cap, and the early return skips
     * publishing the unchanged list.
     */
    public void selectPlant(TransferPlant plant) {
        if (isSelectPlant(plant)) {
            selectedPlantList.remove(plant);
        } else {
            if (selectedPlantList.size() >= MAX_TRANSFER_COUNT) {
                plantLimited.setValue(MAX_TRANSFER_COUNT);
                return;
            } else {
                selectedPlantList.add(plant);
            }
        }
        _selectPlantList.setValue(selectedPlantList);
    }
    
    public void deleteSelectUser(int index) {
        // An out-of-range index removes nothing, but the list is still published again.
        if (index >= 0 && index < userList.size()) {
            userList.remove(index);
        }
        _userList.setValue(userList);
    }
    
    /**
     * The search term and page cursor are kept so that moreData continues the last search.
     */
    private String searchPlantName = "";
    private int pageNo = 1;
    private int pageSize = 10;
    
    /**
     * Starts a new search from page 1 and, on success, replaces plantList's contents. Selected
     * plants are kept, because selectedPlantList is a separate list.
     */
    public void getPlantList(String plantName) {
        searchPlantName = plantName;
        pageNo = 1;
        PlantTransferUtils.getTransferPlantList(plantName, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .doOnUnsubscribe(() -> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTransferPlantListResponse -> {
                    plantList.clear();
                    for (GetTransferPlantListResponse.DataBean dataBean : getTransferPlantListResponse.getData()) {
                        TransferPlant plant = new TransferPlant();
                        plant.plantName = dataBean.getPlantName();
                        plant.plantUid = dataBean.getPlantUid();
                        plantList.add(plant);
                    }
                    _plantList.setValue(plantList);
                }, new ApiExceptionConsumer(throwable -> {
                    // The inner callback shows a toast only for failures that are not
                    // ApiException.
                    if (!(throwable instanceof ApiException)) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
    
    /**
     * Requests the page after pageNo but advances pageNo only on success, so after a failure the
     * next call asks for the same page again. This call shows no loading state.
     */
    public void moreData() {
        PlantTransferUtils.getTransferPlantList(searchPlantName, pageNo + 1, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getTransferPlantListResponse -> {
                    pageNo++;
                    for (GetTransferPlantListResponse.DataBean dataBean : getTransferPlantListResponse.getData()) {
                        TransferPlant plant = new TransferPlant();
                        plant.plantName = dataBean.getPlantName();
                        plant.plantUid = dataBean.getPlantUid();
                        plantList.add(plant);
                    }
                    _plantList.setValue(plantList);
                    // True means the last page was reached. A short page, for example 7 items with
                    // pageSize 10, ends paging, while a full page of 10 leaves more to load.
                    loadMorePlantFinish.setValue(getTransferPlantListResponse.getData().size() < pageSize);
                }, throwable -> {
                    // Errors report false, the same as a full page.
                    loadMorePlantFinish.setValue(false);
                });
    }
    
    public void getUser(String targetUserName) {
        // An empty or null name stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(targetUserName)) {
            ToastUtils.show(R.string.input_search_content);
            return;
        }
        PlantTransferUtils.checkUser4Transfer(targetUserName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .doOnUnsubscribe(() -> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkUser4TransferResponse -> {
                    // Clearing first keeps at most one user in the list, and transfer later reads
                    // that user at index 0.
                    userList.clear();
                    TransferUser user = new TransferUser();
                    user.userId = checkUser4TransferResponse.getData().getUserId();
                    user.loginName = checkUser4TransferResponse.getData().getLoginName();
                    user.nickname = checkUser4TransferResponse.getData().getNickname();
                    user.phone = checkUser4TransferResponse.getData().getPhone();
                    user.email = checkUser4TransferResponse.getData().getEmail();
                    userList.add(user);
                    _userList.setValue(userList);
                }, new ApiExceptionConsumer());
    }
    
    public void transfer(String password) {
        // Joins the selected uids with commas and no trailing separator: uids a and b give "a,b",
        // and an empty selection gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (TransferPlant plant : selectedPlantList) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(plant.plantUid);
        }
        // If no user was found, or it was deleted, userList.get(0) throws
        // IndexOutOfBoundsException before any request is made.
        PlantTransferUtils.transferPlant(sb.toString(), userList.get(0).userId, transferType, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .doOnUnsubscribe(() -> lceState.showContent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultResponse -> {
                    TransferResult result = new TransferResult();
                    result.success = true;
                    transferResult.setValue(result);
                }, throwable -> {
                    // An ApiException becomes a result with success false and the server's
                    // message. Other errors only show a toast, and no result event is posted.
                    if (throwable instanceof ApiException) {
                        TransferResult result = new TransferResult();
                        result.success = false;
                        result.errorMsg = ((ApiException) throwable).getErrorMsg();
                        transferResult.setValue(result);
                    } else {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
    
    /**
     * Equality and hash use only plantUid, which must be non-null before a plant is compared or
     * hashed; plantName is ignored.
     */
    static final class TransferPlant {
        public String plantUid;
        public String plantName;
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TransferPlant that = (TransferPlant) o;
            return plantUid.equals(that.plantUid);
        }
        
        @Override
        public int hashCode() {
            return plantUid.hashCode();
        }
    }
    
    static final class TransferUser {
        public String userId;
        public String loginName;
        public String nickname;
        public String email;
        public String phone;
        
        /**
         * These getters ignore their Context argument and return the fields directly, with email
         * and phone masked.
         */
        public String getUserName(Context context) {
            return loginName;
        }
        
        public String getNickName(Context context) {
            return nickname;
        }
        
        public String getUserEmail(Context context) {
            return getDisplayEmail();
        }
        
        public String getUserPhone(Context context) {
            return getDisplayPhone();
        }
        
        public String getDisplayEmail() {
            if (TextUtils.isEmpty(email)) {
                return "";
            } else {
                String maskEmail = email;
                maskEmail = maskEmail.replaceAll("(\\w?)([\\w.]?)([\\w.]?)([\\w.]*)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1$2$3****@***");
                return maskEmail;
            }
        }
        
        public String getDisplayPhone() {
            if (TextUtils.isEmpty(phone)) {
                return "";
            } else {
                try {
                    // Keeps the first three characters and everything from index 8 on, masking
                    // indexes 3 to 7: "12345678901" gives "123*****901". A number shorter than 8
                    // characters throws in substring, and the catch returns an empty string.
                    return phone.substring(0, 3) + "*****" + phone.substring(8);
                } catch (Exception e) {
                    return "";
                }
            }
        }
    }
    
    /**
     * errorMsg is set only when success is false.
     */
    static final class TransferResult {
        public boolean success;
        public String errorMsg;
    }
}
