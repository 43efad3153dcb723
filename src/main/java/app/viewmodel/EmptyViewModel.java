/*
 * A view model with no state; its constructor builds a TaskWrapper(16) and keeps no reference to
 * it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import common.TaskWrapper;

public final class EmptyViewModel extends ViewModel  {
    public EmptyViewModel() {
        new TaskWrapper(16);
    }
}
