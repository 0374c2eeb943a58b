// Stand-in for the launcher that handles ginlemon.smartlauncher.setGSLTHEME, a whole host program that can't be
// had here: it opens the resources of the package that the intent names and loads the theme from them by name.
package launcher;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.TextView;

public class ThemeLoaderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pkg = getIntent().getStringExtra("package");
        TextView text = new TextView(this);
        try {
            Resources res = getPackageManager().getResourcesForApplication(pkg);
            String name = res.getString(res.getIdentifier("appname", "string", pkg));
            int version = res.getInteger(res.getIdentifier("SLtheme_version", "integer", pkg));
            int wallpapers = res.obtainTypedArray(res.getIdentifier("wallpapers", "array", pkg)).length();
            int icons = 0;
            XmlResourceParser filter = res.getXml(res.getIdentifier("appfilter", "xml", pkg));
            for (int event = filter.next(); event != XmlResourceParser.END_DOCUMENT; event = filter.next()) {
                if (event == XmlResourceParser.START_TAG && filter.getName().equals("item")) {
                    icons++;
                }
            }
            text.setText(name + " v" + version + ": " + wallpapers + " wallpapers, " + icons + " icons");
        } catch (Exception e) {
            text.setText("Theme not loaded: " + e);
        }
        setContentView(text);
    }
}
