/*
 * Checks dispatch order across an event hierarchy, first-match removal, and that a fired event
 * carries its manager.
 */
package io.lorronor.common.util.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EventManagerTest {

    static class Base extends BaseEvent {}
    static class A extends Base {}
    static class B extends A {}

    private final EventManager<Base> manager = new EventManager<>(Base.class);
    private final List<String> log = new ArrayList<>();
    private final EventListener<A> a1 = e -> this.log.add("a1");
    private final EventListener<A> a2 = e -> this.log.add("a2");

    @Test
    public void firesSubclassFirstAndSkipsBase() {
        this.manager.addEventListener(Base.class, e -> this.log.add("base"));
        this.manager.addEventListener(A.class, this.a1);
        this.manager.addEventListener(A.class, this.a2);
        this.manager.addEventListener(B.class, e -> this.log.add("b"));
        // Listeners on B run first, then A's in registration order; the listener on the root type
        // Base is skipped.
        this.manager.fireEvent(new B());
        assertEquals(List.of("b", "a1", "a2"), this.log);
    }

    @Test
    public void removesFirstRegistrationOnly() {
        // Runs first and removes a2 while the event is being dispatched.
        this.manager.addEventListener(A.class, e -> this.manager.removeEventListener(A.class, this.a2));
        this.manager.addEventListener(A.class, this.a1);
        this.manager.addEventListener(A.class, this.a2);
        this.manager.addEventListener(A.class, this.a1);
        // Of the two a1 registrations only the first goes, leaving [remover, a2, a1].
        this.manager.removeEventListener(A.class, this.a1);
        // A fresh lambda matches no registration, so nothing is removed.
        this.manager.removeEventListener(A.class, e -> this.log.add("x"));
        this.manager.fireEvent(new A());
        // a2 still runs although it was removed mid-firing, so that removal does not alter the
        // current firing.
        assertEquals(List.of("a2", "a1"), this.log);
    }

    @Test
    public void eventCarriesItsManager() {
        List<EventManager<?>> seen = new ArrayList<>();
        this.manager.addEventListener(A.class, e -> seen.add(e.getManager()));
        this.manager.fireEvent(new A());
        assertSame(this.manager, seen.get(0));
    }
}
