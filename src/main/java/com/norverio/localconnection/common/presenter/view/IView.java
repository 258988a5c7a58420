package com.norverio.localconnection.common.presenter.view;

/**
 * mvp模式中View的抽象接口，
 */
public interface IView {
}
