package com.vallalix.pazparavivir;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher screen: it shows one lesson at a time, with the floating button (R.id.fab) that the
 * lesson shown takes over, and its action bar's menu offers the twenty lessons.
 */
public class MainActivity extends AppCompatActivity {

    // Lesson N is at index N - 1, and its menu item has the id N.
    private static final List<Class<? extends Fragment>> LECCIONES = Arrays.asList(
            leccion_1.class, leccion_2.class, leccion_3.class, leccion_4.class, leccion_5.class,
            leccion_6.class, leccion_7.class, leccion_8.class, leccion_9.class, leccion_10.class,
            leccion_11.class, leccion_12.class, leccion_13.class, leccion_14.class, leccion_15.class,
            leccion_16.class, leccion_17.class, leccion_18.class, leccion_19.class, leccion_20.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When the activity is re-created, the fragment manager brings back the lesson that was
        // open, and only the title is put back, from that lesson's class.
        if (savedInstanceState == null) {
            mostrarLeccion(1);
        } else {
            Fragment leccion = getSupportFragmentManager().findFragmentById(R.id.leccion);
            setTitle("Lección " + (LECCIONES.indexOf(leccion.getClass()) + 1));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int n = 1; n <= LECCIONES.size(); n++) {
            menu.add(Menu.NONE, n, n, "Lección " + n);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mostrarLeccion(item.getItemId());
        return true;
    }

    private void mostrarLeccion(int n) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.leccion, LECCIONES.get(n - 1), null)
                .commit();
        setTitle("Lección " + n);
    }
}
