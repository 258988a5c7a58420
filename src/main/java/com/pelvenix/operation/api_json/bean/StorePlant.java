/*
 * Holds one plant's energy, earnings and power-flow figures as parsed from a JSON reply. Each
 * figure is kept as the raw String the server sent, so any numeric parsing or formatting is left
 * to callers. Gson fills each field from the key in its @SerializedName, so renaming a Java field
 * is harmless but changing an annotation breaks the mapping. A key absent from the reply leaves
 * its field null. The getters and setters only read and write the fields, and the Parcel
 * constructor restores a fixed subset of them by reading strings in sequence.
 */
package com.pelvenix.operation.api_json.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the whole object pass through Java serialization, including the month and year
 * fields the Parcel constructor never reads. The only declared constructor takes a Parcel, so
 * there is no no-argument constructor and Gson creates instances without running any constructor.
 * That works here because no field declares an initial value.
 */
public class StorePlant implements Serializable {

        /**
         * Wire keys mix capitalised names like this one with camel-case ones like totalIncome.
         * Each must match the server's key exactly, because Gson compares names case-sensitively.
         */
        @SerializedName("OutPutDirection")
        String OutPutDirection;

        @SerializedName("totalIncome")
        String TotalIncome;

        @SerializedName("totalEarnings")
        String TotalEarnings;

        @SerializedName("Power")
        String Power;

        @SerializedName("todaySellEnergy")
        String TodaySellEnergy;

        @SerializedName("totalSelfConsumpEnergy")
        String TotalSelfConsumpEnergy;

        @SerializedName("totalFeedInEnergy")
        String TotalFeedInEnergy;

        @SerializedName("BatteryDirection")
        String BatteryDirection;

        @SerializedName("totalPVEnergy")
        String TotalPVEnergy;

        @SerializedName("totalReduction")
        String TotalReduction;

        @SerializedName("todayFeedInEnergy")
        String TodayFeedInEnergy;

        @SerializedName("todaySelfConsumpEnergy")
        String TodaySelfConsumpEnergy;

        @SerializedName("PVDirection")
        String PVDirection;

        @SerializedName("todayPeakValleyEarnings")
        String TodayPeakValleyEarnings;

        @SerializedName("todayPVEnergy")
        String TodayPVEnergy;

        @SerializedName("totalTree")
        String TotalTree;

        @SerializedName("ROutPowerVA")
        String ROutPowerVA;

        @SerializedName("todayIncome")
        String TodayIncome;

        @SerializedName("RGridPowerWatt")
        String RGridPowerWatt;

        @SerializedName("totalSellEnergy")
        String TotalSellEnergy;

        @SerializedName("todayEarnings")
        String TodayEarnings;

        @SerializedName("totalPeakValleyEarnings")
        String TotalPeakValleyEarnings;

        @SerializedName("GridDirection")
        String GridDirection;

        /**
         * The power and direction values are plain text. Nothing here checks their sign or unit,
         * so a caller comparing them numerically must parse them and cope with null or non-numeric
         * content.
         */
        @SerializedName("BatPower")
        String BatPower;

        /**
         * The month accessors sit between field declarations but behave like the rest: plain reads
         * and writes with no validation or conversion.
         */
        public String getMonthEarnings() {
                return MonthEarnings;
        }

        public void setMonthEarnings(String monthEarnings) {
                MonthEarnings = monthEarnings;
        }

        /**
         * The fourteen month and year fields are set only by Gson or by their setters. After the
         * Parcel constructor runs they stay null.
         */
        @SerializedName("monthEarnings")
        String  MonthEarnings;
        @SerializedName("EMonth")
        String  EMonth ;
        @SerializedName("EPVMonth")
        String  EPVMonth ;

        public String getEMonth() {
                return EMonth;
        }

        public void setEMonth(String EMonth) {
                this.EMonth = EMonth;
        }

        public String getEPVMonth() {
                return EPVMonth;
        }

        public void setEPVMonth(String EPVMonth) {
                this.EPVMonth = EPVMonth;
        }

        public String getESelfConsumpMonth() {
                return ESelfConsumpMonth;
        }

        public void setESelfConsumpMonth(String ESelfConsumpMonth) {
                this.ESelfConsumpMonth = ESelfConsumpMonth;
        }

        public String getEFeedinMonth() {
                return EFeedinMonth;
        }

        public void setEFeedinMonth(String EFeedinMonth) {
                this.EFeedinMonth = EFeedinMonth;
        }

        public String getMonthPeakValleyEarnings() {
                return MonthPeakValleyEarnings;
        }

        public void setMonthPeakValleyEarnings(String monthPeakValleyEarnings) {
                MonthPeakValleyEarnings = monthPeakValleyEarnings;
        }

        public String getMonthTotalEarnings() {
                return MonthTotalEarnings;
        }

        public void setMonthTotalEarnings(String monthTotalEarnings) {
                MonthTotalEarnings = monthTotalEarnings;
        }

        public String getYearEarnings() {
                return YearEarnings;
        }

        public void setYearEarnings(String yearEarnings) {
                YearEarnings = yearEarnings;
        }

        @SerializedName("ESelfConsumpMonth")
        String  ESelfConsumpMonth ;
        @SerializedName("EFeedinMonth")
        String  EFeedinMonth ;
        @SerializedName("monthPeakValleyEarnings")
        String  MonthPeakValleyEarnings ;
        @SerializedName("monthTotalEarnings")
        String  MonthTotalEarnings ;
        /**
         * Although declared among the month fields, this holds the yearEarnings key.
         */
        @SerializedName("yearEarnings")
        String  YearEarnings ;

        public String getEYear() {
                return EYear;
        }

        public void setEYear(String EYear) {
                this.EYear = EYear;
        }

        public String getEPVYear() {
                return EPVYear;
        }

        public void setEPVYear(String EPVYear) {
                this.EPVYear = EPVYear;
        }

        public String getESelfConsumpYear() {
                return ESelfConsumpYear;
        }

        public void setESelfConsumpYear(String ESelfConsumpYear) {
                this.ESelfConsumpYear = ESelfConsumpYear;
        }

        public String getEFeedinYear() {
                return EFeedinYear;
        }

        public void setEFeedinYear(String EFeedinYear) {
                this.EFeedinYear = EFeedinYear;
        }

        public String getYearPeakValleyEarnings() {
                return YearPeakValleyEarnings;
        }

        public void setYearPeakValleyEarnings(String yearPeakValleyEarnings) {
                YearPeakValleyEarnings = yearPeakValleyEarnings;
        }

        public String getYearTotalEarnings() {
                return YearTotalEarnings;
        }

        public void setYearTotalEarnings(String yearTotalEarnings) {
                YearTotalEarnings = yearTotalEarnings;
        }

        /**
         * The year fields mirror the month keys with Year in place of Month; for example EPVMonth
         * pairs with EPVYear.
         */
        @SerializedName("EYear")
        String  EYear ;
        @SerializedName("EPVYear")
        String  EPVYear ;
        @SerializedName("ESelfConsumpYear")
        String  ESelfConsumpYear ;
        @SerializedName("EFeedinYear")
        String  EFeedinYear ;
        @SerializedName("yearPeakValleyEarnings")
        String  YearPeakValleyEarnings ;
        @SerializedName("yearTotalEarnings")
        String  YearTotalEarnings ;
        
        public String getOutPutDirection() {
                return OutPutDirection;
        }

        public void setOutPutDirection(String OutPutDirection) {
                this.OutPutDirection = OutPutDirection;
        }

        public String getTotalIncome() {
                return TotalIncome;
        }

        public void setTotalIncome(String TotalIncome) {
                this.TotalIncome = TotalIncome;
        }

        public String getTotalEarnings() {
                return TotalEarnings;
        }

        public void setTotalEarnings(String TotalEarnings) {
                this.TotalEarnings = TotalEarnings;
        }

        public String getPower() {
                return Power;
        }

        public void setPower(String Power) {
                this.Power = Power;
        }

        public String getTodaySellEnergy() {
                return TodaySellEnergy;
        }

        public void setTodaySellEnergy(String TodaySellEnergy) {
                this.TodaySellEnergy = TodaySellEnergy;
        }

        public String getTotalSelfConsumpEnergy() {
                return TotalSelfConsumpEnergy;
        }

        public void setTotalSelfConsumpEnergy(String TotalSelfConsumpEnergy) {
                this.TotalSelfConsumpEnergy = TotalSelfConsumpEnergy;
        }

        public String getTotalFeedInEnergy() {
                return TotalFeedInEnergy;
        }

        public void setTotalFeedInEnergy(String TotalFeedInEnergy) {
                this.TotalFeedInEnergy = TotalFeedInEnergy;
        }

        public String getBatteryDirection() {
                return BatteryDirection;
        }

        public void setBatteryDirection(String BatteryDirection) {
                this.BatteryDirection = BatteryDirection;
        }

        public String getTotalPVEnergy() {
                return TotalPVEnergy;
        }

        public void setTotalPVEnergy(String TotalPVEnergy) {
                this.TotalPVEnergy = TotalPVEnergy;
        }

        public String getTotalReduction() {
                return TotalReduction;
        }

        public void setTotalReduction(String TotalReduction) {
                this.TotalReduction = TotalReduction;
        }

        public String getTodayFeedInEnergy() {
                return TodayFeedInEnergy;
        }

        public void setTodayFeedInEnergy(String TodayFeedInEnergy) {
                this.TodayFeedInEnergy = TodayFeedInEnergy;
        }

        public String getTodaySelfConsumpEnergy() {
                return TodaySelfConsumpEnergy;
        }

        public void setTodaySelfConsumpEnergy(String TodaySelfConsumpEnergy) {
                this.TodaySelfConsumpEnergy = TodaySelfConsumpEnergy;
        }

        public String getPVDirection() {
                return PVDirection;
        }

        public void setPVDirection(String PVDirection) {
                this.PVDirection = PVDirection;
        }

        public String getTodayPeakValleyEarnings() {
                return TodayPeakValleyEarnings;
        }

        public void setTodayPeakValleyEarnings(String TodayPeakValleyEarnings) {
                this.TodayPeakValleyEarnings = TodayPeakValleyEarnings;
        }

        public String getTodayPVEnergy() {
                return TodayPVEnergy;
        }

        public void setTodayPVEnergy(String TodayPVEnergy) {
                this.TodayPVEnergy = TodayPVEnergy;
        }

        public String getTotalTree() {
                return TotalTree;
        }

        public void setTotalTree(String TotalTree) {
                this.TotalTree = TotalTree;
        }

        public String getROutPowerVA() {
                return ROutPowerVA;
        }

        public void setROutPowerVA(String ROutPowerVA) {
                this.ROutPowerVA = ROutPowerVA;
        }

        public String getTodayIncome() {
                return TodayIncome;
        }

        public void setTodayIncome(String TodayIncome) {
                this.TodayIncome = TodayIncome;
        }

        public String getRGridPowerWatt() {
                return RGridPowerWatt;
        }

        public void setRGridPowerWatt(String RGridPowerWatt) {
                this.RGridPowerWatt = RGridPowerWatt;
        }

        public String getTotalSellEnergy() {
                return TotalSellEnergy;
        }

        public void setTotalSellEnergy(String TotalSellEnergy) {
                this.TotalSellEnergy = TotalSellEnergy;
        }

        public String getTodayEarnings() {
                return TodayEarnings;
        }

        public void setTodayEarnings(String TodayEarnings) {
                this.TodayEarnings = TodayEarnings;
        }

        public String getTotalPeakValleyEarnings() {
                return TotalPeakValleyEarnings;
        }

        public void setTotalPeakValleyEarnings(String TotalPeakValleyEarnings) {
                this.TotalPeakValleyEarnings = TotalPeakValleyEarnings;
        }

        public String getGridDirection() {
                return GridDirection;
        }

        public void setGridDirection(String GridDirection) {
                this.GridDirection = GridDirection;
        }

        public String getBatPower() {
                return BatPower;
        }

        public void setBatPower(String BatPower) {
                this.BatPower = BatPower;
        }

        /**
         * Rebuilds the first 24 fields, the today, total, power and direction values, with one
         * readString call per field in declaration order. Parcel reads are positional, so this
         * sequence must match the order the strings were written. Inserting, dropping or swapping
         * a line shifts every later value into the wrong field. Being protected, this constructor
         * is reachable only from this package and from subclasses.
         */
        protected StorePlant(Parcel in) {
                OutPutDirection=in.readString();
                TotalIncome=in.readString();
                TotalEarnings=in.readString();
                Power=in.readString();
                TodaySellEnergy=in.readString();
                TotalSelfConsumpEnergy=in.readString();
                TotalFeedInEnergy=in.readString();
                BatteryDirection=in.readString();
                TotalPVEnergy=in.readString();
                TotalReduction=in.readString();
                TodayFeedInEnergy=in.readString();
                TodaySelfConsumpEnergy=in.readString();
                PVDirection=in.readString();
                TodayPeakValleyEarnings=in.readString();
                TodayPVEnergy=in.readString();
                TotalTree=in.readString();
                ROutPowerVA=in.readString();
                TodayIncome=in.readString();
                RGridPowerWatt=in.readString();
                TotalSellEnergy=in.readString();
                TodayEarnings=in.readString();
                TotalPeakValleyEarnings=in.readString();
                GridDirection=in.readString();
                // BatPower is the last value read. The fourteen month and year fields are never
                // touched here.
                BatPower=in.readString();
        }
}
