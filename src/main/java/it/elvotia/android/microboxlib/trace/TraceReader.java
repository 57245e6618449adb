package it.elvotia.android.microboxlib.trace;

import it.elvotia.android.microboxlib.protocol.model.Frame;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a .cyacd firmware file: a header line (silicon id, silicon revision, checksum type, in hex)
 * and one line per flash row, ":" then array id, row number (2 bytes), data length (2 bytes), data and
 * the line's checksum. A file that can't be read has no lines.
 */
public class TraceReader {

    private final String path;
    private LineListener listener;

    public TraceReader(String path) {
        this.path = path;
    }

    public void setListener(LineListener listener) {
        this.listener = listener;
    }

    private List<String> lines() {
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            for (String line = in.readLine(); line != null; line = in.readLine())
                if (!line.trim().isEmpty())
                    lines.add(line.trim());
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }

    /** Silicon id, silicon revision and checksum type. */
    public String[] parseHeader() {
        String header = lines().get(0);
        return new String[]{header.substring(0, 8), header.substring(8, 10), header.substring(10, 12)};
    }

    public int countLines() {
        return lines().size() - 1;
    }

    /** The rows; Frame.text is the row number in hex, low byte first. */
    public ArrayList<Frame> readRecords() {
        List<String> lines = lines();
        ArrayList<Frame> rows = new ArrayList<>();
        for (int n = 1; n < lines.size(); n++) {
            String line = lines.get(n);
            byte[] b = new byte[(line.length() - 1) / 2];
            for (int i = 0; i < b.length; i++)
                b[i] = (byte) Integer.parseInt(line.substring(1 + 2 * i, 3 + 2 * i), 16);
            Frame f = new Frame();
            f.code = b[0] & 0xff;
            f.text = String.format("%02X%02X", b[2], b[1]);
            f.size = ((b[3] & 0xff) << 8) | (b[4] & 0xff);
            f.data = new byte[f.size];
            System.arraycopy(b, 5, f.data, 0, f.size);
            f.checksum = b[5 + f.size] & 0xff;
            rows.add(f);
            if (listener != null)
                listener.onLine(n);
        }
        return rows;
    }
}
