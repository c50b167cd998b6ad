/*
 * Finds an image's int result or ImageType by asking a list of ImageHeaderParser objects in order
 * and stopping at the first definite answer. Each public entry point wraps its source (a
 * ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer) in a callback of interface g (int)
 * or h (ImageType). The loops d and h then run that callback once per parser and fall back to -1
 * or UNKNOWN when no parser answers. Each callback's finally block resets, rewinds or calls
 * rewinder.a() after every parser, even one that threw, so every parser starts from the same
 * source state.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.ArrayPool;
import unnamed.RecyclableBufferedStream;
import unnamed.ByteBufferHelper;

/**
 * Utility methods for obtaining image data from {@link ImageHeaderParser}s.
 */
public abstract class a {

  /**
   * Builds a new FileInputStream over the rewinder's descriptor for each parser, so no parser
   * reads a stream another parser has already consumed.
   */
  public static int a(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {

    return d(
        parsers,
        new g() {

          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // is starts as null, so the finally block releases only a stream that was actually
            // built; if the constructor throws, release is skipped but rewinder.a() still runs.
            RecyclableBufferedStream is = null;
            try {
              is = new RecyclableBufferedStream(
                  new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.c(is, byteArrayPool);
            } finally {
              if (is != null) {
                is.release();
              }
              // Runs after every parser, whether it returned or threw, before d moves on to the
              // next parser.
              rewinder.a();
            }
          }
        });
  }

  public static int b(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    // A null stream returns -1 without calling any parser.
    if (is == null) {
      return -1;
    }

    // Every parser resets the stream afterwards, so wrap it if it can't mark.
    if (!is.markSupported()) {
      is = new RecyclableBufferedStream(is, byteArrayPool);
    }

    // Mark up to 5MB so each parser can read from the start.
    is.mark(5 * 1024 * 1024);
    // Copied into a final local because is was reassigned above, and the anonymous callback can
    // only capture effectively final variables.
    final InputStream markedStream = is;

    int result = d(
        parsers,
        new g() {

          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              // All parsers share markedStream; if reset throws, the exception leaves d and no
              // later parser runs.
              return parser.c(markedStream, byteArrayPool);
            } finally {
              // Reset after every reader, not just in between readers.
              markedStream.reset();
            }
          }
        });
    return result;
  }

  public static int c(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
    // A null buffer returns -1 without calling any parser.
    if (buffer == null) {
      return -1;
    }

    return d(
        parsers,
        new g() {

          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.d(buffer, byteArrayPool);
            } finally {
              // Sits in finally, so it runs after every parser, including one that threw.
              ByteBufferHelper.rewind(buffer);
            }
          }
        });
  }

  /**
   * Returns the first value other than -1 in list order. For example, if three parsers would give
   * -1, 6 and 3, the loop returns 6 and never calls the third. An empty list returns -1, and an
   * exception from the callback stops the loop.
   */
  public static int d(List<ImageHeaderParser> parsers,
      g operation) throws IOException {
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = operation.a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  /**
   * Same flow as the descriptor-based int lookup, but calls parser.b on each fresh stream and
   * stops at the first type other than UNKNOWN.
   */
  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return h(
        parsers,
        new h() {

          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedStream is = null;
            try {
              is = new RecyclableBufferedStream(
                  new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.b(is);
            } finally {
              if (is != null) {
                is.release();
              }
              rewinder.a();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    // A null stream yields UNKNOWN without calling any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Every parser resets the stream afterwards, so wrap it if it can't mark.
    if (!is.markSupported()) {
      is = new RecyclableBufferedStream(is, byteArrayPool);
    }

    // Mark up to 5MB so each parser can read from the start.
    is.mark(5 * 1024 * 1024);
    final InputStream markedStream = is;

    return h(
        parsers,
        new h() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.b(markedStream);
            } finally {
              // Reset after every reader, not just in between readers.
              markedStream.reset();
            }
          }
        });
  }

  /**
   * Unlike the int buffer variant, takes no ArrayPool; the buffer is still rewound after each
   * parser.
   */
  public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return h(
        parsers,
        new h() {

          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.a(buffer);
            } finally {
              ByteBufferHelper.rewind(buffer);
            }
          }
        });
  }

  /**
   * Returns the first type that is not UNKNOWN, in list order. An empty list, or parsers that all
   * answer UNKNOWN, gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers,
      h operation) throws IOException {
    int parsersSize = parsers.size();
    for (int i = 0; i < parsersSize; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = operation.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Callback for the type loop; each implementation must leave its source ready for the next
   * parser.
   */
  public interface h {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Callback for the int loop, where -1 means this parser gave no answer.
   */
  public interface g {
    int a(ImageHeaderParser parser) throws IOException;
  }
}
