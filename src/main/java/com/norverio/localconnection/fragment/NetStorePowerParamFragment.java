/*
 * Declares a BaseFragment subclass whose only behaviour is returning zero as its layout id.
 */
package com.norverio.localconnection.fragment;

import com.norverio.localconnection.base.BaseFragment;

public class NetStorePowerParamFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }
}
