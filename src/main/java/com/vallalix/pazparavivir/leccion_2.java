/*
 * Shows the lesson 2 answer form, fills its seven boxes from the shared "prefs" preferences and
 * makes the host activity's floating action button save and share the answers. onCreateView
 * inflates the layout, loads keys r2_1 to r2_6 and r2_rf into the boxes and sets the button's
 * click listener. A click writes each box's current text back under its key. It then builds a
 * plain-text message that reads the boxes again and opens a share chooser. newInstance and
 * onCreate just pass two optional strings through the arguments Bundle.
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
 * A fragment holding one lesson's question form. Its saved answers share the "prefs" file with the
 * other lessons and are kept apart by the r2_ key prefix.
 */
public class leccion_2 extends Fragment {

    /**
     * Bundle keys written by newInstance and read by onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Null unless the fragment received an arguments Bundle containing these keys.
     */
    private String mParam1;
    private String mParam2;

    public leccion_2() {
        // Required empty public constructor
    }

    /**
     * Factory that stores both strings in the arguments Bundle, which the framework keeps when it
     * recreates the fragment through the empty constructor.
     */
    public static leccion_2 newInstance(String param1, String param2) {
        leccion_2 fragment = new leccion_2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the fragment was created without arguments, since getArguments then returns
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View lv = inflater.inflate(R.layout.fragment_leccion_2, container, false);

        // Each id must be an EditText in fragment_leccion_2, or the cast or the later setText call
        // fails.
        final EditText r2_1 = (EditText) lv.findViewById(R.id.L2_R1);
        final EditText r2_2 = (EditText) lv.findViewById(R.id.L2_R2);
        final EditText r2_3 = (EditText) lv.findViewById(R.id.L2_R3);
        final EditText r2_4 = (EditText) lv.findViewById(R.id.L2_R4);
        final EditText r2_5 = (EditText) lv.findViewById(R.id.L2_R5);
        final EditText r2_6 = (EditText) lv.findViewById(R.id.L2_R6);
        final EditText r2_rf = (EditText) lv.findViewById(R.id.L2_Rf);

        // Private preferences file shared by every lesson fragment.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs",Context.MODE_PRIVATE);

        // Created once and reused by each click, so later clicks overwrite the same seven keys.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // Missing keys give "", so unanswered questions show empty boxes.
        String saver2_1 = prefs.getString("r2_1","");
        String saver2_2 = prefs.getString("r2_2","");
        String saver2_3 = prefs.getString("r2_3","");
        String saver2_4 = prefs.getString("r2_4","");
        String saver2_5 = prefs.getString("r2_5","");
        String saver2_6 = prefs.getString("r2_6","");
        String saver2_rf = prefs.getString("r2_rf","");

        r2_1.setText(saver2_1);
        r2_2.setText(saver2_2);
        r2_3.setText(saver2_3);
        r2_4.setText(saver2_4);
        r2_5.setText(saver2_5);
        r2_6.setText(saver2_6);
        r2_rf.setText(saver2_rf);

        // The button is in the activity's layout, found through getActivity. Setting this listener
        // replaces the one from the lesson whose view was created before.
        FloatingActionButton fabv2 = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fabv2.show();

        fabv2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Texts are saved as they stand when the button is pressed.
                prefeditor.putString("r2_1",r2_1.getText().toString());
                prefeditor.putString("r2_2",r2_2.getText().toString());
                prefeditor.putString("r2_3",r2_3.getText().toString());
                prefeditor.putString("r2_4",r2_4.getText().toString());
                prefeditor.putString("r2_5",r2_5.getText().toString());
                prefeditor.putString("r2_6",r2_6.getText().toString());
                prefeditor.putString("r2_rf",r2_rf.getText().toString());
                // apply() updates memory at once and disk in the background, and it runs before
                // sharing, so a cancelled share still keeps the answers.
                prefeditor.apply();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // The boxes are read a second time here. Both reads happen in the same click on
                // the UI thread, so they match what was just saved. An answer "abc" to question 1
                // appears as " \n R1: abc\n P2: ...".
                String mensaje2 = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 2 \n P1: ¿Qué es " +
                        "lo que Dios quiere de nosotros antes de pedir que andemos en sus caminos? \n R1: " +
                        r2_1.getText().toString()+"\n P2: El joven rico quería ser un discípulo, pero en su" +
                        " corazón no había lugar para Jesús. El solo amaba el dinero. ¿Qué fue lo que Jesús " +
                        "solicitó antes de pedirle que lo siguiera? \n R2: " +r2_2.getText().toString()+
                        "\n P3: ¿Por qué Dios se sentía triste con su pueblo en la época de Isaías? \n R3: "+r2_3.getText().toString()+
                        "\n P4: ¿Puede confiar el ser humano en su propio corazón para amar a Jesús? \n R4: "+
                        r2_4.getText().toString()+"\nP5: A pesar de esto, ¿Cuál es la promesa de Dios? \n R5: "+
                        r2_5.getText().toString()+"\n P6: ¿Cuánto tiempo por el día el cristiano debe pensar en Dios? \n R6: "+
                        r2_6.getText().toString()+"\nPF: ¿QUIERES ABRIR EL CORAZÓN A JESÚS AHORA? \n RF: "+
                        r2_rf.getText().toString();

                sendIntent.setType("text/plain");
                // Used as the subject by receiving apps that support one, such as mail clients.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Paz para Vivir Lección 2");
                sendIntent.putExtra(Intent.EXTRA_TEXT,mensaje2);
                // Lets the user choose an app that handles text/plain ACTION_SEND, under the title
                // "Compartir Respuestas".
                startActivity(Intent.createChooser(sendIntent,"Compartir Respuestas"));

            }
        });

        // Inflated with attachToRoot false, so the fragment manager attaches it to the container.
        return lv;
    }
}
