/*
 * Shows the answer fields of lesson 10, restores them from the private preferences file "prefs"
 * and saves and shares them through the activity's floating button. onCreateView binds thirteen
 * fields, numbered 1 to 6, 8 to 13 and a final one marked f, and reads each from a matching key
 * r10_N or r10_rf. Each click takes one snapshot of all thirteen texts, writes them under the same
 * keys and applies the edit. It then builds a plain-text message that interleaves the question
 * texts with those snapshots and opens the system share chooser.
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
 * Use the {@link leccion_10#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_10 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    /**
     * These hold the argument strings once onCreate has run; they are null when no arguments were
     * supplied or a key was absent.
     */
    private String mParam2;

    /**
     * This no-argument constructor is what the framework calls when it re-creates the fragment.
     */
    public leccion_10() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_10.
     */
    // TODO: Rename and change types and number of parameters
    public static leccion_10 newInstance(String param1, String param2) {
        // The two strings go into the argument Bundle so they outlive re-creation of the fragment.
        leccion_10 fragment = new leccion_10();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the constructor alone; the fields
        // then keep their null defaults.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leccion_10, container, false);

        // View ids L10_R1 and onward map to preference keys r10_1 and onward. There is no field or
        // key numbered 7, and the message labels P8 to P13 keep the same suffixes as the fields.
        final EditText r10_1 = (EditText) view.findViewById(R.id.L10_R1);
        final EditText r10_2 = (EditText) view.findViewById(R.id.L10_R2);
        final EditText r10_3 = (EditText) view.findViewById(R.id.L10_R3);
        final EditText r10_4 = (EditText) view.findViewById(R.id.L10_R4);
        final EditText r10_5 = (EditText) view.findViewById(R.id.L10_R5);
        final EditText r10_6 = (EditText) view.findViewById(R.id.L10_R6);
        final EditText r10_8 = (EditText) view.findViewById(R.id.L10_R8);
        final EditText r10_9 = (EditText) view.findViewById(R.id.L10_R9);
        final EditText r10_10 = (EditText) view.findViewById(R.id.L10_R10);
        final EditText r10_11 = (EditText) view.findViewById(R.id.L10_R11);
        final EditText r10_12 = (EditText) view.findViewById(R.id.L10_R12);
        final EditText r10_13 = (EditText) view.findViewById(R.id.L10_R13);
        final EditText r10_rf = (EditText) view.findViewById(R.id.L10_Rf);


        // The lessons shown here all use this one file, and every key carries its lesson number to
        // keep their answers apart.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A single editor is created here and captured by the click listener, so it serves every
        // press of the button.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // A missing key reads as the empty string, so an unanswered question shows a blank field.
        String saved10_1 = prefs.getString("r10_1", "");
        String saved10_2 = prefs.getString("r10_2", "");
        String saved10_3 = prefs.getString("r10_3", "");
        String saved10_4 = prefs.getString("r10_4", "");
        String saved10_5 = prefs.getString("r10_5", "");
        String saved10_6 = prefs.getString("r10_6", "");
        String saved10_8 = prefs.getString("r10_8", "");
        String saved10_9 = prefs.getString("r10_9", "");
        String saved10_10 = prefs.getString("r10_10", "");
        String saved10_11 = prefs.getString("r10_11", "");
        String saved10_12 = prefs.getString("r10_12", "");
        String saved10_13 = prefs.getString("r10_13", "");
        String saved10_rf = prefs.getString("r10_rf", "");


        r10_1.setText(saved10_1);
        r10_2.setText(saved10_2);
        r10_3.setText(saved10_3);
        r10_4.setText(saved10_4);
        r10_5.setText(saved10_5);
        r10_6.setText(saved10_6);
        r10_8.setText(saved10_8);
        r10_9.setText(saved10_9);
        r10_10.setText(saved10_10);
        r10_11.setText(saved10_11);
        r10_12.setText(saved10_12);
        r10_13.setText(saved10_13);
        r10_rf.setText(saved10_rf);

        // The activity owns this button and the lesson screens share it. show makes it visible if
        // it was hidden, and the new listener replaces any earlier one.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reading each field once per click keeps the saved values and the shared text
                // identical.
                String answer10_1 = r10_1.getText().toString();
                String answer10_2 = r10_2.getText().toString();
                String answer10_3 = r10_3.getText().toString();
                String answer10_4 = r10_4.getText().toString();
                String answer10_5 = r10_5.getText().toString();
                String answer10_6 = r10_6.getText().toString();
                String answer10_8 = r10_8.getText().toString();
                String answer10_9 = r10_9.getText().toString();
                String answer10_10 = r10_10.getText().toString();
                String answer10_11 = r10_11.getText().toString();
                String answer10_12 = r10_12.getText().toString();
                String answer10_13 = r10_13.getText().toString();
                String answer10_rf = r10_rf.getText().toString();


                 prefeditor.putString("r10_1", answer10_1);
                 prefeditor.putString("r10_2", answer10_2);
                 prefeditor.putString("r10_3", answer10_3);
                 prefeditor.putString("r10_4", answer10_4);
                 prefeditor.putString("r10_5", answer10_5);
                 prefeditor.putString("r10_6", answer10_6);
                 prefeditor.putString("r10_8", answer10_8);
                 prefeditor.putString("r10_9", answer10_9);
                 prefeditor.putString("r10_10", answer10_10);
                 prefeditor.putString("r10_11", answer10_11);
                 prefeditor.putString("r10_12", answer10_12);
                 prefeditor.putString("r10_13", answer10_13);
                 prefeditor.putString("r10_rf", answer10_rf);
                 // apply updates the in-memory preferences at once and writes the file in the
                 // background, so the click does not wait on disk.
                 prefeditor.apply();


                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // For example, with answer10_1 = "Uno" and answer10_2 empty, the text continues
                // with "R1: Uno", a line break, the P2 question, a line break and a bare "R2: ".
                // An empty field still keeps its question in the message.
                String Rest = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 10 \n P1: ¿Qué dice Moisés respecto a eso?\nR1: ";
                Rest = Rest + answer10_1 + "\nP2: ¿Existe algún otro Dios, además de Él?\nR2: " + answer10_2 + "\nP3: ¿Qué dice Jesús de su relación con el Padre?\nR3: " + answer10_3 + "\nP4: ¿Cómo confirma Juan eso?\nR4: " + answer10_4;
                Rest = Rest + "\nP5: Cuando Ananías y Safira mintieron al Espíritu Santo, ¿a quién en realidad estaban mintiendo?\nR5: " + answer10_5 + "\nP6: Cuando Dios tocó a Ezequiel, ¿quién, en realidad, lo estaba tocando?\nR6: ";
                Rest = Rest + answer10_6 + "\nP8: ¿Quién te amó a ti, y dio a su hijo  para morir en tu lugar?\nR8: ";
                Rest = Rest + answer10_8 + "\nP9: ¿Quién murió por ti?\nR9: " + answer10_9 + "\nP10: ¿Quién te convencerá de tu situación pecaminosa para aceptar la salvación?\nR10: " + answer10_10 + "\nP11: La única persona de la Divinidad que se hizo hombre y tomó la forma humana es JESÚS.\nR11: ";
                Rest = Rest + answer10_11 + "\nP12: Jesús permanece en los cielos con su cuerpo humano.\nR12: " + answer10_12 + "\nP13: Jesús envió a su Representante para acompañarnos hoy.\nR13: " + answer10_13 + "\nPf: ¿Lo crees?\nRf: " + answer10_rf;

                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 10");
                i.putExtra(android.content.Intent.EXTRA_TEXT, Rest);
                // createChooser shows a picker titled Compartir Respuestas instead of going
                // straight to a default app.
                startActivity(Intent.createChooser(i, "Compartir Respuestas"));

            }
        });

        return view;
    }
}
