package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

/**
 * Single holder created eagerly, so it is never null.
 */
public final  class ValueViewModel extends v0_2 {

    public final c0_2 liveData = new c0_2<>();
}
