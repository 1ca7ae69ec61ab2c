/*
 * Stores and shares the single answer for lesson 8, in the same way as the other lesson screens.
 * The field is filled from key r8_1 when the view is built. Each tap of the activity's floating
 * button stores the current text under that key and opens a chooser to share it as plain text.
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

public class leccion_8 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public leccion_8() {
    }

    /**
     * The two strings go in an arguments Bundle that survives re-creation and is read back in
     * onCreate.
     */
    public static leccion_8 newInstance(String param1, String param2) {
        leccion_8 fragment = new leccion_8();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_leccion_8, container, false);
        final EditText r8_1 = v.findViewById(R.id.L8_R1);


        SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("prefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefeditor = prefs.edit();

        // Defaults to an empty string, so the field starts blank before the first save.
        String r1 = prefs.getString("r8_1",""); // Obtiene la respuesta almacenada

        r8_1.setText(r1);


        FloatingActionButton fab = Objects.requireNonNull(getActivity()).findViewById(R.id.fab);
        fab.show();

        // Replaces whatever listener the previously shown lesson put on this shared button.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String R1text = r8_1.getText().toString();


                // Stored before the share starts, so the answer stays saved even if the chooser is
                // cancelled.
                prefeditor.putString("r8_1", R1text);
                prefeditor.apply();

                Intent sendintent = new Intent (Intent.ACTION_SEND);
                // With the answer "Sí", the message ends with "P1: ¿Aceptas?" followed by "R1: Sí"
                // on the next line.
                String message =  "Estudios Bíblicos Paz para Vivir " + "\n " + "Respuestas Lección 8 " + "\n P1: ¿Aceptas?" +
                        "\nR1: " + R1text;
                sendintent.setType("text/plain");
                sendintent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 8");
                sendintent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendintent, "Compartir Respuestas"));
            }
        });

        return v;
    }
}
