/*
 * Converts between a string-keyed map and a byte format. serialize writes a two-byte magic value
 * and then one record per entry, and parse checks that magic and decodes the records in sequence.
 * Each record starts with a 4-byte length that counts itself, followed by a 1-byte type tag. parse
 * derives key and value sizes from that length, so both methods must agree on every type's layout.
 * Values may be Boolean, Integer, Long, Float, String or a Set of String.
 */
package com.ralvovio;

import com.alvabex.jupiter.CompatStringFactory;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class PlutoParser {

    static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Returns null for null input, a wrong magic value or an unknown type tag; in the last case
     * any entries already decoded are discarded. When a key repeats, the later record wins because
     * put overwrites. At least two bytes are needed to read the magic.
     */
    static HashMap<String, Object> parse(byte[] data) {
        if (data == null) {
            return null;
        }
        final short magic = ByteUtils.packShort(data[0], data[1]);
        if (magic == 0x01CF) {
            final HashMap<String, Object> map = new HashMap<String, Object>();
            // 前2字节是魔数，最后一个字节不参与KV的解析
            for (int i = 2, end = data.length - 1; i < end;) {
                // Each pass consumes one whole record, leaving i on the next record's length
                // field, so a length that disagrees with the bytes that follow shifts every later
                // read.
                final int len = ByteUtils.packInt(data[i++], data[i++], data[i++],
                        data[i++]);
                final byte type = data[i++];
                switch (type) {
                    case 0:
                    // Booleans carry no value bytes: the type tag itself is the value, 1 for true
                    // and 0 for false, so both tags share this branch.
                    case 1: { // 布尔
                        // The record is length(4) + type(1) + key, so the key takes the rest; for
                        // example, key "on" gives len 7 and keyLen 7 - 5 = 2.
                        final int keyLen = len - 5;
                        final String key = CompatStringFactory.newStringFromBytesWithCharset(data, i, keyLen, UTF8_CHARSET);
                        i += keyLen;
                        map.put(key, type == 1);
                        break;
                    }
                    case 2: { // 整型
                        // Fixed-width value: subtract 4 length, 1 type and 4 value bytes; for key
                        // "ab", serialize writes len 11, and 11 - 9 = 2.
                        final int keyLen = len - 9;
                        final String key = CompatStringFactory.newStringFromBytesWithCharset(data, i, keyLen, UTF8_CHARSET);
                        i += keyLen;
                        final int value = ByteUtils.packInt(data[i++], data[i++],
                                data[i++], data[i++]);
                        map.put(key, value);
                        break;
                    }
                    case 3: { // 长整型
                        // Same scheme with an 8-byte value, so 4 + 1 + 8 = 13 is removed.
                        final int keyLen = len - 13;
                        final String key = CompatStringFactory.newStringFromBytesWithCharset(data, i, keyLen, UTF8_CHARSET);
                        i += keyLen;
                        final long value = ByteUtils.packLong(data[i++], data[i++],
                                data[i++], data[i++], data[i++], data[i++], data[i++],
                                data[i++]);
                        map.put(key, value);
                        break;
                    }
                    case 4: { // 单精度浮点类型
                        final int keyLen = len - 9;
                        final String key = CompatStringFactory.newStringFromBytesWithCharset(data, i, keyLen, UTF8_CHARSET);
                        i += keyLen;
                        final float value = ByteUtils.unpackFloat(data[i++], data[i++],
                                data[i++], data[i++]);
                        map.put(key, value);
                        break;
                    }
                    case 5: { // 字符串
                        // Variable-length values store the key size in a 2-byte field right after
                        // the type tag, because len alone cannot split the key from the value.
                        final short keyLen = ByteUtils.packShort(data[i++],
                                data[i++]);
                        // 7 is length(4) + type(1) + key size field(2); key "id" with value "xyz"
                        // gives len 12, so valLen = 12 - 2 - 7 = 3.
                        final int valLen = len - keyLen - 7;
                        final String key = CompatStringFactory.newStringFromBytesWithCharset(data, i, keyLen, UTF8_CHARSET);
                        i += keyLen;
                        final String value = CompatStringFactory.newStringFromBytesWithCharset(data, i, valLen, UTF8_CHARSET);
                        i += valLen;
                        map.put(key, value);
                        break;
                    }
                    case 6: { // 无序集合
                        final short keyLen = ByteUtils.packShort(data[i++],
                                data[i++]);
                        int valueBytesLen = len - keyLen - 7;
                        String key = CompatStringFactory.newStringFromBytesWithCharset(data, i, keyLen, UTF8_CHARSET);
                        i += keyLen;
                        Set<String> set = new HashSet<String>();
                        // Reads 4-byte size plus bytes until the element bytes are used up; for
                        // elements "a" and "bc", valueBytesLen starts at 11 and drops by 5, then
                        // 6, to 0. An empty set starts at 0, so no element is read.
                        while (valueBytesLen > 0) {
                            int size = ByteUtils.packInt(data[i++], data[i++], data[i++],
                                    data[i++]);
                            String e = CompatStringFactory.newStringFromBytesWithCharset(data, i, size, UTF8_CHARSET);
                            i += size;
                            valueBytesLen -= 4 + size;
                            set.add(e);
                        }
                        map.put(key, set);
                        break;
                    }
                    default:
                        Pluto.logError("parse key-value entry error, type: " + type);
                        return null;
                }
            }
            return map;
        } else {
            Pluto.logError("magic error: " + magic);
            return null;
        }
    }

    /**
     * map must not be null. Records follow HashMap iteration order, which parse does not rely on
     * since each record carries its own length and type. A null value or an unsupported type is
     * logged and that entry is left out, so it is absent after a round trip.
     */
    static byte[] serialize(HashMap<String, Object> map) {
        final ByteBuffer bf = new ByteBuffer();
        short magic = (short) 0x01CF;
        // index is advanced by exactly the width of each field just written, so it always holds
        // the offset where the next field goes.
        int index = 0;
        ByteUtils.writeShort(magic, bf, index);
        index += 2;
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            final byte[] keyBuff = key.getBytes(UTF8_CHARSET);
            final int keyLen = keyBuff.length;
            Object value = next.getValue();
            if (value instanceof Integer) { // 整型
                ByteUtils.writeInt((int) (4/* length */+1/* type */+keyLen + 4/* int */),
                        bf, index);
                index += 4;
                bf.putByte((byte) 2, index++);
                bf.putBytes(keyBuff, index);
                index += keyLen;
                ByteUtils.writeInt((int) value, bf, index);
                index += 4;
            } else if (value instanceof Boolean) { // 布尔
                ByteUtils.writeInt((int) (4/* length */+1/* type */+keyLen),
                        bf, index);
                index += 4;
                // The type byte doubles as the value, matching parse's shared case 0/1 branch; no
                // value bytes follow the key.
                bf.putByte((boolean) value ? (byte) 1
                        : (byte) 0, index++);
                bf.putBytes(keyBuff, index);
                index += keyLen;
            } else if (value instanceof String) { // 字符串
                final byte[] valueBuff = ((String) value).getBytes(UTF8_CHARSET);
                final int valueLen = valueBuff.length;
                // The 2 extra bytes hold the key size, written as a short before the key so parse
                // can split the key from the value.
                ByteUtils.writeInt((int) (4/* length */+1/* type */+2 + keyLen + valueLen), bf, index);
                index += 4;
                bf.putByte((byte) 5, index++);
                ByteUtils.writeShort((short) keyLen, bf, index);
                index += 2;
                bf.putBytes(keyBuff, index);
                index += keyLen;
                bf.putBytes(valueBuff, index);
                index += valueLen;
            } else if (value instanceof Long) { // 长整型
                ByteUtils.writeInt((int) (4/* length */+1/* type */+keyLen+ 8/* long */),
                        bf, index);
                index += 4;
                bf.putByte((byte) 3, index++);
                bf.putBytes(keyBuff, index);
                index += keyLen;
                ByteUtils.writeLong((long) value, bf, index);
                index += 8;
            } else if (value instanceof Float) { // 单精度浮点类型
                ByteUtils.writeInt((int) (4/* length */+1/* type */ + keyLen + 4/* float */),
                        bf, index);
                index += 4;
                bf.putByte((byte) 4, index++);
                bf.putBytes(keyBuff, index);
                index += keyLen;
                ByteUtils.writeFloat((float) value, bf, index);
                index += 4;
            } else if (value instanceof Set) { // 字符串集合
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                // Elements are encoded once up front so their total size is known for the length
                // field; the same buffers are then written in that order, each behind a 4-byte
                // size.
                ArrayList<byte[]> list = new ArrayList<byte[]>(set.size());
                int valueBytesLen = 0;
                for (String e : set) {
                    final byte[] valueBuff = e.getBytes(UTF8_CHARSET);
                    list.add(valueBuff);
                    valueBytesLen += 4 + valueBuff.length;
                }
                ByteUtils.writeInt((int) (4/* length */+1/* type */+2+keyLen + valueBytesLen), bf, index);
                index += 4;
                bf.putByte((byte) 6, index++);
                ByteUtils.writeShort((short) keyLen, bf, index);
                index += 2;
                bf.putBytes(keyBuff, index);
                index += keyLen;
                for (byte[] valueBuff : list) {
                    ByteUtils.writeInt(valueBuff.length, bf, index);
                    index += 4;
                    bf.putBytes(valueBuff, index);
                    index += valueBuff.length;
                }
            } else {
                Pluto.logError("value type not support: "
                        + (value != null ? value.getClass().getName() : "null"));
            }
        }
        return bf.toByteArray();
    }

}
