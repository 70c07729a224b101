/*
 * Captures log calls as LogEvent objects on a queue supplied by the caller instead of writing them
 * out. Every level method funnels into log with its level, an optional argument array and an
 * optional throwable. log then hands these to enqueueEvent with no marker.
 */
package logging.queue;

import java.util.Queue;

import logapi.LogSink;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

public class QueueLogger implements LogSink {
    public SubstituteLogger logger;
    public String name;
    public Queue queue;

    @Override
    public void debug(String msg) {
        log(Level.DEBUG, msg, null, null);
    }

    @Override
    public void info(String msg) {
        log(Level.INFO, msg, null, null);
    }

    @Override
    public void warn(String msg) {
        log(Level.WARN, msg, null, null);
    }

    @Override
    public void error(String msg) {
        log(Level.ERROR, msg, null, null);
    }

    @Override
    public void warn(String msg, Object arg) {
        // A single argument is wrapped in a one-element array; message-only calls pass null
        // arguments and a null throwable.
        log(Level.WARN, msg, new Object[]{arg}, null);
    }

    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        log(Level.WARN, msg, new Object[]{arg1, arg2}, null);
    }

    @Override
    public void warn(String msg, Throwable t) {
        log(Level.WARN, msg, null, t);
    }

    @Override
    public void error(String msg, Throwable t) {
        log(Level.ERROR, msg, null, t);
    }

    public QueueLogger(SubstituteLogger baseLogger, Queue queue) {
        logger = baseLogger;
        // The name is copied once here, so each event carries the name the base logger had at
        // construction.
        name = baseLogger.getName();
        this.queue = queue;
    }



    public final void log(Level level, String msg, Object[] arguments, Throwable t) {
        enqueueEvent(level, null, msg, arguments, t);
    }


    public final void enqueueEvent(Level level, Marker marker, String msg, Object[] arguments, Throwable t) {
        LogEvent event = new LogEvent();
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        event.setLoggerName(name);
        event.setMessage(msg);
        event.setArguments(arguments);
        event.setThrowable(t);
        // The thread name is taken at enqueue time, so whatever drains the queue later still sees
        // the calling thread.
        event.setThreadName(Thread.currentThread().getName());
        queue.add(event);
    }
}
