/*
 * A j5.j_2 that, when h() runs, hands itself to the ActionRouter given at construction.
 */
package app.scheduler;

public final class RecyclableEvent extends j5.j_2 {

  public final l4.j_2 recyclableOwner;

  public RecyclableEvent(ActionRouter recyclableOwner) {
    this.recyclableOwner = recyclableOwner;
  }

  @Override
  public final void h() {
    recyclableOwner.d(this);
  }
}
