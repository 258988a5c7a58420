/*
 * Declares a fragment whose getLayoutId returns 0 and which adds nothing to BaseFragment.
 */
package com.norverio.localconnection.net.fragment;

import com.norverio.connection.common.base.BaseFragment;

public class NetStorePowerParamFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return 0;
    }
}
