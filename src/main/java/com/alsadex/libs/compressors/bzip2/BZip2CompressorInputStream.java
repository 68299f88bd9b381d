package com.alsadex.libs.compressors.bzip2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a bzip2 stream (Apache Commons Compress).
 */
public class BZip2CompressorInputStream extends org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream {

    public BZip2CompressorInputStream(InputStream in) throws IOException {
        super(in);
    }
}
