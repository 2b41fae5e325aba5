package movie.mov.app.ui.sign;

import android.os.Bundle;

import androidx.activity.x_2;
import androidx.appcompat.app.AppCompatActivity;

import app.res.LayoutIds;

public final class SignActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before setContentView; keep that order.
        x_2.b(this, null, null, 3, null);
        this.setContentView(LayoutIds.activitySign);
    }
}
