/*
 * Checks that the manifest gives the activity the splash theme, while after creation it runs under
 * AppTheme.
 */
package kz.jallalia.app;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromSplashIntoAppTheme() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TypedValue value = new TypedValue();
        // With resolveRefs false, data holds the referenced color resource id rather than the
        // color value.
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, false);
        assertEquals("Jallalia", activity.getTitle().toString());
        assertEquals(R.color.colorPrimary, value.data);
        // The manifest entry keeps the splash theme even though onCreate replaced the runtime
        // theme.
        assertEquals(R.style.Theme_App_SplashScreen,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
    }

}
