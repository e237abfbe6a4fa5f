/*
 * Extends l7.e_2 with lookup at an index and slicing from a start index, and each of these returns
 * another l7.e_2.
 */
package sequence;

public interface IndexedIterable extends l7.e_2 {
    public abstract l7.e_2 atIndex(int index);

    public abstract l7.e_2 sliceFrom(int fromIndex);
}
