/*
 * Lesson 17's answer screen: it loads stored answers from the private "prefs" file into its
 * EditTexts, and each press of the activity's floating button saves the edited text and offers it
 * to a share chooser. onCreateView binds the fields, restores their text and installs the
 * listener, which then does the saving and sharing with the captured fields and one editor. Keys
 * are prefixed "r17_" because other lessons write to the same file.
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
 * A simple {@link Fragment} subclass.
 * Use the {@link leccion_17#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_17 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two strings and onCreate retrieves them.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set from the argument Bundle in onCreate; they stay null when there is none.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The framework calls this no-argument constructor whenever it re-creates the fragment.
     */
    public leccion_17() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_17.
     */
    public static leccion_17 newInstance(String param1, String param2) {
        // Passing the values through setArguments keeps them across re-creation by the framework.
        leccion_17 fragment = new leccion_17();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments are present when the fragment was built directly with the constructor,
        // hence the null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_leccion_17, container, false);


        final EditText r17_1 = view.findViewById(R.id.L17_R1);
        final EditText r17_2 = view.findViewById(R.id.L17_R2);
        final EditText r17_3 = view.findViewById(R.id.L17_R3);
        final EditText r17_4 = view.findViewById(R.id.L17_R4);
        final EditText r17_5 = view.findViewById(R.id.L17_R5);
        final EditText r17_6 = view.findViewById(R.id.L17_R6);
        // After R6 the next bound field is R8, and answers 8 and 9 keep those numbers in their
        // keys and message lines.
        final EditText r17_8 = view.findViewById(R.id.L17_R8);
        final EditText r17_9 = view.findViewById(R.id.L17_R9);

        final EditText r17_rf = view.findViewById(R.id.L17_Rf);

        // Read from the preferences, or get empty strings if nothing was saved
        Context context = getActivity();
        // The file name matches the other lessons, so the r17_ prefix is what keeps these entries
        // distinct.
        SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = sharedPref.edit();

        // Leer los valores guardados
        String saved17_1= sharedPref.getString("r17_1", "");
        String saved17_2 = sharedPref.getString("r17_2", "");
        String saved17_3 = sharedPref.getString("r17_3", "");
        String saved17_4 = sharedPref.getString("r17_4", "");
        String saved17_5 = sharedPref.getString("r17_5", "");
        String saved17_6 = sharedPref.getString("r17_6", "");
        String saved17_7 = sharedPref.getString("r17_7", "");
        String saved17_8 = sharedPref.getString("r17_8", "");
        String saved17_9 = sharedPref.getString("r17_9", "");
        String saved17_rf = sharedPref.getString("r17_rf", "");

        // Recuperar los datos guardados
        r17_1.setText(saved17_1);
        r17_2.setText(saved17_2);
        r17_3.setText(saved17_3);
        r17_4.setText(saved17_4);
        r17_5.setText(saved17_5);
        r17_6.setText(saved17_6);

        r17_8.setText(saved17_8);
        r17_9.setText(saved17_9);

        r17_rf.setText(saved17_rf);

        // Boton para guardar y compartir las respuestas
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        // Looked up on the activity because the button is part of its layout; installing the
        // listener replaces the previous lesson's handler.
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are read when the button is clicked, so the latest edits are saved and
                // shared.
                String answer17_1  = r17_1.getText().toString();
                String answer17_2  = r17_2.getText().toString();
                String answer17_3  = r17_3.getText().toString();
                String answer17_4  = r17_4.getText().toString();
                String answer17_5  = r17_5.getText().toString();
                String answer17_6  = r17_6.getText().toString();

                String answer17_8  = r17_8.getText().toString();

                String answer17_9  = r17_9.getText().toString();
                String answer17_rf  = r17_rf.getText().toString();

                // Each key mirrors the suffix of its field id, for example L17_R9 to r17_9,
                // matching the reads in onCreateView.
                prefeditor.putString("r17_1", answer17_1);
                prefeditor.putString("r17_2", answer17_2);
                prefeditor.putString("r17_3", answer17_3);
                prefeditor.putString("r17_4", answer17_4);
                prefeditor.putString("r17_5", answer17_5);
                prefeditor.putString("r17_6", answer17_6);
                prefeditor.putString("r17_8", answer17_8);
                prefeditor.putString("r17_9", answer17_9);
                prefeditor.putString("r17_rf", answer17_rf);
                // apply() takes effect in memory at once and defers the disk write, so sharing is
                // not delayed.
                prefeditor.apply();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Questions and answers alternate line by line, ending with Rf and no trailing
                // newline. The escaped quote in question 6 puts a literal quotation mark into the
                // text.
                String sendMessage = "Estudios Bíblicos Paz para Vivir \n" +
                        " Respuestas Lección 17 \n" +
                        " P1: ¿Cómo revela Dios su voluntad para la gilesia?\n" +
                        "R1: " + answer17_1 + "\n" +
                        "P2: ¿Qué instrumentos usa Dios para revelarse a los profetas?\n" +
                        "R2: " + answer17_2 + "\n" +
                        "P3: ¿Hubo profetas en la iglesia primitiva?\n" +
                        "R3: " + answer17_3 + "\n" +
                        "P4: ¿Habrá profetas en el tiempo del fin?\n" +
                        "R4: " + answer17_4 + "\n" +
                        "P5: ¿Cuál será una de las características de la iglesia verdadera en nuestros días?\n" +
                        "R5: " + answer17_5 + "\n" +
                        "P6: ¿Qué es el \"testimonio de Jesús?\n" +
                        "R6: " + answer17_6 + "\n" +
                        "P8: ¿Cuál es el consejo de San Pablo para ti?\n" +
                        "R8: " + answer17_8 + "\n" +
                        "P9: ¿Qué sucedería con la iglesia sin ese don?\n" +
                        "R9: " + answer17_9 + "\n" +
                        "Pf: ¿Aceptas?\n" +
                        "Rf: " + answer17_rf ;

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 17");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendMessage);
                // The chooser lets the user pick which app receives the subject and body.
                startActivity(Intent.createChooser(sendIntent, "Compartir Respuestas"));
            }
        });


        // The fields inside this view stay referenced by the listener until another fragment
        // replaces it.
        return view;
    }
}
