// Stand-in for the app's servers (they cannot be reached here): the images they link to (model
// icons, the customer-service QR code, AI drawings) as plain placeholders, one solid circle per
// small PNG, its colour taken from the image's name.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private static final Pattern SIZE = Pattern.compile("(\\d{2,4})x(\\d{2,4})");

    private Png() {
    }

    /** A name holding "WxH" gets that size divided by 8 (AI drawings); others are 96 x 96. */
    static byte[] forName(String name) throws IOException {
        int width = 96;
        int height = 96;
        Matcher m = SIZE.matcher(name);
        if (m.find()) {
            width = Math.max(16, Integer.parseInt(m.group(1)) / 8);
            height = Math.max(16, Integer.parseInt(m.group(2)) / 8);
        }
        int hash = name.hashCode();
        int[] color = {64 + (hash & 0x7f), 64 + ((hash >> 8) & 0x7f), 64 + ((hash >> 16) & 0x7f)};
        return circle(width, height, color);
    }

    private static byte[] circle(int width, int height, int[] color) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double cx = width / 2.0;
        double cy = height / 2.0;
        double r = Math.min(width, height) * 0.4;
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                boolean inside = (x + 0.5 - cx) * (x + 0.5 - cx) + (y + 0.5 - cy) * (y + 0.5 - cy) <= r * r;
                for (int c = 0; c < 3; c++) {
                    raw.write(inside ? color[c] : 245);
                }
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed, new Deflater(9))) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
