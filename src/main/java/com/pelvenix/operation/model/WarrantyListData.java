package com.pelvenix.operation.model;

/**
 * A page of device warranties; the app reads none of its fields yet.
 */
public class WarrantyListData {
}
