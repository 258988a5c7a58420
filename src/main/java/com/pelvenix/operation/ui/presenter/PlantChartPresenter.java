/*
 * Fetches chart data for a plant screen. On an io thread it turns raw service results into view
 * models, then hands them to IPlantChartView on the main thread. Requests fall into three groups:
 * energy (day, month, year, total), efficiency (day, month, year, total) and comparison (month,
 * year, quarter). Each group shares one Subscription field. Starting a request cancels the pending
 * one in its own group, so only the latest choice in a group can reach the view, while requests in
 * different groups run side by side. Each request reports through its own Started callback, then
 * its own Success or Failed callback, and onDestroy cancels all three groups.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.model.DayEfficiency;
import com.pelvenix.operation.model.DayEnergy;
import com.pelvenix.operation.model.MonthComparison;
import com.pelvenix.operation.model.MonthEfficiency;
import com.pelvenix.operation.model.MonthEnergy;
import com.pelvenix.operation.model.QuarterComparison;
import com.pelvenix.operation.model.TotalEfficiency;
import com.pelvenix.operation.model.TotalEnergy;
import com.pelvenix.operation.model.YearComparison;
import com.pelvenix.operation.model.YearEfficiency;
import com.pelvenix.operation.model.YearEnergy;
import com.pelvenix.operation.service.IPlantChartService;
import com.pelvenix.operation.service.impl.PlantChartServiceImpl;
import com.pelvenix.operation.ui.view.IPlantChartView;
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
import com.pelvenix.operation.utils.L;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlantChartPresenter extends IPresenter<IPlantChartView> {
    /**
     * Built in the constructor; every fetch calls it from inside a background callable, never on
     * the main thread.
     */
    private IPlantChartService plantChartService;
    /**
     * Shared by the four energy fetches, so switching from a day chart to a month chart cancels
     * the day request if it is still in flight.
     */
    private Subscription getEnergySubscription;
    /**
     * Shared by the month, year and quarter comparison fetches.
     */
    private Subscription getComparisonSubscription;
    /**
     * Shared by the four efficiency fetches, separate from energy, so an efficiency reload never
     * cancels an energy request.
     */
    private Subscription getEfficiencySubscription;


    public PlantChartPresenter(IPlantChartView iView) {
        super(iView);
        plantChartService = new PlantChartServiceImpl();
    }

    public void getDayEnergyData(final String plantId, final List<String> snList, final String date){
        // Unlike a guard that drops repeats, this cancels the older request and always starts the
        // new one, so after several quick date changes only the last date's result is delivered to
        // the view.
        if (getEnergySubscription != null && !getEnergySubscription.isUnsubscribed()){
            unSubscribe(getEnergySubscription);
        }
        // Started is signalled on the calling thread before the background work is subscribed, so
        // the view can show loading at once.
        iView.getDayEnergyStarted();
        getEnergySubscription = Observable.fromCallable(new Callable<DayEnergyViewModel>() {
            @Override
            public DayEnergyViewModel call() throws Exception {
                // Both the service fetch and the view-model construction run on the io scheduler,
                // so a conversion that throws reaches onError just like a failed fetch.
                DayEnergy dayEnergy = plantChartService.getDayEnergyData(plantId, snList, date);
                return new DayEnergyViewModel(dayEnergy);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DayEnergyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error, then reports it through the day-specific callback so the
                        // view can tell which chart failed.
                        L.e(e);
                        iView.getDayEnergyFailed(e);
                    }

                    @Override
                    public void onNext(DayEnergyViewModel dayEnergyViewModel) {
                        // Delivered on the main thread, so the view may update its widgets
                        // directly.
                        iView.getDayEnergySuccess(dayEnergyViewModel);
                    }
                });
    }

    public void getMonthEnergyData(final String plantId, final List<String> snList, final String date){
        // Follows the same cancel-then-restart rule as the day fetch; a month request replaces any
        // pending energy request, whatever its period.
        if (getEnergySubscription != null && !getEnergySubscription.isUnsubscribed()){
            unSubscribe(getEnergySubscription);
        }
        iView.getMonthEnergyStarted();
        getEnergySubscription = Observable.fromCallable(new Callable<MonthEnergyViewModel>() {
            @Override
            public MonthEnergyViewModel call() throws Exception {
                // The plant id, serial-number list and date string are passed to the service
                // unchanged; this method does no parsing or checking of the date.
                MonthEnergy monthEnergy = plantChartService.getMonthEnergyData(plantId, snList, date);
                return new MonthEnergyViewModel(monthEnergy);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MonthEnergyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // A failure here goes only to the month callback; the shared slot is not
                        // cleared, and the next energy fetch overwrites it.
                        iView.getMonthEnergyFailed(e);
                    }

                    @Override
                    public void onNext(MonthEnergyViewModel monthEnergyViewModel) {
                        iView.getMonthEnergySuccess(monthEnergyViewModel);
                    }
                });
    }

    public void getYearEnergyData(final String plantId, final List<String> snList, final String date){
        // Cancels any pending energy request, day, month or total included, before the year
        // request takes the shared slot.
        if (getEnergySubscription != null && !getEnergySubscription.isUnsubscribed()){
            unSubscribe(getEnergySubscription);
        }
        iView.getYearEnergyStarted();
        getEnergySubscription = Observable.fromCallable(new Callable<YearEnergyViewModel>() {
            @Override
            public YearEnergyViewModel call() throws Exception {
                // The fetch and the wrapping into YearEnergyViewModel both run off the main
                // thread, as in the other energy fetches.
                YearEnergy yearEnergy = plantChartService.getYearEnergyData(plantId, snList, date);
                return new YearEnergyViewModel(yearEnergy);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YearEnergyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getYearEnergyFailed(e);
                    }

                    @Override
                    public void onNext(YearEnergyViewModel yearEnergyViewModel) {
                        iView.getYearEnergySuccess(yearEnergyViewModel);
                    }
                });
    }

    /**
     * Takes no date, unlike the other energy fetches; the service receives only the plant id and
     * serial-number list.
     */
    public void getTotalEnergyData(final String plantId, final List<String> snList){
        if (getEnergySubscription != null && !getEnergySubscription.isUnsubscribed()){
            unSubscribe(getEnergySubscription);
        }
        iView.getTotalEnergyStarted();
        getEnergySubscription = Observable.fromCallable(new Callable<TotalEnergyViewModel>() {
            @Override
            public TotalEnergyViewModel call() throws Exception {
                // A null or failing result follows the same path as in the dated fetches: whatever
                // the view-model constructor does with it runs on the io thread, and an exception
                // becomes onError.
                TotalEnergy totalEnergy = plantChartService.getTotalEnergyData(plantId, snList);
                return new TotalEnergyViewModel(totalEnergy);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalEnergyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getTotalEnergyFailed(e);
                    }

                    @Override
                    public void onNext(TotalEnergyViewModel totalEnergyViewModel) {
                        iView.getTotalEnergySuccess(totalEnergyViewModel);
                    }
                });
    }

    public void getDayEfficiencyData(final String plantId, final List<String> snList, final String date){
        // Efficiency requests use their own slot, so reloading efficiency does not disturb an
        // energy or comparison request in flight.
        if (getEfficiencySubscription != null && !getEfficiencySubscription.isUnsubscribed()){
            unSubscribe(getEfficiencySubscription);
        }
        iView.getDayEfficiencyStarted();
        getEfficiencySubscription = Observable.fromCallable(new Callable<DayEfficiencyViewModel>() {
            @Override
            public DayEfficiencyViewModel call() throws Exception {
                // The efficiency service is asked by plant id and date only; snList is not sent to
                // it but is handed to the view model built from the result.
                DayEfficiency dayEfficiency = plantChartService.getDayEfficiencyData(plantId, date);
                return new DayEfficiencyViewModel(dayEfficiency, snList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DayEfficiencyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Failures are reported per period, here through getDayEfficiencyFailed,
                        // after being logged.
                        iView.getDayEfficiencyFailed(e);
                    }

                    @Override
                    public void onNext(DayEfficiencyViewModel dayEfficiencyViewModel) {
                        iView.getDayEfficiencySuccess(dayEfficiencyViewModel);
                    }
                });
    }

    public void getMonthEfficiencyData(final String plantId, final List<String> snList, final String date){
        // Replaces any pending efficiency request, for example a day request still loading when
        // the user switches to month.
        if (getEfficiencySubscription != null && !getEfficiencySubscription.isUnsubscribed()){
            unSubscribe(getEfficiencySubscription);
        }
        iView.getMonthEfficiencyStarted();
        getEfficiencySubscription = Observable.fromCallable(new Callable<MonthEfficiencyViewModel>() {
            @Override
            public MonthEfficiencyViewModel call() throws Exception {
                // As in the day fetch, snList goes to MonthEfficiencyViewModel rather than to the
                // service.
                MonthEfficiency monthEfficiency = plantChartService.getMonthEfficiencyData(plantId,date);
                return new MonthEfficiencyViewModel(monthEfficiency, snList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MonthEfficiencyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getMonthEfficiencyFailed(e);
                    }

                    @Override
                    public void onNext(MonthEfficiencyViewModel monthEfficiencyViewModel) {
                        iView.getMonthEfficiencySuccess(monthEfficiencyViewModel);
                    }
                });
    }

    public void getYearEfficiencyData(final String plantId, final List<String> snList, final String date){
        // Same cancel-then-restart rule; the year request takes over the efficiency slot.
        if (getEfficiencySubscription != null && !getEfficiencySubscription.isUnsubscribed()){
            unSubscribe(getEfficiencySubscription);
        }
        iView.getYearEfficiencyStarted();
        getEfficiencySubscription = Observable.fromCallable(new Callable<YearEfficiencyViewModel>() {
            @Override
            public YearEfficiencyViewModel call() throws Exception {
                // The service sees plant id and date, while snList is applied when
                // YearEfficiencyViewModel is built.
                YearEfficiency yearEfficiency = plantChartService.getYearEfficiencyData(plantId,date);
                return new YearEfficiencyViewModel(yearEfficiency, snList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YearEfficiencyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getYearEfficiencyFailed(e);
                    }

                    @Override
                    public void onNext(YearEfficiencyViewModel yearEfficiencyViewModel) {
                        iView.getYearEfficiencySuccess(yearEfficiencyViewModel);
                    }
                });
    }

    /**
     * Takes no date; the service is given only the plant id.
     */
    public void getTotalEfficiencyData(final String plantId, final List<String> snList){
        if (getEfficiencySubscription != null && !getEfficiencySubscription.isUnsubscribed()){
            unSubscribe(getEfficiencySubscription);
        }
        iView.getTotalEfficiencyStarted();
        getEfficiencySubscription = Observable.fromCallable(new Callable<TotalEfficiencyViewModel>() {
            @Override
            public TotalEfficiencyViewModel call() throws Exception {
                // snList is still passed through to TotalEfficiencyViewModel, as with the dated
                // efficiency fetches.
                TotalEfficiency totalEfficiency = plantChartService.getTotalEfficiencyData(plantId);
                return new TotalEfficiencyViewModel(totalEfficiency, snList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TotalEfficiencyViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getTotalEfficiencyFailed(e);
                    }

                    @Override
                    public void onNext(TotalEfficiencyViewModel totalEfficiencyViewModel) {
                        iView.getTotalEfficiencySuccess(totalEfficiencyViewModel);
                    }
                });
    }

    public void getMonthComparisonData(final String plantId, final List<String> yearList){
        // The three comparison fetches share this slot, so picking month, year or quarter
        // comparison cancels whichever comparison request is pending.
        if (getComparisonSubscription != null && !getComparisonSubscription.isUnsubscribed()){
            unSubscribe(getComparisonSubscription);
        }
        iView.getMonthComparisonStarted();
        getComparisonSubscription = Observable.fromCallable(new Callable<MonthComparisonViewModel>() {
            @Override
            public MonthComparisonViewModel call() throws Exception {
                // The service is asked by plant id alone; yearList is applied only when
                // MonthComparisonViewModel is built, so every call fetches the plant's comparison
                // data again even if only the years change.
                MonthComparison monthComparison = plantChartService.getMonthComparisonData(plantId);
                return new MonthComparisonViewModel(monthComparison, yearList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MonthComparisonViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Only the month comparison callback hears of this failure; a pending
                        // energy or efficiency request is unaffected.
                        iView.getMonthComparisonFailed(e);
                    }

                    @Override
                    public void onNext(MonthComparisonViewModel monthComparisonViewModel) {
                        iView.getMonthComparisonSuccess(monthComparisonViewModel);
                    }
                });
    }

    public void getYearComparisonData(final String plantId, final List<String> yearList){
        // Cancels a pending month or quarter comparison before the year comparison starts.
        if (getComparisonSubscription != null && !getComparisonSubscription.isUnsubscribed()){
            unSubscribe(getComparisonSubscription);
        }
        iView.getYearComparisonStarted();
        getComparisonSubscription = Observable.fromCallable(new Callable<YearComparisonViewModel>() {
            @Override
            public YearComparisonViewModel call() throws Exception {
                // As with month comparison, the service takes only the plant id, and yearList goes
                // to YearComparisonViewModel.
                YearComparison yearComparison = plantChartService.getYearComparisonData(plantId);
                return new YearComparisonViewModel(yearComparison, yearList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YearComparisonViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getYearComparisonFailed(e);
                    }

                    @Override
                    public void onNext(YearComparisonViewModel yearComparisonViewModel) {
                        iView.getYearComparisonSuccess(yearComparisonViewModel);
                    }
                });
    }

    public void getQuarterComparisonData(final String plantId, final List<String> yearList){
        // Cancels a pending month or year comparison before the quarter comparison starts.
        if (getComparisonSubscription != null && !getComparisonSubscription.isUnsubscribed()){
            unSubscribe(getComparisonSubscription);
        }
        iView.getQuarterComparisonStarted();
        getComparisonSubscription = Observable.fromCallable(new Callable<QuarterComparisonViewModel>() {
            @Override
            public QuarterComparisonViewModel call() throws Exception {
                // The service takes only the plant id, and yearList goes to
                // QuarterComparisonViewModel when it is built on the io thread.
                QuarterComparison quarterComparison = plantChartService.getQuarterComparisonData(plantId);
                return new QuarterComparisonViewModel(quarterComparison, yearList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuarterComparisonViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        iView.getQuarterComparisonFailed(e);
                    }

                    @Override
                    public void onNext(QuarterComparisonViewModel quarterComparisonViewModel) {
                        iView.getQuarterComparisonSuccess(quarterComparisonViewModel);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs before the three group slots are cancelled.
        super.onDestroy();
        // Cancels whatever is still pending in each group so no Success or Failed callback reaches
        // a destroyed view.
        unSubscribe(getEnergySubscription);
        unSubscribe(getComparisonSubscription);
        unSubscribe(getEfficiencySubscription);
    }
}
