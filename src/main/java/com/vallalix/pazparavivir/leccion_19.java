/*
 * Shows the lesson 19 answer form with ten answer boxes, refills them from the shared "prefs"
 * preferences and makes the host activity's floating action button save and share them.
 * onCreateView inflates the layout, looks up boxes 1 to 8, the extra box 3a and the final box. It
 * loads each from its r19_ key and then installs the button's click listener. A click stores every
 * box's text under the same keys before building a plain-text message of questions and answers and
 * opening a share chooser. newInstance and onCreate just carry two optional strings through the
 * arguments Bundle.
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
 * Use the {@link leccion_19#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_19 extends Fragment {
    /**
     * Keys shared by newInstance, which writes the arguments Bundle, and onCreate, which reads it.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stay null unless the fragment was made through newInstance or otherwise given arguments.
     */
    private String mParam1;
    private String mParam2;

    public leccion_19() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_19.
     */
    public static leccion_19 newInstance(String param1, String param2) {
        leccion_19 fragment = new leccion_19();
        // The values go into the arguments Bundle so they survive the framework recreating this
        // fragment through its empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with new leccion_19() has no arguments, so getArguments returns null
        // and this check skips the reads.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View lv19 = inflater.inflate(R.layout.fragment_leccion_19, container, false);

        // Every id must be an EditText in fragment_leccion_19, or the cast or the later setText
        // call fails.
        final EditText r19_1 = (EditText) lv19.findViewById(R.id.L19_R1);
        final EditText r19_2 = (EditText) lv19.findViewById(R.id.L19_R2);
        final EditText r19_3 = (EditText) lv19.findViewById(R.id.L19_R3);
        // Extra box for question 3a. Its key r19_3a and its place in the message both come between
        // question 3 and question 4.
        final EditText r19_3a = (EditText) lv19.findViewById(R.id.L19_R3a);
        final EditText r19_4 = (EditText) lv19.findViewById(R.id.L19_R4);
        final EditText r19_5 = (EditText) lv19.findViewById(R.id.L19_R5);
        final EditText r19_6 = (EditText) lv19.findViewById(R.id.L19_R6);
        final EditText r19_7 = (EditText) lv19.findViewById(R.id.L19_R7);
        final EditText r19_8 = (EditText) lv19.findViewById(R.id.L19_R8);
        final EditText r19_rf = (EditText) lv19.findViewById(R.id.L19_Rf);

        // Same "prefs" file as the other lessons, so only the r19_ key prefix keeps these answers
        // separate.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs",Context.MODE_PRIVATE);

        // A single editor, captured by the listener and reused on every click; repeated clicks
        // overwrite the same ten keys.
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // Keys that were never saved return "", so those boxes start empty.
        String saver19_1 = prefs.getString("r19_1","");
        String saver19_2 = prefs.getString("r19_2","");
        String saver19_3 = prefs.getString("r19_3","");
        String saver19_3a = prefs.getString("r19_3a","");
        String saver19_4 = prefs.getString("r19_4","");
        String saver19_5 = prefs.getString("r19_5","");
        String saver19_6 = prefs.getString("r19_6","");
        String saver19_7 = prefs.getString("r19_7","");
        String saver19_8 = prefs.getString("r19_8","");
        String saver19_rf = prefs.getString("r19_rf","");

        r19_1.setText(saver19_1);
        r19_2.setText(saver19_2);
        r19_3.setText(saver19_3);
        r19_3a.setText(saver19_3a);
        r19_4.setText(saver19_4);
        r19_5.setText(saver19_5);
        r19_6.setText(saver19_6);
        r19_7.setText(saver19_7);
        r19_8.setText(saver19_8);
        r19_rf.setText(saver19_rf);

        // The button belongs to the activity, so it is found through getActivity. This listener
        // replaces the one set by whichever lesson created its view before.
        FloatingActionButton fabv19 = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fabv19.show();

        fabv19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Read when the button is pressed so the saved and shared text matches what is on
                // screen at that moment.
                String ans19_1 = r19_1.getText().toString();
                String ans19_2 = r19_2.getText().toString();
                String ans19_3 = r19_3.getText().toString();
                String ans19_3a = r19_3a.getText().toString();
                String ans19_4 = r19_4.getText().toString();
                String ans19_5 = r19_5.getText().toString();
                String ans19_6 = r19_6.getText().toString();
                String ans19_7 = r19_7.getText().toString();
                String ans19_8 = r19_8.getText().toString();
                String ans19_rf = r19_rf.getText().toString();

                prefeditor.putString("r19_1",ans19_1);
                prefeditor.putString("r19_2",ans19_2);
                prefeditor.putString("r19_3",ans19_3);
                prefeditor.putString("r19_3a",ans19_3a);
                prefeditor.putString("r19_4",ans19_4);
                prefeditor.putString("r19_5",ans19_5);
                prefeditor.putString("r19_6",ans19_6);
                prefeditor.putString("r19_7",ans19_7);
                prefeditor.putString("r19_8",ans19_8);
                prefeditor.putString("r19_rf",ans19_rf);
                // apply() commits to memory immediately and to disk in the background. Because it
                // runs before the chooser opens, the answers persist even if sharing is cancelled.
                prefeditor.apply();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // Questions and answers alternate as "\nP<n>: ..." and "\nR<n>: answer". Answer 3a
                // goes inside the verse text, so an answer "X" gives "R3a: Estos son los que
                // siguen al X por dondequiera que va."
                String mensaje19 = "Estudios Bíblicos Paz para Vivir \n Respuestas Lección 19 \n P1: ¿Las " +
                        "iglesias son iguales porque todas nos llevan a Jesús?\nR1: "+ans19_1+
                        "\nP2: ¿Qué simboliza la mujer en la Biblia?\nR2: "+ans19_2+
                        "\nP3: ¿Cuál es la principal característica " +
                        "de los redimidos en el cielo?\nR3: "+ans19_3+"\nP3a: Completa el verso\n" +
                        "R3a: Estos son los que siguen al "+ans19_3a+
                        " por dondequiera que va.\nP4: ¿Quién es el único fundamento de la iglesia>" +
                        "?\nR4: "+ans19_4+
                        "\nP5: ¿Quién es la cabeza de la iglesia?\nR5: "+ans19_5+
                        "\nP6: ¿Qué consejo bíblico encontramos con relación a nuestra participación" +
                        " en la iglesia?\nR6: "+ans19_6+
                        "\nP7: ¿Basta enseñar acerca de Jesús para ser la iglesia de Dios?\nR7: "+
                        ans19_7+
                        "\nP8: ¿Qué es hacer la voluntad del Padre?\nR8: "+ans19_8+
                        "\nPf: ¿Aceptas?\nRf: "+ans19_rf;

                sendIntent.setType("text/plain");
                // Apps that support a subject line show it, and the message body goes in
                // EXTRA_TEXT.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Paz para Vivir Lección 19");
                sendIntent.putExtra(Intent.EXTRA_TEXT,mensaje19);
                // Opens a chooser titled "Compartir Respuestas" listing the apps that accept a
                // text/plain ACTION_SEND.
                startActivity(Intent.createChooser(sendIntent,"Compartir Respuestas"));

            }
        });

        // Returned unattached because inflate used attachToRoot false; the fragment manager places
        // it in the container.
        return lv19;
    }
}
