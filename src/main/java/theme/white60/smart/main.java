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
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rl = new RelativeLayout(this);
        Button bt = new Button(this);
        bt.setText("APPLY SL THEME");
        bt.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                main.this.applySLTheme();
            }
        });
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-2, -2);
        // 13 is CENTER_IN_PARENT and -2 is WRAP_CONTENT, so the button keeps its natural size,
        // centred.
        buttonParams.addRule(13);
        rl.addView(bt, buttonParams);
        // -1 is MATCH_PARENT, so the layout fills the window.
        addContentView(rl, new ViewGroup.LayoutParams(-1, -1));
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
