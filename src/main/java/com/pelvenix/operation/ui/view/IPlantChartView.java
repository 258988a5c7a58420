/*
 * Callbacks for plant chart loading, with one triplet for each chart kind: a Started hook before
 * the request, a Success hook that carries a ready view model, and a Failed hook that carries the
 * error. The kinds are efficiency and energy at day, month, year and total scope, plus comparisons
 * by month, quarter and year. An implementation can show progress on Started and clear it in
 * whichever of Success or Failed follows.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.ui.viewmodel.DayEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.DayEnergyViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthEnergyViewModel;
import com.pelvenix.operation.ui.viewmodel.QuarterComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEnergyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.YearEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearEnergyViewModel;

public interface IPlantChartView extends IView {

    void getDayEfficiencyStarted();

    void getDayEfficiencySuccess(DayEfficiencyViewModel dayEfficiencyViewModel);

    void getDayEfficiencyFailed(Throwable throwable);

    void getDayEnergyStarted();

    void getDayEnergySuccess(DayEnergyViewModel dayEnergyViewModel);

    void getDayEnergyFailed(Throwable throwable);

    void getMonthComparisonStarted();

    void getMonthComparisonSuccess(MonthComparisonViewModel monthComparisonViewModel);

    void getMonthComparisonFailed(Throwable throwable);

    void getMonthEfficiencyStarted();

    void getMonthEfficiencySuccess(MonthEfficiencyViewModel monthEfficiencyViewModel);

    void getMonthEfficiencyFailed(Throwable throwable);

    void getMonthEnergyStarted();

    void getMonthEnergySuccess(MonthEnergyViewModel monthEnergyViewModel);

    void getMonthEnergyFailed(Throwable throwable);

    void getQuarterComparisonStarted();

    void getQuarterComparisonSuccess(QuarterComparisonViewModel quarterComparisonViewModel);

    void getQuarterComparisonFailed(Throwable throwable);

    void getTotalEfficiencyStarted();

    void getTotalEfficiencySuccess(TotalEfficiencyViewModel totalEfficiencyViewModel);

    void getTotalEfficiencyFailed(Throwable throwable);

    void getTotalEnergyStarted();

    void getTotalEnergySuccess(TotalEnergyViewModel totalEnergyViewModel);

    void getTotalEnergyFailed(Throwable throwable);

    /**
     * Start of the year comparison request, before any YearComparisonViewModel exists.
     */
    void getYearComparisonStarted();

    /**
     * The view model's labels and values are already cut down to the years chosen for display, and
     * its full year list is still there to fill a year picker.
     */
    void getYearComparisonSuccess(YearComparisonViewModel yearComparisonViewModel);

    void getYearComparisonFailed(Throwable throwable);

    void getYearEfficiencyStarted();

    void getYearEfficiencySuccess(YearEfficiencyViewModel yearEfficiencyViewModel);

    void getYearEfficiencyFailed(Throwable throwable);

    void getYearEnergyStarted();

    void getYearEnergySuccess(YearEnergyViewModel yearEnergyViewModel);

    void getYearEnergyFailed(Throwable throwable);
}
