/*
 * Checks the generated R class against the packaged resources and reads back fixed values. One
 * test walks every nested R class by reflection, comparing each field's id with the type and entry
 * name the resources report. The other reads strings, integers, colors and theme attributes, using
 * a helper that builds a fresh theme per call.
 */
package kz.jallalia.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Read from the Robolectric application; JUnit builds a new instance, and so a new field, for
     * each test.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRIsThatResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static ints, so null is passed as the receiver.
                int id = field.getInt(null);
                // Dotted style names appear with underscores in R, e.g. Theme_App_SplashScreen for
                // Theme.App.SplashScreen; other types keep the field name.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // The nested class name, such as string or color, must equal the resource type
                // name.
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(name, resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void valuesReadBack() throws Exception {
        assertEquals("Jallalia", resources.getString(R.string.app_name));
        assertEquals("1.0.0", resources.getString(R.string.expo_runtime_version));
        assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
        assertEquals("automatic", resources.getString(R.string.expo_system_ui_user_interface_style));
        assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
        // Colors compare as ARGB ints; the 0xff top byte means fully opaque.
        assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
        assertEquals(0xffffffff, resources.getColor(R.color.iconBackground, null));
        assertEquals(0xffffffff, resources.getColor(R.color.splashscreen_background, null));
        assertEquals(R.color.colorPrimary, attribute(R.style.AppTheme, android.R.attr.colorPrimary));
        assertEquals(R.drawable.rn_edit_text_material, attribute(R.style.AppTheme, android.R.attr.editTextBackground));
        assertEquals(R.color.splashscreen_background,
                attribute(R.style.Theme_App_SplashScreen, android.R.attr.windowSplashScreenBackground));
        assertEquals(R.drawable.splashscreen_logo,
                attribute(R.style.Theme_App_SplashScreen, android.R.attr.windowSplashScreenAnimatedIcon));
        // Only checks that the raw resource exists and opens; its content is never read.
        resources.openRawResource(R.raw.keep).close();
    }

    /**
     * Returns the unresolved data of attr under style, so attributes that point at other resources
     * yield those resource ids.
     */
    private int attribute(int style, int attr) {
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(style, true);
        TypedValue value = new TypedValue();
        theme.resolveAttribute(attr, value, false);
        return value.data;
    }

}
