/*
 * Presents a byte array as an InputStream that hands out sub-range streams over the same buffer,
 * with positions counted from this stream's own offset.
 */
package data.stream;

import data.stream.ranged.RangedStream;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteSliceInputStream extends ByteArrayInputStream implements RangedStream {
	protected int offset = 0;
	public ByteSliceInputStream(byte[] imageByte) {
		super(imageByte);
	}
	public ByteSliceInputStream(byte[] buf, int offset, int length) {
		super(buf, offset, length);
		this.offset = offset;
	}
	@Override
	public InputStream slice(long from, long to) {
		if (from < 0L) {
			throw new IllegalArgumentException("start < 0");
		} else { 
			// A to of -1 means "to the end", because count minus offset is this stream's length.
			if (to == -1L) to = this.count - this.offset;
			return new ByteSliceInputStream(this.buf, this.offset + (int)from, (int)(to - from));
		}
	}	
}
