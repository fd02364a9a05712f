package io.lorronor.common.util.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventManager<E extends BaseEvent> {

    private final Class<E> baseEventClass;
    private final Map<Class<E>, List<EventListener<E>>> groups = new HashMap<>();

    public EventManager(Class<E> baseEventClass) {
        this.baseEventClass = baseEventClass;
    }

    public Class<E> getBaseEventClass() {
        return this.baseEventClass;
    }

    @SuppressWarnings("unchecked")
    private List<EventListener<E>> getListenersGroup(Class<? extends E> eventClass) {
        // The first lookup creates an empty group, so firing and removal also add keys.
        return this.groups.computeIfAbsent((Class<E>) eventClass, c -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public <C extends E> void addEventListener(Class<C> eventClass, EventListener<C> listener) {
        List<EventListener<E>> group = this.getListenersGroup(eventClass);

        // Duplicates are kept, so a listener added twice runs twice per event.
        group.add((EventListener<E>) listener);
    }

    @SuppressWarnings("unchecked")
    public <C extends E> void removeEventListener(Class<C> eventClass, EventListener<C> listener) {
        List<EventListener<E>> group = this.getListenersGroup(eventClass);

        // Removes only the first matching registration.
        group.remove((EventListener<E>) listener);
    }

    @SuppressWarnings("unchecked")
    public <C extends E> void fireEvent(C event) {
        event.setManager(this);

        // Notify listeners of the event's class and each superclass, stopping before the base event class
        Class<?> clazz = event.getClass();
        // Subclass groups run before superclass groups. The loop ends only on reaching the base
        // class, so an event of the base class itself reaches no listener.
        while (clazz != this.baseEventClass) {
            List<EventListener<E>> group = this.getListenersGroup((Class<? extends E>) clazz);
            if (group != null) {
                new ArrayList<>(group).forEach(l -> l.event(event));
            }

            clazz = clazz.getSuperclass();
        }
    }
}
