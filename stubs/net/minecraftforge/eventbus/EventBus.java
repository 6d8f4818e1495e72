// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 47): only what this mod uses.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Listeners in priority then registration order; an event reaches every listener of its class or a superclass.
 *  A cancelled event reaches no further listener. With a marker type (the mod bus) only such events may be listened to. */
public class EventBus implements IEventBus {
    private final Class<?> markerType;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(Class<?> markerType) { this.markerType = markerType; }

    /** eventType null: a plain Consumer whose type is found on first delivery (see {@link #post}). */
    private record Listener(EventPriority priority, Class<?> eventType, Consumer<Event> call, Map<Class<?>, Boolean> accepts) {}

    private void check(Class<?> type) {
        if (markerType != null && !markerType.isAssignableFrom(type))
            throw new IllegalArgumentException("This bus only accepts subclasses of " + markerType + ", which " + type + " is not.");
    }

    private synchronized void add(EventPriority p, Class<?> type, Consumer<Event> call) {
        if (type != null) check(type);
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= p.ordinal()) i++;
        listeners.add(i, new Listener(p, type, call, new ConcurrentHashMap<>()));
    }

    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        boolean found = false;
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?>[] ps = m.getParameterTypes();
            if (ps.length != 1 || !Event.class.isAssignableFrom(ps[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + ps.length + " arguments. Event handler methods must require a single argument, that extends Event.");
            Object self = isClass ? null : target;
            m.setAccessible(true); // listener classes may be package-private
            found = true;
            add(EventPriority.NORMAL, ps[0], e -> {
                try { m.invoke(self, e); }
                catch (java.lang.reflect.InvocationTargetException x) { sneaky(x.getCause()); }
                catch (IllegalAccessException x) { throw new IllegalStateException(x); }
            });
        }
        if (!found) throw new IllegalArgumentException(cls + " has no @SubscribeEvent methods, but register was called anyway.");
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> consumer) { add(EventPriority.NORMAL, null, (Consumer<Event>) consumer); }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, eventType, (Consumer<Event>) consumer);
    }

    @Override public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (event.isCanceled()) break;
            if (l.eventType != null) { if (l.eventType.isInstance(event)) l.call.accept(event); continue; }
            Boolean ok = l.accepts.get(event.getClass());
            if (ok == Boolean.FALSE) continue;
            if (ok == Boolean.TRUE) { l.call.accept(event); continue; }
            // The event type of a lambda listener is erased: deliver, and a ClassCastException raised by the
            // lambda's own cast (not by the handler's body) means the listener takes another event type.
            try { l.call.accept(event); l.accepts.put(event.getClass(), true); }
            catch (ClassCastException x) {
                if (!castAtEntry(x)) throw x;
                l.accepts.put(event.getClass(), false);
            }
        }
        return event.isCanceled();
    }

    private static boolean castAtEntry(ClassCastException x) {
        for (StackTraceElement f : x.getStackTrace()) {
            if (f.getClassName().equals(EventBus.class.getName())) return true;
            if (!f.getClassName().contains("$$Lambda")) return false;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> void sneaky(Throwable t) throws X { throw (X) t; }
}
