/*
 * Shows the lesson 13 answer form, restores each of its fifteen text fields from the app-private
 * SharedPreferences file named "prefs", and wires the activity's floating action button to save
 * and share them. onCreateView does all the work. It inflates the layout, looks up the fields,
 * fills them from keys prefixed "r13_", then installs a click listener. That listener writes the
 * current texts back under the same keys and hands a question-and-answer summary to a share
 * chooser. The button belongs to the host activity, so whichever fragment created its view last
 * owns the click handler.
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
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link leccion_13#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_13 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two strings and onCreate reads them back; both sides
     * must use the same constant.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor after configuration
     * changes or process death, so setup data has to travel in the arguments Bundle instead.
     */
    public leccion_13() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_13.
     */
    // TODO: Rename and change types and number of parameters
    public static leccion_13 newInstance(String param1, String param2) {
        leccion_13 fragment = new leccion_13();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Attaching the Bundle through setArguments lets the values survive recreation, because
        // the framework restores the arguments onto the new instance before onCreate runs.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor, so both
        // fields then keep their default null; a missing key also yields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_leccion_13, container, false);
        // Each field ID pairs with the preference key of the same suffix, e.g. L13_R4a with
        // "r13_4a"; a new question needs its field, load, save and message part added together.
        EditText r13_1a = v.findViewById(R.id.L13_R1a);
        EditText r13_1b = v.findViewById(R.id.L13_R1b);
        EditText r13_2 = v.findViewById(R.id.L13_R2);
        EditText r13_3 = v.findViewById(R.id.L13_R3);
        EditText r13_4 = v.findViewById(R.id.L13_R4);
        EditText r13_4a = v.findViewById(R.id.L13_R4a);
        EditText r13_4b = v.findViewById(R.id.L13_R4b);
        EditText r13_4c = v.findViewById(R.id.L13_R4c);
        EditText r13_4d = v.findViewById(R.id.L13_R4d);
        EditText r13_5 = v.findViewById(R.id.L13_R5);
        EditText r13_6 = v.findViewById(R.id.L13_R6);
        EditText r13_7 = v.findViewById(R.id.L13_R7);
        EditText r13_8 = v.findViewById(R.id.L13_R8);
        EditText r13_9 = v.findViewById(R.id.L13_R9);
        EditText r13_rf = v.findViewById(R.id.L13_Rf);
        FragmentActivity c = getActivity();
        // The single "prefs" file also holds lesson 14's answers; the "r13_" prefix keeps these
        // keys apart from its "r14_" ones.
        SharedPreferences prefs = c.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // One editor is made per view and captured by the click listener, so every click reuses it
        // to stage and apply the new values.
        final SharedPreferences.Editor prefEditor = prefs.edit();
        {
            // A missing key yields the empty default, so a field with no saved answer starts
            // blank.
            String prefAnswer = prefs.getString("r13_1a", "");
            String prefAnswer1 = prefs.getString("r13_1b", "");
            String prefAnswer2 = prefs.getString("r13_2", "");
            String prefAnswer3 = prefs.getString("r13_3", "");
            String prefAnswer4 = prefs.getString("r13_4", "");
            String prefAnswer4a = prefs.getString("r13_4a", "");
            String prefAnswer4b = prefs.getString("r13_4b", "");
            String prefAnswer4c = prefs.getString("r13_4c", "");
            String prefAnswer4d = prefs.getString("r13_4d", "");
            String prefAnswer5 = prefs.getString("r13_5", "");
            String prefAnswer6 = prefs.getString("r13_6", "");
            String prefAnswer7 = prefs.getString("r13_7", "");
            String prefAnswer8 = prefs.getString("r13_8", "");
            String prefAnswer9 = prefs.getString("r13_9", "");
            String prefAnswerf = prefs.getString("r13_rf", "");
            r13_1a.setText(prefAnswer);
            r13_1b.setText(prefAnswer1);
            r13_2.setText(prefAnswer2);
            r13_3.setText(prefAnswer3);
            r13_4.setText(prefAnswer4);
            r13_4a.setText(prefAnswer4a);
            r13_4b.setText(prefAnswer4b);
            r13_4c.setText(prefAnswer4c);
            r13_4d.setText(prefAnswer4d);
            r13_5.setText(prefAnswer5);
            r13_6.setText(prefAnswer6);
            r13_7.setText(prefAnswer7);
            r13_8.setText(prefAnswer8);
            r13_9.setText(prefAnswer9);
            r13_rf.setText(prefAnswerf);
        }

        // The button is looked up in the activity's layout, not in v, so it outlives this
        // fragment's view; setOnClickListener replaces any listener a previous lesson fragment
        // installed.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Texts are read at click time, so what is saved and shared is whatever is typed
                // now, empty strings included. From answer3 on, the local names run one number
                // ahead of their field and key, e.g. answer3 comes from L13_R2 and is stored as
                // "r13_2".
                String answer1 = r13_1a.getText().toString();
                String answer2 = r13_1b.getText().toString();
                String answer3 = r13_2.getText().toString();
                String answer4 = r13_3.getText().toString();
                String answer5 = r13_4.getText().toString();
                String answer5a = r13_4a.getText().toString();
                String answer5b = r13_4b.getText().toString();
                String answer5c = r13_4c.getText().toString();
                String answer5d = r13_4d.getText().toString();
                String answer6 = r13_5.getText().toString();
                String answer7 = r13_6.getText().toString();
                String answer8 = r13_7.getText().toString();
                String answer9 = r13_8.getText().toString();
                String answer10 = r13_9.getText().toString();
                String answerf = r13_rf.getText().toString();

                prefEditor.putString("r13_1a", answer1);
                prefEditor.putString("r13_1b", answer2);
                prefEditor.putString("r13_2", answer3);
                prefEditor.putString("r13_3", answer4);
                prefEditor.putString("r13_4", answer5);
                prefEditor.putString("r13_4a", answer5a);
                prefEditor.putString("r13_4b", answer5b);
                prefEditor.putString("r13_4c", answer5c);
                prefEditor.putString("r13_4d", answer5d);
                prefEditor.putString("r13_5", answer6);
                prefEditor.putString("r13_6", answer7);
                prefEditor.putString("r13_7", answer8);
                prefEditor.putString("r13_8", answer9);
                prefEditor.putString("r13_9", answer10);
                prefEditor.putString("r13_rf", answerf);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next onCreateView already sees these answers.
                prefEditor.apply();

                // ACTION_SEND with type text/plain lets any app that accepts shared text receive
                // the summary, and createChooser shows the picker every time instead of a
                // remembered default.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Each answer label follows its question, e.g. P1a is followed by R1a and R1b, and
                // P4a by R4a through R4d; an empty answer leaves its label with nothing after it.
                String message = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 13 \n P1a: \u00BFQué dos eventos se suceden al mismo tiempo?\nR1a: " + answer1 + "\nR1b: " + answer2 + "\nP2: \u00BFCuál es una de las más bellas promesas de la Bilia?\nR2: " + answer3 + "\nP3: \u00BFQué harán los que rechazaron a Jesús?\nR3: " + answer4 + "\nP4: \u00BFCuál será la reacción de aquellos que siguieron a Jesús?\nR4: " + answer5 + "\nP4a: Escribe ahora algunas señales de la Venida de Jesús.\nR4a: " + answer5a + "\nR4b: " + answer5b + "\nR4c: " + answer5c + "\nR4d: " + answer5d + "\nP5: \u00BFQué sucederá con los muertos en Cristo cuando Él aparezca?\nR5: " + answer6 + "\nP6: \u00BFQué pasará con los justos vivos?\nR6: " + answer7 + "\nP7: \u00BFCuánto tiempo estaremos en los cielos con Jesús?\nR7: " + answer8 + "\nP8: \u00BFDónde estarán los que rechazaron a Jesús durante esos mil años?\nR8: " + answer9 + "\nP9: \u00BFDónde estará Satanás durante todo ese tiempo?\nR9: " + answer10 + "\nPf: \u00BFTe gustaría vivir hoy una vida de comunión con Jesús, para continuar viviendo con Él por toda la eternidad?\nRf: " + answerf;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 13");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendIntent, "Compartir Respuestas"));

            }
        });

        // Handed to the framework as this fragment's view; the listener keeps references to the
        // fields inside it.
        return v;
    }

}
