/*
 * Checks that a real launch intent starts MainActivity on lesson 1, with its title, action bar and
 * floating button showing and the lesson below the bar. It also checks that the menu lists twenty
 * lessons, that choosing one switches the fragment, the title and the share subject, and that all
 * three survive re-creation.
 */
package com.vallalix.pazparavivir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** Jobs 1 and 2: the start, and choosing a lesson from the action bar's menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void abreEnLaLeccion1YElMenuLlevaALaLeccionElegida() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this fails if another activity is
        // the launcher.
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), lanzador.getComponent().getClassName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, lanzador).setup();
        MainActivity activity = controller.get();

        assertEquals(leccion_1.class, leccionMostrada(activity).getClass());
        assertEquals("Lección 1", activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(activity.findViewById(R.id.fab).isShown());
        int[] posicion = new int[2];
        activity.findViewById(R.id.leccion).getLocationInWindow(posicion);
        // The top of the lesson container, in window coordinates, must be no higher than the
        // action bar's height, so the bar does not cover it.
        assertTrue(posicion[1] >= activity.getSupportActionBar().getHeight());

        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(20, menu.size());
        for (int n = 1; n <= 20; n++) {
            assertEquals("Lección " + n, menu.getItem(n - 1).getTitle().toString());
        }
        // Index 11 is the item with id 12, that is lesson 12.
        activity.onOptionsItemSelected(menu.getItem(11));
        // Runs the fragment transaction that commit() only scheduled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(leccion_12.class, leccionMostrada(activity).getClass());
        assertEquals("Lección 12", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Paz para Vivir Lección 12", asuntoCompartido(activity));

        // Re-created, the activity keeps lesson 12, its title and the button acting for it.
        activity = controller.recreate().get();
        assertEquals(leccion_12.class, leccionMostrada(activity).getClass());
        assertEquals("Lección 12", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Paz para Vivir Lección 12", asuntoCompartido(activity));
    }

    private static Object leccionMostrada(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.leccion);
    }

    /**
     * Clicks the floating button and reads the subject of the SEND intent wrapped inside the
     * chooser it started.
     */
    private static String asuntoCompartido(MainActivity activity) {
        View fab = activity.findViewById(R.id.fab);
        fab.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return envio.getStringExtra(Intent.EXTRA_SUBJECT);
    }
}
