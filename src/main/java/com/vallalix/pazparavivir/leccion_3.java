/*
 * Shows the lesson 3 questionnaire as a fragment. onCreateView fills six answer fields from the
 * shared "prefs" store under keys r3_1 to r3_5 and r3_rf, then takes over the activity's floating
 * action button. Each tap reads the fields, saves them back under the same keys, and opens a share
 * chooser with a plain-text message that pairs each fixed question with its answer. The load and
 * save steps must use the same keys, or saved answers will not come back on the next visit.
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
 * Use the {@link leccion_3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_3 extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreate from the bundle that newInstance writes. They stay null when the fragment is
     * built without arguments.
     */
    private String mParam1;
    private String mParam2;

    public leccion_3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_3.
     */
    public static leccion_3 newInstance(String param1, String param2) {
        // The values go into an arguments Bundle rather than constructor fields, so the framework
        // can rebuild the fragment through the empty constructor and keep them.
        leccion_3 fragment = new leccion_3();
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
        View view = inflater.inflate(R.layout.fragment_leccion_3, container, false);

        // These locals are assigned twice, null here and a view below, so they are not effectively
        // final and the click listener cannot capture them. The final copies further down exist
        // for that reason.
        EditText r3_1 = null;
        EditText r3_2 = null;
        EditText r3_3 = null;
        EditText r3_4 = null;
        EditText r3_5 = null;
        EditText r3_rf = null;

        final EditText r3_1Edit = view.findViewById(R.id.L3_R1);
        final EditText r3_2Edit = view.findViewById(R.id.L3_R2);
        final EditText r3_3Edit = view.findViewById(R.id.L3_R3);
        final EditText r3_4Edit = view.findViewById(R.id.L3_R4);
        final EditText r3_5Edit = view.findViewById(R.id.L3_R5);
        final EditText r3_rfEdit = view.findViewById(R.id.L3_Rf);

//      Recuperamos las preferencias de la sesión activa
        SharedPreferences preferencias = null;
        // Every lesson fragment opens this same "prefs" file, and only the r3_ prefix keeps these
        // keys apart from other lessons' answers.
        preferencias = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = preferencias.edit();

        // The "" default gives empty fields on a first visit, when nothing has been saved yet.
        String RespuestaCompleta1 = preferencias.getString("r3_1", "");
        String RespuestaCompleta2 = preferencias.getString("r3_2", "");
        String RespuestaCompleta3 = preferencias.getString("r3_3", "");
        String RespuestaCompleta4 = preferencias.getString("r3_4", "");
        String RespuestaCompleta5 = preferencias.getString("r3_5", "");
        String RespuestaCompletarf = preferencias.getString("r3_rf", "");

        r3_1Edit.setText(RespuestaCompleta1);
        r3_2Edit.setText(RespuestaCompleta2);
        r3_3Edit.setText(RespuestaCompleta3);
        r3_4Edit.setText(RespuestaCompleta4);
        r3_5Edit.setText(RespuestaCompleta5);
        r3_rfEdit.setText(RespuestaCompletarf);

        r3_1 = r3_1Edit;
        r3_2 = r3_2Edit;
        r3_3 = r3_3Edit;
        r3_4 = r3_4Edit;
        r3_5 = r3_5Edit;
        r3_rf = r3_rfEdit;

//        Compartir Respuestas

        final EditText finalr3_rf = r3_rf;
        final EditText finalr3_1 = r3_1;
        final EditText finalr3_5 = r3_5;
        final EditText finalr3_4 = r3_4;
        final EditText finalr3_3 = r3_3;
        final EditText finalr3_2 = r3_2;

        // The button belongs to the activity's layout, and a View holds a single click listener.
        // Whichever lesson last ran onCreateView therefore decides what a tap saves and shares.
        final FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Text is read at tap time, so what is saved and shared is whatever is typed at
                // that moment, not what was loaded.
                String respuesta1 = finalr3_1.getText().toString();
                String respuesta2 = finalr3_2.getText().toString();
                String respuesta3 = finalr3_3.getText().toString();
                String respuesta4 = finalr3_4.getText().toString();
                String respuesta5 = finalr3_5.getText().toString();
                String respuestaRf = finalr3_rf.getText().toString();

                prefeditor.putString("r3_1", respuesta1);
                prefeditor.putString("r3_2", respuesta2);
                prefeditor.putString("r3_3", respuesta3);
                prefeditor.putString("r3_4", respuesta4);
                prefeditor.putString("r3_5", respuesta5);
                prefeditor.putString("r3_rf", respuestaRf);
                // apply() commits the batched puts in memory and writes to disk in the background,
                // so the tap does not wait for storage.
                prefeditor.apply();

                Intent intent = new Intent(Intent.ACTION_SEND);
                String pregunta1 = "P1: Básicamente, ¿Qué es pecado?";
                String pregunta2 = "P2: ¿Puede alguien estar separado de Dios y a pesar de eso vivir una via de aparente obediencia?";
                String pregunta3 = "P3: ¿Puede alguien sólo, mudar su conducta auténticamente?";
                String pregunta4 = "P4: ¿Qué promesa maravillosa presenta la Biblia?";
                String pregunta5 = "P5: ¿Qué sucede desupués de la conversión?";
                String pregunta6 = "Pf: ¿Te gustaría ser una NUEVA CRIATURA y COMENZAR TODO DE NUEVO?";

                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 3");
                // Example: a first field holding "A" adds the line "P1: Básicamente, ¿Qué es
                // pecado?" and then "R1: A". An empty field yields a bare "R1: ".
                intent.putExtra(Intent.EXTRA_TEXT, "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 3 \n " +
                        pregunta1 + "\n" + "R1: " + respuesta1 + "\n" +
                        pregunta2 + "\n" + "R2: " + respuesta2 + "\n" +
                        pregunta3 + "\n" + "R3: " + respuesta3+ "\n" +
                        pregunta4 + "\n" + "R4: " + respuesta4 + "\n" +
                        pregunta5 + "\n" + "R5: " + respuesta5 + "\n" +
                        pregunta6 + "\n" + "Rf: " + respuestaRf);

                startActivity(Intent.createChooser(intent, "Compartir Respuestas"));
            }
        });

        return view;
    }
}
