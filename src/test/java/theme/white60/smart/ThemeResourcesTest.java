/*
 * Robolectric checks that the packaged app holds every resource that R declares and that the
 * launcher looks up by name. The first test walks R's nested classes by reflection and maps each
 * id back to its name. The second resolves the drawables named by icon_pack, default_wallpaper and
 * appfilter, then checks that parallel style arrays have equal lengths. Both go through id, which
 * fails on a missing name.
 */
package theme.white60.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {
    private static final String PKG = "theme.white60.smart";
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdInRNamesItsOwnResourceInThePackagedApp() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String what = type.getSimpleName() + "/" + field.getName();
                if (type == R.array.class) {
                    // aapt keeps 0x7f01 for attr, so arrays are found by name, not by R's id.
                    id(field.getName(), "array");
                } else {
                    // getResourceName gives package:type/name, so R.string.default_wallpaper must
                    // map to theme.white60.smart:string/default_wallpaper.
                    assertEquals(what, PKG + ":" + what, res.getResourceName(field.getInt(null)));
                }
            }
        }
    }

    @Test
    public void everyDrawableThatTheThemeNamesExistsAndStyleArraysMatch() throws Exception {
        // Entries are drawable names, not references, so each is resolved by name.
        for (String icon : res.getStringArray(id("icon_pack", "array"))) {
            id(icon, "drawable");
        }
        id(res.getString(R.string.default_wallpaper), "drawable");
        XmlResourceParser filter = res.getXml(R.xml.appfilter);
        for (int event = filter.next(); event != XmlResourceParser.END_DOCUMENT; event = filter.next()) {
            if (event == XmlResourceParser.START_TAG && filter.getAttributeCount() > 0) {
                // item tags name their drawable in the drawable attribute; any other start tag
                // with attributes is read for img1. Tags without attributes are skipped.
                id(filter.getAttributeValue(null, filter.getName().equals("item") ? "drawable" : "img1"), "drawable");
            }
        }
        // Arrays in a row are read side by side by index, so each must match the first; if
        // clocknames has 4 entries, clockfonts needs 4.
        String[][] styles = {{"bubblenames", "bubblecolors", "bubblepaddings", "bubbleresources"},
                {"clocknames", "clockcolors", "clockfonts", "clockpreviews", "clockshadows"}};
        for (String[] style : styles) {
            int count = res.obtainTypedArray(id(style[0], "array")).length();
            for (String sibling : style) {
                assertEquals(sibling, count, res.obtainTypedArray(id(sibling, "array")).length());
            }
        }
    }

    /** The id of a resource that the launcher looks up by name; fails when the packaged app lacks it. */
    private int id(String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type, which the assertion
        // reports as type/name.
        int id = res.getIdentifier(name, type, PKG);
        assertNotEquals(type + "/" + name, 0, id);
        return id;
    }
}
