package com.pelvenix.operation.model;

/**
 * Data part of a cloud reply; the app reads none of its fields yet.
 */
public class RegisterData {
}
