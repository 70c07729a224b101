/*
 * Holds one captured log call: its time, level, originating logger and that logger's name,
 * message, arguments, throwable and thread name. QueueLogger fills every field through the setters
 * before adding the event to its queue. All fields are public, and only the logger has a getter.
 */
package logging.queue;

import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

public class LogEvent implements  LogEntry{
    public long timeStamp;
    public Level level;
    public SubstituteLogger logger;
    public String message;

    public SubstituteLogger getLogger() {
        return logger;
    }

    public String threadName;
    public Object[] arguments;
    public String loggerName;
    public Throwable throwable;

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(SubstituteLogger logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
