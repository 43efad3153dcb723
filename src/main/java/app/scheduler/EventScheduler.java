/*
 * Keeps pools of ScheduledEvent and RecyclableEvent wrappers and a priority queue of scheduled
 * events. d() takes a free event and records it as current. a() takes that event back and either
 * returns it to the pool or queues it with the next sequence number. c() polls queued events whose
 * f is at most currentTime, which b() sets. It returns a RecyclableEvent flagged 4, or one filled
 * through the subclass's processEvent, hasPendingData and createPacket. flush() returns all events
 * to the pool.
 */
package app.scheduler;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import w5.b0_2;

import x.q_2;

public abstract class EventScheduler implements j5.f_2 {

  /**
   * Available data packet wrappers to be used by this instance. Each packet wrapper can
   * hold a single packet.
   */
  public final ArrayDeque<RecyclableEvent> freeRecyclables;

  /**
   * Available scheduled event wrappers to be used by this instance. Each event wrapper can
   * hold a single event.
   */
  public final ArrayDeque<ScheduledEvent> freeEvents;

  /**
   * Event wrappers scheduled for processing in the future.
   */
  public final PriorityQueue<ScheduledEvent> scheduled;

  /**
   * Sequence numbers come from this counter, so equal f values leave the queue in arrival order.
   * Events queued as 0 and 1 come out 0 first.
   */
  public long counter;
  public long currentTime;

  /**
   * A wrapped event instance that the scheduler uses to wrap its current event.
   */
  public ScheduledEvent current;


  public EventScheduler() {
    freeEvents = new ArrayDeque<>();
    for (int i = 0; i < 10; ++i) {
      freeEvents.add(new ScheduledEvent());
    }

    freeRecyclables = new ArrayDeque<>();
    for (int i = 0; i < 2; ++i) {
      // Each wrapper's router gets type 0 and this scheduler as target.
      freeRecyclables.add(new RecyclableEvent(new ActionRouter(0, this)));
    }

    scheduled = new PriorityQueue<>();
  }

  @Override
  public void release() {

  }

  @Override
  public final void b(long currentTime) {
    this.currentTime = currentTime;
  }

  @Override
  public final Object d() {
    q_2.h(current == null);
    ScheduledEvent result = null;

    if (!freeEvents.isEmpty()) {
      result = freeEvents.pollFirst();
      current = result;
    }

    return result;
  }

  @Override
  public final void a(j5.i_2 e) {
    q_2.c(e == current);
    final ScheduledEvent event = (ScheduledEvent) e;
    if (event.g()) {
      event.h();
      freeEvents.add(event);
    } else {
      // ScheduledEvent.compareTo orders queued events: those without flag 4 first, then by smaller
      // f, then by smaller sequence.
      event.sequence = counter++;
      scheduled.add(event);
    }
    current = null;
  }

  @Override
  public void flush() {
    // The counter and time restart at zero, so sequence numbers after a flush start again from 0.
    counter = 0;
    currentTime = 0;

    while (!scheduled.isEmpty()) {
      ScheduledEvent event = scheduled.poll();
      int libraryState = b0_2.a_5;
      event.h();
      freeEvents.add(event);
    }

    if (current != null) {
      current.h();
      freeEvents.add(current);
      current = null;
    }
  }

  @Override
  public j5.j_2 c() {
    // Without a free wrapper, nothing is polled, and queued events wait for a later call.
    if (freeRecyclables.isEmpty()) {
      return null;
    }

    while (!scheduled.isEmpty()) {
      ScheduledEvent event = scheduled.peek();
      int libraryState = b0_2.a_5;

      // With currentTime 100 and queued f values 50 and 150, the event at 50 is handled and the
      // one at 150 stays queued.
      if (event.f > currentTime) {
        break;
      }

      ScheduledEvent polledEvent = scheduled.poll();

      if (polledEvent.f(4)) {
        j5.j_2 sosBuffer = freeRecyclables.pollFirst();
        sosBuffer.b |= 4;
        polledEvent.h();
        freeEvents.add(polledEvent);
        return sosBuffer;
      }

      processEvent(polledEvent);
      if (hasPendingData()) {
        EventPacket packet = createPacket();
        j5.j_2 packetBuffer = freeRecyclables.pollFirst();

        packetBuffer.i(polledEvent.f, packet, Long.MAX_VALUE);
        polledEvent.h();
        freeEvents.add(polledEvent);
        return packetBuffer;
      } else {
        // An event with no pending data goes back to the pool, and the loop tries the next one.
        polledEvent.h();
        freeEvents.add(polledEvent);
      }
    }
    return null;
  }

  public abstract EventPacket createPacket();

  public abstract void processEvent(ScheduledEvent series);

  public abstract boolean hasPendingData();
}
