/*
 * Loads plant data for a list screen off the main thread and reports the results to an
 * IPlantListView. Each request runs in a Callable on the io scheduler, and its result or error is
 * delivered on the Android main thread to the matching view callback. Single-plant and paged-list
 * loads share getPlantsSubscription, so while either is in flight, calls to both are ignored.
 * Search keeps its own subscription, so it can run alongside them. onDestroy releases both
 * subscriptions.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api_json.resquest.GetPlantList_javaRequest;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.service.IPlantService;
import com.pelvenix.operation.service.impl.PlantServiceImpl;
import com.pelvenix.operation.ui.view.IPlantListView;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;
import com.pelvenix.operation.utils.L;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantListPresenter extends IPresenter<IPlantListView> {
	/**
	 * Shared by getSiglePlant and getPlantList_java; while it is live (not unsubscribed), both
	 * methods return at once without signalling the view.
	 */
	private Subscription getPlantsSubscription;
	
	private IPlantService plantService = new PlantServiceImpl();

	private Subscription searchPlantsSubscription;
	
	private boolean isSearchMode = false;
	
	/**
	 * Name of the last search that succeeded. It is set in the search onNext and reset to an empty
	 * string when search mode is turned off.
	 */
	public String searchPlantName;

	public boolean isSearchMode() {
		return isSearchMode;
	}

	public void setSearchMode(boolean isSearchMode) {
		this.isSearchMode = isSearchMode;
		if(!isSearchMode){searchPlantName="";}
	}

	public PlantListPresenter(IPlantListView iView) {
		super(iView);
	}

	public void getSiglePlant(final String userUid,final String plantUid,final String deviceSn) {
		if (getPlantsSubscription != null && !getPlantsSubscription.isUnsubscribed()) {
			return;
		}
		// Started is reported synchronously, before the async work is scheduled, so the view sees
		// it even if the request later fails.
		iView.getPlantsStarted();
		getPlantsSubscription = Observable.fromCallable(new Callable<PlantViewModel>() {
			@Override
			public PlantViewModel call() throws Exception {
				List<Plant> vs=plantService.getSiglePlant2List(userUid,plantUid,deviceSn);
				// Only the first plant of the returned list is used. For example, a list of three
				// plants gives a view model of the first, and an empty list gives one built from
				// null.
				return new PlantViewModel(vs.isEmpty()?null:vs.get(0));
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<PlantViewModel>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(final Throwable e) {
						L.e(e);
						iView.getPlantsFailed(e);
					}
					@Override
					public void onNext(PlantViewModel v) {
						iView.getSiglePlants2Success(v);
					}
				});
	}
	
	public void getPlantList_java(final int pageNo,final int totalPage,final String plantType) {
		if (getPlantsSubscription != null && !getPlantsSubscription.isUnsubscribed()) {
			return;
		}
		iView.getPlantsStarted();
		getPlantsSubscription = Observable.fromCallable(new Callable<Plant_javaViewModel>() {
			@Override
			public Plant_javaViewModel call() throws Exception {
				GetPlantList_javaRequest r=new GetPlantList_javaRequest();
				User u=AuthManager.getInstance().getUser();
				// With no logged-in user, an empty uid is sent as both the pass key and the user
				// id.
				String uid=u==null?"":u.getUserUid();
				r.setPassKey(uid);
				r.setUserId(uid);
				// Numbers go into the request as strings; for example, pageNo 2 becomes "2".
				r.setPageNo(pageNo+"");
				r.setTotalPage(totalPage+"");
				r.setPlantType(plantType);
				Map<String,String>map=r.getRequestMap();
				return plantService.getPlantList_java(map);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Plant_javaViewModel>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(final Throwable e) {
						L.e(e);
						iView.getPlantsFailed(e);
					}
					@Override
					public void onNext(Plant_javaViewModel data) {
						iView.getPlants_javaSuccess(data);
					}
				});
	}
	
	public void searchPlantList(final String platName,final int pageIndex,final int totalPage,final String plantType){
		if (searchPlantsSubscription != null && !searchPlantsSubscription.isUnsubscribed()) {
			return;
		}
		iView.getPlantsStarted();
		searchPlantsSubscription=Observable.fromCallable(new Callable<Plant_javaViewModel>() {
			@Override
			public Plant_javaViewModel call() throws Exception {
				GetPlantList_javaRequest r=new GetPlantList_javaRequest();
				User u=AuthManager.getInstance().getUser();
				String uid=u==null?"":u.getUserUid();
				r.setPassKey(uid);
				r.setUserId(uid);
				r.setPlantname(platName);
				r.setPageNo(pageIndex+"");
				r.setTotalPage(totalPage+"");
				r.setPlantType(plantType);
				Map<String,String>map=r.getRequestMap();
				return plantService.getPlantList_java(map);
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Subscriber<Plant_javaViewModel>(){
			@Override
			public void onCompleted() {
			}
			@Override
			public void onNext(Plant_javaViewModel data) {
				// The name is updated only once results arrive, so a failed search keeps the
				// previous searchPlantName.
				searchPlantName=platName;
				iView.searchPlantSuccess(data);
			}
			@Override
			public void onError(Throwable e) {
				L.e(e);
				iView.searchPlantFailed(e);
			}
		});
	}

	@Override
	public void onDestroy() {
		unSubscribe(getPlantsSubscription);
		unSubscribe(searchPlantsSubscription);
	}

}
