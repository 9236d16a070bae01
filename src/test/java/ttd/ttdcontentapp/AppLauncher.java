/*
 * Runs MainActivity under Robolectric with native graphics while a TempleServer with default data
 * acts as proxy. It then runs the news IntentService the activity started and opens the drawer
 * item whose title equals -Dsection, ignoring case. Finally it draws the window into
 * target/screenshot.png and prints every visible non-empty text, depth-first.
 */
package ttd.ttdcontentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import templeserver.TempleServer;
import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Services.NewsUpdatesService;

/**
 * Starts the app on Robolectric, its host here, against the temple servers' stand-in:
 * mvn -q test -Dtest=AppLauncher [-Dsection="Gallery"]. Opens the drawer section named by -Dsection,
 * writes target/screenshot.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TempleServer server = TempleServer.withDefaultData();
        // The server is ready before setup(), which takes the activity through create, start and
        // resume, where its first requests begin.
        server.useAsProxy();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records started services; run the news service as a device would.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        // The activity may start no service, for example when it starts offline, so the service
        // run is skipped on null.
        if (service != null) {
            // handleIntent runs onHandleIntent on the test thread, so the news broadcast is sent
            // before any section is opened.
            Robolectric.buildIntentService(NewsUpdatesService.class, service).create().handleIntent();
        }
        String section = System.getProperty("section");
        if (section != null) {
            NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
            for (int i = 0; i < navigationView.getMenu().size(); i++) {
                MenuItem item = navigationView.getMenu().getItem(i);
                // Every menu item whose title matches is triggered, not only the first.
                if (item.getTitle().toString().equalsIgnoreCase(section)) {
                    navigationView.getMenu().performIdentifierAction(item.getItemId(), 0);
                }
            }
            // Sections that start a new activity instead of swapping the screen's content are
            // rebuilt from the recorded intent, and the screenshot then shows that activity.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            }
        }
        StandIn.settle(server, 1);

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height, so this needs the
        // laid-out window from setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
