package com.pelvenix.operation.model;

/**
 * Item of a cloud list (Currency); the app reads none of its fields yet.
 */
public class Currency {
}
