package com.norverio.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norverio.connection.databinding.FragmentBleInitSetLibBinding;
import com.norverio.connection.databinding.FragmentBlufiNetSysConfigLibBinding;
import com.pelvenix.operation.start.NoTerminate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The module's view bindings find their views, of their types, in the layouts the built pages inflate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoTerminate.class)
public class Issue18fBindingTest {

    private static View inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        return LayoutInflater.from(context).inflate(layout, new LinearLayout(context), false);
    }

    @Test
    public void initAndServerPagesBindTheirLayouts() {
        FragmentBleInitSetLibBinding init = FragmentBleInitSetLibBinding.bind(inflate(R.layout.fragment_ble_init_set_lib));
        assertEquals(View.GONE, init.layoutNpe.getVisibility());
        assertEquals(R.id.iv_down_icon, init.layoutCountry.getChildAt(2).getId());
        FragmentBlufiNetSysConfigLibBinding server = FragmentBlufiNetSysConfigLibBinding.bind(
                inflate(R.layout.fragment_blufi_net_sys_config_lib));
        assertTrue(server.getRoot() instanceof LinearLayout);
    }

    @Test(expected = NullPointerException.class)
    public void aLayoutWithoutTheViewsIsRefused() {
        FragmentBleInitSetLibBinding.bind(inflate(R.layout.fragment_blufi_net_sys_config_lib));
    }
}
