/*
 * Fixed pool of preallocated objects with a cursor, used like a java.nio buffer. A writer fills
 * elements from position; flip sets count to the written amount and rewinds, so a reader can walk
 * them with next(). compact then moves unread elements to the front and reopens the full array for
 * writing. Elements are only ever swapped, never replaced, so every pooled object stays reused.
 */
package net.java.games.input;

public final class DataQueue {

    public final Object[] elements;
    public int position;
    public int count;

    /**
     * eltClass must have an accessible no-argument constructor, because each slot is filled by
     * newInstance. A failure there is rethrown unchecked.
     */
    public DataQueue(int size, Class eltClass) {
        this.elements = new Object[size];
        for(int i=0;i<this.elements.length;i++) {
            try {
                this.elements[i] = eltClass.newInstance();
            }
            catch(InstantiationException e) {
                throw new RuntimeException(e);
            }
            catch(IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // reset makes the whole array the active window: position 0 and count equal to size.
        reset();
    }

    public final Object getElement(int index) {
        return this.elements[index];
    }

    public final Object[] getElements() {
        return this.elements;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int remaining() {
        // For example, with count 5 and position 3, remaining is 2.
        return this.count - this.position;
    }

    public final boolean hasRemaining() {
        return remaining() > 0;
    }

    public final Object next() {
        if(!hasRemaining())
            return null;

        Object element = getElement(this.position);

        this.position++;

        return element;
    }

    public final void flip() {
        // After three elements are written, position is 3, so this sets count to 3 and position to
        // 0, ready for reading.
        this.count = this.position;

        this.position = 0;
    }

    public final void reset() {
        this.position = 0;

        this.count = this.elements.length;
    }

    /**
     * Example: with length 5, position 2 and count 4, it swaps 2↔0 and 3↔1. The two unread
     * elements end at 0 and 1, position becomes 2, and count becomes 5.
     */
    public final void compact() {
        int writePos = 0;

        while(hasRemaining()) {
            swap(this.position,writePos);

            this.position++;

            writePos++;
        }

        this.position = writePos;

        this.count = this.elements.length;
    }

    public final void swap(int pos1, int pos2) {
        Object temp = this.elements[pos1];

        this.elements[pos1] = this.elements[pos2];

        this.elements[pos2] = temp;
    }
}
