/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each value through; the
 * index argument and the function's result are dropped.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value to a one-argument function. */
public final class LiveDataObserver implements Observer {
    public final Function1 function;

    public LiveDataObserver(int index, Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
