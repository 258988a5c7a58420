package com.pelvenix.operation.model;

/**
 * Item of a cloud list (Zone); the app reads none of its fields yet.
 */
public class Zone {
}
