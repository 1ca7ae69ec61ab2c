/*
 * Keeps and shares the five written answers for lesson 7. onCreateView fills each EditText from
 * the app's private "prefs" store under keys r7_1 to r7_5, then takes over the activity's floating
 * action button. On each tap its listener reads the fields, writes them back under the same keys,
 * and shares a plain-text message pairing every question with its answer. The store and the button
 * belong to the host activity and are shared with the other lesson screens, which is why each key
 * carries the lesson number.
 */
package com.vallalix.pazparavivir;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class leccion_7 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public leccion_7() {
    }

    /**
     * Puts both strings in an arguments Bundle, which the framework keeps when it re-creates the
     * fragment and which onCreate reads back.
     */
    public static leccion_7 newInstance(String param1, String param2) {
        leccion_7 fragment = new leccion_7();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_leccion_7, container, false);
        final EditText r7_1 = v.findViewById(R.id.L7_R1);
        final EditText r7_2 = v.findViewById(R.id.L7_R2);
        final EditText r7_3 = v.findViewById(R.id.L7_R3);
        final EditText r7_4 = v.findViewById(R.id.L7_R4);
        final EditText r7_5 = v.findViewById(R.id.L7_R5);

        // requireNonNull throws if the fragment is not attached to an activity. The editor is made
        // once here and reused by every tap.
        SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // The empty default means a lesson never saved shows blank fields.
        String r1 = prefs.getString("r7_1",""); // Obtiene la respuesta almacenada
        String r2 = prefs.getString("r7_2","");
        String r3 = prefs.getString("r7_3","");
        String r4 = prefs.getString("r7_4","");
        String r5 = prefs.getString("r7_5","");

        r7_1.setText(r1);
        r7_2.setText(r2);
        r7_3.setText(r3);
        r7_4.setText(r4);
        r7_5.setText(r5);

        // The button is in the activity's layout, not this fragment's. Setting a listener replaces
        // the old one, so the lesson whose view was built last decides what a tap does.
        FloatingActionButton fab = Objects.requireNonNull(getActivity()).findViewById(R.id.fab);
        fab.show();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String R1text = r7_1.getText().toString();
                String R2text = r7_2.getText().toString();
                String R3text = r7_3.getText().toString();
                String R4text = r7_4.getText().toString();
                String R5text = r7_5.getText().toString();

                // Saving comes before sharing, so answers persist even if the chooser is
                // cancelled; apply writes in the background. These keys must match the ones read
                // above or the answers will not reload.
                prefeditor.putString("r7_1", R1text);
                prefeditor.putString("r7_2", R2text);
                prefeditor.putString("r7_3", R3text);
                prefeditor.putString("r7_4", R4text);
                prefeditor.putString("r7_5", R5text);
                prefeditor.apply();

                Intent sendintent = new Intent (Intent.ACTION_SEND);
                // Each answer follows its question on its own line: typing "Hablando" in the first
                // field gives "R1: Hablando" just after the first question.
                String message =  "Estudios Bíblicos Paz para Vivir " + "\n " + "Respuestas Lección 7 " + "\n P1: En el jardín del Edén, ¿Cómo se comunicaba Dios con sus hios?" +
                        "\nR1: " + R1text + "\nP2: Tú ves que ellos hablaban cara a cara. ¿Cuándo fue entonces que el hombre comenzó a esconderse de Dios?" +
                        "\nR2: " + R2text + "\nP3: Después de que el hombre tuvo miedo hasta de oír su voz, ¿cómo es que Dios pasó a comunicarse con sus hijos?" +
                        "\nR3: " + R3text + "\nP4: ¿A través de quién Dios inspiró su mensaje a los autores bíblicos?" +
                        "\nR4: " + R4text + "\nP5: ¿Cuánto de la Biblia fue inspirado por Dios?" +
                        "\nR5: " + R5text;
                sendintent.setType("text/plain");
                sendintent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 7");
                sendintent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendintent, "Compartir Respuestas"));
            }
        });
        return v;
    }
}
