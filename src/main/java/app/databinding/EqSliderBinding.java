/*
 * Holds the ten-band EQ slider panel's root and its ten SeekBars as final fields; getRoot returns
 * the panel's root. The EQ screen binding reaches it through its icEqAdjust field.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the ten-band EQ slider panel (include_eq_adjust), in constructor order.
 */
public final class EqSliderBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Fields run sbEq1, sbEq10, sbEq2 through sbEq9, so declaration order is not band order; code
     * mapping bands to sliders must go by name, not position.
     */
    public final SeekBar sbEq1;
    public final SeekBar sbEq10;
    public final SeekBar sbEq2;
    public final SeekBar sbEq3;
    public final SeekBar sbEq4;
    public final SeekBar sbEq5;
    public final SeekBar sbEq6;
    public final SeekBar sbEq7;
    public final SeekBar sbEq8;
    public final SeekBar sbEq9;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Takes the sliders in the same order as the fields, with sbEq10 second, so a caller passing
     * them in band order 1 to 10 would shift every band after the first.
     */
    public EqSliderBinding(ConstraintLayout root, SeekBar sbEq1, SeekBar sbEq10, SeekBar sbEq2, SeekBar sbEq3, SeekBar sbEq4, SeekBar sbEq5, SeekBar sbEq6, SeekBar sbEq7, SeekBar sbEq8, SeekBar sbEq9) {
        this.root = root;
        this.sbEq1 = sbEq1;
        this.sbEq10 = sbEq10;
        this.sbEq2 = sbEq2;
        this.sbEq3 = sbEq3;
        this.sbEq4 = sbEq4;
        this.sbEq5 = sbEq5;
        this.sbEq6 = sbEq6;
        this.sbEq7 = sbEq7;
        this.sbEq8 = sbEq8;
        this.sbEq9 = sbEq9;
    }
}
