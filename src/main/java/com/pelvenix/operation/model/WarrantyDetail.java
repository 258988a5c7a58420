package com.pelvenix.operation.model;

/**
 * One device's warranty; the app reads none of its fields yet.
 */
public class WarrantyDetail {
}
