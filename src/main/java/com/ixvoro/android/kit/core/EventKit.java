package com.ixvoro.android.kit.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class EventKit extends BestKit {

    /**
     * Event listener list
     */
    private final ArrayList<EventKit.EventListener> eventListeners = new ArrayList<>();

    EventKit() {
    }

    /**
     * Log event
     *
     * @param name the event name
     */
    public void logEvent(String name) {
        logEvent(name, null, null);
    }

    /**
     * Log event
     *
     * @param name  the event name
     * @param param 自定义数据 value 为: {@link Number} or {@link String}
     */
    public void logEvent(String name, Map<String, Object> param) {
        logEvent(name, null, param);
    }

    /**
     * Log event
     *
     * @param name the event name
     */
    public void logEvent(String name, Throwable failure) {
        logEvent(name, failure, null);
    }

    /**
     * Log event
     *
     * @param name  the event name
     * @param failure 异常
     * @param param 自定义数据 value 为: {@link Number} or {@link String}
     */
    public void logEvent(String name, Throwable failure, Map<String, Object> param) {
        synchronized (eventListeners) {
            Event event = new Event(name, failure, param);
            for (EventListener eventListener : new ArrayList<>(eventListeners)) {
                eventListener.onEvent(event);
            }
        }
    }

    /**
     * Once the recorded event happened, the callback will trigger it.
     *
     * @see #removeEventListener(EventListener)
     */
    public void addEventListener(EventKit.EventListener eventListener) {
        synchronized (eventListeners) {
            if (!eventListeners.contains(eventListener)) {
                eventListeners.add(eventListener);
            }
        }
    }

    /**
     * Remove this event listener
     *
     * @see #addEventListener(EventKit.EventListener)
     */
    public void removeEventListener(EventKit.EventListener eventListener) {
        synchronized (eventListeners) {
            eventListeners.remove(eventListener);
        }
    }


    /**
     * 事件
     */
    public static class Event {
        private final String name;
        private final Throwable failure;
        private final Map<String, Object> param;

        Event(String name, Throwable failure, Map<String, Object> param) {
            this.name = name;
            this.failure = failure;
            this.param = param == null ? Collections.<String, Object>emptyMap() : param;
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getParam() {
            return param;
        }

        public Throwable getFailure() {
            return failure;
        }
    }

    /**
     * 事件回调
     */
    public interface EventListener {

        /**
         * On event
         *
         * @param event 事件
         * @see #addEventListener(EventKit.EventListener)
         */
        void onEvent(EventKit.Event event);
    }
}
