/*
 * Keeps and shares lesson 9's answers: three numbered questions and one closing question, held in
 * four EditTexts. onCreateView loads each field from the shared "prefs" store, using keys r9_1 to
 * r9_3 and r9_rf for the closing answer. It then takes over the activity's floating button, whose
 * listener saves all four fields back under the same keys. The listener then sends a plain-text
 * message built from them through a chooser.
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

import java.util.Objects;

public class leccion_9 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public leccion_9() {
    }

    /**
     * The arguments Bundle survives fragment re-creation, and onCreate reads it back.
     */
    public static leccion_9 newInstance(String param1, String param2) {
        leccion_9 fragment = new leccion_9();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the plain constructor was used, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_leccion_9, container, false);
        final EditText r9_1 = v.findViewById(R.id.L9_R1);
        final EditText r9_2 = v.findViewById(R.id.L9_R2);
        final EditText r9_3 = v.findViewById(R.id.L9_R3);
        // The closing answer has its own field and key rather than a fourth number, and the
        // message labels it Pf/Rf.
        final EditText r9_Rf = v.findViewById(R.id.L9_Rf);


        // Throws if no activity is attached. The single editor is captured by the listener and
        // reused on every tap.
        SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = prefs.edit();

        String r1 = prefs.getString("r9_1",""); // Obtiene la respuesta almacenada
        String r2 = prefs.getString("r9_2","");
        String r3 = prefs.getString("r9_3","");
        // Must match the key written in the listener; the capital R of the view id does not carry
        // into the key.
        String rf = prefs.getString("r9_rf","");

        r9_1.setText(r1);
        r9_2.setText(r2);
        r9_3.setText(r3);
        r9_Rf.setText(rf);

        // Belongs to the activity, so this listener replaces the one set by whichever lesson was
        // shown before.
        FloatingActionButton fab = Objects.requireNonNull(getActivity()).findViewById(R.id.fab);
        fab.show();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String R1text = r9_1.getText().toString();
                String R2text = r9_2.getText().toString();
                String R3text = r9_3.getText().toString();
                String RfText = r9_Rf.getText().toString();


                prefeditor.putString("r9_1", R1text);
                prefeditor.putString("r9_2", R2text);
                prefeditor.putString("r9_3", R3text);
                prefeditor.putString("r9_rf", RfText);
                // Saved before sharing so the answers persist even if nothing is sent; apply
                // writes in the background.
                prefeditor.apply();

                Intent sendintent = new Intent (Intent.ACTION_SEND);
                // With "Sí" in the closing field, the message ends with "Pf: ¿TESTIFICARÁS?"
                // followed by "Rf: Sí".
                String message =  "Estudios Bíblicos Paz para Vivir " + "\n " + "Respuestas Lección 9 " + "\n P1: ¿Cuál fue el método que Jesús usó para distribuir el pan en la multiplicación milagrosa de los panes y los peces?" +
                        "\nR1: " + R1text + "\nP2: ¿Qué hizo la samaritana cuando se sintió salvada y perdonada después de su encuentro con Jesús?" +
                        "\nR2: " + R2text + "\nP3: ¿Qué le dijo Jesús al endemoniado gadareno, después de su liberación?" +
                        "\nR3: " + R3text +"\nPf: ¿TESTIFICARÁS?" +
                        "\nRf: " + RfText;

                sendintent.setType("text/plain");
                sendintent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 9");
                sendintent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendintent, "Compartir Respuestas"));
            }
        });
        return v;
    }
}
