/*
 * Lets a caller read one byte range of a source as its own stream.
 */
package data.stream.ranged;

import java.io.InputStream;

/**
 * A stream that can hand out a new stream over a part of its data, from start up to end
 * (end -1: to the end of the data).
 */
public interface RangedStream {
    InputStream slice(long start, long end);
}
