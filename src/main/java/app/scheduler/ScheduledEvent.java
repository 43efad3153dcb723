package app.scheduler;

public final class ScheduledEvent extends j5.i_2 implements Comparable {

  /**
   * An identifier for this event that breaks ties if two events have
   * the same time.
   */
  public long sequence;

  /**
   * Orders by f ascending, then by sequence. For example, f=10 seq=5 sorts before f=10 seq=7.
   */
  @Override
  public final int compareTo(Object other) {
    ScheduledEvent newEvent = (ScheduledEvent) other;
    if (f(4) != newEvent.f(4)) {
      // Events carrying flag 4 are always ordered after the other events.
      return f(4) ? 1 : -1;
    }
    long dt = this.f - newEvent.f;
    if (dt == 0) {
      dt = sequence - newEvent.sequence;
      if (dt == 0) {
        return 0;
      }
    }
    return dt > 0 ? 1 : -1;
  }
}
