/*
 * Links a frame to the frame that called it.
 */
package stack.frame;

public interface StackFrame {
    StackFrame getCallerFrame();
}
