/*
 * Sends order requests to the server through the order service from JsonHttpClient and turns each
 * reply into a callback on the ImpOpOrder view. Each method with a body follows the same path:
 * tell the view that loading has started, build the request, do the network work on the RxJava io
 * scheduler, and deliver the result on the Android main thread. A reply counts as success only
 * when its error_code string equals "0". Any other code shows a toast and calls the failure
 * callback with null, while a transport or parse error calls the same failure callback with the
 * Throwable. Every subscription is handed to the base class through addSubscription, and the only
 * state the methods share is the view reference.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.ui.view.ImpOpOrder;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.OpOrderListResponse;
import com.pelvenix.operation.api.response.OpOrderResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.api_json.presenter.OpOrderPresenter;
import com.pelvenix.operation.utils.Utils;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for order screens. BasePresenterImpl supplies addSubscription, which keeps the
 * subscriptions this class opens.
 */
public class GetOpOrderImp extends BasePresenterImpl implements OpOrderPresenter {

    /**
     * View that receives every start, success and failure callback. It is set once in the
     * constructor and must be non-null, because each request method calls it at once.
     */
    private ImpOpOrder impOpOrder;

    /**
     * Binds the presenter to a single view. All later callbacks for this instance go to that view.
     */
    public GetOpOrderImp(ImpOpOrder impOpOrder) {

        this.impOpOrder = impOpOrder;
    }

    /**
     * Loads one page of the caller's orders. All filters, and page and rows, are strings passed to
     * the service in this order without any checks or conversion, so "1" and "10" reach the server
     * as given.
     */
    @Override
    public void getMyOpOrderList(String good_id, String status, String payment_method, String district_id, String customer_user_id, String page, String rows) {

        // The start callback runs on the caller's thread before the request is built. Views can
        // show a loading state here, because one of the two end callbacks follows later on the
        // main thread.
        impOpOrder.getMyOpOrderStart();
        // subscribeOn(Schedulers.io()) moves the HTTP call off the caller's thread.
        // observeOn(AndroidSchedulers.mainThread()) brings the callbacks back to the main thread,
        // so the view can touch UI widgets directly.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getMyOpOrderList(good_id, status, payment_method, district_id, customer_user_id, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpOrderListResponse>() {
                    // Nothing is done on completion. The view must end its loading state in the
                    // success or failure callback, since onCompleted sends no signal to it.
                    @Override
                    public void onCompleted() {

                    }

                    // Network failures and response parsing errors arrive here. The view gets the
                    // real Throwable, which tells it apart from a server rejection, where it gets
                    // null.
                    @Override
                    public void onError(Throwable e) {
                        impOpOrder.getMyOpOrderListField(e);
                    }

                    @Override
                    public void onNext(OpOrderListResponse opOrderResponse) {
                        // Success is a string compare on error_code. For example, "0" delivers the
                        // order data and the total count, while "1" or "500" takes the else
                        // branch.
                        if (opOrderResponse != null && opOrderResponse.getError_code().equals("0")) {
                            impOpOrder.getMyOpOrderList(opOrderResponse.getOpOrderData(), opOrderResponse.getCount());
                        } else {
                            // The server's own error_msg is shown as a toast before the view is
                            // told. The null argument marks this as a rejection by the server, not
                            // a thrown error.
                            Utils.handleToast(opOrderResponse.getError_msg());
                            impOpOrder.getMyOpOrderListField(null);
                        }
                    }
                });
        // Registering the subscription with the base class keeps it with the presenter's other
        // requests, so it can be handled together with them.
        addSubscription(subscription);
    }

    /**
     * Creates an order from a request body the caller has already built. The presenter does not
     * inspect or change the body.
     */
    @Override
    public void createOrder(RequestBody body) {

        // This call shares the same start callback as the list request, so the view cannot tell
        // from this signal alone which request began.
        impOpOrder.getMyOpOrderStart();
        // The reply is a raw Gson JsonObject rather than a typed response class, so the fields are
        // read by key name below.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().createOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures for order creation go to createOrderField with the
                        // Throwable.
                        impOpOrder.createOrderField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Both error_code and error_msg are read before the branch, so the reply
                        // must carry both keys even on success. getAsString turns a numeric JSON 0
                        // into the string "0", so either form passes the check.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // On "0" the whole JsonObject is handed to the view, which reads any
                        // created-order fields itself.
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            impOpOrder.createOrder(jsonObject);
                        } else {
                            // Here the failure callback runs before the toast, the reverse of the
                            // list request. Keep this in mind if the view reacts to the toast
                            // timing.
                            impOpOrder.createOrderField(null);
                            Utils.handleToast(equerySpareErrorMsg);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches a single order by its number. The goods id, customer user id and role go to the
     * server as well, so the same order number can give different results for different roles.
     */
    @Override
    public void getOrderByNo(String order_no, String good_id, String customer_user_id, String role) {

        impOpOrder.getMyOpOrderStart();
        // Uses the typed OpOrderResponse, whose getters supply the code, message and order object
        // checked below.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getOrderByNo(order_no, good_id, customer_user_id, role)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpOrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error while fetching one order goes to getOrderByNoField
                        // with the Throwable.
                        impOpOrder.getOrderByNoField(e);
                    }

                    @Override
                    public void onNext(OpOrderResponse opOrderResponse) {
                        // On "0" only the embedded order from getOpOrder reaches the view, not the
                        // whole response.
                        if (opOrderResponse != null && opOrderResponse.getError_code().equals("0")) {
                            impOpOrder.getOrderByNo(opOrderResponse.getOpOrder());
                        } else {
                            // A non-"0" code shows the server message, and the view then gets null
                            // to mark a server-side refusal.
                            Utils.handleToast(opOrderResponse.getError_msg());
                            impOpOrder.getOrderByNoField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Accepts or changes an order on the receiving side. order_status is sent together with the
     * order's identifiers, so the server gets the target status directly from the caller.
     */
    @Override
    public void receiveOrder(String order_no, String good_id, String customer_user_id, String role, String order_id, String order_status) {

        impOpOrder.getMyOpOrderStart();
        // Six string values are sent in this exact order. Swapping any two changes which server
        // field they fill, because they are all plain Strings.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().receiveOrder(order_no, good_id, customer_user_id, role, order_id, order_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures for this status change reach receiveOrderField with
                        // the Throwable.
                        impOpOrder.receiveOrderField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // As with order creation, both keys are read before the success check, so
                        // a reply missing either one cannot reach the branch.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // On "0" the raw JsonObject is forwarded, leaving it to the view to read
                        // any fields it needs.
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            impOpOrder.receiveOrder(jsonObject);
                        } else {
                            // The toast comes first here, then the null failure callback, matching
                            // the list request's order.
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.receiveOrderField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Loads one page of orders waiting for confirmation. The decision value is passed through as a
     * string alongside the usual filters and paging values.
     */
    @Override
    public void getWaitForConfirmedList(String category_id, String status, String district_id, String customer_user_id, String decision, String page, String rows) {

        impOpOrder.getMyOpOrderStart();
        // The reply type is WaitForConfirmedResponse, which supplies the list of items and a page
        // total.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getWaitForConfirmedList(category_id, status, district_id, customer_user_id, decision, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WaitForConfirmedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors for this list go to getWaitForConfirmedListField with
                        // the Throwable.
                        impOpOrder.getWaitForConfirmedListField(e);
                    }

                    @Override
                    public void onNext(WaitForConfirmedResponse waitForConfirmedResponse) {
                        if (waitForConfirmedResponse != null && waitForConfirmedResponse.getError_code().equals("0")) {
                            // Unlike getMyOpOrderList, which passes a record count, this passes
                            // getTotalPage. The view receives a number of pages, for example 3 for
                            // 25 items if the server pages by 10, not an item count.
                            impOpOrder.getWaitForConfirmedList(waitForConfirmedResponse.getBeanList(), waitForConfirmedResponse.getTotalPage());
                        } else {
                            // On a non-"0" code the server message is shown and the list view gets
                            // null.
                            Utils.handleToast(waitForConfirmedResponse.getError_msg());
                            impOpOrder.getWaitForConfirmedListField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests a payment signature from the server. The amount and trade number are strings
     * forwarded unchanged, so any formatting such as "12.50" must already be done by the caller.
     */
    @Override
    public void getAliSign(String body, String out_trade_no, String total_amount, String subject, String good_id) {

        impOpOrder.getMyOpOrderStart();
        // Five values go to getAliSign in the order shown. The reply is a raw JsonObject holding
        // whatever signing data the server returns.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getAliSign(body, out_trade_no, total_amount, subject, good_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures while getting the signature go to getAliSignField
                        // with the Throwable.
                        impOpOrder.getAliSignField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Both keys are read first, so the reply must include error_code and
                        // error_msg even when it succeeds.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            // The whole JsonObject is forwarded on "0". The view must pull the
                            // signature fields out of it itself.
                            impOpOrder.getAliSign(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.getAliSignField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Requests payment preparation data from the server. notify_url and spbill_create_ip come from
     * the caller and are passed through unchanged with the fee and trade number.
     */
    @Override
    public void getWxSign(String body, String notify_url, String out_trade_no, String total_fee, String spbill_create_ip, String good_id) {

        impOpOrder.getMyOpOrderStart();
        // Unlike the other signature call, this reply is typed as GetPrepareWechatPayResponse, so
        // code and message come from getters instead of JSON keys.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getWxSign(body, notify_url, out_trade_no, total_fee, spbill_create_ip, good_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPrepareWechatPayResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors here go to getWxSignField with the Throwable.
                        impOpOrder.getWxSignField(e);
                    }

                    @Override
                    public void onNext(GetPrepareWechatPayResponse jsonObject) {
                        // The code and message are read before the branch, so the response object
                        // must be present here.
                        String equerySpareErrorCode = jsonObject.getError_code();
                        String equerySpareErrorMsg = jsonObject.getError_msg();
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            // On "0" the typed response object itself goes to the view, which
                            // reads the payment fields from it.
                            impOpOrder.getWxSign(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.getWxSignField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * This method has an empty body: it does not call the start callback, sends no request and
     * adds no subscription, so callers get no callback at all.
     */
    @Override
    public void register4c(String phone, String password, String email, String real_name, String tenement_name, String tenement_master_name) {

    }

    /**
     * Submits an operation result as a request body the caller has already built, using the same
     * raw-JSON handling as order creation.
     */
    @Override
    public void createOperationResult(RequestBody body) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().createOperationResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure on this submission is sent to createOperationField,
                        // not to a callback named after the method.
                        impOpOrder.createOperationField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Both keys must be present in the reply, because they are read before the
                        // code is checked.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            // On "0" the view gets the raw reply through createOperationResult.
                            impOpOrder.createOperationResult(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.createOperationField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Submits a check opinion built by the caller as a RequestBody. Request handling is the same
     * as for the operation result.
     */
    @Override
    public void createCheckOpinion(RequestBody body) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().createCheckOpinion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors on this submission go to createCheckOpinionField with
                        // the Throwable.
                        impOpOrder.createCheckOpinionField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The code and message are taken by key, which requires both in the reply.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            // On "0" the raw JsonObject is forwarded to createCheckOpinion.
                            impOpOrder.createCheckOpinion(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.createCheckOpinionField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends an evaluation from the side that launched the order. rate_level, images and the other
     * fields are all strings, so several images must already be joined into one value by the
     * caller.
     */
    @Override
    public void launchUserEvaluate(String category_id, String service_category, String order_no, String rate_content, String rate_level, String status, String rate_content_custom, String images) {

        impOpOrder.getMyOpOrderStart();
        // Eight values go to launchUserEvaluate in this order. receiveUserEvaluate takes the same
        // list, so a mix-up between the two sends the data to the other endpoint.
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().launchUserEvaluate(category_id, service_category, order_no, rate_content, rate_level, status, rate_content_custom, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure goes to launchUserEvaluateField with the Throwable.
                        impOpOrder.launchUserEvaluateField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Both keys are read before the branch, the same rule as in the other
                        // raw-JSON replies.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            // On "0" the raw reply is passed to launchUserEvaluate.
                            impOpOrder.launchUserEvaluate(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.launchUserEvaluateField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Loads the device brand list for a language and category, with the same start and
     * subscription steps as the other calls.
     */
    @Override
    public void getDeviceBrandList(String language_id, String category_id) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getDeviceBrandList(language_id, category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceBrandResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors for the brand list go to getDeviceBrandListField with
                        // the Throwable.
                        impOpOrder.getDeviceBrandListField(e);
                    }

                    @Override
                    public void onNext(GetDeviceBrandResponse getDeviceBrandResponse) {
                        // Code, message and list are all taken from the typed response before the
                        // check. Only the code decides the branch, so the list is forwarded as
                        // returned.
                        String error_code = getDeviceBrandResponse.getError_code();
                        String error_msg = getDeviceBrandResponse.getError_msg();
                        List<GetDeviceBrandResponse.BrandBean> deviceBrandList = getDeviceBrandResponse.getDeviceBrandList();

                        // On "0" the list goes to the view as is, whether it holds many entries or
                        // none, and the view must handle an empty list.
                        if (error_code.equals("0")) {
                            impOpOrder.getDeviceBrandList(deviceBrandList);
                        } else {
                            // Any other code shows the message, and the view gets null instead of
                            // a list.
                            Utils.handleToast(error_msg);
                            impOpOrder.getDeviceBrandListField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches user information for an order. good_ids is one string, so several ids must already
     * be combined in whatever form the server expects.
     */
    @Override
    public void getOrderUserInfo(String user_id, String good_ids, String language_id, String status, String order_no) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getOrderUserInfo(user_id, good_ids, language_id, status, order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderUserInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures here reach getOrderUserInfoField with the Throwable.
                        impOpOrder.getOrderUserInfoField(e);
                    }

                    @Override
                    public void onNext(GetOrderUserInfoResponse getOrderUserInfoResponse) {
                        String error_code = getOrderUserInfoResponse.getError_code();
                        String error_msg = getOrderUserInfoResponse.getError_msg();
                        // Only the nested OrderUser object is given to the view on success, not
                        // the full response.
                        GetOrderUserInfoResponse.OrderUser orderUser = getOrderUserInfoResponse.getOrderUser();

                        // The branch depends only on error_code being "0". The user object read
                        // above is forwarded as returned.
                        if (error_code.equals("0")) {
                            impOpOrder.getOrderUserInfo(orderUser);
                        } else {
                            Utils.handleToast(error_msg);
                            impOpOrder.getOrderUserInfoField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches order detail for the receiving side. role is sent with the order number, so the
     * server can shape the detail for that role.
     */
    @Override
    public void getOrderDetailReceive(String user_id, String good_id, String language_id, String status, String order_no, String role) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getOrderDetailReceive(user_id, good_id, language_id, status, order_no, role)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderDetailReceiveResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors for the receiver detail go to
                        // getOrderDetailReceiveField with the Throwable.
                        impOpOrder.getOrderDetailReceiveField(e);
                    }

                    @Override
                    public void onNext(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
                        String error_code = getOrderDetailReceiveResponse.getError_code();
                        String error_msg = getOrderDetailReceiveResponse.getError_msg();

                        // On "0" the whole typed response reaches the view, which reads the detail
                        // fields it needs from it.
                        if (error_code.equals("0")) {
                            impOpOrder.getOrderDetailReceive(getOrderDetailReceiveResponse);
                        } else {
                            // A server-reported failure shows the message, then hands null to the
                            // view.
                            Utils.handleToast(error_msg);
                            impOpOrder.getOrderDetailReceiveField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches order detail for the launching side. It shares the GetOrderDetailReceiveResponse
     * type with the receiver call but uses its own service method and its own view callbacks.
     */
    @Override
    public void getOrderDetailLaunch(String user_id, String good_id, String language_id, String status, String order_no, String role) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().getOrderDetailLaunch(user_id, good_id, language_id, status, order_no, role)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderDetailReceiveResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures here go to getOrderDetailLaunchField, so the view can
                        // tell them apart from receiver-detail failures.
                        impOpOrder.getOrderDetailLaunchField(e);
                    }

                    @Override
                    public void onNext(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
                        String error_code = getOrderDetailReceiveResponse.getError_code();
                        String error_msg = getOrderDetailReceiveResponse.getError_msg();

                        // On "0" the full response is passed to getOrderDetailLaunch.
                        if (error_code.equals("0")) {
                            impOpOrder.getOrderDetailLaunch(getOrderDetailReceiveResponse);
                        } else {
                            Utils.handleToast(error_msg);
                            impOpOrder.getOrderDetailLaunchField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends an evaluation from the receiving side. Its parameters match launchUserEvaluate
     * exactly, but it calls a different endpoint and different view callbacks.
     */
    @Override
    public void receiveUserEvaluate(String category_id, String service_category, String order_no, String rate_content, String rate_level, String status, String rate_content_custom, String images) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().receiveUserEvaluate(category_id, service_category, order_no, rate_content, rate_level, status, rate_content_custom, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures on this evaluation go to receiveUserEvaluateField
                        // with the Throwable.
                        impOpOrder.receiveUserEvaluateField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Both keys must exist in the reply, because they are read before the code
                        // check.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // On "0" the raw reply reaches receiveUserEvaluate.
                        if (jsonObject != null && equerySpareErrorCode.equals("0")) {
                            impOpOrder.receiveUserEvaluate(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.receiveUserEvaluateField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Cancels an order using a request body the caller has already built.
     */
    @Override
    public void cancelOrder(RequestBody body) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().cancelOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures on cancellation go to cancelOrderField with the
                        // Throwable.
                        impOpOrder.cancelOrderField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The reply must contain both error_code and error_msg, because both are
                        // read first.
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // The success check here compares only the code string, with no other
                        // condition before it.
                        if (equerySpareErrorCode.equals("0")) {
                            impOpOrder.cancelOrder(jsonObject);
                        } else {
                            // For a refused cancellation the server message is shown, then the
                            // view gets null.
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.cancelOrderField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends a refund application built by the caller as a RequestBody, handled like the other
     * body-based submissions.
     */
    @Override
    public void applicationDrawback(RequestBody body) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().applicationDrawback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors for the application go to applicationDrawbackField with
                        // the Throwable.
                        impOpOrder.applicationDrawbackField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // Success is decided only by error_code being "0"; the message read above
                        // is used only in the else branch.
                        if (equerySpareErrorCode.equals("0")) {
                            impOpOrder.applicationDrawback(jsonObject);
                        } else {
                            // On a refusal the message is shown before the null failure callback.
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.applicationDrawbackField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Cancels an order from the receiving side, using a caller-built request body and its own
     * endpoint.
     */
    @Override
    public void cancelOrderReceive(RequestBody body) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().cancelOrderReceive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go to cancelOrderReceiveField, kept apart from the
                        // launching side's cancelOrderField.
                        impOpOrder.cancelOrderReceiveField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // On "0" the raw reply goes to cancelOrderReceive.
                        if (equerySpareErrorCode.equals("0")) {
                            impOpOrder.cancelOrderReceive(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.cancelOrderReceiveField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches tip data for one goods id. goodId is the only value sent.
     */
    @Override
    public void serviceDataTip(String goodId) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().serviceDataTip(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures for the tip request go to serviceDataTipField with
                        // the Throwable.
                        impOpOrder.serviceDataTipField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // On "0" the raw JsonObject is forwarded, and the view reads the tip
                        // content from it.
                        if (equerySpareErrorCode.equals("0")) {
                            impOpOrder.serviceDataTip(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.serviceDataTipField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the service charge rate for one goods id, using the same single-parameter form as
     * the tip request.
     */
    @Override
    public void serviceChargeRate(String goodId) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().serviceChargeRate(goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors here reach serviceChargeRateField with the Throwable.
                        impOpOrder.serviceChargeRateField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // Only a code of "0" delivers the rate reply. Any other code, for example
                        // "1", shows the toast and sends null.
                        if (equerySpareErrorCode.equals("0")) {
                            impOpOrder.serviceChargeRate(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.serviceChargeRateField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Submits remarks as a request body the caller has already built, with the same start,
     * threading and subscription steps as the other submissions.
     */
    @Override
    public void createRemarks(RequestBody body) {

        impOpOrder.getMyOpOrderStart();
        Subscription subscription = JsonHttpClient.getInstence().getJsonApiOPOrderService().createRemarks(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures for remarks go to createRemarksField with the
                        // Throwable.
                        impOpOrder.createRemarksField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String equerySpareErrorCode = jsonObject.get("error_code").getAsString();
                        String equerySpareErrorMsg = jsonObject.get("error_msg").getAsString();
                        // On "0" the raw reply reaches createRemarks. Otherwise the server message
                        // is shown and the view gets null.
                        if (equerySpareErrorCode.equals("0")) {
                            impOpOrder.createRemarks(jsonObject);
                        } else {
                            Utils.handleToast(equerySpareErrorMsg);
                            impOpOrder.createRemarksField(null);
                        }
                    }
                });
        addSubscription(subscription);
    }

}
