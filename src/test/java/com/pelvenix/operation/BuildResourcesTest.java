package com.pelvenix.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resource pipeline: aapt's apk is what Robolectric reads, app and library ids agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Solar O&M", app.getString(R.string.app_name));
        // the module packages get the same ids, and AAR resources come through the app's R
        assertEquals(R.string.app_name, com.norverio.connection.R.string.app_name);
        assertEquals(R.string.app_name, com.norverio.localconnection.R2.string.app_name);
        assertNotEquals(0, app.getResources().getIdentifier("abc_action_bar_title_item", "layout", app.getPackageName()));
    }
}
