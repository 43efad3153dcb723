/*
 * Touch states of a swipe row, set during touch handling and flinging.
 */
package app.ui.widgets;

public enum TouchMode {
    RESET,
    DRAG,
    FLING,
    TAP,
}
