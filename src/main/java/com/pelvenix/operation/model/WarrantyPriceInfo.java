package com.pelvenix.operation.model;

import java.util.List;

/**
 * Warranty extension fees (warrantyExtend/getWarrantyFeeDeviceTypeList): the fee of one year per
 * device type, the currency and the most years one order may add.
 */
public class WarrantyPriceInfo {
    private String currency;
    private int maxYears;
    private List<Fee> feeList;

    public String getCurrency() {
        return currency;
    }

    public int getMaxYears() {
        return maxYears;
    }

    public List<Fee> getFeeList() {
        return feeList;
    }

    /** The fee of a year for a device type, 0 when the type has none. */
    public double getYearFee(int deviceType) {
        if (feeList != null) {
            for (Fee fee : feeList) {
                if (fee.deviceType == deviceType) {
                    return fee.yearFee;
                }
            }
        }
        return 0;
    }

    public static class Fee {
        private int deviceType;
        private String deviceTypeName;
        private double yearFee;

        public int getDeviceType() {
            return deviceType;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public double getYearFee() {
            return yearFee;
        }
    }
}
