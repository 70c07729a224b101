package logging.queue;

import org.slf4j.event.Level;
import org.slf4j.helpers.d_2;

public class LogEvent implements  LogEntry{
    public long timeStamp;
    public Level level;
    public d_2 logger;
    public String message;

    public d_2 getLogger() {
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

    public void setLogger(d_2 logger) {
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
