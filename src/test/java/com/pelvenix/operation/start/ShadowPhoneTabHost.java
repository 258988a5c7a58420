package com.pelvenix.operation.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * TabHost as on a phone: Robolectric's own TabHost shadow keeps the tabs in a list and adds their
 * indicators to the TabHost itself; with this shadow TabHost's own code runs, which puts each tab's
 * indicator in its TabWidget (so getTabWidget().getChildAt(n) is tab n) and switches the content.
 */
@Implements(TabHost.class)
public class ShadowPhoneTabHost extends ShadowViewGroup {

    /** A tab spec as on a phone: its own code keeps the indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class PhoneTabSpec {
    }
}
