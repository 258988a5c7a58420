/*
 * Loads a user's favourite plants and switches a plant's favourite flag, reporting each step to
 * the ImpFavoritePlant view. getFavoritePlant runs asynchronously on RxJava schedulers and wraps
 * the list and paging totals in a Plant_javaViewModel. setFavoritePlant makes a blocking Retrofit
 * call and, on success, updates the passed Plant_java in place. setFavoritePlant2 runs that
 * blocking method on the IO scheduler and reports the result on the main thread. Error messages
 * from failed responses are shown as toasts posted through the application handler.
 */
package com.pelvenix.operation.api_json.imp;

import android.util.Log;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.api_json.Impview.ImpFavoritePlant;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.GetFavoritaPlantListResponse;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api_json.presenter.FavoritePlantPresenter;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;
import com.pelvenix.operation.utils.L;
import com.pelvenix.operation.utils.Utils;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFavoritaPlantImp extends BasePresenterImpl implements FavoritePlantPresenter {

  private ImpFavoritePlant impFavoritePlant;
  /**
   * The request methods here never read this flag; it is only stored and returned for callers.
   */
  private boolean isSearchMode = false;

  public GetFavoritaPlantImp(ImpFavoritePlant impFavoritePlant) {
    this.impFavoritePlant = impFavoritePlant;
  }
  public boolean isSearchMode() {
    return isSearchMode;
  }
  public void setSearchMode(boolean searchMode) {
    isSearchMode = searchMode;
  }

  /*
   * 收藏的电站列表
   * */
  @Override public void getFavoritePlant(String plant_uid, String statusCode, String userUid) {

    // The same start callback that setFavoritePlant2 uses also signals that the list load has
    // begun.
    impFavoritePlant.startSetFavoritePlant();
    Subscription subscription =
        JsonHttpClient.getInstence().getJsonApiOperationService().getFavoritePlants(plant_uid, statusCode, userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<GetFavoritaPlantListResponse>() {
              @Override public void onCompleted() {
                Log.d("", "==>>getFavoritePlant: onCompleted");
              }

              @Override public void onError(Throwable e) {
                Log.d("", "==>>getFavoritePlant   onError:" + e);
                impFavoritePlant.getFavoritePlantField(e);
              }

              @Override public void onNext(GetFavoritaPlantListResponse plantListResponse) {
                // A non-null response with code "0" is required; any other code, or null, takes
                // the failure branch.
                if (null != plantListResponse && plantListResponse.getError_code().equals("0")) {

                  // Packs the plant list, total page count and total item count into one view
                  // model for the view.
                  Plant_javaViewModel plant_javaViewModel = new Plant_javaViewModel();
                  plant_javaViewModel.setPlant_javaList(plantListResponse.getList());
                  plant_javaViewModel.setTotalPage(plantListResponse.getTotalPage());
                  plant_javaViewModel.setTotalCount(plantListResponse.getCount());
                  impFavoritePlant.getFavoritePlant(plant_javaViewModel);
                } else {
                  // The message is captured in a final local so the Runnable can read it; for a
                  // null response it is null.
                  final String msg = null != plantListResponse ? plantListResponse.getError_msg() : null;
                  impFavoritePlant.getFavoritePlantField(null);
                  // The toast is posted through the application handler rather than shown inline
                  // in this callback.
                  AppContext.getInstance().getHandler().post(new Runnable() {
                    @Override public void run() {
                      Utils.toast(msg);
                    }
                  });

                }
              }
            });
    addSubscription(subscription);
  }

  /**
   * Retrofit 同步接口，调用时必须注意线程问题
   */
  @Override public SimleJPrimitiveResponse setFavoritePlant(String plant_uid, final Plant_java plant_java, String reselloruid,
      final String isFavorite) throws IOException{
    // plant_java must be non-null, because its own plant uid is read here alongside plant_uid and
    // the reseller uid.
    Call<SimleJPrimitiveResponse> call =
        JsonHttpClient.getInstence().getJsonApiOperationService().setFavoriteManager(plant_uid, plant_java.getPlantuid(), reselloruid, isFavorite);
    // 同步阻塞调用 Retrofit's  API
    Response<SimleJPrimitiveResponse>  simleJPrimitiveResponse  = call.execute();

      // body() is null when Retrofit gets an unsuccessful HTTP response; in that case the plant
      // object is left unchanged.
      if (simleJPrimitiveResponse.body() != null && simleJPrimitiveResponse.body().getError_code().equals("0")) {
        // Normalizes the flag: "1" stays "1" and any other value becomes "0", so "true" would be
        // stored as "0".
        String favorite = isFavorite.equals("1") ? "1" : "0";
        plant_java.setFavorite(favorite);
      }

    // May return null; an IOException from execute propagates to the caller instead of being
    // caught.
    return simleJPrimitiveResponse.body();
  }


  /**
   * An asynchronous wrapper around the blocking setFavoritePlant, so that method is never run on
   * the main thread.
   */
  public void setFavoritePlant2(final String plant_uid, final Plant_java plant_java, final String reselloruid,
      final String isFavorite) {
    impFavoritePlant.startSetFavoritePlant();
    // fromCallable runs the blocking call lazily when subscribed on the IO scheduler; an exception
    // it throws arrives at onError.
    Subscription subscription = Observable.fromCallable(new Callable<SimleJPrimitiveResponse>() {
      @Override public SimleJPrimitiveResponse call() throws Exception {
        SimleJPrimitiveResponse resultResponse = setFavoritePlant(plant_uid,plant_java,reselloruid,isFavorite);
        return resultResponse;
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SimleJPrimitiveResponse>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            L.e(e);
            // Exceptions, including IOException, report the failure with both arguments null,
            // unlike the server-failure branch, which passes the requested flag.
            impFavoritePlant.setFavoritePlantField(null, null);
          }

          @Override public void onNext(SimleJPrimitiveResponse simleJPrimitiveResponse) {
            if (null != simleJPrimitiveResponse && simleJPrimitiveResponse.getError_code().equals("0")) {
              // On success the requested value goes back to the view, while setFavoritePlant has
              // already updated plant_java.
              impFavoritePlant.setFavoritePlant(isFavorite);
            } else {
              final String msg = null != simleJPrimitiveResponse ? simleJPrimitiveResponse.getError_msg() : null;
              // The requested flag is passed along so the view knows which change failed.
              impFavoritePlant.setFavoritePlantField(null, isFavorite);
              AppContext.getInstance().getHandler().post(new Runnable() {
                @Override public void run() {
                  Utils.toast(msg);
                }
              });
            }
          }
        });
    addSubscription(subscription);
  }
}
