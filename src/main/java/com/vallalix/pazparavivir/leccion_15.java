/*
 * Shows the answer form for lesson 15, fills each EditText from a private preferences file and,
 * when the activity's floating button is pressed, saves the current text back and hands a
 * plain-text summary to a share chooser. Control runs from onCreateView, which finds the fields,
 * restores saved text and installs a click listener. The listener captures the fields and one
 * preferences editor, and does the saving and sharing at click time. The preferences file "prefs"
 * is shared by the lesson fragments, so every key carries the lesson prefix "r15_" plus the field
 * suffix.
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
 * Use the {@link leccion_15#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_15 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument keys for the two strings that newInstance stores in the fragment's argument Bundle
     * and onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the arguments, set in onCreate; they stay null when the fragment was made without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through this no-argument constructor and restores the
     * argument Bundle afterwards, so setup values must travel as arguments rather than as
     * constructor parameters.
     */
    public leccion_15() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_15.
     */
    public static leccion_15 newInstance(String param1, String param2) {
        // Arguments go in a Bundle instead of straight into fields so they survive the fragment
        // being destroyed and re-created by the framework.
        leccion_15 fragment = new leccion_15();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor and
        // setArguments was never called, so both fields stay null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_leccion_15, container, false);


        // Each answer field pairs a layout id L15_Rx with a preference key r15_x below, and the
        // sub-answers 2a to 2d and 5a follow the same scheme. findViewById searches only the
        // inflated view, so these ids must exist in fragment_leccion_15.
        final EditText r15_1 = view.findViewById(R.id.L15_R1);
        final EditText r15_2 = view.findViewById(R.id.L15_R2);
        final EditText r15_2a = view.findViewById(R.id.L15_R2a);
        final EditText r15_2b = view.findViewById(R.id.L15_R2b);
        final EditText r15_2c = view.findViewById(R.id.L15_R2c);
        final EditText r15_2d = view.findViewById(R.id.L15_R2d);
        final EditText r15_3 = view.findViewById(R.id.L15_R3);
        final EditText r15_4 = view.findViewById(R.id.L15_R4);
        final EditText r15_5 = view.findViewById(R.id.L15_R5);
        final EditText r15_5a = view.findViewById(R.id.L15_R5a);
        final EditText r15_6 = view.findViewById(R.id.L15_R6);
        final EditText r15_7 = view.findViewById(R.id.L15_R7);
        final EditText r15_8 = view.findViewById(R.id.L15_R8);
        final EditText r15_9 = view.findViewById(R.id.L15_R9);

        final EditText r15_rf = view.findViewById(R.id.L15_Rf);

        // Read from the preferences, or get empty strings if nothing was saved
        Context context = getActivity();
        // MODE_PRIVATE keeps the file private to this app; the same file name is used by the other
        // lesson fragments, which is why the keys carry the lesson prefix.
        SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // One editor is created here and reused by every click of the button; each click puts all
        // fifteen keys again, so values from an earlier click are overwritten.
        final SharedPreferences.Editor prefeditor = sharedPref.edit();

        // Leer los valores guardados
        String saved15_1 = sharedPref.getString("r15_1", "");
        // The empty-string default means an unanswered field, or a first launch, shows blank text
        // instead of null.
        String saved15_2 = sharedPref.getString("r15_2", "");
        String saved15_2a = sharedPref.getString("r15_2a", "");
        String saved15_2b = sharedPref.getString("r15_2b", "");
        String saved15_2c = sharedPref.getString("r15_2c", "");
        String saved15_2d = sharedPref.getString("r15_2d", "");
        String saved15_3 = sharedPref.getString("r15_3", "");
        String saved15_4 = sharedPref.getString("r15_4", "");
        String saved15_5 = sharedPref.getString("r15_5", "");
        String saved15_5a = sharedPref.getString("r15_5a", "");
        String saved15_6 = sharedPref.getString("r15_6", "");
        String saved15_7 = sharedPref.getString("r15_7", "");
        String saved15_8 = sharedPref.getString("r15_8", "");
        String saved15_9 = sharedPref.getString("r15_9", "");
        String saved15_rf = sharedPref.getString("r15_rf", "");

        // Recuperar los datos guardados
        r15_1.setText(saved15_1);
        r15_2.setText(saved15_2);
        r15_2a.setText(saved15_2a);
        r15_2b.setText(saved15_2b);
        r15_2c.setText(saved15_2c);
        r15_2d.setText(saved15_2d);
        r15_3.setText(saved15_3);
        r15_4.setText(saved15_4);
        r15_5.setText(saved15_5);

        r15_5a.setText(saved15_5a);
        r15_6.setText(saved15_6);
        r15_7.setText(saved15_7);
        r15_8.setText(saved15_8);
        r15_9.setText(saved15_9);

        r15_rf.setText(saved15_rf);

        // Boton para guardar y compartir las respuestas
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        // The button lives in the host activity's layout, not in this fragment's, so it is looked
        // up through getActivity(). show() makes it visible, and setOnClickListener replaces any
        // listener an earlier lesson fragment installed.
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is read at click time, not when the listener is built, so what gets saved
                // and shared is whatever the user has typed since the view was restored.
                String answer15_1  = r15_1.getText().toString();
                String answer15_2  = r15_2.getText().toString();
                String answer15_2a  = r15_2a.getText().toString();
                String answer15_2b  = r15_2b.getText().toString();
                String answer15_2c  = r15_2c.getText().toString();
                String answer15_2d  = r15_2d.getText().toString();
                String answer15_3  = r15_3.getText().toString();
                String answer15_4  = r15_4.getText().toString();
                String answer15_5  = r15_5.getText().toString();
                String answer15_5a  = r15_5a.getText().toString();
                String answer15_6  = r15_6.getText().toString();

                String answer15_7  = r15_7.getText().toString();
                String answer15_8  = r15_8.getText().toString();

                String answer15_9  = r15_9.getText().toString();
                String answer15_rf  = r15_rf.getText().toString();

                // Keys match the ones read in onCreateView, so each answer reappears in the same
                // field next time; for example, text typed in L15_R2a is stored under r15_2a. The
                // order of the puts does not matter because they take effect together at apply().
                prefeditor.putString("r15_1", answer15_1);
                prefeditor.putString("r15_2", answer15_2);
                prefeditor.putString("r15_2d", answer15_2d);
                prefeditor.putString("r15_2a", answer15_2a);
                prefeditor.putString("r15_2b", answer15_2b);
                prefeditor.putString("r15_2c", answer15_2c);
                prefeditor.putString("r15_3", answer15_3);
                prefeditor.putString("r15_4", answer15_4);
                prefeditor.putString("r15_5", answer15_5);
                prefeditor.putString("r15_5a", answer15_5a);
                prefeditor.putString("r15_6", answer15_6);
                prefeditor.putString("r15_7", answer15_7);
                prefeditor.putString("r15_8", answer15_8);
                prefeditor.putString("r15_9", answer15_9);
                prefeditor.putString("r15_rf", answer15_rf);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so the share step below does not wait on storage.
                prefeditor.apply();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The message is a two-line header followed by question and answer lines; for
                // example, with R1 holding "abc", the line after question 1 reads "R1: abc".
                // Question 2b's four sub-answers appear as R2a to R2d under that one question, and
                // the last answer has no trailing newline.
                String sendMessage = "Estudios Bíblicos Paz para Vivir \n" +
                        " Respuestas Lección 15 \n" +
                        " P1: ¿Cómo fue hecho el hombre?\n" +
                        "R1: " + answer15_1 + "\n" +
                        "P2: ¿Qué ocurre cuando el hombre muere?\n" +
                        "R2: " + answer15_2 + "\n" +
                        "P2b: Escribe cuatro cosas que el hombre no puede hacer más después de la muerte.\n"+
                        "R2a: " + answer15_2a + "\n" +
                        "R2b: " + answer15_2b + "\n" +
                        "R2c: " + answer15_2c + "\n" +
                        "R2d: " + answer15_2d + "\n" +
                        "P3: ¿Cuál es la naturaleza humana en relación con la vida?\n" +
                        "R3: " + answer15_3 + "\n" +
                        "P4: ¿Cuál es la naturaleza divina en relación con la vida?\n" +
                        "R4: " + answer15_4 + "\n" +
                        "P5: Tú ves que el ser humano es mortal, entonces, ¿quién fue el que comenzó a esparcir la idea de que el ser humano es inmortal?\n" + 
                        "R5: " + answer15_5 + "\n" +
                        "P5a: Solo existe una manera mediante la cual el ser humano recibe la vida eterna ¿Cuál es?\n"+  
                        "R5a: " + answer15_5a + "\n" +
                        "P6: ¿Cuándo acontecerá esto?\n" +
                        "R6: " + answer15_6 + "\n" +
                        "P7: ¿Cuándo despertarán los que murieron en Cristo?\n" +
                        "R7: " + answer15_7 + "\n" +
                        "P8: ¿Cómo debe reaccionar el hijo de Dios frente a la muerte?\n" +
                        "R8: " + answer15_8 + "\n" +
                        "P9: Los hijos de Dios, ¿deben consultar a los muertos?\n" + 
                        "R9: " + answer15_9 + "\n" + 
                        "Pf: ¿Aceptas?\n" +
                        "Rf: " + answer15_rf ;

                // ACTION_SEND with type text/plain lets any app that accepts shared text receive
                // the subject and body extras.
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 15");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendMessage);
                // createChooser shows the app picker every time, titled with the given label,
                // instead of going to a default handler.
                startActivity(Intent.createChooser(sendIntent, "Compartir Respuestas"));
            }
        });

        // The listener keeps references to this view's fields, so the button acts on this
        // fragment's answers until another fragment sets its own listener.
        return view;
    }
}
