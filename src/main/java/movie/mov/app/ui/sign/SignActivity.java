/*
 * Hosts the sign screens, enabling edge-to-edge drawing before setting its layout so the content
 * can draw behind the system bars.
 */
package movie.mov.app.ui.sign;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.res.LayoutIds;

public final class SignActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(LayoutIds.activitySign);
    }
}
