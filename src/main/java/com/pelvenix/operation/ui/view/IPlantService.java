/*
 * Plant queries and actions: paged lists, a search with many filters, city lists, plant info,
 * events, delete and share. All methods but getPlant declare IOException; getPlant takes a keyword
 * and declares nothing, so it gives callers no checked failure to handle.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.model.AlarmDetailPlant;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.PlantCityBean;
import com.pelvenix.operation.model.PlantEvent;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface IPlantService {
    /**
     * Takes a raw Map, so neither key nor value types are checked, and the expected keys are set
     * by the implementation.
     */
    PlantViewModel getPlantList_java(Map plant_Param) throws IOException;
    PlantViewModel getPlantList(int pageNumber, int pageSize) throws IOException;
    /**
     * Takes fifteen arguments, thirteen of them Strings in a fixed order, so a swapped pair
     * compiles; currPage and pageSize are the only ints.
     */
    PlantViewModel searchPlant(String name, String type,String calendarStar,String calendarEnd,String capacityStar,String capacityEnd,String province,String city,String district,String status,String country,String token,String userId,int currPage,int pageSize) throws IOException;

    List<PlantCityBean> getPlantCityList(String type, String token) throws IOException;

    List<PlantCityBean> getSharePlantCityList(String type, String token) throws IOException;

    GetPlantInfoResponse getPlantInfo(String plantId) throws IOException;
    AlarmDetailPlant getPlant(String keyword);

    List<AlarmDetailPlant> getSiglePlant2List(String plantID, String account, String choice) throws IOException;

    /**
     * deletePlant and sharePlant return a boxed Boolean, so a null result compiles, and unboxing
     * it in a condition would throw NullPointerException.
     */
    Boolean deletePlant(Plant plant) throws IOException;

    Boolean sharePlant(Plant plant, String targetUserId) throws IOException;

    List<PlantEvent> getPlantEvents(String plantId, int page, String type) throws IOException;
}
