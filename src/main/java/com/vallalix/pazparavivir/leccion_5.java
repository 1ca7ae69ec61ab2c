/*
 * Shows the lesson 5 questionnaire. It restores six answer fields from the shared "prefs" store
 * under keys r5_a, r5_1, r5_2, r5_2a, r5_3 and r5_rf, and binds the activity's floating action
 * button. A tap stores the current field texts under the same keys and then shares them as plain
 * text. The "a" answer is listed first, ahead of P1, in the shared message.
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
 * Use the {@link leccion_5#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_5 extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Populated in onCreate from the arguments bundle. Without arguments they stay null.
     */
    private String mParam1;
    private String mParam2;

    public leccion_5() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_5.
     */
    public static leccion_5 newInstance(String param1, String param2) {
        // Values travel in the arguments Bundle so they survive the framework recreating the
        // fragment through the empty constructor.
        leccion_5 fragment = new leccion_5();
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
        View view = inflater.inflate(R.layout.fragment_leccion_5, container, false);

        // Assigned twice, so they cannot be captured by the inner listener class; final copies are
        // taken below for that.
        EditText r5_a = null;
        EditText r5_1 = null;
        EditText r5_2 = null;
        EditText r5_2a = null;
        EditText r5_3 = null;
        EditText r5_rf = null;

        final EditText r5_aEdit = view.findViewById(R.id.L5_Ra);
        final EditText r5_1Edit = view.findViewById(R.id.L5_R1);
        final EditText r5_2Edit = view.findViewById(R.id.L5_R2);
        final EditText r5_2aEdit = view.findViewById(R.id.L5_R2a);
        final EditText r5_3Edit = view.findViewById(R.id.L5_R3);
        final EditText r5_rfEdit = view.findViewById(R.id.L5_Rf);

//      Recuperamos las preferencias de la sesión activa
        SharedPreferences preferencias = null;
        // The shared "prefs" file holds every lesson's answers. The r5_ prefix is what separates
        // this lesson's keys.
        preferencias = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = preferencias.edit();

        // Missing keys fall back to "", so a lesson never saved shows blank fields.
        String RespuestaCompletaa = preferencias.getString("r5_a", "");
        String RespuestaCompleta1 = preferencias.getString("r5_1", "");
        String RespuestaCompleta2 = preferencias.getString("r5_2", "");
        String RespuestaCompleta2a = preferencias.getString("r5_2a", "");
        String RespuestaCompleta3 = preferencias.getString("r5_3", "");
        String RespuestaCompletarf = preferencias.getString("r5_rf", "");

        r5_aEdit.setText(RespuestaCompletaa);
        r5_1Edit.setText(RespuestaCompleta1);
        r5_2Edit.setText(RespuestaCompleta2);
        r5_2aEdit.setText(RespuestaCompleta2a);
        r5_3Edit.setText(RespuestaCompleta3);
        r5_rfEdit.setText(RespuestaCompletarf);

        r5_a = r5_aEdit;
        r5_1 = r5_1Edit;
        r5_2 = r5_2Edit;
        r5_2a = r5_2aEdit;
        r5_3 = r5_3Edit;
        r5_rf = r5_rfEdit;

//        Compartir Respuestas

        final EditText finalr5_rf = r5_rf;
        final EditText finalr5_1 = r5_1;
        final EditText finalr5_a = r5_a;
        final EditText finalr5_2 = r5_2;
        final EditText finalr5_2a = r5_2a;
        final EditText finalr5_3 = r5_3;

        // The button is shared with the activity and keeps only one listener. This one replaces
        // any set by an earlier lesson.
        final FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Texts are read on each tap, reflecting current edits rather than the loaded
                // values.
                String respuestaa = finalr5_a.getText().toString();
                String respuesta1 = finalr5_1.getText().toString();
                String respuesta2 = finalr5_2.getText().toString();
                String respuesta2a = finalr5_2a.getText().toString();
                String respuesta3 = finalr5_3.getText().toString();
                String respuestaRf = finalr5_rf.getText().toString();

                prefeditor.putString("r5_a", respuestaa);
                prefeditor.putString("r5_1", respuesta1);
                prefeditor.putString("r5_2", respuesta2);
                prefeditor.putString("r5_2a", respuesta2a);
                prefeditor.putString("r5_3", respuesta3);
                prefeditor.putString("r5_rf", respuestaRf);
                // apply() saves all six puts in one step without blocking the tap on disk I/O.
                prefeditor.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);
                String pregunta1a = "Pa: ¿Cuál ha sido el clamor desesperado del hombre a lo largo de los tiempos?";
                String pregunta1 = "P1: ¿Cuál es el salario del pecado?";
                String pregunta2 = "P2: ¿Cuántos se salvarían de la muerte?";
                String pregunta2a = "P2a: Un día Jesús entró en casa de Zaqueo. Él afirmó que quien entró fue la";
                String pregunta3 = "P3: Si la salvación es Jesús, y Jesús es una persona, ¿cuál es la única manera de permanecer salvo?";
                String pregunta4 = "Pf: ¿Lo harás?";

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 5");
                // Example: a field L5_Ra holding "A" adds the line for question Pa and then "Ra:
                // A". The fill-in prompt P2a is followed by "R2a: " and that field's text.
                intent.putExtra(Intent.EXTRA_TEXT, "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 5 \n " +
                        pregunta1a + "\n" + "Ra: " + respuestaa + "\n" +
                        pregunta1 + "\n" + "R1: " + respuesta1 + "\n" +
                        pregunta2 + "\n" + "R2: " + respuesta2 + "\n" +
                        pregunta2a + "\n" + "R2a: " + respuesta2a+ "\n" +
                        pregunta3 + "\n" + "R3: " + respuesta3 + "\n" +
                        pregunta4 + "\n" + "Rf: " + respuestaRf);

                // createChooser opens the system picker of apps that accept a text/plain send.
                startActivity(Intent.createChooser(intent, "Compartir Respuestas"));
            }
        });

        return view;
    }
}
