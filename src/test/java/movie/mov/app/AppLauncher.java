/*
 * Starts a BackendServer on a free port and points ApiClient at it. It then launches SignActivity,
 * or embeds a native page in MainActivity, as the screen property chooses. Once the screen
 * settles, it prints each shown non-empty text, the calls the Flutter engine sent to Dart, and the
 * path of a PNG of the window. The backend is stopped in a finally block even when a step throws.
 */
package movie.mov.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import c8.ApiClient;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import keystore.AndroidKeyStoreStandIn;

import movie.mov.app.ui.sign.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start commands (README "Starting the app"): runs one screen in Robolectric against the
 * backend stand-in and prints what it shows. Run by the Maven profile "start" only:
 * {@code mvn -Pstart test -Dscreen=home|detail|sign [-DdramaId=101]}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Any value other than "sign" or "detail" falls through to the home page.
        String screen = System.getProperty("screen", "home");
        BackendServer backend = BackendServer.start(0);
        ApiClient.INSTANCE.setBaseUrl(backend.baseUrl());
        AndroidKeyStoreStandIn.install();
        try {
            Activity activity;
            if ("sign".equals(screen)) {
                activity = Robolectric.buildActivity(SignActivity.class).setup().get();
            } else {
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                // What the Dart side does to embed the native page.
                Map<String, Object> args = "detail".equals(screen)
                        ? Map.of("navigationId", "drama_detail", "dramaId", System.getProperty("dramaId", "101"))
                        : Map.of("navigationId", "navi_home");
                // Platform view id 1 with the same map keys that PageViewTest shows selecting
                // HomeFragment or DetailFragment.
                main.showPlatformView("page-view", 1, args);
                activity = main;
            }
            View root = activity.getWindow().getDecorView();
            // Waits for the texts to stop changing, so text filled in by later network answers is
            // captured.
            List<String> texts = settle(root);
            System.out.println("== " + screen + " (backend " + backend.baseUrl() + ")");
            texts.forEach(text -> System.out.println("text: " + text));
            if (activity instanceof MainActivity) {
                // Dart calls are read from MainActivity's engine, so the sign screen prints none.
                for (DartExecutor.SentCall call : ((MainActivity) activity).getFlutterEngine().getDartExecutor().getCallsToDart()) {
                    System.out.println("to Dart: " + call);
                }
            }
            System.out.println("screenshot: " + screenshot(root, screen));
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper until the texts on screen stay the same for a second (30 s at most). */
    private static List<String> settle(View root) throws InterruptedException {
        // last starts null, so the first sample always counts as a change and restarts the
        // one-second window. If texts stay the same from 2.0 s on, the loop breaks at the first
        // check after 3.0 s. If 30 s run out first, the latest sample is returned as is.
        List<String> last = null;
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 30_000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 50 ms and runs what falls due, while the real
            // sleep gives background threads such as network calls time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            List<String> now = new ArrayList<>();
            texts(root, now);
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1_000) {
                break;
            }
        }
        return last;
    }

    private static void texts(View view, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Order is depth-first, a parent's text before its children's, and children in index
        // order; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static File screenshot(View root, String screen) throws Exception {
        // createBitmap rejects a zero width or height, so the root must already be laid out; the
        // white fill gives transparent areas a background.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Written under target relative to the working directory, one file per screen name,
        // overwriting the previous run's file.
        File file = new File("target", "screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
