/*
 * Stream helpers that copy one stream into another, drain a stream into a string, close streams
 * without throwing, and wrap a stream in a gzip or bzip2 decoder when its first bytes show it is
 * compressed. Only getInflatedString closes the stream it reads; the copy and decompression
 * helpers leave closing to the caller.
 */
package com.alsadex.utils;

import com.alsadex.libs.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

public class StreamUtils {

    /**
     * Any failure during the copy is swallowed and reported only as false; neither stream is
     * closed, and bytes already written stay in the output.
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        boolean valid = false;
        try {
            int nRead;
            byte[] data = new byte[1024];
            while ((nRead = input.read(data, 0, data.length)) != -1) {
                output.write(data, 0, nRead);
            }
            valid = true;
        } catch (Exception e) {
        }

        return valid;
    }


    public static String getInflatedString(InputStream inflaterStream) {
        byte[] outputByteBuffer = new byte[512];
        ByteArrayOutputStream content = new ByteArrayOutputStream();

        try {
            int count = 0;
            // Stops at end of stream; if an IOException occurs, the bytes read so far are still
            // returned.
            while ((count = inflaterStream.read(outputByteBuffer)) > 0) {
                content.write(outputByteBuffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inflaterStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Decodes the bytes with the platform default charset.
        return content.toString();
    }

    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
            }
        }
    }

    public static void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
            }
        }
    }


	public static InputStream decompressIfNeeded(final InputStream input) throws IOException {
		InputStream stream;
		PushbackInputStream pushbackInputStream;
		if (input instanceof PushbackInputStream) {
			pushbackInputStream = (PushbackInputStream) input;
			stream = pushbackInputStream;
		} else {
			pushbackInputStream = new PushbackInputStream(input, 2);
			stream = pushbackInputStream;
		}

		// Peek at the two magic bytes to detect gzip or bzip2 content
		byte[] bytes = new byte[2];
		int count = 0, read;
		// Loops because one read may return fewer than two bytes. The bytes are then pushed back
		// so the returned stream still starts at the first byte, which means a PushbackInputStream
		// passed in needs room for two unread bytes.
		while (count < bytes.length && (read = pushbackInputStream.read(bytes, count, bytes.length - count)) > 0)
			count += read;
		if (count > 0)
			pushbackInputStream.unread(bytes, 0, count);
		// Gzip's magic number is stored low byte first, hence the shift. A stream shorter than two
		// bytes leaves zeros here and is returned undecoded.
		if (bytes[0] == (byte) (GZIPInputStream.GZIP_MAGIC) && bytes[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8)) {
			stream = new GZIPInputStream(stream);
		} else if (bytes[0] == 'B' && bytes[1] == 'Z') {
			stream = new BZip2CompressorInputStream(stream);
		}


		return stream;
	}
}
