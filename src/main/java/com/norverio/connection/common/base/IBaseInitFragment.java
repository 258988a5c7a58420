package com.norverio.connection.common.base;

/**
 * A step of a setup wizard: the wizard hands itself over before the step is shown, so the step
 * can move it on once its settings are written.
 */
public interface IBaseInitFragment {

    void showData(IBaseInitActivity initActivity);
}
