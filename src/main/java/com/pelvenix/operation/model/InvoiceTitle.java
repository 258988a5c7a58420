package com.pelvenix.operation.model;

/**
 * An invoice title the user keeps: type 1 company (with tax number and bank details), 2 person;
 * isDefault "1" for the title offered first.
 */
public class InvoiceTitle {
    private String id;
    private String type;
    private String title;
    private String number;
    private String address;
    private String phone;
    private String bank;
    private String bankAccount;
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public boolean isDefault() {
        return "1".equals(isDefault);
    }
}
