package datasource;

import android.os.Handler;

/** Pairs a listener with a {@link Handler}. */
public final class ListenerHolder {
  /**
   * Set by CallbackDispatcher.removeListener just before the holder leaves the list.
   */
  public boolean removed;
  public final Handler handler;
  public final i4.s_2 listener;

  public ListenerHolder(Handler handler, i4.s_2 listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
