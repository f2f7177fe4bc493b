/*
 * Iterator wrapper that forwards hasNext and next to delegate, casting each element to String, and
 * throws UnsupportedOperationException from remove; delegate must be set before use.
 */
package app.measurement;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public Iterator delegate;

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final Object next() {
        return (String) this.delegate.next();
    }

    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
