package logging.queue;

/** Marks a recorded log call waiting in a queue for the real logger. */
public interface LogEntry {
}
