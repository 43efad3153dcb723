package app.viewmodel;

import androidx.lifecycle.v0_2;

import common.TaskWrapper;

/**
 * Holds no fields; only the TaskWrapper constructor runs on creation.
 */
public final class EmptyViewModel extends v0_2  {
    public EmptyViewModel() {
        new TaskWrapper(16);
    }
}
