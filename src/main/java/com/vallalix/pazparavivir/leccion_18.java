/*
 * Shows the lesson 18 answer form, refills its seven answer boxes from the app's shared "prefs"
 * preferences, and turns the host activity's floating action button into a save-and-share control.
 * onCreateView inflates the layout, finds the EditTexts and fills them from keys r18_1 to r18_6
 * and r18_rf. It then installs a click listener on the button. Each click writes the current texts
 * back under the same keys, then opens a share chooser with a plain-text message that pairs each
 * question with its answer. The factory and onCreate just pass two optional strings through the
 * fragment's arguments Bundle.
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
 * Use the {@link leccion_18#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_18 extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back, so
     * both sides must use these same constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set only from the arguments Bundle, so they stay null when the fragment is built with the
     * no-argument constructor and never given arguments.
     */
    private String mParam1;
    private String mParam2;

    public leccion_18() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_18.
     */
    public static leccion_18 newInstance(String param1, String param2) {
        leccion_18 fragment = new leccion_18();
        // The strings travel in a Bundle rather than in fields set directly, because the framework
        // recreates fragments through the empty constructor and gives the saved arguments back
        // through getArguments.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed because a fragment made with new leccion_18() has no arguments Bundle, and
        // getArguments then returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View lv18 = inflater.inflate(R.layout.fragment_leccion_18, container, false);

        // Each id must exist in fragment_leccion_18 and be an EditText, or the cast or the later
        // setText call fails.
        final EditText r18_1 = (EditText) lv18.findViewById(R.id.L18_R1);
        final EditText r18_2 = (EditText) lv18.findViewById(R.id.L18_R2);
        final EditText r18_3 = (EditText) lv18.findViewById(R.id.L18_R3);
        final EditText r18_4 = (EditText) lv18.findViewById(R.id.L18_R4);
        final EditText r18_5 = (EditText) lv18.findViewById(R.id.L18_R5);
        final EditText r18_6 = (EditText) lv18.findViewById(R.id.L18_R6);
        final EditText r18_rf = (EditText) lv18.findViewById(R.id.L18_Rf);

        // The "prefs" file is shared with the other lesson fragments, and the r18_ prefix on every
        // key keeps this lesson's answers apart from theirs.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs",Context.MODE_PRIVATE);

        // One editor is made here and reused by every click of the button below, and each click
        // overwrites the same seven keys.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // The "" default makes a question that was never saved show an empty box rather than null
        // text.
        String saver18_1 = prefs.getString("r18_1","");
        String saver18_2 = prefs.getString("r18_2","");
        String saver18_3 = prefs.getString("r18_3","");
        String saver18_4 = prefs.getString("r18_4","");
        String saver18_5 = prefs.getString("r18_5","");
        String saver18_6 = prefs.getString("r18_6","");
        String saver18_rf = prefs.getString("r18_rf","");

        r18_1.setText(saver18_1);
        r18_2.setText(saver18_2);
        r18_3.setText(saver18_3);
        r18_4.setText(saver18_4);
        r18_5.setText(saver18_5);
        r18_6.setText(saver18_6);
        r18_rf.setText(saver18_rf);

        // The button is in the host activity's layout, not in lv18, so it is found through
        // getActivity. Setting its listener replaces the one installed by the lesson shown before,
        // so a click acts on the lesson whose view was created last.
        FloatingActionButton fabv18 = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fabv18.show();

        fabv18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Texts are read when the button is pressed, so the saved and shared values are
                // whatever the user has typed by then.
                String ans18_1 = r18_1.getText().toString();
                String ans18_2 = r18_2.getText().toString();
                String ans18_3 = r18_3.getText().toString();
                String ans18_4 = r18_4.getText().toString();
                String ans18_5 = r18_5.getText().toString();
                String ans18_6 = r18_6.getText().toString();
                String ans18_rf = r18_rf.getText().toString();

                prefeditor.putString("r18_1",ans18_1);
                prefeditor.putString("r18_2",ans18_2);
                prefeditor.putString("r18_3",ans18_3);
                prefeditor.putString("r18_4",ans18_4);
                prefeditor.putString("r18_5",ans18_5);
                prefeditor.putString("r18_6",ans18_6);
                prefeditor.putString("r18_rf",ans18_rf);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the answers are kept even if the user then cancels the chooser.
                prefeditor.apply();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // Each answer follows its question after "\nR<n>: ". An empty box leaves only that
                // prefix, so an empty first box gives "\nR1: \nP2: ...".
                String mensaje18 = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 18 \n P1: ¿Cómo nos amó Dios?" +
                        "\nR1: "+ans18_1+"\nP2: ¿Cómo probó Dios su amor para con nosotros?\nR2: " +
                        ans18_2+"\nP3: ¿Qué espera Dios de nosotros como fruto de nuestro amor por él?" +
                        "\nR3: "+ans18_3+"\nP4: ¿Cómo considera él nuestro cuerpo?\nR4: "+ans18_4+
                        "\nP5: ¿De dónde viene la fuerza necesaria para vivir la vida cristiana?\nR5: "+ans18_5+
                        "\nP6: Sólo existe una manera de que las personas sepan que somos amigos de" +
                        " Jesús ¿Cuál es?\nR6: "+ans18_6+
                        "\nPf: ¿Aceptas?\nRf: "+ans18_rf;

                sendIntent.setType("text/plain");
                // Receiving apps that support a subject, such as mail clients, show it; the full
                // text goes in EXTRA_TEXT.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Paz para Vivir Lección 18");
                sendIntent.putExtra(Intent.EXTRA_TEXT,mensaje18);
                // The chooser, titled "Compartir Respuestas", lets the user pick an app that
                // handles a text/plain ACTION_SEND.
                startActivity(Intent.createChooser(sendIntent,"Compartir Respuestas"));

            }
        });

        // The view was inflated with attachToRoot false, so it is returned unattached and the
        // fragment manager adds it to the container.
        return lv18;
    }
}
