package com.pelvenix.operation.model;

/**
 * Energy figures of the home page (kWh): today, this month and in total.
 */
public class IndexPlantElec {

    private double todayEnergy;
    private double monthEnergy;
    private double totalEnergy;

    public double getTodayEnergy() {
        return todayEnergy;
    }

    public double getMonthEnergy() {
        return monthEnergy;
    }

    public double getTotalEnergy() {
        return totalEnergy;
    }
}
