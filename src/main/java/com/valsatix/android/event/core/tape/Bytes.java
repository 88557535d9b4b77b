package com.valsatix.android.event.core.tape;

/** Utility class to read and write bytes. */
public class Bytes {
  /** Read in an integer starting at the given byte index. */
  static int readInt(final byte[] bytes, final int index) {
    // Big-endian: bytes[index] is the most significant byte. The caller must leave four bytes from
    // index, or this throws ArrayIndexOutOfBoundsException.
    return ((bytes[index] & 0xff) << 24)
        + ((bytes[index + 1] & 0xff) << 16)
        + ((bytes[index + 2] & 0xff) << 8)
        + (bytes[index + 3] & 0xff);
  }

  /** Read in a long starting at the given byte index. */
  static long readLong(final byte[] bytes, final int index) {
    // Each byte is widened to long before shifting; an int shift by 32 or more would wrap around.
    // Needs eight bytes from index.
    return (   (((long) bytes[index]     & 0xff) << 56)
        + (((long) bytes[index + 1] & 0xff) << 48)
        + (((long) bytes[index + 2] & 0xff) << 40)
        + (((long) bytes[index + 3] & 0xff) << 32)
        + (((long) bytes[index + 4] & 0xff) << 24)
        + (((long) bytes[index + 5] & 0xff) << 16)
        + (((long) bytes[index + 6] & 0xff) << 8)
        + ((long) bytes[index + 7] & 0xff));
  }

  /** Write the given integer to byte array starting at the given index. */
  static void writeInt(final byte[] bytes, final int index, final int
      value) {
    // Big-endian, mirroring readInt. The casts keep only the low eight bits, so sign extension
    // from >> does no harm.
    bytes[index] = (byte)(value >> 24);
    bytes[index + 1] = (byte)(value >> 16);
    bytes[index + 2] = (byte)(value >> 8);
    bytes[index + 3] = (byte) value;
  }

  /** Write the given long to byte array starting at the given index. */
  static void writeLong(final byte[] bytes, final int index, final long
      value) {
    // Same layout as readLong, so a long written here reads back unchanged.
    bytes[index] =     (byte)(value >> 56);
    bytes[index + 1] = (byte)(value >> 48);
    bytes[index + 2] = (byte)(value >> 40);
    bytes[index + 3] = (byte)(value >> 32);
    bytes[index + 4] = (byte)(value >> 24);
    bytes[index + 5] = (byte)(value >> 16);
    bytes[index + 6] = (byte)(value >> 8);
    bytes[index + 7] = (byte) value;
  }
}
