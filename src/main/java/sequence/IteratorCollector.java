package sequence;

import java.util.Iterator;

import t6.k;

public abstract class IteratorCollector {
    /**
     * Callers use collect; subclasses supply collectIterator, which receives the sequence's own
     * iterator and the same continuation.
     */
    public final Object collect(l7.e_2 sequence, x6.a_2 continuation)
    {
        Object result = this.collectIterator(sequence.iterator(), continuation);
        // Pass the suspension marker through; otherwise finish with the unit value.
        return result == kotlin.coroutines.intrinsics.a_2.c() ? result : k.a;
    }

    public abstract Object collectIterator(Iterator iterator, x6.a_2 continuation);

    public abstract Object emit(Object item, x6.a_2 continuation);
}
