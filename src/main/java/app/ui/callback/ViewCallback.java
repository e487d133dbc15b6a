/*
 * Contract attaching to an Android View with a Function0 argument, and detaching with no
 * arguments.
 */
package app.ui.callback;

import android.view.View;

import kotlin.jvm.functions.Function0;

public interface ViewCallback {
    void onAttach(View view, Function0 func);

    void onDetach();
}
