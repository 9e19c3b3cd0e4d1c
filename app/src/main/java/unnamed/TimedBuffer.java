/*
 * rl0 subclass created with a capacity, adding a mutable elapsedTime field.
 */
package unnamed;

public class TimedBuffer extends rl0 {
    public long elapsedTime;

    public TimedBuffer(int capacity) {
        super(capacity);
    }
}
