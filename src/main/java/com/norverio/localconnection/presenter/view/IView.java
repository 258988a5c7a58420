/*
 * Empty marker interface that the view contracts here extend to share one type.
 */
package com.norverio.localconnection.presenter.view;

public interface IView {
}
