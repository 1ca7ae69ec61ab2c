/*
 * Shows the lesson 6 questionnaire. It reloads seven answer fields from the shared "prefs" store
 * under keys r6_1 to r6_6 and r6_rf, and attaches a listener to the activity's floating action
 * button. On each tap the current texts are saved back under those keys and sent through a share
 * chooser. Each is preceded by its fixed question, with the last answer labelled Rf.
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
 * Use the {@link leccion_6#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_6 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate. They stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    public leccion_6() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_6.
     */
    public static leccion_6 newInstance(String param1, String param2) {
        // Storing values in an arguments Bundle, instead of constructor parameters, lets the
        // system restore them when it recreates the fragment with the no-argument constructor.
        leccion_6 fragment = new leccion_6();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment made with the plain constructor, for which getArguments() is
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leccion_6, container, false);

        // These are not effectively final because they are reassigned below. The anonymous
        // listener therefore uses the final copies made later instead.
        EditText r6_1 = null;
        EditText r6_2 = null;
        EditText r6_3 = null;
        EditText r6_4 = null;
        EditText r6_5 = null;
        EditText r6_6 = null;
        EditText r6_rf = null;

        final EditText r6_1Edit = view.findViewById(R.id.L6_R1);
        final EditText r6_2Edit = view.findViewById(R.id.L6_R2);
        final EditText r6_3Edit = view.findViewById(R.id.L6_R3);
        final EditText r6_4Edit = view.findViewById(R.id.L6_R4);
        final EditText r6_5Edit = view.findViewById(R.id.L6_R5);
        final EditText r6_6Edit = view.findViewById(R.id.L6_R6);
        // The final-answer field uses layout id L6_RF and key r6_rf.
        final EditText r6_rfEdit = view.findViewById(R.id.L6_RF);

//      Recuperamos las preferencias de la sesión activa
        SharedPreferences preferencias = null;
        // Every lesson reads and writes this one "prefs" file, so the r6_ prefix must stay unique
        // to this lesson.
        preferencias = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = preferencias.edit();

        // The "" default makes unsaved answers appear as empty fields.
        String RespuestaCompleta1 = preferencias.getString("r6_1", "");
        String RespuestaCompleta2 = preferencias.getString("r6_2", "");
        String RespuestaCompleta3 = preferencias.getString("r6_3", "");
        String RespuestaCompleta4 = preferencias.getString("r6_4", "");
        String RespuestaCompleta5 = preferencias.getString("r6_5", "");
        String RespuestaCompleta6 = preferencias.getString("r6_6", "");
        String RespuestaCompletarf = preferencias.getString("r6_rf", "");

        r6_1Edit.setText(RespuestaCompleta1);
        r6_2Edit.setText(RespuestaCompleta2);
        r6_3Edit.setText(RespuestaCompleta3);
        r6_4Edit.setText(RespuestaCompleta4);
        r6_5Edit.setText(RespuestaCompleta5);
        r6_6Edit.setText(RespuestaCompleta6);
        r6_rfEdit.setText(RespuestaCompletarf);

        r6_1 = r6_1Edit;
        r6_2 = r6_2Edit;
        r6_3 = r6_3Edit;
        r6_4 = r6_4Edit;
        r6_5 = r6_5Edit;
        r6_6 = r6_6Edit;
        r6_rf = r6_rfEdit;

//        Compartir Respuestas

        final EditText finalr6_rf = r6_rf;
        final EditText finalr6_1 = r6_1;
        final EditText finalr6_2 = r6_2;
        final EditText finalr6_3 = r6_3;
        final EditText finalr6_4 = r6_4;
        final EditText finalr6_5 = r6_5;
        final EditText finalr6_6 = r6_6;

        // The button is found in the activity's view tree and carries one click listener at a
        // time. Installing this one replaces the listener any other lesson set.
        final FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Read at tap time, so the latest typed text is both saved and shared.
                String respuesta1 = finalr6_1.getText().toString();
                String respuesta2 = finalr6_2.getText().toString();
                String respuesta3 = finalr6_3.getText().toString();
                String respuesta4 = finalr6_4.getText().toString();
                String respuesta5 = finalr6_5.getText().toString();
                String respuesta6 = finalr6_6.getText().toString();
                String respuestaRf = finalr6_rf.getText().toString();

                prefeditor.putString("r6_1", respuesta1);
                prefeditor.putString("r6_2", respuesta2);
                prefeditor.putString("r6_3", respuesta3);
                prefeditor.putString("r6_4", respuesta4);
                prefeditor.putString("r6_5", respuesta5);
                prefeditor.putString("r6_6", respuesta6);
                prefeditor.putString("r6_rf", respuestaRf);
                // apply() commits the seven puts together and writes them to disk asynchronously.
                // The same editor is reused on every tap.
                prefeditor.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);
                String pregunta1 = "P1: ¿Qué sucede cuando vamos a Jesús?";
                String pregunta2 = "P2: ¿Cuál es el alimento del cristiano?";
                String pregunta3 = "P3: ¿Cuál es la responsabilidad humana?";
                String pregunta4 = "P4: ¿Cómo sucede esto?";
                String pregunta5 = "P5: Las buenas obras de Cristo, ¿eran resultado de qué?";
                String pregunta6 = "P6: ¿Qué hacer si tu sabes que tienes que buscar a Jesús, y no tienes voluntad de hacerlo?";
                String pregunta7 = "Pf: ¿Quieres entregar hoy tu voluntad a Jesús?";

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 6");
                // Example: a field L6_R6 holding "A" adds the P6 question line and then "R6: A".
                // Empty fields still produce their label, such as "R6: ".
                intent.putExtra(Intent.EXTRA_TEXT, "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 6 \n " +
                        pregunta1 + "\n" + "R1: " + respuesta1 + "\n" +
                        pregunta2 + "\n" + "R2: " + respuesta2 + "\n" +
                        pregunta3 + "\n" + "R3: " + respuesta3+ "\n" +
                        pregunta4 + "\n" + "R4: " + respuesta4 + "\n" +
                        pregunta5 + "\n" + "R5: " + respuesta5 + "\n" +
                        pregunta6 + "\n" + "R6: " + respuesta6  + "\n" +
                        pregunta7 + "\n" + "Rf: " + respuestaRf);

                // The chooser lets the user pick the receiving app each time the button is tapped.
                startActivity(Intent.createChooser(intent, "Compartir Respuestas"));
            }
        });

        return view;
    }
}
