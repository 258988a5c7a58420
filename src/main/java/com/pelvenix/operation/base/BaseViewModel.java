/*
 * Empty common ViewModel subclass that adds no state or behavior to ViewModel.
 */
package com.pelvenix.operation.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
