package com.pelvenix.operation.ui.view;

/**
 * mvp模式中View的抽象接口
 */
public interface IView {
}
