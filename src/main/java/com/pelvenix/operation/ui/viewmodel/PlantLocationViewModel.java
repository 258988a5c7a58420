/*
 * Copies a Plant's name, power, today and total energy, and a formatted address when it is built,
 * for display on a location view. Later changes to the Plant only show through getPlant.
 */
package com.pelvenix.operation.ui.viewmodel;

import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.utils.Utils;

public class PlantLocationViewModel {

    private String name;
    private double runningPower;
    private double eToday;
    private double eTotal;
    private String address;
    private Plant plant;

    public PlantLocationViewModel(Plant plant) {
        this.plant = plant;
        this.name = plant.getPlantname();
        // Multiplies getNowPower by 1000, so 2.5 is stored as 2500.0.
        this.runningPower = plant.getNowPower() * 1000;
        this.eToday = plant.geteToday();
        this.eTotal = plant.geteTotal();
        // Country, city and street are combined by Utils.getFormatAddress in that argument order.
        this.address = Utils.getFormatAddress(plant.getCountry(),plant.getCity(),plant.getAddress());
    }

    public Plant getPlant() {
        return plant;
    }

    public String getName() {
        return name;
    }

    public double getRunningPower() {
        return runningPower;
    }

    public double geteToday() {
        return eToday;
    }

    public double geteTotal() {
        return eTotal;
    }

    public String getAddress() {
        return address;
    }
}
