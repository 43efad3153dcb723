package app.viewmodel;

/**
 * Wraps the view model so that it can be registered in core.holders under a single key.
 */
public final class WhiteNoiseViewModelHolder {
    public final WhiteNoiseViewModel viewModel;

    public WhiteNoiseViewModelHolder(WhiteNoiseViewModel vm) {
        this.viewModel = vm;
    }
}
