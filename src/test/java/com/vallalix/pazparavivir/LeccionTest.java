/*
 * Runs one test per lesson, 1 to 20: each run opens MainActivity, picks lesson n from its menu and
 * reads the lesson's fields. It then shares twice through the floating button, first with the
 * fields empty and then with each field holding its own answer. The values saved under the
 * lesson's keys in "prefs", the two shared texts and the fields of a second launch are all checked
 * against those answers.
 */
package com.vallalix.pazparavivir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Job 3, for each of the twenty lessons: the fields, the share button, "prefs" and the answers
 * shown again, all through MainActivity and its menu.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LeccionTest {

    /**
     * The name pattern labels each run "Lección n", taken from the single parameter.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "Lección {0}")
    public static List<Object[]> lecciones() {
        List<Object[]> lecciones = new ArrayList<>();
        for (int n = 1; n <= 20; n++) {
            lecciones.add(new Object[] {n});
        }
        return lecciones;
    }

    private final int n;

    /**
     * The runner builds one instance per array from lecciones() and passes that array's only
     * element as n.
     */
    public LeccionTest(int n) {
        this.n = n;
    }

    @Test
    public void guardaYComparteLasRespuestasYLasMuestraAlVolver() {
        MainActivity activity = abrir();
        List<EditText> campos = campos(activity);
        for (EditText campo : campos) {
            assertEquals("", campo.getText().toString());
        }
        // Shared with every field empty, the text has each label with nothing after it.
        String textoVacio = compartir(activity);

        // Each answer is the field's id in brackets, so that no answer holds another.
        List<String> respuestas = new ArrayList<>();
        for (EditText campo : campos) {
            respuestas.add("[" + activity.getResources().getResourceEntryName(campo.getId()) + "]");
            campo.setText(respuestas.get(respuestas.size() - 1));
        }
        String texto = compartir(activity);

        Map<String, ?> prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getAll();
        // The underscore keeps lessons apart: for n = 1 the prefix "r1_" does not match a key
        // starting "r10_", because the character after "r1" there is '0'.
        String prefijo = "r" + n + "_";
        List<String> guardadas = new ArrayList<>();
        for (Map.Entry<String, ?> entrada : prefs.entrySet()) {
            if (entrada.getKey().startsWith(prefijo)) {
                guardadas.add((String) entrada.getValue());
            }
        }
        assertEquals(campos.size(), guardadas.size());
        String textoSinRespuestas = texto;
        for (int i = 0; i < campos.size(); i++) {
            assertTrue(guardadas.contains(respuestas.get(i)));
            assertTrue(respuestas.get(i), texto.contains(respuestas.get(i)));
            textoSinRespuestas = textoSinRespuestas.replace(respuestas.get(i), "");
        }
        // Taking out every answer must give back the text shared with empty fields, so the two
        // share texts differ only by the answers.
        assertEquals(textoVacio, textoSinRespuestas);

        // A new launch has fresh views, so what they show can only come from "prefs".
        List<EditText> camposDeNuevo = campos(abrir());
        for (int i = 0; i < campos.size(); i++) {
            assertEquals(respuestas.get(i), camposDeNuevo.get(i).getText().toString());
        }
    }

    private MainActivity abrir() {
        // setup() takes the activity through create, start and resume, so lesson 1 is already
        // committed before lesson n is picked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu item at index n - 1 carries id n, which MainActivity maps back to lesson n.
        activity.onOptionsItemSelected(menu.getItem(n - 1));
        // commit() only schedules the replace, so the main looper is run until idle before the
        // fragment and its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private List<EditText> campos(MainActivity activity) {
        Fragment leccion = activity.getSupportFragmentManager().findFragmentById(R.id.leccion);
        // Guards against reading the fields of the wrong lesson, for example lesson 1 still
        // showing because the menu choice did not take effect.
        assertEquals("leccion_" + n, leccion.getClass().getSimpleName());
        // Expects the fragment's root to be a ViewGroup whose first child holds only the fields;
        // any other child type makes the cast throw ClassCastException.
        ViewGroup lista = (ViewGroup) ((ViewGroup) leccion.getView()).getChildAt(0);
        List<EditText> campos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            campos.add((EditText) lista.getChildAt(i));
        }
        return campos;
    }

    private String compartir(MainActivity activity) {
        activity.findViewById(R.id.fab).performClick();
        // The shadow hands back the next started intent and drops it, so each call sees only the
        // chooser started by its own click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir Respuestas", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals("Paz para Vivir Lección " + n, envio.getStringExtra(Intent.EXTRA_SUBJECT));
        return envio.getStringExtra(Intent.EXTRA_TEXT);
    }
}
