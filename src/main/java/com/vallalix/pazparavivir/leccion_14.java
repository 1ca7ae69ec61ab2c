/*
 * Shows the lesson 14 answer form with ten text fields, restoring each from the shared "prefs"
 * preferences file under keys prefixed "r14_", and saves and shares them through the activity's
 * floating action button. onCreateView inflates the layout, fills the fields, then sets the
 * button's click listener. That listener reads the fields, stores them under the same keys and
 * sends a question-and-answer summary through a share chooser. It follows the same load, save and
 * share order as leccion_13, with one answer per question.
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
 * Use the {@link leccion_14#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_14 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * newInstance writes and onCreate reads the two argument strings under these keys, so both
     * must use the same constants.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * The framework calls this no-argument constructor when it recreates the fragment, so setup
     * values must come through the arguments Bundle.
     */
    public leccion_14() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_14.
     */
    // TODO: Rename and change types and number of parameters
    public static leccion_14 newInstance(String param1, String param2) {
        leccion_14 fragment = new leccion_14();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are restored onto a recreated instance before onCreate reads them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the plain constructor was used, leaving both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_leccion_14, container, false);

        // Field IDs L14_R1 to L14_R9 and L14_Rf line up one-for-one with keys "r14_1" to "r14_9"
        // and "r14_rf" and with answer1 to answerf in the listener.
        EditText respuesta1 = (EditText) v.findViewById(R.id.L14_R1);
        EditText respuesta2 = (EditText) v.findViewById(R.id.L14_R2);
        EditText respuesta3 = (EditText) v.findViewById(R.id.L14_R3);
        EditText respuesta4 = (EditText) v.findViewById(R.id.L14_R4);
        EditText respuesta5 = (EditText) v.findViewById(R.id.L14_R5);
        EditText respuesta6 = (EditText) v.findViewById(R.id.L14_R6);
        EditText respuesta7 = (EditText) v.findViewById(R.id.L14_R7);
        EditText respuesta8 = (EditText) v.findViewById(R.id.L14_R8);
        EditText respuesta9 = (EditText) v.findViewById(R.id.L14_R9);
        EditText respuestaf = (EditText) v.findViewById(R.id.L14_Rf);

        // Opening the same file as lesson 13 keeps all answers in one store; only the key prefix
        // separates the lessons.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Created once per view and captured by the listener, which reuses it on every click.
        final SharedPreferences.Editor prefEditor = prefs.edit();

        {
            // A missing key returns the empty default, so unanswered fields start blank.
            String prefAnswer1 = prefs.getString("r14_1", "");
            String prefAnswer2 = prefs.getString("r14_2", "");
            String prefAnswer3 = prefs.getString("r14_3", "");
            String prefAnswer4 = prefs.getString("r14_4", "");
            String prefAnswer5 = prefs.getString("r14_5", "");
            String prefAnswer6 = prefs.getString("r14_6", "");
            String prefAnswer7 = prefs.getString("r14_7", "");
            String prefAnswer8 = prefs.getString("r14_8", "");
            String prefAnswer9 = prefs.getString("r14_9", "");
            String prefAnswerf = prefs.getString("r14_rf", "");
            respuesta1.setText(prefAnswer1);
            respuesta2.setText(prefAnswer2);
            respuesta3.setText(prefAnswer3);
            respuesta4.setText(prefAnswer4);
            respuesta5.setText(prefAnswer5);
            respuesta6.setText(prefAnswer6);
            respuesta7.setText(prefAnswer7);
            respuesta8.setText(prefAnswer8);
            respuesta9.setText(prefAnswer9);
            respuestaf.setText(prefAnswerf);
        }

        // The button lives in the activity's layout, so this listener replaces whatever handler
        // another lesson fragment set before.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time, so the current text, possibly empty, is what gets
                // stored and shared.
                String answer1 = respuesta1.getText().toString();
                String answer2 = respuesta2.getText().toString();
                String answer3 = respuesta3.getText().toString();
                String answer4 = respuesta4.getText().toString();
                String answer5 = respuesta5.getText().toString();
                String answer6 = respuesta6.getText().toString();
                String answer7 = respuesta7.getText().toString();
                String answer8 = respuesta8.getText().toString();
                String answer9 = respuesta9.getText().toString();
                String answerf = respuestaf.getText().toString();

                prefEditor.putString("r14_1", answer1);
                prefEditor.putString("r14_2", answer2);
                prefEditor.putString("r14_3", answer3);
                prefEditor.putString("r14_4", answer4);
                prefEditor.putString("r14_5", answer5);
                prefEditor.putString("r14_6", answer6);
                prefEditor.putString("r14_7", answer7);
                prefEditor.putString("r14_8", answer8);
                prefEditor.putString("r14_9", answer9);
                prefEditor.putString("r14_rf", answerf);
                // apply makes the new values visible in memory immediately and persists them
                // asynchronously.
                prefEditor.apply();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Each Pn question is followed by Rn and the matching answer; an empty field
                // leaves its label with nothing after it.
                String message = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 14 \n P1: \u00BFQué nos dice la Biblia respecto al juicio?\nR1: " + answer1 + "\nP2: \u00BFCuántos serán juzgados?\nR2: " + answer2 + "\nP3: \u00BFQuién es el Juez?\nR3: " + answer3 + "\nP4: \u00BFDe dónde salieron los datos para el juicio?\nR4: " + answer4 + "\nP5: \u00BFCuál será la norma del juicio?\nR5: " + answer5 + "\nP6: \u00BFDónde está Jesús en este momento?\nR6: " + answer6 + "\nP7: \u00BFExiste un santuario en los cielos?\nR7: " + answer7 + "\nP8: \u00BFCómo probamos esta declaración?\nR8: " + answer8 + "\nP9: \u00BFQué periodo profético, señala el inicio del Juicio Investigador?\nR9: " + answer9 + "\nPf: \u00BFAceptas?\nRf: " + answerf;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 14");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                // createChooser shows the app picker on every share, titled with the given text.
                startActivity(Intent.createChooser(sendIntent, "Compartir Respuestas"));

            }
        });

        return v;
    }
}
