/*
 * Checks small helpers: the compression sniffing and whole reads of StreamUtils, the v3 JsonMapper
 * on an empty body, the device id in scan URLs, and the URL and SQL order helpers. Robolectric
 * supplies working android.net.Uri and android.util.Base64, which the scan test needs. Two private
 * helpers build compressed input and read a stream to the end as UTF-8.
 */
package com.alsadex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.alsadex.dao.LnsEntityDao;
import com.alsadex.models.LnsModule;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Copies the stream to its end, then decodes all the bytes as UTF-8 at once.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copyStream(in, out);
        return out.toString("UTF-8");
    }

    private static byte[] compress(OutputStream stream, ByteArrayOutputStream bytes, String text) throws Exception {
        stream.write(text.getBytes(StandardCharsets.UTF_8));
        // Closing writes the gzip or bzip2 trailer, so bytes taken before this would be
        // incomplete. Closing the wrapped ByteArrayOutputStream has no effect, so toByteArray
        // still works.
        stream.close();
        return bytes.toByteArray();
    }

    @Test
    public void decompressIfNeededReadsGzipBzip2AndPlainStreams() throws Exception {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        byte[] gzip = compress(new GZIPOutputStream(gz), gz, "{\"gzip\":true}");
        assertEquals("{\"gzip\":true}", read(StreamUtils.decompressIfNeeded(new ByteArrayInputStream(gzip))));

        ByteArrayOutputStream bz = new ByteArrayOutputStream();
        byte[] bzip2 = compress(new BZip2CompressorOutputStream(bz), bz, "{\"bzip2\":true}");
        assertEquals("{\"bzip2\":true}", read(StreamUtils.decompressIfNeeded(new ByteArrayInputStream(bzip2))));

        assertEquals("plain", read(StreamUtils.decompressIfNeeded(new ByteArrayInputStream("plain".getBytes()))));
        // Streams shorter than the magic come back as they were.
        assertEquals("x", read(StreamUtils.decompressIfNeeded(new ByteArrayInputStream("x".getBytes()))));
        // An empty stream gives an empty string, not an error.
        assertEquals("", read(StreamUtils.decompressIfNeeded(new ByteArrayInputStream(new byte[0]))));
    }

    @Test
    public void streamsAreReadWhole() throws Exception {
        // A stream that gives one byte per read still shows its gzip magic.
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        InputStream slow = new java.io.FilterInputStream(new ByteArrayInputStream(compress(new GZIPOutputStream(gz), gz, "slow"))) {
            @Override
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                // Caps every bulk read at one byte, so decompressIfNeeded must loop to collect the
                // two-byte gzip magic. The single-byte read() is not overridden.
                return super.read(b, off, Math.min(len, 1));
            }
        };
        assertEquals("slow", read(StreamUtils.decompressIfNeeded(slow)));
        // A character across two 512-byte reads stays whole.
        String text = new String(new char[511]).replace('\0', 'a') + "\u00e9";
        assertEquals(text, StreamUtils.getInflatedString(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void aResultBodyWithoutObjectEnds() throws Exception {
        com.alsadex.mappers.v3.JsonMapper mapper = new com.alsadex.mappers.v3.JsonMapper(com.alsadex.mappers.v3.MapperFactory.Part.CONFI_VOTE, 0);
        // Runs the parse on a daemon thread so that a hang cannot keep the JVM alive; ending by
        // return or by exception both pass.
        Thread parse = new Thread(() -> mapper.parseResSuccessError(new ByteArrayInputStream(new byte[0])));
        parse.setDaemon(true);
        parse.start();
        parse.join(10000);
        // Still alive after the 10 s join means the parse of an empty body never ended.
        assertFalse(parse.isAlive());
    }

    @Test
    public void scanParamsCarryTheDeviceIdThatTheScanPageCanDecrypt() throws Exception {
        // The address already has a query, so the d parameter is appended with an ampersand.
        String url = URLUtils.setScanGoomeoParams(6670, "https://scan.example/?a=1");
        assertTrue(url.startsWith("https://scan.example/?a=1&d="));
        String base64 = Uri.parse(url).getQueryParameter("d");
        String encrypted = new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
        // ISO-8859-1 maps each char from 0 to 255 to one byte and back, so the encrypted bytes
        // keep their values through the strings.
        String plain = new String(Encrypt.encryptSpecifMO(encrypted, "SCAN_KEY_PLACEHOLDER").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        // XOR twice gives back the UTF-8 bytes of the plain text, read here as ISO-8859-1.
        assertEquals("android||" + InformationsContent.getPhoneId(), new String(plain.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }

    @Test
    public void urlAndSqlHelpers() {
        // A .docx address is wrapped in the viewer URL with the target URL-encoded, while the .pdf
        // address below comes back unchanged.
        assertEquals("https://docs.google.com/viewer?url=https%3A%2F%2Fa.example%2Ff.docx", URLUtils.buildGoogleDocURL("https://a.example/f.docx"));
        assertEquals("https://a.example/f.pdf", URLUtils.buildGoogleDocURL("https://a.example/f.pdf"));

        LnsModule programs = new LnsModule();
        programs.setType("programs");
        // A module of type programs is ordered by the start date column.
        String order = SQLiteUtils.getSqlOrderString(programs, "T", "NAME", "ASC");
        assertTrue(order, order.contains(LnsEntityDao.Properties.StartDate.columnName));
        // The overload without a module orders the column case-insensitively with the UNICODE
        // collation and the given direction.
        assertTrue(SQLiteUtils.getSqlOrderString("T", "NAME", "DESC").contains("UPPER(T.NAME) COLLATE UNICODE DESC"));
    }
}
