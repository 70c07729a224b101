/*
 * Only warn takes format arguments, and only warn and error take a throwable; debug and info take
 * a bare message.
 */
package logapi;

/** The few logging calls a logger takes before the real one exists (QueueLogger records them). */
public interface LogSink {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void warn(String msg, Object arg);

    void warn(String msg, Object arg1, Object arg2);

    void warn(String msg, Throwable t);

    void error(String msg, Throwable t);
}
