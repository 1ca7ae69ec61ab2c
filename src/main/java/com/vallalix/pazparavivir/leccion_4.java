/*
 * Shows the lesson 4 questionnaire. onCreateView restores twelve answer fields from the shared
 * "prefs" store (keys r4_1 to r4_7, r4_6a to r4_6d and r4_rf) and wires the activity's floating
 * action button. A tap saves all twelve raw field values back under those keys. It then shares a
 * text message in which the 6a, 6b and 6c fields are merged into one fill-in sentence rather than
 * listed separately.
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

/**
 * Use the {@link leccion_4#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_4 extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments bundle in onCreate. They remain null if no bundle was set.
     */
    private String mParam1;
    private String mParam2;

    public leccion_4() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_4.
     */
    public static leccion_4 newInstance(String param1, String param2) {
        // Passing values through setArguments lets the framework recreate the fragment with the
        // empty constructor and still find them.
        leccion_4 fragment = new leccion_4();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created with the plain constructor has no arguments, so this check skips the
        // reads in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leccion_4, container, false);

        // Because these are reassigned after being set to null, the anonymous listener cannot use
        // them directly, which is why final copies are made below.
        EditText r4_1 = null;
        EditText r4_2 = null;
        EditText r4_3 = null;
        EditText r4_4 = null;
        EditText r4_5 = null;
        EditText r4_6 = null;
        EditText r4_6a = null;
        EditText r4_6b = null;
        EditText r4_6c = null;
        EditText r4_6d = null;
        EditText r4_7 = null;
        EditText r4_rf = null;

        final EditText r4_1Edit = view.findViewById(R.id.L4_R1);
        final EditText r4_2Edit = view.findViewById(R.id.L4_R2);
        final EditText r4_3Edit = view.findViewById(R.id.L4_R3);
        final EditText r4_4Edit = view.findViewById(R.id.L4_R4);
        final EditText r4_5Edit = view.findViewById(R.id.L4_R5);
        final EditText r4_6Edit = view.findViewById(R.id.L4_R6);
        final EditText r4_6aEdit = view.findViewById(R.id.L4_R6a);
        final EditText r4_6bEdit = view.findViewById(R.id.L4_R6b);
        final EditText r4_6cEdit = view.findViewById(R.id.L4_R6c);
        final EditText r4_6dEdit = view.findViewById(R.id.L4_R6d);
        final EditText r4_7Edit = view.findViewById(R.id.L4_R7);
        // The final-answer field has layout id L4_R8 but is loaded and saved under the key r4_rf.
        final EditText r4_rfEdit = view.findViewById(R.id.L4_R8);

//      Recuperamos las preferencias de la sesión activa
        SharedPreferences preferencias = null;
        // All lessons share the "prefs" file, so the r4_ key prefix is what keeps these answers
        // from colliding with other lessons.
        preferencias = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = preferencias.edit();

        // With the "" default, any field never saved starts empty instead of showing null.
        String RespuestaCompleta1 = preferencias.getString("r4_1", "");
        String RespuestaCompleta2 = preferencias.getString("r4_2", "");
        String RespuestaCompleta3 = preferencias.getString("r4_3", "");
        String RespuestaCompleta4 = preferencias.getString("r4_4", "");
        String RespuestaCompleta5 = preferencias.getString("r4_5", "");
        String RespuestaCompleta6 = preferencias.getString("r4_6", "");
        String RespuestaCompleta6a = preferencias.getString("r4_6a", "");
        String RespuestaCompleta6b = preferencias.getString("r4_6b", "");
        String RespuestaCompleta6c = preferencias.getString("r4_6c", "");
        String RespuestaCompleta6d = preferencias.getString("r4_6d", "");
        String RespuestaCompleta7 = preferencias.getString("r4_7", "");
        String RespuestaCompletarf = preferencias.getString("r4_rf", "");

        r4_1Edit.setText(RespuestaCompleta1);
        r4_2Edit.setText(RespuestaCompleta2);
        r4_3Edit.setText(RespuestaCompleta3);
        r4_4Edit.setText(RespuestaCompleta4);
        r4_5Edit.setText(RespuestaCompleta5);
        r4_6Edit.setText(RespuestaCompleta6);
        r4_6aEdit.setText(RespuestaCompleta6a);
        r4_6bEdit.setText(RespuestaCompleta6b);
        r4_6cEdit.setText(RespuestaCompleta6c);
        r4_6dEdit.setText(RespuestaCompleta6d);
        r4_7Edit.setText(RespuestaCompleta7);
        r4_rfEdit.setText(RespuestaCompletarf);

        r4_1 = r4_1Edit;
        r4_2 = r4_2Edit;
        r4_3 = r4_3Edit;
        r4_4 = r4_4Edit;
        r4_5 = r4_5Edit;
        r4_6 = r4_6Edit;
        r4_6a = r4_6aEdit;
        r4_6b = r4_6bEdit;
        r4_6c = r4_6cEdit;
        r4_6d = r4_6dEdit;
        r4_7 = r4_7Edit;
        r4_rf = r4_rfEdit;

//        Compartir Respuestas

        final EditText finalr4_rf = r4_rf;
        final EditText finalr4_1 = r4_1;
        final EditText finalr4_2 = r4_2;
        final EditText finalr4_3 = r4_3;
        final EditText finalr4_4 = r4_4;
        final EditText finalr4_5 = r4_5;
        final EditText finalr4_6 = r4_6;
        final EditText finalr4_6a = r4_6a;
        final EditText finalr4_6b = r4_6b;
        final EditText finalr4_6c = r4_6c;
        final EditText finalr4_6d = r4_6d;
        final EditText finalr4_7 = r4_7;

        // This looks the button up in the activity, not in this fragment's view. Setting a
        // listener replaces the one a previously shown lesson installed.
        final FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Values are taken when the button is tapped, so edits made since the view was
                // filled are included.
                String respuesta1 = finalr4_1.getText().toString();
                String respuesta2 = finalr4_2.getText().toString();
                String respuesta3 = finalr4_3.getText().toString();
                String respuesta4 = finalr4_4.getText().toString();
                String respuesta5 = finalr4_5.getText().toString();
                String respuesta6 = finalr4_6.getText().toString();
                // Fills a fixed sentence with three fields. With 6a "A", 6b "B" and 6c "C" it
                // becomes "El que encubre sus A no B mas el que los confiesa y se aparta C
                // Proverbios 28:13". The L4_R6d field is not part of it.
                String respuesta6a = "El que encubre sus "+finalr4_6a.getText().toString()+" no "+finalr4_6b.getText().toString()+" mas el que los confiesa y se aparta "+
                        finalr4_6c.getText().toString()+" Proverbios 28:13";
                // These raw values, not the assembled sentence, are what get stored. That way,
                // reloading refills each blank separately.
                String respuesta6ar = finalr4_6a.getText().toString();
                String respuesta6br = finalr4_6b.getText().toString();
                String respuesta6cr = finalr4_6c.getText().toString();
                String respuesta6dr = finalr4_6d.getText().toString();
                String respuesta7 = finalr4_7.getText().toString();
                String respuestaRf = finalr4_rf.getText().toString();

                prefeditor.putString("r4_1", respuesta1);
                prefeditor.putString("r4_2", respuesta2);
                prefeditor.putString("r4_3", respuesta3);
                prefeditor.putString("r4_4", respuesta4);
                prefeditor.putString("r4_5", respuesta5);
                prefeditor.putString("r4_6", respuesta6);
                prefeditor.putString("r4_6a", respuesta6ar);
                prefeditor.putString("r4_6b", respuesta6br);
                prefeditor.putString("r4_6c", respuesta6cr);
                prefeditor.putString("r4_6d", respuesta6dr);
                prefeditor.putString("r4_7", respuesta7);
                prefeditor.putString("r4_rf", respuestaRf);
                // Every put above is committed together in one background write. The editor is the
                // one made in onCreateView and reused on each tap.
                prefeditor.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);
                String pregunta1 = "P1: ¿Qué es Justicia?";
                String pregunta2 = "P2: ¿Cuántos hombres son justos?";
                String pregunta3 = "P3: ¿Cuál es nuestro fin por ser pecadores?";
                String pregunta4 = "P4: ¿Cómo puede el Hombre volverse justo?";
                String pregunta5 = "P5: ¿Cómo puedes r a Jesús?";
                String pregunta6 = "P6: ¿Qué debes hacer al ir a Jesús?";
                String pregunta6a = "P6a: Completa:";
                String pregunta6b = "P6b: ¿Vale la pena abrir el corazón a Jesús y confesarle las faltas?";
                String pregunta7 = "Pf: ¿Quieres aceptar la justicia de Cristo?";

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 4");
                // After the header, the P6a line is followed by "R: " and the assembled sentence.
                // The P6b line is followed by "R6b: " with the L4_R6d value, and "R7: " comes
                // before the final Pf question with no question line of its own.
                intent.putExtra(Intent.EXTRA_TEXT, "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 4 \n " +
                        pregunta1 + "\n" + "R1: " + respuesta1 + "\n" +
                        pregunta2 + "\n" + "R2: " + respuesta2 + "\n" +
                        pregunta3 + "\n" + "R3: " + respuesta3+ "\n" +
                        pregunta4 + "\n" + "R4: " + respuesta4 + "\n" +
                        pregunta5 + "\n" + "R5: " + respuesta5 + "\n" +
                        pregunta6 + "\n" + "R6: " + respuesta6 + "\n" +
                        pregunta6a + "\n" + "R: " + respuesta6a + "\n" +
                        pregunta6b + "\n" + "R6b: " + respuesta6dr + "\n" +
                        "R7: " + respuesta7 + "\n" +
                        pregunta7 + "\n" + "Rf: " + respuestaRf);

                // A chooser is shown so the user picks which app receives the text/plain message.
                startActivity(Intent.createChooser(intent, "Compartir Respuestas"));
            }
        });

        return view;
    }
}
