/*
 * Shows lesson 11's five answer fields, four numbered questions and a final one, restores them
 * from the shared preferences file "prefs" under keys r11_1 to r11_4 and r11_rf, and sets up the
 * activity's floating button. Each press reads the fields, stores them under the same keys and
 * sends them as plain text, each paired with its question, through the share chooser.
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
 * Use the {@link leccion_11#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_11 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys written by newInstance and read by onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    /**
     * The fields stay null unless an argument Bundle with these keys was set.
     */
    private String mParam2;

    /**
     * The framework needs this constructor to re-create the fragment, so inputs come through the
     * Bundle.
     */
    public leccion_11() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_11.
     */
    // TODO: Rename and change types and number of parameters
    public static leccion_11 newInstance(String param1, String param2) {
        leccion_11 fragment = new leccion_11();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment built without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leccion_11, container, false);

        // Ids L11_R1 to L11_R4 and L11_Rf correspond, in order, to keys r11_1 to r11_4 and r11_rf
        // and to P1 to P4 and Pf in the message.
        final EditText r11_1 = (EditText) view.findViewById(R.id.L11_R1);
        final EditText r11_2 = (EditText) view.findViewById(R.id.L11_R2);
        final EditText r11_3 = (EditText) view.findViewById(R.id.L11_R3);
        final EditText r11_4 = (EditText) view.findViewById(R.id.L11_R4);
        final EditText r11_rf = (EditText) view.findViewById(R.id.L11_Rf);


        SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The editor outlives this method because the click listener captures it.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // A key that was never written yields the empty string, so the field starts blank.
        String saved11_1 = prefs.getString("r11_1", "");
        String saved11_2 = prefs.getString("r11_2", "");
        String saved11_3 = prefs.getString("r11_3", "");
        String saved11_4 = prefs.getString("r11_4", "");
        String saved11_rf = prefs.getString("r11_rf", "");


        r11_1.setText(saved11_1);
        r11_2.setText(saved11_2);
        r11_3.setText(saved11_3);
        r11_4.setText(saved11_4);
        r11_rf.setText(saved11_rf);

        // The button is found through the activity because it is not part of this fragment's
        // layout, and this listener replaces any previous one.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One read per field serves both the save and the message, so the two always
                // match.
                String answer11_1 = r11_1.getText().toString();
                String answer11_2 = r11_2.getText().toString();
                String answer11_3 = r11_3.getText().toString();
                String answer11_4 = r11_4.getText().toString();
                String answer11_rf = r11_rf.getText().toString();

                prefeditor.putString("r11_1", answer11_1);
                prefeditor.putString("r11_2", answer11_2);
                prefeditor.putString("r11_3", answer11_3);
                prefeditor.putString("r11_4", answer11_4);
                prefeditor.putString("r11_rf", answer11_rf);
                // The answers are stored before the chooser opens, so cancelling the share does
                // not lose them.
                prefeditor.apply();

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // The final answer gets its own line after R4. For example, if every field holds
                // Sí, the text ends with "R4: Sí", a line break, "Pf: ¿Aceptas?", a line break and
                // "Rf: Sí".
                String Rest = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 11 \n P1: ¿Qué es básico para que dos personas anden juntas?\nR1: ";
                Rest = Rest + answer11_1 + "\nP2: ¿Qué dice Jesús que deberíamos hacer si lo amamos?\nR2: " + answer11_2 + "\nP3: ¿Qué fue lo que Abraham hizo cuando ejercitó la fe?\nR3: " + answer11_3 + "\nP4: ¿Te parece que en la vida espiritual es suficiente creer?\nR4: " + answer11_4;
                Rest = Rest + "\nPf: ¿Aceptas?\nRf: " + answer11_rf;

                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 11");
                i.putExtra(android.content.Intent.EXTRA_TEXT, Rest);
                // The chooser, titled Compartir Respuestas, offers every app that accepts a
                // plain-text send with a subject.
                startActivity(Intent.createChooser(i, "Compartir Respuestas"));

            }
        });

        return view;
    }
}
