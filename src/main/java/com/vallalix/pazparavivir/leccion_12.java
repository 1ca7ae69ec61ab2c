/*
 * Shows lesson 12's nine answer fields, eight numbered questions and a final one, and keeps them
 * in the private preferences file "prefs" under keys r12_1 to r12_8 and r12_rf. onCreateView fills
 * each field from its key and attaches a click listener to the activity's floating button. Each
 * press saves every field under its key, applies the edit and shares a plain-text message of
 * questions and answers through the system chooser.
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
 * Use the {@link leccion_12#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_12 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that pass the factory's two strings to onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    /**
     * These remain null when no arguments, or no values under these keys, were given.
     */
    private String mParam2;

    /**
     * This no-argument constructor is required because the framework re-creates fragments through
     * it.
     */
    public leccion_12() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_12.
     */
    // TODO: Rename and change types and number of parameters
    public static leccion_12 newInstance(String param1, String param2) {
        // Storing the values with setArguments lets them survive re-creation, unlike fields
        // assigned from outside.
        leccion_12 fragment = new leccion_12();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built directly with the constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leccion_12, container, false);

        // View ids L12_R1 to L12_R8 and L12_Rf map, in order, to preference keys r12_1 to r12_8
        // and r12_rf and to P1 to P8 and Pf in the message.
        final EditText r12_1 = (EditText) view.findViewById(R.id.L12_R1);
        final EditText r12_2 = (EditText) view.findViewById(R.id.L12_R2);
        final EditText r12_3 = (EditText) view.findViewById(R.id.L12_R3);
        final EditText r12_4 = (EditText) view.findViewById(R.id.L12_R4);
        final EditText r12_5 = (EditText) view.findViewById(R.id.L12_R5);
        final EditText r12_6 = (EditText) view.findViewById(R.id.L12_R6);
        final EditText r12_7 = (EditText) view.findViewById(R.id.L12_R7);
        final EditText r12_8 = (EditText) view.findViewById(R.id.L12_R8);
        final EditText r12_rf = (EditText) view.findViewById(R.id.L12_Rf);


        // This is the same file the other lessons use; the r12_ prefix keeps this lesson's keys
        // apart from theirs.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The editor created here is reused by every click, and each click rewrites all nine keys.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // An empty-string default leaves a field blank until its answer has been saved once.
        String saved12_1 = prefs.getString("r12_1", "");
        String saved12_2 = prefs.getString("r12_2", "");
        String saved12_3 = prefs.getString("r12_3", "");
        String saved12_4 = prefs.getString("r12_4", "");
        String saved12_5 = prefs.getString("r12_5", "");
        String saved12_6 = prefs.getString("r12_6", "");
        String saved12_7 = prefs.getString("r12_7", "");
        String saved12_8 = prefs.getString("r12_8", "");
        String saved12_rf = prefs.getString("r12_rf", "");


        r12_1.setText(saved12_1);
        r12_2.setText(saved12_2);
        r12_3.setText(saved12_3);
        r12_4.setText(saved12_4);
        r12_5.setText(saved12_5);
        r12_6.setText(saved12_6);
        r12_7.setText(saved12_7);
        r12_8.setText(saved12_8);
        r12_rf.setText(saved12_rf);

        // The activity owns this button, so other screens can replace this listener. show makes it
        // visible again if it was hidden.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read at click time so the saved and shared answers are what the fields hold
                // now.
                String answer12_1 = r12_1.getText().toString();
                String answer12_2 = r12_2.getText().toString();
                String answer12_3 = r12_3.getText().toString();
                String answer12_4 = r12_4.getText().toString();
                String answer12_5 = r12_5.getText().toString();
                String answer12_6 = r12_6.getText().toString();
                String answer12_7 = r12_7.getText().toString();
                String answer12_8 = r12_8.getText().toString();
                String answer12_rf = r12_rf.getText().toString();

                // Keys must match the ones read above, or a saved answer would not come back when
                // the view is next created.
                prefeditor.putString("r12_1", answer12_1);
                prefeditor.putString("r12_2", answer12_2);
                prefeditor.putString("r12_3", answer12_3);
                prefeditor.putString("r12_4", answer12_4);
                prefeditor.putString("r12_5", answer12_5);
                prefeditor.putString("r12_6", answer12_6);
                prefeditor.putString("r12_7", answer12_7);
                prefeditor.putString("r12_8", answer12_8);
                prefeditor.putString("r12_rf", answer12_rf);
                // apply returns at once and finishes the disk write in the background, so the
                // share can start right after it.
                prefeditor.apply();

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // Each question starts on a new line and is followed by its answer. For example,
                // an answer12_1 of "bendijo" gives "R1: bendijo" followed by a line break and the
                // P2 question.
                String Rest = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 12 \n P1: ¿Qué tres cosas hizo Dios al fin de la creación?\nR1: ";
                Rest = Rest + answer12_1 + "\nP2: ¿Tú crees que Dios descansó porque estaba cansado?\nR2: " + answer12_2 + "\nP3: ¿Por qué entonces, Dios separó el sábado como un día especial?\nR3: ";
                Rest = Rest + answer12_3 + "\nP4: Además de bendecir el sábado, Dios lo santificó. ¿Cómo debería actuar el ser humano frente a algo santo?\nR4: " + answer12_4 + "\nP5: ¿Tú crees que Dios estableció el sábado simplemente para no trabajar, o para ser un día especial de comunión con Él?\nR5: ";
                Rest = Rest + answer12_5 + "\nP6: ¿Qué debería saber el pueblo siempre que guardase el sábado?\nR6: " + answer12_6 + "\nP7: ¿Cómo desea Dios que guardemos el sábado?\nR7: " + answer12_7 + "\nP8: ¿Cómo debemos guardar el sábado?\nR8: " + answer12_8;
                Rest = Rest + "\nPf: ¿Aceptas?\nRf: " + answer12_rf;

                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 12");
                i.putExtra(android.content.Intent.EXTRA_TEXT, Rest);
                // createChooser always shows a picker titled Compartir Respuestas instead of using
                // a default app.
                startActivity(Intent.createChooser(i, "Compartir Respuestas"));

            }
        });

        return view;
    }
}
