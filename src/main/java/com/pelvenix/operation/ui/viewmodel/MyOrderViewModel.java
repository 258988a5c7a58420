/*
 * Empty view model with no fields or methods.
 */
package com.pelvenix.operation.ui.viewmodel;

public class MyOrderViewModel {
}
