/*
 * Shows the lesson 20 answer form with nine answer boxes, restores them from the shared "prefs"
 * preferences and makes the host activity's floating action button save and share them.
 * onCreateView inflates the layout, finds boxes 1 to 8 and the final box, sets each from its r20_
 * key, then registers the click listener. On each click the listener stores the current texts
 * under the same keys, composes a plain-text message that interleaves the questions with the
 * answers, and launches a share chooser. newInstance and onCreate only pass two optional strings
 * through the arguments Bundle.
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
 * Use the {@link leccion_20#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_20 extends Fragment {
    /**
     * Keys used by newInstance to write the arguments and by onCreate to read them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Remain null when the fragment has no arguments Bundle, for example when built with the
     * no-argument constructor.
     */
    private String mParam1;
    private String mParam2;

    public leccion_20() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_20.
     */
    public static leccion_20 newInstance(String param1, String param2) {
        leccion_20 fragment = new leccion_20();
        // Using the arguments Bundle lets the framework restore these values when it rebuilds the
        // fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this check, a fragment created by new leccion_20() would call getString on a
        // null Bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View lv20 = inflater.inflate(R.layout.fragment_leccion_20, container, false);

        // Each id must be an EditText in fragment_leccion_20, or the cast or the later setText
        // call fails.
        final EditText r20_1 = (EditText) lv20.findViewById(R.id.L20_R1);
        final EditText r20_2 = (EditText) lv20.findViewById(R.id.L20_R2);
        final EditText r20_3 = (EditText) lv20.findViewById(R.id.L20_R3);
        final EditText r20_4 = (EditText) lv20.findViewById(R.id.L20_R4);
        final EditText r20_5 = (EditText) lv20.findViewById(R.id.L20_R5);
        final EditText r20_6 = (EditText) lv20.findViewById(R.id.L20_R6);
        final EditText r20_7 = (EditText) lv20.findViewById(R.id.L20_R7);
        final EditText r20_8 = (EditText) lv20.findViewById(R.id.L20_R8);
        final EditText r20_rf = (EditText) lv20.findViewById(R.id.L20_Rf);

        // Shared "prefs" file used by all lessons; every key here starts with r20_ so this lesson
        // does not overwrite another's answers.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs",Context.MODE_PRIVATE);

        // Single editor captured by the listener and used for every click, each overwriting the
        // same nine keys.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // Defaults to "" so a question never answered starts blank.
        String saver20_1 = prefs.getString("r20_1","");
        String saver20_2 = prefs.getString("r20_2","");
        String saver20_3 = prefs.getString("r20_3","");
        String saver20_4 = prefs.getString("r20_4","");
        String saver20_5 = prefs.getString("r20_5","");
        String saver20_6 = prefs.getString("r20_6","");
        String saver20_7 = prefs.getString("r20_7","");
        String saver20_8 = prefs.getString("r20_8","");
        String saver20_rf = prefs.getString("r20_rf","");

        r20_1.setText(saver20_1);
        r20_2.setText(saver20_2);
        r20_3.setText(saver20_3);
        r20_4.setText(saver20_4);
        r20_5.setText(saver20_5);
        r20_6.setText(saver20_6);
        r20_7.setText(saver20_7);
        r20_8.setText(saver20_8);
        r20_rf.setText(saver20_rf);

        // The button is part of the activity, found through getActivity. Replacing its listener
        // here means it saves and shares the lesson whose view was created most recently.
        FloatingActionButton fabv20 = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        // show() makes the button visible if it was hidden.
        fabv20.show();

        fabv20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Read at click time, so the stored and shared values are the boxes' contents at
                // that moment.
                String ans20_1 = r20_1.getText().toString();
                String ans20_2 = r20_2.getText().toString();
                String ans20_3 = r20_3.getText().toString();
                String ans20_4 = r20_4.getText().toString();
                String ans20_5 = r20_5.getText().toString();
                String ans20_6 = r20_6.getText().toString();
                String ans20_7 = r20_7.getText().toString();
                String ans20_8 = r20_8.getText().toString();
                String ans20_rf = r20_rf.getText().toString();

                prefeditor.putString("r20_1",ans20_1);
                prefeditor.putString("r20_2",ans20_2);
                prefeditor.putString("r20_3",ans20_3);
                prefeditor.putString("r20_4",ans20_4);
                prefeditor.putString("r20_5",ans20_5);
                prefeditor.putString("r20_6",ans20_6);
                prefeditor.putString("r20_7",ans20_7);
                prefeditor.putString("r20_8",ans20_8);
                prefeditor.putString("r20_rf",ans20_rf);
                // apply() updates memory immediately and saves to disk in the background. It runs
                // before the chooser opens, so the answers stay stored even if sharing is
                // cancelled.
                prefeditor.apply();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // Each answer is placed after "\nR<n>: " following its question. The last entry is
                // a statement rather than a question, and the final box's text follows "Rf: ", so
                // "sí" gives "...mi amor por Él.\nRf: sí".
                String mensaje20 = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 20 \n P1:" +
                        " ¿Cómo ilustra Pablo el tipo de relación que Jesús quiere tener con su iglesia?" +
                        "\nR1: "+ans20_1+"\nP2: ¿Quién dio la orden de bautizar?\nR2: " +
                        ans20_2+"\nP3: ¿Qué pasa con aquel que cree en Jesús y acepta el bautismo?" +
                        "\nR3: "+ans20_3+"\nP4: ¿Qué debes hacer tú si ya fuiste bautizado por inmersión," +
                        " pero todavía no conocías las verdades bíblicas que hoy estás conociendo?\n" +
                        "R4: "+ans20_4+"\nP5: ¿No basta creer en Jesús? ¿Es necesario ser bautizado?" +
                        "\nR5: "+ans20_5+
                        "\nP6: Pero si tú todavía no eres bueno, ¿qué hacer?\nR6: "+ans20_6+
                        "\nP7: ¿Y si tuvieres miedo de no conseguir mantenerte firme?\nR7: "+ans20_7+
                        "\nP8: ¿Será que todas las personas van a apoyar tu decisión?\nR8: "+ans20_8+
                        "\nPf: Acepto ser bautizado y declarar públicamente mi amor por Él.\n" +
                        "Rf: "+ans20_rf;

                sendIntent.setType("text/plain");
                // The subject line is used by receiving apps that support one, and the body goes
                // in EXTRA_TEXT.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Paz para Vivir Lección 20");
                sendIntent.putExtra(Intent.EXTRA_TEXT,mensaje20);
                // Shows a chooser titled "Compartir Respuestas" of the apps that accept a
                // text/plain ACTION_SEND.
                startActivity(Intent.createChooser(sendIntent,"Compartir Respuestas"));

            }
        });

        // Returned unattached because inflate used attachToRoot false; the fragment manager
        // inserts it into the container.
        return lv20;
    }
}
