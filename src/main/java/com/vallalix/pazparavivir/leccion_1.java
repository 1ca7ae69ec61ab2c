/*
 * Shows the six answer fields of lesson 1, fills them from the app's private preferences file
 * "prefs" and uses the activity's floating button to save and share them. onCreateView reads each
 * stored answer under keys r1_1 to r1_6. On every button press it writes the current field text
 * back under the same keys, then sends a plain-text message pairing each question with its answer
 * through the system share chooser.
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
 * Use the {@link leccion_1#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_1 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    /**
     * Both fields stay null unless the fragment was given an argument Bundle holding these keys.
     */
    private String mParam2;

    /**
     * The framework re-creates fragments through this no-argument constructor, so any input has to
     * travel in the argument Bundle.
     */
    public leccion_1() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_1.
     */
    // TODO: Rename and change types and number of parameters
    public static leccion_1 newInstance(String param1, String param2) {
        // Values passed through setArguments survive the framework re-creating the fragment, which
        // plain fields would not.
        leccion_1 fragment = new leccion_1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leccion_1, container, false);

        // Fields r1_1 to r1_6 line up, in order, with questions P1 to P6 in the shared message and
        // with the preference keys of the same names.
        final EditText r1_1 = (EditText) view.findViewById(R.id.r1_1);
        final EditText r1_2 = (EditText) view.findViewById(R.id.r1_2);
        final EditText r1_3 = (EditText) view.findViewById(R.id.r1_3);
        final EditText r1_4 = (EditText) view.findViewById(R.id.r1_4);
        final EditText r1_5 = (EditText) view.findViewById(R.id.r1_5);
        final EditText r1_6 = (EditText) view.findViewById(R.id.r1_6);

        SharedPreferences prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // One editor is kept and reused by every click of the button below, and each click
        // overwrites all six keys.
        final SharedPreferences.Editor prefeditor = prefs.edit();
        // The empty-string default leaves a field blank when nothing has been saved for it yet.
        String saved1_1 = prefs.getString("r1_1", "");
        String saved1_2 = prefs.getString("r1_2", "");
        String saved1_3 = prefs.getString("r1_3", "");
        String saved1_4 = prefs.getString("r1_4", "");
        String saved1_5 = prefs.getString("r1_5", "");
        String saved1_6 = prefs.getString("r1_6", "");

        r1_1.setText(saved1_1);
        r1_2.setText(saved1_2);
        r1_3.setText(saved1_3);
        r1_4.setText(saved1_4);
        r1_5.setText(saved1_5);
        r1_6.setText(saved1_6);


        // The button lives in the activity's layout, not in this fragment's view, so it is found
        // through the activity; setting a listener replaces any listener another screen put on it.
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prefeditor.putString("r1_1", r1_1.getText().toString());
                prefeditor.putString("r1_2", r1_2.getText().toString());
                prefeditor.putString("r1_3", r1_3.getText().toString());
                prefeditor.putString("r1_4", r1_4.getText().toString());
                prefeditor.putString("r1_5", r1_5.getText().toString());
                prefeditor.putString("r1_6", r1_6.getText().toString());
                // Saving comes before sharing, so the answers are kept even if the user dismisses
                // the chooser.
                prefeditor.apply();

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                // Each answer follows its question: for example, typing amor in the first field
                // gives "R1: amor", then a line break and " P2: ...". Concatenating the Editable
                // text calls its toString.
                String Rest = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 1 \n P1: ¿Cuál es la esencia de su carácter? \n R1: "; // Algún texto predeterminado
                Rest = Rest + r1_1.getText() + "\n P2: ¿Qué tipo de relación quiere tener Dios contigo? \n R2: ";
                Rest = Rest + r1_2.getText() + " \n P3: ¿Podrá Dios olvidarse de ti algún día? \n R3: ";
                Rest = Rest + r1_3.getText() + "\n P4: ¿Cuál es el propósito del amor de Dios? \n R4: ";
                Rest = Rest + r1_4.getText() + " \n P5: ¿Crees tú que la vida puede tener sentido lejos de Dios? \n R5: ";
                Rest = Rest + r1_5.getText() + " \n P6: ¿Te gustaría darle tu corazón? \n R6: ";
                Rest = Rest + r1_6.getText();

                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 1");
                i.putExtra(android.content.Intent.EXTRA_TEXT, Rest);
                startActivity(Intent.createChooser(i, "Compartir Respuestas"));
            }
        });

        return view;
    }

}
