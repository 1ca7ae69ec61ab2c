/*
 * Presents the lesson 16 questionnaire, restoring typed answers from the app's private "prefs"
 * file and, on a tap of the host activity's floating button, storing them again and sharing them
 * as plain text. onCreateView does all the work: it binds fourteen EditTexts, copies stored
 * strings into them, then registers a listener that holds the same fields and a single editor.
 * Stored keys use the prefix "r16_" so they stay apart from the other lessons that write to the
 * same file.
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
 * Use the {@link leccion_16#newInstance} factory method to
 * create an instance of this fragment.
 */
public class leccion_16 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; they remain null if no arguments were supplied.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Needed because the system re-instantiates fragments through a no-argument constructor when
     * restoring state.
     */
    public leccion_16() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment leccion_16.
     */
    public static leccion_16 newInstance(String param1, String param2) {
        // Storing the values as arguments lets them be recovered after the framework re-creates
        // the fragment.
        leccion_16 fragment = new leccion_16();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment built directly with the constructor, where no argument Bundle
        // was set.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_leccion_16, container, false);


        // Six sub-answers for the first block of questions, ids L16_R1a to L16_R1f, stored under
        // keys r16_1a to r16_1f.
        final EditText r16_1a = view.findViewById(R.id.L16_R1a);
        final EditText r16_1b = view.findViewById(R.id.L16_R1b);
        final EditText r16_1c = view.findViewById(R.id.L16_R1c);
        final EditText r16_1d = view.findViewById(R.id.L16_R1d);
        final EditText r16_1e = view.findViewById(R.id.L16_R1e);
        final EditText r16_1f = view.findViewById(R.id.L16_R1f);

        // The main answers L16_R1 to L16_R7 and the final reply L16_Rf, each matched to the key
        // with the same suffix.
        final EditText r16_1 = view.findViewById(R.id.L16_R1);
        final EditText r16_2 = view.findViewById(R.id.L16_R2);
        final EditText r16_3 = view.findViewById(R.id.L16_R3);
        final EditText r16_4 = view.findViewById(R.id.L16_R4);
        final EditText r16_5 = view.findViewById(R.id.L16_R5);
        final EditText r16_6 = view.findViewById(R.id.L16_R6);
        final EditText r16_7 = view.findViewById(R.id.L16_R7);

        final EditText r16_rf = view.findViewById(R.id.L16_Rf);

        // Read from the preferences, or get empty strings if nothing was saved
        Context context = getActivity();
        // Same private file as the other lessons; only the key prefix keeps this lesson's answers
        // separate.
        SharedPreferences sharedPref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Created once per view and captured by the click listener, so repeated clicks reuse this
        // editor.
        final SharedPreferences.Editor prefeditor = sharedPref.edit();

        // Leer los valores guardados
        String saved16_1a = sharedPref.getString("r16_1a", "");
        // A missing key yields "", so fields start blank the first time the lesson is opened.
        String saved16_1b = sharedPref.getString("r16_1b", "");
        String saved16_1c = sharedPref.getString("r16_1c", "");
        String saved16_1d = sharedPref.getString("r16_1d", "");
        String saved16_1e = sharedPref.getString("r16_1e", "");
        String saved16_1f = sharedPref.getString("r16_1f", "");
        String saved16_1 = sharedPref.getString("r16_1", "");
        String saved16_2 = sharedPref.getString("r16_2", "");
        String saved16_3 = sharedPref.getString("r16_3", "");
        String saved16_4 = sharedPref.getString("r16_4", "");
        String saved16_5 = sharedPref.getString("r16_5", "");
        String saved16_6 = sharedPref.getString("r16_6", "");
        String saved16_7 = sharedPref.getString("r16_7", "");
        String saved16_rf = sharedPref.getString("r16_rf", "");

        // Recuperar los datos guardados
        r16_1a.setText(saved16_1a);
        r16_1b.setText(saved16_1b);
        r16_1c.setText(saved16_1c);
        r16_1d.setText(saved16_1d);
        r16_1e.setText(saved16_1e);
        r16_1f.setText(saved16_1f);
        r16_1.setText(saved16_1);
        r16_2.setText(saved16_2);
        r16_3.setText(saved16_3);
        r16_4.setText(saved16_4);
        r16_5.setText(saved16_5);

        r16_6.setText(saved16_6);
        r16_7.setText(saved16_7);

        r16_rf.setText(saved16_rf);

        // Boton para guardar y compartir las respuestas
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        // The button belongs to the activity, so it is found through getActivity() rather than the
        // inflated view. Setting the listener here replaces one set by whichever lesson was shown
        // before.
        fab.show();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Current text is taken when the button is pressed, which picks up edits made
                // after the fields were restored.
                String answer16_1a  = r16_1a.getText().toString();
                String answer16_1b  = r16_1b.getText().toString();
                String answer16_1c  = r16_1c.getText().toString();
                String answer16_1d  = r16_1d.getText().toString();
                String answer16_1e  = r16_1e.getText().toString();
                String answer16_1f  = r16_1f.getText().toString();
                String answer16_1  = r16_1.getText().toString();
                String answer16_2  = r16_2.getText().toString();
                String answer16_3  = r16_3.getText().toString();
                String answer16_4  = r16_4.getText().toString();
                String answer16_5  = r16_5.getText().toString();

                String answer16_6  = r16_6.getText().toString();

                String answer16_7  = r16_7.getText().toString();
                String answer16_rf  = r16_rf.getText().toString();

                // Each put uses the key read back in onCreateView, keeping save and restore
                // symmetric; for example, L16_R1e's text lands under r16_1e.
                prefeditor.putString("r16_1a", answer16_1a);
                prefeditor.putString("r16_1b", answer16_1b);
                prefeditor.putString("r16_1c", answer16_1c);
                prefeditor.putString("r16_1d", answer16_1d);
                prefeditor.putString("r16_1e", answer16_1e);
                prefeditor.putString("r16_1f", answer16_1f);
                prefeditor.putString("r16_1", answer16_1);
                prefeditor.putString("r16_2", answer16_2);
                prefeditor.putString("r16_3", answer16_3);
                prefeditor.putString("r16_4", answer16_4);
                prefeditor.putString("r16_5", answer16_5);
                prefeditor.putString("r16_6", answer16_6);
                prefeditor.putString("r16_7", answer16_7);
                prefeditor.putString("r16_rf", answer16_rf);
                // apply() makes the new values visible to later reads right away while the disk
                // write happens in the background.
                prefeditor.apply();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Answers are listed in field order: the six sub-answers R1a to R1f come before R1
                // to R7, then the final Rf with no newline after it. For example, if R3 is empty,
                // the line reads "R3: " with nothing after the space.
                String sendMessage = "Estudios Bíblicos Paz para Vivir \n" +
                        " Respuestas Lección 16 \n" +
                        " P1a: ¿Cómo era el ser humano al salir de las manos del Creador?\n" +
                        "R1a: " + answer16_1a + "\n" +
                        "P1b: ¿Cuáles fueron los frutos en la vida del hombre, después de la caída?\n" +
                        "R1b: " + answer16_1b + "\n" +
                        "P1c: ¿Qué hizo Cristo para solucionar el problema?\n" +
                        "R1c: " + answer16_1c + "\n" +
                        "P1d: ¿Qué llegamos a ser, gracias al amor de Dios?\n" +
                        "R1d: " + answer16_1d + "\n" +
                        "P1e: Aunque nacidos con una naturaleza pecaminosa, ¿qué promesa tenemos en la Biblia?\n" +
                        "R1e: " + answer16_1e + "\n" +
                        "P1f: ¿Cuál será el fin de todo el proceso de la salvación?\n" +
                        "R1f: " + answer16_1f + "\n" +
                        "P1: ¿Qué pide Dios al hombre?\n" +
                        "R1: " + answer16_1 + "\n" +
                        "P2: Generalmente, ¿dónde pone su corazón el hombre?\n" +
                        "R2: " + answer16_2 + "\n" +
                        "P3: ¿Crees tú que Dios necesita de tu dinero?\n" +
                        "R3: " + answer16_3 + "\n" +
                        "P4: ¿A quién pertenece todo lo que existe en el mundo?\n" +
                        "R4: " + answer16_4 + "\n" +
                        "P5: ¿Cómo considera Dios esta actitud del hombre?\n" +
                        "R5: " + answer16_5 + "\n" +
                        "P6: ¿Qué nos dice Dios acerca del diezmo?\n" +
                        "R6: " + answer16_6 + "\n" +
                        "P7: ¿Cómo debe ser usado el diezmo?\n" +
                        "R7: " + answer16_7 + "\n" +
                        "Pf: ¿Aceptas?\n" +
                        "Rf: " + answer16_rf;

                // The plain-text type lets any app that handles shared text receive the subject
                // and body extras.
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paz para Vivir Lección 16");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendMessage);
                // Wrapping the intent in a chooser makes the user pick the target app each time,
                // under the title given.
                startActivity(Intent.createChooser(sendIntent, "Compartir Respuestas"));
            }
        });

        // The returned view holds the fields that the button's listener reads on each click.
        return view;
    }
}
