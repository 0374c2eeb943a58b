/*
 * Shows one button centered on a full-screen layout built in code; tapping it calls applySLTheme,
 * which sends an intent carrying this app's package name so a launcher can apply the theme, and
 * shows a Toast when nothing handles that action.
 */
package theme.white60.smart;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class main extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rl = new RelativeLayout(this);
        Button bt = new Button(this);
        bt.setText("APPLY SL THEME");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySLTheme();
            }
        });
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With both dimensions WRAP_CONTENT, this rule sizes the button to its label and centers
        // it both ways in rl.
        buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(bt, buttonParams);
        // Attaches rl at MATCH_PARENT in both directions, so the button is centered in the whole
        // window; no setContentView call comes first.
        addContentView(rl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void applySLTheme() {
        // Passes this app's package name so the handler of this action can load the theme from it;
        // with no handler installed, a Toast says so and the app stays open.
        try {
            startActivity(new Intent().setAction("ginlemon.smartlauncher.setGSLTHEME").putExtra("package", getPackageName()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "The launcher that applies this theme is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
