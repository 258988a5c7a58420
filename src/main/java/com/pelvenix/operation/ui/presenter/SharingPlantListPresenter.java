/*
 * Holds list-screen state for shared plants: a search-mode flag, a public search name field and
 * one plant-list subscription that onDestroy releases. Unlike PlantListPresenter, turning search
 * mode off here leaves searchPlantName unchanged.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.service.IPlantService;
import com.pelvenix.operation.service.impl.PlantServiceImpl;
import com.pelvenix.operation.ui.view.IPlantListView;

import rx.Subscription;

public class SharingPlantListPresenter extends IPresenter<IPlantListView> {
	/**
	 * Checked by getPlantList; a live value makes it return immediately.
	 */
	private Subscription getPlantsSubscription;
	
	private IPlantService plantService = new PlantServiceImpl();
	
	private boolean isSearchMode = false;
	
	public String searchPlantName;
	
	public boolean isSearchMode() {
		return isSearchMode;
	}

	public void setSearchMode(boolean isSearchMode) {
		this.isSearchMode = isSearchMode;
	}
	
	public SharingPlantListPresenter(IPlantListView iView) {
		super(iView);
	}

	public void getPlantList(final int pageIndex,final String plantType) {
		if (getPlantsSubscription != null && !getPlantsSubscription.isUnsubscribed()) {
			return;
		}
	}
	
	@Override
	public void onDestroy() {
		unSubscribe(getPlantsSubscription);
	}

}
