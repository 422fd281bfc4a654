/*
 * Reads a streamed response body framed as chunks (a hex size line ending in CRLF, that many
 * bytes, then CRLF) and hands each chunk to an XGChunkCallback, stopping at a size of zero. parse
 * runs on the caller's thread: it issues the GET, reads retry-related headers, stores the body
 * stream in a volatile field and drives doParse, which alternates parseChunkSize and
 * parseChunkData. cancel may be called from another thread; it sets the cancelled flag and closes
 * that stored stream, after which callbacks are suppressed. Each method first offers the call to
 * the static __fixer_ly06__ hook and returns its answer instead when it gives one.
 */
package com.alvabex.base.network.chunk;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.TTExecutors;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;
import com.alvabex.base.network.ICommonApi;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.network.ServiceFactory;
import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class XGChunkParser {

    private static volatile IFixer __fixer_ly06__;

    /**
     * Body stream of the current request, shared with cancel so another thread can close it;
     * assigned before parsing and closed in parse's finally block.
     */
    private volatile InputStream stream;

    /**
     * Once true it stays true; every callback call is gated on it, so events after cancel are
     * dropped rather than reported.
     */
    private volatile boolean cancelled;

    /**
     * Reads the size line one byte at a time until a LF directly after a CR, then parses the bytes
     * before the CR as hexadecimal; for example '1','a',CR,LF gives 26. A read that does not
     * return one byte (end of stream), text that is not hex, or a negative value throws
     * IOException.
     */
    private int parseChunkSize(InputStream inputStream) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("parseChunkSize", "(Ljava/io/InputStream;)I", this, new Object[]{inputStream});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int count = 0;
        byte[] buffer = new byte[1];
        ArrayList sizeBytes = new ArrayList();
        while (true) {
            int read = inputStream.read(buffer);
            count++;
            if (read == 1) {
                // count already includes the current byte, so at most 10 bytes per size line, CR
                // and LF included, are accepted; the 11th read fails.
                if (count > 10) {
                    throw new IOException("chunk size\u4f4d\u6570\u8fc7\u591a\uff1a" +
                            count);
                } else if (10 != buffer[0] || sizeBytes.size() <= 0 || 13 != ((Byte)
                        sizeBytes.get(sizeBytes.size() - 1)).byteValue()) {
                    // A LF not preceded by CR is kept as part of the size text, as is a CR until
                    // its LF arrives.
                    sizeBytes.add(Byte.valueOf(buffer[0]));
                } else {
                    // Line ended with CRLF: drop the CR and decode the hex size
                    sizeBytes.remove(sizeBytes.size() - 1);
                    byte[] sizeData = new byte[sizeBytes.size()];
                    for (int index = 0; index < sizeBytes.size(); index++) {
                        sizeData[index] = ((Byte) sizeBytes.get(index)).byteValue();
                    }
                    String sizeText = CompatStringFactory.newStringFromBytes(sizeData);
                    // Exact "0" marks the terminating chunk; other zero spellings such as "00"
                    // fall through and also give 0.
                    if ("0".equals(sizeText)) {
                        return 0;
                    }
                    int chunkSize;
                    try {
                        chunkSize = Integer.parseInt(sizeText, 16);
                    } catch (NumberFormatException e) {
                        throw new IOException("chunk size\u89e3\u6790\u9519\u8bef");
                    }
                    // parseInt accepts a leading minus sign, e.g. "-a" gives -10, so negative
                    // sizes are rejected here.
                    if (chunkSize < 0) {
                        throw new IOException("chunk size\u89e3\u6790\u9519\u8bef");
                    }
                    return chunkSize;
                }
            } else {
                throw new IOException("chunk size\u672a\u89e3\u6790\u5b8c\u6210");
            }
        }
    }

    /**
     * Reads exactly size bytes, looping because a read may return fewer than requested, and wraps
     * them in a new XGChunk; end of stream before size bytes throws. The buffer is capped at 8192
     * bytes, so a 20000-byte chunk takes at least three reads (8192, 8192, 3616).
     */
    private XGChunk parseChunkData(InputStream inputStream, int size) throws IOException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("parseChunkData", "(Ljava/io/InputStream;I)Lcom/alvabex/base/network/chunk/XGChunk;", this, new Object[]{inputStream, Integer.valueOf(size)});
            if (fix != null) {
                return (XGChunk) fix.value;
            }
        }
        if (size < 0) {
            throw new IOException("chunk size\u89e3\u6790\u9519\u8bef");
        }
        // A size of 0 gives an empty buffer and skips the loop, producing a chunk that isValid
        // rejects.
        int bufferSize = Math.min(size, 8192);
        ByteArrayOutputStream data = new ByteArrayOutputStream(bufferSize);
        byte[] buffer = new byte[bufferSize];
        int offset = 0;
        while (offset != size) {
            int read = inputStream.read(buffer, 0, Math.min(buffer.length, size - offset));
            if (read != -1) {
                offset += read;
                data.write(buffer, 0, read);
            } else {
                throw new IOException("chunk data\u672a\u89e3\u6790\u5b8c\u6210");
            }
        }
        return new XGChunk(size, data.toByteArray());
    }

    /**
     * Consumes chunks until a zero size line, firing onParseStarted before each size read and
     * onParseSuccess after each chunk's data. After each chunk the next two bytes must be CR then
     * LF; any other byte, including end of stream (-1), throws. Bytes after the zero size line are
     * left unread.
     */
    private void doParse(InputStream inputStream, XGChunkCallback callback) throws Exception {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("doParse", "(Ljava/io/InputStream;Lcom/alvabex/base/network/chunk/XGChunkCallback;)V", this, new Object[]{inputStream, callback}) != null) {
            return;
        }
        do {
            // Parsing itself keeps going after cancel; only the callbacks are skipped.
            if (!this.cancelled) {
                callback.onParseStarted();
            }
            int chunkSize = parseChunkSize(inputStream);
            if (chunkSize == 0) {
                return;
            }
            XGChunk chunk = parseChunkData(inputStream, chunkSize);
            if (!this.cancelled) {
                callback.onParseSuccess(chunk);
            }
            if (inputStream.read() != 13) {
                throw new IOException("chunk\u5206\u9694\u7b26\u89e3\u6790\u5931\u8d25");
            }
        } while (inputStream.read() == 10);
        throw new IOException("chunk\u5206\u9694\u7b26\u89e3\u6790\u5931\u8d25");
    }

    /**
     * Sends a GET carrying ack_type 2 and the request id on the IO thread pool and returns at
     * once; the response is only logged and any exception is dropped, so acknowledgement failures
     * never reach the callback.
     */
    private void uploadACK(final String requestId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("uploadACK", "(Ljava/lang/String;)V", this, new Object[]{requestId}) == null) {
            Logger.d("XGChunkParser", "uploadACK: " + requestId);
            TTExecutors.getIOThreadPool().submit(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                        try {
                            HashMap params = new HashMap();
                            params.put("ack_type", "2");
                            params.put("request_id", requestId);
                            Logger.d("XGChunkParser", "ack response: " + NetworkUtilsCompat.executeGet(-1, "https://search.video.example/video/app/search/ack/", false, new HashMap(), params));
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the first call acts. The flag is set before closing, so whatever the close causes
     * inside parse is reported as neither onError nor onCompleted.
     */
    public void cancel() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("cancel", "()V", this, new Object[0]) == null) {
            if (!this.cancelled) {
                this.cancelled = true;
                StreamParser.safeClose(this.stream);
            }
        }
    }

    /**
     * Blocks the calling thread for the whole request and parse, and does nothing for a null
     * callback. retry 0 sends a plain request; any other value adds is_retry and reads the
     * request-id header, and value 1 also honours a pre-reject header by failing at once. Unless
     * cancelled, one onCompleted follows, preceded by onError if anything threw.
     */
    public void parse(String url, int retry, XGChunkCallback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("parse", "(Ljava/lang/String;ILcom/alvabex/base/network/chunk/XGChunkCallback;)V", this, new Object[]{url, Integer.valueOf(retry), callback}) != null) {
            return;
        }
        if (callback != null) {
            SsResponse<TypedInput> ssResponse = null;
            try {
                LinkedHashMap queryParams = new LinkedHashMap();
                String requestId = "";
                if (retry != 0) {
                    // Adding the empty requestId turns the retry number into text, e.g. "2".
                    queryParams.put("is_retry", retry + requestId);
                }
                Pair<String, String> urlParts = UrlUtils.parseUrl(url, queryParams);
                String baseUrl = (String) urlParts.first;
                String path = (String) urlParts.second;
                LinkedList headerList = new LinkedList();
                ssResponse = ServiceFactory.createService(baseUrl, ICommonApi.class).getStream(false, -1, path, queryParams, headerList, null).execute();
                List<Header> headers = ssResponse.headers();
                if (retry != 0) {
                    Iterator<Header> iterator = headers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Header header = iterator.next();
                        if ("request-id".equals(header.getName())) {
                            requestId = header.getValue();
                            break;
                        }
                    }
                }
                if (retry == 1) {
                    Iterator<Header> rejectIterator = headers.iterator();
                    while (true) {
                        if (rejectIterator.hasNext()) {
                            Header header = rejectIterator.next();
                            if ("pre-reject".equals(header.getName()) && "1".equals(header.getValue())) {
                                // The body stream is stored before throwing so the finally block
                                // closes it.
                                this.stream = ssResponse.body().in();
                                throw new IOException("server reject this request");
                            }
                        } else {
                            break;
                        }
                    }
                }
                this.stream = ssResponse.body().in();
                if (!this.cancelled) {
                    callback.onStarted();
                    doParse(this.stream, callback);
                    // The ACK is sent only when doParse reached the zero-size chunk without error,
                    // on a retry request whose response carried a non-empty request-id.
                    if (retry != 0 && !this.cancelled && !TextUtils.isEmpty(requestId)) {
                        uploadACK(requestId);
                    }
                }
            } catch (Exception e) {
                if (!this.cancelled) {
                    callback.onError(e);
                }
            } finally {
                // Runs on every outcome; onCompleted receives null when execute itself threw
                // before returning a response.
                StreamParser.safeClose(this.stream);
                if (!this.cancelled) {
                    callback.onCompleted(ssResponse);
                }
            }
        }
    }
}
