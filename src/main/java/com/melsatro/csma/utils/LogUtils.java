/*
 * Runs logcat once and returns everything it printed as a single string. On an IOException the
 * error is logged and whatever text was read up to that point is returned, which may be empty.
 */
package com.melsatro.csma.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.AppLogger;
public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();

    public final String readLogcat() {
        StringBuilder lines;
        lines = new StringBuilder();
        Process process = null;

        try {
            // The -d option makes logcat dump the current buffer and exit, so the read loop
            // reaches end of stream; threadtime is the line format.
            process = Runtime.getRuntime().exec("logcat -v threadtime -d");
            InputStreamReader streamReader = new InputStreamReader(process.getInputStream());
            BufferedReader reader = new BufferedReader(streamReader);

            String line;
            do {
                line = reader.readLine();
                if (line == null) {
                    reader.close();
                    break;
                }

                // Each line is followed by a newline, so line breaks are kept in the result.
                lines.append(line).append('\n');
            } while (line != null);
        } catch (IOException e) {
            // No exception escapes the method; the partial text is still returned below.
            AppLogger.e(e, e.getMessage());
        } finally {
            if (process != null) {
                // Runs on every path, including failure, so the logcat process is stopped whether
                // or not reading finished.
                process.destroy();
            }
        }

        String result = lines.toString();
        return result;
    }

    private LogUtils() {
    }
}
